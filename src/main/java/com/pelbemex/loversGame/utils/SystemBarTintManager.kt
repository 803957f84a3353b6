package com.pelbemex.loversGame.utils

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes

/**
 * Colours the area behind a translucent status bar: a view of status bar height is laid at the
 * top of the window's decor view and painted with the given colour resource.
 */
class SystemBarTintManager(activity: Activity) {
    private val statusBarTintView: View = View(activity)

    init {
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            SystemUtil.getStatusBarHeight(activity)
        )
        params.gravity = Gravity.TOP
        statusBarTintView.layoutParams = params
        statusBarTintView.visibility = View.GONE
        (activity.window.decorView as ViewGroup).addView(statusBarTintView)
    }

    fun setStatusBarTintEnabled(enabled: Boolean) {
        statusBarTintView.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun setStatusBarTintResource(@ColorRes res: Int) {
        statusBarTintView.setBackgroundResource(res)
    }
}
