package com.kwad.sdk.api;

import java.util.Map;

/** Stand-in for the Kuaishou ad SDK's ad request (not served): built and handed over, read by nobody here. */
public class KsScene {

    KsScene() {
    }

    public static class Builder {
        public Builder(long posId) {
        }

        public Builder adNum(int count) {
            return this;
        }

        public Builder width(int width) {
            return this;
        }

        public Builder rewardCallbackExtraData(Map<String, String> extraData) {
            return this;
        }

        public Builder setBidResponse(String bidResponse) {
            return this;
        }

        public KsScene build() {
            return new KsScene();
        }
    }
}
