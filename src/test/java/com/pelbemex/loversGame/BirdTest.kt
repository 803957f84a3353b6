/*
 * Drives the bird race game through its screens in Robolectric, starting from the app's launch,
 * and offers helpers that other tests in the package reuse. openGameController walks from the
 * start through the games tab, the game image and the mode sheet to the game activity. cellOf and
 * diceValue read the board and the dice from laid-out views and drawable ids. roll and idle
 * advance the main looper's clock by fixed amounts, while AppHost.settle also sleeps in real time
 * so background threads get a chance to run.
 */
package com.pelbemex.loversGame

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.pelbemex.loversGame.app.App
import com.pelbemex.loversGame.utils.storage.DataStoreUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.io.FileReader
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/** From the app's start: games tab, the game's [image], then [mode] on the mode sheet; returns what it opened. */
internal fun openGame(image: Int, mode: Int = R.id.bt_basic): Activity = openGameController(image, mode).get()

internal fun openGameController(image: Int, mode: Int = R.id.bt_basic): ActivityController<Activity> {
    // Each settle gives a click's posted work time before the next lookup; if the sheet fragment
    // is not found under this tag, !! fails the test.
    val main = AppHost.startToMain() as FragmentActivity
    main.findViewById<View>(R.id.v_game).performClick()
    AppHost.settle(500)
    main.findViewById<View>(image).performClick()
    AppHost.settle(300)
    val sheet = main.supportFragmentManager.findFragmentByTag("SelectTypeDialog")!!
    sheet.requireView().findViewById<View>(mode).performClick()
    AppHost.settle(500)
    return AppHost.followController(main).also { AppHost.settle(800) }
}

/** The custom punishments editor: fills the empty rows and confirms; returns the game it opened. */
internal fun confirmCustomTasks(editor: Activity): Activity {
    val rv = editor.findViewById<RecyclerView>(R.id.rv)
    for (i in 0 until rv.childCount) {
        val row = rv.getChildAt(i).findViewById<EditText>(R.id.et_content)
        // Only rows currently laid out as children are visited. Blank rows get a text numbered by
        // row, and filled rows are kept as they are.
        if (row.text.isBlank()) row.setText("自定义任务$i")
    }
    editor.findViewById<View>(R.id.btn_confirm).performClick()
    return AppHost.follow(editor).also { AppHost.settle(500) }
}

/**
 * Runs the main looper tasks that fall due within millis of looper time, without the real sleep
 * that AppHost.settle adds.
 */
internal fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS)

/** The task dialog (task text, "change task", "again") when it shows. */
internal fun taskDialog(): Dialog? = AppHost.shownDialogs().distinct().singleOrNull { it.findViewById<View>(R.id.tv_tip) != null }

internal fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

/** The tasks the server stand-in holds for a category. */
internal fun categoryTasks(classid: String): List<String> = FileReader(StubServer.DATA_FILE).use { reader ->
    JsonParser.parseReader(reader).asJsonObject[classid].asJsonObject["tasks"].asJsonArray.map { it.asString }
}

/**
 * The resource id Robolectric recorded for the view's current drawable; the dice and winner checks
 * compare it with mipmap ids.
 */
internal fun resIdOf(view: ImageView) = shadowOf(view.drawable).createdFromResId

/**
 * A fixed screen size gives the board the same layout on every run, and cellOf's coordinate
 * matching depends on that layout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BirdTest {
    @Before
    fun setUp() = AppHost.setUp()

    /** The number of the board cell a piece stands on (centred on it, 10px low), or null if none. */
    private fun cellOf(bird: Activity, piece: Int): Int? {
        val v = bird.findViewById<View>(piece)
        val p = IntArray(2).also { v.getLocationInWindow(it) }
        val x = p[0] + v.width / 2f
        // The piece's centre is taken 10 px higher. A cell matches if its centre lies within a
        // quarter of a cell's width and height of that point, and cells without a background are
        // skipped.
        val y = p[1] + v.height / 2f - 10
        val rv = bird.findViewById<RecyclerView>(R.id.rv_list)
        for (i in 0 until rv.childCount) {
            val cell = rv.getChildAt(i).findViewById<View>(R.id.iv_piece)
            if (cell.background == null) continue
            val c = IntArray(2).also { cell.getLocationInWindow(it) }
            if (abs(c[0] + cell.width / 2f - x) < cell.width / 4f && abs(c[1] + cell.height / 2f - y) < cell.height / 4f) {
                val num = rv.getChildAt(i).findViewById<TextView>(R.id.tv_num).text.toString()
                // A matched cell with no number text counts as 0, the start.
                return if (num.isEmpty()) 0 else num.toInt()
            }
        }
        return null
    }

    private fun diceValue(bird: Activity): Int {
        val faces = listOf(R.mipmap.ic_dice_1, R.mipmap.ic_dice_2, R.mipmap.ic_dice_3, R.mipmap.ic_dice_4, R.mipmap.ic_dice_5, R.mipmap.ic_dice_6)
        // indexOf gives -1 for a drawable that is not a dice face, so the result is then 0, which
        // the 1..6 check catches.
        return faces.indexOf(resIdOf(bird.findViewById(R.id.iv_dice))) + 1
    }

    /** Taps the dice, then lets the roll and the steps run until a dialog shows. */
    private fun roll(bird: Activity, tapAgainDuringTheMove: Boolean = false) {
        bird.findViewById<View>(R.id.iv_dice).performClick()
        idle(600)
        if (tapAgainDuringTheMove) bird.findViewById<View>(R.id.iv_dice).performClick()
        var waited = 0
        // Waits in 100 ms steps, for at most 6 s of looper time, until the move ends in a dialog.
        while (AppHost.shownDialogs().isEmpty() && waited < 6000) { idle(100); waited += 100 }
        idle(600) // a second roll, had it started, would have moved on by now
    }

    @Test
    fun birdRaceFromTheGamesTab() {
        // Read before the game opens. A stored index below 8 is where the first task dialog
        // starts; any other value starts at 0. For example, stored 5 shows tasks[5], and nine
        // changes then show tasks[6] through tasks[14 % 8 = 6]. The stored index becomes (5 + 9) %
        // 8 + 1 = 7, one past the last task shown.
        val index = DataStoreUtils.getData("usedTaskIndexBird", 0).let { if (it < 8) it else 0 }
        val tasks = categoryTasks("19")
        val bird = openGame(R.id.iv_bird)
        assertTrue(AppHost.screenTexts(bird).containsAll((1..42).map { "$it" }))
        assertEquals(0, cellOf(bird, R.id.iv_player_boy))
        assertEquals(0, cellOf(bird, R.id.iv_player_girl))

        roll(bird)
        val first = diceValue(bird)
        assertTrue(first in 1..6)
        // The boy moves first, by exactly the dice value, while the girl stays at the start.
        assertEquals(first, cellOf(bird, R.id.iv_player_boy))
        assertEquals(0, cellOf(bird, R.id.iv_player_girl))
        val dialog = taskDialog()!!
        assertEquals(bird.getString(R.string.tv_bird_task), dialog.text(R.id.tv_title))
        assertEquals(tasks[index], dialog.text(R.id.tv_tip))
        for (next in index + 1..index + 9) { // "change task" goes round the list, the first after the last
            dialog.findViewById<View>(R.id.rl_change_task).performClick()
            assertEquals(tasks[next % 8], dialog.text(R.id.tv_tip))
        }
        assertEquals((index + 9) % 8 + 1, DataStoreUtils.getData("usedTaskIndexBird", 0))
        dialog.findViewById<View>(R.id.tv_again).performClick()
        assertNull(taskDialog())

        // The second roll moves the girl from 0 by its value and leaves the boy where he was.
        roll(bird)
        assertEquals(diceValue(bird), cellOf(bird, R.id.iv_player_girl))
        assertEquals(first, cellOf(bird, R.id.iv_player_boy))
        taskDialog()!!.findViewById<View>(R.id.tv_again).performClick()

        bird.findViewById<View>(R.id.iv_edit).performClick()
        AppHost.settle(300)
        assertTrue(AppHost.screenTexts(bird).contains(bird.getString(R.string.tv_lover_bird)))
    }

    /** Turns alternate, a tap during a move is ignored, no move passes the end, and whoever reaches it wins. */
    @Test
    fun aWholeGameEndsOnTheLastCellWithItsPlayerAsWinner() {
        val bird = openGame(R.id.iv_bird)
        val pieces = listOf(R.id.iv_player_boy, R.id.iv_player_girl)
        val at = intArrayOf(0, 0)
        var turn = 0
        while (true) {
            roll(bird, tapAgainDuringTheMove = true)
            // Each position is capped at 42, so a roll that would overshoot ends on the last cell.
            // If the extra tap in roll added a second move, the positions would no longer match.
            at[turn] = minOf(at[turn] + diceValue(bird), 42)
            assertEquals(at[turn], cellOf(bird, pieces[turn]))
            assertEquals(at[1 - turn], cellOf(bird, pieces[1 - turn]))
            val task = taskDialog()
            // Reaching 42 shows no task dialog; the only dialog left is the win dialog checked
            // below.
            if (at[turn] == 42) {
                assertNull(task)
                break
            }
            task!!.findViewById<View>(R.id.tv_again).performClick()
            turn = 1 - turn
        }
        val win = AppHost.shownDialogs().distinct().single()
        // turn still names the player who reached 42, and the win dialog must show that player's
        // bird image.
        val winner = if (turn == 0) R.mipmap.ic_bird_boy else R.mipmap.ic_bird_girl
        assertEquals(winner, resIdOf(win.findViewById(R.id.iv_who)))

        // Tapping again on the win dialog must put both pieces back on the start cell.
        win.findViewById<View>(R.id.tv_again).performClick()
        idle(400)
        assertEquals(0, cellOf(bird, R.id.iv_player_boy))
        assertEquals(0, cellOf(bird, R.id.iv_player_girl))
    }

    @Test
    fun leavingDuringAMoveStopsItAndShowsNoTask() {
        val game = openGameController(R.id.iv_bird)
        game.get().findViewById<View>(R.id.iv_dice).performClick()
        idle(1150) // the dice stops at 1 s; the first step is under way
        // After the activity is paused, stopped and destroyed mid-move, 6 s of looper time must
        // pass without any task dialog showing.
        game.pause().stop().destroy()
        idle(6000)
        assertNull(taskDialog())
    }

    @Test
    fun customModePlaysTheSavedTasks() {
        // Custom mode passes through the editor first. The task shown after a roll must be one of
        // the contents saved in birdCustomTasks.
        val bird = confirmCustomTasks(openGame(R.id.iv_bird, R.id.rl_custom))
        val saved = App.application.appViewModel.birdCustomTasks.value!!.map { it.content }
        roll(bird)
        assertNotNull(taskDialog())
        assertTrue(taskDialog()!!.text(R.id.tv_tip) in saved)
    }
}
