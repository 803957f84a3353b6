/*
 * Robolectric tests cover the mood tab and MusicService, whose track commands arrive as Intent
 * actions through onStartCommand. The UI test binds to the service as a client would. After each
 * click it drains the intents the fragment sent with startService and hands them to that service
 * instance, so both the action names and the resulting player state can be checked. The second
 * test builds the service directly, sends it the same action strings, and reads its MediaPlayer's
 * state through ShadowMediaPlayer.
 */
package com.pelbemex.loversGame

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.pelbemex.loversGame.component.MusicService
import com.pelbemex.loversGame.databinding.ActivityMainBinding
import com.pelbemex.loversGame.databinding.FrgMoodBinding
import com.pelbemex.loversGame.ui.adapter.MoodBgAdapter
import com.pelbemex.loversGame.ui.main.MainActivity
import com.pelbemex.loversGame.ui.main.fragment.mood.MoodFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer.State

/** The mood tab: backgrounds, track title, and MusicService's commands. */
@RunWith(RobolectricTestRunner::class)
class MoodTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppHost.setUp()
    }

    /** The service the host binds for whoever asks, reached as any client reaches it. */
    private fun boundService(): MusicService {
        // svc is set only inside onServiceConnected, so the !! throws if the connection has not
        // been delivered by the time the settle returns.
        var svc: MusicService? = null
        app.bindService(Intent(app, MusicService::class.java), object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // The cast assumes a MusicService.MusicBinder; any other binder fails with
                // ClassCastException.
                svc = (service as MusicService.MusicBinder).getService()
            }
            override fun onServiceDisconnected(name: ComponentName?) {}
        }, Context.BIND_AUTO_CREATE)
        AppHost.settle(100)
        return svc!!
    }

    /** Hands the commands sent with startService to the service (the host's part); returns their actions. */
    private fun deliver(svc: MusicService): List<String> {
        // Robolectric only records startService calls, and nothing reaches the service until the
        // intents are taken from the queue here.
        val actions = ArrayList<String>()
        while (true) {
            // Intents are passed in the order sent, with startId fixed at 1. The loop ends when
            // the queue returns null, so afterwards it is empty. An intent without an action is
            // still delivered but is not listed.
            val intent = shadowOf(app).nextStartedService ?: break
            intent.action?.let { actions.add(it) }
            svc.onStartCommand(intent, 0, 1)
        }
        return actions
    }

    @Test
    fun moodTabPlaysThePagesTrackAndLetsGoOfTheServiceWhenLeft() {
        val main = AppHost.startToMain() as MainActivity
        val tabs = main.mBinding as ActivityMainBinding
        tabs.vAtmosphere.performClick()
        AppHost.settle(300)
        val mood = main.supportFragmentManager.fragments.filterIsInstance<MoodFragment>().single().mBinding as FrgMoodBinding
        val svc = boundService()
        // Drains whatever the tab sent on opening, so each later check sees only the commands
        // caused by one click.
        deliver(svc)
        assertTrue(mood.viewPager.adapter is MoodBgAdapter)
        assertTrue(AppHost.screenTexts(main).contains("1.Lucky Break"))

        mood.ivPlay.performClick()
        // Each ivPlay click sends exactly one action, alternating PLAY and PAUSE with the play
        // state.
        assertEquals(listOf("MUSIC_ACTION_PLAY"), deliver(svc))
        assertTrue(svc.isPlaying())
        mood.ivPlay.performClick()
        assertEquals(listOf("MUSIC_ACTION_PAUSE"), deliver(svc))
        assertFalse(svc.isPlaying())

        mood.ivLast.performClick()
        AppHost.settle(300)
        // ivLast moves the page forward and sends NEXT followed by PLAY_AT. Index 1 is the second
        // track, and the title numbers tracks from 1.
        assertEquals(listOf("MUSIC_ACTION_NEXT", "MUSIC_ACTION_PLAY_AT"), deliver(svc))
        assertEquals(1, svc.getTrackIndex())
        assertEquals("2.Night In Venice", mood.tvMusicTitle.text.toString())
        mood.ivFirst.performClick()
        AppHost.settle(300)
        assertEquals(listOf("MUSIC_ACTION_PREVIOUS", "MUSIC_ACTION_PLAY_AT"), deliver(svc))
        assertEquals(0, svc.getTrackIndex())
        mood.ivPlay.performClick()
        assertEquals(listOf("MUSIC_ACTION_PAUSE"), deliver(svc))

        // A swipe to the previous page plays its track; the pause icon it shows then pauses.
        mood.viewPager.beginFakeDrag()
        // Dragging right by 60% of the pager's width from the first track reaches the previous
        // page, which carries index 6. A swipe sends only PLAY_AT, unlike the arrow buttons.
        mood.viewPager.fakeDragBy(mood.viewPager.width * 0.6f)
        mood.viewPager.endFakeDrag()
        AppHost.settle(300)
        assertEquals(listOf("MUSIC_ACTION_PLAY_AT"), deliver(svc))
        assertEquals(6, svc.getTrackIndex())
        assertEquals("7.Nostalgic Piano", mood.tvMusicTitle.text.toString())
        assertTrue(svc.isPlaying())
        mood.ivPlay.performClick()
        assertEquals(listOf("MUSIC_ACTION_PAUSE"), deliver(svc))

        // Leaving pauses and unbinds; coming back binds again, so the second tap pauses.
        mood.ivPlay.performClick()
        // This tap plays again. Its command is drained unchecked so that only the leave step is
        // measured below.
        deliver(svc)
        tabs.vMy.performClick()
        AppHost.settle(300)
        // Switching to the my tab sends one PAUSE and releases exactly one service connection.
        assertEquals(listOf("MUSIC_ACTION_PAUSE"), deliver(svc))
        assertFalse(svc.isPlaying())
        assertEquals(1, shadowOf(app).unboundServiceConnections.size)
        tabs.vAtmosphere.performClick()
        AppHost.settle(300)
        // After coming back, the first tap sends PLAY, so the tab treats the music as paused once
        // it has been left.
        mood.ivPlay.performClick()
        assertEquals(listOf("MUSIC_ACTION_PLAY"), deliver(svc))
        mood.ivPlay.performClick()
        assertEquals(listOf("MUSIC_ACTION_PAUSE"), deliver(svc))
    }

    @Test
    fun nextAndPreviousWrapAroundTheSevenTracksAndPauseThenPlayKeepsTheTrack() {
        // The service is built directly, with no binding or UI, so commands go straight in through
        // onStartCommand.
        val svc = Robolectric.buildService(MusicService::class.java).create().get()
        fun send(action: String) = svc.onStartCommand(Intent(action), 0, 1)

        // PREVIOUS from index 0 wraps to 6, the last of the seven tracks.
        send("MUSIC_ACTION_PREVIOUS")
        assertEquals(6, svc.getTrackIndex())
        val sources = HashSet<Any>()
        // Seven NEXT steps from 6 go once round the list and end at 6 again. Each step starts the
        // player, and seven distinct data sources show that every index has its own track.
        repeat(7) {
            send("MUSIC_ACTION_NEXT")
            assertEquals(State.STARTED, shadowOf(svc.player).state)
            sources.add(shadowOf(svc.player).dataSource)
        }
        assertEquals(6, svc.getTrackIndex())
        assertEquals(7, sources.size)
        // One more NEXT from 6 wraps to 0.
        send("MUSIC_ACTION_NEXT")
        assertEquals(0, svc.getTrackIndex())

        // The current player is kept because PLAY_AT is expected to replace it with a new one.
        val before = svc.player
        svc.onStartCommand(Intent("MUSIC_ACTION_PLAY_AT").putExtra("TRACK_INDEX", 4), 0, 1)
        assertEquals(State.END, shadowOf(before).state) // the track it replaced is let go
        val track = shadowOf(svc.player).dataSource
        send("MUSIC_ACTION_PAUSE")
        assertFalse(svc.isPlaying())
        assertEquals(State.PAUSED, shadowOf(svc.player).state)
        // PLAY after PAUSE keeps index 4 and the same data source rather than moving to another
        // track.
        send("MUSIC_ACTION_PLAY")
        assertTrue(svc.isPlaying())
        assertEquals(4, svc.getTrackIndex())
        assertEquals(track, shadowOf(svc.player).dataSource)
        assertEquals(State.STARTED, shadowOf(svc.player).state)
    }
}
