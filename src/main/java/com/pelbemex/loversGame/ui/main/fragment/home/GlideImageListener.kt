package com.pelbemex.loversGame.ui.main.fragment.home

import android.graphics.drawable.Drawable

import com.blankj.utilcode.util.LogUtils

import imageload.ImageLoadException

import listener.ImageLoadListener

import source.ImageDataSource

import target.ImageTarget

/**
 * Logs load results for the cover image.
 */
class GlideImageListener : ImageLoadListener<Drawable> {
    // 成功加载图片时调用的函数
    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: ImageTarget<Drawable>?,
        dataSource: ImageDataSource?,
        isFirstResource: Boolean
    ): Boolean {

         // Logs only. Both methods return false and leave the drawable and target untouched.
         LogUtils.k("Glide 图片加载成功")
        return false
    }

    // 图片加载失败时调用的函数
    override fun onLoadFailed(
        e: ImageLoadException?,
        model: Any?,
        target: ImageTarget<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {

         LogUtils.k("Glide 图片加载失败: ${e?.message}")
        return false
    }
}
