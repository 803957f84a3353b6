package com.pelbemex.loversGame.utils

import android.content.Context
import android.widget.Toast

/**
 * Short and long toasts. The application context is used, so a toast may outlive its screen.
 */
object ToastUtil {

    fun shortShow(context: Context, msg: String) {
        Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
    }

    fun longShow(context: Context, msg: String) {
        Toast.makeText(context.applicationContext, msg, Toast.LENGTH_LONG).show()
    }
}
