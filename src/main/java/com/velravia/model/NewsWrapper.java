package com.velravia.model;

/**
 * One news item read from a feed: the tab it belongs to, where it came from and, once Cover has
 * run, its thumbnail.
 */
public class NewsWrapper {
    /**
     * Title, url, description and tabName are null until they are set.
     */
    private String title;
    private String url;
    private String description;
    private String tabName;
    /**
     * Source and thumbnail start as "" rather than null. An item that never sets them shows an
     * empty source and the bundled thumbnail in NewsAdapter.
     */
    private String source = "";
    private String thumbnail = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
