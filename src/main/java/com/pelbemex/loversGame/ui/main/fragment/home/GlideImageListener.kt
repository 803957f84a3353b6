/*
 * Logs whether each Glide load it is attached to succeeded or failed. HomeFragment attaches it
 * only when loading the saved cover file.
 */
package com.pelbemex.loversGame.ui.main.fragment.home

import android.graphics.drawable.Drawable

import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GlideImageListener : RequestListener<Drawable> {
    // 成功加载图片时调用的函数
    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {

         LogUtils.d("Glide 图片加载成功")
        // Returning false lets Glide still put the drawable into the target. Returning true would
        // mean the listener had set it itself.
        return false
    }

    // 图片加载失败时调用的函数
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {

         LogUtils.d("Glide 图片加载失败: ${e?.message}")
        // Returning false again leaves failure handling to Glide. The exception may be null, and
        // then the log shows a null message.
        return false
    }
}
