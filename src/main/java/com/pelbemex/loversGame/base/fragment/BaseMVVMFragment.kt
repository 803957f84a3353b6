/*
 * Base for MVVM fragments that inflates a ViewBinding from type argument 0 and obtains a ViewModel
 * of type argument 1 through buildViewModel. After inflation, onViewCreated calls the binding's
 * initView, then initLiveDataObserve, then initRequestData, so observers are registered before
 * requests start. The binding is held until onDestroy.
 */
package com.pelbemex.loversGame.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.pelbemex.loversGame.base.mvvm.v.IView
import com.pelbemex.loversGame.utils.SystemUtil
import java.lang.reflect.ParameterizedType

abstract class BaseMVVMFragment<VB : ViewBinding, VM : ViewModel?> : BaseFragment, IView<VB> {

    /**
     * Created on first access in this fragment's ViewModelStore; NONE skips locking, so it must be
     * read from a single thread. The provider keeps the instance, so buildViewModel runs only when
     * none is stored yet.
     */
    val mViewModel: VM by lazy(LazyThreadSafetyMode.NONE) {
        @Suppress("UNCHECKED_CAST") val modelClass: Class<ViewModel> =
            (javaClass
                .genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<ViewModel>
        @Suppress("UNCHECKED_CAST")
        ViewModelProvider(this, InnerViewModelFactory()).get(modelClass) as VM
    }
    var mBinding: VB? = null

    constructor(@LayoutRes layoutId: Int) : super(layoutId)

    /**
     * Ignores the requested class and returns buildViewModel(), which matches because the
     * requested class is type argument 1.
     */
    inner class InnerViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return buildViewModel() as T
        }
    }

    fun setTitleHeight(view: View) {
        // The view must already have layout params, for example from being inflated into a parent.
        val params: ViewGroup.LayoutParams = view.layoutParams
        params.height = SystemUtil.getStatusBarHeight(context)
        view.layoutParams = params
    }

    fun setTitleHeight(view: View, height: Int) {
        val params: ViewGroup.LayoutParams = view.layoutParams
        params.height = height
        view.layoutParams = params
    }

    abstract fun buildViewModel(): VM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mRootView == null) {
            // 通过反射调用VB的静态inflate方法创建binding
            @Suppress("UNCHECKED_CAST")
            val javaClassVB =
                (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
            // The binding type must be named directly in the concrete fragment's superclass
            // declaration, and inflate is called with attachToParent false.
            javaClassVB
                .getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, layoutInflater, container, false)
                .let {
                    @Suppress("UNCHECKED_CAST")
                    mBinding = it as VB
                    mRootView = mBinding!!.root
                    initView(mBinding!!.root)
                }
        } else {
            (mRootView?.parent as? ViewGroup)?.removeView(mRootView)
        }
        return mRootView
    }

    override fun onDestroy() {
        // Between onDestroyView and onDestroy, mBinding still points at the old views.
        mBinding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.let {
            it.initView()
        }
        initLiveDataObserve()
        initRequestData()
    }

}
