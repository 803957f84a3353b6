/*
 * Shows one task card at a time for either the interest or the daily card type, drawn from a task
 * list and flipped between cover and content on tap. initView reads the intent extras that fix
 * taskType, displayMode and adPosition, and it wires the click handlers; initLiveDataObserve and
 * initRequestData both branch on those fields. In mode 1 the list comes from
 * TaskCardViewModel.tasksLiveData; in mode 3 it is copied from the app-wide custom task lists.
 * Each draw in pickNextTask saves its progress to DataStoreUtils at once, so a new screen resumes
 * it. The edit button can require a watched interstitial before it opens CustomPunishActivity.
 */
package com.pelbemex.loversGame.ui.taskCard

import android.app.Dialog
import android.media.MediaPlayer
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.pelbemex.loversGame.R
import com.pelbemex.loversGame.app.App
import com.pelbemex.loversGame.app.AppViewModel
import com.pelbemex.loversGame.base.activity.BaseMVVMActivity
import com.pelbemex.loversGame.bean.TaskBean
import com.pelbemex.loversGame.databinding.ActivityTaskCardBinding
import com.pelbemex.loversGame.dialog.DialogFactory
import com.pelbemex.loversGame.ui.customPunish.CustomPunishActivity
import com.pelbemex.loversGame.utils.ActivityUtil
import com.pelbemex.loversGame.utils.AdUtills
import com.pelbemex.loversGame.utils.AppUtils
import com.pelbemex.loversGame.utils.SystemUtil
import com.pelbemex.loversGame.utils.ToastUtil
import com.pelbemex.loversGame.utils.storage.DataStoreUtils
import ext.onClick

class TaskCardActivity:BaseMVVMActivity<ActivityTaskCardBinding, TaskCardViewModel>() {


    lateinit var  appViewModel: AppViewModel

    private var needShowAd = false

    private var adDialog:Dialog?=null

    private var mediaPlayer: MediaPlayer? = null

    private var taskType = 1//1：兴趣卡，2：日常卡

    /**
     * 1 draws randomly without repeats and shows the task title; 3 draws in list order and shows
     * the content; any other value draws nothing.
     */
    private var displayMode = 1

    private var isInterestCard = true

    /**
     * Class ids passed to loadTasks for the interest and daily types respectively.
     */
    private var interestClassId = "36"
    private var dailyClassId = "35"

    /**
     * Empty until a load or copy fills it; while empty every draw returns null and the card shows
     * an empty string.
     */
    private var tasks= mutableListOf<TaskBean>()

    /**
     * Read once when the activity is created and saved after every draw; mode 3 resumes its
     * sequential position from these values.
     */
    private var interestTaskIndex = DataStoreUtils.getData("usedTaskIndexInterestCard", 0)
    private var dailyTaskIndex = DataStoreUtils.getData("usedTaskIndexDailyCard", 0)

    /**
     * Mode 1 draw history per card type, saved after each draw; random draws skip these positions
     * until all have been used.
     */
    private var usedInterestIndices = (DataStoreUtils.getData("usedIndicesInterestCard", arrayListOf<Int>()) as List<Int>).toMutableList()
    private var usedDailyIndices = (DataStoreUtils.getData("usedIndicesDailyCard", arrayListOf<Int>()) as List<Int>).toMutableList()

    /**
     * Identifies this screen to AdUtills; initView sets 6 for interest and 7 for daily.
     */
    private var adPosition = 6
    override fun ActivityTaskCardBinding.initView() {

        appViewModel = App.application.appViewModel
        SystemUtil.setStatusBarLightMode(this@TaskCardActivity)
        taskType = intent.getIntExtra("TaskType", 1)
        displayMode = intent.getIntExtra("type",1)

        isInterestCard = intent.getBooleanExtra("isInterestCard",true)
        // When isInterestCard is supplied, it overrides the TaskType extra read above.
        if (intent.hasExtra("isInterestCard")) {
            taskType = if(isInterestCard) 1 else 2
        }

        when(taskType){
            1->adPosition = 6
            2->adPosition = 7
        }

        setTitleHeight(vStatusBar, SystemUtil.getStatusBarHeight(this@TaskCardActivity))
        when(taskType){
            1->{
                tvTitle.setText(getString(R.string.tv_card_interest))
                ivBgCover.setImageResource(R.mipmap.bg_interest_card)
            }
            2->{
                tvTitle.setText(getString(R.string.tv_card_daily))
                ivBgCover.setImageResource(R.mipmap.bg_daily_card)
            }
        }
        ivBack.setOnClickListener { onBackClick(it) }
        ivShare.onClick { AppUtils.shareApp(this@TaskCardActivity) }
        ivEdit.onClick {
            if (needShowAd){
                showAdDialog()
            }else{
                goToPunish()
            }
        }

        // A draw happens on flip only if the text is empty, so flipping back and forth keeps the
        // same task.
        ivBgCover.onClick {

            playFlipSound()
            ivBgCover.visibility = View.GONE
            ivBgContent.visibility = View.VISIBLE
            btNextOne.visibility = View.VISIBLE
            tvTask.visibility = View.VISIBLE
            if (mBinding?.tvTask?.text.isNullOrEmpty()) {
                updateTaskText()
            }
        }

        ivBgContent.onClick {
            playFlipSound()
            ivBgCover.visibility = View.VISIBLE
            ivBgContent.visibility = View.GONE
            tvTask.visibility = View.GONE
            btNextOne.visibility = View.GONE
        }
        btNextOne.setOnClickListener { onNextClick(this, it) }


        // Built once here and only shown by showAdDialog; confirming plays an interstitial and
        // opens the custom punish screen only if the ad reports completion.
        adDialog  = DialogFactory.createNeedShowAdTipDialog(this@TaskCardActivity)
        adDialog?.findViewById<AppCompatTextView>(R.id.tv_tip)?.setText(R.string.tv_ad_tip_custom_task_card)
        adDialog?.findViewById<AppCompatTextView>(R.id.tv_confirm)?.onClick {

            adDialog?.dismiss()
            AdUtills.loadInterstitialFullAd(this@TaskCardActivity,adPosition) {
                if(it){
                    ToastUtil.shortShow(this@TaskCardActivity,getString(R.string.tv_unlock_success_vip_function))
                    goToPunish()
                }else{
                    ToastUtil.shortShow(this@TaskCardActivity,getString(R.string.tv_please_see_complete_ad_to_unlock_function))
                }
            }

        }
    }

    /**
     * Picks by taskType, then displayMode, and persists progress before returning, so the draw
     * counts even if the text is never seen.
     */
    private fun pickNextTask(): TaskBean? {
        return when(taskType) {
            1 -> {
                when(displayMode) {
                    1 -> {
                        if(tasks.isNotEmpty()) {
                            // Once every index has been drawn, the history is reset. With 5 tasks,
                            // the sixth draw starts a fresh cycle; so does a history longer than a
                            // list that has since shrunk.
                            if(usedInterestIndices.size >= tasks.size) {
                                usedInterestIndices.clear()
                                DataStoreUtils.putData("usedIndicesInterestCard", usedInterestIndices)
                            }
                            // Never empty here: the history holds distinct positions, so it can
                            // cover every position of 0 until size only once its size reaches
                            // tasks.size, and the reset above clears it then.
                            val available = (0 until tasks.size).filter { it !in usedInterestIndices }
                            val next = available.random()
                            usedInterestIndices.add(next)
                            DataStoreUtils.putData("usedIndicesInterestCard",  usedInterestIndices)
                            tasks[next]
                        } else null
                    }
                    // The index counts tasks already shown. With 3 tasks and index 2, it becomes 3
                    // and tasks[2] is returned; on the next call 3 is not below 3, so the index
                    // becomes 1 and tasks[0] is returned.
                    3 -> {
                        if (tasks.isNotEmpty()) {
                            if (interestTaskIndex < tasks.size) {
                                interestTaskIndex++
                                DataStoreUtils.putData("usedTaskIndexInterestCard", interestTaskIndex)
                                tasks[interestTaskIndex - 1]
                            } else {
                                interestTaskIndex = 0
                                interestTaskIndex++
                                DataStoreUtils.putData("usedTaskIndexInterestCard", interestTaskIndex)
                                tasks[0]
                            }
                        } else null
                    }
                    else -> null
                }
            }
            // Same rules as the interest branch, using the daily history, the daily index and
            // their own storage keys.
            2 -> {
                when(displayMode) {
                    1 -> {
                        if(tasks.isNotEmpty()) {
                            if(usedDailyIndices.size >= tasks.size) {
                                usedDailyIndices.clear()
                                DataStoreUtils.putData("usedIndicesDailyCard", usedDailyIndices)
                            }
                            val available = (0 until tasks.size).filter { it !in usedDailyIndices }
                            val next = available.random()
                            usedDailyIndices.add(next)
                            DataStoreUtils.putData("usedIndicesDailyCard", usedDailyIndices)
                            tasks[next]
                        } else null
                    }
                    3 -> {
                        if (tasks.isNotEmpty()) {
                            if (dailyTaskIndex < tasks.size) {
                                dailyTaskIndex++
                                DataStoreUtils.putData("usedTaskIndexDailyCard", dailyTaskIndex)
                                tasks[dailyTaskIndex - 1]
                            } else {
                                dailyTaskIndex = 0
                                dailyTaskIndex++
                                DataStoreUtils.putData("usedTaskIndexDailyCard", dailyTaskIndex)
                                tasks[0]
                            }
                        } else null
                    }
                    else -> null
                }
            }
            else -> null
        }
    }

    fun onBackClick(it: View) {
        finish()
    }

    /**
     * Turns the card face down and draws the next task at once, so the following cover tap shows
     * it without drawing again.
     */
    fun onNextClick(binding: ActivityTaskCardBinding, it: View) {
        binding.ivBgCover.visibility = View.VISIBLE
        binding.ivBgContent.visibility = View.GONE
        binding.tvTask.visibility = View.GONE
        binding.btNextOne.visibility = View.GONE
        updateTaskText()
    }

    /**
     * Releases the previous player before creating a new one, so only one player is held;
     * onDestroy releases the last one.
     */
    private fun playFlipSound() {
        mediaPlayer?.release()
        mediaPlayer = null
        mediaPlayer = MediaPlayer.create(this, R.raw.noboom)

        mediaPlayer?.start()
    }

    /**
     * Closes this screen and opens the custom punish screen with GameIndex 6 for interest or 7 for
     * daily, the same numbers as adPosition.
     */
    fun goToPunish(){
        when(taskType){
           1->{
               finish()
               ActivityUtil.goToAc(this,CustomPunishActivity::class.java,"GameIndex",6)
           }

            2->{
                finish()
                ActivityUtil.goToAc(this,CustomPunishActivity::class.java,"GameIndex",7)
            }
        }
    }

    /**
     * A null task becomes an empty string; for a displayMode other than 1 or 3 the drawn task is
     * discarded and the text is left unchanged.
     */
    fun updateTaskText(){

        val task = pickNextTask()
        when (displayMode) {
            1->mBinding?.tvTask?.text = AppUtils.removeInvalidStr(task?.title ?: "")

            3->mBinding?.tvTask?.text = AppUtils.removeInvalidStr(task?.content ?: "")

        }
    }

    fun showAdDialog() {
        adDialog?.setCancelable(false)
        adDialog?.show()
    }

    /**
     * In mode 1, code 1 replaces the list with the response data; any other code shows msg and
     * keeps the old list. Loading is hidden either way. Mode 3 shows ivVip and takes one copy of
     * the current custom list, so later changes to that list are not seen here.
     */
    override fun initLiveDataObserve() {

        when(taskType){
            1->{
                when(displayMode){
                    1->{
                        mViewModel.tasksLiveData.observe(this) {
                        if (it.code == 1) { // 检查API响应状态
                            tasks.clear() // 清空现有数据
                            it.data?.let { tasks.addAll(it) } // 添加新数据
                        } else {
                            ToastUtil.shortShow(this, it.msg)
                        }
                        hideLoading()
                    }
                    }

                    3->{
                        mBinding?.ivVip?.visibility = View.VISIBLE
                        tasks = appViewModel.interestCardCustomTasks.value?.toMutableList() ?: mutableListOf()
                        hideLoading()
                    }
                }
            }
            2->{
                when(displayMode){
                    1->{
                        mViewModel.tasksLiveData.observe(this) {
                            if (it.code == 1) { // 检查API响应状态
                                tasks.clear() // 清空现有数据
                                it.data?.let { tasks.addAll(it) } // 添加新数据
                            } else {
                                ToastUtil.shortShow(this, it.msg)
                            }

                            hideLoading()

                        }

                    }

                    3->{
                        mBinding?.ivVip?.visibility = View.VISIBLE
                        tasks = appViewModel.dailyCardCustomTasks.value?.toMutableList() ?: mutableListOf()
                        hideLoading()
                    }

                }
            }

        }
    }

    /**
     * Requests the list for this card type's class id; the response arrives through
     * mViewModel.tasksLiveData.
     */
    override fun initRequestData() {
        when(taskType){
            1->{
              mViewModel.loadTasks(interestClassId)
            }

            2->{
                mViewModel.loadTasks(dailyClassId)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Rechecked on every resume, so the edit button acts on the ad state at the time the screen
     * returns.
     */
    override fun onResume() {
        super.onResume()
        needShowAd = AdUtills.isNeedShowAd(adPosition)
    }

    override fun buildViewModel(): TaskCardViewModel {
        return TaskCardViewModel()
    }

}
