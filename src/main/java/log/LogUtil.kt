package log

import android.util.Log

/**
 * The project's logger over android.util.Log, under one tag. Static for Java callers.
 */
object LogUtil {
    private const val TAG = "LoversGame"

    @JvmStatic
    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun warn(msg: String) {
        Log.w(TAG, msg)
    }

    @JvmStatic
    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
