/*
 * Shows, as a vertical list, the shared data manager's news items whose tab name matches this
 * fragment's "tab" argument. onCreateView reads the argument and calls loadNews. loadNews filters
 * the items and then calls setUpUi, which builds the RecyclerView and its adapter.
 */
package com.velravia.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velravia.Application.DataManager;
import com.velravia.R;
import com.velravia.adapter.NewsAdapter;
import com.velravia.model.NewsWrapper;

import java.util.ArrayList;

public class FreLatest extends Fragment {
    View v;
    String tabName = "";
    private RecyclerView mRecyclerView;
    NewsAdapter newsAdapter;
    ArrayList<NewsWrapper> news = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fre_latest_news, null);


        // The fragment must be created with an arguments bundle, because it is read here without a
        // null check.
        tabName = getArguments().getString("tab");
        loadNews(tabName);

        return v;
    }


    private void loadNews(String tab) {
        ArrayList<NewsWrapper> n = DataManager.getInstance().getNewsList();
        news = new ArrayList<>();
        for (int i = 0; i < n.size(); i++) {
            // Matching is exact and case-sensitive. With tabs [A, B, A] and tab A, news holds
            // items 0 and 2 in that order, and an empty source list gives an empty screen.
            if (n.get(i).getTabName().equals(tab)) {
                news.add(DataManager.getInstance().getNewsList().get(i));

            }

        }
        // This runs only after v is inflated, because setUpUi looks up the RecyclerView inside v.
        setUpUi();

    }

    private void setUpUi() {
        mRecyclerView = (RecyclerView) v.findViewById(R.id.recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        newsAdapter = new NewsAdapter(news, R.layout.news_row, getContext());
        mRecyclerView.setAdapter(newsAdapter);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }



    /**
     * Call this only after onCreateView has created newsAdapter, since it is null before then.
     */
    public void refreshFragment() {
        newsAdapter.notifyDataSetChanged();
    }
}
