// Stand-in for the Pangle mediation start-up config (not served on Maven Central). The stand-in ad
// service needs no local mediation config; the builder only accepts it.
package com.bytedance.sdk.openadsdk.mediation.init;

import org.json.JSONObject;

public class MediationConfig {

    private MediationConfig() {
    }

    public static class Builder {

        public Builder setCustomLocalConfig(JSONObject config) {
            return this;
        }

        public MediationConfig build() {
            return new MediationConfig();
        }
    }
}
