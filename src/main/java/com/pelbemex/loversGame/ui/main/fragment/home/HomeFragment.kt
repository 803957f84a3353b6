/*
 * Shows the home screen: a cover picture, an anniversary date with the days since it, and a login
 * request keyed by the device id. initRequestData asks HomeViewModel for the data, and the
 * loginLiveData observer keeps a successful result in App.loginBean and SPUtils. The edit button
 * opens a sheet that leads to the date picker or to the camera, album or default-cover options. A
 * picked date returns through onDatePicked and is kept in DataStore. Camera and album both use
 * request code 1, so onActivityResult shows the photo and copies it to cover_picture.jpg, which
 * initView loads on later starts.
 */
package com.pelbemex.loversGame.ui.main.fragment.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.view.TouchDelegate
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pelbemex.loversGame.R
import com.pelbemex.loversGame.app.App
import com.pelbemex.loversGame.base.fragment.BaseMVVMFragment
import com.pelbemex.loversGame.config.GlideEngine
import com.pelbemex.loversGame.databinding.FrgHomeBinding
import com.pelbemex.loversGame.utils.SystemUtil
import com.pelbemex.loversGame.utils.ToastUtil
import com.pelbemex.loversGame.utils.storage.DataStoreUtils
import com.pelbemex.loversGame.widget.ActionSheetDialog
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.google.gson.Gson
import com.hjq.permissions.XXPermissions
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo

import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import java.util.concurrent.TimeUnit

import ext.onClick

/**
 * description: 首页
 */
class HomeFragment :
    BaseMVVMFragment<FrgHomeBinding, HomeViewModel>(R.layout.frg_home),
    OnDatePickedListener {

    /**
     * Only onActivityResult sets and reads it. Across restarts the cover comes from the copied
     * file, not from this Uri.
     */
    private var coverUri: Uri? = null
    /**
     * 0 means no date has been chosen. initView loads it from DataStore, onDatePicked replaces it,
     * and showMemorialDayPicker uses it as the initial wheel selection.
     */
    private var memorialDayStart: Long = 0L  // 恋爱纪念日的时间戳


    /**
     * Only code 1 counts as success; a non-null data is then kept in App.loginBean and saved as
     * JSON. Any other code shows msg as a toast, so msg must be non-null on failures.
     */
    override fun initLiveDataObserve() {

        // 获取 LiveData 实例
        val loginLiveData = mViewModel.loginLiveData
        // 观察 LiveData
        loginLiveData.observe(this) { apiResponse ->
            if (apiResponse.code == 1) {
                val loginBean = apiResponse.data
                if (loginBean != null) {
                    App.loginBean = loginBean

                    // Stored as a Gson JSON string under KEY_LOGIN_BEAN, so reading it back needs
                    // the same bean type.
                    SPUtils.getInstance().put(
                        "KEY_LOGIN_BEAN", Gson().toJson(App.loginBean)
                    )// 保存登录信息
                }
            } else {
                ToastUtil.shortShow(requireContext(), apiResponse.msg!!)
            }
        }

        // 隐藏加载
        hideLoading()
    }

    /**
     * The device's unique id keys the loadData request. When getUniqueDeviceId returns null,
     * loadData is skipped.
     */
    override fun initRequestData() {

        // 显示加载
        showLoading("")

        val strUniqueId = DeviceUtils.getUniqueDeviceId()
        LogUtils.d("uniqueId = $strUniqueId")
        if (strUniqueId != null) {

            // 加载数据
            mViewModel.loadData(strUniqueId, 2)
        }
    }

    override fun buildViewModel(): HomeViewModel {
        return HomeViewModel()
    }

    // 计算从开始时间到现在的天数
    private fun daysSinceMillis(startMillis: Long): Long {
        val endMillis = Calendar.getInstance().timeInMillis
        val diff = endMillis - startMillis
        // TimeUnit.toDays truncates, so this counts whole 24-hour spans. A start 47 hours ago
        // gives 1, which the callers show as 2.
        return TimeUnit.MILLISECONDS.toDays(diff)
    }

    /**
     * Fills the screen from local state only: the title height, a larger hit area for the edit
     * button, the anniversary label and count from the DataStore key that onDatePicked writes, and
     * the cover from the file that saveCoverPicture writes.
     */
    override fun FrgHomeBinding.initView() {
        // 自定义Title高度，方便计算
        mBinding?.run {
            setTitleHeight(vTitle, SystemUtil.getStatusBarHeight(requireContext()))

            // 等待布局完成后扩大触摸区域
            mBinding?.ivEdit?.post {
                // This runs inside post, after layout, so getHitRect sees the laid-out bounds.
                // Before layout the rect would be empty and the delegate would catch nothing.
                val parent = mBinding?.ivEdit?.parent as? View
                // A View holds only one TouchDelegate, so this replaces any delegate the parent
                // already had.
                if (parent != null) {
                    val rect = Rect()
                    // The hit rect is in the parent's coordinates, as TouchDelegate needs. The
                    // negative inset grows it by 16dp on every side, so a 24dp icon gets a 56dp
                    // square target.
                    mBinding?.ivEdit?.getHitRect(rect) // 获取按钮的点击区域

                    // 扩大点击区域
                    rect.inset(-SizeUtils.dp2px(16f), -SizeUtils.dp2px(16f))

                    // 设置触摸委托，将触摸事件传递给编辑按钮
                    parent.touchDelegate = TouchDelegate(rect, mBinding?.ivEdit)
                }
            }

            // 编辑按钮点击
            ivEdit.onClick {
                showCoverSheet()
            }

            // 读取本地存储的恋爱纪念日转态，如果已存就设置，否在就显示默认效果
            memorialDayStart = DataStoreUtils.getData(
                "KEY_LOVE_MEMORIAL_DAY_START", 0L
            )
            // getData falls back to 0L when nothing is stored, so any positive value means a date
            // was picked before.
            if (memorialDayStart > 0L) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = memorialDayStart
                // %02d pads to two digits: Calendar month index 2 becomes "03" after the +1, and
                // day 5 becomes "05".
                val month = String.format("%02d", calendar.get(Calendar.MONTH) + 1) // 月份从0开始
                val day = String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH)) // 确保日为两位数
                val formattedDateStartTime = "${calendar.get(Calendar.YEAR)}-$month-$day"
                this.tvStartTime.text = formattedDateStartTime

                // 计算天数
                val days = daysSinceMillis(memorialDayStart)
                // The +1 counts the start day itself. A start yesterday gives 1 elapsed day and
                // shows 2. onDatePicked uses the same rule.
                mBinding?.tvDayCount?.text = "${days + 1}" // 包含当天

            } else {
                // 使用默认日期
                val calendar = Calendar.getInstance()
                // Without a stored date the label shows today, but nothing is saved and tvDayCount
                // is left as it is.
                calendar.timeInMillis = System.currentTimeMillis()
                val month = String.format("%02d", calendar.get(Calendar.MONTH) + 1) // 月份从0开始
                val day = String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH)) // 确保日为两位数
                val formattedDateStartTime = "${calendar.get(Calendar.YEAR)}-$month-$day"
                this.tvStartTime.text = formattedDateStartTime
            }

            // 加载本地保存的封面图（自定义封面）
            val imageFile = File(requireContext().filesDir, "cover_picture.jpg")
            // Whether this file exists alone decides the cover: saveCoverPicture writes it and
            // resetCoverPicture deletes it.
            if (imageFile.exists()) {
                LogUtils.d("图片: 历史封面图存在${imageFile.absolutePath}")
                // Both caches are skipped because the path never changes. A cached result for the
                // same File could show the previous picture after a new one is saved.
                mBinding?.ivCoverPicture?.let { iv ->
                    Glide.with(this@HomeFragment)
                        .load(imageFile)
                        .transform(RoundedCorners(resources.getDimensionPixelSize(R.dimen.dp_28)))  // 设置圆角半径
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .listener(GlideImageListener())
                        .into(iv)
                }
            } else {
                LogUtils.d("图片: 历史封面图不存在")
                // 使用默认封面图
                mBinding?.ivCoverPicture?.let { iv ->
                    iv.setImageResource(R.mipmap.bg_home_default)
                }
            }
        }
    }

    // 处理图片选择后的 Uri
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Camera and album use request code 1 both here and in the permission callbacks, so both
        // sources arrive here. A cancelled pick returns a result other than RESULT_OK and changes
        // nothing.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // If the keyOfEasyPhotosResult extra is missing, nothing changes. Otherwise only the
            // first Photo of the list is used.
            val photos = data?.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
            if (photos != null) {
                coverUri = photos[0].uri

                // 将图片设置到 image view
                mBinding?.ivCoverPicture?.let { iv ->
                    Glide.with(this@HomeFragment)
                        .load(coverUri)
                        .transform(RoundedCorners(resources.getDimensionPixelSize(R.dimen.dp_28)))  // 设置圆角半径
                        .into(iv)
                }

                // 保存图片
                saveCoverPicture(coverUri)
            }
        }
    }

    // 保存选定的图片到本地
    private fun saveCoverPicture(uri: Uri?) {
        // A null uri does nothing. Otherwise the content is copied byte for byte, with no
        // decoding, to cover_picture.jpg, replacing any earlier cover. Any exception is only
        // logged, so the caller never learns that the save failed, while the image view already
        // shows the new picture.
        uri?.let {
            try {
                val inputStream = requireContext().contentResolver.openInputStream(uri)
                val file = File(requireContext().filesDir, "cover_picture.jpg") // 本地文件路径
                // use closes both streams, also when the copy fails.
                inputStream.use { input ->
                    FileOutputStream(file).use { outputStream ->
                        input?.copyTo(outputStream) // 复制输入流到输出流
                    }
                }
                LogUtils.d("图片保存成功: ${file.absolutePath}")
            } catch (e: Exception) {
                LogUtils.d("图片保存失败: ${e.message}")
            }
        }
    }

    // 重置图片为默认封面
    private fun resetCoverPicture() {
        // Both the view and the file are reset. Without the delete, initView would bring the old
        // cover back on the next start.
        mBinding?.ivCoverPicture?.let { iv ->
            iv.setImageResource(R.mipmap.bg_home_default)
        }

        // 删除本地保存的图片
        val imageFile = File(requireContext().filesDir, "cover_picture.jpg")
        if (imageFile.exists()) {
            imageFile.delete()
        }
    }

    // 显示恋爱纪念日选择器
    private fun showMemorialDayPicker() {
        // Picks a date between 1985-01-01 and today. The initial selection is the stored date, or
        // today when none is stored. The choice reaches onDatePicked, which this fragment
        // implements.
        val picker = DatePicker(requireActivity())
        picker.setTitle(getString(R.string.tv_our_memorial_day))

        picker.titleView.setTypeface(Typeface.DEFAULT_BOLD)// 顶部栏设置粗体

        picker.titleView.setTextSize(15f)
        picker.titleView.setTextColor(ColorUtils.getColor(R.color.black))

        picker.cancelView.setTextSize(15f)

        picker.okView.setTextSize(15f)

        val dateWheelLayout: DateWheelLayout = picker.wheelLayout
        dateWheelLayout.setDateMode(0)

        // 配置自定义选中格式化器

        dateWheelLayout.setDateFormatter(UnitDateFormatter())

        // 配置初始选中值, 如果为空，默认为今天;
        val entity = if (memorialDayStart > 0) {
            val calendar = Calendar.getInstance().apply {
                timeInMillis = memorialDayStart
            }
            // DateEntity months are 1-based here, as in DateEntity.target(1985, 1, 1), so Calendar's
            // zero-based month gets +1.
            DateEntity.target(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
            )
        } else {
            DateEntity.today() // 默认今天
        }

        // The end of the range is today, so a picked date is never in the future and the count
        // onDatePicked shows is at least 1.
        dateWheelLayout.setRange(
            DateEntity.target(1985, 1, 1),  // 起始日期
            DateEntity.today(),          // 结束日期为今天
            entity
        )

        dateWheelLayout.setCurtainEnabled(true)
        dateWheelLayout.setCurtainColor(ColorUtils.getColor(R.color.white))
        dateWheelLayout.setIndicatorEnabled(true)
        dateWheelLayout.setIndicatorColor(ColorUtils.getColor(R.color.clr_devider))
        // The indicator size is given in pixels as 2 × density, for example 6px on a screen of
        // density 3.
        dateWheelLayout.setIndicatorSize((2 * resources.displayMetrics.density))
        dateWheelLayout.setTextColor(ColorUtils.getColor(R.color.clr_FF33333A))                // 日期滚轮普通文本颜色
        // scaledDensity includes the user's font scale, so at 3.0 this gives 42px.
        dateWheelLayout.setTextSize(14 * resources.displayMetrics.scaledDensity)                   // 日期滚轮普通文本字号（按sp传入）
        dateWheelLayout.setSelectedTextColor(ColorUtils.getColor(R.color.clr_FF1D2129))        // 日期滚轮选中文本颜色

        picker.setOnDatePickedListener(this)
        picker.wheelLayout.setResetWhenLinkage(false)

        picker.show()
    }

    // 打开相册选择界面
    private fun openAlbumPicker() {
        // With READ_MEDIA_IMAGES already granted, the album opens at once, provided
        // GlideEngine.getInstance() is non-null. Otherwise a dialog explains the use, and only its
        // allow button starts the system request, whose answer goes to GalleryPermissionCallback.
        // Cancel dismisses the dialog without any request.
        val hasPermission = XXPermissions.isGranted(requireContext(), Manifest.permission.READ_MEDIA_IMAGES)
        if (hasPermission) {

            GlideEngine.getInstance()?.let {
                EasyPhotos.createAlbum(this, true, true, it)
                    .setFileProviderAuthority(App.application.packageName + ".fileprovider")
                    .start(1)
            }
        } else {
            // 提示用户权限的用途，并引导用户到设置中手动授权
            AlertDialog.Builder(requireContext()).setTitle(R.string.album_permission_title)
                .setMessage(R.string.album_permission_message)
                .setPositiveButton(R.string.tv_allow) { _, _ ->
                    XXPermissions.with(requireContext())
                        .permission(Manifest.permission.READ_MEDIA_IMAGES)
                        .request(GalleryPermissionCallback(this))
                }.setNegativeButton(R.string.tv_cancel, null).show()
        }
    }

    // 打开拍照界面
    private fun openCamera() {
        // Same flow for CAMERA: if granted, the camera opens directly. Otherwise the dialog's
        // allow button makes the request, and CameraPermissionCallback opens the camera when it is
        // granted.
        val hasPermission = XXPermissions.isGranted(requireContext(), Manifest.permission.CAMERA)

        if (hasPermission) {

            // 仅仅拍照
            EasyPhotos.createCamera(this, true).setFileProviderAuthority(App.application.packageName + ".fileprovider")
                .start(1)
        } else {
            // 提示用户权限的用途，并引导用户到设置中手动授权
            AlertDialog.Builder(requireContext()).setTitle(R.string.camera_permission_title)
                .setMessage(R.string.camera_permission_message)
                .setPositiveButton(R.string.tv_allow) { _, _ ->
                    XXPermissions.with(requireContext()).permission(Manifest.permission.CAMERA)
                        .request(CameraPermissionCallback(this))
                }.setNegativeButton(R.string.tv_cancel, null).show()

        }
    }

    // 显示编辑选项
    private fun showCoverSheet() {

        // The sheet only routes: the first item opens the date picker and the second the cover
        // options. Cancelling or tapping outside changes nothing.
        val color = ColorUtils.getColor(R.color.clr_FF111111)
        ActionSheetDialog(requireContext()).builder().setCancelable(true)
            .setCanceledOnTouchOutside(true).addSheetItem(
                getString(R.string.tv_set_memorial_day), color
            ) {
                // 顶部：恋爱纪念日的选项
                showMemorialDayPicker()
            }.addSheetItem(
                getString(R.string.tv_set_cover_picture), color
            ) {
                // 下：封面图设置选项
                showDefaultCoverSheet()
            }.show()
    }

    // 显示封面图选项
    private fun showDefaultCoverSheet() {

        // Camera and album finish later in onActivityResult, while the default option takes effect
        // at once.
        val color = ColorUtils.getColor(R.color.clr_FF33333A)
        ActionSheetDialog(requireContext()).builder().setCancelable(true)
            .setCanceledOnTouchOutside(true).addSheetItem(
                getString(R.string.tv_take_photo), color
            ) {
                // 上：方式一，（必选） 拍照
                openCamera()
            }.addSheetItem(
                getString(R.string.tv_select_from_gallery), color
            ) {
                // 中：方式二，（必选） 支持在相册中挑选
                openAlbumPicker()
            }.addSheetItem(
                getString(R.string.tv_set_cover_picture_default), color
            ) {
                // 下：方式三，（必选） 恢复系统默认封面
                resetCoverPicture()
            }.show()
    }

    // 选择恋爱纪念日回调
    override fun onDatePicked(selectedYear: Int, selectedMonth: Int, selectedDay: Int) {
        // 格式化日期
        val month = String.format("%02d", selectedMonth)
        // selectedMonth arrives 1-based. It is shown as is and lowered by 1 only for Calendar, so
        // month 3 shows "03" and sets index 2.
        val day = String.format("%02d", selectedDay) // 使用实际选择的日
        val formattedDate = "$selectedYear-$month-$day"
        mBinding?.tvStartTime?.text = formattedDate // 更新显示

        // 将日期转换为时间戳
        val calendar = Calendar.getInstance()
        // set replaces only the date fields; the current hour, minute, second and millisecond
        // remain. So picking today gives a diff near 0, which is 0 days and a shown count of 1.
        calendar.set(selectedYear, selectedMonth - 1, selectedDay) // 月份从0开始
        val timestamp = calendar.timeInMillis
        // Updating the field makes a reopened picker start at this date. The same value is stored
        // under the key initView reads.
        memorialDayStart = timestamp

        // 计算天数并更新显示
        val days = daysSinceMillis(timestamp)
        mBinding?.tvDayCount?.text = "${days + 1}"

        // 保存选择的时间戳
        DataStoreUtils.putData("KEY_LOVE_MEMORIAL_DAY_START", timestamp)
    }
}
