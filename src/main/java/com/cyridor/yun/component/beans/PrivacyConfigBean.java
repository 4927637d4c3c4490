package com.cyridor.yun.component.beans;

/** One entry of the privacy texts in the app's assets: its owner category, the category shown, and the text. */
public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
