/*
 * Lets the user edit a list of custom task entries for the game picked by the "GameIndex" extra,
 * then saves them to the app-wide view model and opens that game with type 3. initView sets up the
 * buttons, the list and the touch handling that hides the keyboard, and it creates the adapter.
 * initLiveDataObserve needs that adapter, so initView must run first; it then loads the stored
 * entries for the chosen game, seeds three if there are none, and observes the screen's own view
 * model. The tasks field is read by the adapter and by every click handler. Each resume requests
 * tasks using the numeric taskType.
 */
package com.pelbemex.loversGame.ui.customPunish

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.LogUtils
import com.pelbemex.loversGame.R
import com.pelbemex.loversGame.app.App
import com.pelbemex.loversGame.app.AppViewModel
import com.pelbemex.loversGame.base.activity.BaseMVVMActivity
import com.pelbemex.loversGame.bean.TaskBean
import com.pelbemex.loversGame.databinding.ActivityCustomPunishBinding
import com.pelbemex.loversGame.ui.adapter.CustomPunishAdapter
import com.pelbemex.loversGame.ui.bird.BirdActivity
import com.pelbemex.loversGame.ui.bomb.BombActivity
import com.pelbemex.loversGame.ui.taskCard.TaskCardActivity
import com.pelbemex.loversGame.ui.truedare.TrueDareActivity
import com.pelbemex.loversGame.utils.ActivityUtil
import com.pelbemex.loversGame.utils.SystemUtil
import com.pelbemex.loversGame.utils.ToastUtil
import com.pelbemex.loversGame.widget.ItemSpacingDecoration

class CustomPunishActivity : BaseMVVMActivity<ActivityCustomPunishBinding, CustomPunishModel>() {
    /**
     * Read from the "GameIndex" extra with 1 as the default; 1 to 4 and 6 to 7 each pick a
     * different storage key and target screen.
     */
    private var gameIndex = 0
    /**
     * Request code sent to loadTasks; only game indexes 1 to 4 set it, so any other index leaves
     * it at 0.
     */
    private var taskType = 0
    /**
     * Replaced by a copy in initLiveDataObserve, so handlers must read this field at call time
     * rather than keep a reference.
     */
    private var tasks = mutableListOf<TaskBean>()
    private lateinit var adapter: CustomPunishAdapter
    private lateinit var appViewModel: AppViewModel
    /**
     * Row chosen for deletion, kept so the punishTasks observer can remove the same row.
     */
    private var selectedPosition = 0
    /**
     * Hides the keyboard when a touch lands outside the focused EditText, and is shared by the
     * root view and the RecyclerView.
     */
    private var touchListener : View.OnTouchListener? = null

    override fun ActivityCustomPunishBinding.initView() {
        SystemUtil.setStatusBarLightMode(this@CustomPunishActivity)
        // Maps the game to a request code and title, e.g. index 3 gives taskType 25 and the
        // true-words title.
        gameIndex = intent.getIntExtra("GameIndex", 1)
        when (gameIndex) {
            1 -> {
                taskType = 21
                mBinding?.tvTitle?.text = getString(R.string.tv_custom_punish)
            }
            2 -> {
                taskType = 23
                mBinding?.tvTitle?.text = getString(R.string.tv_custom_punish)
            }
            3 -> {
                taskType = 25
                mBinding?.tvTitle?.text = getString(R.string.tv_custom_true_words)
            }
            4-> {
                taskType = 27
                mBinding?.tvTitle?.text = getString(R.string.tv_custom_crazy_dare)
            }
        }

        if (mBinding != null) {
            LogUtils.d("statusBar height = ${SystemUtil.getStatusBarHeight(this@CustomPunishActivity)}")
            setTitleHeight(statusBar, SystemUtil.getStatusBarHeight(this@CustomPunishActivity))
            ivBack.setOnClickListener {
                finish()
            }

            // Allows at most 20 entries: at 20 it shows a toast and adds nothing, otherwise it
            // appends a blank entry, scrolls to it and updates the counter, e.g. 4 becomes "5/20".
            rlAdd.setOnClickListener {
                if (tasks.size >= 20){
                    ToastUtil.shortShow(this@CustomPunishActivity,"最多只能添加20条")
                    return@setOnClickListener
                }
                tasks.add(TaskBean("",""))
                adapter.notifyItemInserted(tasks.size-1)
                rv.scrollToPosition(tasks.size-1)
                tvNum.text = "${tasks.size}/20"
            }

            // Saves only when every entry has content and no two are the same, then stores the
            // list under the game's key and opens the matching screen.
            btnConfirm.setOnClickListener {
                // One-based, so the toast names the entry as the user counts it, e.g. the second
                // blank entry gives 2.
                var position = 0
                tasks.forEach {
                    position += 1
                    if (TextUtils.isEmpty(it.content)){
                        ToastUtil.longShow(
                            this@CustomPunishActivity,
                            "请完善第${position}条惩罚内容！"
                        )
                        return@setOnClickListener
                    }
                }
                // Duplicates are found by comparing sizes: contents a, b, a give 3 before distinct
                // and 2 after, so saving stops.
                val checkRepeat = tasks.map { it.content }
                val filterList = checkRepeat.distinct()
                if (checkRepeat.size != filterList.size){
                    ToastUtil.longShow(this@CustomPunishActivity,"存在重复的惩罚内容，请进行修改！")
                    return@setOnClickListener
                }
                when(gameIndex){
                    1->{
                        appViewModel.updateCustomTasks("bomb",tasks)
                        ActivityUtil.goToAc(this@CustomPunishActivity, BombActivity::class.java,"type",3)
                    }
                    2->{
                        appViewModel.updateCustomTasks("bird",tasks)
                        ActivityUtil.goToAc(this@CustomPunishActivity, BirdActivity::class.java,"type",3)
                    }
                    3->{
                        appViewModel.updateCustomTasks("trueWords",tasks)
                        ActivityUtil.goToAc(this@CustomPunishActivity, TrueDareActivity::class.java,
                            "type",3,
                            "isTrueWords",true)
                    }
                    4->{
                        appViewModel.updateCustomTasks("bigDare",tasks)
                        ActivityUtil.goToAc(this@CustomPunishActivity, TrueDareActivity::class.java,
                            "type",3,
                            "isTrueWords",false)
                    }
                    // Indexes 6 and 7 close this screen before opening the card screen, while
                    // indexes 1 to 4 leave it on the back stack; any other index saves nothing.
                    6->{
                        finish()
                        appViewModel.updateCustomTasks("interestCard",tasks)
                        ActivityUtil.goToAc(this@CustomPunishActivity, TaskCardActivity::class.java,
                            "type",3,
                            "isInterestCard",true)
                    }
                    7->{
                        finish()
                        appViewModel.updateCustomTasks("dailyCard",tasks)
                        ActivityUtil.goToAc(this@CustomPunishActivity, TaskCardActivity::class.java,
                            "type",3,
                            "isInterestCard",false)
                    }
                }
            }

        }
        //删除列表item
        adapter = CustomPunishAdapter()
        // The counter is set here before the stored entries load, and initLiveDataObserve sets it
        // again afterwards.
        tvNum.text = "${tasks.size}/20"
        // Keeps at least three entries: deleting is allowed only above three, and the row is
        // removed only from the dialog's first callback, using the position captured at click
        // time.
        adapter.addOnItemChildClickListener(R.id.iv_delete){ _, _, position ->
            if (tasks.size > 3){
                selectedPosition = position
                DeleteDialogFragment.newInstance({
                    tasks.removeAt(position)
                    adapter.notifyItemRemoved(position)
                    mBinding?.tvNum?.text = "${tasks.size}/20"
                },{ }).show(supportFragmentManager,"DeleteDialog")

            }else{
                ToastUtil.shortShow(this@CustomPunishActivity,"至少添加3条")
            }
        }
        val manager = LinearLayoutManager(this@CustomPunishActivity)
        rv.layoutManager = manager
        rv.adapter = adapter

        //添加自定义item间距
        val decoration = ItemSpacingDecoration(8)
        rv.addItemDecoration(decoration)

        // Compares the raw screen coordinates of the touch with the focused EditText's on-screen
        // rectangle; a touch outside clears focus and hides the soft keyboard.
        touchListener = View.OnTouchListener { _, event ->
            //获取焦点在EditText上
            val focusView = this@CustomPunishActivity.currentFocus
            if (focusView != null && focusView is EditText) {
                //获取EditText的位置
                val location = IntArray(2)
                focusView.getLocationOnScreen(location)
                //判断触摸事件是否在EditText之外，然后失去焦点
                if (event.rawX < location[0] || event.rawX > (location[0] + focusView.width) || event.rawY < location[1] || event.rawY > (location[1] + focusView.height)) {
                    focusView.clearFocus()
                    val inputMethodManager = this@CustomPunishActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(focusView.windowToken, 0)
                }
            }
            // Returning false leaves the event unconsumed, so scrolling, clicks and typing still
            // work.
            return@OnTouchListener false
        }
        mBinding?.root?.setOnTouchListener(touchListener)
        // The RecyclerView gets its own listener that forwards to the shared one, so touches on
        // the list also dismiss the keyboard.
        mBinding?.rv?.setOnTouchListener { _, event ->
            touchListener!!.onTouch(mBinding?.root,event)
            return@setOnTouchListener false
        }

    }

    override fun initLiveDataObserve() {
        // Assigned here, not in initView, so the confirm button only works once this method has
        // run.
        appViewModel = App.application.appViewModel
        // Clears the old list before the field is pointed at a fresh copy of the stored entries
        // for this game.
        tasks.clear()
        when(gameIndex){
            1->{
                // toMutableList makes a copy, so edits here change the stored LiveData value only
                // when confirm calls updateCustomTasks.
                tasks = appViewModel.bombCustomTasks.value?.toMutableList() ?: mutableListOf()
                mBinding?.tvTitle?.text = getString(R.string.tv_custom_punish)
                mBinding?.tvTip?.text = getString(R.string.tv_tip_add_custom_bomb)
                mBinding?.tvAdd?.text = getString(R.string.tv_new_add_custom_bomb)
            }
            2->{
                tasks = appViewModel.birdCustomTasks.value?.toMutableList() ?: mutableListOf()
                mBinding?.tvTitle?.text = getString(R.string.tv_custom_punish)
                mBinding?.tvTip?.text = getString(R.string.tv_tip_add_custom_bird)
                mBinding?.tvAdd?.text = getString(R.string.tv_new_add_custom_bird)
            }
            3->{
                tasks = appViewModel.trueWordsCustomTasks.value?.toMutableList() ?: mutableListOf()
                mBinding?.tvTitle?.text = getString(R.string.tv_custom_true_words)
                mBinding?.tvTip?.text = getString(R.string.tv_tip_add_custom_true_words)
                mBinding?.tvAdd?.text = getString(R.string.tv_new_add_custom_true_words)
            }
            4->{
                tasks = appViewModel.bigDareCustomTasks.value?.toMutableList() ?: mutableListOf()
                mBinding?.tvTitle?.text = getString(R.string.tv_custom_crazy_dare)
                mBinding?.tvTip?.text = getString(R.string.tv_tip_add_custom_crazy_dare)
                mBinding?.tvAdd?.text = getString(R.string.tv_new_add_custom_big_dare)
            }
            // Indexes 6 and 7 reuse the bomb tip text but have their own add-button labels.
            6->{
                tasks = appViewModel.interestCardCustomTasks.value?.toMutableList() ?: mutableListOf()
                mBinding?.tvTitle?.text = getString(R.string.tv_custom_punish)
                mBinding?.tvTip?.text = getString(R.string.tv_tip_add_custom_bomb)
                mBinding?.tvAdd?.text = getString(R.string.tv_new_add_custom_interest_card)
            }
            7->{
                tasks = appViewModel.dailyCardCustomTasks.value?.toMutableList() ?: mutableListOf()
                mBinding?.tvTitle?.text = getString(R.string.tv_custom_punish)
                mBinding?.tvTip?.text = getString(R.string.tv_tip_add_custom_bomb)
                mBinding?.tvAdd?.text = getString(R.string.tv_new_add_custom_daily_card)
            }
        }
        //如果自定义任务没有数据，给出初始化数据
        if (tasks.isEmpty()){
            if (gameIndex==6||gameIndex==7){
                tasks.addAll(
                    listOf(TaskBean("", ""), TaskBean("", ""),
                    TaskBean("", ""))
                )
            }else{
                tasks.addAll(
                    listOf(TaskBean("", getString(R.string.tv_can_let_failer_complete_one_punishment)), TaskBean("", ""),
                    TaskBean("", ""))
                )
            }
        }
        // Hands the new list to the adapter and forces a full redraw, since the list object itself
        // was replaced.
        adapter.submitList(tasks)
        adapter.notifyDataSetChanged()
        mBinding?.tvNum?.text = "${tasks.size}/20"

        val bean = mViewModel.punishTasks
        bean.observe(this){
            // Code 1 removes the row at selectedPosition and updates the counter; any other code
            // shows the returned message instead.
            if (it.code == 1){
                tasks.removeAt(selectedPosition)
                adapter.notifyItemRemoved(selectedPosition)
                mBinding?.tvNum?.text = "${tasks.size}/20"
                ToastUtil.shortShow(this,getString(R.string.tv_action_success))
            }else{
                ToastUtil.shortShow(this,it.msg!!)
            }
        }
    }

    override fun initRequestData() {
        // Sends the request code as text, e.g. "21" for the bomb game.
        mViewModel.loadTasks(taskType.toString())
    }

    /**
     * Requests the tasks every time the screen comes back to the foreground, including after
     * returning from a game screen.
     */
    override fun onResume() {
        super.onResume()
        initRequestData()
    }

    override fun buildViewModel(): CustomPunishModel {
        return CustomPunishModel()
    }

}
