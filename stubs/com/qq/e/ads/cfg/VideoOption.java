package com.qq.e.ads.cfg;

/** Stand-in for the Tencent GDT (YLH) SDK's video options (not served): kept, played by nobody. */
public class VideoOption {

    VideoOption() {
    }

    public static class Builder {
        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
