package com.pelbemex.loversGame.widget

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.pelbemex.loversGame.databinding.DlgLoadingBinding

/**
 * The one loading dialog shown while an ad loads. show opens it over the given activity, replacing
 * any earlier one; dismiss closes it and may be called more than once.
 */
object LoadingDialog {
    private var dialog: Dialog? = null

    fun show(activity: Activity) {
        dismiss()
        if (activity.isFinishing) {
            return
        }
        val binding = DlgLoadingBinding.inflate(activity.layoutInflater)
        dialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawable(ColorDrawable(0))
            show()
        }
    }

    fun dismiss() {
        val current = dialog ?: return
        dialog = null
        val owner = current.ownerActivity
        if (current.isShowing && (owner == null || !owner.isFinishing)) {
            current.dismiss()
        }
    }
}
