// Stand-in for the asyncrssclient library (see AsyncRssClient): a parsed feed, its items in order.
package rejasupotaro.asyncrssclient;

import java.util.ArrayList;
import java.util.List;

public class RssFeed {
    private final List<RssItem> rssItems = new ArrayList<>();

    public List<RssItem> getRssItems() {
        return rssItems;
    }
}
