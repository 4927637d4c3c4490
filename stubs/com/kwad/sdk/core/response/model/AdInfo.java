package com.kwad.sdk.core.response.model;

/** Stand-in for the Kuaishou ad SDK's internal ad material (not served): the fields this app reads. */
public class AdInfo {

    public AdBaseInfo adBaseInfo = new AdBaseInfo();

    public static class AdBaseInfo {
        public String appName;
        public String appPackageName;
        public String corporationName;
        public String productName;
        public String adDescription;
    }
}
