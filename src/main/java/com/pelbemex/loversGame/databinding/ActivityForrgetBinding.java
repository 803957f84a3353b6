/*
 * Binds the ActivityForrget layout: it inflates the layout or takes an existing root, finds
 * fourteen required children by id and keeps them as public final fields. Control always passes
 * from inflate to bind to the private constructor. bind returns a binding only when every child is
 * present. Otherwise it throws a NullPointerException naming the first id that could not be found.
 */
package com.pelbemex.loversGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbemex.loversGame.R;

/**
 * Holds the views in fields that never change after bind, so callers can read them directly
 * without looking them up again.
 */
public final class ActivityForrgetBinding implements ViewBinding {
  /**
   * Set to the root that bind was given, cast to ConstraintLayout; getRoot returns this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdAgain;

  @NonNull
  public final EditText etSms;

  @NonNull
  public final EditText etTel;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final ImageView ivPwdAgain;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final View vEmail;

  @NonNull
  public final View vK;

  @NonNull
  public final View vTel;

  /**
   * Stores the references without any checks, because bind has already confirmed that each one is
   * non-null.
   */
  private ActivityForrgetBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnRegister, @NonNull EditText etPwd, @NonNull EditText etPwdAgain,
      @NonNull EditText etSms, @NonNull EditText etTel, @NonNull ImageView ivLogo,
      @NonNull ImageView ivPwd, @NonNull ImageView ivPwdAgain, @NonNull TextView tvEmail,
      @NonNull TextView tvTel, @NonNull View vEmail, @NonNull View vK, @NonNull View vTel) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRegister = btnRegister;
    this.etPwd = etPwd;
    this.etPwdAgain = etPwdAgain;
    this.etSms = etSms;
    this.etTel = etTel;
    this.ivLogo = ivLogo;
    this.ivPwd = ivPwd;
    this.ivPwdAgain = ivPwdAgain;
    this.tvEmail = tvEmail;
    this.tvTel = tvTel;
    this.vEmail = vEmail;
    this.vK = vK;
    this.vTel = vTel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForrgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller is responsible for placing getRoot() on
    // screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForrgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to inflate; the parent only supplies layout params here, and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_forrget, parent, false);
    // A null parent with attachToParent true fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForrgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labelled block skips the return and reaches the throw, with id still
    // holding the id whose lookup failed.
    missingId: {
      id = R.id.btn_back;
      // Lookup order matters only for error reporting: if btn_back and tv_tel are both missing,
      // btn_back is the one named.
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_again;
      EditText etPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPwdAgain == null) {
        break missingId;
      }

      id = R.id.et_sms;
      EditText etSms = ViewBindings.findChildViewById(rootView, id);
      if (etSms == null) {
        break missingId;
      }

      id = R.id.et_tel;
      EditText etTel = ViewBindings.findChildViewById(rootView, id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_pwd;
      ImageView ivPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivPwd == null) {
        break missingId;
      }

      id = R.id.iv_pwd_again;
      ImageView ivPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdAgain == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.v_email;
      View vEmail = ViewBindings.findChildViewById(rootView, id);
      if (vEmail == null) {
        break missingId;
      }

      id = R.id.v_k;
      View vK = ViewBindings.findChildViewById(rootView, id);
      if (vK == null) {
        break missingId;
      }

      id = R.id.v_tel;
      View vTel = ViewBindings.findChildViewById(rootView, id);
      if (vTel == null) {
        break missingId;
      }

      // Reached only when none of the fourteen lookups returned null.
      return new ActivityForrgetBinding((ConstraintLayout) rootView, btnBack, btnRegister, etPwd,
          etPwdAgain, etSms, etTel, ivLogo, ivPwd, ivPwdAgain, tvEmail, tvTel, vEmail, vK, vTel);
    }
    // getResourceName yields "package:type/entry", e.g. "com.pelbemex.loversGame:id/et_sms" when
    // et_sms is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the exception comes from bind, a layout that lacks a required view fails as soon as
    // it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
