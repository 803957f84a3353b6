/*
 * Robolectric tests with native graphics cover three screens: the fierce-fight slot screen, its
 * settings screen with an action page and a part page, and the forget-password screen's tabs. The
 * fight screen is built after the main screen has started. Its three reels are read by binding
 * view holders directly, and image reels are matched back to part logos by comparing bitmap
 * pixels. Settings are unlocked through an ad prompt. Choices are checked in the app's shared view
 * model and in DataStoreUtils, then read back through a freshly built AppViewModel. idle()
 * advances the main looper's virtual clock so that timed spins, sounds and toasts finish before
 * each assertion.
 */
package com.pelbemex.loversGame

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.pelbemex.loversGame.app.App
import com.pelbemex.loversGame.app.AppViewModel
import com.pelbemex.loversGame.ui.fierceFight.FierceFightActivity
import com.pelbemex.loversGame.ui.fierceFight.SetFierceFightActionFragment
import com.pelbemex.loversGame.ui.fierceFight.SetFierceFightActivity
import com.pelbemex.loversGame.ui.fierceFight.SetFierceFightPartFragment
import com.pelbemex.loversGame.ui.forget.ForgetActivity
import com.pelbemex.loversGame.utils.storage.DataStoreUtils
import com.pelbemex.loversGame.widget.CheckableImageView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FierceFightTest {
    @Before
    fun setUp() {
        AppHost.setUp()
    }

    /**
     * Read through App.application on every access, so it is the app's live view model and not the
     * fresh instances the restart checks build.
     */
    private val vm get() = App.application.appViewModel

    private fun idle(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)

    /**
     * Each tap idles 600 ms so that the delayed work and toasts the click triggers have happened
     * before the next assertion.
     */
    private fun tap(view: View) = view.performClick().also { idle() }

    /** The latest toast's text; utilcode's ToastUtils shows it in a view of its own. */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
        ?: ShadowToast.getTextOfLatestToast()?.toString()

    /** The screen is reached by its intent only: built after the app has started. */
    private fun openFight(): Activity {
        // The main screen is started first so the app is running; the fight activity is then built
        // with no extras.
        AppHost.startToMain()
        return Robolectric.buildActivity(FierceFightActivity::class.java).setup().get().also { AppHost.settle(300) }
    }

    private fun openSettings(fight: Activity): FragmentActivity {
        tap(fight.findViewById(R.id.iv_edit))
        // The settings screen opened by iv_edit is built from the fight screen's started intent.
        return (AppHost.follow(fight) as FragmentActivity).also { AppHost.settle(300) }
    }

    /**
     * single() requires exactly one attached fragment of type F, so a page must have been created
     * by its tab before it is read.
     */
    private inline fun <reified F : Fragment> page(set: FragmentActivity): View =
        set.supportFragmentManager.fragments.filterIsInstance<F>().single().requireView()

    /**
     * Same scroll-then-bind pattern as rows elsewhere: an unbound position would give a null
     * holder and fail on !!.
     */
    private fun item(page: View, position: Int): View {
        val rv = page.findViewById<RecyclerView>(R.id.rv)
        rv.scrollToPosition(position)
        idle(100)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Everything a reel shows over its first turns: titles, or the part logos its images are drawn from. */
    private fun reel(fight: Activity, id: Int): Set<Any> {
        val rv = fight.findViewById<RecyclerView>(id)
        @Suppress("UNCHECKED_CAST")
        val adapter = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // One holder is created and rebound for positions 0 to 23 instead of relying on what the
        // reel currently shows.
        val holder = adapter.createViewHolder(rv, 0)
        return (0 until 24).map {
            adapter.bindViewHolder(holder, it)
            // Text reels have tv_title; the part reel has none, so the null falls through to its
            // image, whose bitmap is matched by sameAs against each default part's logo drawable.
            // first() throws if no logo matches, and the caller compares against full sets, so 24
            // positions must cover every item.
            holder.itemView.findViewById<TextView?>(R.id.tv_title)?.text?.toString()
                ?: (holder.itemView.findViewById<ImageView>(R.id.slotImage).drawable as BitmapDrawable).bitmap.let { shown ->
                    vm.partDefault.first { (fight.getDrawable(it.logo) as BitmapDrawable).bitmap.sameAs(shown) }.logo
                }
        }.toSet()
    }

    /** Taps the item that opens the ad prompt, then watches the ad (the stand-in plays it). */
    private fun throughAdGate(trigger: View) {
        tap(trigger)
        // Exactly one dialog, the ad prompt, must be showing; confirming it plays the ad.
        val prompt = AppHost.shownDialogs().single()
        tap(prompt.findViewById(R.id.tv_confirm))
        AppHost.settle(200)
        // After the ad the prompt is dismissed and the unlock toast ("解锁成功") is shown.
        assertFalse(prompt.isShowing)
        assertEquals("解锁成功", toast())
    }

    @Test
    fun fightSpinsTheSelectedReelsWithTheSoundAndThePlayersTakeTurns() {
        val fight = openFight()
        // Before any settings change, the reels hold every default action, every default part
        // logo, and the three durations.
        assertEquals(vm.actionDefault.map { it.title }.toSet(), reel(fight, R.id.rv_slot_column_1))
        assertEquals(vm.partDefault.map { it.logo }.toSet(), reel(fight, R.id.rv_slot_column_2))
        assertEquals(setOf("1分钟", "2分钟", "3分钟"), reel(fight, R.id.rv_slot_column_3))
        val boy = fight.findViewById<CheckableImageView>(R.id.civ_boy)
        val girl = fight.findViewById<CheckableImageView>(R.id.civ_girl)
        // The boy holds the first turn.
        assertTrue(boy.isChecked && !girl.isChecked)

        fight.findViewById<View>(R.id.bt_start).performClick()
        // The sound player is a private field, so it is read by reflection to check that it plays
        // only while the reel spins.
        val player = FierceFightActivity::class.java.getDeclaredField("mediaPlayer")
            .apply { isAccessible = true }.get(fight) as MediaPlayer
        assertTrue(player.isPlaying && boy.isChecked)
        // After 2.1 s the spin has ended: the sound has stopped, the turn has passed to the girl,
        // and the screen shows one action title and a duration ending in "分钟".
        idle(2100)
        assertFalse(player.isPlaying)
        assertTrue(girl.isChecked && !boy.isChecked)
        val shown = AppHost.screenTexts(fight)
        assertTrue(shown.any { it in vm.actionDefault.map { a -> a.title } } && shown.any { it.endsWith("分钟") })

        // The boy takes the turn back by a tap; the spin then hands it to the girl.
        tap(boy)
        assertTrue(boy.isChecked && !girl.isChecked)
        tap(fight.findViewById(R.id.bt_start))
        idle(2100)
        assertTrue(girl.isChecked && !boy.isChecked)

        // Share starts an ACTION_SEND intent whose text contains "App"; edit starts the settings
        // screen.
        tap(fight.findViewById(R.id.iv_share))
        val share = shadowOf(fight).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("App"))
        tap(fight.findViewById(R.id.iv_edit))
        assertEquals(SetFierceFightActivity::class.java.name, shadowOf(fight).nextStartedActivity.component!!.className)
    }

    @Test
    fun settingsBehindTheAdGateKeepThreeSelectedNarrowTheReelsAndSurviveARestart() {
        val fight = openFight()
        var set = openSettings(fight)
        val actions = page<SetFierceFightActionFragment>(set)
        // The first tap on an action goes through the ad gate, and the same tap leaves action 0
        // selected.
        throughAdGate(item(actions, 0))
        assertTrue(vm.allActions.value!![0].isSelect)

        (0..5).forEach { tap(item(actions, it)) }
        tap(item(actions, 6))
        assertEquals(set.getString(R.string.tv_tip_custom_fierce_fight), toast())
        assertEquals(listOf(6, 7, 8), vm.allActions.value!!.filter { it.isSelect }.map { it.index })
        tap(actions.findViewById(R.id.btn_confirm))
        AppHost.settle(300)
        assertTrue(set.isFinishing)
        // Confirm stores the unselected indexes as an int set under "unselected_actions" and
        // closes settings, and the action reel narrows to the remaining three.
        assertEquals((0..5).toSet(), runBlocking { DataStoreUtils.getIntSetData("unselected_actions") })
        assertEquals(vm.actionDefault.drop(6).map { it.title }.toSet(), reel(fight, R.id.rv_slot_column_1))

        set = openSettings(fight)
        // Tab 1 switches to the part page, which only then exists for page() to find.
        set.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view.performClick()
        AppHost.settle(300)
        val parts = page<SetFierceFightPartFragment>(set)
        (0..8).forEach { tap(item(parts, it)) }
        tap(item(parts, 9))
        assertEquals(set.getString(R.string.tv_tip_custom_fierce_fight), toast())
        tap(parts.findViewById(R.id.btn_confirm))
        AppHost.settle(300)
        assertTrue(set.isFinishing)
        assertEquals(vm.partDefault.drop(9).map { it.logo }.toSet(), reel(fight, R.id.rv_slot_column_2))

        // A restart: a new process loads the view model again from what was stored.
        val loaded = AppViewModel()
        AppHost.settle(300)
        assertEquals(listOf(6, 7, 8), loaded.actions.value!!.map { it.index })
        assertEquals(listOf(9, 10, 11), loaded.parts.value!!.map { it.index })
    }

    @Test
    fun customActionsRefuseEmptyDuplicateAndPastTwentyAndAreRenamedByLongPress() {
        val set = openSettings(openFight())
        val actions = page<SetFierceFightActionFragment>(set)
        // The first tap on btn_new only unlocks through the ad; the second opens the add dialog.
        throughAdGate(actions.findViewById(R.id.btn_new))
        tap(actions.findViewById(R.id.btn_new))
        val add = AppHost.shownDialogs().single()
        val name = add.findViewById<EditText>(R.id.et_content)
        // Types a name and presses the add dialog's confirm; the dialog stays open on a refusal.
        fun confirm(text: String) { name.setText(text); tap(add.findViewById(R.id.tv_confirm)) }
        // An empty name is refused, a name already among the defaults ("亲吻") is refused, and "A"
        // is added and closes the dialog.
        confirm("")
        assertEquals("请输入动作名称", toast())
        confirm("亲吻")
        assertEquals("动作已存在", toast())
        confirm("A")
        assertEquals("添加成功", toast())
        assertFalse(add.isShowing)
        // The nine default actions take positions 0 to 8, so the first custom action lands at
        // position 9.
        assertEquals("A", item(actions, 9).findViewById<TextView>(R.id.tv_title).text)

        // A long press opens an edit dialog prefilled with the current name; renaming to an
        // existing name is refused and "B" is accepted.
        item(actions, 9).performLongClick()
        idle()
        val edit = AppHost.shownDialogs().single()
        val newName = edit.findViewById<EditText>(R.id.et_content)
        assertEquals("A", newName.text.toString())
        newName.setText("看")
        tap(edit.findViewById(R.id.tv_confirm))
        assertEquals("动作已存在", toast())
        newName.setText("B")
        tap(edit.findViewById(R.id.tv_confirm))
        assertEquals("修改成功", toast())
        assertEquals("B", item(actions, 9).findViewById<TextView>(R.id.tv_title).text)

        // Ten more adds, C to L, bring the list to 9 defaults plus 11 customs, which is 20.
        for (c in 'C'..'L') {
            tap(actions.findViewById(R.id.btn_new))
            confirm(c.toString())
        }
        assertEquals(20, vm.allActions.value!!.size)
        // At 20 actions, btn_new shows the limit toast and opens no dialog.
        tap(actions.findViewById(R.id.btn_new))
        assertEquals("最多只能添加到20个动作,可长按编辑自定义数据", toast())
        assertTrue(AppHost.shownDialogs().isEmpty())
        // Tapping position 9 unselects "B" before confirm saves.
        tap(item(actions, 9))
        tap(actions.findViewById(R.id.btn_confirm))
        AppHost.settle(300)

        // A restart: the customs come back under their names, the unselected one still unselected.
        val loaded = AppViewModel()
        AppHost.settle(300)
        // The customs come back after the nine defaults in the order they were added, with B's new
        // name.
        assertEquals(listOf("B") + ('C'..'L').map { it.toString() }, loaded.allActions.value!!.drop(9).map { it.title })
        assertEquals(listOf("B"), loaded.allActions.value!!.filter { !it.isSelect }.map { it.title })
    }

    @Test
    fun forgetTabsSwitchTheHintAndClearTheFieldsAndBackCloses() {
        // Built directly, with no app start needed.
        val forget = Robolectric.buildActivity(ForgetActivity::class.java).setup().get()
        val fields = listOf(R.id.et_tel, R.id.et_sms, R.id.et_pwd, R.id.et_pwd_again).map { forget.findViewById<EditText>(it) }
        val tel = fields[0]
        // The screen opens on the email tab, so the first field's hint asks for an email.
        assertEquals("请输入邮箱号", tel.hint)
        fields.forEach { it.setText("x") }
        // Switching to the phone tab changes the hint, clears all four fields and shows the phone
        // tab's indicator; switching back clears them again.
        tap(forget.findViewById(R.id.tv_tel))
        assertEquals("请输入手机号", tel.hint)
        assertTrue(fields.all { it.text.isEmpty() })
        assertEquals(View.VISIBLE, forget.findViewById<View>(R.id.v_tel).visibility)
        fields.forEach { it.setText("x") }
        tap(forget.findViewById(R.id.tv_email))
        assertEquals("请输入邮箱号", tel.hint)
        assertTrue(fields.all { it.text.isEmpty() })
        // The back button finishes the screen.
        tap(forget.findViewById(R.id.btn_back))
        assertTrue(forget.isFinishing)
    }
}
