/*
 * Tests Home's start screen against AppHarness's site copy. TABS gives each tab with the sources
 * of its feeds in order. The first test checks every tab title and that each page holds four items
 * from each feed in that order. The second removes one feed and expects its items to be skipped
 * while the later tabs and thumbnails still arrive. The third switches to the blog item and back
 * and checks which views are shown.
 */
package com.velravia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velravia.Application.DataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppHarness {
    /** Each tab of Home.createTab with the sources of its feeds, in order. */
    static final String[][] TABS = {
            {"Latest", "Kannada Prabha", "Vijay Karnataka", "Sahil Online", "One India"},
            {"Nation", "Kannada Prabha", "Vijay Karnataka", "Sahil Online"},
            {"State", "Vijay Karnataka", "Sahil Online"},
            {"Film", "One India", "Kannada Prabha", "Vijay Karnataka"},
            {"Sports", "Kannada Prabha", "Vijay Karnataka", "Sahil Online"},
            {"Technology", "Kannada Prabha", "Sahil Online"}};

    /**
     * Selects the page first because a ViewPager creates only pages near the current one; the
     * looper then runs until the fragment has a view to search.
     */
    static RecyclerView page(Home home, int position) throws Exception {
        home.pager_home.setCurrentItem(position);
        waitFor(() -> home.mPagerAdapter.getmFragmentList().get(position).getView() != null);
        return (RecyclerView) home.mPagerAdapter.getmFragmentList().get(position).getView().findViewById(R.id.recycler);
    }

    @Test
    public void everyTabGetsAPageWithAtMostFourItemsOfEachFeed() throws Exception {
        Home home = startHome();
        // Pages are added as their feeds load, so the test waits for all six before reading any.
        assertTrue(waitFor(() -> home.mPagerAdapter.getCount() == TABS.length));
        TabLayout tabs = (TabLayout) home.findViewById(R.id.tabs);
        for (int p = 0; p < TABS.length; p++) {
            String tab = TABS[p][0];
            assertEquals(tab, tabs.getTabAt(p).getText());
            // The example feeds hold five items each: the fifth is left out.
            List<String> expected = new ArrayList<>();
            for (int f = 1; f < TABS[p].length; f++) {
                for (int k = 1; k <= 4; k++) {
                    expected.add(tab + " feed " + f + " item " + k + " / Story " + k + " of " + TABS[p][f] + " / " + TABS[p][f]);
                }
            }
            assertEquals(expected, rows(page(home, p)));
        }
    }

    @Test
    public void aFailingFeedIsSkippedAndTheLaterTabsAndThumbnailsFollow() throws Exception {
        Files.delete(site.resolve("www.kannadaprabha.com/rss/kannada-nation-4.xml"));
        Home home = startHome();
        assertTrue(waitFor(() -> home.mPagerAdapter.getCount() == TABS.length));
        List<String> nation = rows(page(home, 1));
        // Nation has three feeds. With the first removed, two remain at four items each: 2 × 4 =
        // 8, starting with the second feed's first item.
        assertEquals(8, nation.size());
        assertEquals("Nation feed 2 item 1 / Story 1 of Vijay Karnataka / Vijay Karnataka", nation.get(0));
        // Thumbnails arrive after the rows are listed, so the test waits until the first item of
        // DataManager's news list has one.
        assertTrue(waitFor(() -> !DataManager.getInstance().getNewsList().get(0).getThumbnail().isEmpty()));
    }

    @Test
    public void theHomeItemShowsTheTabsAgain() throws Exception {
        Home home = startHome();
        drawer(home, R.id.blog);
        assertEquals(View.GONE, home.findViewById(R.id.tabs).getVisibility());
        drawer(home, R.id.home);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tabs).getVisibility());
        assertEquals(View.VISIBLE, home.pager_home.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.fre).getVisibility());
    }
}
