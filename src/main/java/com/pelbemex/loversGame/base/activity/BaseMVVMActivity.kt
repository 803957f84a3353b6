/*
 * Adds ViewBinding and ViewModel wiring to BaseActivity, with both types read by reflection from
 * the subclass's generic arguments (index 0 is VB, index 1 is VM). During initContentView,
 * initArgs is checked and the binding is inflated through its static inflate(LayoutInflater)
 * method. Next, afterOnCreate registers the activity with MyAppManager, creates the progress
 * dialog, runs the binding's initView and starts observers and requests. The ViewModel is created
 * lazily through a factory that calls the subclass's buildViewModel. The subclass must extend this
 * class directly with concrete type arguments, because both casts read
 * javaClass.genericSuperclass.
 */
package com.pelbemex.loversGame.base.activity

import android.annotation.TargetApi
import android.os.Bundle
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.pelbemex.loversGame.base.mvvm.v.IView
import com.pelbemex.loversGame.utils.MyAppManager
import com.pelbemex.loversGame.utils.SystemBarTintManager
import com.pelbemex.loversGame.utils.SystemUtil
import com.pelbemex.loversGame.widget.SimpleProgressDialog
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/**
 * baseActivity mvvm简单封装
 *
 */
abstract class BaseMVVMActivity<VB : ViewBinding, VM : ViewModel>: BaseActivity(), IView<VB> {
    /**
     * Null until inflation succeeds, after a non-InflateException failure, and again from
     * onDestroy on.
     */
    var mBinding: VB? = null
    /**
     * The lazy delegate is not synchronized, so the first read must come from a single thread.
     */
    val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val vmType: Class<VM> = (javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[1] as Class<VM>
        // The activity's own store is used, so the factory runs only when the store has no VM yet,
        // and an existing VM is reused across configuration changes.
        ViewModelProvider(this, InnerViewModelFactory())[vmType]
    }
    private var progressDialog: SimpleProgressDialog? = null

    inner class InnerViewModelFactory : ViewModelProvider.Factory {
        /**
         * modelClass is ignored: the factory always returns the result of buildViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return buildViewModel() as T
        }
    }
    /**
     * 构建 viewModel，由子类实现
     */
    abstract fun buildViewModel(): VM
    /**
     * 设置状态栏高度
     * @param view
     */
    fun setTitleHeight(view: View) {
        val layoutParams = view.layoutParams
        // The view's height is set to the status bar height that SystemUtil reports.
        layoutParams.height = SystemUtil.getStatusBarHeight(this)
        view.layoutParams = layoutParams
    }
    /**
     * 设置titleView高度
     * @param view
     * @param height
     */
    fun setTitleHeight(view: View, height: Int) {
        val layoutParams = view.layoutParams
        layoutParams.height = height
        view.layoutParams = layoutParams
    }

    /**
     * This runs only after initContentView returns true. initView is called on the binding only
     * when inflation succeeded.
     */
    override fun afterOnCreate() {
        MyAppManager.getInstance().addActivity(this)
        progressDialog = SimpleProgressDialog(this) //加载框
        mBinding?.let { it.initView() }
        // 加载数据
        initLiveDataObserve()
        initRequestData()
    }
    override fun initContentView(savedInstanceState: Bundle?): Boolean {
        try {
            // Returning false here makes BaseActivity.onCreate stop right after the activity is
            // finished.
            if (!initArgs(intent.extras, savedInstanceState)) {
                finish()
                return false
            }
            val vbType: Class<VB> = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
            val method: Method = vbType.getDeclaredMethod("inflate", LayoutInflater::class.java)
            // The receiver is null because the generated inflate method is static.
            val vb: VB = method.invoke(null, layoutInflater) as VB
            setContentView(vb.root)
            mBinding = vb
        } catch (e: Exception) {
            // Only InflateException propagates, also when reflection wraps it. Any other failure
            // leaves mBinding null, and setup continues.
            val cause = if (e is InvocationTargetException) e.targetException else e
            if (cause is InflateException) {
                throw cause
            }
        }
        return true
    }

    override fun onDestroy() {
        // The binding is released before super.onDestroy, and the activity is removed from
        // MyAppManager.
        mBinding = null
        MyAppManager.getInstance().removeActivity(this)
        progressDialog?.hide()
        super.onDestroy()
    }
    override fun hideLoading() {
        super.hideLoading()
        progressDialog?.hide()
    }
    /**
     * 透明状态栏
     *
     * @param statusColor
     */
    fun setBarColor(statusColor: Int) {
        setTranslucentStatus(true, statusColor)
        val tintManager = SystemBarTintManager(this)
        tintManager.setStatusBarTintEnabled(true)
        tintManager.setStatusBarTintResource(statusColor)
    }
    /**
     * 设置或取消透明状态栏
     */
    @TargetApi(19)
    open fun setTranslucentStatus(on: Boolean, color: Int) {
        val win: Window = window
        val winParams: WindowManager.LayoutParams = win.attributes
        val bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        if (on) {
            // The flag is set with a bitwise OR and cleared with AND NOT, so all other window
            // flags stay as they were.
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        win.attributes = winParams
    }

    override fun showDialog(msg: String?) {
        // super<IView> selects IView's default implementation explicitly.
        super<IView>.showDialog(msg)
    }

    override fun showLoading(message: String?) {
        super.showLoading(message)
        // The dialog exists only after afterOnCreate, so before that this call does nothing.
        progressDialog?.show()
    }

    override fun showToast(msg: String) {
         Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
    }

}
