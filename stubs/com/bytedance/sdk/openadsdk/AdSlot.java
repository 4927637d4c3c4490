package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle (CSJ) SDK's ad request (not served): built and handed over, read by nobody here. */
public class AdSlot {

    AdSlot() {
    }

    public static class Builder {
        /**
         * Every Builder setter here ignores its argument and build gives an empty AdSlot, unlike
         * the SDK's builder, which keeps the values for the request.
         */
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setPrimeRit(String primeRit) {
            return this;
        }

        public Builder setAdloadSeq(int adloadSeq) {
            return this;
        }

        public Builder supportRenderControl() {
            return this;
        }

        public Builder withBid(String adm) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
