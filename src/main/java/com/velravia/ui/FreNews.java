/*
 * Lists the items of the data manager's current news list whose tab name equals the "tab"
 * argument, and passes the "source" argument to the adapter it builds. onCreateView reads both
 * arguments. loadNews then filters the items and calls setUpUi to attach a vertical RecyclerView.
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

public class FreNews extends Fragment {
    View v;
    String tabName = "";
    private RecyclerView mRecyclerView;
    NewsAdapter newsAdapter;
    ArrayList<NewsWrapper> news = new ArrayList<>();
    /**
     * This stays empty until onCreateView reads it from the arguments, so setUpUi must run after
     * that for the adapter to receive it.
     */
    String source = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fre_latest_news, null);


        // Both lookups need an arguments bundle, and it is read without a null check.
        tabName = getArguments().getString("tab");
        source = getArguments().getString("source");
        loadNews(tabName);

        return v;
    }


    private void loadNews(String tab) {
        ArrayList<NewsWrapper> n = DataManager.getInstance().getCurrentNewsList();
        news = new ArrayList<>();
        for (int i = 0; i < n.size(); i++) {
            // Source order is kept: tabs [X, Y, X] with tab X give items 0 and 2. An empty current
            // list gives an empty view.
            if (n.get(i).getTabName().equals(tab)) {
                news.add(DataManager.getInstance().getCurrentNewsList().get(i));

            }

        }
        setUpUi();

    }

    private void setUpUi() {
        // The lookup is done inside v, so v must already be inflated.
        mRecyclerView = (RecyclerView) v.findViewById(R.id.recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        newsAdapter = new NewsAdapter(news, R.layout.news_row, getContext(), source);
        mRecyclerView.setAdapter(newsAdapter);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


}
