/*
 * Offers two task entries that open TaskCardActivity with TaskType 1 or 2. It also logs in with
 * the device id and type 2 through HomeViewModel. A successful login is kept in App.loginBean and
 * saved as JSON in SharedPreferences. Any other response shows the server message, and loading is
 * hidden in both cases.
 */
package com.pelbemex.loversGame.ui.main.fragment.home

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.pelbemex.loversGame.R
import com.pelbemex.loversGame.app.App
import com.pelbemex.loversGame.base.fragment.BaseMVVMFragment
import com.pelbemex.loversGame.databinding.FrgTaskBinding
import com.pelbemex.loversGame.ui.taskCard.TaskCardActivity
import com.pelbemex.loversGame.utils.ActivityUtil
import com.pelbemex.loversGame.utils.ToastUtil
import com.google.gson.Gson

class TaskFragment : BaseMVVMFragment<FrgTaskBinding, HomeViewModel>(R.layout.frg_task) {
    override fun buildViewModel() = HomeViewModel()

    override fun FrgTaskBinding.initView() {
        mBinding?.apply {
            ivInterestGo.setOnClickListener {
                // TaskType 1 goes with the interest entry and 2 with the daily entry.
                ActivityUtil.goToAc(requireActivity(), TaskCardActivity::class.java, "TaskType", 1)
            }
            ivDailyGo.setOnClickListener {
                ActivityUtil.goToAc(requireActivity(), TaskCardActivity::class.java, "TaskType", 2)
            }
        }

    }

    override fun initRequestData() {
        // The loading indicator shown here is hidden only by the loginLiveData observer.
        showLoading("")
        val uniqueId = DeviceUtils.getUniqueDeviceId()
        LogUtils.e("uniqueId = $uniqueId")
        uniqueId?.let {
            mViewModel.loadData(uniqueId, 2)
        }
    }

    override fun initLiveDataObserve() {
        mViewModel.loginLiveData.observe(this) {
            when (it.code) {
                // Code 1 means success; a null data leaves the previous App.loginBean unchanged.
                1 -> {
                    if (it.data != null) {
                        App.loginBean = it.data
                        // The bean is stored as JSON under KEY_LOGIN_BEAN so it can be restored
                        // later from SPUtils.
                        SPUtils.getInstance().put("KEY_LOGIN_BEAN", Gson().toJson(App.loginBean))
                    }
                }
                else -> ToastUtil.shortShow(requireContext(), it.msg!!)
            }
            // Runs after either branch, so loading ends on both success and failure.
            hideLoading()
        }
    }
}
