/*
 * TextView that draws with a font file from the app's assets, named by the stored fontname
 * setting, unless that setting is "default". The typeface sits in a static field shared by all
 * instances: the first construction that needs it loads it and later ones reuse it, so a changed
 * name is not reloaded while the field is set. All three constructors apply the same steps.
 */
package com.velravia.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.velravia.Application.MyApp;

public class CustomTextView extends TextView {

    /**
     * Null until a custom font loads; stays null while the setting is "default" or the view is in
     * layout edit mode.
     */
    private static Typeface mTypeface;
    private static int size;

    public CustomTextView(Context context) {
        super(context);
        if (mTypeface == null&&!this.isInEditMode() && !MyApp.getSharedPrefString("fontname").equals("default")) {
            mTypeface = Typeface.createFromAsset(context.getAssets(),MyApp.getSharedPrefString("fontname"));
        }
        // With mTypeface still null this passes null, which leaves the platform's default
        // typeface.
        setTypeface(mTypeface);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (mTypeface == null&&!this.isInEditMode() && !MyApp.getSharedPrefString("fontname").equals("default")) {
            mTypeface = Typeface.createFromAsset(context.getAssets(),MyApp.getSharedPrefString("fontname"));
        }
        setTypeface(mTypeface);

    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (mTypeface == null&&!this.isInEditMode() && !MyApp.getSharedPrefString("fontname").equals("default")) {
            mTypeface = Typeface.createFromAsset(context.getAssets(),MyApp.getSharedPrefString("fontname"));
        }
        setTypeface(mTypeface);
    }
}
