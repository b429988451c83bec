// Stand-in for the asyncrssclient library (see AsyncRssClient): reads the title, link and
// description of each RSS <item> with Android's XmlPullParser.
package rejasupotaro.asyncrssclient;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayInputStream;
import java.io.IOException;

class RssParser {
    static RssFeed parse(byte[] body) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new ByteArrayInputStream(body), null);
        RssFeed feed = new RssFeed();
        RssItem item = null;
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if (name.equals("item")) {
                    item = new RssItem();
                } else if (item != null && name.equals("title")) {
                    item.title = parser.nextText().trim();
                } else if (item != null && name.equals("link")) {
                    item.link = parser.nextText().trim();
                } else if (item != null && name.equals("description")) {
                    item.description = parser.nextText().trim();
                }
            } else if (event == XmlPullParser.END_TAG && parser.getName().equals("item")) {
                feed.getRssItems().add(item);
                item = null;
            }
        }
        return feed;
    }
}
