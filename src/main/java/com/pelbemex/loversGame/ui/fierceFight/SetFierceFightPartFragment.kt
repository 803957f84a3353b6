/*
 * Shows the body parts as a four-column grid and lets the user toggle them while keeping at least
 * three selected. Parts arrive through `appViewModel.allParts` into `beans` and then the adapter.
 * Taps change those same beans in place and refresh a single cell, and confirm calls
 * `syncSelectedDataPart` before closing the activity. While `AdUtills.isNeedShowAd(5)` is true,
 * taps open an ad tip dialog instead, and its confirm button loads an interstitial ad and shows a
 * toast for the result.
 */
package com.pelbemex.loversGame.ui.fierceFight

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.pelbemex.loversGame.R
import com.pelbemex.loversGame.app.App
import com.pelbemex.loversGame.app.AppViewModel
import com.pelbemex.loversGame.base.fragment.BaseMVVMFragment
import com.pelbemex.loversGame.bean.FierceFightBean
import com.pelbemex.loversGame.databinding.FrgSetFierceFightPartBinding
import com.pelbemex.loversGame.dialog.DialogFactory
import com.pelbemex.loversGame.utils.AdUtills
import com.pelbemex.loversGame.utils.ToastUtil
import com.pelbemex.loversGame.widget.GridSpacingDecoration
import ext.setOnClick

class SetFierceFightPartFragment :
    BaseMVVMFragment<FrgSetFierceFightPartBinding, SetFierceFightChildViewModel>(R.layout.frg_set_fierce_fight_part){


    /**
     * `addAll` copies references, so changing `isSelect` here changes the objects delivered by
     * `allParts`.
     */
    private var beans = mutableListOf<FierceFightBean>()
    private lateinit var mAdapter: SetFierceFightPartAdapter
    private lateinit var emptyView: View      //adapter 数据为空 显示
    /**
     * This is assigned in `initLiveDataObserve`, not in `initView`, and `onConfirmClick` depends
     * on it being set.
     */
    lateinit var appViewModel: AppViewModel

    override fun buildViewModel(): SetFierceFightChildViewModel {
        return SetFierceFightChildViewModel()
    }

    override fun FrgSetFierceFightPartBinding.initView() {
        val binding = this
        val viewBinding = mBinding
        if (viewBinding != null) {
            //初始化适配器
            mAdapter = SetFierceFightPartAdapter()
            binding.rv?.apply {
                addItemDecoration(
                    GridSpacingDecoration(
                        resources.getDimensionPixelSize(R.dimen.dp_8),
                        resources.getDimensionPixelSize(R.dimen.dp_8)
                    )
                )
            }
            // The listener receives the adapter, the clicked view and the position, and passes
            // them on to `onItemClick`.
            mAdapter.setOnItemClickListener { adapter, view, position ->
                onItemClick(adapter, view, position)
            }
            emptyView =  viewBinding.root.findViewById(R.id.view_empty)
            //配置适配器
            val gridLayoutManager = GridLayoutManager(requireContext(), 4)
            binding.rv?.layoutManager = gridLayoutManager
            binding.rv?.adapter = mAdapter
            binding.btnConfirm.setOnClickListener {
               onConfirmClick(it)
            }
        }
        // The dialog is built once for each view creation and then reused, and `showAdDialog` only
        // shows it.
        dialog = DialogFactory.createNeedShowAdTipDialog(requireActivity())

        dialog?.findViewById<AppCompatImageView?>(R.id.iv_close)?.setOnClick {
            dialog?.dismiss()
        }
        dialog?.findViewById<AppCompatTextView?>(R.id.tv_confirm)?.setOnClick {
            dialog?.dismiss()
            // The callback's boolean chooses the toast: the unlock-success message, or the message
            // asking the user to watch the whole ad.
            AdUtills.loadInterstitialFullAd(requireActivity(), 5) {
                if (it) {
                    ToastUtil.shortShow(
                        requireContext(),
                        getString(R.string.tv_unlock_success_vip_function)
                    )
                } else {
                    ToastUtil.shortShow(
                        requireContext(),
                        getString(R.string.tv_please_see_complete_ad_to_unlock_function)
                    )
                }
            }
        }
    }

    /**
     * 需要看广告时弹出提示，否则切换该部位的选中状态
     * @param adapter
     * @param view
     * @param position
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if(AdUtills.isNeedShowAd(5)){
            showAdDialog()
        }else{
            // The count is taken before any change. With 4 selected, tapping a selected cell gives
            // 4 > 3, so it is deselected and 3 remain. Tapping another selected cell then only
            // shows the tip. Selecting has no upper limit.
            val selectedCount = beans.count { it.isSelect }
            if (beans[position].isSelect) {
                // 如果已选中，判断是否可以取消选中
                if (selectedCount > 3) {
                    beans[position].isSelect = false
                    adapter.notifyItemChanged(position)
                } else {
                    ToastUtils.showShort(getString(R.string.tv_tip_custom_fierce_fight))
                }
            } else {
                // 如果未选中，直接选中
                beans[position].isSelect = true
                adapter.notifyItemChanged(position)
            }
        }
    }

    private fun onConfirmClick(view: View) {
        // `finish` closes the whole activity, not only this page.
        appViewModel.syncSelectedDataPart()
        activity?.finish()
    }

    override fun initLiveDataObserve() {
        appViewModel = App.application.appViewModel
        appViewModel.allParts.observe(viewLifecycleOwner) {
            // A null value is ignored, so the grid keeps what it already shows.
            if (it != null) {
                // The list contents are replaced in place, and `notifyDataSetChanged` then redraws
                // every cell.
                beans.clear()
                beans.addAll(it)
                mAdapter.submitList(beans)
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun initRequestData() {

    }

    companion object {
        @JvmStatic
        fun newInstance() = SetFierceFightPartFragment().apply {
            // `newInstance` attaches an empty Bundle as the fragment's arguments.
            arguments = Bundle().apply {
            }
        }
    }
    /**
     * This stays null until `initView` builds it, and every use goes through `?.`, so calling show
     * or dismiss before then does nothing.
     */
    private var dialog: Dialog? = null

    override fun onDestroyView() {
        // The ad tip dialog sits on the activity's window, so it closes with this view.
        dialog?.dismiss()
        super.onDestroyView()
    }

    private fun showAdDialog() {
        dialog?.apply {
            // The back key and taps outside the dialog do not close it; only the close or confirm
            // buttons dismiss it.
            setCancelable(false)
            show()
        }

    }
}
