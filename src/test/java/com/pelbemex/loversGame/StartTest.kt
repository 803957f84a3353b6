package com.pelbemex.loversGame

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.pelbemex.loversGame.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun setUp() = AppHost.setUp()

    @Test
    fun firstRunAsksForConsentThenOpensMainAndDoesNotAskAgain() {
        val splash = AppHost.launch().get()
        AppHost.settle(300)
        val dialog = AppHost.shownDialogs().single() as AlertDialog
        assertTrue(AppHost.screenTexts(splash).contains(splash.getString(R.string.tv_private_policy)))

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.settle(300)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)

        dialog.dismiss()
        AppHost.launch()
        AppHost.settle(300)
        assertTrue(AppHost.shownDialogs().isEmpty())
    }
}
