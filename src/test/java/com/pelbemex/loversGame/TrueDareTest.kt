/*
 * Robolectric tests for the truth-or-dare wheel on a fixed 411x891 dp screen. `spin` taps a start
 * control, waits past the 2 s turn and returns the task dialog. `again` closes it, which passes
 * the turn between the boy and girl markers. `choose` picks a mode on the edit sheet. Each
 * category stores its offset under a `DataStoreUtils` key, and each load of a 20-task batch from
 * an 8-task category moves that offset by 20 % 8 = 4. The tests check that offset arithmetic and
 * map the wheel's final rotation to a sector and a task. They also cover an empty task list, a
 * whole-turn stop, a tap during a spin and custom tasks.
 */
package com.pelbemex.loversGame

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.pelbemex.loversGame.app.App
import com.pelbemex.loversGame.bean.RepositoryBean
import com.pelbemex.loversGame.ui.truedare.TrueDareActivity
import com.pelbemex.loversGame.utils.storage.DataStoreUtils
import com.pelbemex.loversGame.widget.CheckableImageView
import com.pelbemex.loversGame.widget.RoundMenuView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TrueDareTest {
    @Before
    fun setUp() = AppHost.setUp()

    /** Taps [button], lets the wheel turn to its stop (2 s) and returns the task dialog. */
    private fun spin(td: Activity, button: Int = R.id.bt_start): Dialog {
        td.findViewById<View>(button).performClick()
        // 2100 ms covers the 2 s turn with 100 ms to spare. The `!!` below fails the test when no
        // task dialog is up.
        idle(2100)
        return taskDialog()!!
    }

    private fun again(dialog: Dialog) {
        dialog.findViewById<View>(R.id.tv_again).performClick()
        // The 600 ms wait lets the dialog close and the turn pass before the caller checks the
        // markers.
        idle(600)
    }

    /** The game's own edit button, then [mode] on its sheet (the ad stand-in plays a needed ad to the end). */
    private fun choose(td: Activity, mode: Int) {
        td.findViewById<View>(R.id.iv_edit).performClick()
        AppHost.settle(300)
        (td as FragmentActivity).supportFragmentManager.findFragmentByTag("SelectTypeDialog")!!.requireView().findViewById<View>(mode).performClick()
        // The 800 ms wait lets the chosen category load, which moves its stored offset.
        AppHost.settle(800)
    }

    /**
     * Reads each key with a default of 0, so a key never written counts as offset 0.
     */
    private fun offsets(vararg keys: String) = keys.map { DataStoreUtils.getData(it, 0) }

    @Test
    fun truthWheelFromTheGamesTab() {
        // Read before the game opens, because opening loads a batch and moves this offset.
        val offset = DataStoreUtils.getData("usedTaskIndexTrueWords", 0)
        val tasks = categoryTasks("32")
        val td = openGame(R.id.iv_true)
        // The loading dialog is the shown dialog whose context wraps this activity; `single` fails
        // if there are none or several.
        val loading = ShadowDialog.getShownDialogs().single { (it.context as ContextWrapper).baseContext === td }
        assertTrue(loading.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) is ProgressBar)
        // By now the batch has loaded and the loading dialog is no longer showing.
        assertFalse(loading.isShowing)
        assertTrue(AppHost.shownDialogs().isEmpty())
        assertEquals(td.getString(R.string.tv_true_word), td.findViewById<TextView>(R.id.tv_title).text)
        // A batch of 20 moves the offset by 20 % 8 = 4; for example, offset 6 becomes 26 % 8 = 2.
        assertEquals((offset + 20) % 8, DataStoreUtils.getData("usedTaskIndexTrueWords", 0))
        val boy = td.findViewById<CheckableImageView>(R.id.civ_boy)
        val girl = td.findViewById<CheckableImageView>(R.id.civ_girl)
        // The boy's turn comes first.
        assertTrue(boy.isChecked && !girl.isChecked)

        var dialog = spin(td)
        assertEquals(td.getString(R.string.tv_true_words_task), dialog.text(R.id.tv_title))
        // 20 sectors of 18° from the batch's start at the offset; sector 0 ends at the pointer (12 o'clock)
        val sector = ((360 - td.findViewById<View>(R.id.rv_content).rotation.toInt() % 360 + 17) / 18) % 20
        val first = dialog.text(R.id.tv_tip)
        // For a rotation of 745°: 745 % 360 = 25, (360 - 25 + 17) / 18 = 19, so sector 19. With
        // offset 3 the expected task is tasks[(3 + 19) % 8] = tasks[6]. A rotation of 0° gives 377
        // / 18 = 20, which `% 20` maps to sector 0.
        assertEquals(tasks[(offset + sector) % 8], first)
        dialog.findViewById<View>(R.id.rl_change_task).performClick()
        assertTrue(dialog.text(R.id.tv_tip) in tasks)
        // "Change task" must replace the text with a different task of the same category.
        assertNotEquals(first, dialog.text(R.id.tv_tip))
        again(dialog)
        assertNull(taskDialog())
        // After "again" the turn has passed from the boy to the girl.
        assertTrue(girl.isChecked && !boy.isChecked)
        boy.performClick()
        assertTrue(boy.isChecked && !girl.isChecked)

        // The wheel's centre image starts a spin as the start button does.
        dialog = spin(td, R.id.iv_round)
        assertTrue(dialog.text(R.id.tv_tip) in tasks)
        again(dialog)
        td.findViewById<View>(R.id.iv_edit).performClick()
        AppHost.settle(300)
        assertNotNull((td as FragmentActivity).supportFragmentManager.findFragmentByTag("SelectTypeDialog"))
    }

    /** Each load of 20 from a category of 8 moves that category's offset on by 4, and only its own. */
    @Test
    fun truthCategorySwitchesMoveOnlyTheChosenCategorysOffsetOnce() {
        val keys = arrayOf("usedTaskIndexTrueWords", "usedTaskIndexTrueWordsAdvanced")
        val (general, advanced) = offsets(*keys)
        val td = openGame(R.id.iv_true)
        choose(td, R.id.rl_advanced)
        // Both offsets have moved by 4: the general one when the game opened, the advanced one
        // when advanced was chosen.
        assertEquals(listOf((general + 4) % 8, (advanced + 4) % 8), offsets(*keys))
        assertTrue(spin(td).text(R.id.tv_tip) in categoryTasks("24"))
        again(taskDialog()!!)
        choose(td, R.id.bt_basic)
        // Going back to basic reloads the general batch and moves it by 4 again, so (general + 8)
        // % 8 = general. The advanced offset keeps its single move.
        assertEquals(listOf(general, (advanced + 4) % 8), offsets(*keys))
        assertTrue(spin(td).text(R.id.tv_tip) in categoryTasks("32"))
    }

    @Test
    fun dareSwitchedToAdvancedPlaysItsTasksUnderTheVipMark() {
        val keys = arrayOf("usedTaskIndexBigDare", "usedTaskIndexBigDareAdvanced")
        val (general, advanced) = offsets(*keys)
        val td = openGame(R.id.iv_adventure)
        // The VIP mark is hidden while the basic category plays.
        assertEquals(View.GONE, td.findViewById<View>(R.id.iv_vip).visibility)
        choose(td, R.id.rl_advanced)
        assertEquals(View.VISIBLE, td.findViewById<View>(R.id.iv_vip).visibility)
        // As in the truth test: one move of 4 for the general offset on opening and one for the
        // advanced offset on choosing it.
        assertEquals(listOf((general + 4) % 8, (advanced + 4) % 8), offsets(*keys))
        assertTrue(spin(td).text(R.id.tv_tip) in categoryTasks("26"))
    }

    @Test
    fun anEmptyListFromTheServerLeavesTheWheelWithNothingToShow() {
        val td = openGame(R.id.iv_true) as TrueDareActivity
        // Posts an empty list with code 1 to replace the loaded batch; `idle` then lets the posted
        // value reach its observer.
        td.mViewModel.trueDareLiveData.postValue(RepositoryBean(data = emptyList(), code = 1))
        idle(100)
        td.findViewById<View>(R.id.bt_start).performClick()
        idle(2100)
        // With no tasks the spin ends without a task dialog.
        assertNull(taskDialog())
    }

    @Test
    fun aSpinEndingOnAWholeTurnStopsOnTheFirstTaskWhateverTheirNumber() {
        // Opening the game with the custom mode chosen leaves the task editor on top.
        val editor = openGame(R.id.iv_true, R.id.rl_custom)
        // The loop below needs 13 rows to exist, so rows are added first.
        repeat(10) { editor.findViewById<View>(R.id.rl_add).performClick() }
        val rows = editor.findViewById<RecyclerView>(R.id.rv)
        for (i in 0 until 13) {
            // Scrolling binds the row so its view holder can be found.
            rows.scrollToPosition(i)
            idle(50)
            rows.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<EditText>(R.id.et_content).setText("任务$i")
        }
        editor.findViewById<View>(R.id.btn_confirm).performClick()
        val td = AppHost.follow(editor).also { AppHost.settle(500) }
        val wheel = td.findViewById<RoundMenuView>(R.id.rv_content)
        // Sets the private rotation to 720°, two whole turns. With 13 tasks the sectors do not
        // divide 360° evenly.
        RoundMenuView::class.java.getDeclaredField("totalRotation").apply { isAccessible = true }.setFloat(wheel, 720f)
        wheel.num() // where a spin of 720° stops
        assertEquals("任务0", taskDialog()!!.text(R.id.tv_tip))
    }

    @Test
    fun aSpinWhileSpinningIsIgnored() {
        val td = openGame(R.id.iv_true)
        td.findViewById<View>(R.id.bt_start).performClick()
        td.findViewById<View>(R.id.iv_round).performClick() // the wheel turns for 2 s (Robolectric runs it in one go)
        idle(2100)
        val dialog = taskDialog()!!
        assertEquals(1, ShadowDialog.getShownDialogs().count { it === dialog }) // one stop, one task
        // The rotation stays within one spin's range of two to three turns; a second spin would
        // have carried it further.
        assertTrue(td.findViewById<View>(R.id.rv_content).rotation in 720f..1080f)
    }

    /** Dare: spins and "change task" show each task of the batch once before any repeats; "again" passes the turn. */
    @Test
    fun dareTasksDoNotRepeatUntilAllWereShownAndTheTurnAlternates() {
        val offset = DataStoreUtils.getData("usedTaskIndexBigDare", 0)
        val tasks = categoryTasks("33")
        val td = openGame(R.id.iv_adventure)
        assertEquals(td.getString(R.string.tv_big_dare), td.findViewById<TextView>(R.id.tv_title).text)
        // Same arithmetic as for truth: 20 tasks from a category of 8 move the offset by 4.
        assertEquals((offset + 20) % 8, DataStoreUtils.getData("usedTaskIndexBigDare", 0))
        val boy = td.findViewById<CheckableImageView>(R.id.civ_boy)
        val girl = td.findViewById<CheckableImageView>(R.id.civ_girl)
        val shown = ArrayList<String>()
        // Four rounds of spin plus change give 8 texts. Matching the 8-task set below means none
        // repeated.
        for (round in 0 until 4) {
            val dialog = spin(td)
            assertEquals(td.getString(R.string.tv_crazy_dare_task), dialog.text(R.id.tv_title))
            shown += dialog.text(R.id.tv_tip)
            dialog.findViewById<View>(R.id.rl_change_task).performClick()
            shown += dialog.text(R.id.tv_tip)
            again(dialog)
            // Round 0's "again" hands the turn to the girl, round 1's back to the boy, and so on.
            assertEquals(round % 2 == 0, girl.isChecked)
            assertEquals(round % 2 == 1, boy.isChecked)
        }
        assertEquals(8, shown.size)
        assertEquals(tasks.toSet(), shown.toSet())
        assertTrue(spin(td).text(R.id.tv_tip) in tasks) // all shown: the batch starts over
    }

    @Test
    fun customModeSpinsOverTheSavedTasks() {
        val td = confirmCustomTasks(openGame(R.id.iv_true, R.id.rl_custom))
        // The saved texts are read from the app-wide view model after the editor confirmed them.
        val saved = App.application.appViewModel.trueWordsCustomTasks.value!!.map { it.content }
        // One spin per saved task; each dialog is closed with "again" before the next spin.
        val shown = saved.map { spin(td).text(R.id.tv_tip).also { again(taskDialog()!!) } }
        assertEquals(saved.toSet(), shown.toSet())
    }
}
