package com.pelbemex.loversGame.base.mvvm.v

import androidx.viewbinding.ViewBinding

/**
 * Only the first three methods must be implemented; the loading, dialog and toast hooks default to
 * doing nothing.
 */
interface IView<VB : ViewBinding> {
    /**
     * 初始化View
     */
    fun VB.initView()

    /***
     * 初始化网络请求数据
     */
    fun initRequestData()

    /**
     * 初始化观察数据
     */
    fun initLiveDataObserve()

    /**
     * 弹出等待框
     * message 等待框文字
     */
    fun showLoading(message: String?) {}

    /**
     * 关闭正在等待框
     */
    fun hideLoading() {}

    /**
     * 弹出对话框
     */
    fun showDialog(msg: String?) {}

    /**
     * 吐司
     * @param msg
     */
    fun showToast(msg: String) {
    }
}
