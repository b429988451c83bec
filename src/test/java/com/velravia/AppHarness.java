package com.velravia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;

import com.velravia.Application.DataManager;
import com.velravia.adapter.NewsAdapter;

import newssites.SiteServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

/**
 * Runs the app under Robolectric against the site stand-in, which serves a copy of the folder
 * named by -Dsite (example-site by default) that a test may change.
 */
public abstract class AppHarness {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    protected Path site;
    private SiteServer server;

    @Before
    public void startSite() throws Exception {
        // The app's singletons and static fields outlive one test in Robolectric's sandbox.
        DataManager.dManager = null;
        // mTypeface is private, so reflection resets it. Otherwise its value from an earlier test
        // would carry over.
        setStatic(Class.forName("com.velravia.util.CustomTextView"), "mTypeface", null);
        site = temp.getRoot().toPath();
        Path from = Paths.get(System.getProperty("site", "example-site"));
        try (Stream<Path> files = Files.walk(from)) {
            // Only regular files are copied, each after its parent folders have been created, so
            // empty folders are not copied.
            for (Path f : (Iterable<Path>) files::iterator) {
                if (Files.isRegularFile(f)) {
                    Files.createDirectories(site.resolve(from.relativize(f)).getParent());
                    Files.copy(f, site.resolve(from.relativize(f)));
                }
            }
        }
        // The server reads the copy, so a test's deletes and writes leave the folder named by
        // -Dsite untouched.
        server = new SiteServer(site);
    }

    @After
    public void stopSite() {
        server.stop();
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected void write(String path, String text) throws IOException {
        Files.createDirectories(site.resolve(path).getParent());
        Files.write(site.resolve(path), text.getBytes("UTF-8"));
    }

    /** Starts Home as a launcher does. */
    protected static Home startHome() {
        return Robolectric.buildActivity(Home.class).setup().visible().get();
    }

    /** Picks a drawer item as a person would, and lets the screen settle. */
    protected static void drawer(Home home, int item) throws Exception {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // A single round runs about 50 ms of queued main-thread work and always succeeds.
        waitFor(1, () -> true);
    }

    /** Clicks the row at position of a list that the screen has laid out. */
    protected static void click(RecyclerView recycler, int position) throws Exception {
        recycler.scrollToPosition(position);
        // The row's view holder exists only once the list has laid out that position.
        waitFor(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Runs the main looper until the condition holds, for at most about 20 s. */
    protected static boolean waitFor(Callable<Boolean> condition) throws Exception {
        return waitFor(400, condition);
    }

    /**
     * Each round advances the main looper by 50 ms and then sleeps 50 ms of real time, so network
     * threads can answer. For example, 400 rounds are about 20 s. It returns false instead of
     * throwing, so callers must assert on the result.
     */
    protected static boolean waitFor(int rounds, Callable<Boolean> condition) throws Exception {
        for (int round = 0; round < rounds; round++) {
            // Advances the clock too, for the work that the main thread has delayed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Every row of a news list as "title / description / source", bound by its own adapter. */
    protected static List<String> rows(RecyclerView recycler) {
        NewsAdapter adapter = (NewsAdapter) recycler.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Binding into fresh holders counts rows that are off screen too, and shows the
            // adapter's own choice of source.
            NewsAdapter.ViewHolder row = adapter.onCreateViewHolder(recycler, 0);
            adapter.onBindViewHolder(row, i);
            rows.add(row.title.getText() + " / " + row.description.getText() + " / " + row.source.getText());
        }
        return rows;
    }

    /** A two-item RSS feed whose titles start with name. */
    protected static String feed(String name) {
        // Items carry no source, so a list built from this feed shows whatever source its adapter
        // is given.
        return "<rss><channel><title>" + name + "</title>"
                + "<item><title>" + name + " one</title><link>http://x.example/1</link><description>first</description></item>"
                + "<item><title>" + name + " two</title><link>http://x.example/2</link><description>second</description></item>"
                + "</channel></rss>";
    }
}
