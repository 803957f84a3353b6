/*
 * Robolectric tests for the interest and daily task cards, reached from the main activity's tasks
 * tab. `open` taps a card's go button and returns the activity it started. `draw` flips the card
 * to reveal one task. Drawn tasks are checked against the data file's task lists, keyed by class
 * id: "36" for interest and "35" for daily. The stored index histories under `DataStoreUtils` keys
 * are checked as well. The second test follows the edit path: an ad tip dialog, then the editor,
 * then a custom card that cycles through the saved texts in order.
 */
package com.pelbemex.loversGame

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.pelbemex.loversGame.ui.customPunish.CustomPunishActivity
import com.pelbemex.loversGame.ui.main.MainActivity
import com.pelbemex.loversGame.ui.main.fragment.home.TaskFragment
import com.pelbemex.loversGame.ui.taskCard.TaskCardActivity
import com.pelbemex.loversGame.utils.storage.DataStoreUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File

/** The interest and daily task cards. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TaskCardsTest {
    @Before
    fun setUp() {
        AppHost.setUp()
    }

    /**
     * Parses the whole data file as a JSON object and returns the strings of the "tasks" array
     * under `classid`. A class id the file lacks gives a null member, so `.asJsonObject` fails the
     * test with a null pointer.
     */
    private fun serverTasks(classid: String) = JsonParser.parseString(File(StubServer.DATA_FILE).readText())
        .asJsonObject[classid].asJsonObject["tasks"].asJsonArray.map { it.asString }

    /**
     * Waits 600 ms after following so the card has loaded its tasks before any `draw`.
     */
    private fun open(main: Activity, go: Int): Activity {
        main.findViewById<View>(go).performClick()
        return AppHost.follow(main).also { AppHost.settle(600) }
    }

    /** "Next one" (once a task shows) turns the card back; a tap on the cover then shows a task. */
    private fun draw(card: Activity): String {
        val task = card.findViewById<TextView>(R.id.tv_task)
        // A task already on screen must first be turned back with "next one"; on a fresh card the
        // cover is tapped straight away.
        if (task.visibility == View.VISIBLE) {
            card.findViewById<View>(R.id.bt_next_one).performClick()
            assertEquals(View.GONE, task.visibility)
            assertEquals(View.VISIBLE, card.findViewById<View>(R.id.iv_bg_cover).visibility)
            AppHost.settle(550) // the cover ignores a second tap within 500 ms
        }
        card.findViewById<View>(R.id.iv_bg_cover).performClick()
        // The 50 ms wait lets the tap's result show before the task's visibility is checked.
        AppHost.settle(50)
        assertEquals(View.VISIBLE, task.visibility)
        return task.text.toString()
    }

    @Test
    fun randomCardShowsEveryServerTaskOnceBeforeAnyRepeatEvenAcrossARestart() {
        // A history left by a longer list than the server's eight tasks starts a new round.
        DataStoreUtils.putData("usedIndicesInterestCard", (0..8).toMutableList())
        // The history preset just above holds nine indices (0..8), more than the server's eight
        // tasks.
        val main = AppHost.startToMain()
        main.findViewById<View>(R.id.v_task).performClick()
        // The tasks tab's own silent login.
        val tab = (main as MainActivity).supportFragmentManager.fragments.filterIsInstance<TaskFragment>().single()
        // Code 1 is the value this test takes as a successful login.
        assertEquals(1, tab.mViewModel.loginLiveData.value?.code)

        val interest = serverTasks("36")
        var card = open(main, R.id.iv_interest_go)
        assertEquals(card.getString(R.string.tv_card_interest), card.findViewById<TextView>(R.id.tv_title).text.toString())
        // Three draws before the restart; the rest of the round is drawn on a new card activity
        // below.
        val shown = MutableList(3) { draw(card) }
        AppHost.snapshot(card, File("target/shots/task_card.png"))
        card.finish()
        card = open(main, R.id.iv_interest_go) // a restart of the card (same process)
        // With eight server tasks, 8 - 3 = 5 more draws complete the round. The sorted comparison
        // below then proves each task appeared exactly once, with no repeat.
        repeat(interest.size - 3) { shown.add(draw(card)) }
        assertEquals(interest.sorted(), shown.sorted())
        assertTrue(draw(card) in interest) // a new round
        // After the ninth draw the stored history holds only that draw's index, so the old round's
        // list was cleared rather than extended.
        assertEquals(1, (DataStoreUtils.getData("usedIndicesInterestCard", arrayListOf<Int>()) as List<*>).size)

        card.finish()
        // The daily card keeps its own history key. It holds one index after its first draw,
        // untouched by the interest card's nine.
        val daily = open(main, R.id.iv_daily_go)
        assertEquals(daily.getString(R.string.tv_card_daily), daily.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(draw(daily) in serverTasks("35"))
        assertEquals(1, (DataStoreUtils.getData("usedIndicesDailyCard", arrayListOf<Int>()) as List<*>).size)
    }

    @Test
    fun editWatchesTheAdThenTheCustomCardShowsTheSavedTasksInOrder() {
        val main = AppHost.startToMain()
        main.findViewById<View>(R.id.v_task).performClick()
        val card = open(main, R.id.iv_interest_go)
        card.findViewById<View>(R.id.iv_edit).performClick()
        AppHost.settle(100)
        // The latest shown dialog is taken as the ad tip opened by the edit tap.
        val tip = AppHost.shownDialogs().last()
        assertTrue(AppHost.screenTexts(card).contains(card.getString(R.string.tv_ad_tip_custom_task_card)))
        tip.findViewById<View>(R.id.tv_confirm).performClick() // the ad stand-in plays it to the end
        AppHost.settle(100)
        assertEquals(card.getString(R.string.tv_unlock_success_vip_function), ShadowToast.getTextOfLatestToast())
        // Confirming the tip starts the editor from the card; `AppHost.follow` hands back that
        // activity.
        val editor = AppHost.follow(card)
        AppHost.settle(300)
        // The default of 0 makes a missing "GameIndex" extra fail this check.
        assertEquals(6, editor.intent.getIntExtra("GameIndex", 0))
        val rows = editor.findViewById<RecyclerView>(R.id.rv)
        // Only the first three rows are filled. The `!!` fails the test if a row has no bound view
        // holder.
        listOf("一起做饭", "一起看电影", "互相按摩").forEachIndexed { i, s ->
            rows.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<EditText>(R.id.et_content).setText(s)
        }
        editor.findViewById<View>(R.id.btn_confirm).performClick()
        val custom = AppHost.follow(editor)
        AppHost.settle(300)
        // The VIP mark shows that this card plays custom tasks.
        assertEquals(View.VISIBLE, custom.findViewById<View>(R.id.iv_vip).visibility)
        // Three saved tasks drawn four times give positions 0, 1, 2, then 0 again, so the fourth
        // draw wraps to the first.
        assertEquals(listOf("一起做饭", "一起看电影", "互相按摩", "一起做饭"), List(4) { draw(custom) })
        // Opened again, the card goes on from where it stopped.
        val back = Robolectric.buildActivity(TaskCardActivity::class.java, custom.intent).setup().get().also { AppHost.settle(300) }
        assertEquals("一起看电影", draw(back))

        // The gate now stands open for a day: edit goes straight to the editor.
        custom.findViewById<View>(R.id.iv_edit).performClick()
        // No dialog may be showing: the ad tip is not asked again.
        assertTrue(AppHost.shownDialogs().none { it.isShowing })
        assertEquals(CustomPunishActivity::class.java.name, shadowOf(custom).nextStartedActivity.component!!.className)
    }
}
