package com.velravia.model;

import java.util.ArrayList;

/**
 * A newspaper: its site, its type ("web" opens the site, "rss" its tab feeds) and those tabs.
 */
public class NewsPaperWrapper {
    private String name;
    private String url;
    private String type;
    /**
     * The getter returns this list itself, so tabs are added through it. The list starts empty
     * rather than null.
     */
    private ArrayList<TabUrlWrapper> tabUrlWrappers = new ArrayList<>();

    public NewsPaperWrapper(String name, String url, String type) {
        this.name = name;
        this.url = url;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public ArrayList<TabUrlWrapper> getTabUrlWrappers() {
        return tabUrlWrappers;
    }
}
