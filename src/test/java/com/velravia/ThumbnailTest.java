package com.velravia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.velravia.Application.DataManager;
import com.velravia.Application.MyApp;
import com.velravia.model.NewsWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The end of loading the latest news: Cover and the thumbnails, unless the "data" setting is on. */
@RunWith(RobolectricTestRunner.class)
public class ThumbnailTest extends AppHarness {

    /**
     * The og:image of the last item's page. A thumbnail equal to it means Cover has reached the
     * end of the list.
     */
    static final String LAST = "http://www.sahilonline.net/images/last.png";

    /** Gives the last item of Home's list an image too, so that its thumbnail shows Cover is done. */
    void serveLastImage() throws Exception {
        // Cover stores this og:image content as the item's thumbnail.
        write("www.sahilonline.net/news/technology-2-4.html",
                "<html><head><meta property=\"og:image\" content=\"" + LAST + "\"></head></html>");
    }

    static boolean coverDone(List<NewsWrapper> news) {
        // Throws on an empty list, so it is only called after the six tabs are in.
        return LAST.equals(news.get(news.size() - 1).getThumbnail());
    }

    @Test
    public void coverStoresEachPagesImageAndTheShownRowsLoadIt() throws Exception {
        serveLastImage();
        Home home = startHome();
        // The news list is read only once all six tabs are in.
        assertTrue(waitFor(() -> home.mPagerAdapter.getCount() == 6));
        RecyclerView page = HomeTest.page(home, 0);
        List<NewsWrapper> news = DataManager.getInstance().getNewsList();
        assertTrue(waitFor(() -> coverDone(news)));
        assertEquals("http://www.kannadaprabha.com/images/latest-1-1.png", news.get(0).getThumbnail());
        // The other items' pages answer 404: their thumbnails stay empty.
        assertEquals("", news.get(1).getThumbnail());
        // The served image is 64 pixels wide, the placeholder 96.
        assertTrue(waitFor(() -> ((BitmapDrawable) ((ImageView) page.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.img_thumbnail)).getDrawable()).getBitmap().getWidth() == 64));

        // Opened again, Home fetches the images of its own new list from the first item on.
        Home again = startHome();
        assertTrue(waitFor(() -> again.mPagerAdapter.getCount() == 6));
        List<NewsWrapper> newsAgain = DataManager.getInstance().getNewsList();
        assertTrue(waitFor(() -> coverDone(newsAgain)));
        assertEquals("http://www.kannadaprabha.com/images/latest-1-1.png", newsAgain.get(0).getThumbnail());
    }

    @Test
    public void withTheDataSettingOnNoPageIsFetched() throws Exception {
        // Set before startHome so that the first load already sees it.
        MyApp.setStatus("data", true);
        Home home = startHome();
        assertTrue(waitFor(() -> home.mPagerAdapter.getCount() == 6));
        List<NewsWrapper> news = DataManager.getInstance().getNewsList();
        // The result is ignored: the wait only gives a fetch time to happen, and the thumbnail
        // must still be empty afterwards.
        waitFor(40, () -> !news.get(0).getThumbnail().isEmpty());
        assertEquals("", news.get(0).getThumbnail());
    }
}
