/*
 * Tests reading an item and the drawer's newspaper, e-paper and blog screens. started takes the
 * next Intent an activity started and checks its target class. open builds that activity from the
 * Intent. assertViewNews checks the URL loaded in the WebView and the action bar's title and
 * subtitle. Each test clicks through as a person would, from a Home tab row, a newspaper entry, an
 * e-paper entry or a blog, to ViewNews, NewsPaperNews, PdfNewsPaper or BlogView.
 */
package com.velravia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ListView;

import com.velravia.model.TabUrlWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Reading an item, and the newspapers, e-papers and blogs of the drawer. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest extends AppHarness {

    /**
     * If nothing was started, intent is null and getComponent throws, which also fails the test.
     */
    static Intent started(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Runs the activity's start-up lifecycle and makes its views visible, so lists can be laid
        // out and clicked.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** Checks ViewNews as the intent opens it: the url loaded, source and news as its titles. */
    static void assertViewNews(Intent intent, String url, String source, String news) {
        ViewNews view = open(ViewNews.class, intent);
        assertEquals(url, shadowOf((WebView) view.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(source, view.getSupportActionBar().getTitle());
        assertEquals(news, view.getSupportActionBar().getSubtitle());
    }

    @Test
    public void aNewsRowOpensTheItemInViewNews() throws Exception {
        Home home = startHome();
        assertTrue(waitFor(() -> home.mPagerAdapter.getCount() > 0));
        // Row 1 is the second item of the first feed, hence "item 2" in the expected URL and
        // subtitle.
        click(HomeTest.page(home, 0), 1);
        assertViewNews(started(home, ViewNews.class), "http://www.kannadaprabha.com/news/latest-1-2.html",
                "Kannada Prabha", "Latest feed 1 item 2");
    }

    @Test
    public void newspapersOpenTheirSiteOrTheirTabFeeds() throws Exception {
        Home home = startHome();
        drawer(home, R.id.news);
        RecyclerView papers = (RecyclerView) home.findViewById(R.id.fre).findViewById(R.id.recycler);
        // The newspapers show as a two-column grid of 23 entries.
        assertEquals(2, ((GridLayoutManager) papers.getLayoutManager()).getSpanCount());
        assertEquals(23, papers.getAdapter().getItemCount());

        // Entry 0 opens its site directly in ViewNews, with the newspaper's name as both title and
        // subtitle.
        click(papers, 0);
        assertViewNews(started(home, ViewNews.class), "http://m.prajavani.net/", "Prajavani", "Prajavani");

        // Entry 1 opens NewsPaperNews instead, with its name and a list of twelve tabs in the
        // Intent.
        click(papers, 1);
        Intent intent = started(home, NewsPaperNews.class);
        assertEquals("Kannada Prabha", intent.getStringExtra("name"));
        assertEquals(12, ((ArrayList<TabUrlWrapper>) intent.getSerializableExtra("list")).size());
        NewsPaperNews paper = open(NewsPaperNews.class, intent);
        // The example site holds five of its twelve tab feeds; the others answer 404.
        List<String> tabs = Arrays.asList("Top New", "Nation", "Sports", "Film News", "Technology");
        // Tabs are read one after another, so the test waits until all five loadable ones have
        // pages.
        assertTrue(waitFor(() -> paper.mPagerAdapter.getCount() == tabs.size()));
        for (int i = 0; i < tabs.size(); i++) {
            assertEquals(tabs.get(i), paper.mPagerAdapter.getPageTitle(i));
        }
        RecyclerView first = (RecyclerView) paper.mPagerAdapter.getItem(0).getView().findViewById(R.id.recycler);
        List<String> rows = rows(first);
        // This page lists all five items of its feed, where Home's tabs keep four.
        assertEquals(5, rows.size());
        assertEquals("Latest feed 1 item 5 / Story 5 of Kannada Prabha / Kannada Prabha", rows.get(4));
        click(first, 0);
        assertViewNews(started(paper, ViewNews.class), "http://www.kannadaprabha.com/news/latest-1-1.html",
                "Kannada Prabha", "Latest feed 1 item 1");
    }

    @Test
    public void ePapersOpenInPdfNewsPaper() throws Exception {
        Home home = startHome();
        drawer(home, R.id.newspaper);
        int[] ids = {R.id.vk, R.id.vn, R.id.bv};
        String[] urls = {"http://www.vijaykarnatakaepaper.com/epaperpdf/", "http://www.vijayanextepaper.com/epaperpdf/",
                "http://www.bodhivrukshaepaper.com/epaperpdf/"};
        for (int i = 0; i < ids.length; i++) {
            android.widget.TextView entry = (android.widget.TextView) home.findViewById(ids[i]);
            entry.performClick();
            Intent intent = started(home, PdfNewsPaper.class);
            assertEquals(urls[i], intent.getStringExtra("url"));
            assertEquals(entry.getText().toString(), intent.getStringExtra("name"));
            PdfNewsPaper pdf = open(PdfNewsPaper.class, intent);
            assertEquals(urls[i], shadowOf((WebView) pdf.findViewById(R.id.webview)).getLastLoadedUrl());
            assertEquals(entry.getText(), pdf.getSupportActionBar().getTitle());
        }
    }

    @Test
    public void blogsListTheirFeedAndAFailingFeedLeavesTheListEmpty() throws Exception {
        // Writes a two-item feed under the path of the first blog's feed URL, so that blog has
        // items to list.
        write("avadhimag.com/feed/index.html", feed("Avadhi"));
        Home home = startHome();
        drawer(home, R.id.blog);
        ListView blogs = (ListView) home.findViewById(R.id.blog_list);
        // Thirty-two blogs, the last named "Blog 31".
        assertEquals(32, blogs.getAdapter().getCount());
        assertEquals("Blog 31", blogs.getAdapter().getItem(31));

        shadowOf(blogs).performItemClick(0);
        Intent intent = started(home, BlogView.class);
        assertEquals("http://avadhimag.com/feed/", intent.getStringExtra("url"));
        BlogView blog = open(BlogView.class, intent);
        RecyclerView list = (RecyclerView) blog.findViewById(R.id.recycler);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));
        // Every row's source is the blog name, because BlogView hands that name to NewsAdapter.
        assertEquals(Arrays.asList("Avadhi one / first / Avadhi", "Avadhi two / second / Avadhi"), rows(list));
        click(list, 1);
        assertViewNews(started(blog, ViewNews.class), "http://x.example/2", "Avadhi", "Avadhi two");

        // The third blog's feed is expected to fail, leaving BlogView open with an empty list.
        shadowOf(blogs).performItemClick(2);
        BlogView failing = open(BlogView.class, started(home, BlogView.class));
        // Runs 40 rounds of 50 ms with no condition to stop early, giving the failing read time to
        // finish before the count is checked.
        waitFor(40, () -> false);
        assertEquals(0, ((RecyclerView) failing.findViewById(R.id.recycler)).getAdapter().getItemCount());
        assertFalse(failing.isFinishing());

        // A new view of the same fragment lists each blog once.
        Fragment blogList = home.getSupportFragmentManager().findFragmentById(R.id.fre);
        // commitNow applies each step at once, so the view is rebuilt before the count is read.
        // Thirty-two, not 64, shows the list was not filled a second time.
        home.getSupportFragmentManager().beginTransaction().detach(blogList).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(blogList).commitNow();
        assertEquals(32, ((ListView) home.findViewById(R.id.blog_list)).getAdapter().getCount());
    }
}
