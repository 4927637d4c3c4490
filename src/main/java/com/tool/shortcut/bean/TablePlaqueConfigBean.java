package com.tool.shortcut.bean;

/** One entry of the server's plaque (insert ad) list: a function that is turned on (its function type). */
public class TablePlaqueConfigBean {

    private int functionType;

    public int getFunctionType() {
        return functionType;
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }
}
