/*
 * Builds a profile/settings screen. It shows the VIP expiry date, wires each row to a helper that
 * opens another screen, rates, shares or clears the cache, and computes the cache size off the
 * main thread. The size is read on a CLThreadPool worker and posted back through the label's view.
 * One tip dialog is created in initView and reused: the VIP row only shows it. Its confirm button
 * dismisses it and requests a reward ad, and the ad's boolean result chooses between a success
 * toast with a refreshed expiry date and a prompt to watch the whole ad.
 */
package com.pelbemex.loversGame.ui.main.fragment.my

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.pelbemex.loversGame.R
import com.pelbemex.loversGame.base.fragment.BaseMVVMFragment
import com.pelbemex.loversGame.databinding.FrgMyBinding
import com.pelbemex.loversGame.dialog.DialogFactory
import com.pelbemex.loversGame.ui.about.AboutActivity
import com.pelbemex.loversGame.ui.feedback.FeedbackActivity
import com.pelbemex.loversGame.utils.ActivityUtil
import com.pelbemex.loversGame.utils.AdUtills
import com.pelbemex.loversGame.utils.AppUtils
import com.pelbemex.loversGame.utils.CLThreadPool
import com.pelbemex.loversGame.utils.DateUtils
import com.pelbemex.loversGame.utils.FileCacheUtils
import com.pelbemex.loversGame.utils.ToastUtil
import ext.setSafeClickListener

class MyFragment : BaseMVVMFragment<FrgMyBinding, MyViewModel>(R.layout.frg_my) {
    /**
     * Assigned in initView and shared by showVipDialog and the confirm handler; until then it is
     * null, so showVipDialog does nothing.
     */
    private var tipDialog: Dialog? = null

    override fun initLiveDataObserve() {

    }

    override fun initRequestData() {

    }

    override fun buildViewModel(): MyViewModel {
        return MyViewModel()
    }

    override fun FrgMyBinding.initView() {
        if (mBinding != null) {
            val vipExpireTime = AdUtills.getVipExpireTime()
            // An expiry of 0 or below is not shown, and the label keeps its layout text.
            if (vipExpireTime > 0L) {
                val vipDays = DateUtils.formatTimestampToDate(vipExpireTime)
                tvVipExpireDate.text = vipDays
            }
            tvGetVip.setOnClickListener {
                showVipDialog(it)
            }
            tvFeedback.setOnClickListener {
                openFeedback(it)
            }
            tvAbout.setOnClickListener {
                openAbout(it)
            }
            tvGood.setOnClickListener {
                rateApp(it)
            }
            tvShare.setOnClickListener {
                shareApp(it)
            }
            tvPrivacyPolicy.setOnClickListener {
                openPrivacyPolicy(it)
            }
            tvUse.setOnClickListener {
                showUsageInfo(it)
            }
            tvClearCache.setOnClickListener {
                clearCache(this@initView, it)
            }
        }
        // Runs outside the mBinding check; the worker only reads the size and hands the UI write
        // to the main thread.
        CLThreadPool.getInstance().execute {
            loadCacheSize(this@initView)
        }
        // vip弹窗
        tipDialog =
            DialogFactory.createNeedShowAdTipDialog(requireActivity())
        // If the dialog lacks tv_tip or tv_confirm, the lookups return null and the text or click
        // handler is silently skipped.
        val contentTV = tipDialog?.findViewById<AppCompatTextView>(R.id.tv_tip)
        contentTV?.text = getString(R.string.tv_ad_get_one_day_vip_tip)
        tipDialog?.findViewById<AppCompatTextView>(R.id.tv_confirm)?.apply {
            setSafeClickListener {
                // The dialog is dismissed before the ad loads, so it does not stay over the ad;
                // the callback's boolean picks which toast follows.
                tipDialog?.dismiss()
                AdUtills.loadRewardAd(requireActivity()) {
                    if (it) {
                        ToastUtil.shortShow(
                            requireContext(),
                            getString(R.string.tv_had_get_one_day_vip)
                        )
                        // The expiry is re-read after the reward so the label shows the extended
                        // date; the lambda runs later, so it writes through this@initView.
                        val vipExpireTime = AdUtills.getVipExpireTime()
                        if (vipExpireTime > 0L) {
                            val vipDays = DateUtils.formatTimestampToDate(vipExpireTime)
                            this@initView.tvVipExpireDate.text = vipDays
                        }
                    } else {
                        ToastUtil.shortShow(
                            requireContext(),
                            getString(R.string.tv_please_see_complete_ad_to_get_vip_function)
                        )
                    }
                }
            }
        }

    }

    private fun loadCacheSize(binding: FrgMyBinding) {
        // 这里计算缓存大小
        try {
            val cacheSize: String =
                FileCacheUtils.getDefaultCacheSize(requireActivity()) // 获取缓存大小
            // This method runs on the pool worker, so post moves the text update onto the main
            // thread.
            binding.tvCacheSize.post {
                showCacheSize(binding, cacheSize)
            }
        } catch (e: NullPointerException) {
            // A failure is only logged, and the label keeps its previous text.
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            // requireActivity throws this once the fragment is detached.
            e.printStackTrace()
        }
    }

    private fun showCacheSize(binding: FrgMyBinding, cacheSize: String) {
        binding.tvCacheSize.text = cacheSize
    }

    // vip
    private fun showVipDialog(view: View) {
        // Not cancelable, so the back button and outside taps do not close it; the confirm handler
        // dismisses it.
        tipDialog?.setCancelable(false)
        tipDialog?.show()
    }

    // feedback
    private fun openFeedback(view: View) {
        ActivityUtil.goToAc(requireActivity(), FeedbackActivity::class.java)
    }

    // about
    private fun openAbout(view: View) {
        ActivityUtil.goToAc(requireActivity(), AboutActivity::class.java)
    }

    // good
    private fun rateApp(view: View) {
        // If no app can handle the market URI, startActivity throws, the exception is caught and
        // logged, and the tap does nothing visible.
        try {
            // 尝试跳转到Google Play应用
            val uri = Uri.parse("market://details?id=${activity?.packageName}")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            // Launches the store activity in its own task.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity?.startActivity(goToMarket)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // share
    private fun shareApp(view: View) {
        AppUtils.shareApp(requireActivity())
    }

    // privacy policy
    private fun openPrivacyPolicy(view: View) {
        ActivityUtil.goToWebViewActivity(
            requireContext(),
            "https://game.example/yszc.php?cid=30/",
            getString(R.string.tv_private_policy)
        )
    }

    // use
    private fun showUsageInfo(view: View) {
        // Skipped when the fragment has no activity attached.
        activity?.let {
            AppUtils.everyoneUsingApp(it)
        }
    }

    // clear cache
    private fun clearCache(binding: FrgMyBinding, view: View) {
        // Clearing runs synchronously on the caller's thread, and the label is set to the
        // zero-size string without measuring again.
        FileCacheUtils.cleanApplicationData(requireContext())
        binding.tvCacheSize.text = getString(R.string.tv_0MB)
    }
}
