// Stand-in for the asyncrssclient library, which no registry serves: a small working RSS client
// written for this app. It fetches a feed off the main thread and answers on the main thread.
package rejasupotaro.asyncrssclient;

import android.os.Handler;
import android.os.Looper;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AsyncRssClient {
    /**
     * Fetches url and calls handler.onSuccess with the parsed feed, or handler.onFailure on a
     * non-2xx status, an I/O error or a feed that does not parse.
     */
    public void read(final String url, final AsyncRssResponseHandler handler) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                int status = 0;
                Header[] headers = null;
                byte[] body = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setInstanceFollowRedirects(true);
                    status = connection.getResponseCode();
                    headers = headers(connection);
                    InputStream in = status / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
                    body = in == null ? new byte[0] : readAll(in);
                    connection.disconnect();
                    if (status / 100 != 2) {
                        throw new IOException("HTTP " + status + " for " + url);
                    }
                    final RssFeed feed = RssParser.parse(body);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            handler.onSuccess(feed);
                        }
                    });
                } catch (final Exception e) {
                    final int code = status;
                    final Header[] h = headers;
                    final byte[] b = body;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            handler.onFailure(code, h, b, e);
                        }
                    });
                }
            }
        }).start();
    }

    private static Header[] headers(HttpURLConnection connection) {
        List<Header> list = new ArrayList<>();
        for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
            if (field.getKey() != null) {
                for (String value : field.getValue()) {
                    list.add(new BasicHeader(field.getKey(), value));
                }
            }
        }
        return list.toArray(new Header[0]);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
