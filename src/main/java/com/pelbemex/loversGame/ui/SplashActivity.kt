/*
 * Runs the launch screen and lets the app go on only after the user accepts the privacy policy, a
 * choice stored with SPUtils under KEY_AGREE_PRIVACY_POLICY. If the stored flag is already true,
 * initView loads the splash ad into splashContainer. Otherwise it shows an AlertDialog whose
 * trailing text opens the policy page in a web view. Agreeing saves the flag, sets up ads without
 * loading a splash ad, opens MainActivity and finishes this screen, while disagreeing just
 * finishes it.
 */
package com.pelbemex.loversGame.ui

import android.app.Dialog
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.pelbemex.loversGame.R
import com.pelbemex.loversGame.base.activity.BaseMVVMActivity
import com.pelbemex.loversGame.databinding.ActivitySplashBinding
import com.pelbemex.loversGame.ui.main.MainActivity
import com.pelbemex.loversGame.utils.ActivityUtil
import com.pelbemex.loversGame.utils.AdUtills
import com.pelbemex.loversGame.utils.SystemUtil

class SplashActivity  : BaseMVVMActivity<ActivitySplashBinding, SplashViewModel>() {
    var inflate: View? = null

    override fun buildViewModel(): SplashViewModel {
        return SplashViewModel()
    }

    override fun initRequestData() {

    }

    override fun initLiveDataObserve() {

    }

    fun initSplashAd(){
        // Used only when consent was already given on an earlier launch, and passes the splash
        // container, which is null when the binding is.
        AdUtills.initAndLoadSP(this, mBinding?.splashContainer)
    }

    override fun ActivitySplashBinding.initView() {
        SystemUtil.setStatusBarLightMode(this@SplashActivity)
        // 👉 1. 弹隐私政策弹窗
        val isAgreePrivacyPolicy = SPUtils.getInstance().getBoolean("KEY_AGREE_PRIVACY_POLICY", false)
        // The flag defaults to false, so a first install or cleared preferences always shows the
        // consent dialog.
        if (isAgreePrivacyPolicy){
            initSplashAd()
        }else{
            showPrivacyPolicy()
        }
    }

    fun createPrivacyPolicyDialog():Dialog{
        val tag = "PrivacyPolicyDialogFragment"
        val finalAgreementUrl = "https://game.example/yszc.php?cid=30/"
        val text1 = getString(R.string.tv_please_read_agree_privacy_to_use_app)
        val text2 = getString(R.string.tv_click_read_privacy)
        // The clickable span runs from text1.length to the end, so only text2 is a link: with a
        // 10-character text1 and a 6-character text2 it covers indices 10 to 16.
        val text = text1+text2
        // 构造 SpannableString 并设置点击的范围
        val spannableString = SpannableString(text)
        LogUtils.d(tag, "finalAgreementUrl = $finalAgreementUrl")
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                // 点击事件的处理
                privacyDialog?.dismiss()
                ActivityUtil.goToWebViewActivity(this@SplashActivity,finalAgreementUrl, getString(R.string.tv_private_policy),false)
            }
        }, text1.length, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 创建 TextView 并设置样式
        val textView = TextView(this).apply {
            // These padding values are raw pixels, so the gap around the text changes with screen
            // density.
            setPadding(50, 30, 50, 30)
            setText(spannableString)
            movementMethod = LinkMovementMethod.getInstance() // 使得可以点击链接
        }
        // Returns the dialog without showing it, and showPrivacyPolicy is what displays it.
        return AlertDialog.Builder(this)
            .setTitle(R.string.tv_private_policy)
            .setView(textView)
            .setPositiveButton(R.string.tv_agree) { _, _ ->
                onAgreeClick()
            }
            .setNegativeButton(R.string.tv_unagree) { _, _ ->
                onDisagreeClick()
            }.create()
    }

    var privacyDialog:Dialog?=null

    private fun onAgreeClick(){
        // Saved before anything else runs, so the next launch goes straight to the splash ad path.
        SPUtils.getInstance().put("KEY_AGREE_PRIVACY_POLICY", true)
        AdUtills.initAdOnly(this, mBinding?.splashContainer)
        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
        // Finishing removes the splash from the back stack, so Back in MainActivity does not
        // return here.
        finish()
    }
    private fun showPrivacyPolicy() {
        createPrivacyPolicyDialog().show()
    }

    private fun onDisagreeClick(){
        // Nothing is saved, so the next launch asks for consent again.
        finish()
    }
}
