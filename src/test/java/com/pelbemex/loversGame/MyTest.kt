/*
 * Robolectric tests cover the my tab, reached through MainActivity's tab bar by openMy, and the
 * screens or intents its rows start. VIP time is checked through AdUtills after the rewarded ad
 * flow. Cache clearing is checked against files written into cacheDir and filesDir, and feedback
 * against the requests StubServer recorded. The policy page is checked through the shadow
 * WebView's loads and history, and the rate, share and other-apps rows by the intents they start,
 * with handler activities added through the shadow package manager.
 */
package com.pelbemex.loversGame

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.SPUtils
import com.pelbemex.loversGame.databinding.ActivityMainBinding
import com.pelbemex.loversGame.databinding.FrgMyBinding
import com.pelbemex.loversGame.ui.about.AboutActivity
import com.pelbemex.loversGame.ui.feedback.FeedbackActivity
import com.pelbemex.loversGame.ui.main.MainActivity
import com.pelbemex.loversGame.ui.main.fragment.my.MyFragment
import com.pelbemex.loversGame.ui.webview.WebviewActivity
import com.pelbemex.loversGame.utils.AdUtills
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/** The "me" tab and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class MyTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * One day in milliseconds (86,400,000), the length of each VIP grant.
     */
    private val day = 24 * 60 * 60 * 1000L

    @Before
    fun setUp() {
        AppHost.setUp()
    }

    private fun openMy(): Pair<MainActivity, FrgMyBinding> {
        val main = AppHost.startToMain() as MainActivity
        (main.mBinding as ActivityMainBinding).vMy.performClick()
        AppHost.settle(300)
        // single() fails unless exactly one MyFragment is attached. Both bindings are reached
        // through the mBinding fields and cast.
        val frag = main.supportFragmentManager.fragments.filterIsInstance<MyFragment>().single()
        return main to frag.mBinding as FrgMyBinding
    }

    /** "get VIP", then the dialog's confirm: the ad stand-in plays the rewarded ad. */
    private fun watchVipAd(my: FrgMyBinding) {
        my.tvGetVip.performClick()
        AppHost.settle(100)
        // The same tip dialog shows again on the second time: the shown list holds it twice.
        AppHost.shownDialogs().distinct().single().findViewById<AppCompatTextView>(R.id.tv_confirm).performClick()
        AppHost.settle(600)
    }

    @Test
    fun vipForADayComesFromTheRewardedAdAndStacksOnTimeLeft() {
        val (_, my) = openMy()
        // Before any grant, AdUtills reports that ad position 1 needs an ad.
        assertTrue(AdUtills.isNeedShowAd(1))
        val before = System.currentTimeMillis()
        watchVipAd(my)
        val expire = AdUtills.getVipExpireTime()
        // The grant is one day from a moment between the two clock readings, so the expiry is
        // bounded by each reading plus day.
        assertTrue(expire >= before + day && expire <= System.currentTimeMillis() + day)
        // The shown date is the expiry formatted as yyyy-MM-dd in the default time zone.
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(Date(expire)), my.tvVipExpireDate.text.toString())
        assertEquals(app.getString(R.string.tv_had_get_one_day_vip), ShadowToast.getTextOfLatestToast())
        // While VIP is active, no ad position from 1 to 7 needs an ad.
        assertTrue((1..7).none { AdUtills.isNeedShowAd(it) })

        watchVipAd(my)
        // A second grant adds exactly one day to the existing expiry rather than counting from
        // now, so the time already left is kept.
        assertEquals(expire + day, AdUtills.getVipExpireTime())
    }

    @Test
    fun clearCacheEmptiesTheCacheAndKeepsTheCoverAndSettings() {
        // 300 × 1024 = 307,200 bytes, which the tab shows as 300KB. After the clear the text reads
        // 0MB, so the unit differs between the two checks.
        File(app.cacheDir, "junk.bin").writeBytes(ByteArray(300 * 1024))
        val cover = File(app.filesDir, "cover_picture.jpg").apply { writeBytes(ByteArray(10)) }
        val (_, my) = openMy()
        assertEquals("300KB", my.tvCacheSize.text.toString())
        // Snapshots every path under filesDir, so the clear can be shown to delete nothing there.
        val kept = app.filesDir.walk().toSet()

        my.tvClearCache.performClick()
        assertEquals("0MB", my.tvCacheSize.text.toString())
        assertTrue(app.cacheDir.list()!!.isEmpty())
        assertTrue(cover.exists())
        assertEquals(kept, app.filesDir.walk().toSet())
        // The consent flag set during start still reads true, so the clear leaves SPUtils
        // preferences alone.
        assertTrue(SPUtils.getInstance().getBoolean("KEY_AGREE_PRIVACY_POLICY", false))
    }

    @Test
    fun feedbackNeedsContentAndPostsItWithThePostfix() {
        val (main, my) = openMy()
        my.tvFeedback.performClick()
        val feedback = AppHost.follow(main) as FeedbackActivity
        // The count is taken before any post, so the empty submission can be shown to send
        // nothing.
        val sent = StubServer.getFeedbacks().size
        val confirm = feedback.findViewById<android.view.View>(R.id.btn_confirm)
        confirm.performClick()
        AppHost.settle(300)
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        assertEquals(sent, StubServer.getFeedbacks().size)

        // The content is trimmed and then gets a fixed postfix. Contact goes out as an empty
        // string when left blank.
        feedback.findViewById<EditText>(R.id.et_content).setText(" 多一些游戏 ")
        confirm.performClick()
        AppHost.settle(1500)
        val posted = StubServer.getFeedbacks().last()
        assertEquals("多一些游戏----专属恋人Android端", posted["content"])
        assertEquals("", posted["contact"])
        assertEquals(app.getString(R.string.tv_feedback_success), ShadowToast.getTextOfLatestToast())
        // A successful post shows a toast and finishes the activity.
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun aboutShowsTheVersionAndBackCloses() {
        val (main, my) = openMy()
        my.tvAbout.performClick()
        val about = AppHost.follow(main) as AboutActivity
        // The about screen shows versionName prefixed with "V" and a space.
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        assertTrue(AppHost.screenTexts(about).contains("V $version"))
        about.findViewById<android.view.View>(R.id.iv_back).performClick()
        assertTrue(about.isFinishing)
    }

    @Test
    fun rateAndShareStartTheMarketAndATextShare() {
        val (main, my) = openMy()
        my.tvGood.performClick()
        val rate = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        // The rate intent is an ACTION_VIEW with the market scheme and the app's own package id.
        assertEquals("market://details?id=${app.packageName}", rate.dataString)

        my.tvShare.performClick()
        val share = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        // The share is plain text that must contain the download address.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://download.example/app"))
    }

    @Test
    fun privacyPolicyLoadsItsAddressAndBackWalksThePagesBeforeClosing() {
        val (main, my) = openMy()
        my.tvPrivacyPolicy.performClick()
        val web = AppHost.follow(main) as WebviewActivity
        // The address is checked exactly, trailing slash included.
        assertEquals("https://game.example/yszc.php?cid=30/", shadowOf(web.mProgressWebView).lastLoadedUrl)
        assertTrue(AppHost.screenTexts(web).contains(app.getString(R.string.tv_private_policy)))

        // The engine records each page it shows: the policy, then a link followed on it.
        val engine = shadowOf(web.mProgressWebView)
        engine.pushEntryToHistory(engine.lastLoadedUrl)
        engine.pushEntryToHistory("https://game.example/terms")
        val back = web.findViewById<android.view.View>(R.id.iv_back)
        // With two history entries, the first back steps the WebView back instead of finishing.
        // Afterwards nothing is left to go back to, so the second back closes the activity.
        back.performClick()
        assertFalse(web.isFinishing)
        assertFalse(web.mProgressWebView.canGoBack())
        back.performClick()
        assertTrue(web.isFinishing)
    }

    @Test
    fun otherAppsTriesTheStoresThenTheBrowserThenToasts() {
        val (main, my) = openMy()
        my.tvUse.performClick()
        // When no installed activity handles any of the tried intents, the row only shows a toast.
        assertEquals("无法打开应用市场", ShadowToast.getTextOfLatestToast())

        // Registers an activity with an ACTION_VIEW filter for one scheme, so an intent with that
        // scheme resolves to it.
        fun install(pkg: String, scheme: String) {
            val pm = shadowOf(app.packageManager)
            val component = ComponentName(pkg, "$pkg.Detail")
            pm.addActivityIfNotPresent(component)
            pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme(scheme)
            })
        }
        install("com.android.browser", "https")
        my.tvUse.performClick()
        // With only an https handler, the row opens a web page carrying the app's package name.
        assertTrue(shadowOf(main).nextStartedActivity.dataString!!.startsWith("https://sj.qq.com/myapp/detail.htm?apkName="))

        install("com.xiaomi.market", "mi")
        my.tvUse.performClick()
        val store = shadowOf(main).nextStartedActivity
        // Once a store handles its own scheme, it wins over the browser, and the intent is
        // addressed to that store's package.
        assertEquals("com.xiaomi.market", store.`package`)
        assertTrue(store.dataString!!.startsWith("mi://detail/"))
    }
}
