/*
 * Provides a fixed order of start-up hooks for every activity. onCreate runs initWindow and
 * beforeOnCreate before the framework's super.onCreate, then calls initContentView, which can stop
 * the rest of setup by returning false. If it does not, setup continues with initImmersionBar,
 * afterOnCreate, initView, initObserver and initData, in that order. The hooks do nothing by
 * default. The base context is wrapped by DisplayContextWrapper, the current activity is logged on
 * start and resume, and the home button acts as back.
 */
package com.pelbemex.loversGame.base.activity

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.orhanobut.logger.Logger
import com.pelbemex.loversGame.base.DisplayContextWrapper
import com.pelbemex.loversGame.base.inf.IActivity
import com.pelbemex.loversGame.utils.UiUtils

/**
 * baseActivity
 */
abstract class BaseActivity : AppCompatActivity(),IActivity{
    private var mActivity: BaseActivity? = null
    open fun setView(): View? {
        return null
    }
    override fun attachBaseContext(base: Context?) {
        // The wrapped context is used for every resource lookup in the activity.
        super.attachBaseContext(DisplayContextWrapper.wrap(base))
    }
    /**
     * 是否全屏
     */
    open fun fullScreen(): Boolean {
        return false
    }
    override fun initWindow(savedInstanceState: Bundle?) {}
    /**
     * 任何想在 onCreate 方法之前做的工作
     */
    override fun beforeOnCreate() {
    }
    /**
     * 获取数据
     *
     * @param bundle Bundle
     * @param savedInstanceState 屏幕旋转后保存的数据
     * @return 是否继续
     */
    override fun initArgs(bundle: Bundle?, savedInstanceState: Bundle?): Boolean {
        // BaseMVVMActivity checks this result and finishes the activity when it is false.
        return true
    }
    /**
     * 初始化界面
     *
     * @param savedInstanceState 屏幕旋转后保存的数据
     * @return 是否继续
     */
    open fun initContentView(savedInstanceState: Bundle?): Boolean {
        // Returning false makes onCreate return at once, so no later hook runs.
        return true
    }
    override fun afterOnCreate() {

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        mActivity = this
        // These two run before super.onCreate, which leaves room for window settings that must
        // come before any content is set.
        initWindow(savedInstanceState) //初始化窗口
        beforeOnCreate()
        super.onCreate(savedInstanceState)
        if (!initContentView(savedInstanceState)) {
            return
        }
        // 统一设置沉浸式状态栏
        initImmersionBar()
        afterOnCreate()
        initView(savedInstanceState)
        initObserver()
        initData(savedInstanceState)
    }
    /**
     * 初始化沉浸栏
     */
    override fun initImmersionBar() {
    }
    /**
     * 初始化控件
     *
     * @param savedInstanceState 屏幕旋转后保存的数据
     */
    override fun initView(savedInstanceState: Bundle?) {

    }
    /**
     * 初始化数据
     *
     * @param savedInstanceState 屏幕旋转后保存的数据
     */
    override fun initData(savedInstanceState: Bundle?) {

    }
    override fun initObserver() {

    }

    /***
     * 是否支持Event总线
     * true 表示支持
     * false 表示不支持
     *
     * @return  boolean
     */
    override fun useEventBus(): Boolean {
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Back navigation is triggered, and the item is still handed to super, so its result
        // decides the return value.
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
    override fun onResume() {
        super.onResume()
        Logger.d("当前Activity:" + javaClass.canonicalName)
    }
    override fun onStart() {
        super.onStart()
        Logger.d("当前Activity:" + javaClass.canonicalName)
    }
    override fun setRequestedOrientation(requestedOrientation: Int) {
        // On SDK 26, if UiUtils reports the activity as translucent or floating, the orientation
        // request is dropped and only logged.
        if (Build.VERSION.SDK_INT == 26 && UiUtils.isTranslucentOrFloating(this)) {
            Logger.e("api 26 全屏横竖屏切换 crash")
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }

}
