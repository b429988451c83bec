// Stand-in for the asyncrssclient library (see AsyncRssClient): the callback of a feed read, called
// on the main thread.
package rejasupotaro.asyncrssclient;

import org.apache.http.Header;

public abstract class AsyncRssResponseHandler {
    public abstract void onSuccess(RssFeed rssFeed);

    /**
     * statusCode is 0 when no response came; headers and responseBody are null then.
     */
    public abstract void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error);
}
