package com.pelbemex.loversGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbemex.loversGame.R;

/**
 * A view binding class for the layout {@code R.layout.item_dialog_actionsheet}.
 */
public final class ItemDialogActionsheetBinding implements ViewBinding {
  /**
   * Unlike the other item bindings, this root is a LinearLayout, and getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActionSheetName;

  @NonNull
  public static ItemDialogActionsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its XML, so the container that adds it
    // must assign them.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link ItemDialogActionsheetBinding}.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param parent If provided, the view's LayoutParams values for width and height will be the same
   * as this view's parent.
   * @param attachToParent If true, add the view to parent.
   * @return A new instance of {@link ItemDialogActionsheetBinding}.
   */
  @NonNull
  public static ItemDialogActionsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the inflated root rather than the parent. A true attachToParent then
    // needs a non-null parent, or addView throws.
    final var view = inflater.inflate(R.layout.item_dialog_actionsheet, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * This method returns this View's root, that is, its outermost View.
   *
   * @return The View at the root of the XML layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemDialogActionsheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActionSheetName) {
    this.rootView = rootView;
    this.tvActionSheetName = tvActionSheetName;
  }

  /**
   * Binds an existing View to {@link ItemDialogActionsheetBinding}, looking up each child view by its ID.
   *
   * @param view The view to bind the {@link ItemDialogActionsheetBinding} to.
   * @return The {@link ItemDialogActionsheetBinding} holding the found views.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static ItemDialogActionsheetBinding bind(@NonNull View view) {
    // A view with this ID that is not a TextView makes this cast throw ClassCastException.
    final var tvActionSheetName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_action_sheet_name);
    if (tvActionSheetName == null) {
      final var missingId = view.getResources().getResourceName(R.id.tv_action_sheet_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // bind only accepts a view whose root is a LinearLayout; any other root type fails this cast.
    return new ItemDialogActionsheetBinding((LinearLayout) view, tvActionSheetName);
  }
}
