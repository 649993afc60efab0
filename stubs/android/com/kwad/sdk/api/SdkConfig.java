// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.SdkConfig (not served): the app id given to init.
package com.kwad.sdk.api;

public class SdkConfig {
    final String appId;

    private SdkConfig(String appId) { this.appId = appId; }

    public static class Builder {
        private String appId;

        public Builder appId(String appId) { this.appId = appId; return this; }

        public SdkConfig build() { return new SdkConfig(appId); }
    }
}
