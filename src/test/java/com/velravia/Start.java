package com.velravia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's start here (README): Home as a launcher starts it, with the site stand-in serving the
 * folder -Dsite. Prints the tabs and the shown page's rows, and writes the screen to -Dpng. Its
 * name does not end in Test, so surefire runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class Start extends AppHarness {

    @Test
    public void start() throws Exception {
        Home home = startHome();
        // Waits until the six tabs are in, or a feed stops the chain and nothing changes for 5 s.
        int[] seen = {-1, 0};
        waitFor(() -> {
            int count = home.mPagerAdapter.getCount();
            seen[1] = count == seen[0] ? seen[1] + 1 : 0;
            seen[0] = count;
            return count == 6 || seen[1] == 100;
        });
        System.out.println("Tabs: " + home.mPagerAdapter.getmFragmentTitleList());
        // With no tab there is no page to list, but the screen is still written.
        if (home.mPagerAdapter.getCount() > 0) {
            // The rows come from the tab shown now, not necessarily the first.
            View page = home.mPagerAdapter.getItem(home.pager_home.getCurrentItem()).getView();
            for (String row : rows((RecyclerView) page.findViewById(R.id.recycler))) {
                System.out.println("  " + row);
            }
        }
        View screen = home.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so the window must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The folder of the path must exist, since FileOutputStream does not create it.
        String png = System.getProperty("png", "target/home.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png);
    }
}
