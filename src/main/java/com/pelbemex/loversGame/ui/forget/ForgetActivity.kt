/*
 * A screen with two tabs, email and phone, each offering the same input fields. mode records the
 * active tab. Tapping a tab calls switchTab only when that tab is not already active, so tapping
 * the current tab keeps what was typed. switchTab clears every field, restyles both tab labels and
 * their indicator views, flips mode, and changes the hint of etTel, the one field that takes
 * either an email or a phone number. The view model is created directly, and nothing is requested
 * or observed here.
 */
package com.pelbemex.loversGame.ui.forget

import android.view.View

import androidx.core.content.ContextCompat

import com.pelbemex.loversGame.R
import com.pelbemex.loversGame.base.activity.BaseMVVMActivity
import com.pelbemex.loversGame.databinding.ActivityForrgetBinding
import com.pelbemex.loversGame.utils.SystemUtil

class ForgetActivity : BaseMVVMActivity<ActivityForrgetBinding, ForgetViewModel>() {
     /**
      * Only switchTab changes it, and it holds only 0 or 1.
      */
     var mode: Int = 0//0:email;1:tel

    override fun initRequestData() {

    }

    override fun initLiveDataObserve() {

    }

    override fun buildViewModel(): ForgetViewModel {
        return ForgetViewModel()
    }

    override fun ActivityForrgetBinding.initView() {
        SystemUtil.setStatusBarDarkMode(this@ForgetActivity)
        // The listeners are set only if mBinding is not null. They use the views of the receiver
        // binding, and inside each lambda it is the clicked View.
        mBinding?.let {
            btnBack.setOnClickListener {
                onBackClick(it)
            }
            tvEmail.setOnClickListener {
                onEmailClick(it)
            }
            tvTel.setOnClickListener {
                onTelClick(it)
            }
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    fun onEmailClick(view: View) {
        if (mode == 1) switchTab()
    }

    fun onTelClick(view: View) {
        if (mode == 0) switchTab()
    }

    fun switchTab() {
        mBinding?.let {
            // Clearing every field first keeps input typed for one tab from carrying over to the
            // other.
            it.etTel.setText("")
            it.etSms.setText("")
            it.etPwd.setText("")
            it.etPwdAgain.setText("")
            // mode is read before it is flipped, so 1 here means moving from phone to email.
            if (mode == 1) {
                it.tvEmail.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.c_1D1D1F
                    )
                )
                it.tvTel.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.c_999999
                    )
                )
                // The active tab gets 20sp dark text and a visible indicator. The other gets 14sp
                // grey text, and its indicator is set to INVISIBLE, so the layout keeps its space.
                it.tvEmail.textSize = 20f
                it.tvTel.textSize = 14f
                it.vEmail.visibility = View.VISIBLE
                it.vTel.visibility = View.INVISIBLE
                mode = 0
                // etTel is reused for the email address, so only its hint changes.
                it.etTel.hint = "请输入邮箱号"
            } else {
                it.tvEmail.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.c_999999
                    )
                )
                it.tvTel.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.c_1D1D1F
                    )
                )
                it.tvEmail.textSize = 14f
                it.tvTel.textSize = 20f
                it.vEmail.visibility = View.INVISIBLE
                it.vTel.visibility = View.VISIBLE
                mode = 1
                it.etTel.hint = "请输入手机号"
            }
        }
    }


}
