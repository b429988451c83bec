/*
 * Builds a news screen with a drawer and tabs, and fills the tabs from a fixed list of RSS feeds
 * that are read one after another. createTab lists the feeds, grouped by tab name, and starts
 * loadNews. loadNews and processFinish then call each other and use the shared counter to walk the
 * list, so each finished group of feeds becomes one FreLatest page in FragmentAdapter. The
 * collected items are stored in DataManager before each page is added. After the last feed an ad
 * is requested and, unless MyApp.getStatus("data") is true, Cover is started; its thumbnail result
 * comes back through the list overload of processFinish and refreshes the pages that already have
 * a view.
 */
package com.velravia;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.velravia.Application.DataManager;
import com.velravia.Application.MyApp;
import com.velravia.Async.AsyncResponse;
import com.velravia.Async.Cover;
import com.velravia.Async.ThumbnailResponse;
import com.velravia.model.NewsWrapper;
import com.velravia.model.TabUrlWrapper;
import com.velravia.ui.FreBlogs;
import com.velravia.ui.FreExtra;
import com.velravia.ui.FreLatest;
import com.velravia.ui.FreNewsPapers;
import com.velravia.ui.FrePdfNewsPaperList;
import com.velravia.ui.FreSettings;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import rejasupotaro.asyncrssclient.AsyncRssClient;
import rejasupotaro.asyncrssclient.AsyncRssResponseHandler;
import rejasupotaro.asyncrssclient.RssFeed;
import rejasupotaro.asyncrssclient.RssItem;

/**
 * Acts as its own drawer-menu listener, and as the AsyncResponse and ThumbnailResponse that the
 * two processFinish overloads implement.
 */
public class Home extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, AsyncResponse, ThumbnailResponse {
    Toolbar toolbar;
    DrawerLayout drawer;

    private TabLayout tabLayout;
    public ViewPager pager_home;
    public FragmentAdapter mPagerAdapter;

    View v;
    /**
     * Feeds in load order. Entries with the same tab name must sit next to each other, because
     * loadNews ends a tab at the first entry whose name differs.
     */
    ArrayList<TabUrlWrapper> tabUrlWrappers;
    /**
     * Index of the next feed to read. It goes up once per feed whether the read succeeds or fails,
     * and nothing here resets it, so the feed list is walked once per activity.
     */
    int counter = 0;
    /**
     * Items from every feed read so far, across all tabs, since nothing clears it. Each tab
     * hand-off gives DataManager this whole list, and Cover receives it at the end.
     */
    private ArrayList<NewsWrapper> news = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        //Set Toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The up arrow stays off so that the drawer toggle supplies the toolbar's navigation
        // button.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // syncState sets the toggle icon to match the drawer's current open or closed state.
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        pager_home = (ViewPager) findViewById(R.id.pager);
        // Starts the feed chain; the tabs appear later as the callbacks arrive.
        createTab();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer and only leaves the activity when the drawer is already
        // shut.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Reads the feed at counter if it belongs to tabName; otherwise it closes the tab. Example:
     * feeds 0 to 3 are Latest and feed 4 is Nation. After feed 3, counter is 4 and the names
     * differ, so the news list is stored and processFinish gets the tab name of feed 3, which is
     * Latest.
     */
    public void loadNews(final String tabName) {
        if (counter < tabUrlWrappers.size()) {
            String t = tabUrlWrappers.get(counter).getTabName();
            if (!tabName.equals(t)) {
                DataManager.getInstance().setNewsList(news);
                processFinish(tabUrlWrappers.get(counter - 1).getTabName());
            } else {
                // A new client is made for each feed. Each request's callback starts the next one,
                // so feeds are fetched strictly one at a time.
                AsyncRssClient asyncRssClient = new AsyncRssClient();
                asyncRssClient.read(tabUrlWrappers.get(counter).getUrl(), new AsyncRssResponseHandler() {
                    @Override
                    public void onSuccess(RssFeed rssFeed) {
                        ArrayList<NewsWrapper> temp = new ArrayList<NewsWrapper>();
                        // Take at most the first four items of each feed
                        for (int n = 0; n < 4 && n < rssFeed.getRssItems().size(); n++) {
                            NewsWrapper newsWrapper = new NewsWrapper();
                            newsWrapper.setTitle(rssFeed.getRssItems().get(n).getTitle());
                            newsWrapper.setUrl(rssFeed.getRssItems().get(n).getLink().toString());
                            newsWrapper.setDescription(rssFeed.getRssItems().get(n).getDescription());
                            newsWrapper.setTabName(tabName);
                            // The source is copied only when the feed entry has one; otherwise the
                            // setter is not called.
                            if (tabUrlWrappers.get(counter).getSource() != null) {
                                newsWrapper.setSource(tabUrlWrappers.get(counter).getSource());
                            }
                            temp.add(newsWrapper);
                        }
                        // counter is advanced only after this feed's items are stored, and the
                        // next feed is requested from here or from onFailure.
                        news.addAll(temp);
                        counter++;
                        loadNews(tabName);

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // A failing feed adds no items; the chain goes on with the next feed.
                        Log.e("Error>>", error.toString());
                        counter++;
                        loadNews(tabName);
                    }
                });
            }
        } else {
            // Reached once counter passes the last feed. With the 17 entries below, counter is 17
            // here and entry 16 gives Technology, so the final tab is closed the same way as the
            // others.
            DataManager.getInstance().setNewsList(news);
            processFinish(tabUrlWrappers.get(counter - 1).getTabName());
        }


    }

    @Override
    public void processFinish(String tab) {
        // Each tab becomes a FreLatest whose arguments hold only its tab name. The items are not
        // put in the Bundle; they were stored in DataManager just before this call.
        FreLatest freLatest = new FreLatest();
        Bundle b = new Bundle();
        b.putString("tab", tab);
        freLatest.setArguments(b);
        mPagerAdapter.addFrag(freLatest, tab);
        // notifyDataSetChanged lets the ViewPager, and the TabLayout tied to it, pick up the new
        // page.
        mPagerAdapter.notifyDataSetChanged();
        // If feeds are left, counter points at the first feed of the next tab, and that feed's
        // name starts the next round.
        if (counter < tabUrlWrappers.size()) {
            loadNews(tabUrlWrappers.get(counter).getTabName());
        } else {
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // Cover runs only after every tab has been added, and only while
            // MyApp.getStatus("data") is false.
            if (!MyApp.getStatus("data")) {
                new Cover(Home.this, Home.this, news).execute();
            }

        }


    }

    /**
     * Each entry holds a tab name, a feed URL and a source label. There are 17 entries in six
     * tabs, and Latest has four feeds. The order sets both the tab order and the grouping.
     */
    private void createTab() {
        tabUrlWrappers = new ArrayList<TabUrlWrapper>();
        tabUrlWrappers.add(new TabUrlWrapper("Latest", "http://www.kannadaprabha.com/rss/kannada-top-news-1.xml",
                "Kannada Prabha"));
        tabUrlWrappers.add(new TabUrlWrapper("Latest", "http://vijaykarnataka.indiatimes.com/rssfeedsdefault.cms",
                "Vijay Karnataka"));
        tabUrlWrappers.add(new TabUrlWrapper("Latest", "http://www.sahilonline.net/rss/ka/latest",
                "Sahil Online"));
        tabUrlWrappers.add(new TabUrlWrapper("Latest", "http://kannada.oneindia.com/rss/kannada-news-fb.xml",
                "One India"));

        tabUrlWrappers.add(new TabUrlWrapper("Nation", "http://www.kannadaprabha.com/rss/kannada-nation-4.xml",
                "Kannada Prabha"));
        tabUrlWrappers.add(new TabUrlWrapper("Nation",
                "http://vijaykarnataka.indiatimes.com/news/rssfeedsection/10753874.cms",
                "Vijay Karnataka"));
        tabUrlWrappers.add(new TabUrlWrapper("Nation", "http://www.sahilonline.net/rss/ka/national-news",
                "Sahil Online"));


        tabUrlWrappers.add(new TabUrlWrapper("State",
                "http://vijaykarnataka.indiatimes.com/state/rssfeedsection/10738526.cms",
                "Vijay Karnataka"));
        tabUrlWrappers.add(new TabUrlWrapper("State", "http://www.sahilonline.net/rss/ka/state-news",
                "Sahil Online"));

        tabUrlWrappers.add(new TabUrlWrapper("Film", "http://kannada.filmibeat.com/rss/filmibeat-kannada-fb.xml",
                "One India"));
        tabUrlWrappers.add(new TabUrlWrapper("Film", "http://www.kannadaprabha.com/rss/kannada-news-178.xml",
                "Kannada Prabha"));
        tabUrlWrappers.add(new TabUrlWrapper("Film", "http://vijaykarnataka.indiatimes.com/rssfeedsection/10738512.cms",
                "Vijay Karnataka"));


        tabUrlWrappers.add(new TabUrlWrapper("Sports", "http://www.kannadaprabha.com/rss/kannada-sports-7.xml",
                "Kannada Prabha"));
        tabUrlWrappers.add(new TabUrlWrapper("Sports",
                "http://vijaykarnataka.indiatimes.com/sportshome/rssfeedsection/10738520.cms",
                "Vijay Karnataka"));
        tabUrlWrappers.add(new TabUrlWrapper("Sports", "http://www.sahilonline.net/rss/ka/sports-news",
                "Sahil Online"));

        tabUrlWrappers.add(new TabUrlWrapper("Technology",
                "http://www.kannadaprabha.com/rss/kannada-science-technology-163.xml",
                "Kannada Prabha"));
        tabUrlWrappers.add(new TabUrlWrapper("Technology",
                "http://www.sahilonline.net/rss/ka/technology",
                "Sahil Online"));


        // The pager starts empty; processFinish appends a page as each tab finishes.
        loadNews("Latest");
        mPagerAdapter = new FragmentAdapter(getSupportFragmentManager());

        // setupWithViewPager takes the tab titles from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(pager_home);
        pager_home.setAdapter(mPagerAdapter);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here and triggers no action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Home hides the fragment container and shows the tabs and pager again, but still puts
        // FreExtra into the container. Every other item does the reverse and shows its own
        // fragment while the tabs are hidden.
        if (id == R.id.home) {
            findViewById(R.id.fre).setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            pager_home.setVisibility(View.VISIBLE);
            FreExtra freExtra = new FreExtra();
            getSupportFragmentManager().beginTransaction().
                    replace(R.id.fre, freExtra).commit();

        } else if (id == R.id.news) {
            findViewById(R.id.fre).setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            pager_home.setVisibility(View.GONE);
            FreNewsPapers freNewsPapers = new FreNewsPapers();
            getSupportFragmentManager().beginTransaction().
                    replace(R.id.fre, freNewsPapers).commit();

        } else if (id == R.id.newspaper) {
            findViewById(R.id.fre).setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            pager_home.setVisibility(View.GONE);
            FrePdfNewsPaperList frePdfNewsPaperList = new FrePdfNewsPaperList();
            getSupportFragmentManager().beginTransaction().
                    replace(R.id.fre, frePdfNewsPaperList).commit();

        } else if (id == R.id.blog) {
            findViewById(R.id.fre).setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            pager_home.setVisibility(View.GONE);
            FreBlogs freBlogs = new FreBlogs();
            getSupportFragmentManager().beginTransaction().
                    replace(R.id.fre, freBlogs).commit();

        } else if (id == R.id.extra) {
            findViewById(R.id.fre).setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            pager_home.setVisibility(View.GONE);
            FreExtra freExtra = new FreExtra();
            getSupportFragmentManager().beginTransaction().
                    replace(R.id.fre, freExtra).commit();

        } else if (id == R.id.setting) {
            findViewById(R.id.fre).setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            pager_home.setVisibility(View.GONE);
            FreSettings freSettings = new FreSettings();
            getSupportFragmentManager().beginTransaction().
                    replace(R.id.fre, freSettings).commit();

        }

        // Every selection closes the drawer and returns true, so the item shows as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Holds pages in two parallel lists that only addFrag fills, so one position gives both a
     * fragment and its tab title.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {
        private final List<FreLatest> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the live list, which the thumbnail callback walks to refresh the pages.
         */
        public List<FreLatest> getmFragmentList() {
            return mFragmentList;
        }

        public List<String> getmFragmentTitleList() {
            return mFragmentTitleList;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions follow the order in which the tabs finished loading.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(FreLatest fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }


    }

    /**
     * A fragment may install its own toolbar; passing null restores the activity's toolbar.
     */
    public void setToolbar(Toolbar tool) {
        if (tool != null) {
            setSupportActionBar(tool);

        } else {
            setSupportActionBar(toolbar);
        }
    }


    /**
     * Shows a long toast with the OneSignal user id and the push registration id. When the
     * registration id is null, the toast says instead that the push subscription failed.
     */
    private void checkOneSignal() {
        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {
                String str = "OneSignal UserID:\n" + userId + "\n\n";

                if (registrationId != null)
                    str += "Google Registration Id:\n" + registrationId;
                else
                    str += "Google Registration Id:\nCould not subscribe for push";

                Toast.makeText(Home.this, str, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void processFinish(ArrayList<NewsWrapper> thumbnail) {
        // Replaces the DataManager list with the items from Cover that carry thumbnails.
        DataManager.getInstance().setNewsList(thumbnail);
        // Cover calls this from its background thread; the pages that have their rows redraw them
        // with the thumbnails on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (FreLatest freLatest : mPagerAdapter.getmFragmentList()) {
                    // Pages whose view has not been created yet are skipped.
                    if (freLatest.getView() != null) freLatest.refreshFragment();
                }
            }
        });
    }


}
