/*
 * Builds six centred Android dialogs, each from its own layout, and gives them all the same window
 * setup: the dialogCenter2 style, centre gravity, full screen width and a height that wraps the
 * content. Three of them also close themselves when their iv_close view is tapped, and the other
 * three get no click handling here. Every method only creates the dialog, so the caller must call
 * show() on it and keep the reference if it wants to close it later.
 */
package com.pelbemex.loversGame.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.pelbemex.loversGame.R
import ext.onClick

/**
 * Every factory method takes an Activity rather than a plain Context, so the dialog is tied to a
 * screen's window.
 */
object DialogFactory {
    /**
     * Closes itself when iv_close is tapped, so R.layout.dlg_add_custom_action must contain a view
     * with that id.
     */
    fun createCustomActionDialog(context: Activity):Dialog{
        return Dialog(context,R.style.dialogCenter2).apply {
            setContentView(R.layout.dlg_add_custom_action)
            // 👉 自定义宽高
            val params = window?.attributes
            // Each window call uses ?. so the setup is skipped when the dialog has no window, and
            // the layout still appears with the style's defaults.
            window?.setGravity(Gravity.CENTER)
            window?.attributes = params
            // MATCH_PARENT for width with WRAP_CONTENT for height makes the dialog span the screen
            // while growing only as tall as its layout.
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Applies the changed width and height to the window once they are set on params.
            onWindowAttributesChanged(params)
            val iCloseView = findViewById<View>(R.id.iv_close)
            iCloseView.onClick {
                dismiss()
            }
        }
    }
    /**
     * Wires no dismiss handler, so closing this dialog is left to whoever holds the returned
     * Dialog.
     */
    fun createBombEndGameDeuceDialog(context: Activity):Dialog{
        return Dialog(context,R.style.dialogCenter2).apply {
            setContentView(R.layout.dlg_bomb_end_game_deuce)
            // 👉 自定义宽高
            val params = window?.attributes
            window?.setGravity(Gravity.CENTER)
            window?.attributes = params
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            onWindowAttributesChanged(params)
        }
    }
    /**
     * Wires no dismiss handler, so the caller must close it.
     */
    fun createBombEndGameDialog(context: Activity):Dialog{
        return Dialog(context,R.style.dialogCenter2).apply {
            setContentView(R.layout.dlg_bomb_end_game)
            // 👉 自定义宽高
            val params = window?.attributes
            window?.setGravity(Gravity.CENTER)
            window?.attributes = params
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            onWindowAttributesChanged(params)
        }
    }
    /**
     * Like the custom action dialog, it needs an iv_close view in its layout and dismisses itself
     * when that view is tapped.
     */
    fun createNeedShowAdTipDialog(context: Activity):Dialog{
        return Dialog(context,R.style.dialogCenter2).apply {
            setContentView(R.layout.dlg_need_show_ad_tip)
            // 👉 自定义宽高
            val params = window?.attributes
            window?.setGravity(Gravity.CENTER)
            window?.attributes = params
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            onWindowAttributesChanged(params)
            val iCloseView = findViewById<View>(R.id.iv_close)
            iCloseView.onClick {
                dismiss()
            }
        }
    }
    /**
     * Dismisses itself from iv_close like the custom action and ad tip dialogs.
     */
    fun createSuccessDialog(context: Activity):Dialog{
        return Dialog(context,R.style.dialogCenter2).apply {
            setContentView(R.layout.dlg_success)
            // 👉 自定义宽高
            val params = window?.attributes
            window?.setGravity(Gravity.CENTER)
            window?.attributes = params
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            onWindowAttributesChanged(params)
            val iCloseView = findViewById<View>(R.id.iv_close)
            iCloseView.onClick {
                dismiss()
            }
        }
    }
    /**
     * Wires no close handling, so dismissal is left to the caller.
     */
    fun createBombDialog(context: Activity):Dialog{
        return Dialog(context,R.style.dialogCenter2).apply {
            setContentView(R.layout.dlg_bomb)
            // 👉 自定义宽高
            val params = window?.attributes
            window?.setGravity(Gravity.CENTER)
            window?.attributes = params
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            onWindowAttributesChanged(params)
        }
    }
}
