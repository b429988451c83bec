package com.velravia.model;

/**
 * A blog by name with the URL of its feed.
 */
public class BlogWrapper {
    private String name;
    private String feedUrl;

    /**
     * Both values are fixed here; there are no setters.
     */
    public BlogWrapper(String name, String feedUrl) {
        this.name = name;
        this.feedUrl = feedUrl;
    }

    public String getName() {
        return name;
    }

    public String getFeedUrl() {
        return feedUrl;
    }
}
