/*
 * Runs a two-player race game on a 7-column grid of 77 cells, where 43 cells are visible: a start
 * cell and a spiral path numbered 1 to 42. A roll animates the dice for about a second. moveSteps
 * then walks the current piece one cell per 300 ms animation, starting each step when the previous
 * animation ends. When the steps run out, a task dialog appears and the turn passes to the other
 * piece. Basic and advanced tasks come from the view model's task LiveData, custom tasks from the
 * app view model, and nextTask hands them out in a cycle. canRoll prevents overlapping rolls, and
 * hasWon suppresses the task dialog once a piece reaches 42.
 */
package com.pelbemex.loversGame.ui.bird

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.graphics.Point
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.LogUtils
import com.pelbemex.loversGame.R
import com.pelbemex.loversGame.app.App
import com.pelbemex.loversGame.app.AppViewModel
import com.pelbemex.loversGame.base.activity.BaseMVVMActivity
import com.pelbemex.loversGame.bean.BirdPieceBean
import com.pelbemex.loversGame.bean.TaskBean
import com.pelbemex.loversGame.databinding.ActivityBirdBinding
import com.pelbemex.loversGame.dialog.DialogFactory
import com.pelbemex.loversGame.ui.customPunish.CustomPunishActivity
import com.pelbemex.loversGame.ui.main.fragment.home.SelectTypeDialogFragment
import com.pelbemex.loversGame.utils.ActivityUtil
import com.pelbemex.loversGame.utils.AppUtils
import com.pelbemex.loversGame.utils.SystemUtil
import com.pelbemex.loversGame.utils.ToastUtil
import com.pelbemex.loversGame.utils.storage.DataStoreUtils
import com.pelbemex.loversGame.widget.GridSpacingDecoration

import log.LogUtil

import ext.onClick

import kotlin.collections.random

/**
 * 棋盘游戏主界面
 */
class BirdActivity : BaseMVVMActivity<ActivityBirdBinding, BirdModel>() {
    private var player: MediaPlayer? = null
    private val handler = Handler(Looper.getMainLooper()) // 骰子动画与任务弹窗的延时消息，onDestroy 时移除
    private lateinit var appViewModel: AppViewModel // 全局 ViewModel
    private var adapter: BirdAdapter? = null // 九宫格适配器
    private var hasWon = false // 标记是否已经获胜（防止重复弹窗）
    private var taskDialog: Dialog? = null // 任务弹窗对象
    private var winDialog: Dialog? = null // 胜利弹窗对象
    private var spareDialog: Dialog? = null // 备用弹窗
    private var resultDialog: Dialog? = null // 结果弹窗
    /**
     * Set only when the dice animation stops, as the chosen face's index plus one, then read once
     * by moveFromDice.
     */
    private var diceValue: Int = 0 // 当前骰子点数（1~6）
    /**
     * Added to the adapter's item size in getPosition to give the distance between neighbouring
     * cells.
     */
    private var spacingX = 0 // 横向间距
    private var spacingY = 0 // 纵向间距
    /**
     * Used only in getPosition: every coordinate is shifted back by half of this size minus the
     * item size.
     */
    private var boardWidth = 0 // 棋盘宽度
    private var boardHeight = 0 // 棋盘高度
    private var type = 1 // 游戏模式：1=基础模式，2=进阶模式，3=自定义模式

    /**
     * Filled by initPieces with one bean per grid cell in adapter order, so a bean's id is its
     * grid index and its num is its path number.
     */
    private var pieces = mutableListOf<BirdPieceBean>() // 九宫格所有点位数据
    /**
     * Passed to loadTasks by initRequestData; custom mode makes no request.
     */
    private var basicTaskId = "19" // 基础任务接口参数ids
    private var advancedTaskId = "22" // 进阶任务接口参数ids
    /**
     * Cleared and refilled on each successful response, or replaced by a copy in custom mode;
     * nextTask always reads this list.
     */
    private var customTasks = mutableListOf<TaskBean>() // 自定义任务列表（基础/进阶/自定义模式通用）

    /**
     * Loaded once when the activity is created.
     */
    private var basicTaskIndex = DataStoreUtils.getData("usedTaskIndexBird", 0) // 基础模式任务索引（持久化）
    private var advancedTaskIndex = DataStoreUtils.getData("usedTaskIndexBirdAdvanced", 0) // 进阶模式任务索引（持久化）

    /**
     * A piece whose num reaches this value wins in placePiece, and moveSteps ends any walk that
     * would step beyond it.
     */
    private val maxNum = 42 // 游戏终点格子编号

    /**
     * Overwritten by setupRecycler with 77 and 7 before initPieces loops over pieceCount.
     */
    private var pieceCount = 9 // 九宫格格子总数（3x3=9）
    private var spanCount = 3 // 每行格子数（3列）
    private var canRoll = true // 是否可以摇骰子
    /**
     * num is the piece's path position, with 0 meaning start; placePiece raises it by one per
     * step.
     */
    private var boyPiece = BirdPieceBean(1) // 男生棋子对象
    private var girlPiece = BirdPieceBean(2) // 女生棋子对象
    /**
     * Compared by reference with boyPiece to pick which image moves; switchPlayer flips it only
     * when a walk uses up all its steps.
     */
    private var currentPiece = boyPiece // 当前执子方

    override fun buildViewModel(): BirdModel = BirdModel()

    /**
     * 重置所有棋子到起点（0号格）
     */
    private fun resetPieces() {
        // Both images are animated back to the cell whose num is 0; currentPiece is left as it is,
        // so the next turn belongs to whoever was due.
        boyPiece.num = 0
        boyPiece.id = 0
        girlPiece.num = 0
        girlPiece.id = 0
        hasWon = false
        moveToStart(boyPiece)
        moveToStart(girlPiece)
        // Basic and advanced modes keep their saved indexes across games; only the in-memory
        // custom counter is rewound.
        if (type == 3) basicTaskIndex = 0 // 自定义模式重置任务索引
    }

    /**
     * 切换任务内容（弹窗中的换任务按钮点击触发）
     */
    private fun changeTask() {
        try {
            val task = nextTask() // 获取下一条任务
            // nextTask advances the same cycle as delayShowTask, so each change uses up a task;
            // when it returns null the shown text stays.
            task?.content?.let { content ->
                taskDialog?.findViewById<AppCompatTextView>(R.id.tv_tip)?.text =
                    AppUtils.removeInvalidStr(content) // 过滤并显示新任务文案
            }
        } catch (e: Exception) {
            // Any failure is only logged, and the dialog keeps its old text.
            LogUtil.e("Error changing task: ${e.message}")
        }
    }

    /**
     * 切换执子方（男/女棋交替）
     */
    private fun switchPlayer() {
        currentPiece = if (currentPiece == boyPiece) {
            girlPiece
        } else {
            boyPiece
        }
    }

    /**
     * 获取下一条任务（支持循环取任务）
     * @return 任务实体，若无任务返回 null
     */
    private fun nextTask(): TaskBean? = when (type) {
        3 -> { // 自定义模式：取 basicTaskIndex 位置的任务，自增索引（不持久化）
            if (customTasks.size > 0) {
                // The custom-mode index lives only in memory, and resetPieces sets it back to 0.
                // When the index reaches the list size it wraps: the first task is returned and
                // the second comes next.
                if (basicTaskIndex < customTasks.size) {

                    // Example with 3 tasks: indexes 0, 1 and 2 return tasks 0, 1 and 2 and leave
                    // the index at 3, so the next call takes the else branch.
                    customTasks[basicTaskIndex++]
                } else {
                    basicTaskIndex = 1
                    customTasks[0]
                }

            } else null
        }

        2 -> { // 进阶模式：取 advancedTaskIndex 位置的任务
            if (customTasks.size > 0) {
                // The index is saved after every draw, so progress survives restarts. At the end of
                // the list, or beyond a newly loaded, shorter one, it wraps to the first task.
                if (advancedTaskIndex < customTasks.size) {
                    // Example with 3 tasks and a saved index of 2: returns task 2 and saves 3; the
                    // next call returns task 0 and saves 1.
                    val task = customTasks[advancedTaskIndex]
                    advancedTaskIndex++
                    DataStoreUtils.putData("usedTaskIndexBirdAdvanced", advancedTaskIndex)
                    task
                } else {
                    advancedTaskIndex = 1
                    DataStoreUtils.putData("usedTaskIndexBirdAdvanced", advancedTaskIndex)
                    customTasks[0]
                }
            } else null
        }

        // basicTaskIndex also serves as the custom-mode counter, but only this branch saves it
        // under its key.
        1 -> { // 基础模式：取 basicTaskIndex 位置的任务
            if (customTasks.size > 0) {
                if (basicTaskIndex < customTasks.size) {
                    val task = customTasks[basicTaskIndex]
                    basicTaskIndex++
                    DataStoreUtils.putData("usedTaskIndexBird", basicTaskIndex)
                    task
                } else {
                    basicTaskIndex = 1
                    DataStoreUtils.putData("usedTaskIndexBird", basicTaskIndex)
                    customTasks[0]
                }
            } else null
        }

        else -> null
    }

    /**
     * 计算某个棋子移动 1 步后的目标点位编号
     * @return 新的点位编号（可能 > maxNum 表示达到终点）
     */
    private fun nextNum(bean: BirdPieceBean): Int =
        bean.num + 1

    /**
     * 根据点位编号（num）计算棋子在棋盘上的像素坐标
     */
    private fun getPosition(num: Int): Point {
        //判断num在pieceList中属于哪个item
        var posId = 0
        //遍历pieceList，找到num在哪个item
        for (bean in pieces) {
            // If no bean has this num, posId stays 0 and the grid's first cell is used.
            if (bean.num == num) {
                posId = bean.id
                break
            }
        }
        //计算num的坐标
        val x = (posId % 7) * (adapter?.getItemSize()!! + spacingX) - (boardWidth - adapter?.getItemSize()!!) / 2f
        // Row is posId / 7, with a fixed 10 px added. Same example with board height 195: row 2
        // gives y = 2 × 109 − 47.5 + 10 = 180.5, which toInt truncates to 180.
        val y = (posId / 7) * (adapter?.getItemSize()!! + spacingY) - (boardHeight - adapter?.getItemSize()!!) / 2f + 10
        LogUtils.d("getPositionCoordinates", "For num $num, posId = $posId, x = $x, y = $y")
        return Point(x.toInt(), y.toInt())
    }



    /**
     * 初始化 RecyclerView（显示九宫格）
     */
    private fun setupRecycler() {
        // Seven columns match the % 7 and / 7 arithmetic in getPosition.
        pieceCount = 77
        spanCount = 7
        adapter = BirdAdapter()
        mBinding?.rvList?.layoutManager = GridLayoutManager(this, spanCount)
        mBinding?.rvList?.adapter = adapter!!
        // 通过资源 API 获取 density，用于将 dp 转为像素
        val density = App.context.resources.displayMetrics.density
        // 布局间距（在不同设备上保持一致）
        mBinding?.rvList?.addItemDecoration(GridSpacingDecoration((1.5f * density).toInt(), (1.5f * density).toInt()))
        // The click handler is empty, so tapping a cell has no effect; pieces move only by dice.
        adapter?.setOnItemClickListener { _, _, _ -> }
    }

    /**
     * 初始化视图
     */
    override fun ActivityBirdBinding.initView() {
        appViewModel = App.application.appViewModel // 初始化全局 ViewModel
        // A missing extra falls back to basic mode; initLiveDataObserve and initRequestData both
        // branch on this value.
        type = intent.getIntExtra("type", 1) // 接收传入的游戏模式

        SystemUtil.setStatusBarLightMode(this@BirdActivity) // 设置状态栏为亮色模式（黑字）
        // 通过资源 API 获取 density，用于将 dp 转为像素
        spacingX = (3 * resources.displayMetrics.density).toInt()
        spacingY = (3 * resources.displayMetrics.density).toInt()
        boardWidth = (60 * resources.displayMetrics.density).toInt()
        boardHeight = (65 * resources.displayMetrics.density).toInt()
        mBinding?.run {
            // 标题栏高度适配
            setTitleHeight(vTitle, SystemUtil.getStatusBarHeight(this@BirdActivity))
            ivBack.onClick { finish() }
            ivShare.onClick { AppUtils.shareApp(this@BirdActivity) }
            // Basic and advanced are switched in place, and choosing the mode already in use does
            // nothing; the custom option leaves this screen for the task editor.
            ivEdit.onClick {
                // 弹出模式选择对话框
                SelectTypeDialogFragment.newInstance(2, {
                    getString(R.string.tv_lover_bird)
                }, {
                    // A switch re-registers the task observer for the new mode, requests its
                    // tasks, and sends both pieces back to start.
                    if (type !=1){
                        ivVip.visibility = View.GONE
                        type = 1
                        initLiveDataObserve()
                        initRequestData()
                        resetPieces()
                    }
                }, {
                    if (type != 2) {
                        ivVip.visibility = View.VISIBLE
                        type = 2
                        initLiveDataObserve()
                        initRequestData()
                        resetPieces()
                    }
                }, {
                    finish()
                    ActivityUtil.goToAc(this@BirdActivity, CustomPunishActivity::class.java, "GameIndex", 2)
                }).show(supportFragmentManager, "SelectTypeDialog")
            }
            ivDice.onClick { rollDice() } // 摇骰子按钮
            // setupRecycler has to run first, because it creates the adapter and sets pieceCount
            // to 77, which initPieces loops over.
            setupRecycler() // 初始化九宫格

            initPieces() // 初始化棋盘格子数据
        }
        // 创建任务弹窗
        taskDialog = DialogFactory.createBombDialog(this@BirdActivity)
        // Closing only hides the dialog; moveSteps has already switched the turn.
        taskDialog?.findViewById<AppCompatTextView>(R.id.tv_again)?.onClick {
            taskDialog?.dismiss()
        }
        // 创建胜利弹窗，并绑定"再来一次"时重置棋子
        winDialog = DialogFactory.createBombEndGameDialog(this@BirdActivity)
        // resetPieces also clears hasWon, so task dialogs return in the new game.
        winDialog?.findViewById<AppCompatTextView>(R.id.tv_again)?.onClick {
            winDialog?.dismiss()
            resetPieces()
        }
        spareDialog = DialogFactory.createBombEndGameDialog(this@BirdActivity)
        winDialog?.findViewById<AppCompatTextView>(R.id.tv_again)?.onClick {
            winDialog?.dismiss()
            resetPieces()
        }
        resultDialog = DialogFactory.createSuccessDialog(this@BirdActivity)
        resultDialog?.findViewById<AppCompatTextView>(R.id.tv_again)?.onClick {
            resultDialog?.dismiss()
            resetPieces()
        }
    }

    /**
     * 根据骰子点数进行跳跃
     */
    private fun moveFromDice() {
        moveSteps(diceValue)
    }

    /**
     * 递归跳格子逻辑
     * @param stepsRemaining 剩余步数
     */
    private fun moveSteps(stepsRemaining: Int) {
        // Reached only when every step was taken; the exit past 42 below returns without switching
        // the player.
        if (stepsRemaining <= 0) {
            if (!hasWon) delayShowTask() // 行走完毕后显示任务
            canRoll = true
            switchPlayer() // 切换执子方
            return
        }

        LogUtils.d("currentNum", "currentNum = ${currentPiece.num}")
        val targetCell = nextNum(currentPiece) // 下一个目标点
        LogUtils.d("nextNum", "nextNum = $targetCell")
        // Example: a piece on 40 rolls 4. Steps reach 41 and then 42, where placePiece shows the
        // win dialog; the third step targets 43 and ends the walk here.
        if (targetCell > maxNum) {
            showWinDialog() // 达到终点显示胜利
            return
        }
        val targetPosition = getPosition(targetCell) // 获取像素坐标
        LogUtils.d("targetPosition", "targetPosition = $targetPosition")

        val img = if (currentPiece == boyPiece) mBinding!!.ivPlayerBoy else mBinding!!.ivPlayerGirl

        // The targets are absolute positions from getPosition, not deltas, so each step lands on
        // its cell whatever the previous offset.
        val animX = ObjectAnimator.ofFloat(img, "translationX", targetPosition.x.toFloat())
        val animY = ObjectAnimator.ofFloat(img, "translationY", targetPosition.y.toFloat())

        AnimatorSet().apply {
            playTogether(animX, animY)
            duration = 300
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // The next step begins only after this animation ends, so the steps of one walk
                // never overlap.
                override fun onAnimationEnd(animation: Animator) {
                    if (isDestroyed) return // 页面已关闭，不再走子或弹窗
                    placePiece(targetCell) // 落子并更新当前编号
                    moveSteps(stepsRemaining - 1) // 继续下一步
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }.start()
    }

    /**
     * 将某个棋子移动回起点
     */
    private fun moveToStart(bean: BirdPieceBean) {
        // Animates to the cell whose num is 0 over 300 ms, with no listener, so nothing runs after
        // it.
        val startPosition = getPosition(0)
        val img = if (bean == boyPiece) mBinding!!.ivPlayerBoy else mBinding!!.ivPlayerGirl

        val animX = ObjectAnimator.ofFloat(img, "translationX", startPosition.x.toFloat())
        val animY = ObjectAnimator.ofFloat(img, "translationY", startPosition.y.toFloat())

        AnimatorSet().apply {
            playTogether(animX, animY)
            duration = 300
        }.start()
    }

    /**
     * 播放骰子音效
     */
    private fun playDiceSound() {
        // A new player is created on every roll; the previous one is released first, and
        // onDestroy releases the latest one.
        player?.release()
        // MediaPlayer.create returns null when it fails, and the safe calls then skip playback.
        player = MediaPlayer.create(this, R.raw.touzi)
        player?.start()
    }

    private fun initPieces() {
        pieces.clear()
        // Beans are added in index order, so list position equals id.
        for (i in 0 until pieceCount) {
            val bean = BirdPieceBean()
            bean.id = i
            // 34 cells are hidden; the 43 shown are index 0, which gets no number here, plus path
            // cells 1 to 42.
            when {
                // 隐藏的位置
                i in 7..12 ||
                        i == 19 ||
                        i in 22..24 ||
                        i == 26 || i == 29 || i == 33 || i == 36 ||
                        i in 38..40 ||
                        i == 43 || i == 47 ||
                        i in 50..54 ||
                        i in 57..61 ||
                        i in 64..68 -> bean.isShow = false
                else -> {
                    // 特定数字
                    when {
                        // The path goes along the top row (1–6), down the right column (7–16),
                        // right to left across the bottom row (17–22), up the left column (23–30),
                        // then winds inward to 42 at index 46.
                        i in 1..6 -> bean.num = i
                        i == 13 -> bean.num = 7
                        i == 20 -> bean.num = 8
                        i == 27 -> bean.num = 9
                        i == 34 -> bean.num = 10
                        i == 41 -> bean.num = 11
                        i == 48 -> bean.num = 12
                        i == 55 -> bean.num = 13
                        i == 62 -> bean.num = 14
                        i == 69 -> bean.num = 15
                        i == 76 -> bean.num = 16
                        i == 75 -> bean.num = 17
                        i == 74 -> bean.num = 18
                        i == 73 -> bean.num = 19
                        i == 72 -> bean.num = 20
                        i == 71 -> bean.num = 21
                        i == 70 -> bean.num = 22
                        i == 63 -> bean.num = 23
                        i == 56 -> bean.num = 24
                        i == 49 -> bean.num = 25
                        i == 42 -> bean.num = 26
                        i == 35 -> bean.num = 27
                        i == 28 -> bean.num = 28
                        i == 21 -> bean.num = 29
                        i == 14 -> bean.num = 30
                        i == 15 -> bean.num = 31
                        i == 16 -> bean.num = 32
                        i == 17 -> bean.num = 33
                        i == 18 -> bean.num = 34
                        i == 25 -> bean.num = 35
                        i == 32 -> bean.num = 36
                        i == 31 -> bean.num = 37
                        i == 30 -> bean.num = 38
                        i == 37 -> bean.num = 39
                        i == 44 -> bean.num = 40
                        i == 45 -> bean.num = 41
                        i == 46 -> bean.num = 42
                    }
                    bean.isShow = true
                }
            }
            pieces.add(bean)
        }
        adapter?.submitList(pieces)
        adapter?.notifyDataSetChanged()
    }

    /**
     * 摇骰子逻辑：出现滚动动画后得到点数
     */
    private fun rollDice() {
        // canRoll stays false from here until moveSteps finishes the walk or the win dialog shows.
        if (!canRoll) return // 上一次摇骰子/走子未结束
        playDiceSound() // 播放音效
        canRoll = false
        val diceImages = arrayOf(
            R.mipmap.ic_dice_1,
            R.mipmap.ic_dice_2,
            R.mipmap.ic_dice_3,
            R.mipmap.ic_dice_4,
            R.mipmap.ic_dice_5,
            R.mipmap.ic_dice_6
        )

        // The runnable reposts itself every 100 ms, so ten random faces show (elapsed 0 to 900)
        // before the final face at 1000 ms.
        handler.post(object : Runnable {
            var elapsed = 0L
            override fun run() {
                if (elapsed < 1000) { // 动画持续1秒
                    val random = diceImages.random() // 随机显示骰子点数
                    mBinding?.ivDice?.setImageResource(random)
                    elapsed += 100
                    handler.postDelayed(this, 100) // 每 100ms 换一次图
                } else {
                    val finalValue = diceImages.random() // 最终点数
                    // The face is picked first and the value is derived from its index; for
                    // example, ic_dice_4 sits at index 3 and gives 4.
                    diceValue = diceImages.indexOf(finalValue) + 1
                    mBinding?.ivDice?.setImageResource(finalValue)

                    // The player is only stopped here; playDiceSound or onDestroy releases it
                    // later.
                    player?.stop() // 停止音效

                    moveFromDice() // 开始移动逻辑
                }
            }
        })
    }

    /**
     * 显示胜利弹窗（哪方胜利则显示图片对应）
     */
    private fun showWinDialog() {
        // The winner image goes by comparing nums, not by currentPiece; on a tie the girl image is
        // used.
        if (boyPiece.num > girlPiece.num) {
            winDialog?.findViewById<AppCompatImageView>(R.id.iv_who)?.setImageResource(R.mipmap.ic_bird_boy)
        } else {
            winDialog?.findViewById<AppCompatImageView>(R.id.iv_who)?.setImageResource(R.mipmap.ic_bird_girl)
        }
        // Not cancelable, so only its again button closes it; canRoll is released so the dice work
        // again afterwards.
        winDialog?.setCancelable(false)
        winDialog?.show()
        canRoll = true
    }

    /**
     * 到达新格子后延迟显示任务弹窗，重新获取任务内容
     */
    private fun delayShowTask() {
        // Runs 200 ms after the walk ends; onDestroy removes pending posts, so it won't run after
        // the activity is gone.
        handler.postDelayed({
            taskDialog?.setCancelable(false)
            // Each showing draws the next task and advances the mode's index; with an empty list
            // the task is null and the tip shows no text.
            val task = nextTask()
            taskDialog?.findViewById<AppCompatTextView>(R.id.tv_title)?.text = getString(R.string.tv_bird_task)
            taskDialog?.findViewById<AppCompatTextView>(R.id.tv_tip)?.text = task?.content?.let { AppUtils.removeInvalidStr(it) }
            taskDialog?.findViewById<RelativeLayout>(R.id.rl_change_task)?.setOnClickListener {
                changeTask()
            }
            taskDialog?.show()
            // moveSteps already set canRoll to true before this delayed block runs.
            canRoll = true
        }, 200) // 延迟200ms
    }

    /**
     * 将棋子落子到新编号位置，并检查是否胜利
     */
    private fun placePiece(targetCell: Int) {
        // num grows by exactly one per call, matching nextNum, and id is set to the same path
        // number.
        if (currentPiece == boyPiece) {
            boyPiece.num++
            boyPiece.id = targetCell
            // Because moveSteps stops any step past 42, a win happens exactly at 42; the walk's
            // next step then hits that stop.
            if (boyPiece.num >= maxNum) { // 如果男方到达终点
                showWinDialog()
                hasWon = true
                return
            }
        } else {
            girlPiece.num++
            girlPiece.id = targetCell
            if (girlPiece.num >= maxNum) { // 如果女方到达终点
                showWinDialog()
                hasWon = true
                return
            }
        }
    }

    /**
     * 监听 ViewModel 返回的任务数据，并更新 customTasks 列表
     */
    override fun initLiveDataObserve() {
        // Without this, each mode switch would add another observer, and every response would be
        // handled once per registration.
        mViewModel.taskLiveData.removeObservers(this) // 切换模式时只留下新模式的监听
        when (type) {
            1 -> { // 基础模式监听任务回调
                mViewModel.taskLiveData.observe(this) {
                    // Code 1 counts as success, and null data empties the list; any other code
                    // keeps the old tasks and shows msg.
                    if (it.code == 1) {
                        customTasks.clear()
                        customTasks.addAll(it.data ?: mutableListOf<TaskBean>())
                    } else {
                        ToastUtil.shortShow(this, it.msg)
                    }
                    // hideLoading runs in both outcomes.
                    hideLoading()
                }
            }

            2 -> { // 进阶模式监听任务回调
                mBinding?.ivVip?.visibility = View.VISIBLE
                mViewModel.taskLiveData.observe(this) {
                    if (it.code == 1) {
                        customTasks.clear()
                        customTasks.addAll(it.data ?: mutableListOf<TaskBean>())
                    } else {
                        ToastUtil.shortShow(this, it.msg)
                    }
                    hideLoading()
                }
            }

            3 -> { // 自定义模式监听本地保存的任务列表
                mBinding?.ivVip?.visibility = View.VISIBLE
                // Takes a copy of the value at this moment; later changes to birdCustomTasks are
                // not seen here.
                customTasks = appViewModel.birdCustomTasks.value?.toMutableList() ?: mutableListOf()
                hideLoading()
            }
        }
    }

    /**
     * 根据模式调用加载任务接口
     */
    override fun initRequestData() {
        // Custom mode sends no request; initLiveDataObserve loads its tasks directly.
        when (type) {
            1 -> mViewModel.loadTasks(basicTaskId)
            2 -> mViewModel.loadTasks(advancedTaskId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null) // 不再摇骰子或弹任务
        player?.release() // 释放音频播放器资源
        player = null
    }
}
