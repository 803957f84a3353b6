/*
 * Robolectric tests drive the custom-task editor, CustomPunishActivity, which is reached either
 * from a game's mode sheet on the main screen or directly by an intent carrying "GameIndex". Each
 * test fills the editor's rows through its RecyclerView and presses confirm or delete. It then
 * checks three things: what DataStoreUtils holds under "<category>_custom_tasks", which game
 * activity was started with which extras, and which toast or dialog appeared. Rows are only
 * reachable once scrolled into place and bound, so every row access goes through row().
 */
package com.pelbemex.loversGame

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.pelbemex.loversGame.app.AppViewModel
import com.pelbemex.loversGame.bean.TaskBean
import com.pelbemex.loversGame.ui.bird.BirdActivity
import com.pelbemex.loversGame.ui.bomb.BombActivity
import com.pelbemex.loversGame.ui.bomb.BombAdapter
import com.pelbemex.loversGame.ui.customPunish.CustomPunishActivity
import com.pelbemex.loversGame.ui.taskCard.TaskCardActivity
import com.pelbemex.loversGame.ui.truedare.TrueDareActivity
import com.pelbemex.loversGame.utils.storage.DataStoreUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The custom tasks editor. */
@RunWith(RobolectricTestRunner::class)
class CustomTasksTest {
    @Before
    fun setUp() {
        AppHost.setUp()
    }

    /**
     * Looked up on each call, so after a recreate the new activity's list is the one read.
     */
    private fun rv(editor: Activity) = editor.findViewById<RecyclerView>(R.id.rv)
    /**
     * RecyclerView binds only positions near the viewport, so the row is scrolled to and the
     * looper run for 50 ms first; an unbound position gives a null holder and the !! fails the
     * test instead of skipping the row.
     */
    private fun row(editor: Activity, i: Int): View {
        rv(editor).scrollToPosition(i)
        AppHost.settle(50)
        return rv(editor).findViewHolderForAdapterPosition(i)!!.itemView
    }
    /**
     * Fills rows 0, 1, 2… in order and leaves later rows as they are; for example, type(editor,
     * "一", "二") on a 20-row list changes only the first two.
     */
    private fun type(editor: Activity, vararg texts: String) =
        texts.forEachIndexed { i, s -> row(editor, i).findViewById<EditText>(R.id.et_content).setText(s) }
    /**
     * Maps the stored TaskBean array to its contents; a null result means nothing was ever saved
     * for that category, which the negative checks rely on.
     */
    private fun stored(category: String) =
        DataStoreUtils.getObjectData("${category}_custom_tasks", Array<TaskBean>::class.java)?.map { it.content }
    private fun editor(gameIndex: Int): Activity = editorController(gameIndex).get()
    /**
     * Builds the editor straight from an intent and runs it through create, start and resume; the
     * settles let pending main-looper work finish on both sides. The indexes used in these tests
     * map 1 to bomb, 2 to bird, 3 to trueWords, 4 to bigDare, 6 to interestCard and 7 to
     * dailyCard.
     */
    private fun editorController(gameIndex: Int): ActivityController<CustomPunishActivity> {
        AppHost.settle(300)
        val intent = Intent(RuntimeEnvironment.getApplication(), CustomPunishActivity::class.java).putExtra("GameIndex", gameIndex)
        return Robolectric.buildActivity(CustomPunishActivity::class.java, intent).setup().also { AppHost.settle(100) }
    }

    @Test
    fun bombsCustomListIsSavedAndPlayedAndComesBackAfterARestart() {
        val main = AppHost.startToMain()
        main.findViewById<View>(R.id.v_game).performClick()
        main.findViewById<View>(R.id.iv_sweep).performClick()
        AppHost.settle(300)
        // rl_custom sits in the mode sheet, the last dialog shown; the settle after it lets the ad
        // flow finish before the started editor is followed.
        AppHost.shownDialogs().last().findViewById<View>(R.id.rl_custom).performClick() // the ad stand-in plays
        AppHost.settle(300)
        // Builds the activity that main started most recently.
        val editor = AppHost.follow(main)
        AppHost.settle(300)
        val texts = AppHost.screenTexts(editor)
        listOf(R.string.tv_custom_punish, R.string.tv_tip_add_custom_bomb, R.string.tv_new_add_custom_bomb)
            .forEach { assertTrue(texts.contains(editor.getString(it))) }
        // A new list opens with three rows out of a limit of twenty, and the first row is
        // prefilled with a default punishment text.
        assertEquals("3/20", editor.findViewById<TextView>(R.id.tv_num).text.toString())
        assertEquals(editor.getString(R.string.tv_can_let_failer_complete_one_punishment),
            row(editor, 0).findViewById<EditText>(R.id.et_content).text.toString())

        type(editor, "深蹲十个", "唱一首歌", "讲个笑话")
        // peekNextStartedActivity leaves the intent queued, so follow(editor) below can still
        // build the game from it.
        editor.findViewById<View>(R.id.btn_confirm).performClick()
        val started = shadowOf(editor).peekNextStartedActivity()
        assertEquals(BombActivity::class.java.name, started.component!!.className)
        assertEquals(3, started.getIntExtra("type", 0))
        val saved = listOf("深蹲十个", "唱一首歌", "讲个笑话")
        assertEquals(saved, stored("bomb"))

        // The game plays with them: a bomb shows one of the saved tasks.
        val bomb = AppHost.follow(editor)
        AppHost.settle(300)
        val grid = bomb.findViewById<RecyclerView>(R.id.rv_bomb_list)
        // A bomb's position is taken from the adapter's items, because the grid's layout does not
        // show which cells are bombs.
        val first = (grid.adapter as BombAdapter).items.indexOfFirst { it.isBomb }
        grid.scrollToPosition(first); AppHost.settle(100)
        grid.findViewHolderForAdapterPosition(first)!!.itemView.performClick()
        AppHost.settle(600)
        assertTrue(AppHost.screenTexts(bomb).any { it in saved })

        // A restart (same process here): a new model, as a new start makes, reads the list back.
        val fresh = AppViewModel()
        AppHost.settle(300)
        assertEquals(saved, fresh.bombCustomTasks.value!!.map { it.content })
        bomb.finish(); main.finish()
        // Both screens are finished first, so the editor opened by intent with index 1 can only
        // get these rows from storage.
        val again = editor(1)
        assertEquals(saved, (0..2).map { row(again, it).findViewById<EditText>(R.id.et_content).text.toString() })
    }

    @Test
    fun addStopsAtTwentyRowsAndDeleteAsksAndKeepsThree() {
        // Index 2 opens the bird list at its minimum of three rows.
        val editor = editor(2)
        val num = editor.findViewById<TextView>(R.id.tv_num)
        // At three rows, delete only shows a toast ("至少添加3条") and opens no confirmation dialog.
        row(editor, 0).findViewById<View>(R.id.iv_delete).performClick()
        AppHost.settle(100)
        assertEquals("至少添加3条", ShadowToast.getTextOfLatestToast())
        assertTrue(AppHost.shownDialogs().isEmpty())

        // Eighteen adds take the list from 3 to 20 rows; itemCount shows that no 21st row was
        // created and the latest toast is the limit message.
        repeat(18) { editor.findViewById<View>(R.id.rl_add).performClick() }
        assertEquals("20/20", num.text.toString())
        assertEquals("最多只能添加20条", ShadowToast.getTextOfLatestToast())
        assertEquals(20, rv(editor).adapter!!.itemCount)

        // Distinct texts in rows 0 and 1 make the deletion visible: once row 0 is confirmed
        // deleted, "二" moves up to row 0 and the count drops to 19/20.
        type(editor, "一", "二")
        row(editor, 0).findViewById<View>(R.id.iv_delete).performClick()
        AppHost.settle(100)
        // The confirmation is a DialogFragment tagged "DeleteDialog", so its button is found
        // through the fragment's dialog rather than the activity's views.
        val dialog = (editor as FragmentActivity).supportFragmentManager.findFragmentByTag("DeleteDialog") as DialogFragment
        dialog.dialog!!.findViewById<View>(R.id.btn_confirm).performClick()
        AppHost.settle(100)
        assertEquals("19/20", num.text.toString())
        assertEquals("二", row(editor, 0).findViewById<EditText>(R.id.et_content).text.toString())
    }

    @Test
    fun aDeleteDialogTheSystemRecreatesClosesAndANewOneDeletes() {
        val screen = editorController(2)
        // The added fourth row lifts the list above the minimum, so delete asks for confirmation
        // instead of refusing.
        screen.get().findViewById<View>(R.id.rl_add).performClick()
        row(screen.get(), 0).findViewById<View>(R.id.iv_delete).performClick()
        AppHost.settle(100)
        // recreate() destroys and rebuilds the activity; the test expects the delete dialog not to
        // be restored with it.
        screen.recreate()
        AppHost.settle(300)
        val editor = screen.get()
        assertNull(editor.supportFragmentManager.findFragmentByTag("DeleteDialog"))
        assertTrue(AppHost.shownDialogs().isEmpty())
        editor.findViewById<View>(R.id.rl_add).performClick() // the new screen starts from the saved rows again
        row(editor, 0).findViewById<View>(R.id.iv_delete).performClick()
        AppHost.settle(100)
        (editor.supportFragmentManager.findFragmentByTag("DeleteDialog") as DialogFragment).dialog!!
            .findViewById<View>(R.id.btn_confirm).performClick()
        AppHost.settle(100)
        // The rebuilt screen starts again from three rows; one add makes four and the confirmed
        // delete brings it back to three.
        assertEquals(3, rv(editor).adapter!!.itemCount)
    }

    @Test
    fun confirmRefusesAnEmptyOrRepeatedRow() {
        val editor = editor(3)
        val confirm = editor.findViewById<View>(R.id.btn_confirm)
        // The empty second row is reported by its 1-based number, and nothing is saved.
        type(editor, "你最怕什么？", "", "你的梦想？")
        confirm.performClick()
        assertEquals("请完善第2条惩罚内容！", ShadowToast.getTextOfLatestToast())
        // Rows 0 and 2 now hold the same text, which confirm refuses as a duplicate.
        type(editor, "你最怕什么？", "你的梦想？", "你最怕什么？")
        confirm.performClick()
        assertEquals("存在重复的惩罚内容，请进行修改！", ShadowToast.getTextOfLatestToast())
        // Neither refused confirm started a game or wrote the trueWords list.
        assertNull(shadowOf(editor).nextStartedActivity)
        assertNull(stored("trueWords"))
    }

    @Test
    fun eachGameAndCardKeepsItsListUnderItsOwnKeyAndOpensWithType3() {
        // Each case pairs an editor index with its storage category and the game activity confirm
        // must open.
        val cases = listOf(
            Triple(2, "bird", BirdActivity::class.java), Triple(3, "trueWords", TrueDareActivity::class.java),
            Triple(4, "bigDare", TrueDareActivity::class.java), Triple(6, "interestCard", TaskCardActivity::class.java),
            Triple(7, "dailyCard", TaskCardActivity::class.java),
        )
        for ((index, category, game) in cases) {
            val editor = editor(index)
            type(editor, "$category 1", "$category 2", "$category 3")
            editor.findViewById<View>(R.id.btn_confirm).performClick()
            val started = shadowOf(editor).nextStartedActivity
            assertEquals(game.name, started.component!!.className)
            assertEquals(3, started.getIntExtra("type", 0))
            // Indexes 3 and 4 share TrueDareActivity and are told apart by isTrueWords; indexes 6
            // and 7 share TaskCardActivity and are told apart by isInterestCard.
            if (index == 3 || index == 4) assertEquals(index == 3, started.getBooleanExtra("isTrueWords", false))
            if (index >= 6) assertEquals(index == 6, started.getBooleanExtra("isInterestCard", false))
            assertEquals(listOf("$category 1", "$category 2", "$category 3"), stored(category))
        }
        // Nothing appears under the bomb key, so each index wrote only to its own category.
        assertNull(stored("bomb"))
    }
}
