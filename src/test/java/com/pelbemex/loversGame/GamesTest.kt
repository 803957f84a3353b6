/*
 * Robolectric tests open the games tab on the main screen and pick a game's mode from its sheet:
 * basic, advanced or custom. They check the intent's "type" extra (1, 2 or 3) and the sheet's
 * video marks, which show while an ad is still required. The bomb game is played through Board,
 * which reads cell state straight from BombAdapter. Expected task texts come from the server's
 * data file via tasks(), keyed by category id. Day-long unlocks are ended by moving a stored
 * timestamp back, and next-task indexes persist in DataStoreUtils across games within one process.
 */
package com.pelbemex.loversGame

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.pelbemex.loversGame.app.App
import com.pelbemex.loversGame.bean.TaskBean
import com.pelbemex.loversGame.ui.bird.BirdActivity
import com.pelbemex.loversGame.ui.bomb.BombActivity
import com.pelbemex.loversGame.ui.bomb.BombAdapter
import com.pelbemex.loversGame.ui.customPunish.CustomPunishActivity
import com.pelbemex.loversGame.ui.truedare.TrueDareActivity
import com.pelbemex.loversGame.utils.storage.DataStoreUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The games tab: a game and its mode through the sheet and AdUtills' gate; the bomb game. */
@RunWith(RobolectricTestRunner::class)
class GamesTest {
    @Before
    fun setUp() {
        AppHost.setUp()
    }

    /**
     * Advances the main looper's virtual clock, 60 ms by default.
     */
    private fun idle(ms: Long = 60) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun gamesTab(): Activity = AppHost.startToMain().also {
        it.findViewById<View>(R.id.v_game).performClick()
        idle()
    }

    /**
     * The sheet is taken as the last dialog shown after the click.
     */
    private fun openSheet(screen: Activity, button: Int): Dialog {
        screen.findViewById<View>(button).performClick()
        idle()
        return AppHost.shownDialogs().last()
    }

    /**
     * Both video marks must share one visibility; distinct().single() fails if they differ. The
     * result is true while the marks show.
     */
    private fun marks(sheet: Dialog) = listOf(R.id.iv_advanced_video, R.id.iv_custom_video)
        .map { sheet.findViewById<View>(it).visibility == View.VISIBLE }.distinct().single()

    /** The activity [from] started, with its extras, checked and then built. */
    private fun opened(from: Activity, cls: Class<*>, vararg extras: Pair<String, Any>): Activity {
        // peekNextStartedActivity leaves the intent queued so follow() can still build it; each
        // expected extra is checked with its key as the failure message.
        val intent = shadowOf(from).peekNextStartedActivity()
        assertEquals(cls.name, intent?.component?.className)
        extras.forEach { (key, value) -> assertEquals(key, value, intent!!.extras!!.get(key)) }
        return AppHost.follow(from).also { AppHost.settle(600) }
    }

    /** The app's gate reads the wall clock: a day passing moves the time that it stored a day back. */
    private fun aDayPasses(key: String) = DataStoreUtils.putData(key, DataStoreUtils.getData(key, 0L) - 86_400_000L)

    /** The server stand-in's tasks of one category, read from its data file. */
    private fun tasks(classid: String) = com.google.gson.JsonParser.parseString(java.io.File(stubserver.StubServer.DATA_FILE).readText())
        .asJsonObject[classid].asJsonObject["tasks"].asJsonArray.map { it.asString }

    /**
     * cells, bombs and safe are getters, so each read sees the adapter's current items after a new
     * round lays them out again.
     */
    private inner class Board(val game: Activity) {
        val rv: RecyclerView = game.findViewById(R.id.rv_bomb_list)
        val cells get() = (rv.adapter as BombAdapter).items
        val bombs get() = cells.indices.filter { cells[it].isBomb }
        val safe get() = cells.indices.filter { !cells[it].isBomb }
        val turn get() = game.findViewById<RadioGroup>(R.id.rb_who).checkedRadioButtonId
        fun text(id: Int) = game.findViewById<TextView>(id).text.toString()

        /**
         * The SeekBar's progress is the bomb count minus one; for example, start(3) sets progress
         * 2 before btn_sure begins the round.
         */
        fun start(bombs: Int) {
            game.findViewById<SeekBar>(R.id.sb_num).progress = bombs - 1
            game.findViewById<View>(R.id.btn_sure).performClick()
            idle()
        }

        fun tap(cell: Int) {
            rv.scrollToPosition(cell)
            idle(20)
            rv.findViewHolderForAdapterPosition(cell)!!.itemView.performClick()
            idle(20)
        }

        /** Taps a bomb and returns the task dialog that follows it. */
        fun hitForTask(cell: Int): Dialog {
            // The task dialog appears only after a delay, so 900 ms are idled before taking the
            // last shown dialog.
            tap(cell)
            idle(900)
            return AppHost.shownDialogs().last()
        }
    }

    private fun tip(dialog: Dialog) = dialog.findViewById<TextView>(R.id.tv_tip).text.toString()

    @Test
    fun eachGameImageOpensItsSheetAndBasicStartsThatGame() {
        val main = gamesTab()
        val games = listOf(
            Triple(R.id.iv_sweep, R.string.tv_lover_sweep, BombActivity::class.java),
            Triple(R.id.iv_bird, R.string.tv_lover_bird, BirdActivity::class.java),
            Triple(R.id.iv_true, R.string.tv_true_word, TrueDareActivity::class.java),
            Triple(R.id.iv_adventure, R.string.tv_big_dare, TrueDareActivity::class.java),
        )
        for ((image, title, game) in games) {
            val sheet = openSheet(main, image)
            assertEquals(main.getString(title), sheet.findViewById<TextView>(R.id.tv_title).text)
            assertTrue(AppHost.screenTexts(main).containsAll(listOf("普通模式", "高级模式", "自定义模式")))
            // No ad has been watched yet, so every game's sheet shows both marks.
            assertTrue(marks(sheet))
            sheet.findViewById<View>(R.id.bt_basic).performClick()
            idle()
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(game.name, intent.component!!.className)
            // Basic opens type 1; the two TrueDareActivity games differ only by isTrueWords, which
            // is true for iv_true.
            assertEquals(1, intent.getIntExtra("type", 0))
            if (game == TrueDareActivity::class.java) assertEquals(image == R.id.iv_true, intent.getBooleanExtra("isTrueWords", false))
            assertFalse(sheet.isShowing)
        }
    }

    @Test
    fun advancedAndCustomPlayTheAdThenOpenAtOnceForADayForThatGameOnly() {
        val main = gamesTab()
        val sheet = openSheet(main, R.id.iv_sweep)
        sheet.findViewById<View>(R.id.rl_advanced).performClick()
        // Nothing starts on the click itself; the ad plays first, and after the settle the game
        // opens with type 2 and the sheet is closed.
        assertNull(shadowOf(main).peekNextStartedActivity())
        AppHost.settle(300)
        val game = Board(opened(main, BombActivity::class.java, "type" to 2))
        assertFalse(sheet.isShowing)

        // The advanced mode plays its own category and keeps its own next index.
        assertEquals(View.VISIBLE, game.game.findViewById<View>(R.id.iv_vip).visibility)
        game.start(2)
        // The advanced game uses category "20": the first hit shows its task 0 and stores 1 as the
        // next index under "usedTaskIndexBombAdvanced".
        assertEquals(tasks("20")[0], tip(game.hitForTask(game.bombs[0])))
        assertEquals(1, DataStoreUtils.getData<Int>("usedTaskIndexBombAdvanced", 0))

        // The game's own edit button opens the same sheet, now without the marks; basic switches mode.
        AppHost.shownDialogs().last().findViewById<View>(R.id.tv_again).performClick()
        val again = openSheet(game.game, R.id.iv_edit)
        assertEquals(main.getString(R.string.tv_lover_sweep), again.findViewById<TextView>(R.id.tv_title).text)
        assertFalse(marks(again))
        // Basic switches the running game in place: the VIP badge hides and the count picker
        // returns.
        again.findViewById<View>(R.id.bt_basic).performClick()
        AppHost.settle(300)
        assertEquals(View.GONE, game.game.findViewById<View>(R.id.iv_vip).visibility)
        assertEquals(View.VISIBLE, game.game.findViewById<View>(R.id.btn_sure).visibility)

        // Another game still needs its ad; this one opens its custom mode at once.
        assertTrue(marks(openSheet(main, R.id.iv_bird)))
        AppHost.shownDialogs().last().dismiss()
        openSheet(main, R.id.iv_sweep).findViewById<View>(R.id.rl_custom).performClick()
        assertEquals(CustomPunishActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // Moving "LastAdTimeBomb" back a day ends the unlock, and the marks return.
        aDayPasses("LastAdTimeBomb")
        assertTrue(marks(openSheet(main, R.id.iv_sweep)))
    }

    @Test
    fun vipFromTheMeTabOpensEveryModeAtOnceUntilItRunsOut() {
        val main = gamesTab()
        main.findViewById<View>(R.id.v_my).performClick()
        main.findViewById<View>(R.id.tv_get_vip).performClick()
        idle()
        // Confirming the VIP dialog from the me tab grants VIP before the games tab is reopened.
        AppHost.shownDialogs().last().findViewById<View>(R.id.tv_confirm).performClick()
        AppHost.settle(300)
        main.findViewById<View>(R.id.v_game).performClick()

        for (image in listOf(R.id.iv_sweep, R.id.iv_bird, R.id.iv_true, R.id.iv_adventure)) {
            val sheet = openSheet(main, image)
            assertFalse(marks(sheet))
            // With VIP, every game's advanced mode starts at once with type 2.
            sheet.findViewById<View>(R.id.rl_advanced).performClick()
            assertEquals(2, shadowOf(main).nextStartedActivity.getIntExtra("type", 0))
        }
        // Moving "VipExpireTime" back a day ends VIP, and the marks return.
        aDayPasses("VipExpireTime")
        assertTrue(marks(openSheet(main, R.id.iv_true)))
    }

    @Test
    fun bombRoundTakesTurnsShowsTasksAndTheResultNamesWhoHitFewer() {
        val main = gamesTab()
        openSheet(main, R.id.iv_sweep).findViewById<View>(R.id.bt_basic).performClick()
        val game = Board(opened(main, BombActivity::class.java, "type" to 1))
        val basic = tasks("31")
        // Three bombs on a 40-cell board.
        game.start(3)
        assertEquals(40, game.cells.size)
        assertEquals(3, game.bombs.size)

        // A safe cell passes the turn; tapping it again does nothing.
        assertEquals(R.id.radio_boy, game.turn)
        // A safe cell passes the turn from boy to girl; a second tap on the same opened cell
        // neither passes the turn nor opens another cell.
        game.tap(game.safe[0])
        assertEquals(R.id.radio_girl, game.turn)
        game.tap(game.safe[0])
        assertEquals(R.id.radio_girl, game.turn)
        assertEquals(1, game.cells.count { it.isShow })

        // The girl hits a bomb: her count, the task of this mode, "change task" for the next, past the end too.
        val task = game.hitForTask(game.bombs[0])
        // The girl's hit raises her count to x1, leaves two bombs, hands the turn to the boy and
        // shows basic task 0.
        assertEquals(listOf("x0", "x1"), listOf(game.text(R.id.radio_boy), game.text(R.id.radio_girl)))
        assertEquals("剩余炸弹：2", game.text(R.id.tv_bomb_num))
        assertEquals(R.id.radio_boy, game.turn)
        assertEquals(basic[0], tip(task))
        val change = task.findViewById<View>(R.id.rl_change_task)
        // Pressing change size+1 times walks on from task 1 and wraps past the end. With five
        // tasks, for example, it shows 1, 2, 3, 4, 0, 1, which leaves the stored next index at 2.
        val seen = (1..basic.size + 1).map { change.performClick(); tip(task) }
        assertEquals(basic.drop(1) + basic.take(2), seen)
        assertEquals(2, DataStoreUtils.getData<Int>("usedTaskIndexBomb", 0))
        task.findViewById<View>(R.id.tv_again).performClick()

        // The boy's hit makes it x1 to x1. The girl then hits the last bomb, making it two to one,
        // so the result shows the boy as the one who hit fewer.
        assertEquals(basic[2], tip(game.hitForTask(game.bombs[1])))
        task.findViewById<View>(R.id.tv_again).performClick()
        game.tap(game.bombs[2])
        val result = AppHost.shownDialogs().last()
        assertEquals(R.mipmap.ic_boy_select, shadowOf(result.findViewById<ImageView>(R.id.iv_who).drawable).createdFromResId)

        // "Again" starts over: the count picker, no hits.
        result.findViewById<View>(R.id.tv_again).performClick()
        assertEquals(View.VISIBLE, game.game.findViewById<View>(R.id.btn_sure).visibility)
        assertEquals(listOf("x0", "x0"), listOf(game.text(R.id.radio_boy), game.text(R.id.radio_girl)))

        // The next task index is kept: a new game (same process) goes on from it.
        game.game.finish()
        openSheet(main, R.id.iv_sweep).findViewById<View>(R.id.bt_basic).performClick()
        // A new basic game continues from the stored index, so its first task is basic[3].
        val next = Board(opened(main, BombActivity::class.java))
        next.start(2)
        assertEquals(basic[3], tip(next.hitForTask(next.bombs[0])))
    }

    @Test
    fun leavingBeforeTheTaskShowsDropsIt() {
        val main = gamesTab()
        openSheet(main, R.id.iv_sweep).findViewById<View>(R.id.bt_basic).performClick()
        // A controller is kept so the screen can be torn down before the delayed task dialog would
        // appear.
        val screen = AppHost.followController(main).also { AppHost.settle(600) }
        val game = Board(screen.get())
        game.start(2)
        game.tap(game.bombs[0])
        // Once the activity is destroyed within the 900 ms delay, no task dialog is shown.
        screen.pause().stop().destroy()
        idle(900)
        assertTrue(AppHost.shownDialogs().isEmpty())
    }

    @Test
    fun aSheetTheSystemRecreatesClosesAndANewOneOpensTheGame() {
        val screen = AppHost.startToMainController()
        screen.get().findViewById<View>(R.id.v_game).performClick()
        idle()
        openSheet(screen.get(), R.id.iv_sweep)
        // The recreated main screen is expected not to restore the "SelectTypeDialog" sheet, and a
        // newly opened sheet still starts the game.
        screen.recreate()
        AppHost.settle(300)
        val main = screen.get() as FragmentActivity
        assertNull(main.supportFragmentManager.findFragmentByTag("SelectTypeDialog"))
        assertTrue(AppHost.shownDialogs().isEmpty())
        openSheet(main, R.id.iv_sweep).findViewById<View>(R.id.bt_basic).performClick()
        opened(main, BombActivity::class.java, "type" to 1)
    }

    @Test
    fun equalHitsGiveTheTieAndOpeningEverySafeCellFirstGivesSuccess() {
        val main = gamesTab()
        openSheet(main, R.id.iv_sweep).findViewById<View>(R.id.bt_basic).performClick()
        val game = Board(opened(main, BombActivity::class.java))
        // With two bombs, the boy hits the first and the girl the second, so the counts are equal
        // and the result reads "平局".
        game.start(2)
        game.hitForTask(game.bombs[0]).findViewById<View>(R.id.tv_again).performClick()
        game.tap(game.bombs[1])
        val tie = AppHost.shownDialogs().last()
        assertEquals("平局", tie.findViewById<TextView>(R.id.tv_result).text)
        tie.findViewById<View>(R.id.tv_again).performClick()

        // With one bomb, opening every safe cell but the last shows no dialog; the last safe cell
        // ends the round with the success dialog.
        game.start(1)
        game.safe.dropLast(1).forEach { game.tap(it) }
        assertTrue(AppHost.shownDialogs().none { it.isShowing })
        game.tap(game.safe.last())
        val success = AppHost.shownDialogs().single()
        success.findViewById<View>(R.id.tv_again).performClick()
        assertEquals(View.VISIBLE, game.game.findViewById<View>(R.id.btn_sure).visibility)
    }

    @Test
    fun customModePlaysTheSavedCustomTasks() {
        val main = gamesTab()
        val mine = listOf("唱首歌", "做俯卧撑", "讲个笑话")
        // The custom list is stored through the view model before the sheet opens, so the editor
        // loads these three rows and confirm accepts them as they are.
        App.application.appViewModel.updateCustomTasks("bomb", mine.map { TaskBean("", it) })
        openSheet(main, R.id.iv_sweep).findViewById<View>(R.id.rl_custom).performClick()
        AppHost.settle(300)
        val editor = opened(main, CustomPunishActivity::class.java, "GameIndex" to 1)
        editor.findViewById<View>(R.id.btn_confirm).performClick()
        val game = Board(opened(editor, BombActivity::class.java, "type" to 3))

        // One bomb a task, no count picker; the tasks come in order, the loser gets the next one.
        assertEquals(3, game.bombs.size)
        // Tasks come in saved order: the first hit shows task 0, change shows task 1, and the next
        // hit shows task 2.
        val first = game.hitForTask(game.bombs[0])
        assertEquals(mine[0], tip(first))
        first.findViewById<View>(R.id.rl_change_task).performClick()
        assertEquals(mine[1], tip(first))
        first.findViewById<View>(R.id.tv_again).performClick()
        assertEquals(mine[2], tip(game.hitForTask(game.bombs[1])))
        AppHost.shownDialogs().last().findViewById<View>(R.id.tv_again).performClick()
        game.tap(game.bombs[2])
        // After the third bomb, the next task wraps to mine[0] and appears as the loser's task in
        // the result dialog.
        assertEquals(mine[0], AppHost.shownDialogs().last().findViewById<TextView>(R.id.tv_result_tip).text)
    }
}
