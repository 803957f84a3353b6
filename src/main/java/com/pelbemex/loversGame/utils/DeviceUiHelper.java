/*
 * Converts dp values to pixels and reads the screen size, all from the system-wide display
 * metrics, through the single shared INSTANCE.
 */
package com.pelbemex.loversGame.utils;

import android.content.res.Resources;

public final class DeviceUiHelper {
    public static final DeviceUiHelper INSTANCE = new DeviceUiHelper();

    private DeviceUiHelper() {}
    //设备分辨率等比例
    private final float getDeviceScale() {
        // Resources.getSystem() reads the system display metrics rather than any Activity's
        // resources, so the result does not depend on a Context.
        return Resources.getSystem().getDisplayMetrics().density;
    }
    /**
     * dp转px
     * @param dp dp值
     * @return px值
     */
    public final int dp2pxInt(float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int)(dp * this.getDeviceScale() + 0.5F);
    }

    /**
     * dp转px
     * @param dp dp值
     * @return px值
     */
    public final float dp2pxFloat(float dp) {
        return dp * this.getDeviceScale();
    }

    /**
     * 屏幕高度
     */
    public final int screenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕宽度
     */
    public static int screenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

}
