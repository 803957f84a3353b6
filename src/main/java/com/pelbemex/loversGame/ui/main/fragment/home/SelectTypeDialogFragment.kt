/*
 * Shows a bottom sheet offering basic, advanced and custom modes, with callbacks and the game type
 * set through newInstance. When AdUtills reports that an ad is needed for the game type, advanced
 * and custom run their callbacks only after a fully watched interstitial. Basic always runs its
 * callback directly. initView must run before any click, because it sets needShowAd, which both
 * gated handlers read.
 */
package com.pelbemex.loversGame.ui.main.fragment.home

import android.os.Bundle
import android.view.View
import com.pelbemex.loversGame.R
import com.pelbemex.loversGame.base.fragment.BaseDialogFragment
import com.pelbemex.loversGame.databinding.FrgDialogSelectTypeBinding
import com.pelbemex.loversGame.utils.AdUtills
import com.pelbemex.loversGame.utils.ToastUtil

class SelectTypeDialogFragment : BaseDialogFragment<FrgDialogSelectTypeBinding>() {

    /**
     * onTitle is read once in initView; onBasic also acts as the marker that onCreate checks to
     * tell whether newInstance set the sheet up.
     */
    private var onTitle: (() -> String)? = null
    private var onBasic: (() -> Unit)? = null
    private var onAdvanced: (() -> Unit)? = null
    private var onCustom: (() -> Unit)? = null
    /**
     * Computed in initView so the video icons and the click behaviour follow the same answer.
     */
    private var needShowAd = false

    /**
     * Stays 0 unless newInstance sets it.
     */
    private var adType = 0

    override fun showFromBottom() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system, the sheet has lost its callbacks and game type, so it closes.
        if (onBasic == null) dismiss()
    }

    override fun initView(view: View) {
        val binding = mBinding
        // The video icons show which options unlock by watching an ad.
        needShowAd = AdUtills.isNeedShowAd(adType)
        if (needShowAd) {
            binding.ivAdvancedVideo.visibility = View.VISIBLE
            binding.ivCustomVideo.visibility = View.VISIBLE
        } else {
            binding.ivAdvancedVideo.visibility = View.GONE
            binding.ivCustomVideo.visibility = View.GONE
        }
        // With no title supplier, the text is set to null.
        binding.tvTitle.text = onTitle?.invoke()
        binding.btBasic.setOnClickListener(::onBasicClick)
        binding.rlAdvanced.setOnClickListener(::onAdvancedClick)
        binding.rlCustom.setOnClickListener(::onCustomClick)
    }

    private val oneDayMillis = 86400 * 1000L

    private fun onBasicClick(v: View) {
        onBasic?.invoke()
        // The callback runs before the sheet closes.
        dismiss()
    }

    private fun onAdvancedClick(v: View) {
        if (needShowAd) {
            activity?.also {
                // On a watched ad the sheet is removed with commitAllowingStateLoss, which does
                // not throw if state was already saved while the ad was showing. On an unwatched
                // ad a toast appears and the sheet stays open for another try.
                AdUtills.loadInterstitialFullAd(it, adType) { isWatched ->
                    if (isWatched) {
                        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                        onAdvanced?.invoke()
                    }else{
                        ToastUtil.shortShow(requireContext(),"请观看完整广告以解锁功能")
                    }
                }
            }
        } else {
            // Without an ad, the order matches basic: callback first, then dismiss.
            onAdvanced?.invoke()
            dismiss()
        }
    }

    private fun onCustomClick(v: View) {
        if (needShowAd) {
            activity?.also {
                AdUtills.loadInterstitialFullAd(it, adType) { isWatched ->
                    if (isWatched) {
                        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                        onCustom?.invoke()
                    }else{
                        // Same flow as advanced, but the unwatched message comes from a string
                        // resource.
                        ToastUtil.shortShow(requireContext(),getString(R.string.tv_please_see_complete_ad_to_unlock_function))
                    }
                }

            }
        } else {
            onCustom?.invoke()
            dismiss()
        }


    }

    companion object {
        /**
         * Callbacks live in plain fields, not arguments, so a recreated fragment has them all null
         * and adType back at 0, and closes itself in onCreate.
         */
        fun newInstance(iGameType: Int, iGetTitle: () -> String, iGeneralData: () -> Unit, iAdvancedData: () -> Unit, iCustomized: () -> Unit): SelectTypeDialogFragment {
            // Fields are assigned before the fragment is attached, so initView sees them.
            return SelectTypeDialogFragment().apply {
                this.adType = iGameType
                this.onTitle = iGetTitle
                this.onBasic = iGeneralData
                this.onAdvanced = iAdvancedData
                this.onCustom = iCustomized
            }
        }
    }

}
