/*
 * Builds the sheet from two view bindings. builder() inflates the frame and creates the Dialog,
 * addSheetItem only records items, and show() inflates one row per recorded item before opening
 * the dialog. The dialog and binding are lateinit, so setCancelable, setCanceledOnTouchOutside and
 * show throw if builder() has not run first.
 */
package com.pelbemex.loversGame.widget

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.ColorInt
import com.pelbemex.loversGame.R
import com.pelbemex.loversGame.databinding.ItemDialogActionsheetBinding
import com.pelbemex.loversGame.databinding.ToastViewActionsheetBinding

/**
 * A sheet of options at the bottom of the screen with a cancel row under them. Call builder()
 * first, then add the items and show(). Tapping an item closes the sheet and calls its listener
 * with the item's 1-based position.
 */
class ActionSheetDialog(private val context: Context) {

    fun interface OnSheetItemClickListener {
        fun onClick(which: Int)
    }

    private class SheetItem(val name: String, val color: Int, val listener: OnSheetItemClickListener)

    private lateinit var dialog: Dialog
    private lateinit var binding: ToastViewActionsheetBinding
    private val sheetItems = mutableListOf<SheetItem>()

    fun builder(): ActionSheetDialog {
        binding = ToastViewActionsheetBinding.inflate(LayoutInflater.from(context))
        // The frame is at least as wide as the display, matching the MATCH_PARENT window width set
        // below.
        binding.root.minimumWidth = context.resources.displayMetrics.widthPixels
        binding.txtTitle.visibility = View.GONE
        // The cancel row only dismisses the sheet and calls no item listener.
        binding.rlCancel.setOnClickListener { dialog.dismiss() }
        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
            window?.run {
                // The transparent window background lets the layout's own background show, and
                // bottom gravity with full width pins the sheet to the screen's foot.
                setBackgroundDrawable(ColorDrawable(0))
                setGravity(Gravity.START or Gravity.BOTTOM)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setWindowAnimations(R.style.Common_PopupAnimation)
            }
        }
        return this
    }

    fun setCancelable(cancel: Boolean): ActionSheetDialog {
        dialog.setCancelable(cancel)
        return this
    }

    fun setCanceledOnTouchOutside(cancel: Boolean): ActionSheetDialog {
        dialog.setCanceledOnTouchOutside(cancel)
        return this
    }

    fun addSheetItem(
        name: String,
        @ColorInt color: Int,
        listener: OnSheetItemClickListener
    ): ActionSheetDialog {
        sheetItems.add(SheetItem(name, color, listener))
        return this
    }

    fun show() {
        // Rows are rebuilt from sheetItems on each call, so showing the sheet again does not
        // duplicate them, and items added after one show appear on the next.
        binding.lLayoutContent.removeAllViews()
        sheetItems.forEachIndexed { index, item ->
            val itemBinding = ItemDialogActionsheetBinding.inflate(
                LayoutInflater.from(context), binding.lLayoutContent, true
            )
            itemBinding.tvActionSheetName.text = item.name
            itemBinding.tvActionSheetName.setTextColor(item.color)
            itemBinding.root.setOnClickListener {
                dialog.dismiss()
                // The sheet is dismissed before the listener runs. The row at index 0 reaches the
                // listener as 1.
                item.listener.onClick(index + 1)
            }
        }
        dialog.show()
    }
}
