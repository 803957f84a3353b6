/*
 * Runs a two-player bomb-sweeping game: players pick a bomb count on the seek bar, then take turns
 * tapping cells of a 40-cell grid, and each bomb hit is counted for the player whose turn it is.
 * Task text comes from the view model's LiveData in modes 1 and 2, or from the app-wide custom
 * task list in mode 3. nextTask hands the tasks out in order and saves the position for the first
 * two modes. Every tap goes through the adapter's click listener, which updates the counters,
 * blocks further taps with clickable and picks the task, tie, result or win dialog. Each dialog's
 * again button leads back to resetGame or continues play, and a pending task dialog runs on a
 * main-looper Handler that onDestroy clears.
 */
package com.pelbemex.loversGame.ui.bomb

import android.app.Dialog
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import com.pelbemex.loversGame.R
import com.pelbemex.loversGame.app.App
import com.pelbemex.loversGame.app.AppViewModel
import com.pelbemex.loversGame.base.activity.BaseMVVMActivity
import com.pelbemex.loversGame.bean.BombBean
import com.pelbemex.loversGame.bean.TaskBean
import com.pelbemex.loversGame.databinding.ActivityBombBinding
import com.pelbemex.loversGame.dialog.DialogFactory
import com.pelbemex.loversGame.ui.customPunish.CustomPunishActivity
import com.pelbemex.loversGame.ui.main.fragment.home.SelectTypeDialogFragment
import com.pelbemex.loversGame.utils.ActivityUtil
import com.pelbemex.loversGame.utils.AppUtils
import com.pelbemex.loversGame.utils.SystemUtil
import com.pelbemex.loversGame.utils.ToastUtil
import com.pelbemex.loversGame.utils.storage.DataStoreUtils
import log.LogUtil
import ext.setOnClick
import java.util.Random

class BombActivity : BaseMVVMActivity<ActivityBombBinding, BombModel>() {
    lateinit var appViewModel: AppViewModel
    private var adapter: BombAdapter? = null

    private var taskDialog: Dialog? = null
    private var resultDialog: Dialog? = null
    private var tieDialog: Dialog? = null
    private var winDialog: Dialog? = null

    /**
     * Bombs each player has hit this round; showResultDialog compares the two, and equal counts
     * lead to the tie dialog instead.
     */
    private var boyBombCount: Int = 0
    private var girlBombCount: Int = 0

    private var mediaPlayer: MediaPlayer? = null
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Mode: 1 and 2 load tasks by basicTaskId or advancedTaskId, while 3 uses
     * appViewModel.bombCustomTasks and starts a round at once without the select panel.
     */
    private var type = 1

    /**
     * 基础版id
     */
    private var basicTaskId = "31"

    /**
     * 进阶版id
     */
    private var advancedTaskId = "20"

    private var bombBeans: MutableList<BombBean> = mutableListOf()
    private var taskBeans: MutableList<TaskBean> = mutableListOf()

    /**
     * bombCount is the total chosen for the round; remainingBombs counts down on hits and
     * remainingCells on every reveal, and win detection compares both against bombCount.
     */
    private var bombCount = 1
    private var cellCount = 9
    private var spanCount = 3
    private var remainingBombs = 1
    /**
     * Cleared on a bomb hit and set again once the resulting dialog is shown.
     */
    private var clickable = true
    private var remainingCells = 40

    /**
     * Radio button id of the player whose turn it is; toggleWho keeps it and the RadioGroup in
     * step, and resetGame leaves it unchanged.
     */
    private var currentWho = R.id.radio_boy

    /**
     * Both indices are restored from storage so the task sequence continues across launches.
     */
    private var basicTaskIndex = DataStoreUtils.getData("usedTaskIndexBomb", 0)
    private var advancedTaskIndex = DataStoreUtils.getData("usedTaskIndexBombAdvanced", 0)

    override fun buildViewModel(): BombModel = BombModel()

    override fun ActivityBombBinding.initView() {
        appViewModel = App.application.appViewModel
        SystemUtil.setStatusBarLightMode(this@BombActivity)
        // Defaults to mode 1 when the extra is absent.
        type = intent.getIntExtra("type", 1)
        mBinding?.let { binding ->
            setTitleHeight(binding.vTitle, SystemUtil.getStatusBarHeight(this@BombActivity))
            setOnClick(ivBack) {
                finish()
            }
            setOnClick(ivShare) {
                AppUtils.shareApp(this@BombActivity)
            }
            setOnClick(ivEdit) {
                // The callbacks switch to mode 1 or 2 only when that mode differs from the current
                // one, re-registering the observer, reloading tasks and resetting the round; the
                // last callback leaves for CustomPunishActivity.
                SelectTypeDialogFragment.newInstance(1,
                    {
                        getString(R.string.tv_lover_sweep)
                    }, {
                        if (type != 1) {
                            mBinding?.ivVip?.visibility = View.GONE
                            type = 1
                            initLiveDataObserve()
                            initRequestData()
                            resetGame()
                        }
                    }, {
                        if (type != 2) {
                            mBinding?.ivVip?.visibility = View.VISIBLE
                            type = 2
                            initLiveDataObserve()
                            initRequestData()
                            resetGame()
                        }
                    }, {
                        finish()
                        ActivityUtil.goToAc(
                            this@BombActivity, CustomPunishActivity::class.java, "GameIndex", 1
                        )
                    }).show(supportFragmentManager, "SelectTypeDialog")
            }
            sbNum.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar, progress: Int, fromUser: Boolean
                ) {
                    // Progress is zero-based, so progress 0 means one bomb; remainingBombs follows
                    // so that a round started next begins full.
                    bombCount = progress + 1
                    remainingBombs = bombCount
                    tvSelectNum.text = "$bombCount"
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }

            })
            // setupGrid must run before shuffleBombs, so that the new adapter exists and cellCount
            // is already 40 when the bombs are placed.
            setOnClick(btnSure) {
                hideSelectPanel()
                showGrid()
                setupGrid()
                shuffleBombs()
            }
        }
        when (type) {
            1 -> {
                cellCount = 9
                spanCount = 3
            }

            2 -> {
                cellCount = 20
                spanCount = 5
            }

            3 -> {
                cellCount = 20
                spanCount = 5
                // Mode 3 uses one bomb per custom task and clicks btnSure itself, so the grid
                // appears without the player choosing; the !! throws if the custom task list holds
                // no value.
                bombCount = appViewModel.bombCustomTasks.value!!.size
                remainingBombs = bombCount
                tvSelectNum.text = "$bombCount"
                basicTaskIndex = 0
                btnSure.callOnClick()
            }
        }

        // Each dialog is created once and reused every round; only its text and images change.
        taskDialog = DialogFactory.createBombDialog(this@BombActivity)
        taskDialog?.findViewById<AppCompatTextView>(R.id.tv_again)?.let {
            setOnClick(it) {
                taskDialog?.dismiss()
                // Dismissing a task dialog resets the round only when no bombs remain; otherwise
                // play continues on the same grid.
                if (remainingBombs == 0) {
                    resetGame()
                }
            }
        }
        resultDialog = DialogFactory.createBombEndGameDialog(this@BombActivity)
        resultDialog?.findViewById<AppCompatTextView>(R.id.tv_again)?.let {
            setOnClick(it) {
                resultDialog?.dismiss()
                resetGame()
            }
        }
        tieDialog = DialogFactory.createBombEndGameDeuceDialog(this@BombActivity)
        tieDialog?.findViewById<AppCompatTextView>(R.id.tv_again)?.let {
            setOnClick(it) {
                tieDialog?.dismiss()
                resetGame()
            }
        }

        winDialog = DialogFactory.createSuccessDialog(this@BombActivity)
        winDialog?.findViewById<AppCompatTextView>(R.id.tv_again)?.let {
            setOnClick(it) {
                winDialog?.dismiss()
                resetGame()
            }
        }
    }

    /**
     * Starts a new round with the same bombCount: counters and labels are zeroed and bombs are
     * reshuffled over cellCount cells. Mode 3 restarts its task sequence at index 0 and keeps the
     * grid, while the other modes show the select panel so a new count can be picked.
     */
    private fun resetGame() {
        mBinding?.tvBombNum?.text = "剩余炸弹：$bombCount"
        remainingCells = 40
        remainingBombs = bombCount
        shuffleBombs()
        boyBombCount = 0
        girlBombCount = 0
        mBinding?.radioBoy?.text = "x$boyBombCount"
        mBinding?.radioGirl?.text = "x$girlBombCount"
        if (type == 3) {
            basicTaskIndex = 0
        } else {
            showSelectPanel()
        }
    }

    override fun initLiveDataObserve() {
        // A mode switch registers the new mode's observer in place of the old one.
        mViewModel.taskLiveData.removeObservers(this)
        when (type) {
            1 -> {
                // Modes 1 and 2 handle the result the same way: code 1 replaces taskBeans with the
                // returned data, or leaves it empty if data is null, and any other code shows msg;
                // loading is hidden either way.
                mViewModel.taskLiveData.observe(this) {
                    if (it.code == 1) {
                        taskBeans.clear()
                        val datas = it.data
                        if (datas != null) {
                            taskBeans.addAll(datas)
                        }
                    } else {
                        ToastUtil.shortShow(this, it.msg)
                    }
                    hideLoading()
                }
            }

            2 -> {
                mBinding?.ivVip?.visibility = View.VISIBLE
                mViewModel.taskLiveData.observe(this) {
                    if (it.code == 1) {
                        taskBeans.clear()
                        val datas = it.data
                        if (datas != null) {
                            taskBeans.addAll(datas)
                        }
                    } else {
                        ToastUtil.shortShow(this, it.msg)
                    }
                    hideLoading()
                }
            }

            3 -> {
                mBinding?.ivVip?.visibility = View.VISIBLE
                // Mode 3 takes a copy of the custom list, so later changes to taskBeans leave
                // appViewModel's value as it is.
                taskBeans = appViewModel.bombCustomTasks.value?.toMutableList() ?: mutableListOf()
                hideLoading()
            }
        }

    }

    override fun initRequestData() {
        // Mode 3 has no branch here, so no load is requested for it.
        when (type) {
            1 -> {
                mViewModel.loadTasks(basicTaskId)
            }

            2 -> {
                mViewModel.loadTasks(advancedTaskId)
            }
        }
    }

    /**
     * Backs the change-task button. It takes the following task from nextTask, so the index
     * advances (and is saved in modes 1 and 2) just as it does for a bomb hit; any exception is
     * logged instead of thrown.
     */
    private fun changeTask() {
        try {
            nextTask()?.content?.let {
                val tvTip = taskDialog?.findViewById<AppCompatTextView>(R.id.tv_tip)
                tvTip?.text = AppUtils.removeInvalidStr(it)
            }
        } catch (e: Exception) {
            LogUtil.log("Error changing task: ${e.message}")
        }
    }


    private fun toggleWho() {
        if (currentWho == R.id.radio_boy) {
            mBinding?.rbWho?.check(R.id.radio_girl)
            currentWho = R.id.radio_girl
        } else {
            mBinding?.rbWho?.check(R.id.radio_boy)
            currentWho = R.id.radio_boy
        }
    }

    /**
     * Returns the task at this mode's current index and moves the index on. Modes 1 and 2 save the
     * new index under their DataStore keys after each call, and mode 3 keeps it only in memory.
     * Returns null when taskBeans is empty or the mode is none of 1, 2 or 3.
     */
    private fun nextTask(): TaskBean? {
        when (type) {
            1 -> {
                if (taskBeans.isNotEmpty()) {
                    if (basicTaskIndex < taskBeans.size) {
                        return taskBeans[basicTaskIndex++].apply {
                            DataStoreUtils.putData("usedTaskIndexBomb", basicTaskIndex)
                        }
                    } else {
                        // On wrap the first task is shown and the index moves past it: with 3
                        // tasks the order is 0, 1, 2, 0, 1.
                        basicTaskIndex = 1
                        DataStoreUtils.putData("usedTaskIndexBomb", 1)
                        return taskBeans[0]
                    }
                }
            }

            2 -> {
                if (taskBeans.isNotEmpty()) {
                    if (advancedTaskIndex < taskBeans.size) {
                        return taskBeans[advancedTaskIndex++].apply {
                            DataStoreUtils.putData("usedTaskIndexBombAdvanced", advancedTaskIndex)
                        }
                    } else {
                        advancedTaskIndex = 1
                        DataStoreUtils.putData("usedTaskIndexBombAdvanced", 1)
                        return taskBeans[0]
                    }
                }
            }

            3 -> {
                if (taskBeans.isNotEmpty()) {
                    if (basicTaskIndex < taskBeans.size) {
                        return taskBeans[basicTaskIndex++]
                    } else {
                        basicTaskIndex = 1
                        return taskBeans[0]
                    }
                }
            }
        }
        return null
    }

    private fun setupGrid() {
        // The grid is always 40 cells in 5 columns here, whatever initView set for the mode, so
        // shuffleBombs and resetGame later work on 40 cells.
        cellCount = 40
        remainingCells = 40
        spanCount = 5
        mBinding?.tvBombNum?.text = "剩余炸弹：$bombCount"
        adapter = BombAdapter()
        val gridLayoutManager = GridLayoutManager(this, spanCount)
        mBinding?.rvBombList?.apply {
            layoutManager = gridLayoutManager
            adapter = this@BombActivity.adapter!!
        }
        adapter?.setOnItemClickListener { _, _, position ->
            if (!bombBeans[position].isShow && clickable) {
                bombBeans[position].isShow = true
                --remainingCells
                if (bombBeans[position].isBomb) {
                    playBoomSound(true)
                    --remainingBombs
                    clickable = false
                    mBinding?.tvBombNum?.text = "剩余炸弹：$remainingBombs"
                    if (currentWho == R.id.radio_boy) {
                        ++boyBombCount
                        mBinding?.radioBoy?.text = "x$boyBombCount"
                    } else {
                        ++girlBombCount
                        mBinding?.radioGirl?.text = "x$girlBombCount"
                    }
                    // While bombs are left a task dialog follows; after the last bomb, equal
                    // counts give the tie dialog and unequal counts the result dialog.
                    if (remainingBombs > 0) {
                        scheduleTaskDialog()
                    } else if (boyBombCount == girlBombCount) {
                        showTieDialog()
                    } else {
                        showResultDialog()
                    }
                } else {
                    // Win case: no bomb has been hit yet and only bomb cells are still hidden.
                    // With bombCount 2, the 38th safe tap brings remainingCells from 39 to 2, so
                    // the win dialog shows instead of the safe sound playing.
                    if (remainingBombs == bombCount && remainingCells == bombCount) {
                        showWinDialog()
                    } else {
                        playBoomSound(false)
                    }
                }
                adapter?.notifyDataSetChanged()
                // The turn passes after every reveal, bomb or not.
                toggleWho()
            }
        }
    }

    private fun hideSelectPanel() {
        mBinding?.vSelect?.visibility = View.GONE
        mBinding?.tvSelectTitle?.visibility = View.GONE
        mBinding?.tvSelectNum?.visibility = View.GONE
        mBinding?.sbNum?.visibility = View.GONE
        mBinding?.btnSure?.visibility = View.GONE
        mBinding?.tvUserTip?.visibility = View.GONE
    }

    private fun showTaskDialog() {
        taskDialog?.setCancelable(false)
        // Each task shown uses up one index through nextTask; a null task leaves the tip text
        // null.
        val taskBean = nextTask()
        taskDialog?.findViewById<AppCompatTextView>(R.id.tv_title)?.text =
            getString(R.string.tv_bomb_task)
        taskDialog?.findViewById<AppCompatTextView>(R.id.tv_tip)?.text =
            taskBean?.content?.let { AppUtils.removeInvalidStr(it) }
        taskDialog?.findViewById<RelativeLayout>(R.id.rl_change_task)?.let {
            it.setOnClickListener {
                changeTask()
            }
        }
        taskDialog?.show()
        // Taps are allowed again once the dialog is up; because it is not cancelable, it stays on
        // screen until its again button is pressed.
        clickable = true

    }

    private fun showResultDialog() {
        // The image shows the player with fewer hits: more boy hits shows the girl image, and the
        // else branch means more girl hits, since equal counts never reach this dialog.
        if (boyBombCount > girlBombCount) {
            resultDialog?.findViewById<AppCompatImageView>(R.id.iv_who)
                ?.setImageResource(R.mipmap.ic_girl_select)
        } else {
            resultDialog?.findViewById<AppCompatImageView>(R.id.iv_who)
                ?.setImageResource(R.mipmap.ic_boy_select)
        }
        // The loser gets the next task: with n custom tasks and n bombs and no task changed, the
        // last one; after changes the index may have reached the end and wraps to the first.
        if (type == 3) {
            resultDialog?.findViewById<AppCompatTextView>(R.id.tv_result_tip)
                ?.text = taskBeans[basicTaskIndex % taskBeans.size].content
        }

        resultDialog?.setCancelable(false)
        resultDialog?.show()
        clickable = true
    }

    private fun showSelectPanel() {
        mBinding?.vSelect?.visibility = View.VISIBLE
        mBinding?.tvSelectTitle?.visibility = View.VISIBLE
        mBinding?.tvSelectNum?.visibility = View.VISIBLE
        mBinding?.sbNum?.visibility = View.VISIBLE
        mBinding?.btnSure?.visibility = View.VISIBLE
        mBinding?.tvUserTip?.visibility = View.VISIBLE
    }

    private fun showGrid() {
        mBinding?.tvBombNum?.visibility = View.VISIBLE
        mBinding?.rvBombList?.visibility = View.VISIBLE
    }

    /**
     * Builds cellCount fresh beans whose id equals their index, then draws bombCount distinct
     * cells by picking a random position in a pool and removing it. With 40 cells the first pick
     * leaves 39 in the pool, so no cell can be drawn twice. bombCount must not exceed cellCount,
     * because nextInt on an empty pool throws IllegalArgumentException.
     */
    private fun shuffleBombs() {
        bombBeans.clear()
        val selectBombBeanList = mutableListOf<BombBean>()
        for (i in 0 until cellCount) {
            val bombBean = BombBean()
            bombBean.id = i
            bombBeans.add(bombBean)
            selectBombBeanList.add(bombBean)
        }
        val random = Random()
        for (i in bombCount downTo 1) {
            var position = random.nextInt(selectBombBeanList.size)
            LogUtil.log("position:$position")
            val id = selectBombBeanList[position].id
            bombBeans[id].isBomb = true
            selectBombBeanList.removeAt(position)
            LogUtil.log("selectBombBeanList.size：${selectBombBeanList.size}")
        }
        // Before setupGrid has run the adapter is null, so these calls do nothing; after that,
        // notifyDataSetChanged redraws every cell of the refilled list.
        adapter?.submitList(bombBeans)
        adapter?.notifyDataSetChanged()
    }

    private fun scheduleTaskDialog() {
        // The task dialog appears 800 ms after the bomb tap; taps stay blocked until then. Leaving
        // the screen first drops it (onDestroy).
        handler.postDelayed({
            showTaskDialog()
        }, 800)
    }

    private fun showTieDialog() {
        tieDialog?.setCancelable(false)
        tieDialog?.show()
        clickable = true
    }

    private fun showWinDialog() {
        winDialog?.setCancelable(false)
        winDialog?.show()
        clickable = true
    }

    private fun playBoomSound(isBomb: Boolean) {
        // The previous player is released before a new one is made, so only one player holds
        // resources at a time. MediaPlayer.create returns null on failure, and the safe call then
        // skips playback.
        mediaPlayer?.release()
        mediaPlayer = null
        if (isBomb) {
            mediaPlayer = MediaPlayer.create(this, R.raw.boom)
        } else {
            mediaPlayer = MediaPlayer.create(this, R.raw.noboom)
        }
        mediaPlayer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears any pending post and frees the last player.
        handler.removeCallbacksAndMessages(null)
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
