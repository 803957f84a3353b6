package com.pelbemex.loversGame

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.widget.Button
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.pelbemex.loversGame.config.GlideEngine
import com.pelbemex.loversGame.ui.main.MainActivity
import com.pelbemex.loversGame.utils.AdUtills
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The stand-ins in stubs/ doing their work for the app's callers. */
@RunWith(RobolectricTestRunner::class)
class StandInsTest {

    private fun activity(): FragmentActivity =
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun rewardedAndFullScreenAdsPlayToTheEndAndTheGateRecordsThem() {
        val act = activity()
        AdUtills.initAdOnly(act, null)
        idle()
        assertTrue(AdUtills.isNeedShowAd(1))

        val results = ArrayList<Boolean>()
        AdUtills.loadInterstitialFullAd(act, 1) { results.add(it) }
        idle()
        assertEquals(listOf(true), results)
        assertFalse(AdUtills.isNeedShowAd(1))
        assertTrue(AdUtills.isNeedShowAd(2))

        val before = System.currentTimeMillis()
        AdUtills.loadRewardAd(act) { results.add(it) }
        idle()
        assertEquals(listOf(true, true), results)
        assertTrue(AdUtills.getVipExpireTime() >= before + 24 * 60 * 60 * 1000L)
        assertFalse(AdUtills.isNeedShowAd(2))
    }

    @Test
    fun splashShowsInTheContainerAndItsButtonOpensMain() {
        val act = activity()
        val container = FrameLayout(act)
        act.setContentView(container)
        AdUtills.initAndLoadSP(act, container)
        idle()
        val skip = (container.getChildAt(0) as FrameLayout).getChildAt(1) as Button
        assertEquals("跳过", skip.text)
        skip.performClick()
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
        assertTrue(act.isFinishing)
    }

    @Test
    fun datePickerHandsTheChosenDayInsideTheRange() {
        val act = activity()
        val picked = ArrayList<List<Int>>()
        val picker = DatePicker(act)
        picker.wheelLayout.setRange(DateEntity.target(1985, 1, 1), DateEntity.target(2020, 3, 5), DateEntity.target(2021, 6, 9))
        picker.setOnDatePickedListener { y, m, d -> picked.add(listOf(y, m, d)) }
        picker.show()
        picker.okView.performClick()
        assertEquals(listOf(listOf(2020, 3, 5)), picked)
        assertFalse(picker.isShowing)
    }

    @Test
    fun permissionRequestReportsGrantAndNeverAskAgain() {
        val act = activity()
        assertFalse(XXPermissions.isGranted(act, Manifest.permission.CAMERA))
        val answers = ArrayList<String>()
        val callback = object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) { answers.add("granted $permissions $all") }
            override fun onDenied(permissions: MutableList<String>, never: Boolean) { answers.add("denied $permissions $never") }
        }
        XXPermissions.with(act).permission(Manifest.permission.CAMERA).request(callback)
        idle()
        val request = shadowOf(act).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        act.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        // Once granted (in the settings page, say), a request answers at once.
        shadowOf(act.application).grantPermissions(Manifest.permission.CAMERA)
        assertTrue(XXPermissions.isGranted(act, Manifest.permission.CAMERA))
        XXPermissions.with(act).permission(Manifest.permission.CAMERA).request(callback)
        assertEquals(listOf("denied [${Manifest.permission.CAMERA}] true", "granted [${Manifest.permission.CAMERA}] true"), answers)
    }

    class Caller : Fragment() {
        val results = ArrayList<Pair<Int, Intent?>>()
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            results.add(requestCode to data)
        }
    }

    @Test
    fun albumAndCameraReturnPhotosToTheCallingFragment() {
        val act = activity()
        val caller = Caller()
        act.supportFragmentManager.beginTransaction().add(caller, null).commitNow()

        EasyPhotos.createAlbum(caller, true, true, GlideEngine.getInstance()!!).setFileProviderAuthority("${act.packageName}.fileprovider").start(1)
        idle()
        val pick = shadowOf(act).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val chosen = Uri.parse("content://media/external/images/media/7")
        shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(chosen))
        idle()

        EasyPhotos.createCamera(caller, true).setFileProviderAuthority("${act.packageName}.fileprovider").start(1)
        idle()
        val shot = shadowOf(act).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.action)
        val output = shot.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("${act.packageName}.fileprovider", output.authority)
        shadowOf(act).receiveResult(shot.intent, Activity.RESULT_OK, null)
        idle()

        val uris = caller.results.map { (code, data) ->
            assertEquals(1, code)
            data!!.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")!!.single().uri
        }
        assertEquals(listOf(chosen, output), uris)
    }
}
