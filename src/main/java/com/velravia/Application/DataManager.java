/*
 * Holds one shared set of app data: the full news list, a current news list, the newspaper list
 * and an AsyncResponse callback. getInstance creates the instance on its first call and returns
 * that same object afterwards, so every caller reads the same lists. Setters store the given list
 * object itself, not a copy.
 */
package com.velravia.Application;

import com.velravia.Async.AsyncResponse;
import com.velravia.model.NewsPaperWrapper;
import com.velravia.model.NewsWrapper;

import java.util.ArrayList;

public class DataManager {
    public static DataManager dManager;

    private ArrayList<NewsWrapper> newsList = new ArrayList<>();
    private ArrayList<NewsWrapper> currentNewsList = new ArrayList<>();

    private ArrayList<NewsPaperWrapper> newsPaperList = new ArrayList<>();
    AsyncResponse deligate;


    public static DataManager getInstance() {
        if (dManager == null) {
            dManager = new DataManager();
            return dManager;
        } else {
            return dManager;

        }

    }

    public  DataManager()
    {

    }

    /**
     * Returns the stored list object itself, so adding to or clearing it changes what every other
     * caller of getInstance sees.
     */
    public ArrayList<NewsWrapper> getNewsList() {
        return newsList;
    }

    public void setNewsList(ArrayList<NewsWrapper> newsList) {
        this.newsList = newsList;
    }

    public ArrayList<NewsWrapper> getCurrentNewsList() {
        return currentNewsList;
    }

    public void setCurrentNewsList(ArrayList<NewsWrapper> currentNewsList) {
        this.currentNewsList = currentNewsList;
    }

    public ArrayList<NewsPaperWrapper> getNewsPaperList() {
        return newsPaperList;
    }

    public AsyncResponse getDeligate() {
        return deligate;
    }

    public void setDeligate(AsyncResponse deligate) {
        this.deligate = deligate;
    }

    public void setNewsPaperList(ArrayList<NewsPaperWrapper> newsPaperList) {
        this.newsPaperList = newsPaperList;
    }
}
