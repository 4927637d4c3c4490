package com.kwad.sdk.api;

/** Stand-in for the Kuaishou ad SDK's video play options (not served): kept, played by nobody. */
public class KsVideoPlayConfig {

    KsVideoPlayConfig() {
    }

    public void setVideoSoundEnable(boolean enable) {
    }

    public static class Builder {
        public Builder showLandscape(boolean landscape) {
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
