package com.pelbemex.loversGame

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelbemex.loversGame.component.MusicService
import com.pelbemex.loversGame.config.ServerConfig
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import stubserver.StubServer
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * The host's part, shared by the start and the tests: the server stand-in on loopback with the
 * app pointed at it, MediaPlayer told what its data sources hold, and the launcher intent.
 */
object AppHost {
    private var baseUrl: String? = null

    fun setUp() {
        if (baseUrl == null) baseUrl = StubServer.start()
        ServerConfig.BASE_URL = baseUrl
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // A device binds the app's own service to whoever asks for it: here the host does.
        val app = RuntimeEnvironment.getApplication()
        val music = Robolectric.buildService(MusicService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicService::class.java), music.onBind(Intent(app, MusicService::class.java))
        )
        // Bugly's crash handler would end the whole test run on the first uncaught exception.
        Thread.setDefaultUncaughtExceptionHandler(null)
        clearStorage()
    }

    /** Starts the activity that the manifest's launcher intent names, as a device would. */
    fun launch(): ActivityController<out Activity> {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** Builds the activity that [from] started last, as the system would. */
    fun follow(from: Activity): Activity = followController(from).get()

    /** As [follow], with the controller that lets a test leave or recreate the screen as the system does. */
    fun followController(from: Activity): ActivityController<Activity> {
        val intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** A first run from the launcher: agrees to the privacy policy and returns the main screen. */
    fun startToMain(): Activity = startToMainController().get()

    fun startToMainController(): ActivityController<Activity> {
        val splash = launch().get()
        settle(300)
        (shownDialogs().single() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        settle(300)
        return followController(splash).also { settle() }
    }

    /** A fresh install: SPUtils' cache and DataStoreUtils outlive one test's app, so what they hold is cleared. */
    fun clearStorage() {
        com.blankj.utilcode.util.SPUtils.getInstance().clear(true)
        com.pelbemex.loversGame.utils.storage.DataStoreUtils.clearData()
    }

    /** The latest toast's text; utilcode's ToastUtils puts it in a view of its own, not in the toast's text. */
    fun latestToast(): String? {
        val toast = org.robolectric.shadows.ShadowToast.getLatestToast() ?: return null
        fun walk(view: View): String? = (view as? TextView)?.text?.toString()
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { walk(group.getChildAt(it)) } }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast() ?: toast.view?.let { walk(it) }
    }

    /** Lets the main looper and the app's background work (network, storage) run for a while. */
    fun settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    fun shownDialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }.distinct()

    /** The texts that show on the activity's window and on the dialogs over it. */
    fun screenTexts(activity: Activity): List<String> {
        val texts = ArrayList<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        shownDialogs().forEach { walk(it.window!!.decorView) }
        return texts
    }

    /** Writes a picture of the activity's window with each dialog drawn over it, centred. */
    fun snapshot(activity: Activity, file: File) {
        val decor = activity.window.decorView
        val width = decor.width.coerceAtLeast(1)
        val height = decor.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        for (dialog in shownDialogs()) {
            val view = dialog.window!!.decorView
            canvas.drawColor(Color.argb(100, 0, 0, 0))
            canvas.save()
            canvas.translate((width - view.width) / 2f, (height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
