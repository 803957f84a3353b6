/*
 * Shows four game entries (minesweeper, bird, truth and dare), each of which opens
 * SelectTypeDialogFragment with its own index from 1 to 4. Each dialog gets a title supplier and
 * three callbacks: two launch the game with "type" 1 or 2, and the third opens
 * CustomPunishActivity with "GameIndex" set to that same index. On start, the device's unique ID
 * is sent to HomeViewModel, and a successful login result is stored in App and in SPUtils.
 */
package com.pelbemex.loversGame.ui.main.fragment.home

import android.view.View
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.LogUtils
import com.pelbemex.loversGame.R
import com.pelbemex.loversGame.app.App
import com.pelbemex.loversGame.base.fragment.BaseMVVMFragment
import com.pelbemex.loversGame.databinding.FrgGameBinding
import com.pelbemex.loversGame.ui.bird.BirdActivity
import com.pelbemex.loversGame.ui.bomb.BombActivity
import com.pelbemex.loversGame.ui.customPunish.CustomPunishActivity
import com.pelbemex.loversGame.ui.truedare.TrueDareActivity
import com.pelbemex.loversGame.utils.ActivityUtil
import com.pelbemex.loversGame.utils.ToastUtil
import com.google.gson.Gson

/** 游戏首页：四个游戏入口，并按设备标识刷新登录信息 */
class GameFragment : BaseMVVMFragment<FrgGameBinding, HomeViewModel>(R.layout.frg_game) {
    override fun FrgGameBinding.initView() {
        mBinding?.let {
            // Inside each click lambda, `it` is the clicked View, not the binding, so the handlers
            // receive the View.
            it.ivSweep.setOnClickListener { onSweepClick(it) }
            it.ivBird.setOnClickListener { onBirdClick(it) }
            it.ivTrue.setOnClickListener { onTrueWordsClick(it) }
            it.ivAdventure.setOnClickListener { onAdventureClick(it) }
            // INVISIBLE hides ivGame but keeps its space in the layout.
            it.ivGame.visibility = View.INVISIBLE
        }
    }

    override fun initRequestData() {
        showLoading("")
        val uniqueId = DeviceUtils.getUniqueDeviceId()
        LogUtils.d("uniqueId = $uniqueId")
        // loadData runs only when a device ID was returned; the 2 is passed through to
        // HomeViewModel unchanged.
        uniqueId?.let {
            mViewModel.loadData(it, 2)
        }
    }

    override fun initLiveDataObserve() {
        mViewModel.loginLiveData.observe(this) {
            // Only code 1 counts as success; a success with null data changes nothing, and any
            // other code shows msg as a toast.
            if (it.code == 1) {
                it.data?.let { data ->
                    App.loginBean = data
                    // The bean is saved as Gson JSON under "KEY_LOGIN_BEAN", so it can be read
                    // back with the same key.
                    SPUtils.getInstance().put("KEY_LOGIN_BEAN", Gson().toJson(App.loginBean))
                }
            } else {
                ToastUtil.shortShow(requireContext(), it.msg!!)
            }
        }
        hideLoading()
    }

    override fun buildViewModel(): HomeViewModel {
        // Creates the ViewModel directly rather than through a factory.
        return HomeViewModel()
    }

    /**扫雷点击事件 */
    private fun onSweepClick(view: View) {
        // The arguments are the index, the title, the handlers for type 1 and type 2, and the
        // custom-punishment handler.
        SelectTypeDialogFragment.newInstance(
            1,
            { getString(R.string.tv_lover_sweep) },
            { ActivityUtil.goToAc(requireActivity(), BombActivity::class.java, "type", 1) },
            {
                ActivityUtil.goToAc(requireActivity(), BombActivity::class.java, "type", 2)
            },
            {
                ActivityUtil.goToAc(requireActivity(), CustomPunishActivity::class.java, "GameIndex", 1)
            }
        ).show(parentFragmentManager, "SelectTypeDialog")
    }

    /**选鸟点击事件 */
    private fun onBirdClick(view: View) {
        SelectTypeDialogFragment.newInstance(
            2,
            { getString(R.string.tv_lover_bird) },
            { ActivityUtil.goToAc(requireActivity(), BirdActivity::class.java, "type", 1) },
            { ActivityUtil.goToAc(requireActivity(), BirdActivity::class.java, "type", 2) },
            {
                ActivityUtil.goToAc(requireActivity(), CustomPunishActivity::class.java, "GameIndex", 2)
            }
        ).show(parentFragmentManager, "SelectTypeDialog")
    }

    /**真心话点击事件 */
    private fun onTrueWordsClick(view: View) {
        SelectTypeDialogFragment.newInstance(
            3,
            { getString(R.string.tv_true_word) },
            {
                // True and false for "isTrueWords" let one TrueDareActivity serve both the truth
                // game and the dare game.
                ActivityUtil.goToAc(requireActivity(), TrueDareActivity::class.java, "type", 1, "isTrueWords", true)
            },
            {
                ActivityUtil.goToAc(requireActivity(), TrueDareActivity::class.java, "type", 2, "isTrueWords", true)
            },
            {
                ActivityUtil.goToAc(requireActivity(), CustomPunishActivity::class.java, "GameIndex", 3)
            }
        ).show(parentFragmentManager, "SelectTypeDialog")
    }

    /**大冒险点击事件 */
    private fun onAdventureClick(view: View) {
        SelectTypeDialogFragment.newInstance(
            4,
            { getString(R.string.tv_big_dare) },
            {
                // False selects dare mode in TrueDareActivity; "type" 1 and 2 mirror the truth
                // entry.
                ActivityUtil.goToAc(requireActivity(), TrueDareActivity::class.java, "type", 1, "isTrueWords", false)
            },
            {
                ActivityUtil.goToAc(requireActivity(), TrueDareActivity::class.java, "type", 2, "isTrueWords", false)
            },
            {
                ActivityUtil.goToAc(requireActivity(), CustomPunishActivity::class.java, "GameIndex", 4)
            }
        ).show(parentFragmentManager, "SelectTypeDialog")
    }
}
