/*
 * Formats a millisecond epoch timestamp as text using a caller-chosen pattern and the device's
 * default locale.
 */
package com.pelbemex.loversGame.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {

    fun formatTimestampToDate(timestamp: Long, pattern: String = "yyyy-MM-dd"): String {
        val date = Date(timestamp)
        val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        return dateFormat.format(date)
    }

}
