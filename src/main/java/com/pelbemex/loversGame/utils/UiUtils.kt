package com.pelbemex.loversGame.utils

import android.app.Activity
import android.content.Context

object UiUtils {

    /**
     * Whether the activity's theme makes its window translucent or floating (a dialog-like
     * window), the case in which API 26 refuses a fixed orientation.
     */
    fun isTranslucentOrFloating(activity: Activity): Boolean {
        // obtainStyledAttributes wants the attributes in ascending id order.
        val attrs = intArrayOf(android.R.attr.windowIsFloating, android.R.attr.windowIsTranslucent)
        val typedArray = activity.obtainStyledAttributes(attrs)
        val result = typedArray.getBoolean(0, false) || typedArray.getBoolean(1, false)
        typedArray.recycle()
        return result
    }

    fun getScreenWidthInPx(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeightInPx(context: Context): Int = context.resources.displayMetrics.heightPixels
}
