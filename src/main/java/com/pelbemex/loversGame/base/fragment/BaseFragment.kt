package com.pelbemex.loversGame.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.pelbemex.loversGame.base.inf.IFragment

/**
 * Base of the project's fragments. mRootView keeps the inflated root across view recreation, so a
 * subclass can hand the same view back instead of inflating again.
 */
abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId), IFragment {

    protected var mRootView: View? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initArgs(arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        initData(savedInstanceState)
    }

    override fun onDestroy() {
        mRootView = null
        super.onDestroy()
    }

    override fun useEventBus(): Boolean = true
    override fun initArgs(args: Bundle?) {}
    override fun initObserver() {}
    override fun initView(root: View) {}
    override fun initViewObserver() {}
    override fun initData(savedInstanceState: Bundle?) {}
}
