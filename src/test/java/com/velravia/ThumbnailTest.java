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

/** The end of the latest-news job: Cover and the thumbnails, unless the "data" setting is on. */
@RunWith(RobolectricTestRunner.class)
public class ThumbnailTest extends AppHarness {

    static int coverPosition() throws Exception {
        java.lang.reflect.Field counter = Class.forName("com.velravia.Async.Cover").getDeclaredField("counter");
        counter.setAccessible(true);
        return (Integer) counter.get(null);
    }

    @Test
    public void coverStoresEachPagesImageAndTheShownRowsLoadIt() throws Exception {
        Home home = startHome();
        assertTrue(waitFor(() -> home.mPagerAdapter.getCount() == 6));
        RecyclerView page = HomeTest.page(home, 0);
        List<NewsWrapper> news = DataManager.getInstance().getNewsList();
        assertTrue(waitFor(() -> coverPosition() == news.size()));
        assertEquals("http://www.kannadaprabha.com/images/latest-1-1.png", news.get(0).getThumbnail());
        // The other items' pages answer 404: their thumbnails stay empty.
        assertEquals("", news.get(1).getThumbnail());
        // The served image is 64 pixels wide, the placeholder 96.
        assertTrue(waitFor(() -> ((BitmapDrawable) ((ImageView) page.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.img_thumbnail)).getDrawable()).getBitmap().getWidth() == 64));
    }

    @Test
    public void withTheDataSettingOnNoPageIsFetched() throws Exception {
        MyApp.setStatus("data", true);
        Home home = startHome();
        assertTrue(waitFor(() -> home.mPagerAdapter.getCount() == 6));
        waitFor(40, () -> coverPosition() > 0);
        assertEquals(0, coverPosition());
        assertEquals("", DataManager.getInstance().getNewsList().get(0).getThumbnail());
    }
}
