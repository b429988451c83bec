/*
 * Binds NewsWrapper items to rows of a given layout for a RecyclerView. Each bind fills title,
 * description and source, and applies the font size saved under "fontsize" through MyApp when one
 * is set. It shows the thumbnail through Picasso or a fixed drawable, and sets a click that starts
 * ViewNews with the item's url, the shown source and the title. The list is kept by reference, so
 * its owner adds items and then calls notifyDataSetChanged.
 */
package com.velravia.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velravia.Application.MyApp;
import com.velravia.R;
import com.velravia.ViewNews;
import com.velravia.model.NewsWrapper;

import java.util.ArrayList;

/**
 * Shows news items with title, description, source and thumbnail; a click opens the item in
 * ViewNews. A source given to the constructor stands for every item's own source.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    private int rowLayout;
    private ArrayList<NewsWrapper> list;
    private Context mContext;
    /**
     * Null with the three-argument constructor; then each row shows its item's own source.
     */
    private String source;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title, description, source;
        public ImageView thumbnail;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.txt_title);
            description = (TextView) itemView.findViewById(R.id.txt_description);
            source = (TextView) itemView.findViewById(R.id.txt_source);
            thumbnail = (ImageView) itemView.findViewById(R.id.img_thumbnail);
        }
    }

    public NewsAdapter(ArrayList<NewsWrapper> list, int rowLayout, Context context) {
        this.list = list;
        this.rowLayout = rowLayout;
        this.mContext = context;
    }

    public NewsAdapter(ArrayList<NewsWrapper> list, int rowLayout, Context context, String source) {
        this(list, rowLayout, context);
        this.source = source;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(rowLayout, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final NewsWrapper item = list.get(position);
        // For example, BlogView passes the blog's name, so every row shows that name even though
        // each NewsWrapper's source is still the empty default.
        final String itemSource = source != null ? source : item.getSource();
        viewHolder.title.setText(item.getTitle());
        viewHolder.description.setText(item.getDescription());
        viewHolder.source.setText(itemSource);
        // A size of 0 means none was chosen in the settings: the layout's sizes stay.
        int size = MyApp.getSharedPrefInteger("fontsize");
        if (size != 0) {
            viewHolder.title.setTextSize(size);
            viewHolder.description.setTextSize(size);
        }
        // Both null and NewsWrapper's empty default get the fixed drawable. For a real URL the
        // same drawable stands in while Picasso loads.
        if (item.getThumbnail() == null || item.getThumbnail().isEmpty()) {
            viewHolder.thumbnail.setImageResource(R.drawable.thumbnail);
        } else {
            Picasso.with(mContext).load(item.getThumbnail()).placeholder(R.drawable.thumbnail).into(viewHolder.thumbnail);
        }
        // Set on every bind because recycled rows are reused. The listener must open the item
        // bound now, not the one the row showed before.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ViewNews.class);
                intent.putExtra("url", item.getUrl());
                // itemSource, not item.getSource(), so ViewNews gets as its title the same source
                // the row showed.
                intent.putExtra("source", itemSource);
                intent.putExtra("news", item.getTitle());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }
}
