/*
 * Robolectric tests cover the start flow: the consent dialog on a first run, the splash ad on
 * later runs, the path when the ad fails to load, the policy link inside the consent text, the
 * five main tabs, and the silent login done at start. Tests launch the splash with AppHost.launch,
 * or reach main with AppHost.startToMain, and read started activities from the shadow and dialogs
 * from AppHost.shownDialogs. The KEY_AGREE_PRIVACY_POLICY preference decides whether the splash
 * asks for consent, as on a first run, or shows the ad.
 */
package com.pelbemex.loversGame

import android.content.DialogInterface
import android.graphics.Rect
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import api.ApiService
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SPUtils
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.TTAdNative
import com.google.gson.Gson
import com.pelbemex.loversGame.app.App
import com.pelbemex.loversGame.bean.LoginBean
import com.pelbemex.loversGame.ui.main.MainActivity
import com.pelbemex.loversGame.ui.webview.WebviewActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun setUp() {
        AppHost.setUp()
    }

    @Test
    fun firstRunAsksForConsentThenOpensMainAndNextStartShowsTheSplashAd() {
        val splash = AppHost.launch().get()
        AppHost.settle(300)
        // On a first run, the only dialog is the consent AlertDialog, and the screen text mentions
        // the privacy policy.
        val dialog = AppHost.shownDialogs().single() as AlertDialog
        assertTrue(AppHost.screenTexts(splash).contains(splash.getString(R.string.tv_private_policy)))

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.settle(300)
        // Agreeing starts MainActivity directly and finishes the splash, with no ad on the first
        // run.
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)

        // Dismissed by hand so that the emptiness check below concerns the second launch only.
        dialog.dismiss()
        val next = AppHost.launch().get()
        AppHost.settle(300)
        // The consent is remembered, so the second launch shows no dialog.
        assertTrue(AppHost.shownDialogs().isEmpty())
        // The ad stand-in's splash sits in splashContainer; its skip button closes it.
        next.findViewById<ViewGroup>(R.id.splash_container).touchables
            .filterIsInstance<Button>().single { it.text == "跳过" }.performClick()
        AppHost.settle(300)
        assertEquals(MainActivity::class.java.name, shadowOf(next).nextStartedActivity.component!!.className)
        assertTrue(next.isFinishing)
    }

    @Test
    fun aSplashAdThatFailsToLoadStillOpensMain() {
        // Consent is stored up front so the splash goes straight to loading the ad.
        SPUtils.getInstance().put("KEY_AGREE_PRIVACY_POLICY", true)
        // The finally passes null so the failure setting does not carry into later tests in the
        // same JVM.
        TTAdNative.failSplashLoads(CSJAdError(4001, "timeout"))
        try {
            val splash = AppHost.launch().get()
            AppHost.settle(300)
            // A failed ad load still starts MainActivity and finishes the splash.
            assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
            assertTrue(splash.isFinishing)
        } finally {
            TTAdNative.failSplashLoads(null)
        }
    }

    @Test
    fun policyLinkOpensThePolicyPageAndDisagreeClosesTheSplash() {
        val splash = AppHost.launch().get()
        AppHost.settle(300)
        // The consent text is the one touchable TextView whose text is Spanned, and single() fails
        // if there are none or several.
        val text = AppHost.shownDialogs().single().window!!.decorView.touchables.filterIsInstance<TextView>()
            .single { it.text is Spanned }
        val spanned = text.text as Spanned
        // There is exactly one clickable span. It covers the tv_click_read_privacy text and ends
        // at the text's end, so the link is the last part of the message.
        val link = spanned.getSpans(0, spanned.length, ClickableSpan::class.java).single()
        assertEquals(splash.getString(R.string.tv_click_read_privacy),
            spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)).toString())
        assertEquals(spanned.length, spanned.getSpanEnd(link))
        // onClick is called on the span with the TextView as the widget, the same call a tap on
        // the link text leads to.
        link.onClick(text)
        AppHost.settle(300)
        val web = AppHost.follow(splash)
        assertEquals(WebviewActivity::class.java, web.javaClass)
        assertEquals("https://game.example/yszc.php?cid=30/", shadowOf(web.findViewById<WebView>(R.id.webview_progress)).lastLoadedUrl)
        assertTrue(AppHost.screenTexts(web).contains(splash.getString(R.string.tv_private_policy)))

        // Back from the policy, the consent is still asked; disagreeing closes the splash.
        web.finish()
        (AppHost.shownDialogs().single() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppHost.settle(300)
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(SPUtils.getInstance().getBoolean("KEY_AGREE_PRIVACY_POLICY"))
    }

    @Test
    fun eachTabShowsItsPageAndAloneTakesTheSelectedStyle() {
        val main = AppHost.startToMain() as FragmentActivity
        // The five lists are index-aligned, so position i in each refers to the same tab. selected
        // holds the _n mipmaps and plain holds the _u ones.
        val tabs = listOf(R.id.v_main, R.id.v_game, R.id.v_atmosphere, R.id.v_task, R.id.v_my)
        val icons = listOf(R.id.img_main, R.id.img_game, R.id.img_atmosphere, R.id.img_task, R.id.img_my)
        val labels = listOf(R.id.tv_main, R.id.tv_game, R.id.tv_atmosphere, R.id.tv_task, R.id.tv_my)
        val selected = listOf(R.mipmap.ic_shouye_n, R.mipmap.ic_game_n, R.mipmap.ic_frame_n, R.mipmap.ic_task_n, R.mipmap.ic_wd_n)
        val plain = listOf(R.mipmap.ic_shouye_u, R.mipmap.ic_game_u, R.mipmap.ic_frame_u, R.mipmap.ic_task_u, R.mipmap.ic_wd_u)
        val white = main.getColor(R.color.white)
        // The tab bar's own views: the pages use some of the same ids.
        val bar = main.findViewById<ViewGroup>(R.id.main)
        fun <T : View> tabView(id: Int) = (0 until bar.childCount).map { bar.getChildAt(it) }.single { it.id == id } as T
        // Visiting tabs 1 to 4 before 0 checks the home tab after it has been left and chosen
        // again.
        for (tab in listOf(1, 2, 3, 4, 0)) {
            tabView<View>(tabs[tab]).performClick()
            AppHost.settle(200)
            // The pager's pages are the fragments tagged f0..f4; only the shown one is on screen.
            assertEquals((0..4).map { it == tab }, (0..4).map {
                // getGlobalVisibleRect is true only for the page on screen. The !! fails if the
                // pager has not created a fragment tagged with that index.
                main.supportFragmentManager.findFragmentByTag("f$it")!!.requireView().getGlobalVisibleRect(Rect())
            })
            for (i in 0..4) {
                val icon = if (i == tab) selected[i] else plain[i]
                // The same resource yields drawables sharing one constantState, so the chosen tab
                // must show its selected mipmap and every other tab its plain one.
                assertEquals(main.getDrawable(icon)!!.constantState, tabView<View>(icons[i]).background.constantState)
                // Only the chosen tab's label is white.
                assertEquals(i == tab, tabView<TextView>(labels[i]).currentTextColor == white)
            }
        }
    }

    @Test
    fun silentLoginFromTheStartStoresTheUserTheServerReturned() {
        App.loginBean = null // a static: an earlier test in this JVM may have left its user here
        AppHost.startToMain()
        val sent = mapOf("UniqueID" to DeviceUtils.getUniqueDeviceId(), "type" to "2", "sign" to "")
        // Calling the login API again with the same parameters returns the user the server gives
        // for them. That user must equal both App.loginBean and the JSON kept under
        // KEY_LOGIN_BEAN.
        val user = runBlocking { ApiService.getInstance().login(sent) }.data!!
        assertEquals(user, App.loginBean)
        assertEquals(user, Gson().fromJson(SPUtils.getInstance().getString("KEY_LOGIN_BEAN"), LoginBean::class.java))
    }
}
