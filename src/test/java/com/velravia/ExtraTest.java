/*
 * Tests the Extra screen reached from Home's drawer. dialog clicks an entry, checks the latest
 * dialog's title and the start of its text, then closes it with its close view. click clicks an
 * entry and returns the next Intent the activity started. The three tests cover the About and
 * Legal dialogs, the intents of rate, share and the link entries, and the fallback of rate and the
 * last link to web pages when only a browser can handle them.
 */
package com.velravia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The Extra screen of the drawer. */
@RunWith(RobolectricTestRunner.class)
public class ExtraTest extends AppHarness {
    /**
     * The store's web page. It ends the shared text and is what rate opens when no app takes the
     * market link.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.examplegroup.kannadaenewspaper";

    static Home extra() throws Exception {
        Home home = startHome();
        drawer(home, R.id.extra);
        return home;
    }

    /**
     * Checks the text only by prefix, so longer dialog text can change without breaking the test.
     * The returned dialog is already closed.
     */
    static Dialog dialog(Home home, int item, String title, String text) {
        home.findViewById(item).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.text)).getText().toString().startsWith(text));
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void aboutAndLegalShowTheirTextUntilClosed() throws Exception {
        Home home = extra();
        dialog(home, R.id.txt_about, "About", "Kannada eNews Paper gives you Kannada news");
        dialog(home, R.id.txt_legal, "Legal", "Kannada eNews Paper app doesn't hold any rights");
    }

    /**
     * getNextStartedActivity removes the Intent it returns from Robolectric's queue, so each call
     * sees the start caused by this click and not an earlier one.
     */
    static Intent click(Home home, int item) {
        home.findViewById(item).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void rateShareAndTheLinksStartTheirIntents() throws Exception {
        Home home = extra();
        assertEquals(Uri.parse("market://details?id=com.examplegroup.kannadaenewspaper"), click(home, R.id.txt_rate).getData());
        Intent share = click(home, R.id.txt_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
        // items and urls are parallel arrays: entry i must start a view of urls[i].
        int[] items = {R.id.txt_otherapp, R.id.facebook, R.id.google, R.id.twitter, R.id.wordpress, R.id.insta};
        String[] urls = {"https://play.google.com/store/search?q=Examplegroup", "https://www.facebook.com/examplegroup",
                "https://plus.google.com/100000000000000000000", "https://twitter.com/examplegroup",
                "http://www.examplegroup.example/", "http://instagram.com/_u/examplegroup"};
        for (int i = 0; i < items.length; i++) {
            Intent view = click(home, items[i]);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(urls[i], view.getDataString());
        }
    }

    @Test
    public void withoutTheStoreAndInstagramAppsTheirWebPagesOpen() throws Exception {
        Home home = extra();
        // With activity checking on, only intents that some registered activity resolves can
        // start. The market link and the app link then have no handler, and the test expects the
        // screen to use the web pages registered below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registers a browser for exactly these two web pages, so they are the only targets that
        // can start.
        for (String web : new String[] {STORE, "https://www.instagram.com/examplegroup/"}) {
            shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        }
        assertEquals(STORE, click(home, R.id.txt_rate).getDataString());
        assertEquals("https://www.instagram.com/examplegroup/", click(home, R.id.insta).getDataString());
    }
}
