package com.velravia.Async;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.velravia.model.NewsWrapper;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Fetches the og:image of one news item per task, then starts a new task for the next item until
 * the list is exhausted.
 */
public class Cover extends AsyncTask<Void, Void, Void> {

    public ThumbnailResponse delegate = null;
    String cover = "";
    String url = "";

    ArrayList<NewsWrapper> list = new ArrayList<>();
    /**
     * Position in list of the item this task fetches; each task hands the next position on to the
     * task it chains, so a new run starts at the first item.
     */
    int counter=0;

    Context context;

    public Cover(ThumbnailResponse delegate, Context context,ArrayList<NewsWrapper> list) {
        this.delegate = delegate;
        this.context = context;
        this.list=list;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Past the end of the list, the finished list is handed to the delegate from the
        // background thread.
        if(counter>=list.size())
        {
            delegate.processFinish(list);
        }
        else {
            try {
                Connection con = Jsoup.connect(list.get(counter).getUrl());
                Document doc = null;
                try {
                    doc = con.get();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Elements metaOgImage = null;
                if (doc!=null){
                    metaOgImage = doc.select("meta[property=og:image]");
                }

                // When the page fetch fails, cover keeps the value from this task's start, so the
                // item gets an empty thumbnail.
                if (metaOgImage != null) {
                    cover = metaOgImage.attr("content");
                }
            } catch (Exception e) {
                Log.e("Error>>", e.toString());
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void s) {
        // Runs on the main thread; it stores the thumbnail and chains the next task with the next
        // position.
        if(counter<list.size())
        {
            list.get(counter).setThumbnail(cover);
            Cover next=new Cover(delegate, context,list);
            next.counter=counter+1;
            next.execute();
        }
    }
}
