// Stand-in for the asyncrssclient library (see AsyncRssClient): one <item> of a feed.
package rejasupotaro.asyncrssclient;

import android.net.Uri;

public class RssItem {
    String title = "";
    String link = "";
    String description = "";

    public String getTitle() {
        return title;
    }

    public Uri getLink() {
        return Uri.parse(link);
    }

    public String getDescription() {
        return description;
    }
}
