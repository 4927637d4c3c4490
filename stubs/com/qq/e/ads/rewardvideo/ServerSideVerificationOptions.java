package com.qq.e.ads.rewardvideo;

/** Stand-in for the Tencent GDT (YLH) SDK's reward verification options (not served): kept, sent nowhere. */
public class ServerSideVerificationOptions {

    ServerSideVerificationOptions() {
    }

    public static class Builder {
        public Builder setUserId(String userId) {
            return this;
        }

        public Builder setCustomData(String customData) {
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions();
        }
    }
}
