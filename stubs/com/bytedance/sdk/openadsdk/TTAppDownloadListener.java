package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle (CSJ) SDK's app-download listener (not served): the stand-in ads download nothing. */
public interface TTAppDownloadListener {
}
