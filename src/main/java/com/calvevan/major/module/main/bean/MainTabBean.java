/*
 * Holds the data for one tab of the main screen, filled through setters and read back unchanged.
 * MainActivity uses the title to label the tab and passes the type to the presenter whenever the
 * tab is selected.
 */
package com.calvevan.major.module.main.bean;

/** A tab of the main screen: its page (a URL or a built-in id), type, order, title and icons. */
public class MainTabBean {

    private int id;
    private int index;
    /**
     * MainTabPresenter.setTabType receives this value each time MainActivity selects the tab.
     */
    private int type;
    private String url;
    /**
     * A null or empty title makes MainActivity label the tab with its 1-based position instead.
     */
    private String title;
    private String iconSelected;
    private String iconUnSelect;
    /**
     * As a plain String, this has no default beyond null until it is set.
     */
    private String style;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconSelected() {
        return iconSelected;
    }

    public void setIconSelected(String iconSelected) {
        this.iconSelected = iconSelected;
    }

    public String getIconUnSelect() {
        return iconUnSelect;
    }

    public void setIconUnSelect(String iconUnSelect) {
        this.iconUnSelect = iconUnSelect;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
