// Stand-in for the news sites, which no machine here reaches: a small HTTP server that, set as the
// JVM's HTTP proxy, answers GET http://HOST/PATH with the file DIR/HOST/PATH (a folder's
// index.html), and 404 where there is none. Used by the start and the tests, not by the app.
package newssites;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;

public class SiteServer implements HttpHandler {
    private final Path dir;
    private final HttpServer server;

    /**
     * Serves dir on a free port of 127.0.0.1 and makes it this JVM's HTTP proxy.
     */
    public SiteServer(Path dir) throws IOException {
        this.dir = dir.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(server.getAddress().getPort()));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // A proxy request holds the absolute URL: its host names the folder.
        URI uri = exchange.getRequestURI();
        Path file = dir.resolve(uri.getHost() + "/" + uri.getPath()).normalize();
        if (Files.isDirectory(file)) {
            file = file.resolve("index.html");
        }
        if (uri.getHost() == null || !file.startsWith(dir) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] body = Files.readAllBytes(file);
            String type = Files.probeContentType(file);
            exchange.getResponseHeaders().set("Content-Type", type != null ? type : "text/html; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }
}
