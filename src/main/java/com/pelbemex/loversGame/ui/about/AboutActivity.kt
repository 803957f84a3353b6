/*
 * Shows the about screen: it turns on light status-bar mode, sizes a status-bar spacer to the
 * measured bar height, closes on the back icon and displays the app's version name, with no data
 * requested or observed.
 */
package com.pelbemex.loversGame.ui.about

import com.pelbemex.loversGame.base.activity.BaseMVVMActivity
import com.pelbemex.loversGame.databinding.ActivityAboutBinding
import com.pelbemex.loversGame.utils.AppUtils
import com.pelbemex.loversGame.utils.SystemUtil

class AboutActivity : BaseMVVMActivity<ActivityAboutBinding, AboutModel>() {

    override fun initLiveDataObserve() {
    }

    override fun initRequestData() {

    }

    override fun buildViewModel(): AboutModel {
        return AboutModel()
    }


    override fun ActivityAboutBinding.initView() {
        SystemUtil.setStatusBarLightMode(this@AboutActivity)
        // If mBinding is null the whole block is skipped, including the click listener and version
        // text.
        mBinding?.let {
            setTitleHeight(it.vStatusBar, SystemUtil.getStatusBarHeight(this@AboutActivity))
            ivBack.setOnClickListener { finish() }
            tvCode.text = AppUtils.getVersionName(this@AboutActivity)
        }
    }
}
