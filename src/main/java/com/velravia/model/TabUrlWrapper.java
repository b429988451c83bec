package com.velravia.model;

import java.io.Serializable;

/**
 * A feed shown under a tab name; the source is optional. Serializable, since a list of them is
 * passed to NewsPaperNews in an Intent.
 */
public class TabUrlWrapper implements Serializable {
    /**
     * All fields are Strings, so a list of these can go into an Intent extra.
     */
    private String tabName;
    private String url;
    /**
     * This is null with the two-argument constructor.
     */
    private String source;

    public TabUrlWrapper(String tabName, String url) {
        this.tabName = tabName;
        this.url = url;
    }

    public TabUrlWrapper(String tabName, String url, String source) {
        this(tabName, url);
        this.source = source;
    }

    public String getTabName() {
        return tabName;
    }

    public String getUrl() {
        return url;
    }

    public String getSource() {
        return source;
    }
}
