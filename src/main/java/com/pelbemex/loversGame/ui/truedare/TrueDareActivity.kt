/*
 * Loads a list of tasks into a spinning wheel view, plays a sound while it spins, and shows the
 * task the wheel stops on in a dialog. In that dialog the players can switch to another task not
 * yet shown, or pass the turn between two pieces. The intent picks the category through
 * isTrueWords and the source through type: 1 and 2 fetch from the view model by a category id,
 * while 3 copies user tasks held by the app-wide view model. Each fetch takes 20 tasks from an
 * offset stored in DataStoreUtils, so later rounds continue further through the list. The observer
 * must be registered before the request, because it skips whatever answer the live data already
 * held when it was registered.
 */
package com.pelbemex.loversGame.ui.truedare

import log.LogUtil
import android.app.Dialog
import android.media.MediaPlayer
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.LogUtils
import com.pelbemex.loversGame.R
import com.pelbemex.loversGame.app.App
import com.pelbemex.loversGame.app.AppViewModel
import com.pelbemex.loversGame.base.activity.BaseMVVMActivity
import com.pelbemex.loversGame.bean.BirdPieceBean
import com.pelbemex.loversGame.bean.TaskBean
import com.pelbemex.loversGame.databinding.ActivityTrueDareBinding
import com.pelbemex.loversGame.dialog.DialogFactory
import com.pelbemex.loversGame.ui.customPunish.CustomPunishActivity
import com.pelbemex.loversGame.ui.main.fragment.home.SelectTypeDialogFragment
import com.pelbemex.loversGame.utils.ActivityUtil
import com.pelbemex.loversGame.utils.AppUtils
import com.pelbemex.loversGame.utils.SystemUtil
import com.pelbemex.loversGame.utils.ToastUtil
import com.pelbemex.loversGame.utils.storage.DataStoreUtils
import ext.setOnClick

/**
 * Holds the round state in fields: the loaded tasks and their isShown flags, the index on display,
 * the piece whose turn it is, and one stored start offset for each category and level.
 */
class TrueDareActivity : BaseMVVMActivity<ActivityTrueDareBinding, TrueDareModel>() {

    private lateinit var appViewModel: AppViewModel
    private var mediaPlayer: MediaPlayer? = null
    private var taskDialog: Dialog? = null
    private var endDialog: Dialog? = null
    /**
     * 1 and 2 choose the request id in initRequestData, while 3 uses user tasks and sends no
     * request. It is read from the intent with a default of 1, and the edit dialog can change it.
     */
    private var type = 1
    /**
     * True selects the truth ids, title, dialog title and offsets; false selects the dare ones.
     */
    private var isTrueWords: Boolean = true

    //真心话
    private val trueWordsTypeId = "32"  //普通
    /**
     * initRequestData sends these category ids: the plain one for type 1 and the Advanced one for
     * type 2.
     */
    private val trueWordsAdvancedId = "24"  //高级

    //大冒险
    private val bigDareTypeId = "33"
    private val bigDareAdvancedId = "26"

    //Boy 	GIrl
    private var boyPiece: BirdPieceBean =
        BirdPieceBean(1)
    private var girlPiece: BirdPieceBean =
        BirdPieceBean(2)
    /**
     * The piece whose turn it is. togglePiece compares it by reference against boyPiece, so it
     * must point at one of the two objects above.
     */
    private var currentPiece: BirdPieceBean? = boyPiece

    /**
     * The slot count passed to setNums. It is 20 after any non-empty fetch, and the list size for
     * user tasks.
     */
    private var taskCount: Int = 2

    /**
     * Zeroes num and id on both pieces. The again buttons of both dialogs call it before the next
     * spin.
     */
    private fun resetPieceIds() {
        boyPiece.num = 0
        boyPiece.id = 0
        girlPiece.num = 0
        girlPiece.id = 0
    }

    /**
     * Tasks behind the wheel slots, in wheel order, so slot n maps to index n - 1. When fewer than
     * 20 tasks are fetched, the same TaskBean objects appear more than once and share one isShown
     * flag.
     */
    private var tasks = ArrayList<TaskBean>()

    /**
     * Start offsets into each fetched list, one per category and level. Each load starts at offset
     * % list size and then moves the offset forward by 20.
     */
    private var usedTrueWordsIndex = 0
    private var usedTrueWordsAdvancedIndex = 0
    private var usedBigDareIndex = 0
    private var usedBigDareAdvancedIndex = 0

    /**
     * Property initializers and init blocks run in source order, so this block must stay below the
     * four declarations above. If it sat above them, their = 0 would overwrite the stored values.
     */
    init {
        usedTrueWordsIndex = DataStoreUtils.getData("usedTaskIndexTrueWords", 0)
        usedTrueWordsAdvancedIndex =
            DataStoreUtils.getData("usedTaskIndexTrueWordsAdvanced", 0)
        usedBigDareIndex = DataStoreUtils.getData("usedTaskIndexBigDare", 0)
        usedBigDareAdvancedIndex =
            DataStoreUtils.getData("usedTaskIndexBigDareAdvanced", 0)
    }

    //当前正在展示的任务索引
    private var currentTaskIndex = 0

    /**
     * Swaps the dialog text to the next unshown task, searching forward from the one after the
     * current and wrapping around. For example, with 20 tasks and current 19, the search starts at
     * 0. When every task has been shown, all flags are cleared and index 0 is shown again. Any
     * exception is logged and the dialog keeps its text.
     */
    private fun changeTask() {
        try {
            if (tasks.isEmpty()) {
                LogUtil.warn("No tasks available to change.")
                return
            }

            val nextIndex = (currentTaskIndex + 1) % tasks.size

            // 查找下一个未展示的任务
            val availableIndex = findNextUnshownIndex(nextIndex)
            if (availableIndex != -1) {
                currentTaskIndex = availableIndex
                tasks[currentTaskIndex].content?.let {
                    taskDialog?.findViewById<AppCompatTextView>(R.id.tv_tip)?.text =
                        AppUtils.removeInvalidStr(it)
                }
                tasks[currentTaskIndex].isShown = true
                LogUtils.d("Current task index: $currentTaskIndex")
            } else {
                // 如果没有下一个未展示的任务，重置标记并重新展示
                LogUtil.warn("All tasks have been shown. Resetting...")
                resetShownFlags()
                currentTaskIndex = 0
                tasks[currentTaskIndex].content?.let {
                    taskDialog?.findViewById<AppCompatTextView>(R.id.tv_tip)?.text =
                        AppUtils.removeInvalidStr(it)
                }
                tasks[currentTaskIndex].isShown = true
                LogUtils.d("Current task index: $currentTaskIndex")
            }
        } catch (e: Exception) {
            LogUtil.warn("Error changing task: ${e.message}")
        }
    }

    /**
     * Walks at most tasks.size entries from startIndex, wrapping at the end, and returns the first
     * one whose isShown is false, or -1 after a full circle. startIndex must lie in 0 until
     * tasks.size; changeTask passes a value already reduced modulo the size. Example: with size 4,
     * start 3, and 3 and 0 shown, it checks 3 and 0, then returns 1.
     */
    fun findNextUnshownIndex(startIndex: Int): Int {
        var index = startIndex
        var checkedCount = 0

        while (checkedCount < tasks.size) {
            if (!tasks[index].isShown) {
                return index
            }
            index = (index + 1) % tasks.size
            checkedCount++
        }
        return -1 // 所有任务都已展示
    }

    /**
     * A bounds-checked read of one task's flag. An index outside the list counts as shown, so a
     * scan for unshown tasks passes over it.
     */
    fun isShownAt(index: Int): Boolean {
        return if (index >= 0 && index < tasks.size) {
            tasks[index].isShown
        } else {
            true // 索引无效时视为已展示
        }
    }

    /**
     * Clears every flag. changeTask calls it when nothing is left to show.
     */
    fun resetShownFlags() {
        for (task in tasks) {
            task.isShown = false
        }
    }

    /**
     * Passes the turn to the other piece and mirrors the change in the two check views. Anything
     * other than boyPiece is treated as girl, so both girl and null lead back to boy.
     */
    private fun togglePiece() {
        if (currentPiece == boyPiece) {
            currentPiece = girlPiece
            mBinding?.civBoy?.isChecked = false
            mBinding?.civGirl?.isChecked = true
        } else {
            currentPiece = boyPiece
            mBinding?.civBoy?.isChecked = true
            mBinding?.civGirl?.isChecked = false
        }
    }

    /**
     * Creates a new player for each spin and releases the old one first, so players do not pile
     * up. MediaPlayer.create returns null if the resource cannot be played, and the ?. then skips
     * start. The wheel result listener stops the player, and onDestroy releases the last one.
     */
    private fun playSpinSound() {
        mediaPlayer?.release() // 上一次的播放器先释放
        mediaPlayer = MediaPlayer.create(this, R.raw.lunpan)
        mediaPlayer?.start()
    }

    override fun buildViewModel(): TrueDareModel {
        return TrueDareModel()
    }

    /**
     * Reads type and category from the intent, sets the title, and wires the controls and the
     * wheel result listener, then builds both dialogs. The first observer answer hides the loading
     * shown here; for type 3 it is hidden as soon as the user tasks are copied.
     */
    override fun ActivityTrueDareBinding.initView() {
        showLoading("")
        appViewModel = App.application.appViewModel
        SystemUtil.setStatusBarLightMode(this@TrueDareActivity)
        type = intent.getIntExtra("type", 1)
        isTrueWords = intent.getBooleanExtra("isTrueWords", true)
        mBinding?.apply {
            setTitleHeight(vTitle, SystemUtil.getStatusBarHeight(this@TrueDareActivity))
            // Any type other than 1, 2 or 3 leaves the title from the layout.
            if (isTrueWords) {
                when (type) {
                    1, 2, 3 ->
                        tvTitle.text = getString(R.string.tv_true_word)
                }
            } else {
                when (type) {
                    1, 2, 3 ->
                        tvTitle.text = getString(R.string.tv_big_dare)
                }
            }
            //piece
            with(this@initView) {
                // The boy piece starts checked to match the initial value of currentPiece.
                civBoy.isChecked = true
                // Both branches make boyPiece current; the check views change only when boy is not
                // already checked.
                civBoy.setOnClick {
                    if (civBoy.isChecked) {
                        currentPiece = boyPiece
                    } else {
                        civBoy.isChecked = true
                        civGirl.isChecked = false
                        currentPiece = boyPiece
                    }
                }
                // A click on girl while it is already checked does nothing.
                civGirl.setOnClick {
                    if (!civGirl.isChecked) {
                        civGirl.isChecked = true
                        civBoy.isChecked = false
                        currentPiece = girlPiece
                    }
                }
                //返回
                ivBack.setOnClick {
                    finish()
                }
                // The start button and the wheel centre both start a spin and its sound. The
                // result arrives in the setmZpListener callback below.
                btStart.setOnClick {
                    rvContent.scroll()
                    playSpinSound()
                }

                ivRound.setOnClick {
                    rvContent.scroll()
                    playSpinSound()
                }
                ivShare.setOnClick {
                    //点击分享按钮 这个按钮只有分享功能
                    AppUtils.shareApp(this@TrueDareActivity)
                }
                // Opens the level picker with game type 3 for truth or 4 for dare. Picking the
                // current level does nothing. A new level first re-registers the observer and then
                // requests. The custom entry closes this screen and opens CustomPunishActivity
                // with the same game index.
                ivEdit.setOnClick {
                    if (isTrueWords){
                        SelectTypeDialogFragment.newInstance(
                            iGameType = 3,
                            iGetTitle = {
                                getString(R.string.tv_true_word)
                            },
                            iGeneralData = {
                                if (type != 1) {
                                    mBinding?.ivVip?.visibility = View.GONE
                                    type = 1
                                    initLiveDataObserve()
                                    initRequestData()
                                }
                            },
                            iAdvancedData = {
                                if (type != 2) {
                                    mBinding?.ivVip?.visibility = View.VISIBLE
                                    type = 2
                                    initLiveDataObserve()
                                    initRequestData()
                                }
                            }, iCustomized = {
                                finish()
                                ActivityUtil.goToAc(
                                    this@TrueDareActivity,
                                    CustomPunishActivity::class.java, "GameIndex", 3
                                )
                            }).show(supportFragmentManager, "SelectTypeDialog")
                    }else{
                        SelectTypeDialogFragment.newInstance(
                            iGameType = 4,
                            iGetTitle = {
                                getString(R.string.tv_big_dare)
                            },
                            iGeneralData = {
                                if (type != 1) {
                                    // As for truth: the VIP mark, the observer for the new type,
                                    // then the request.
                                    mBinding?.ivVip?.visibility = View.GONE
                                    type = 1
                                    initLiveDataObserve()
                                    initRequestData()
                                }
                            },
                            iAdvancedData = {
                                if (type != 2) {
                                    // The VIP mark is not changed here, because
                                    // initLiveDataObserve sets it visible for type 2.
                                    type = 2
                                    initLiveDataObserve()
                                    initRequestData()
                                }
                            }, iCustomized = {
                                finish()
                                ActivityUtil.goToAc(
                                    this@TrueDareActivity,
                                    CustomPunishActivity::class.java, "GameIndex", 4
                                )
                            }).show(supportFragmentManager, "SelectTypeDialog")
                    }
                }
            }

            this@initView.rvContent.setTrueDareActivity(this@TrueDareActivity)
            // Receives the 1-based slot where the wheel stopped; for example, nums = 1 shows
            // tasks[0]. It fills the task dialog, rebinds the change button to changeTask, marks
            // the task shown and shows the dialog.
            this@initView.rvContent.setmZpListener { nums ->
                LogUtils.d("选中nums = $nums")
                // 获取当前游标指向的任务内容并显示在 TextView 中
                currentTaskIndex = nums - 1

                // Stops the spin sound once the wheel halts.
                mediaPlayer?.stop()
                // With no tasks loaded (an empty or failed load) there is nothing to show.
                if (tasks.isEmpty()) return@setmZpListener

                tasks[currentTaskIndex].content.toString().let { task ->
                    AppUtils.removeInvalidStr(task).let { validTask ->
                        taskDialog?.findViewById<AppCompatTextView>(R.id.tv_tip)?.text = validTask
                        // 绑定点击事件
                        taskDialog?.findViewById<RelativeLayout>(R.id.rl_change_task)
                            ?.setOnClickListener {
                                // setOnClickListener replaces any earlier listener, so rebinding
                                // on every result still leaves exactly one handler.
                                changeTask()
                            }
                    }
                }
                //标记为已显示
                tasks[currentTaskIndex].isShown = true
                // Showing a dialog for an activity that is finishing or destroyed can fail with a
                // window token error, so the show is skipped in that case.
                if (!isFinishing && !isDestroyed) {
                    taskDialog?.show()
                }
                LogUtils.d("Current task index: $currentTaskIndex")
            }
        }

        // Built once and reused for every result. The wheel listener above reads it only when a
        // spin ends, which is after this assignment.
        taskDialog = DialogFactory.createBombDialog(this@TrueDareActivity)
        if (isTrueWords) taskDialog?.findViewById<AppCompatTextView>(R.id.tv_title)?.text =
            getString(R.string.tv_true_words_task)
        else taskDialog?.findViewById<AppCompatTextView>(R.id.tv_title)?.text =
            getString(R.string.tv_crazy_dare_task)
        taskDialog?.findViewById<AppCompatTextView>(R.id.tv_again)
            ?.let { tvAgainView ->
                tvAgainView.setOnClick {
                    // Again ends the turn: it closes the dialog, zeroes both pieces and hands the
                    // turn to the other piece.
                    taskDialog?.dismiss()
                    resetPieceIds()
                    togglePiece()
                }
            }

        endDialog = DialogFactory.createBombEndGameDialog(this@TrueDareActivity)
        endDialog?.findViewById<AppCompatTextView>(R.id.tv_again)
            ?.let { tvAgainView ->
                tvAgainView.setOnClick {
                    // Unlike the task dialog, this again button zeroes the pieces but does not
                    // change whose turn it is.
                    endDialog?.dismiss()
                    resetPieceIds()
                }
            }
    }

    /**
     * Registers the observer for the current type. Types 1 and 2 fill tasks from the fetched list,
     * while type 3 copies user tasks at once.
     */
    override fun initLiveDataObserve() {
        // A category switch registers the new type's observer in place of the old one; it skips
        // the answer for the old category that the live data still holds.
        mViewModel.trueDareLiveData.removeObservers(this)
        // LiveData hands its current value to a newly added observer once that observer is active.
        // The identity check below skips exactly that object, while any later answer, even with
        // equal content, is a different object.
        val stale = mViewModel.trueDareLiveData.value
        when (type) {
            1 -> {
                mViewModel.trueDareLiveData.observe(this) { data ->
                    if (data === stale) return@observe
                    // On success the previous tasks are cleared. An empty fetched list then leaves
                    // tasks empty and the wheel unchanged, and the spin listener returns early.
                    if (data.code == 1) {
                        tasks.clear()
                        val fetchedTasks = data.data
                        if (!fetchedTasks.isNullOrEmpty()) {
                            if (isTrueWords) {
                                val totalSize = fetchedTasks.size
                                val tasksToFetch = 20
                                val selectedTasks = mutableListOf<TaskBean>()
                                // Takes 20 tasks starting at the stored offset, wrapping to the
                                // start as needed. Example: with 50 tasks and offset 40,
                                // subList(40, 50) adds 10 and subList(0, 10) adds 10, and the new
                                // offset is (40 + 20) % 50 = 10. With 5 tasks and offset 3, the
                                // passes add 2, 5, 5, 5 and 3, so tasks repeat.
                                var currentIndex = usedTrueWordsIndex % totalSize
                                // Each pass adds at least one and at most remainingTasks items, so
                                // the loop stops at exactly 20.
                                while (selectedTasks.size < tasksToFetch) {
                                    val remainingTasks = tasksToFetch - selectedTasks.size
                                    val endIndex =
                                        minOf(currentIndex + remainingTasks, totalSize)
                                    val tasksToAdd =
                                        fetchedTasks.subList(currentIndex, endIndex)
                                    selectedTasks.addAll(tasksToAdd)
                                    currentIndex = 0  // 重置 currentIndex 以从头部开始取任务
                                }
                                tasks.addAll(selectedTasks)
                                mBinding?.rvContent?.setList(selectedTasks.map { it.content })
                                taskCount = selectedTasks.size
                                mBinding?.rvContent?.setNums(taskCount)
                                // 更新 usedTrueWordsIndex
                                usedTrueWordsIndex =
                                    (usedTrueWordsIndex + tasksToFetch) % totalSize
                                // The offset is saved right away, so the next load continues from
                                // here even after a restart.
                                DataStoreUtils.putData(
                                    "usedTaskIndexTrueWords",
                                    usedTrueWordsIndex
                                )
                            } else {
                                val totalSize = fetchedTasks.size
                                val tasksToFetch = 20
                                val selectedTasks = mutableListOf<TaskBean>()
                                // The same selection as the truth branch, using the dare offset
                                // and key.
                                var currentIndex = usedBigDareIndex % totalSize
                                while (selectedTasks.size < tasksToFetch) {
                                    val remainingTasks = tasksToFetch - selectedTasks.size
                                    val endIndex =
                                        minOf(currentIndex + remainingTasks, totalSize)
                                    val tasksToAdd =
                                        fetchedTasks.subList(currentIndex, endIndex)
                                    selectedTasks.addAll(tasksToAdd)
                                    currentIndex = 0  // 重置 currentIndex 以从头部开始取任务
                                }
                                tasks.addAll(selectedTasks)
                                mBinding?.rvContent?.setList(selectedTasks.map { it.content })
                                taskCount = selectedTasks.size
                                mBinding?.rvContent?.setNums(taskCount)
                                // 更新 usedBigDareIndex
                                usedBigDareIndex =
                                    (usedBigDareIndex + tasksToFetch) % totalSize
                                DataStoreUtils.putData("usedTaskIndexBigDare", usedBigDareIndex)
                            }
                        }
                    } else {
                        // A code other than 1 shows the server message. The loading is hidden in
                        // both cases.
                        ToastUtil.shortShow(this, data.msg!!)
                    }
                    hideLoading()
                }
            }

            2 -> {
                // Type 2 shows the VIP mark for either category, including the dare path, where
                // the picker does not set it.
                mBinding?.ivVip?.visibility = View.VISIBLE
                mViewModel.trueDareLiveData.observe(this) { data ->
                    if (data === stale) return@observe
                    if (data.code == 1) {
                        tasks.clear()
                        val fetchedTasks = data.data
                        if (!fetchedTasks.isNullOrEmpty()) {
                            if (isTrueWords) {
                                val totalSize = fetchedTasks.size
                                val tasksToFetch = 20
                                val selectedTasks = mutableListOf<TaskBean>()
                                // The same 20-task wrap-around selection as type 1, but with the
                                // advanced offsets and keys, so each level rotates on its own.
                                var currentIndex =
                                    usedTrueWordsAdvancedIndex % totalSize
                                while (selectedTasks.size < tasksToFetch) {
                                    val remainingTasks = tasksToFetch - selectedTasks.size
                                    val endIndex =
                                        minOf(currentIndex + remainingTasks, totalSize)
                                    val tasksToAdd =
                                        fetchedTasks.subList(currentIndex, endIndex)
                                    selectedTasks.addAll(tasksToAdd)
                                    currentIndex = 0  // 重置 currentIndex 以从头部开始取任务
                                }
                                tasks.addAll(selectedTasks)
                                mBinding?.rvContent?.setList(selectedTasks.map { it.content })
                                taskCount = selectedTasks.size
                                mBinding?.rvContent?.setNums(taskCount)
                                // 更新 usedTrueWordsAdvancedIndex
                                usedTrueWordsAdvancedIndex =
                                    (usedTrueWordsAdvancedIndex + tasksToFetch) % totalSize
                                DataStoreUtils.putData(
                                    "usedTaskIndexTrueWordsAdvanced",
                                    usedTrueWordsAdvancedIndex
                                )
                            } else {
                                val totalSize = fetchedTasks.size
                                val tasksToFetch = 20
                                val selectedTasks = mutableListOf<TaskBean>()
                                var currentIndex =
                                    usedBigDareAdvancedIndex % totalSize
                                while (selectedTasks.size < tasksToFetch) {
                                    val remainingTasks = tasksToFetch - selectedTasks.size
                                    val endIndex =
                                        minOf(currentIndex + remainingTasks, totalSize)
                                    val tasksToAdd =
                                        fetchedTasks.subList(currentIndex, endIndex)
                                    selectedTasks.addAll(tasksToAdd)
                                    currentIndex = 0  // 重置 currentIndex 以从头部开始取任务
                                }
                                tasks.addAll(selectedTasks)
                                mBinding?.rvContent?.setList(selectedTasks.map { it.content })
                                taskCount = selectedTasks.size
                                mBinding?.rvContent?.setNums(taskCount)
                                // 更新 usedBigDareAdvancedIndex
                                usedBigDareAdvancedIndex =
                                    (usedBigDareAdvancedIndex + tasksToFetch) % totalSize
                                DataStoreUtils.putData(
                                    "usedTaskIndexBigDareAdvanced",
                                    usedBigDareAdvancedIndex
                                )
                            }
                        }
                    } else {
                        ToastUtil.shortShow(this, data.msg!!)
                    }
                    hideLoading()
                }


            }
            3 -> {
                // No observer is registered for type 3. The user tasks are read once from the
                // app-wide view model, and a null value reads as empty.
                mBinding?.ivVip?.visibility = View.VISIBLE
                //用户上传
                if (isTrueWords){
                    // 取得 ViewModel 中的 LiveData
                    tasks.clear()
                    // toMutableList builds a new list, so later changes to the app's list do not
                    // alter this round's wheel. The TaskBean objects themselves stay shared.
                    val customTasks = appViewModel.trueWordsCustomTasks.value?.toMutableList() ?: mutableListOf()
                    tasks.addAll(customTasks)
                    // 更新 UI
                    mBinding?.rvContent?.setList(customTasks.map { it.content })
                    taskCount = customTasks.size
                    mBinding?.rvContent?.setNums(taskCount)
                }else{
                    tasks.clear()
                    val customTasks = appViewModel.bigDareCustomTasks.value?.toMutableList() ?: mutableListOf()
                    tasks.addAll(customTasks)
                    // 更新 UI
                    mBinding?.rvContent?.setList(customTasks.map { it.content })
                    taskCount = customTasks.size
                    mBinding?.rvContent?.setNums(taskCount)
                }
                hideLoading()
            }
        }
    }

    /**
     * Sends one request for type 1 or 2 using the category id; type 3 and any other value send
     * none. It must run after initLiveDataObserve, or the answer would be taken as stale.
     */
    override fun initRequestData() {
        if (isTrueWords) {
            when (type) {
                1 -> mViewModel.requestTrueDare(trueWordsTypeId)
                2 -> mViewModel.requestTrueDare(trueWordsAdvancedId)
            }
        } else {
            when (type) {
                1 -> mViewModel.requestTrueDare(bigDareTypeId)
                2 -> mViewModel.requestTrueDare(bigDareAdvancedId)
            }
        }
    }

    /**
     * Releases the last spin player.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
