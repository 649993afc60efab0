// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsScene (not served): the ad position to load.
package com.kwad.sdk.api;

public class KsScene {
    final long posId;

    private KsScene(long posId) { this.posId = posId; }

    public static class Builder {
        private final long posId;

        public Builder(long posId) { this.posId = posId; }

        public KsScene build() { return new KsScene(posId); }
    }
}
