// Stand-in for the Pangle mediation manager of a loaded video ad (not served on Maven Central):
// ready until shown or destroyed; after showing it names the slot the ad came from.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {

    private final String codeId;
    private boolean shown;
    private boolean destroyed;

    public MediationBaseManager(String codeId) {
        this.codeId = codeId;
    }

    public boolean isReady() {
        return !shown && !destroyed;
    }

    public void markShown() {
        shown = true;
    }

    /** Null until the ad has been shown. */
    public MediationAdEcpmInfo getShowEcpm() {
        return shown ? new MediationAdEcpmInfo("0", "pangle", codeId) : null;
    }

    public void destroy() {
        destroyed = true;
    }
}
