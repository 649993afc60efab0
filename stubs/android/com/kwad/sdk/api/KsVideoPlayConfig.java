// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsVideoPlayConfig (not served): play options.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    private final boolean showLandscape;

    private KsVideoPlayConfig(boolean showLandscape) { this.showLandscape = showLandscape; }

    public static class Builder {
        private boolean showLandscape;

        public Builder showLandscape(boolean landscape) { showLandscape = landscape; return this; }

        public KsVideoPlayConfig build() { return new KsVideoPlayConfig(showLandscape); }
    }
}
