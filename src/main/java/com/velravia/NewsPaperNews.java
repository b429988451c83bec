/*
 * Shows one newspaper's feeds as pager tabs. onCreate reads the tab list and name from the Intent,
 * wires a FragmentAdapter to the pager and tab strip, resets DataManager's current news list and
 * calls loadTab(0). loadTab reads one feed, appends its items tagged with the tab name to that
 * shared list, adds a FreNews page carrying the tab and source, and only then reads the next tab.
 * So feeds load one at a time, pages appear in tab order, and a failed feed is skipped without a
 * page.
 */
package com.velravia;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.velravia.Application.DataManager;
import com.velravia.model.NewsWrapper;
import com.velravia.model.TabUrlWrapper;
import com.velravia.ui.FreNews;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import rejasupotaro.asyncrssclient.AsyncRssClient;
import rejasupotaro.asyncrssclient.AsyncRssResponseHandler;
import rejasupotaro.asyncrssclient.RssFeed;
import rejasupotaro.asyncrssclient.RssItem;

/**
 * One newspaper's feeds: the "list" extra holds its tabs, "name" is the title and the items'
 * source. The tabs are read one after another into DataManager's current news list, and each tab
 * that loads gets a FreNews page.
 */
public class NewsPaperNews extends AppCompatActivity {
    ArrayList<TabUrlWrapper> tabUrlWrappers;
    String name;
    FragmentAdapter mPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_paper_news);
        tabUrlWrappers = (ArrayList<TabUrlWrapper>) getIntent().getSerializableExtra("list");
        name = getIntent().getStringExtra("name");
        setTitle(name);

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        mPagerAdapter = new FragmentAdapter(getSupportFragmentManager());
        pager.setAdapter(mPagerAdapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);

        // Must be set before loadTab(0), because each successful read appends to this list. A
        // fresh list also keeps items from an earlier newspaper out of these pages.
        DataManager.getInstance().setCurrentNewsList(new ArrayList<NewsWrapper>());
        loadTab(0);
    }

    private void loadTab(final int index) {
        // Ends the chain after the last tab. With an empty tab list it returns at once, leaving
        // the pager with no pages.
        if (index >= tabUrlWrappers.size()) {
            return;
        }
        // Captured as final because the callback runs later and must tag items and name the page
        // with this tab, not whichever index is current then.
        final String tabName = tabUrlWrappers.get(index).getTabName();
        new AsyncRssClient().read(tabUrlWrappers.get(index).getUrl(), new AsyncRssResponseHandler() {
            @Override
            public void onSuccess(RssFeed rssFeed) {
                for (RssItem item : rssFeed.getRssItems()) {
                    NewsWrapper newsWrapper = new NewsWrapper();
                    newsWrapper.setTitle(item.getTitle());
                    newsWrapper.setUrl(item.getLink().toString());
                    newsWrapper.setDescription(item.getDescription());
                    newsWrapper.setTabName(tabName);
                    DataManager.getInstance().getCurrentNewsList().add(newsWrapper);
                }
                FreNews freNews = new FreNews();
                Bundle b = new Bundle();
                b.putString("tab", tabName);
                b.putString("source", name);
                freNews.setArguments(b);
                // addFrag notifies the adapter, so the tab strip gains this tab as soon as its
                // feed has loaded.
                mPagerAdapter.addFrag(freNews, tabName);
                // Started only from inside the callback, so the next read begins after this one
                // ends. With tabs A, B and C, pages come out A, B, C even if C's server answers
                // first.
                loadTab(index + 1);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A tab whose feed fails gets no page; the next tab is read all the same.
                Log.e("Error>>", error.toString());
                loadTab(index + 1);
            }
        });
    }

    /**
     * Pages and titles are kept in two parallel lists. addFrag appends to both, so position i of
     * each belongs to the same tab.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
            // Without this the pager and tab strip keep the old count and the new page stays
            // hidden.
            notifyDataSetChanged();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
