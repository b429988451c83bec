/*
 * Shows newspapers as RecyclerView rows, each showing the paper's name, and opens a screen for a
 * paper when its row is tapped. Rows are inflated from the layout id given to the constructor. The
 * row count follows the held list, which setData swaps and clearData empties. A tap on a paper of
 * type "web" opens its URL in ViewNews, and any other type opens NewsPaperNews with the paper's
 * tab list.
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

import com.velravia.NewsPaperNews;
import com.velravia.R;
import com.velravia.ViewNews;
import com.velravia.model.NewsPaperWrapper;
import com.velravia.model.TabUrlWrapper;

import java.util.ArrayList;

public class NewsPaperAdapter extends RecyclerView.Adapter<NewsPaperAdapter.ViewHolder> {


    private int rowLayout;
    private ArrayList<NewsPaperWrapper> list;
    private Context mContext;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView cover;


        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.txt_name);
            cover = (ImageView) itemView.findViewById(R.id.img_cover);
        }
    }

    public void setData(ArrayList<NewsPaperWrapper> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Empties the held list object in place, so the list the caller passed in is emptied as well;
     * this method sends no change notice to the RecyclerView.
     */
    public void clearData() {
        if (list != null)
            list.clear();
    }

    public NewsPaperAdapter(ArrayList<NewsPaperWrapper> list, int rowLayout, Context context) {
        this.list = list;
        this.rowLayout = rowLayout;
        this.mContext = context;
    }


    @Override
    public NewsPaperAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(rowLayout, viewGroup, false);
        return new NewsPaperAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(NewsPaperAdapter.ViewHolder viewHolder, final int position) {
        viewHolder.name.setText(list.get(position).getName());
        // Read at bind time, so a tap sends the tab list the row had when it was bound, while
        // type, URL and name are read from the list at tap time.
        final ArrayList<TabUrlWrapper> tabUrlWrappers = list.get(position).getTabUrlWrappers();
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check compares exactly, so any other value, including a different letter
                // case, takes the NewsPaperNews branch.
                if (list.get(position).getType().equals("web")) {
                    Intent intent = new Intent(mContext, ViewNews.class);
                    intent.putExtra("url", list.get(position).getUrl());
                    intent.putExtra("source", list.get(position).getName());
                    intent.putExtra("news", list.get(position).getName());
                    mContext.startActivity(intent);
                }else
                {
                    Intent intent = new Intent(mContext, NewsPaperNews.class);
                    // Brings an already running NewsPaperNews to the front instead of starting
                    // another instance of it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.putExtra("list", tabUrlWrappers);
                    intent.putExtra("name", list.get(position).getName());
                    mContext.startActivity(intent);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list counts as no rows rather than failing.
        return list == null ? 0 : list.size();
    }
}
