/*
 * Robolectric tests drive the home tab through its visible controls. The edit button opens a
 * sheet, tap finds a sheet item by its exact text and clicks the nearest ancestor that has a click
 * listener, and the date wheels or permission dialogs that follow are answered through Robolectric
 * shadows. Where a value must last, restart finishes the activity, dismisses open dialogs and
 * relaunches through the splash, so every check after it is made on a new activity. Pictures are
 * written as one-colour JPEG files, so the saved cover can be compared byte for byte and the shown
 * cover checked by pixel colour.
 */
package com.pelbemex.loversGame

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.github.gzuliyujiang.wheelpicker.DatePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/** Home tab: the memorial day and the cover picture, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTest {
    @Before
    fun setUp() {
        AppHost.setUp()
    }

    /**
     * The id must exist in the current layout, because a missing view fails with a
     * NullPointerException rather than an assertion.
     */
    private fun text(main: Activity, id: Int) = main.findViewById<TextView>(id).text.toString()

    /**
     * This is a depth-first search that returns the first TextView whose text equals label
     * exactly, or null when nothing in the subtree matches. Extra spaces or a different case are
     * not matched.
     */
    private fun find(view: View, label: String): View? = when {
        view is TextView && view.text.toString() == label -> view
        // firstNotNullOfOrNull walks the children in index order and stops at the first subtree
        // that yields a match, so earlier siblings win.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), label) }
        else -> null
    }

    /** Taps the sheet item that shows [label]. */
    private fun tap(label: String) {
        // Every shown dialog is searched. firstNotNullOf throws if none of them shows the label,
        // which fails the test here.
        var view = AppHost.shownDialogs().firstNotNullOf { find(it.window!!.decorView, label) }
        // The matched label can sit inside a clickable row, so the loop climbs the parents until
        // one has a click listener. If the root is reached without one, the cast of its non-View
        // parent throws ClassCastException.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        AppHost.settle(300)
    }

    /** Edit button, then the first sheet's item [item]. */
    private fun edit(main: Activity, item: Int) {
        main.findViewById<View>(R.id.iv_edit).performClick()
        AppHost.settle(600)
        tap(main.getString(item))
    }

    /** Second start: the splash ad's skip button leads to the main screen. */
    private fun restart(main: Activity): Activity {
        // The first activity and its dialogs are cleared away first, so the single() lookups in
        // wheels and allowThenAnswer do not pick up leftovers from before the restart.
        main.finish()
        AppHost.shownDialogs().forEach { it.dismiss() }
        val splash = AppHost.launch().get()
        AppHost.settle(300)
        // The !! fails the test if the second start's splash shows no view with this label.
        find(splash.window.decorView, "跳过")!!.performClick()
        AppHost.settle(300)
        // The caller must check the activity that follow returns, because the original one has
        // been finished.
        return AppHost.follow(splash).also { AppHost.settle() }
    }

    /**
     * This expects the DatePicker to be the only dialog. The first three children of its wheel
     * layout are taken as year, month and day, in that order, which the destructuring in the
     * memorial day test relies on.
     */
    private fun wheels() = (AppHost.shownDialogs().single() as DatePicker).let { picker ->
        (0..2).map { picker.wheelLayout.getChildAt(it) as NumberPicker }
    }

    /**
     * The cast fails unless the cover holds a BitmapDrawable, so every cover check also checks the
     * drawable type.
     */
    private fun cover(main: Activity) = main.findViewById<ImageView>(R.id.iv_cover_picture).drawable as BitmapDrawable

    /**
     * Writes a 400 by 300 picture of one flat colour at quality 100. A flat colour keeps JPEG
     * error small enough for the centre-pixel colour bounds in assertRoundedBlue.
     */
    private fun jpeg(file: File, color: Int) {
        // mkdirs is needed for the camera case, whose file sits in a camera subfolder of cacheDir.
        file.parentFile!!.mkdirs()
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }

    /** The explanation's allow button, then the platform's answer to the permission request. */
    private fun allowThenAnswer(main: Activity, title: Int, grant: Boolean) {
        // The explanation must be the only dialog shown, and its title text must be on screen,
        // before the positive button is pressed.
        val dialog = AppHost.shownDialogs().single() as AlertDialog
        assertTrue(AppHost.screenTexts(main).contains(main.getString(title)))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.settle(300)
        // The shadow records what the activity asked for. Granting it on the application shadow
        // makes a later permission check by the app agree with the answer delivered below.
        val request = shadowOf(main).lastRequestedPermission
        if (grant) shadowOf(main.application).grantPermissions(*request.requestedPermissions)
        val answer = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // The result is delivered by hand with the request's own code, and the answer is repeated
        // once per requested permission. A denied answer grants nothing.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { answer })
        AppHost.settle(300)
    }

    @Test
    fun memorialDayIsPickedCountedAndKeptAcrossRestart() {
        val main = AppHost.startToMain()
        val today = LocalDate.now()
        // Before any choice, the start date shows today in ISO form (yyyy-MM-dd).
        assertEquals(today.toString(), text(main, R.id.tv_start_time))

        edit(main, R.string.tv_set_memorial_day)
        val picker = AppHost.shownDialogs().single() as DatePicker
        assertEquals(main.getString(R.string.tv_our_memorial_day), picker.titleView.text)
        val (year, month, day) = wheels()
        // The year wheel spans 1985 to this year and starts at today. While the year is this year,
        // the month and day maxima are today's, so no future date can be picked.
        assertEquals(listOf(1985, today.year), listOf(year.minValue, year.maxValue))
        assertEquals(listOf(today.year, today.monthValue, today.dayOfMonth), listOf(year.value, month.value, day.value))
        assertEquals(listOf(today.monthValue, today.dayOfMonth), listOf(month.maxValue, day.maxValue))
        // The user turns the year wheel back to 2020: month and day stay, the range opens up.
        year.value = 2020
        // Setting value from code does not fire NumberPicker's listener, so the test calls it with
        // the old and new year, as a user scroll would.
        shadowOf(year).onValueChangeListener.onValueChange(year, today.year, 2020)
        assertEquals(listOf(1, 12), listOf(month.minValue, month.maxValue))
        picker.okView.performClick()
        AppHost.settle(300)

        // 2020 is a leap year, so withYear keeps every month and day, including February 29.
        val chosen = today.withYear(2020)
        // The count includes that day: N days since it shows N + 1.
        val shown = listOf(chosen.toString(), "${ChronoUnit.DAYS.between(chosen, today) + 1}")
        assertEquals(shown, listOf(text(main, R.id.tv_start_time), text(main, R.id.tv_day_count)))

        // After the restart, both the date and the count must come back unchanged. Reopening the
        // picker must start the wheels at the saved date rather than at today.
        val again = restart(main)
        assertEquals(shown, listOf(text(again, R.id.tv_start_time), text(again, R.id.tv_day_count)))
        edit(again, R.string.tv_set_memorial_day)
        assertEquals(listOf(2020, chosen.monthValue, chosen.dayOfMonth), wheels().map { it.value })
    }

    @Test
    fun photoFromCameraBecomesRoundedCoverUntilDefault() {
        val main = AppHost.startToMain()
        edit(main, R.string.tv_set_cover_picture)
        tap(main.getString(R.string.tv_take_photo))
        allowThenAnswer(main, R.string.camera_permission_title, grant = true)

        val camera = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // Only the last path segment of the output Uri is used. The file under cacheDir/camera
        // with that name is where the app reads the shot back from.
        val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The camera app writes the picture where the output uri points.
        val shot = File(main.cacheDir, "camera/${output.lastPathSegment}")
        jpeg(shot, Color.BLUE)
        // The result carries no data Intent, so the app has to find the picture through the output
        // Uri it passed.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null)
        AppHost.settle()

        val saved = File(main.filesDir, "cover_picture.jpg")
        // The saved cover is byte-identical to the shot, so it is stored as taken, without
        // re-encoding.
        assertTrue(saved.readBytes().contentEquals(shot.readBytes()))
        assertRoundedBlue(main)
        val again = restart(main)
        // The cover still shows after the restart, from the file kept in filesDir.
        assertRoundedBlue(again)

        edit(again, R.string.tv_set_cover_picture)
        tap(again.getString(R.string.tv_set_cover_picture_default))
        // Choosing the default deletes the saved file, and the cover then holds the same pixels as
        // bg_home_default.
        assertFalse(saved.exists())
        val default = (again.getDrawable(R.mipmap.bg_home_default) as BitmapDrawable).bitmap
        assertTrue(cover(again).bitmap.sameAs(default))
    }

    /**
     * A transparent top-left pixel shows that the corners are clipped round. The centre must stay
     * strongly blue within loose bounds. Real pixel values rely on the class's NATIVE graphics
     * mode.
     */
    private fun assertRoundedBlue(screen: Activity) {
        val bitmap = cover(screen).bitmap
        assertEquals(0, Color.alpha(bitmap.getPixel(0, 0)))
        val centre = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
        assertTrue(Color.blue(centre) > 200 && Color.red(centre) < 50)
    }

    @Test
    fun albumPictureBecomesCover() {
        val main = AppHost.startToMain()
        edit(main, R.string.tv_set_cover_picture)
        tap(main.getString(R.string.tv_select_from_gallery))
        allowThenAnswer(main, R.string.album_permission_title, grant = true)

        val album = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, album.action)
        val picked = File(main.cacheDir, "picked.jpg").also { jpeg(it, Color.BLUE) }
        // Unlike the camera case, the album result hands the picture back as a file Uri in the
        // intent's data.
        shadowOf(main).receiveResult(album, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        AppHost.settle()
        assertTrue(File(main.filesDir, "cover_picture.jpg").readBytes().contentEquals(picked.readBytes()))
        assertRoundedBlue(main)
    }

    /** The app page of the system settings, if it was opened (as a data string). */
    private fun settings(main: Activity) = generateSequence { shadowOf(main).nextStartedActivity }
        .firstOrNull { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }?.dataString

    @Test
    fun refusedPermissionToastsAndNeverAskAgainOpensSettings() {
        val main = AppHost.startToMain()
        val refused = main.getString(R.string.tv_permission_refuse_can_not_use_this_function)
        // Only CAMERA is marked as one whose rationale should still show, and that difference is
        // why only the second refusal below opens the settings page.
        shadowOf(main.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        edit(main, R.string.tv_set_cover_picture)
        tap(main.getString(R.string.tv_take_photo))
        allowThenAnswer(main, R.string.camera_permission_title, grant = false)
        assertEquals(refused, AppHost.latestToast())
        assertEquals(null, settings(main))

        // The reset ensures the second latestToast check cannot be satisfied by the first
        // refusal's toast.
        ShadowToast.reset()
        edit(main, R.string.tv_set_cover_picture)
        tap(main.getString(R.string.tv_select_from_gallery))
        allowThenAnswer(main, R.string.album_permission_title, grant = false)
        assertEquals(refused, AppHost.latestToast())
        // The settings page is opened for the app's own package through a package: data string,
        // and neither refused path wrote a cover file.
        assertEquals("package:${main.packageName}", settings(main))
        assertFalse(File(main.filesDir, "cover_picture.jpg").exists())
    }
}
