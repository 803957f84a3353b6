/*
 * Handles the answer to the READ_MEDIA_IMAGES request that HomeFragment.openAlbumPicker starts
 * from its dialog's allow button. A denial is treated as in the camera callback: a toast, plus the
 * permission settings screen when the user chose never to be asked again.
 */
package com.pelbemex.loversGame.ui.main.fragment.home

import com.blankj.utilcode.util.ToastUtils
import com.pelbemex.loversGame.R
import com.pelbemex.loversGame.app.App
import com.pelbemex.loversGame.config.GlideEngine

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.huantansheng.easyphotos.EasyPhotos

class GalleryPermissionCallback(private val fragment: HomeFragment) : OnPermissionCallback {
    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        // 权限请求失败的回调，never 表示用户选择了“不再询问”
        if (never) {
            ToastUtils.showShort(R.string.tv_permission_refuse_can_not_use_this_function)
            // 可以引导用户手动打开设置权限
            XXPermissions.startPermissionActivity(fragment.context!!, permissions)
        } else {
            // 用户只是拒绝了权限请求
            ToastUtils.showShort(R.string.tv_permission_refuse_can_not_use_this_function)
        }
    }

    override fun onGranted(permissions: MutableList<String>, all: Boolean) {

        // If GlideEngine.getInstance() returns null, no album opens and the grant has no visible
        // effect. Request code 1 routes the picked photo to HomeFragment.onActivityResult.
        GlideEngine.getInstance()?.let {

            EasyPhotos.createAlbum(fragment, true, true, it)
                .setFileProviderAuthority(App.application.packageName + ".fileprovider")
                .start(1)

        }
    }
}
