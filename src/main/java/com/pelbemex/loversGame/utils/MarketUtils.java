package com.pelbemex.loversGame.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Locale;

public class MarketUtils {

    /**
     * This is the generic details URI prefix; the package name is appended directly after the id=
     * parameter.
     */
    private static final String schemaUrl = "market://details?id=";
    /**
     * This shared instance is created lazily by getTools.
     */
    private static MarketUtils tools;

    public void startMarket(Context context) {
        // Opens the store page for the calling app itself and discards the boolean result of the
        // two-argument overload.
        startMarket(context, context.getPackageName());
    }

    /**
     * Returns false only when the brand is empty or an exception escapes. Once a launch has been
     * attempted it returns true, and because openMarket catches its own failures, true does not
     * confirm that a store actually opened.
     */
    public boolean startMarket(Context context, String packageName) {
        try {
            String brand = getDeviceBrand();
            // Upper-casing with Locale.ROOT makes the comparison against the upper-case BRAND
            // constants independent of the device locale; for example, "OnePlus" becomes
            // "ONEPLUS".
            brand = brand.toUpperCase(Locale.ROOT);
            if (TextUtils.isEmpty(brand)) {
                Log.e("MarketUtils", "没有读取到手机厂商~~");
                return false;
            }
            String marketPackage = getMarketPackage(brand);
            Log.d("市场名称", "brandName," + marketPackage);
            // An unmatched brand yields "", and only then are the two fallback stores checked, in
            // order, with the BAIDU package tried before the TENCENT one.
            if (marketPackage == null || "".equals(marketPackage)) {
                if (isCheckBaiduOrYYB(context, PACKAGE_NAME.BAIDU_PACKAGE_NAME)) {
                    startMarket(context, packageName, PACKAGE_NAME.BAIDU_PACKAGE_NAME);
                    return true;
                } else if (isCheckBaiduOrYYB(context, PACKAGE_NAME.TENCENT_PACKAGE_NAME)) {
                    startMarket(context, packageName, PACKAGE_NAME.TENCENT_PACKAGE_NAME);
                    return true;
                }
            }
            // This is reached for a matched brand, or for an unmatched one when neither fallback
            // store is installed. In the latter case marketPackage is "", so the intent is left
            // open to any store.
            startMarket(context, packageName, marketPackage);
            return true;
        } catch (ActivityNotFoundException exception) {
            Log.e("MarketUtils", "要跳转的应用市场不存在!" + exception.getMessage());
        } catch (Exception exception) {
            Log.e("MarketUtils", "其他错误：" + exception.getMessage());
        }
        return false;
    }

    /**
     * Wraps openMarket and logs any exception instead of throwing, so callers never see a launch
     * failure from this overload.
     */
    public void startMarket(Context context, String packageName, String marketPackage) {
        try {
            openMarket(context, packageName, marketPackage);
        } catch (ActivityNotFoundException exception) {
            Log.e("MarketUtils", "startMarket 要跳转的应用市场不存在!" + exception.getMessage());
        } catch (Exception exception) {
            Log.e("MarketUtils", "startMarket 其他错误：" + exception.getMessage());
        }
    }

    /**
     * Compares exact upper-case strings, so the caller must upper-case the brand first. Any brand
     * not listed here returns "", which startMarket treats as "try the fallback stores".
     */
    private String getMarketPackage(String brand) {
        if (BRAND.HUAWEI_BRAND.equals(brand)) {
            return PACKAGE_NAME.HUAWEI_PACKAGE_NAME;
        } else if (BRAND.OPPO_BRAND.equals(brand)) {
            return PACKAGE_NAME.OPPO_PACKAGE_NAME;
        } else if (BRAND.VIVO_BRAND.equals(brand)) {
            return PACKAGE_NAME.VIVO_PACKAGE_NAME;
        } else if (BRAND.XIAOMI_BRAND.equals(brand)) {
            return PACKAGE_NAME.XIAOMI_PACKAGE_NAME;
        } else if (BRAND.LENOVO_BRAND.equals(brand)) {
            return PACKAGE_NAME.LIANXIANG_PACKAGE_NAME;
        } else if (BRAND.QH360_BRAND.equals(brand)) {
            return PACKAGE_NAME.QH360_PACKAGE_NAME;
        } else if (BRAND.MEIZU_BRAND.equals(brand)) {
            return PACKAGE_NAME.MEIZU_PACKAGE_NAME;
        } else if (BRAND.HONOR_BRAND.equals(brand)) {
            // The HONOR brand shares the same store package as HUAWEI_BRAND.
            return PACKAGE_NAME.HUAWEI_PACKAGE_NAME;
        } else if (BRAND.XIAOLAJIAO_BRAND.equals(brand)) {
            return PACKAGE_NAME.ZHUOYI_PACKAGE_NAME;
        } else if (BRAND.ZTE_BRAND.equals(brand)) {
            return PACKAGE_NAME.ZTE_PACKAGE_NAME;
        } else if (BRAND.NIUBIA_BRAND.equals(brand)) {
            return PACKAGE_NAME.NIUBIA_PACKAGE_NAME;
        } else if (BRAND.ONE_PLUS_BRAND.equals(brand)) {
            // ONEPLUS maps to the same store package as OPPO: a brand of "oneplus" becomes
            // "ONEPLUS" and then resolves to OPPO_PACKAGE_NAME.
            return PACKAGE_NAME.OPPO_PACKAGE_NAME;
        } else if (BRAND.MEITU_BRAND.equals(brand)) {
            return PACKAGE_NAME.MEITU_PACKAGE_NAME;
        } else if (BRAND.SONY_BRAND.equals(brand)) {
            // SONY devices are sent to the same store package as GOOGLE_BRAND.
            return PACKAGE_NAME.GOOGLE_PACKAGE_NAME;
        } else if (BRAND.SAMSUNG_BRAND.equals(brand)) {
            return PACKAGE_NAME.SAMSUNG_PACKAGE_NAME;
        } else if (BRAND.GOOGLE_BRAND.equals(brand)) {
            return PACKAGE_NAME.GOOGLE_PACKAGE_NAME;
        } else {
            // An empty string, never null, signals "no match"; startMarket checks for both.
            return "";
        }
    }

    private String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * Creates the shared instance on first call and returns the same object afterwards.
     */
    public static MarketUtils getTools() {
        if (tools == null) {
            tools = new MarketUtils();
        }
        return tools;
    }

    private boolean isCheckBaiduOrYYB(Context context, String appPackageName) {
        return isInstalled(appPackageName, context);
    }

    /**
     * Checks for installation by asking PackageManager for the package's info with flag 0. A
     * missing package throws NameNotFoundException, which leaves packageInfo null and the result
     * false.
     */
    private boolean isInstalled(@NonNull String appPackageName, Context context) {
        // An empty name returns false without querying PackageManager.
        if ("".equals(appPackageName) || appPackageName.length() <= 0) {
            return false;
        }
        boolean isInstalledFlag = false;
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(appPackageName, 0);
        } catch (PackageManager.NameNotFoundException ex) {
            // 未安装
        }
        if (packageInfo != null) {
            isInstalledFlag = true;
        }
        return isInstalledFlag;
    }

    //跳至应用详情
    public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
        // Does nothing when appPkg is empty. Any failure, including a missing store, is printed
        // and swallowed, so the caller gets no signal.
        try {
            if (TextUtils.isEmpty(appPkg)) {
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity Context, such as an
            // Application or Service.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //防闪退打开应用商店
    public static void openAppMarket(Context context, String pkg) {
        Intent marketIntent;
        try {
            String marketUrl = "market://details?id=";
            String marketPackage = "";
            String manufacturer = Build.BRAND.toLowerCase(Locale.ROOT);
            if (manufacturer.equals("xiaomi") || manufacturer.equals("redmi")) {
                marketUrl = "mimarket://details?id=";
                marketPackage = "com.xiaomi.market";
            }
            if (manufacturer.equals("huawei") || manufacturer.equals("honor")) {
                marketUrl = "appmarket://details?id=";
                marketPackage = "com.huawei.appmarket";
            }
            if (manufacturer.equals("vivo")) {
                marketUrl = "vivoMarket://details?id=";
                marketPackage = "com.bbk.appstore";
            }
            // This brand group uses a packagename= query key instead of id=. The store package it
            // pins depends on the API level, with one package chosen on Android 10 (Q) and above
            // and another below it.
            if (manufacturer.equals("oppo") || manufacturer.equals("oneplus") || manufacturer.equals("realme")) {
                marketUrl = "oppomarket://details?packagename=";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    marketPackage = "com.heytap.market";
                } else {
                    marketPackage = "com.oppo.market";
                }
            }
            if (TextUtils.isEmpty(marketUrl)) {
                marketUrl = "market://details?id=";
            }
            marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl + pkg));
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (!TextUtils.isEmpty(marketPackage)) {
                marketIntent.setPackage(marketPackage);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("LuckyDogUtils", "手机无应用商店");
            return;
        }
        // A launch failure, such as no app handling the URI, is caught here and ignored without
        // logging.
        try {
            context.startActivity(marketIntent);
        } catch (Exception e) {
        }
    }

    private void openMarket(Context context, String appPackage, String marketPackage) {
        try {
            // Pins the intent to the given store package, so only that store can handle it. An
            // empty package leaves it open to any store.
            Uri uri = Uri.parse(schemaUrl + appPackage);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPackage)) {
                intent.setPackage(marketPackage);
            }
            // NEW_TASK is required when the Context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            Log.e("MarketUtils", "openMarket 要跳转的应用市场不存在!" + exception.getMessage());
        } catch (Exception exception) {
            Log.e("MarketUtils", "openMarket 其他错误：" + exception.getMessage());
        }
    }


    /**
     * Opens the detail page through a store-specific action string and passes the package name in
     * the APP_PACKAGENAME extra rather than in a URI. Returns false if startActivity throws, for
     * example when that store package is not installed.
     */
    public static boolean toHuaWeiMarketDetails(Context context, String packageName) {
        try {
            String uri = "com.huawei.appmarket.intent.action.AppDetail";
            Intent intent = new Intent(uri);
            intent.setPackage("com.huawei.appmarket");

            intent.putExtra("APP_PACKAGENAME", packageName);
            // No FLAG_ACTIVITY_NEW_TASK is added, so starting from a non-Activity Context may
            // throw, which makes this method return false.
            context.startActivity(intent);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public static boolean toXiaomiMarketDetails(Context context, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mimarket://comments?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Pinning to this single package means ActivityNotFoundException is thrown when that
            // store is absent, and the method then returns false.
            intent.setPackage("com.xiaomi.market"); //package name

            context.startActivity(intent);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * These are store app package names, used to pin intents and to check installation.
     */
    public static class PACKAGE_NAME {
        public static final String GOOGLE_PACKAGE_NAME = "com.android.vending";
        public static final String WANDOUJIA_PACKAGE_NAME = "com.wandoujia.phonenix2";
        public static final String ZHUOYI_PACKAGE_NAME = "com.zhuoyi.market";
        public static final String MEIZU_PACKAGE_NAME = "com.meizu.mstore";
        public static final String QH360_PACKAGE_NAME = "com.qihoo.appstore";
        public static final String VIVO_PACKAGE_NAME = "com.bbk.appstore";
        public static final String BAIDU_PACKAGE_NAME = "com.baidu.appsearch";
        public static final String ZTE_PACKAGE_NAME = "zte.com.market";
        public static final String HUAWEI_PACKAGE_NAME = "com.huawei.appmarket";
        public static final String LIANXIANG_PACKAGE_NAME = "com.lenovo.leos.appstore";
        public static final String XIAOMI_PACKAGE_NAME = "com.xiaomi.market";
        public static final String TENCENT_PACKAGE_NAME = "com.tencent.android.qqdownloader";
        public static final String PPZHUSHOU_PACKAGE_NAME = "com.pp.assistant";
        public static final String OPPO_PACKAGE_NAME = "com.heytap.market";
        public static final String SAMSUNG_PACKAGE_NAME = "com.sec.android.app.samsungapps";
        public static final String NIUBIA_PACKAGE_NAME = "com.nubia.neostore";
        public static final String ANZHI_PACKAGE_NAME = "com.goapk.market";
        public static final String MEITU_PACKAGE_NAME = "com.android.mobile.appstore";
    }

    /**
     * These are upper-case brand strings that match Build.BRAND after toUpperCase(Locale.ROOT) in
     * startMarket.
     */
    public static class BRAND {
        public static final String GOOGLE_BRAND = "GOOGLE";
        public static final String NIUBIA_BRAND = "NUBIA";
        public static final String ZUK_BRAND = "ZUK";
        public static final String ONE_PLUS_BRAND = "ONEPLUS";
        public static final String ZTE_BRAND = "ZTE";
        public static final String SAMSUNG_BRAND = "SAMSUNG";
        public static final String VIVO_BRAND = "VIVO";
        public static final String XIAOMI_BRAND = "XIAOMI";
        public static final String HONOR_BRAND = "HONOR";
        public static final String LENOVO_BRAND = "LENOVO";
        public static final String HUAWEI_BRAND = "HUAWEI";
        public static final String OPPO_BRAND = "OPPO";
        public static final String QH360_BRAND = "360";
        public static final String SONY_BRAND = "SONY";
        public static final String HTC_BRAND = "HTC";
        public static final String MEIZU_BRAND = "MEIZU";
        public static final String MEITU_BRAND = "MEITU";
        public static final String XIAOLAJIAO_BRAND = "XIAOLAJIAO";
    }
}
