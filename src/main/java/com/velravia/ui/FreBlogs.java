/*
 * Lists a fixed set of blogs by name in a ListView and opens BlogView with the chosen blog's feed
 * URL and name. Each time the view is created, the blog and name lists are emptied and refilled by
 * setBlog, which then calls setUpUi to attach an adapter and click handler. Both lists are filled
 * in the same order, so a row's position is also the index of its blog in blogs.
 */
package com.velravia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.velravia.BlogView;
import com.velravia.R;
import com.velravia.model.BlogWrapper;
import com.velravia.model.NewsWrapper;

import java.util.ArrayList;

public class FreBlogs extends Fragment {

    ArrayList<String> blogNames=new ArrayList<>();
    private ArrayList<BlogWrapper> blogs = new ArrayList<>();
    private ListView blogList;

    ArrayList<NewsWrapper> news=new ArrayList<>();

    View v;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in the field v because setUpUi finds the ListView through it, so it must be set
        // before setBlog runs.
        View v=inflater.inflate(R.layout.activity_blogs,null);
        this.v=v;
        // The fields outlive the view, so a new view starts them empty before setBlog adds the
        // entries.
        blogs.clear();
        blogNames.clear();
        setBlog();
        return v;
    }

    /**
     * Adds 32 entries, each a display name with its feed address; this order is the order the rows
     * appear in and the index that click handling uses to find the feed.
     */
    private void setBlog() {
        blogs.add(new BlogWrapper("Avadhi", "http://avadhimag.com/feed/"));
        blogs.add(new BlogWrapper("Blog 01", "https://blog01.example/feed/"));
        blogs.add(new BlogWrapper("Blog 02", "http://blog02.example/feed/"));
        blogs.add(new BlogWrapper("Blog 03", "http://blog03.example/feed/"));
        blogs.add(new BlogWrapper("Blog 04", "http://blog04.example/feed/"));
        blogs.add(new BlogWrapper("Blog 05", "http://blog05.example/feed/"));
        blogs.add(new BlogWrapper("Blog 06", "http://blog06.example/data/rss"));
        blogs.add(new BlogWrapper("Blog 07", "http://blog07.example/data/rss"));
        blogs.add(new BlogWrapper("Blog 08", "http://blog08.example/feed/"));
        blogs.add(new BlogWrapper("Blog 09", "http://blog09.example/feed/"));
        blogs.add(new BlogWrapper("Blog 10", "http://blog10.example/feed/"));
        blogs.add(new BlogWrapper("Blog 11", "http://blog11.example/blog/feed"));
        blogs.add(new BlogWrapper("Blog 12", "http://blog12.example/feed/"));
        blogs.add(new BlogWrapper("Blog 13", "http://blog13.example/feed/"));
        blogs.add(new BlogWrapper("Blog 14", "http://blog14.example/feed/"));
        blogs.add(new BlogWrapper("Blog 15", "http://blog15.example/feed/"));
        blogs.add(new BlogWrapper("Blog 16", "http://blog16.example/feed/"));
        blogs.add(new BlogWrapper("Blog 17", "http://blog17.example/feed/"));
        blogs.add(new BlogWrapper("Blog 18", "http://blog18.example/feed/"));
        blogs.add(new BlogWrapper("Blog 19", "http://blog19.example/feed/"));
        blogs.add(new BlogWrapper("Blog 20", "http://blog20.example/feed/"));
        blogs.add(new BlogWrapper("Blog 21", "http://blog21.example/feed/"));
        blogs.add(new BlogWrapper("Blog 22", "http://blog22.example/feed/"));
        blogs.add(new BlogWrapper("Blog 23", "http://blog23.example/feed/"));
        blogs.add(new BlogWrapper("Blog 24", "http://blog24.example/feed/"));
        blogs.add(new BlogWrapper("Blog 25", "http://blog25.example/feed/"));
        blogs.add(new BlogWrapper("Blog 26", "http://blog26.example/feed/"));
        blogs.add(new BlogWrapper("Blog 27", "http://blog27.example/feed/"));
        blogs.add(new BlogWrapper("Blog 28", "http://blog28.example/feed/"));
        blogs.add(new BlogWrapper("Blog 29", "http://blog29.example/feed/"));
        blogs.add(new BlogWrapper("Blog 30", "http://blog30.example/feed/"));
        blogs.add(new BlogWrapper("Blog 31", "http://blog31.example/feed/"));



        // Builds the row labels from the entries just added, so blogs and blogNames end up the
        // same length, 32, with index i in one matching index i in the other.
        for (int i = 0; i < blogs.size(); i++) {
            blogNames.add(blogs.get(i).getName());
        }

        // Called last, after both lists are full, since the adapter is built over blogNames.
        setUpUi();

    }

    private void setUpUi() {
        blogList = (ListView) v.findViewById(R.id.blog_list);
        // The adapter wraps blogNames itself, so the rows show whatever that list holds.
        ArrayAdapter<String> itemsAdapter =new ArrayAdapter<String>(getContext(), R.layout.blog_row, blogNames);
        blogList.setAdapter(itemsAdapter);
        blogList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes blogs directly: with 32 rows, tapping the third row (position
                // 2) opens the third entry's feed URL under its name.
                startActivity(new Intent(getContext(), BlogView.class).putExtra("url", blogs.get(position).getFeedUrl()).putExtra("name", blogs.get(position).getName()));
            }
        });
    }

}
