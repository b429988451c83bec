package com.torroza.chdev.ks.rssmanager;

public final class R {
    public static final class string {
        public static final int app_name = 2131230787;
        public static final int cancel = 2131230793;
        public static final int loading_feeds = 2131230798;
    }
}
