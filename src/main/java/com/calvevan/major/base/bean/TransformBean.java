package com.calvevan.major.base.bean;

/** The server's answer whether the user has converted. */
public class TransformBean {

    private boolean isConversion;

    public boolean isConversion() {
        return isConversion;
    }

    public void setConversion(boolean conversion) {
        isConversion = conversion;
    }
}
