// Stand-in for the Pangle ad SDK's ad manager (not served on Maven Central): hands out the loader
// for one screen.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
