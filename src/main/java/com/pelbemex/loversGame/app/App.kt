/*
 * Sets up process-wide state when the app starts: it fills the static references, adjusts the
 * screen density, starts crash reporting and logging, restores a saved login and pre-initialises
 * analytics. Full analytics start-up runs only once a stored privacy consent flag is true. The
 * application is also its own ViewModelStoreOwner, so AppViewModel is one instance shared by every
 * screen for the life of the process.
 */
package com.pelbemex.loversGame.app

import android.annotation.SuppressLint
import android.content.Context
import android.util.DisplayMetrics
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDexApplication
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.pelbemex.loversGame.bean.LoginBean
import com.google.gson.Gson
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.commonsdk.UMConfigure

class App: MultiDexApplication(),ViewModelStoreOwner{
    /**
     * These lateinit fields are assigned at the start of onCreate, and reading them before then
     * throws UninitializedPropertyAccessException.
     */
    companion object{
        @SuppressLint("StaticFieldLeak")
        lateinit var application: App
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
        /**
         * Null unless a stored bean with a non-empty userid was found during onCreate.
         */
        var loginBean:LoginBean?=null
    }
    private val appViewModelStore: ViewModelStore by lazy {
         ViewModelStore()
    }
    override fun getViewModelStore(): ViewModelStore = appViewModelStore
     /**
      * A new provider is built on each read, but every one uses the same store, so a ViewModel
      * class always resolves to the same instance.
      */
     val appViewModelProvider: ViewModelProvider
        get() = ViewModelProvider(this, factory)
    /**
     * AndroidViewModelFactory lets AppViewModel take the Application in its constructor.
     */
    private val factory: ViewModelProvider.Factory by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(this)
    }
   val appViewModel: AppViewModel by lazy {
        appViewModelProvider[AppViewModel::class.java]
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before any other start-up work, so the later calls can already use the
        // companion references.
        application=this
        context=this
        // utilcode's own start-up (done by its manifest provider in a Gradle build)
        Utils.init(this)
        //腾讯bugly
        CrashReport.initCrashReport(
            applicationContext,
            "YOUR_BUGLY_APP_ID",
            true
        )
        setMetrics()
        initLogger()
        //获取用户是否登录
        val value: String? = SPUtils.getInstance().getString("KEY_LOGIN_BEAN")
        val user: LoginBean? = if (value != null) {
            Gson().fromJson(
                value, LoginBean::class.java
            )
        } else null
        // A bean with an empty userid counts as logged out and is not kept.
        if (user!=null&&user.userid.isNotEmpty()){
            loginBean=user
        }
        /**初始化友盟*/
        UMConfigure.setLogEnabled(true)
        // preInit always runs; the full init below waits for consent, and the flag defaults to
        // false when it has never been saved.
        UMConfigure.preInit(applicationContext, "YOUR_UMENG_APP_KEY", "Umeng")
        val isAgree = SPUtils.getInstance().getBoolean("KEY_AGREE_PRIVACY_POLICY", false)
        if (isAgree) {
            UMConfigure.init(
                applicationContext, UMConfigure.DEVICE_TYPE_PHONE,
                "Umeng"
            )
        }
    }
    private fun initLogger() {
        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(false) // 是否显示线程信息
            .methodCount(0) // 方法数量
            .methodOffset(7) // 堆栈深度
            .tag("PRETTY_LOGGER") //类的标识，可以进行过滤
            .build()
        Logger.addLogAdapter(AndroidLogAdapter(formatStrategy))
    }
    /***
     * 修改分辨率大小: the screen's width counts as 360 dp, as on a 1080 px, density 3 screen.
     */
    private fun setMetrics() {
        val metrics = resources.displayMetrics
        // Every screen becomes 360 dp wide: 1080 px gives density 3.0 and 720 px gives 2.0.
        metrics.density =
            metrics.widthPixels / 360f
        resources.updateConfiguration(resources.configuration, metrics)
    }

}
