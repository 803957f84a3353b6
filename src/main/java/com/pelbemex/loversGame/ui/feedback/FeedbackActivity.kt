/*
 * Collects feedback text and a contact from two edit fields, sends them through FeedbackViewModel
 * and reacts to its result LiveData, where the loading shown on submit is hidden and success
 * closes the screen.
 */
package com.pelbemex.loversGame.ui.feedback

import com.pelbemex.loversGame.R
import com.pelbemex.loversGame.base.activity.BaseMVVMActivity
import com.pelbemex.loversGame.databinding.ActivityFeedbackBinding
import com.pelbemex.loversGame.utils.AppUtils
import com.pelbemex.loversGame.utils.SystemUtil
import com.pelbemex.loversGame.utils.ToastUtil

class FeedbackActivity : BaseMVVMActivity<ActivityFeedbackBinding, FeedbackViewModel>() {

    override fun buildViewModel() = FeedbackViewModel()

    override fun ActivityFeedbackBinding.initView() {
        SystemUtil.setStatusBarLightMode(this@FeedbackActivity)
        setTitleHeight(vStatusBar, SystemUtil.getStatusBarHeight(this@FeedbackActivity))
        ivBack.setOnClickListener { finish() }
        btnConfirm.setOnClickListener { submitFeedback() }
        AppUtils.setupEditTexts(this@FeedbackActivity, root, listOf(etTel, etContent))
    }


    override fun initLiveDataObserve() {
        mViewModel.result.observe(this) {
            hideLoading()
            // Only code 1 counts as success; otherwise the returned message is shown and the
            // screen stays open.
            if (it.code == 1) {
                ToastUtil.shortShow(this, this.getString(R.string.tv_feedback_success))
                finish()
            } else {
                ToastUtil.shortShow(this, it.msg!!)
            }
        }
    }

    override fun initRequestData() {
    }

    /**
     * 意见反馈
     */
    fun submitFeedback() {
        val content = mBinding?.etContent?.text?.trim().toString()
        // Whitespace-only content is rejected here, before any loading is shown; the contact is
        // never checked.
        if (content.isEmpty()) {
            ToastUtil.shortShow(this, "请输入内容")
            return
        }
        val sendContent = "${content}----专属恋人Android端"
        val contact = mBinding?.etTel?.text?.trim().toString()

        // This loading is hidden only by the result observer, so each request must post a result.
        showLoading("")
        mViewModel.sendFeedback(contact, sendContent)
    }
}
