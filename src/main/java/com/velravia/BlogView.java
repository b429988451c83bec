/*
 * Lists one blog's feed. The screen first builds an empty list and its adapter, then
 * AsyncRssClient reads the URL from the "url" extra. On success, every RSS item becomes a
 * NewsWrapper with title, link and description, is appended to that same list, and the adapter is
 * told to redraw. The "name" extra becomes the title and is handed to NewsAdapter, so it shows as
 * every row's source.
 */
package com.velravia;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.velravia.adapter.NewsAdapter;
import com.velravia.model.NewsWrapper;

import java.util.ArrayList;

import org.apache.http.Header;

import rejasupotaro.asyncrssclient.AsyncRssClient;
import rejasupotaro.asyncrssclient.AsyncRssResponseHandler;
import rejasupotaro.asyncrssclient.RssFeed;
import rejasupotaro.asyncrssclient.RssItem;

/**
 * Reads the blog feed of the "url" extra and lists its items; "name" is the title and the items'
 * source.
 */
public class BlogView extends AppCompatActivity {
    /**
     * The same list object that newsAdapter holds, so items appended by the feed callback show
     * once the adapter is notified.
     */
    ArrayList<NewsWrapper> news = new ArrayList<>();
    NewsAdapter newsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fre_latest_news);
        String name = getIntent().getStringExtra("name");
        setTitle(name);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Passing name makes it the source on every row and the title ViewNews gets when a row is
        // clicked. The items' own source stays at NewsWrapper's empty default.
        newsAdapter = new NewsAdapter(news, R.layout.news_row, this, name);
        recyclerView.setAdapter(newsAdapter);

        new AsyncRssClient().read(getIntent().getStringExtra("url"), new AsyncRssResponseHandler() {
            @Override
            public void onSuccess(RssFeed rssFeed) {
                for (RssItem item : rssFeed.getRssItems()) {
                    NewsWrapper newsWrapper = new NewsWrapper();
                    newsWrapper.setTitle(item.getTitle());
                    newsWrapper.setUrl(item.getLink().toString());
                    newsWrapper.setDescription(item.getDescription());
                    news.add(newsWrapper);
                }
                // Needed because the items were added behind the adapter's back; without it the
                // RecyclerView keeps the item count it last saw, zero.
                newsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // The list stays empty and the screen stays open.
                Log.e("Error>>", error.toString());
            }
        });
    }
}
