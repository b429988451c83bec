/*
 * Builds a fixed catalogue of 23 news sources, each with a name, a home URL and a type of "rss" or
 * "web", and stores it in the shared data manager. The catalogue is shown as a two-column grid,
 * and afterwards named feed tabs are attached to the "rss" entries. onCreateView calls
 * loadNewsPaper, which fills and stores the list, builds the grid through setUpUi, and finally
 * calls setTab. setTab finds entries only by their position in the list, so the order of the add
 * calls in loadNewsPaper must stay in step with the indexes used in setTab.
 */
package com.velravia.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velravia.Application.DataManager;
import com.velravia.R;
import com.velravia.adapter.NewsPaperAdapter;
import com.velravia.model.NewsPaperWrapper;
import com.velravia.model.TabUrlWrapper;

import java.util.ArrayList;

public class FreNewsPapers extends Fragment {
    View v;
    NewsPaperAdapter newsPaperAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Holds the list built by loadNewsPaper; setTab later reassigns it to whatever the data
     * manager returns.
     */
    ArrayList<NewsPaperWrapper> newsPaperList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each call of onCreateView rebuilds the whole catalogue, replacing the stored list with
        // freshly built wrapper objects.
        v = inflater.inflate(R.layout.fre_latest_news, null);


        // This must run after v is set, because it ends in setUpUi, which looks up the
        // RecyclerView inside v.
        loadNewsPaper();

        return v;
    }

    /**
     * Builds the grid from the stored list; loadNewsPaper calls it once the list has been saved.
     */
    private void setUpUi() {
        // The list is read back from the data manager rather than taken from the field, so the
        // grid shows what setNewsPaperList stored just before.
        ArrayList<NewsPaperWrapper> dataNewsPaper = DataManager.getInstance().getNewsPaperList();

        mRecyclerView = (RecyclerView) v.findViewById(R.id.recycler);
        // With two columns, the 23 entries fill 12 rows, and the last row holds a single cell.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        newsPaperAdapter = new NewsPaperAdapter(dataNewsPaper, R.layout.newspaper_row, getContext());
        mRecyclerView.setAdapter(newsPaperAdapter);

    }

    private void loadNewsPaper() {
        // A new list is made on each call, so entries are not added a second time when the view is
        // recreated.
        newsPaperList = new ArrayList<>();

        // The third argument is the entry's type. Every "rss" entry here receives feed tabs in
        // setTab and no "web" entry does, so a change of type here needs a matching change there.
        newsPaperList.add(new NewsPaperWrapper("Prajavani","http://m.prajavani.net/" ,"web"));
        newsPaperList.add(new NewsPaperWrapper("Kannada Prabha","http://www.kannadaprabha.com/" ,"rss"));
        newsPaperList.add(new NewsPaperWrapper("Vijay Karnataka","http://vijaykarnataka.indiatimes.com/" ,"rss"));
        newsPaperList.add(new NewsPaperWrapper("Udayavani", "http://www.udayavani.com/" , "web"));
        newsPaperList.add(new NewsPaperWrapper("Vijaya Vani", "http://vijayavani.net/" , "web"));
        newsPaperList.add(new NewsPaperWrapper("Justkannada", "http://www.justkannada.in/" ,"rss"));
        newsPaperList.add(new NewsPaperWrapper("Oneindia News", "http://kannada.oneindia.com/" ,"rss"));
        newsPaperList.add(new NewsPaperWrapper("Sahilonline", "http://www.sahilonline.net/" ,"rss"));
        newsPaperList.add(new NewsPaperWrapper("Filmibeat","http://kannada.filmibeat.com/" ,"rss"));
        newsPaperList.add(new NewsPaperWrapper("Sanjevani", "http://sanjevani.com/sanjevani/" , "web"));
        newsPaperList.add(new NewsPaperWrapper("Kannada Dunia" ,"http://kannadadunia.com/" , "web"));
        newsPaperList.add(new NewsPaperWrapper("Eesanje", "http://www.eesanje.com/" , "web"));
        newsPaperList.add(new NewsPaperWrapper("Vaarte", "http://vaarte.com/" , "web"));
        // This is index 13, the first "rss" entry after the run of "web" entries at indexes 9 to
        // 12.
        newsPaperList.add(new NewsPaperWrapper("Goodreturns", "http://kannada.goodreturns.in/" ,"rss"));
        newsPaperList.add(new NewsPaperWrapper("Thatscricket", "http://kannada.thatscricket.com/" ,"rss"));
        newsPaperList.add(new NewsPaperWrapper("Drivespark", "http://kannada.drivespark.com/" ,"rss"));
        newsPaperList.add(new NewsPaperWrapper("Boldsky", "http://kannada.boldsky.com/" ,"rss"));
        newsPaperList.add(new NewsPaperWrapper("Gizbot", "http://kannada.gizbot.com/" ,"rss"));
        newsPaperList.add(new NewsPaperWrapper("Indiansutras", "http://kannada.indiansutras.com/" ,"rss"));
        newsPaperList.add(new NewsPaperWrapper("Vismaya Nagari", "http://vismayanagari.com/" ,"rss"));
        newsPaperList.add(new NewsPaperWrapper("Vartha Bharati" ,"http://www.varthabharati.in","web"));
        newsPaperList.add(new NewsPaperWrapper("VK News", "http://vknews.in/" ,"rss"));
        // This is index 22, the last entry. Positions run from 0 to 22 in the order of these
        // calls, and setTab depends on that numbering.
        newsPaperList.add(new NewsPaperWrapper("Kannadigaworld" ,"https://www.kannadigaworld.com/" ,"rss"));


        // The list is stored before setUpUi runs, because setUpUi reads it from the data manager
        // and not from this field.
        DataManager.getInstance().setNewsPaperList(newsPaperList);
        setUpUi();
        // This runs after the grid's adapter is built, so the tab lists are filled in only after
        // the adapter has been given its list.
        setTab();
    }

    /**
     * Adds 63 tabs in all, spread over the 15 entries at indexes 1, 2, 5 to 8, 13 to 19, 21 and
     * 22, while indexes 0, 3, 4, 9 to 12 and 20 get none. Each tab is a title and a feed URL,
     * added in the order written to the collection returned by getTabUrlWrappers. That collection
     * must be non-null and accept additions. An index at or past the list size would throw
     * IndexOutOfBoundsException.
     */
    private void setTab() {
        // The stored list is read again so that tabs are attached to the entries the data manager
        // holds.
        newsPaperList = DataManager.getInstance().getNewsPaperList();

        // Index 1, the second entry, gets 12 tabs. Their order here is the order they are stored
        // in.
        newsPaperList.get(1).getTabUrlWrappers().add(new TabUrlWrapper("Top New", "http://www.kannadaprabha.com/rss/kannada-top-news-1.xml"));
        newsPaperList.get(1).getTabUrlWrappers().add(new TabUrlWrapper("Nation", "http://www.kannadaprabha.com/rss/kannada-nation-4.xml"));
        newsPaperList.get(1).getTabUrlWrappers().add(new TabUrlWrapper("Politics", "http://www.kannadaprabha.com/rss/kannada-politics-128.xml"));
        newsPaperList.get(1).getTabUrlWrappers().add(new TabUrlWrapper("Business", "http://www.kannadaprabha.com/rss/kannada-business-5.xml"));
        newsPaperList.get(1).getTabUrlWrappers().add(new TabUrlWrapper("Sports", "http://www.kannadaprabha.com/rss/kannada-sports-7.xml"));
        newsPaperList.get(1).getTabUrlWrappers().add(new TabUrlWrapper("astrology", "http://www.kannadaprabha.com/rss/kannada-astrology-107.xml"));
        newsPaperList.get(1).getTabUrlWrappers().add(new TabUrlWrapper("Film News", "http://www.kannadaprabha.com/rss/kannada-news-178.xml"));
        newsPaperList.get(1).getTabUrlWrappers().add(new TabUrlWrapper("Film Review", "http://www.kannadaprabha.com/rss/kannada-review-179.xml"));
        newsPaperList.get(1).getTabUrlWrappers().add(new TabUrlWrapper("Bollywood", "http://www.kannadaprabha.com/rss/kannada-bollywood-180.xml"));
        newsPaperList.get(1).getTabUrlWrappers().add(new TabUrlWrapper("Automobile", "http://www.kannadaprabha.com/rss/kannada-travel-automobile-175.xml"));
        newsPaperList.get(1).getTabUrlWrappers().add(new TabUrlWrapper("Agriculture", "http://www.kannadaprabha.com/rss/kannada-agriculture-environment-173.xml"));
        newsPaperList.get(1).getTabUrlWrappers().add(new TabUrlWrapper("Technology", "http://www.kannadaprabha.com/rss/kannada-science-technology-163.xml"));


        // Index 2 gets 12 tabs. Inserting an entry before it in loadNewsPaper would move these
        // tabs onto a different source.
        newsPaperList.get(2).getTabUrlWrappers().add(new TabUrlWrapper("Latest", "http://vijaykarnataka.indiatimes.com/rssfeedsdefault.cms"));
        newsPaperList.get(2).getTabUrlWrappers().add(new TabUrlWrapper("Top News", "http://vijaykarnataka.indiatimes.com/rssfeedstopstories.cms"));
        newsPaperList.get(2).getTabUrlWrappers().add(new TabUrlWrapper("National", "http://vijaykarnataka.indiatimes.com/news/rssfeedsection/10753874.cms"));
        newsPaperList.get(2).getTabUrlWrappers().add(new TabUrlWrapper("State", "http://vijaykarnataka.indiatimes.com/state/rssfeedsection/10738526.cms"));
        newsPaperList.get(2).getTabUrlWrappers().add(new TabUrlWrapper("District", "http://vijaykarnataka.indiatimes.com/district/rssfeedsection/10738522.cms"));
        newsPaperList.get(2).getTabUrlWrappers().add(new TabUrlWrapper("Sports", "http://vijaykarnataka.indiatimes.com/sportshome/rssfeedsection/10738520.cms"));
        newsPaperList.get(2).getTabUrlWrappers().add(new TabUrlWrapper("Astrology" ,"http://vijaykarnataka.indiatimes.com/rssfeedsection/10738518.cms" ));
        newsPaperList.get(2).getTabUrlWrappers().add(new TabUrlWrapper("Film" , "http://vijaykarnataka.indiatimes.com/rssfeedsection/10738512.cms" ));
        newsPaperList.get(2).getTabUrlWrappers().add(new TabUrlWrapper("Business" ,"http://vijaykarnataka.indiatimes.com/rssfeedsection/10738503.cms"));
        newsPaperList.get(2).getTabUrlWrappers().add(new TabUrlWrapper("Editorial" ,"http://vijaykarnataka.indiatimes.com/edit/rssfeedsection/10738497.cms" ));
        newsPaperList.get(2).getTabUrlWrappers().add(new TabUrlWrapper("Lifestyle" ,"http://vijaykarnataka.indiatimes.com/lifestyle/rssfeedsection/11180569.cms" ));
        newsPaperList.get(2).getTabUrlWrappers().add(new TabUrlWrapper("Jobs" ,"http://vijaykarnataka.indiatimes.com/jobs/rssfeedsection/11180449.cms" ));

        // Indexes 3 and 4 are "web" entries and are skipped. Index 5 gets a single tab covering
        // the whole source.
        newsPaperList.get(5).getTabUrlWrappers().add(new TabUrlWrapper("Just Kannada","http://www.justkannada.in/feed/" ));

        // Index 6 gets 2 tabs.
        newsPaperList.get(6).getTabUrlWrappers().add(new TabUrlWrapper("Latest","http://kannada.oneindia.com/rss/kannada-news-fb.xml" ));
        newsPaperList.get(6).getTabUrlWrappers().add(new TabUrlWrapper("Column","http://kannada.oneindia.com/rss/kannada-column-fb.xml" ));

        // Index 7 gets 10 tabs, the largest group after indexes 1 and 2.
        newsPaperList.get(7).getTabUrlWrappers().add(new TabUrlWrapper("Latest" , "http://www.sahilonline.net/rss/ka/latest" ));
        newsPaperList.get(7).getTabUrlWrappers().add(new TabUrlWrapper("State"  ,"http://www.sahilonline.net/rss/ka/state-news"  ));
        newsPaperList.get(7).getTabUrlWrappers().add(new TabUrlWrapper("National"  ,"http://www.sahilonline.net/rss/ka/national-news" ));
        newsPaperList.get(7).getTabUrlWrappers().add(new TabUrlWrapper("Gulf"  ,"http://www.sahilonline.net/rss/ka/gulf-news" ));
        newsPaperList.get(7).getTabUrlWrappers().add(new TabUrlWrapper("Sports" ,"http://www.sahilonline.net/rss/ka/sports-news" ));
        newsPaperList.get(7).getTabUrlWrappers().add(new TabUrlWrapper("Islam"  , "http://www.sahilonline.net/rss/ka/islam" ));
        newsPaperList.get(7).getTabUrlWrappers().add(new TabUrlWrapper("Technology","http://www.sahilonline.net/rss/ka/technology" ));
        newsPaperList.get(7).getTabUrlWrappers().add(new TabUrlWrapper("Special Report" ,"http://www.sahilonline.net/rss/ka/special-report" ));
        newsPaperList.get(7).getTabUrlWrappers().add(new TabUrlWrapper("Guest Editorial","http://www.sahilonline.net/rss/ka/guest-editorial" ));
        newsPaperList.get(7).getTabUrlWrappers().add(new TabUrlWrapper("Editorial"  ,"http://www.sahilonline.net/rss/ka/editorial" ));

        // Index 8 gets 8 tabs.
        newsPaperList.get(8).getTabUrlWrappers().add(new TabUrlWrapper("Latest News","http://kannada.filmibeat.com/rss/filmibeat-kannada-fb.xml" ));
        newsPaperList.get(8).getTabUrlWrappers().add(new TabUrlWrapper("Bollywood","http://kannada.filmibeat.com/rss/filmibeat-kannada-bollywood-fb.xml" ));
        newsPaperList.get(8).getTabUrlWrappers().add(new TabUrlWrapper("Hollywood","http://kannada.filmibeat.com/rss/filmibeat-kannada-hollywood-fb.xml" ));
        newsPaperList.get(8).getTabUrlWrappers().add(new TabUrlWrapper("News" ,"http://kannada.filmibeat.com/rss/filmibeat-kannada-news-fb.xml" ));
        newsPaperList.get(8).getTabUrlWrappers().add(new TabUrlWrapper("Gossips","http://kannada.filmibeat.com/rss/filmibeat-kannada-gossips-fb.xml" ));
        newsPaperList.get(8).getTabUrlWrappers().add(new TabUrlWrapper("Interview" ,"http://kannada.filmibeat.com/rss/filmibeat-kannada-interview-fb.xml"));
        newsPaperList.get(8).getTabUrlWrappers().add(new TabUrlWrapper("Music" , "http://kannada.filmibeat.com/rss/filmibeat-kannada-music-fb.xml" ));
        newsPaperList.get(8).getTabUrlWrappers().add(new TabUrlWrapper("TV","http://kannada.filmibeat.com/rss/filmibeat-kannada-tv-fb.xml" ));

        // Indexes 9 to 12 are "web" entries and are skipped. Index 13 gets 3 tabs.
        newsPaperList.get(13).getTabUrlWrappers().add(new TabUrlWrapper("Finance" ,"http://kannada.goodreturns.in/rss/kannada-money-personal-finance-fb.xml" ));
        newsPaperList.get(13).getTabUrlWrappers().add(new TabUrlWrapper("News" ,"http://kannada.goodreturns.in/rss/kannada-money-news-fb.xml" ));
        newsPaperList.get(13).getTabUrlWrappers().add(new TabUrlWrapper("Classroom" ,"http://kannada.goodreturns.in/rss/kannada-money-classroom-fb.xml" ));

        // Index 14 gets a single tab.
        newsPaperList.get(14).getTabUrlWrappers().add(new TabUrlWrapper("Cricket" ,"http://kannada.thatscricket.com/rss/kannada-thatscricket-news-fb.xml" ));

        // Index 15 gets 2 tabs.
        newsPaperList.get(15).getTabUrlWrappers().add(new TabUrlWrapper("Four Wheelers" ,"http://kannada.drivespark.com/rss/four-wheelers-fb.xml" ));
        newsPaperList.get(15).getTabUrlWrappers().add(new TabUrlWrapper("Two Wheelers" ,"http://kannada.drivespark.com/rss/two-wheelers-fb.xml" ));

        // Index 16 gets 7 tabs.
        newsPaperList.get(16).getTabUrlWrappers().add(new TabUrlWrapper("News","http://kannada.boldsky.com/rss/kannada-boldsky-fb.xml" ));
        newsPaperList.get(16).getTabUrlWrappers().add(new TabUrlWrapper("Beauty","http://kannada.boldsky.com/rss/kannada-boldsky-beauty-fb.xml" ));
        newsPaperList.get(16).getTabUrlWrappers().add(new TabUrlWrapper("Health","http://kannada.boldsky.com/rss/kannada-boldsky-health-fb.xml" ));
        newsPaperList.get(16).getTabUrlWrappers().add(new TabUrlWrapper("Homegarden","http://kannada.boldsky.com/rss/kannada-boldsky-homegarden-fb.xml" ));
        newsPaperList.get(16).getTabUrlWrappers().add(new TabUrlWrapper("Pregnancy Parenting" ,"http://kannada.boldsky.com/rss/kannada-boldsky-pregnancyparenting-fb.xml" ));
        newsPaperList.get(16).getTabUrlWrappers().add(new TabUrlWrapper("Recipes","http://kannada.boldsky.com/rss/kannada-boldsky-recipes-fb.xml" ));
        newsPaperList.get(16).getTabUrlWrappers().add(new TabUrlWrapper("Insync","http://kannada.boldsky.com/rss/kannada-boldsky-insync-fb.xml" ));

        // Indexes 17, 18 and 19 each get a single tab.
        newsPaperList.get(17).getTabUrlWrappers().add(new TabUrlWrapper("Gizbot","http://kannada.gizbot.com/rss/gizbot-kannada-fb.xml" ));


        newsPaperList.get(18).getTabUrlWrappers().add(new TabUrlWrapper("Indian Sutras" , "http://kannada.indiansutras.com/rss/kannada-indiansutras-kamasutra-fb.xml"));

        newsPaperList.get(19).getTabUrlWrappers().add(new TabUrlWrapper("Vismaya Nagari" , "http://vismayanagari.com/rss.xml"));


        // Index 20 is a "web" entry and is skipped. Indexes 21 and 22 get one tab each.
        newsPaperList.get(21).getTabUrlWrappers().add(new TabUrlWrapper("VK News" , "http://vknews.in/feed/"));

        newsPaperList.get(22).getTabUrlWrappers().add(new TabUrlWrapper("Kannadiga World" , "https://www.kannadigaworld.com/author/sample-author/feed"));


        // Stores the list, now with its tabs, back in the data manager for later readers.
        DataManager.getInstance().setNewsPaperList(newsPaperList);
    }


}
