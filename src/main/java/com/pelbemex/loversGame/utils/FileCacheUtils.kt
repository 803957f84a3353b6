package com.pelbemex.loversGame.utils

import android.content.Context
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The app's cache: its internal and external cache folders. Files outside them, such as the
 * cover picture in files/ and the stored settings, are neither counted nor cleared.
 */
object FileCacheUtils {

    /**
     * The cache size as text, for example "0MB", "356KB" or "1.2MB".
     */
    fun getDefaultCacheSize(context: Context): String {
        val size = cacheDirs(context).sumOf { folderSize(it) }
        return formatSize(size)
    }

    /**
     * Deletes everything inside the cache folders; the folders themselves stay.
     */
    fun cleanApplicationData(context: Context) {
        cacheDirs(context).forEach { dir ->
            dir.listFiles()?.forEach { it.deleteRecursively() }
        }
    }

    private fun cacheDirs(context: Context): List<File> =
        listOfNotNull(context.cacheDir, context.externalCacheDir)

    private fun folderSize(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { folderSize(it) } ?: 0L else file.length()

    private fun formatSize(bytes: Long): String {
        val kb = bytes / 1024.0
        val mb = kb / 1024.0
        val gb = mb / 1024.0
        return when {
            kb < 1 -> "0MB"
            mb < 1 -> "${twoDecimals(kb)}KB"
            gb < 1 -> "${twoDecimals(mb)}MB"
            else -> "${twoDecimals(gb)}GB"
        }
    }

    private fun twoDecimals(value: Double): String =
        BigDecimal(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
}
