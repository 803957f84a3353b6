package com.pelbemex.loversGame.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * Status bar helpers. The screens draw under a transparent status bar and pad their title with a
 * spacer view of getStatusBarHeight; the light or dark mode picks the icon colour.
 */
object SystemUtil {

    /**
     * The system's status_bar_height in pixels, or 0 when there is no context or no such dimen.
     */
    fun getStatusBarHeight(context: Context?): Int {
        val resources = context?.resources ?: return 0
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /**
     * For a light background: dark status bar icons.
     */
    fun setStatusBarLightMode(activity: Activity) {
        setStatusBarMode(activity, true)
    }

    /**
     * For a dark background: light status bar icons.
     */
    fun setStatusBarDarkMode(activity: Activity) {
        setStatusBarMode(activity, false)
    }

    @Suppress("DEPRECATION")
    private fun setStatusBarMode(activity: Activity, darkIcons: Boolean) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        val decorView = window.decorView
        var flags = decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = if (darkIcons) {
                flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
        decorView.systemUiVisibility = flags
    }
}
