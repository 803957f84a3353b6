/*
 * Runs a music player screen that talks to MusicService in two ways: a bound connection used only
 * to read playback state (isPlaying, track index), and startService intents carrying action
 * strings that give commands. A ViewPager2 of backgrounds doubles as the track picker. Each page
 * selection is reduced modulo the title count and sent as a PLAY_AT command, and the previous/next
 * buttons move the pager, so they also end in that callback. Binding starts in initView, is
 * dropped in onPause after a pause command, and is restored in onResume.
 */
package com.pelbemex.loversGame.ui.main.fragment.mood

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.LogUtils
import com.pelbemex.loversGame.R
import com.pelbemex.loversGame.base.fragment.BaseMVVMFragment
import com.pelbemex.loversGame.component.MusicService
import com.pelbemex.loversGame.databinding.FrgMoodBinding
import com.pelbemex.loversGame.ui.adapter.MoodBgAdapter

class MoodFragment : BaseMVVMFragment<FrgMoodBinding, MoodViewModel>(R.layout.frg_mood) {
    /**
     * Set and cleared only by the connection callbacks, and null until the bind completes
     * asynchronously, so every read must tolerate null.
     */
    private var musicService: MusicService? = null
    /**
     * Becomes true only in onServiceConnected, not when bindService is called, and onPause resets
     * it after unbinding.
     */
    private var isBound = false

    /**
     * Indexed both by the service's track index and by pager position modulo size; with seven
     * entries, valid indices are 0..6.
     */
    private val trackTitles = listOf(
        "1.Lucky Break",
        "2.Night In Venice",
        "3.Patience Party",
        "4.Isolation Waltz",
        "5.Romantic Inspiration",
        "6.Alls Fair In Love",
        "7.Nostalgic Piano"
    )

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The cast assumes the binder is MusicService's own MusicBinder; any other IBinder
            // would throw ClassCastException here.
            val binder = service as MusicService.MusicBinder
            musicService = binder.getService()
            isBound = true
        }

        // Android calls this only when the service is lost, not on a normal unbindService, which
        // is why onPause clears isBound itself.
        override fun onServiceDisconnected(name: ComponentName?) {
            musicService = null
            isBound = false
        }
    }

    override fun initLiveDataObserve() {

    }

    override fun initRequestData() {

    }

    override fun buildViewModel(): MoodViewModel {
        return MoodViewModel()
    }

    override fun FrgMoodBinding.initView() {
        if (mBinding != null) {
            tvMusicTitle.text = trackTitles[0]
            ivPlay.setOnClickListener { onPlayClick(this@initView, it) }
            bindMusicService()

            val bgAdapter = MoodBgAdapter()
            viewPager.adapter = bgAdapter
            // 添加页面滑动监听
            viewPager.setCurrentItem(Int.MAX_VALUE / 2, true)
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Swipes and the setCurrentItem calls in the prev/next handlers both land
                    // here; for example, position 1073741825 gives 1073741825 % 7 = 2, the third
                    // title.
                    val index = position % trackTitles.size
                    playTrackAt(index)  // 自定义播放切换歌曲逻辑
                }
            })

            ivFirst.setOnClickListener {
                // 切换上一首
                onPrevClick(this@initView, it)
            }
            ivLast.setOnClickListener {
                // 切换下一首
                onNextClick(this@initView, it)
            }
        }
    }

    private fun onPlayClick(binding: FrgMoodBinding, view: View) {
        val svcIntent = Intent(requireActivity(), MusicService::class.java)
        // isPlaying is consulted only while bound, so before the connection arrives a click always
        // sends PLAY.
        if (isBound && musicService?.isPlaying() == true) {
            svcIntent.action = "MUSIC_ACTION_PAUSE"
            requireActivity().startService(svcIntent)
            binding.ivPlay.setImageResource(R.mipmap.ic_play)
        } else {
            svcIntent.action = "MUSIC_ACTION_PLAY"
            requireActivity().startService(svcIntent)
            binding.ivPlay.setImageResource(R.mipmap.ic_pause)
            // If the service is not connected yet, the label keeps its current text.
            refreshTrackTitle()
        }
    }

    private fun onPrevClick(binding: FrgMoodBinding, view: View) {
        // PREVIOUS is sent first; moving the pager then fires onPageSelected, which also sends
        // PLAY_AT for the new page.
        playPrevious()
        var currentPosition = binding.viewPager.currentItem
        // Position 0 wraps to the last page: 0 becomes 7, and 7 - 1 = 6. Any other position, such
        // as 5, steps to 4.
        if (currentPosition == 0) currentPosition = trackTitles.size
        binding.viewPager.setCurrentItem(currentPosition - 1)
    }

    private fun onNextClick(binding: FrgMoodBinding, view: View) {
        playNext()
        // Only page 6 (size - 1) wraps to 0; every other position advances by one, so 1073741823
        // becomes 1073741824.
        val currentPosition = if (binding.viewPager.currentItem == (trackTitles.size - 1)) {
            0
        } else {
            binding.viewPager.currentItem + 1
        }
        binding.viewPager.setCurrentItem(currentPosition)
    }

    override fun onPause() {
        super.onPause()
        // 停止播放
        val svc = Intent(requireActivity(), MusicService::class.java)
        svc.action = "MUSIC_ACTION_PAUSE"
        requireActivity().startService(svc)
        mBinding?.ivPlay?.setImageResource(R.mipmap.ic_play)
        // Unbinding here pairs with the rebind in onResume.
        if (isBound) {
            requireActivity().unbindService(connection)
            isBound = false
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isBound) {
            bindMusicService()
        }
    }

    private fun playNext() {
        val svc = Intent(requireActivity(), MusicService::class.java)
        svc.action = "MUSIC_ACTION_NEXT"
        requireActivity().startService(svc)
    }

    private fun playPrevious() {
        val svc = Intent(requireActivity(), MusicService::class.java)
        svc.action = "MUSIC_ACTION_PREVIOUS"
        requireActivity().startService(svc)
    }

    private fun playTrackAt(index: Int) {
        val svc = Intent(requireActivity(), MusicService::class.java)
        svc.action = "MUSIC_ACTION_PLAY_AT"
        // The label and pause icon are updated right away, without waiting for the service to
        // confirm the switch.
        svc.putExtra("TRACK_INDEX", index)
        requireActivity().startService(svc)
        mBinding?.tvMusicTitle?.text = trackTitles[index]
        mBinding?.ivPlay?.setImageResource(R.mipmap.ic_pause)
    }

    private fun refreshTrackTitle() {
        val service = musicService
        if (service != null) {
            // The service's index goes straight into trackTitles, so this relies on the service
            // using the same count and order as this list.
            val currentTrackIndex = service.getTrackIndex()
            LogUtils.d("setMusicTitle() = ${trackTitles[currentTrackIndex]} currentTrackIndex = ${musicService?.getTrackIndex()}")
            mBinding?.tvMusicTitle?.text = trackTitles[currentTrackIndex]
        }
    }

    private fun bindMusicService() {
        val svc = Intent(requireActivity(), MusicService::class.java)
        // BIND_AUTO_CREATE creates the service if needed; the binder arrives later through
        // connection.
        requireActivity().bindService(svc, connection, Context.BIND_AUTO_CREATE)
    }
}
