/*
 * Builds the home screen's tabbed pager and fills it one tab at a time from RSS feeds. The shared
 * counter walks tabUrlWrappers in order. loadNews reads each feed whose tab name matches and keeps
 * up to four items per feed. When the tab name changes or the entries run out, it stores the
 * gathered news in DataManager and calls processFinish, which adds a FreLatest page for that tab
 * and starts the next one. After the last tab, Cover fetches thumbnails unless MyApp reports the
 * "data" status, and its result replaces the stored news list.
 */
package com.velravia.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velravia.Application.DataManager;
import com.velravia.Application.MyApp;
import com.velravia.Async.AsyncResponse;
import com.velravia.Async.Cover;
import com.velravia.Async.ThumbnailResponse;
import com.velravia.R;
import com.velravia.model.NewsWrapper;
import com.velravia.model.TabUrlWrapper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import rejasupotaro.asyncrssclient.AsyncRssClient;
import rejasupotaro.asyncrssclient.AsyncRssResponseHandler;
import rejasupotaro.asyncrssclient.RssFeed;

public class FreHome extends Fragment implements AsyncResponse, ThumbnailResponse {

    private TabLayout tabLayout;
    public ViewPager pager_home;
    public FragmentAdapter mPagerAdapter;
    ArrayList<TabUrlWrapper> tabUrlWrappers;
    View v;
    Toolbar toolbar;
    /**
     * Pager adapter over two parallel lists, so page i shows fragment i of mFragmentList under
     * title i of mFragmentTitleList.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {
        private final List<FreLatest> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public List<FreLatest> getmFragmentList() {
            return mFragmentList;
        }

        public List<String> getmFragmentTitleList() {
            return mFragmentTitleList;
        }

        public FragmentAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Adds to both lists together to keep their indexes aligned; pages appear in the order
         * they are added.
         */
        public void addFrag(FreLatest fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fre_latest, null);
        this.v = v;

        tabLayout = (TabLayout) v.findViewById(R.id.tabs);
        pager_home = (ViewPager) v.findViewById(R.id.pager);
        toolbar=(Toolbar)v.findViewById(R.id.toolbar);

        createTab();
        return v;
    }


    private void createTab() {
    }
    private ArrayList<NewsWrapper> news = new ArrayList<>();

    /**
     * Adjacent entries sharing a tab name are loaded in turn into one page. With entries A, A, B
     * and tabName A, both A feeds are read; then entry 2's name B differs, so the page is finished
     * under entry 1's name A and processFinish starts B. The tabName passed in must match the
     * entry at counter for a feed to be read.
     */
    public void loadNews(final String tabName)
    {
        if(counter<tabUrlWrappers.size()) {
            String t=tabUrlWrappers.get(counter).getTabName();
            if(tabName.equals(t)) {
                AsyncRssClient client = new AsyncRssClient();
                client.read(tabUrlWrappers.get(counter).getUrl(), new AsyncRssResponseHandler() {

                    @Override
                    public void onSuccess(RssFeed rssFeed) {

                        ArrayList<NewsWrapper> list = new ArrayList<>();
                        // take at most the first four items of the feed
                        int count = Math.min(4, rssFeed.getRssItems().size());
                        for (int i = 0; i < count; i++) {
                            NewsWrapper wrapper = new NewsWrapper();
                            wrapper.setTitle(rssFeed.getRssItems().get(i).getTitle());
                            wrapper.setUrl(rssFeed.getRssItems().get(i).getLink().toString());
                            wrapper.setDescription(rssFeed.getRssItems().get(i).getDescription());
                            wrapper.setTabName(tabName);
                            list.add(wrapper);
                        }
                        // news gathers items from every tab in one list; each item carries its
                        // tabName, which is what tells the tabs apart.
                        news.addAll(list);
                        counter = counter + 1;
                        // Recursing with the same tabName moves on to the next entry, which either
                        // continues this tab or ends it.
                        loadNews(tabName);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // On failure, the feed adds no items and loading goes on with the next URL.
                        Log.e("Error>>", error.toString());
                        counter = counter + 1;
                        loadNews(tabName);
                    }
                });
            }else
            {

                // DataManager gets the same news object, not a copy, so items added later for
                // other tabs also show in its list; counter-1 is the last entry read, which
                // belongs to the tab just finished.
                DataManager.getInstance().setNewsList(news );
                processFinish( tabUrlWrappers.get(counter-1).getTabName());
            }

        }else
        {

            DataManager.getInstance().setNewsList(news );
            processFinish( tabUrlWrappers.get(counter-1).getTabName());
        }

    }

    /**
     * Runs after counter has moved past the finished tab's entries, since it uses counter to pick
     * the next tab to load.
     */
    @Override
    public void processFinish(String tab) {
        FreLatest freLatest = new FreLatest();

        Bundle bundle = new Bundle();
        bundle.putString("tab", tab);
        freLatest.setArguments(bundle);

        mPagerAdapter.addFrag(freLatest, tab);
        mPagerAdapter.notifyDataSetChanged();

        if(counter<tabUrlWrappers.size())
        {
            loadNews(tabUrlWrappers.get(counter).getTabName());
        }
        else
        {
            // Cover walks news item by item and at the end calls processFinish(ArrayList) below
            // with the same list.
            if(!MyApp.getStatus("data")){
                new Cover(this, getContext(),news).execute();
            }
        }

    }
    /**
     * Cover calls this from its background work, not the main thread; it only stores the list in
     * DataManager.
     */
    @Override
    public void processFinish(ArrayList<NewsWrapper> thumbnail) {
        DataManager.getInstance().setNewsList(thumbnail);
    }
    /**
     * Index into tabUrlWrappers of the next feed entry to read; it only moves forward, and both
     * loadNews and processFinish depend on it.
     */
    int counter=0;



}
