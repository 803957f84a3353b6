// Stand-in for the Pangle mediation splash fallback description (not served on Maven Central).
// The stand-in ad service never falls back, so the values are only accepted.
package com.bytedance.sdk.openadsdk.mediation.ad;

public abstract class MediationSplashRequestInfo {

    protected MediationSplashRequestInfo(String adnName, String adnSlotId, String appId, String appKey) {
    }
}
