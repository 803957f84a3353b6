/*
 * Base for dialogs whose content is a ViewBinding built by reflection from the subclass's type
 * argument. Subclasses choose the placement through showFromBottom, showFromTop and isHorizontal.
 * onCreate turns that choice into a theme, and onStart turns it into gravity, animation, dim and
 * size. The root view is inflated once in onCreateView and handed to initView. onViewCreated then
 * runs initObserver and onFirstInit once per instance and initData on every view creation, and the
 * binding is held until onDestroy.
 */
package com.pelbemex.loversGame.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.pelbemex.loversGame.R
import com.pelbemex.loversGame.base.activity.BaseActivity
import com.pelbemex.loversGame.base.mvvm.v.IFragment
import com.pelbemex.loversGame.utils.DeviceUiHelper
import java.lang.reflect.ParameterizedType

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment(), IFragment {

    private val defaultDimAmount = 0.6f

    private var mRootView: View? = null
    /**
     * Read only in onStart and only for bottom dialogs, so setDimAmount must be called before
     * onStart to take effect.
     */
    private var mDimAmount = defaultDimAmount
    open fun hideDim(): Boolean = false

    open fun dialogMatchWidth(): Boolean = true
    open fun dialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Set only when the host is a BaseActivity, otherwise it stays null; onDetach clears it again.
     */
    private var mActivity: BaseActivity? = null

    open fun isHorizontal(): Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            mActivity = context
        }
        // Arguments are handed over on attach, before onCreate, so subclasses can read them before
        // the style and view are built.
        initArgs(arguments)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bottom is checked first, so if both showFromBottom and showFromTop return true, the
        // bottom sheet theme is used.
        if (showFromBottom()) {
            if (isHorizontal()) {
                setStyle(STYLE_NORMAL, R.style.Common_Theme_BottomSheetDialogTheme_Horizontal)
            } else {
                setStyle(STYLE_NORMAL, R.style.Common_Theme_BottomSheetDialogTheme)
            }
        } else if (showFromTop()) {
            setStyle(STYLE_NORMAL, R.style.Common_Theme_TopSheetDialogTheme)
        } else {
            setStyle(STYLE_NORMAL, R.style.Common_Theme_CenterDialogTheme)
        }
    }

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
            // The binding class is the type argument of the runtime class's direct superclass, so
            // the concrete dialog must extend BaseDialogFragment with its binding type itself; its
            // static inflate is called with attachToParent false and the returned root is given
            // back to the fragment.
            javaClassVB
                .getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, layoutInflater, container, false)
                .let {
                    @Suppress("UNCHECKED_CAST")
                    _binding = it as VB
                    mRootView = _binding?.root
                    initView(_binding!!.root)
                }
        } else {
            (mRootView?.parent as? ViewGroup)?.removeView(mRootView)
        }
        return mRootView
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            if (showFromBottom()) {
                // Inside run the window is the innermost receiver, so this calls
                // Window.setDimAmount, not the fragment's own setDimAmount.
                setDimAmount(mDimAmount)
                setGravity(Gravity.BOTTOM)
                if (isHorizontal()) {
                    setWindowAnimations(R.style.Common_PopupAnimation_Horizontal)
                } else {
                    setWindowAnimations(R.style.Common_PopupAnimation)
                }
                setBackgroundDrawableResource(android.R.color.transparent)
            }
            // This is not an else branch, so if both flags are true this later call leaves the
            // gravity at TOP.
            if (showFromTop()) {
                setGravity(Gravity.TOP)
                setBackgroundDrawableResource(android.R.color.transparent)
            }
            val attributes = attributes
            if (dialogMatchWidth()) {
                // On a 1080 px wide screen the width is 1080 when matching, else (1080 *
                // 0.75).toInt() = 810; the height comes from dialogHeight, wrap content by
                // default.
                attributes.width = DeviceUiHelper.screenWidth()
            } else {
                attributes.width = (DeviceUiHelper.screenWidth() * .75f).toInt()
            }
            setLayout(attributes.width, dialogHeight())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is a field that survives view recreation, so initObserver and onFirstInit run
        // once per fragment instance, while initData runs on every onViewCreated.
        if (mIsFirstInitData) {
            initObserver()
            mIsFirstInitData = false
            onFirstInit()
        }
        initData(savedInstanceState)
    }

    open fun setDimAmount(dimAmount: Float) {
        mDimAmount = dimAmount
    }

    open fun onFirstInit() {}

    override fun initArgs(bundle: Bundle?) {}

    override fun initView(view: View) {
        if (hideDim()) {
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun initViewObserver() {}
    override fun initObserver() {}
    override fun initData(bundle: Bundle?) {}
    override fun useEventBus(): Boolean = true
    override fun onDestroy() {
        // After this mBinding throws, while realBinding returns null.
        _binding = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Forces the next onCreateView to inflate a fresh binding.
        mRootView = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }

    private var _binding: VB? = null

    /**
     * This non-null accessor is valid only between onCreateView and onDestroy.
     */
    val mBinding: VB
        get() = _binding!!

    val realBinding: VB?
        get() = _binding

    fun safeUsingBinding(block: (binding: VB) -> Unit) {
        realBinding?.let { block(it) }
    }

    private var mIsFirstInitData = true

    open fun showFromBottom() = false

    open fun showFromTop() = false

}
