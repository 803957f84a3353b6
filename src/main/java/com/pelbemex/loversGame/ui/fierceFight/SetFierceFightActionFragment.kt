/*
 * Shows the app-wide AppViewModel's actions in a four-column grid where the user can select, add
 * and rename them before confirming. initLiveDataObserve copies allActions into the local actions
 * list that the adapter displays. Taps change isSelect on those beans in place. The add and edit
 * dialogs send text to AppViewModel and respond to its SUCCESS, DUPLICATE or ERROR result. Most
 * taps first check AdUtills.isNeedShowAd(5) and show the ad prompt instead when it returns true.
 */
package com.pelbemex.loversGame.ui.fierceFight

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.pelbemex.loversGame.R
import com.pelbemex.loversGame.app.App
import com.pelbemex.loversGame.app.AppViewModel
import com.pelbemex.loversGame.base.fragment.BaseMVVMFragment
import com.pelbemex.loversGame.bean.FierceFightBean
import com.pelbemex.loversGame.databinding.FrgSetFierceFightActionBinding
import com.pelbemex.loversGame.dialog.DialogFactory
import com.pelbemex.loversGame.utils.AdUtills
import com.pelbemex.loversGame.utils.ToastUtil
import com.pelbemex.loversGame.widget.GridSpacingDecoration
import ext.onClick

class SetFierceFightActionFragment :
    BaseMVVMFragment<FrgSetFierceFightActionBinding, SetFierceFightChildViewModel>(
        R.layout.frg_set_fierce_fight_action
    ) {

    /**
     * Mirrors the latest allActions value. Adapter positions index straight into it, so it must
     * stay in the same order as the list given to the adapter.
     */
    private val actions = mutableListOf<FierceFightBean>()
    private lateinit var adapter: SetFierceFightActionAdapter
    private lateinit var emptyView: View

    private lateinit var appViewModel: AppViewModel

    private var addDialog: Dialog? = null

    override fun initRequestData() {

    }

    override fun FrgSetFierceFightActionBinding.initView() {
        mBinding?.let { currentBinding ->
            adapter = SetFierceFightActionAdapter()

            rv.addItemDecoration(
                GridSpacingDecoration(
                    resources.getDimensionPixelSize(R.dimen.dp_8),
                    resources.getDimensionPixelSize(R.dimen.dp_8)
                )
            )
            adapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
            adapter.setOnItemLongClickListener { adapter, view, position ->
                onItemLongClick(
                    adapter,
                    view,
                    position
                )
            }
            emptyView = currentBinding.root.findViewById(R.id.view_empty)

            var manager = GridLayoutManager(requireContext(), 4)
            rv?.layoutManager = manager
            rv?.adapter = adapter
            btnNew.setOnClickListener {
                onNewClick(it)
            }
            btnConfirm.setOnClickListener {
                onConfirmClick(it)
            }
        }

        // The confirm handler reads appViewModel only when clicked, so initLiveDataObserve must
        // have assigned it by then, or the lateinit read throws. Empty input shows a prompt and
        // never reaches the view model. On SUCCESS the dialog closes; on DUPLICATE or ERROR it
        // stays open with the text kept.
        addDialog = DialogFactory.createCustomActionDialog(requireActivity())
        addDialog?.findViewById<AppCompatTextView>(R.id.tv_confirm)?.apply {
            onClick {
                val content = addDialog?.findViewById<AppCompatEditText>(R.id.et_content)?.text.toString()
                if (content.isNotEmpty()) {
                    val result = appViewModel.addCustomAction(content)
                    when (result) {
                        AppViewModel.AddActionResult.SUCCESS -> {
                            ToastUtils.showShort("添加成功")
                            addDialog?.dismiss()
                        }
                        AppViewModel.AddActionResult.DUPLICATE -> {
                            ToastUtils.showShort("动作已存在")
                        }
                        AppViewModel.AddActionResult.ERROR -> {
                            ToastUtils.showShort("添加失败")
                        }
                    }
                } else {
                    ToastUtils.showShort("请输入动作名称")
                }
            }
        }

        // Confirming the ad prompt dismisses it first and then loads an interstitial. The
        // callback's boolean chooses between the unlock-success toast and the watch-the-whole-ad
        // toast.
        adDialog = DialogFactory.createNeedShowAdTipDialog(requireActivity())
        adDialog?.findViewById<AppCompatTextView>(R.id.tv_confirm)?.run {
            onClick {
                adDialog?.dismiss()
                AdUtills.loadInterstitialFullAd(requireActivity(), 5) {
                    if (it) {
                        ToastUtil.shortShow(requireContext(), getString(R.string.tv_unlock_success_vip_function))
                    } else {
                        ToastUtil.shortShow(requireContext(), getString(R.string.tv_please_see_complete_ad_to_unlock_function))
                    }
                }
            }
        }
    }
    /**
     * Holds the ad prompt dialog that showAdDialog shows.
     */
    private var adDialog: Dialog? = null
    /**
     * The add dialog is made non-cancelable each time it is shown, so back presses and outside
     * taps don't close it.
     */
    fun showAddDialog() {
        addDialog?.run {
            setCancelable(false)
            show()
        }
    }

    companion object {
        fun newInstance(): SetFierceFightActionFragment {
            return SetFierceFightActionFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Deselecting is allowed only while more than three actions are selected. With 4 selected,
     * tapping a selected one drops the count to 3. Tapping another selected one then shows the tip
     * instead. Selecting has no upper limit here.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (AdUtills.isNeedShowAd(5)) {
            showAdDialog()
            return
        }
        val selectCount = actions.count { it.isSelect }
        if (actions[position].isSelect) {
            // 只有当选中数量大于3时才能取消选中
            if (selectCount > 3) {
                actions[position].isSelect = false
                adapter.notifyItemChanged(position)
            } else {
                ToastUtils.showShort(getString(R.string.tv_tip_custom_fierce_fight))
            }
        } else {
            // 未选中时可以直接选中
            actions[position].isSelect = true
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * Only items at position 9 and above open the edit dialog. Returning true marks the long press
     * as handled.
     */
    private fun onItemLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ): Boolean {
        if (AdUtills.isNeedShowAd(5)) {
            showAdDialog()
        }
        if (position >= 9)
            showEditDialog(actions[position],position)
        return true
    }

    private fun onNewClick(view: View) {
        // The 20-item cap is checked before the ad check, so a full list shows the limit toast
        // even when an ad would be due.
        if (actions.size >= 20) {
            ToastUtils.showShort("最多只能添加到20个动作,可长按编辑自定义数据")
            return
        }
        if (AdUtills.isNeedShowAd(5)) {
            showAdDialog()
            return
        }
        showAddDialog()
    }

    private fun onConfirmClick(view: View) {
        // The selection is synced into AppViewModel before the activity finishes and takes this
        // fragment with it.
        appViewModel.syncSelectedDataAction()
        activity?.finish()
    }

    override fun initLiveDataObserve() {
        appViewModel = App.application.appViewModel
        // Each non-null emission replaces the whole local list and redraws every cell, so the
        // selection shown comes from the beans AppViewModel emitted. A null emission keeps the
        // current list.
        appViewModel.allActions.observe(viewLifecycleOwner) {
            if (it != null){
                actions.clear()
                actions.addAll(it)
                adapter.submitList(actions)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Builds a new dialog for each edit, prefilled with the action's title. If the text is
     * unchanged, the dialog closes without calling the view model. On SUCCESS the local bean's
     * title is updated and only that cell is redrawn; on DUPLICATE or ERROR the dialog stays open.
     * position is passed unchanged to editCustomAction, so it must match AppViewModel's index for
     * the same item.
     */
    fun showEditDialog(action: FierceFightBean,position:Int) {
        DialogFactory.createCustomActionDialog(requireActivity())
            .apply dialog@{
                this.findViewById<AppCompatTextView>(R.id.tv_title)?.run {
                    text = "修改自定义动作"
                }
                this.findViewById<AppCompatEditText>(R.id.et_content).setText(action.title)
                this.findViewById<AppCompatTextView>(R.id.tv_confirm)?.apply {
                    onClick {
                        // this@dialog selects the dialog built above rather than the confirm text
                        // view, which plain this refers to inside the inner apply.
                        val content = this@dialog.findViewById<AppCompatEditText>(R.id.et_content)?.text.toString()
                        if (content.isNotEmpty()) {
                            if (content != action.title){
                                when (appViewModel.editCustomAction(position,content)) {
                                    AppViewModel.AddActionResult.SUCCESS -> {
                                        action.title = content
                                        adapter.notifyItemChanged(position)
                                        ToastUtils.showShort("修改成功")
                                        dismiss()
                                    }

                                    AppViewModel.AddActionResult.DUPLICATE -> {
                                        ToastUtils.showShort("动作已存在")
                                    }

                                    AppViewModel.AddActionResult.ERROR -> {
                                        ToastUtils.showShort("添加失败")
                                    }
                                }
                            }else{
                                ToastUtils.showShort("未修改")
                                dismiss()
                            }

                        } else {
                            ToastUtils.showShort("请输入动作名称")
                        }
                    }
                }
            }
            .apply {
                setCancelable(false)
                show()
            }
    }

    /**
     * Shown in place of the tapped action's normal handling whenever an ad is due. The ad itself
     * is started by the confirm handler set in initView.
     */
    private fun showAdDialog() {
        adDialog?.run {
            setCancelable(false)
            show()
        }
    }

    override fun buildViewModel(): SetFierceFightChildViewModel {
        return SetFierceFightChildViewModel()
    }


}
