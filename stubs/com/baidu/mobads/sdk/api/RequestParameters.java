package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu Mobads SDK's request parameters (not served): built and handed over, read by nobody here. */
public final class RequestParameters {

    private RequestParameters() {
    }

    public static class Builder {
        public Builder addCustExt(String key, String value) {
            return this;
        }

        public Builder setWidth(int width) {
            return this;
        }

        public Builder setHeight(int height) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
