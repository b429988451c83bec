/*
 * Drives the drawer's settings in a Robolectric-run Home and checks that each choice is stored in
 * MyApp's shared preferences and shown again. Font and size are set through dialogs: open()
 * reaches the setting item, clicks a button and hands back the dialog it raised. Each test changes
 * a widget, confirms with OK, then reads the stored value and reopens the dialog or drawer to see
 * it restored. The size test also binds a news row to check that the stored size reaches the news
 * list.
 */
package com.velravia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velravia.Application.MyApp;
import com.velravia.adapter.NewsAdapter;
import com.velravia.util.CustomTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The settings of the drawer: font, font size and data. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppHarness {

    /**
     * Relies on the clicked button raising a dialog, since getLatestDialog returns whichever
     * dialog was shown last, which may be an older one or null.
     */
    static Dialog open(Home home, int button) throws Exception {
        drawer(home, R.id.setting);
        home.findViewById(button).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theChosenFontIsSavedAndLaterTextViewsDrawWithIt() throws Exception {
        Home home = startHome();
        // Nothing saved yet: no typeface of its own, so the system font.
        assertNull(new CustomTextView(home).getTypeface());
        Dialog fonts = open(home, R.id.btn_font);
        // Before anything is saved, akshar is the checked choice.
        assertTrue(((RadioButton) fonts.findViewById(R.id.akshar)).isChecked());
        fonts.findViewById(R.id.lohit).performClick();
        fonts.findViewById(R.id.ok).performClick();
        // OK saves both the file name and the radio id, and the reopened dialog below checks lohit
        // again.
        assertEquals("lohit.ttf", MyApp.getSharedPrefString("fontname"));
        assertEquals(R.id.lohit, MyApp.getSharedPrefRadio("radio"));
        // Only a CustomTextView created after the save picks up the new typeface.
        assertNotNull(new CustomTextView(home).getTypeface());
        assertTrue(((RadioButton) open(home, R.id.btn_font).findViewById(R.id.lohit)).isChecked());
    }

    /**
     * Checks that the label and the bar agree, since the label is derived from the bar's progress.
     */
    static void assertSizeDialog(Dialog size, String value, int progress) {
        assertEquals(value, ((TextView) size.findViewById(R.id.txt_value)).getText().toString());
        assertEquals(progress, ((SeekBar) size.findViewById(R.id.seek_font)).getProgress());
    }

    @Test
    public void theSizeDialogSavesTheBarsSizeAndNewsRowsUseIt() throws Exception {
        Home home = startHome();
        // The pager must have a page before page 0 can be read further down.
        assertTrue(waitFor(() -> home.mPagerAdapter.getCount() > 0));
        Dialog size = open(home, R.id.btn_size);
        // Unset: the text shows 15 and the bar sits at 5.
        assertSizeDialog(size, "15", 5);
        ((SeekBar) size.findViewById(R.id.seek_font)).setProgress(12);
        // Progress 5 shows 15 and progress 12 shows 22, so both pairs fit value = progress + 10.
        assertSizeDialog(size, "22", 12);
        size.findViewById(R.id.ok).performClick();
        // The stored size is the shown value, 22, not the bar's progress of 12.
        assertEquals(22, MyApp.getSharedPrefInteger("fontsize"));
        assertSizeDialog(open(home, R.id.btn_size), "22", 12);

        // Returns to the news pages so that page 0 is present again.
        drawer(home, R.id.home);
        RecyclerView page = HomeTest.page(home, 0);
        // Creates and binds the row by hand instead of waiting for layout, so the check does not
        // depend on the row being drawn.
        NewsAdapter.ViewHolder row = ((NewsAdapter) page.getAdapter()).onCreateViewHolder(page, 0);
        ((NewsAdapter) page.getAdapter()).onBindViewHolder(row, 0);
        // The stored size counts in sp, so the expected pixel size is 22 sp scaled by the display
        // metrics. The 0.01 tolerance covers float rounding.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, home.getResources().getDisplayMetrics()),
                row.title.getTextSize(), 0.01);
    }

    @Test
    public void theDataRowAndCheckboxToggleTheSettingAndItIsShownAgain() throws Exception {
        Home home = startHome();
        drawer(home, R.id.setting);
        home.findViewById(R.id.btn_data).performClick();
        // A click on the row alone turns the unset setting on.
        assertTrue(MyApp.getStatus("data"));
        home.findViewById(R.id.chk_data).performClick();
        assertEquals(false, MyApp.getStatus("data"));
        // A third toggle leaves the setting on, so the reopened drawer must show the box as
        // checked.
        home.findViewById(R.id.btn_data).performClick();
        drawer(home, R.id.setting);
        assertTrue(((CheckBox) home.findViewById(R.id.chk_data)).isChecked());
    }
}
