/*
 * Runs a three-column slot screen whose first two reels are filled from the shared application
 * view model and whose third reel holds three fixed strings. initView wires up the reels, the
 * boy/girl toggle, the buttons and two dialogs. initLiveDataObserve then pushes list updates into
 * the first two adapters and their column fields. Pressing start calls startSpin, which picks a
 * random offset for each column and steps all reels through a two-second animation with a sound.
 * When the animation finishes, the turn passes to the other piece. The media player is shared by
 * playSpinSound and onDestroy, and each new spin releases the previous player first.
 */
package com.pelbemex.loversGame.ui.fierceFight

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.pelbemex.loversGame.R
import com.pelbemex.loversGame.app.App
import com.pelbemex.loversGame.app.AppViewModel
import com.pelbemex.loversGame.base.activity.BaseMVVMActivity
import com.pelbemex.loversGame.bean.BirdPieceBean
import com.pelbemex.loversGame.bean.FierceFightBean
import com.pelbemex.loversGame.databinding.ActivityFierceFightBinding
import com.pelbemex.loversGame.dialog.DialogFactory
import com.pelbemex.loversGame.utils.ActivityUtil
import com.pelbemex.loversGame.utils.AppUtils
import com.pelbemex.loversGame.utils.SystemUtil

import ext.click

class FierceFightActivity :
    BaseMVVMActivity<ActivityFierceFightBinding, FierceFightModel>() {
    /**
     * Holds at most one player at a time; it is replaced on each spin and released in onDestroy.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var trueWordsDialog: Dialog? = null
    private var resultDialog: Dialog? = null
    private lateinit var fightViewModel: AppViewModel
    private var gameType = 1
    private var isTrueWords = true
    private var requestType = "7"

    private var enabled = true
    /**
     * Both pieces live for the whole activity; resetPieces zeros their num and id in place, so
     * selectedPiece always keeps pointing at one of these two instances.
     */
    private val boyPiece = BirdPieceBean(1)
    private val girlPiece = BirdPieceBean(2)
    /**
     * Starts on the boy piece to match civBoy being checked in initView.
     */
    private var selectedPiece = boyPiece
    /**
     * Stays empty until the actions observer assigns a list; startSpin reads the size at spin
     * time, so a spin before any data arrives can only pick offset 0.
     */
    private var column1Data: List<FierceFightBean> = mutableListOf()
    private var column2Data: List<FierceFightBean> = mutableListOf()
    private var column3Data: List<String> = mutableListOf()

    override fun buildViewModel() = FierceFightModel()

    /**
     * Called from the again button of both dialogs, so each finished round starts from zeroed
     * pieces.
     */
    private fun resetPieces() {
        boyPiece.num = 0
        boyPiece.id = 0
        girlPiece.num = 0
        girlPiece.id = 0
    }

    /**
     * 更新性别选择状态的通用方法
     */
    private fun updateGenderSelection() {
        // Toggles the selected piece and both checked views together, so the UI and selectedPiece
        // never disagree after a spin.
        if (selectedPiece == boyPiece) {
            selectedPiece = girlPiece
            mBinding?.civBoy?.setChecked(false)
            mBinding?.civGirl?.setChecked(true)
        } else {
            selectedPiece = boyPiece
            mBinding?.civBoy?.setChecked(true)
            mBinding?.civGirl?.setChecked(false)
        }
    }

    override fun ActivityFierceFightBinding.initView() {
        SystemUtil.setStatusBarLightMode(this@FierceFightActivity)
        // "type" defaults to 1 and "isTrueWords" defaults to true when the starting intent omits
        // them.
        gameType = intent.getIntExtra("type", 1)
        isTrueWords = intent.getBooleanExtra("isTrueWords", true)

        mBinding?.let {
            setTitleHeight(it.vTitle, SystemUtil.getStatusBarHeight(this@FierceFightActivity))

            // 初始化选中状态
            civBoy.isChecked = true

            // A click on the boy view always ends with boyPiece selected; only when it was
            // unchecked does it also force the checked states, which leaves the girl view
            // unchecked.
            civBoy.click {
                if (civBoy.isChecked) {
                    selectedPiece = boyPiece
                } else {
                    civBoy.isChecked = true
                    civGirl.isChecked = false
                    selectedPiece = boyPiece
                }
            }

            // A click on an already checked girl view does nothing, so tapping the active side
            // cannot clear the selection.
            civGirl.click {
                if (!civGirl.isChecked) {
                    civGirl.isChecked = true
                    civBoy.isChecked = false
                    selectedPiece = girlPiece
                }
            }

            ivBack.click { finish() }

            column3Data = listOf(
                getString(R.string.tv_num_1),
                getString(R.string.tv_num_2),
                getString(R.string.tv_num_3)
            )

            // 初始化适配器
            val adapter1 = SlotTextAdapter(App.context, column1Data)
            val adapter2 =
                SlotImageAdapter(App.context, column2Data)
            val adapter3 = SlotTextTimeAdapter(App.context, column3Data)

            val layoutManager1 = LinearLayoutManager(App.context)
            val layoutManager2 = LinearLayoutManager(App.context)
            val layoutManager3 = LinearLayoutManager(App.context)

            rvSlotColumn1.layoutManager = layoutManager1
            rvSlotColumn2.layoutManager = layoutManager2
            rvSlotColumn3.layoutManager = layoutManager3

            rvSlotColumn1.adapter = adapter1
            rvSlotColumn2.adapter = adapter2
            rvSlotColumn3.adapter = adapter3


            // Starts every reel in the middle of the position range, at 1073741823, leaving room
            // to scroll forward; startSpin computes its targets from this same base.
            rvSlotColumn1.scrollToPosition(Int.MAX_VALUE / 2);
            rvSlotColumn2.scrollToPosition(Int.MAX_VALUE / 2)
            rvSlotColumn3.scrollToPosition(Int.MAX_VALUE / 2)


            // Returning true consumes every touch, so the reels move only through startSpin's
            // scrolls.
            rvSlotColumn1.setOnTouchListener { _, _ -> true }
            rvSlotColumn2.setOnTouchListener { _, _ -> true }
            rvSlotColumn3.setOnTouchListener { _, _ -> true }

            // A top-to-bottom fade from opaque purple through translucent tints and back to opaque
            // purple; this one drawable is set on all three reels.
            val gradient = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    Color.parseColor("#FFB05DCF"),
                    Color.parseColor("#00EDC0FF"),
                    Color.parseColor("#80EDC0FF"), // 中间色
                    Color.parseColor("#FFB05DCF")
                )
            ).apply {
                gradientType = GradientDrawable.LINEAR_GRADIENT
            }

            rvSlotColumn1.setBackground(gradient)
            rvSlotColumn2.setBackground(gradient)
            rvSlotColumn3.setBackground(gradient)

            btStart.click { startSpin() }
            ivShare.click {
                AppUtils.shareApp(this@FierceFightActivity)
            }
            ivEdit.click {
                ActivityUtil.goToAc(this@FierceFightActivity, SetFierceFightActivity::class.java)
            }
        }

        // Both dialogs are built once here and reused; each again button dismisses its own dialog
        // and clears both pieces.
        trueWordsDialog = DialogFactory.createBombDialog(this@FierceFightActivity)
        trueWordsDialog?.run {
            findViewById<AppCompatTextView>(R.id.tv_title)?.text =
                getString(R.string.tv_true_words_task)
            findViewById<AppCompatTextView>(R.id.tv_again)?.click {
                trueWordsDialog?.dismiss()
                resetPieces()
            }
        }

        resultDialog = DialogFactory.createBombEndGameDialog(this@FierceFightActivity)
        resultDialog?.run {
            findViewById<AppCompatTextView>(R.id.tv_again)?.click {
                resultDialog?.dismiss()
                resetPieces()
            }
        }


        // 添加 OnScrollListener 监听滚动状态
        rvSlotColumn1.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            }
        })

        rvSlotColumn2.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            }
        })

        rvSlotColumn3.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            }
        })


    }

    fun startSpin() {
        val duration = 2000L

        // Each range includes its upper bound, so for a list of 3 the offset is one of 0, 1, 2 or
        // 3.
        val pos1 = (0..column1Data.size).random()
        val pos2 = (0..column2Data.size).random()
        val pos3 = (0..column3Data.size).random()

        val positions = listOf(pos1, pos2, pos3)

        // Animates from 0 to 100 over 2000 ms. On each frame, every reel jumps to the base plus
        // the frame value plus its own offset; for example, value 100 with offset 2 gives
        // 1073741823 + 100 + 2 = 1073741925.
        val valueAnimator = ValueAnimator.ofInt(0, 100)
        valueAnimator.duration = duration
        valueAnimator.addUpdateListener { animation ->
            val offset = animation.animatedValue as Int

            val realPosition1 = offset + Int.MAX_VALUE / 2 + positions[0]
            mBinding?.rvSlotColumn1?.scrollToPosition(realPosition1)

            val realPosition2 = offset + Int.MAX_VALUE / 2 + positions[1]
            mBinding?.rvSlotColumn2?.scrollToPosition(realPosition2)

            val realPosition3 = offset + Int.MAX_VALUE / 2 + positions[2]
            mBinding?.rvSlotColumn3?.scrollToPosition(realPosition3)
        }

        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                playSpinSound()
            }

            // Stops the sound and passes the turn to the other piece; a cancelled animation
            // changes neither.
            override fun onAnimationEnd(animation: Animator) {
                mediaPlayer?.stop()
                updateGenderSelection()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        valueAnimator.start()
    }


    private fun playSpinSound() {
        // Releasing before replacing keeps only one player alive even when spins overlap.
        mediaPlayer?.release() // 上一次的播放器先释放
        mediaPlayer = MediaPlayer.create(this, R.raw.lunpan)
        mediaPlayer?.start()
    }


    /**
     * If the binding or the cast adapter is missing, the adapter update is skipped, but the column
     * field is still replaced, so startSpin sees the new size.
     */
    override fun initLiveDataObserve() {
        fightViewModel = App.application.appViewModel


        // The actions list feeds column 1 through SlotTextAdapter.
        fightViewModel.actions
            .observe(this) { newData ->
                try {
                    LogUtils.d("newData 更新了 column1Data")
                    column1Data = newData
                    val adapter = mBinding?.rvSlotColumn1?.adapter as? SlotTextAdapter
                    adapter?.updateData(newData)
                } catch (e: Exception) {
                    LogUtils.d("observe 回调中发生异常: ${e.message}")
                }
            }

        // The parts list feeds column 2 through SlotImageAdapter.
        fightViewModel.parts
            .observe(this) { newData ->
                try {
                    LogUtils.d("newData 更新了 column2Data")
                    column2Data = newData
                    val adapter = mBinding?.rvSlotColumn2?.adapter as? SlotImageAdapter
                    adapter?.updateData(newData)
                } catch (e: Exception) {
                    LogUtils.d("observe 回调中发生异常: ${e.message}")
                }
            }

    }

    override fun initRequestData() {
        // Asks this screen's own model to load with requestType, which stays "7" throughout this
        // file.
        mViewModel.loadClassData(requestType)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Nulling the field after release means a later onAnimationEnd finds no player and skips
        // the stop call.
        mediaPlayer?.release()
        mediaPlayer = null
    }


}
