/*
 * Shows a dialog with confirm and cancel buttons; each button runs the caller's matching callback
 * and then closes the dialog. The callbacks are passed through newInstance and kept only in
 * fields, not in the fragment's arguments, so they exist only on the instance that newInstance
 * built.
 */
package com.pelbemex.loversGame.ui.customPunish

import android.os.Bundle
import android.view.View
import com.pelbemex.loversGame.base.fragment.BaseDialogFragment
import com.pelbemex.loversGame.databinding.FrgDialogDeleteBinding

class DeleteDialogFragment:BaseDialogFragment<FrgDialogDeleteBinding>() {




    companion object {
        fun newInstance(
            onConfirm:()->Unit,
            onCancel:()->Unit):DeleteDialogFragment{
            // The fields are set right after construction and before the dialog is shown, so
            // onCreate finds onConfirm non-null.
            return DeleteDialogFragment().apply {
                this.onConfirm =onConfirm
                this.onCancel =onCancel
            }

        }
    }
    private var onCancel: (() -> Unit)? = null
    private var onConfirm: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system, the dialog has lost its callbacks, so it closes.
        if (onConfirm == null) dismiss()
    }
    override fun initView(view: View) {
        // If mBinding is null at this point, neither button gets a listener.
        mBinding?.let { binding ->
            binding.btnCancel.setOnClickListener {
                onCancelClicked(it)
            }
            binding.btnConfirm.setOnClickListener {
                onConfirmClicked(it)
            }
        }
    }
    private fun onCancelClicked(view: View) {
        onCancel?.invoke() // 调用取消回调
        dismiss() // 关闭对话框
    }

    private fun onConfirmClicked(view: View) {
        onConfirm?.invoke() // 调用确认回调
        dismiss() // 关闭对话框
    }

}
