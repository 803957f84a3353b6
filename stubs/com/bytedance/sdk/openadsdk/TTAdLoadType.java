// Stand-in for the Pangle ad SDK's load type (not served on Maven Central).
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD
}
