/*
 * Wraps the ad SDK for the app: it initialises the SDK from a parsed JSON mediation config, loads
 * a splash ad that leads on to MainActivity, and loads rewarded and interstitial full-screen video
 * ads that report to a Boolean callback. Gating state lives in DataStoreUtils as a last-ad
 * timestamp per game number (1 to 7) and a VIP expiry timestamp. isNeedShowAd reads both stamps,
 * an interstitial close writes the game stamp through setAdSuccessTime, and a valid reward pushes
 * the VIP expiry forward through setAdSuccessVipTime. The splash path is ordered: initAd calls
 * getSp only after TTAdSdk.start reports success, and getSp hands the rendered ad to showSplashAd.
 * The last loaded rewarded and interstitial ads sit in shared fields so the destroy methods can
 * release them later.
 */
package com.pelbemex.loversGame.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.pelbemex.loversGame.ui.main.MainActivity
import com.pelbemex.loversGame.utils.storage.DataStoreUtils
import com.pelbemex.loversGame.widget.LoadingDialog
import org.json.JSONException
import org.json.JSONObject

/**
 * 穿山甲广告接入工具类
 */
object AdUtills {

    /**
     * Written by initAd and read by buildConfig. When parsing fails it keeps its earlier value,
     * which is null before the first successful parse.
     */
    private var configJsonObj: JSONObject? = null

    private const val SP_Id = "YOUR_PANGLE_APP_ID" //Pangle App ID
    private const val SP_CodeId = "YOUR_SPLASH_CODE_ID" // 开屏广告代码位 ID
    private const val AppID = "YOUR_APP_ID" // AppID
    private const val RewardAd_CodeID = "YOUR_REWARD_CODE_ID" //激励广告ID
    private const val InterstitialFullAd_CodeID = "YOUR_INTERSTITIAL_CODE_ID" //插全屏广告ID

    /**
     * Equals 86,400,000 ms. It serves both as the cooldown between ads for one game and as the VIP
     * time added by each valid reward.
     */
    private val twentyFourHours = 24 * 60 * 60 * 1000L //二十四小时的毫秒数


    /**
     * Set by the load listeners in loadRewardAd; onDestroyRewardVideoAd releases its mediation
     * manager but does not set the field back to null.
     */
    var mTTRewardVideoAd: TTRewardVideoAd? = null
    var mTTInterstitialFullAd: TTFullScreenVideoAd? = null
    /**
     * Written by onRewardArrived and read by onAdClose to decide whether the closing ad counts as
     * rewarded; onDestroyRewardVideoAd resets it to false.
     */
    var mIsRewardValid = false

    /**
     * 设置成功观看视频广告后的时间戳
     */
    fun setAdSuccessTime(from: Int) {
        // Each from value 1 to 7 maps to its own DataStore key, and isNeedShowAd must read the
        // same keys. Any other value stores nothing.
        when (from) {
            1 -> {
                DataStoreUtils.putData("LastAdTimeBomb", System.currentTimeMillis())
            }

            2 -> {
                DataStoreUtils.putData("LastAdTimeBird", System.currentTimeMillis())
            }

            3 -> {
                DataStoreUtils.putData("LastAdTimeTrueWord", System.currentTimeMillis())
            }

            4 -> {
                DataStoreUtils.putData("LastAdTimeBigDare", System.currentTimeMillis())
            }

            5 -> {
                DataStoreUtils.putData("LastAdTimeFierceFight", System.currentTimeMillis())
            }

            6 -> {
                DataStoreUtils.putData("LastAdTimeInterestCard", System.currentTimeMillis())
            }

            7 -> {
                DataStoreUtils.putData("LastAdTimeDailyCard", System.currentTimeMillis())
            }
        }
    }

    /**
     * 是否需要观看广告：VIP 未过期或距上次观看不足二十四小时则不需要
     */
    fun isNeedShowAd(from: Int): Boolean {
        val currentTimestamp = System.currentTimeMillis() // 获取当前时间戳
        // A stored VIP expiry later than now means no ad is needed for any game, whatever the
        // per-game stamps say.
        if (getVipExpireTime() > currentTimestamp) {
            return false
        } else {
            // A from value outside 1 to 7, or a key never written, gives 0L. The elapsed time is
            // then the whole epoch time, so an ad is required.
            val adLastTimeStamp = when (from) {
                1 -> {
                    DataStoreUtils.getData("LastAdTimeBomb", 0L)
                }

                2 -> {
                    DataStoreUtils.getData("LastAdTimeBird", 0L)
                }

                3 -> {
                    DataStoreUtils.getData("LastAdTimeTrueWord", 0L)
                }

                4 -> {
                    DataStoreUtils.getData("LastAdTimeBigDare", 0L)
                }

                5 -> {
                    DataStoreUtils.getData("LastAdTimeFierceFight", 0L)
                }

                6 -> {
                    DataStoreUtils.getData("LastAdTimeInterestCard", 0L)
                }

                7 -> {
                    DataStoreUtils.getData("LastAdTimeDailyCard", 0L)
                }

                else -> {
                    0L
                }
            } as Long
            // Example: last ad at 1,000,000 and now 86,500,000 gives 85,500,000, which is under
            // 86,400,000, so no ad is needed. Once the gap reaches 86,400,000 the result is true.
            return System.currentTimeMillis() - adLastTimeStamp >= twentyFourHours
        }
    }


    /**
     * 仅初始化 穿山甲SDK 不发起开屏广告
     */
    fun initAdOnly(
        applicationContext: Activity,
        group: ViewGroup?,
    ) {
        // Passing false means the start success callback only logs and never calls getSp.
        initAd(applicationContext, group, false)
    }


    /**
     * 初始化并加载开屏广告
     */
    fun initAndLoadSP(
        applicationContext: Activity,
        group: ViewGroup?,
    ) {
        initAd(applicationContext, group)
    }



    /**
     * 构建 SDK 初始化配置
     */
    private fun buildConfig(context: Context): TTAdConfig {
        // The mediation settings come from configJsonObj, so initAd must parse the raw config
        // before this builder runs.
        return TTAdConfig.Builder()
            .appId(AppID) //必填   appid
            .debug(true) //必填   是否开启debug
            .useMediation(true) //是否使用聚合sdk
            .setMediationConfig(
                MediationConfig.Builder()
                    .setCustomLocalConfig(configJsonObj)
                    .build()
            )
            .build()
    }


    /**
     * 穿山甲 初始化
     */
    private fun initAd(
        applicationContext: Activity,
        viewGroup: ViewGroup?,
        isNeedLoad: Boolean = true
    ) {
        // The raw config string is parsed into configJsonObj here, before buildConfig reads that
        // field.
        val configJsonStr = AppUtils.readCSJConfigsFromRaw()
        LogUtils.d("initAd configJsonStr = $configJsonStr")
        try {
            // Invalid JSON throws JSONException, which is caught silently, and configJsonObj keeps
            // its earlier value.
            configJsonObj = JSONObject(configJsonStr)
        } catch (e: JSONException) {
            // 解析失败时保持原有配置
        }

        // step1: 初始化sdk
        TTAdSdk.init(applicationContext, buildConfig(applicationContext))
        // step2: 调用start发起请求
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                LogUtils.d("initAd success....初始化成功")
                // The splash request starts only after start succeeds and only when the caller
                // asked for it. initAdOnly passes false, so it stops here.
                if (isNeedLoad) {
                    getSp(applicationContext, viewGroup)
                }
            }

            // When start fails, no splash is attempted and the launching Activity goes straight to
            // MainActivity.
            override fun fail(code: Int, msg: String) {
                // 初始化失败，跳过开屏广告直接跳转到主页
                goMainActivity(applicationContext)
            }
        })
    }

    /**
     * Posts to the UI thread, so SDK callbacks can call it whatever thread they run on. It opens
     * MainActivity and then finishes the launching Activity.
     */
    fun goMainActivity(applicationContext: Activity) {
        ThreadUtils.runOnUiThread {
            ActivityUtil.goToAc(applicationContext, MainActivity()::class.java)
            applicationContext.finish()
        }
    }

    /**
     * 加载开屏广告
     */
    fun getSp(
        applicationContext: Activity,
        viewGroup: ViewGroup?,
    ) {
        // Describes the splash request for the "pangle" network with SP_Id and AppID. It reaches
        // the SDK through the mediation slot built below.
        val csjSplashRequestInfo = object : MediationSplashRequestInfo(
            "pangle",
            SP_Id,
            AppID,
            ""
        ) {}
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(applicationContext) //step1:创建TTAdNative对象

        // The requested size is the full screen width by the screen height minus 100 px. For
        // example, a 1080×2400 screen asks for 1080×2300.
        val adSlot = AdSlot.Builder().setCodeId(SP_CodeId) //广告代码位ID
            .setImageAcceptedSize(
                UiUtils.getScreenWidthInPx(applicationContext),
                UiUtils.getScreenHeightInPx(applicationContext) - 100
            ) //广告的大小(宽高），单位为1px
            .setAdLoadType(TTAdLoadType.PRELOAD) //设置广告请求类型为PRELOAD(预加载)
            .setMediationAdSlot(
                MediationAdSlot.Builder().setMediationSplashRequestInfo(
                    csjSplashRequestInfo
                ).build()
            )
            .build() //设置广告加载相关参数
        LogUtils.d("onSplash getSp.")
        // step2: 调用loadSplashAd请求广告，超时时间5000毫秒
        mTTAdNative.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            // A load success only logs. The ad is attached to the screen only in
            // onSplashRenderSuccess.
            override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                LogUtils.d("onSplashLoadSuccess....")
            }

            // With the existing failure comment, this is one of the two exits from getSp that go
            // to MainActivity without showing anything.
            override fun onSplashLoadFail(csjAdError: CSJAdError) {
                LogUtils.d("onSplashLoadFail....${csjAdError.code}${csjAdError.msg}")
                // A load failure or timeout falls back to the main screen, as a render failure does.
                goMainActivity(applicationContext)
            }

            // The rendered ad goes to showSplashAd, which attaches its view and installs the close
            // listener that later leaves the screen.
            override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd) {
                showSplashAd(csjSplashAd, applicationContext, viewGroup)
                LogUtils.d("onSplashRenderSuccess....")
            }

            // Like a load failure, a render failure skips the ad and falls back to MainActivity.
            override fun onSplashRenderFail(csjSplashAd: CSJSplashAd, csjAdError: CSJAdError) {
                LogUtils.d("onSplashRenderFail....${csjAdError.code}${csjAdError.msg}")
                goMainActivity(applicationContext)
            }
        }, 5000)
    }


    /**
     * 展示 开屏广告
     */
    fun showSplashAd(
        csjSplashAd: CSJSplashAd,
        applicationContext: Activity,
        group: ViewGroup?,
    ) {
        // 开屏广告关闭后进入主页
        csjSplashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(csjSplashAd: CSJSplashAd) {

            }

            override fun onSplashAdClick(csjSplashAd: CSJSplashAd) {

            }

            // Every closeType takes this path. It calls ActivityUtil directly rather than
            // goMainActivity, so nothing is posted to the UI thread here.
            override fun onSplashAdClose(csjSplashAd: CSJSplashAd, closeType: Int) {
                ActivityUtil.goToAc(applicationContext, MainActivity()::class.java)
                applicationContext.finish()
            }
        })
        val splash = csjSplashAd.splashView // 获取开屏广告View

        // The container is cleared first so the splash view becomes its only child. With a null
        // group, nothing is attached.
        if (group != null) {
            group.removeAllViews()
        }
        group?.addView(splash)

    }


    fun onDestroy() {

    }


    /**
     * Builds a portrait slot (orientation 1) with sound on for the interstitial code ID.
     * buildRewardAdslot builds the same settings for the reward code ID.
     */
    fun buildInterstitialFullAdslot(): AdSlot {
        return AdSlot.Builder().setCodeId(InterstitialFullAd_CodeID) //广告代码位ID
            .setOrientation(1) //期望视频的播放方向：竖屏
            .setMediationAdSlot(MediationAdSlot.Builder().setMuted(false).build())
            .build() //设置整个广告位的播放音量是否默认静音
    }


    fun buildRewardAdslot(): AdSlot {
        return AdSlot.Builder().setCodeId(RewardAd_CodeID) //广告代码位ID
            .setOrientation(1) //期望视频的播放方向：竖屏
            .setMediationAdSlot(MediationAdSlot.Builder().setMuted(false).build())
            .build() //设置整个广告位的播放音量是否默认静音
    }


    /**
     * Releases the held rewarded ad through its mediation manager, if one exists. It also clears
     * mIsRewardValid so the next rewarded ad starts unrewarded.
     */
    fun onDestroyRewardVideoAd() {
        LogUtils.d("onDestroyRewardVideoAd()执行了....")
        mTTRewardVideoAd?.mediationManager?.destroy()
        mIsRewardValid = false
    }

    /**
     * Releases the held interstitial ad through its mediation manager, if one exists. Unlike the
     * rewarded path, there is no flag to reset here.
     */
    fun onDestroyFullScreenVideoAd() {
        LogUtils.d("onDestroyFullScreenVideoAd()执行了....")
        mTTInterstitialFullAd?.mediationManager?.destroy()
    }

    /**
     * Shows LoadingDialog until the SDK reports an outcome. The callback's true means the caller
     * may go on; false means the reward was not earned.
     */
    fun loadRewardAd(
        act: Activity,
        callback: (Boolean) -> Unit
    ) {
        LoadingDialog.show(act)
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(act)
        mTTAdNative.loadRewardVideoAd(
            buildRewardAdslot(),
            object : TTAdNative.RewardVideoAdListener {
                // A load error dismisses the dialog and reports true, so a failed load never
                // blocks the user.
                override fun onError(code: Int, msg: String?) {
                    LogUtils.d("loadRewardVideoAd onError....$code$msg")
                    LoadingDialog.dismiss()
                    LogUtils.d("loadRewardVideoAd 加载失败失败，当做成功处理")
                    callback.invoke(true)
                }

                // Showing starts only from this cached callback. The ad is stored first so
                // onDestroyRewardVideoAd can release it after a valid close.
                override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                    LoadingDialog.dismiss()
                    LogUtils.d("loadRewardVideoAd 广告缓存成功 在此回调中进行广告展示....")
                    mTTRewardVideoAd = ad
                    showRewardAD(act, ad, callback)
                }

                // Only stores the ad and dismisses the dialog. Showing waits for
                // onRewardVideoCached(ad).
                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                    LoadingDialog.dismiss()
                    LogUtils.d("loadRewardVideoAd 广告加载成功....")
                    mTTRewardVideoAd = ad
                }

                // 占位
                override fun onRewardVideoCached() {

                }
            })
    }


    /**
     * 激励广告触发广告展示
     */
    fun showRewardAD(
        act: Activity,
        ad: TTRewardVideoAd?,
        callback: (Boolean) -> Unit
    ) {
        if (ad != null) {
            //展示广告，并传入广告展示的场景
            if (ad.mediationManager.isReady) {
                //当前是直接展示广告
                ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                        // 展示广告时，获取此次广告的eCPM（千次展示收益）和广告来源平台
                        val mediationManager = ad.mediationManager
                        // The eCPM, source SDK name and slot id are read only when both the
                        // mediation manager and showEcpm are non-null.
                        if (mediationManager != null) {
                            if (mediationManager.showEcpm != null) {
                                val ecpm = mediationManager.showEcpm.ecpm
                                val sdkName = mediationManager.showEcpm.sdkName
                                val rit = mediationManager.showEcpm.slotId
                            }
                        }
                    }

                    override fun onAdVideoBarClick() {
                        LogUtils.d("onAdVideoBarClick 广告点击....")
                    }

                    // The outcome depends on mIsRewardValid, which onRewardArrived set earlier. A
                    // valid reward destroys the cached ad, which resets the flag, and then reports
                    // true. Otherwise it reports false.
                    override fun onAdClose() {
                        LogUtils.d("onAdVideoBarClick onAdClose....")
                        if (mIsRewardValid) {
                            onDestroyRewardVideoAd()//销毁缓存对象
                            callback.invoke(true)
                        }else{
                            callback.invoke(false)
                        }
                    }

                    override fun onVideoComplete() {
                        LogUtils.d("onAdVideoBarClick onVideoComplete....")
                    }

                    override fun onVideoError() {
                        LogUtils.d("onAdVideoBarClick onVideoError onVideoComplete....")
                    }

                    override fun onRewardVerify(
                        rewardVerify: Boolean,
                        rewardAmount: Int,
                        rewardName: String,
                        code: Int,
                        msg: String
                    ) {
                    }

                    override fun onSkippedVideo() {

                    }

                    // Stores the validity for onAdClose. A valid reward extends the VIP expiry,
                    // and the callback then waits for the close.
                    override fun onRewardArrived(
                        isRewardValid: Boolean,
                        rewardType: Int,
                        extraInfo: Bundle?
                    ) {
                        mIsRewardValid = isRewardValid
                        if (isRewardValid) {
                            LogUtils.d("onRewardArrived isRewardValid = $isRewardValid")
                            setAdSuccessVipTime()//设置成功完成VIP激励时的时间戳
                        } else {
                            LogUtils.d("onRewardArrived isRewardValid = $isRewardValid")
                            callback.invoke(false)
                        }
                    }


                })
                // Showing needs an Activity. All later outcomes reach the caller through the
                // listener above.
                ad.showRewardVideoAd(act)
            } else {
                // An ad that is not ready is never shown, and the caller gets false at once.
                callback.invoke(false)
            }
        }
    }


    /**
     * 设置广告成功后的时间
     */
    fun setAdSuccessVipTime() {
        // The new expiry counts from the later of now and the current expiry, so rewards stack.
        // For example, with 10 hours of VIP left, the new expiry is now plus 34 hours. With VIP
        // expired, it is now plus 24 hours.
        DataStoreUtils.putData("LastAdTimeVIP", System.currentTimeMillis())
        val preVipExpiredTime = DataStoreUtils.getData("VipExpireTime", 0L) as Long
        val curTime = System.currentTimeMillis()
        val startTime: Long = if (preVipExpiredTime > curTime) {
            preVipExpiredTime
        } else {
            curTime
        }
        DataStoreUtils.putData("VipExpireTime", startTime + twentyFourHours)
    }

    /**
     * Returns 0L when nothing is stored. That is earlier than any current time, so isNeedShowAd
     * treats the user as not VIP.
     */
    fun getVipExpireTime(): Long {
        return DataStoreUtils.getData("VipExpireTime", 0L) as Long
    }

    /**
     * 加载插全屏广告
     */
    fun loadInterstitialFullAd(
        act: Activity,
        gameIndex: Int,
        callback: (Boolean) -> Unit
    ) {
        // The dialog stays up until onError, onFullScreenVideoAdLoad or
        // onFullScreenVideoCached(ad) dismisses it. gameIndex is carried through to
        // setAdSuccessTime, which records only values 1 to 7.
        LoadingDialog.show(act)
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(act)

        mTTAdNative.loadFullScreenVideoAd(
            buildInterstitialFullAdslot(),
            object : TTAdNative.FullScreenVideoAdListener {
                // As with rewarded ads, a load error dismisses the dialog and reports true, so the
                // game can go on.
                override fun onError(code: Int, msg: String) {
                    LogUtils.d("loadFullScreenVideoAd onError....$code$msg")
                    LoadingDialog.dismiss()
                    LogUtils.d("loadFullScreenVideoAd 加载失败，当做成功处理")
                    callback.invoke(true)
                }

                // Only stores the ad. Showing happens in the cached callback that takes the ad.
                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                    LoadingDialog.dismiss()
                    mTTInterstitialFullAd = ad
                }

                override fun onFullScreenVideoCached() {}

                // The ad is stored before showing so onDestroyFullScreenVideoAd can release it
                // after the close.
                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
                    LoadingDialog.dismiss()
                    mTTInterstitialFullAd = ad
                    showInterstitialFullAd(act, ad, gameIndex, callback)
                }
            })
    }

    /**
     * 展示插全屏广告
     */
    fun showInterstitialFullAd(
        act: Activity,
        ad: TTFullScreenVideoAd?,
        gameIndex: Int,
        callback: (Boolean) -> Unit
    ) {
        // If the ad is null or not ready, the callback gets false, as for a rewarded ad.
        if (ad != null && ad.mediationManager.isReady) {
            // The listener is set before showFullScreenVideoAd so the close handler below runs for
            // this showing.
            ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                /**
                 * 当广告打开时
                 */
                override fun onAdShow() {
                    // 展示广告时，获取此次广告的eCPM（千次展示收益）和广告来源平台
                    val mediationManager = ad.mediationManager
                    if (mediationManager != null) {
                        if (mediationManager.showEcpm != null) {
                            val ecpm = mediationManager.showEcpm.ecpm
                            val sdkName = mediationManager.showEcpm.sdkName
                            val rit = mediationManager.showEcpm.slotId
                        }
                    }
                }

                /**
                 * 当广告点击时
                 */
                override fun onAdVideoBarClick() {
                    LogUtils.d("onAdVideoBarClick 广告点击....")
                }

                /**
                 * 当广告关闭时
                 */
                override fun onAdClose() {
                    LogUtils.d("onFullScreenAdVideoBarClick onAdClose....")
                    // Any close, skipped or not, records the game's timestamp, so isNeedShowAd
                    // returns false for that game for the next 24 hours. The callback then reports
                    // true, and only afterwards is the ad released.
                    setAdSuccessTime(gameIndex)
                    callback.invoke(true)
                    onDestroyFullScreenVideoAd()
                }

                /**
                 * 当广告播放完成时
                 */
                override fun onVideoComplete() {
                    LogUtils.d("onFullScreenAdVideoBarClick onVideoComplete....")
                }

                /**
                 * 跳过视频
                 */
                override fun onSkippedVideo() {

                }
            })
            // Called only when the ad is non-null and ready. The result reaches the caller through
            // onAdClose.
            ad.showFullScreenVideoAd(act)
        } else {
            // Reports false without showing, and no timestamp is recorded for the game.
            callback.invoke(false)
        }

    }
}
