/*
 * Builds an about-and-links screen with five text items (about, other apps, rate, share, legal)
 * and five image buttons that open social or web pages. onCreateView looks up all ten views into
 * fields and sets this fragment as the click listener of each. onClick tells them apart by
 * comparing the clicked view with those fields. Link buttons and store items start view intents,
 * share sends plain text, and about and legal open the same dialog layout with different text.
 */
package com.velravia.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.velravia.R;

public class FreExtra extends Fragment implements View.OnClickListener {
    View v;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.activity_extra,null);

        this.v=v;
        // These lookups must come before the listener setup below, and the fields must hold these
        // exact view objects because onClick matches by reference.
        txt_about=(TextView)v.findViewById(R.id.txt_about);
        txt_otherapp=(TextView)v.findViewById(R.id.txt_otherapp);
        txt_rate=(TextView)v.findViewById(R.id.txt_rate);
        txt_share=(TextView)v.findViewById(R.id.txt_share);
        txt_legal=(TextView)v.findViewById(R.id.txt_legal);
        facebook=(ImageView)v.findViewById(R.id.facebook);
        google=(ImageView)v.findViewById(R.id.google);
        twit=(ImageView)v.findViewById(R.id.twitter);
        wordpress=(ImageView)v.findViewById(R.id.wordpress);
        insta=(ImageView)v.findViewById(R.id.insta);

        // All ten views share this one listener, so adding a clickable view here also needs a
        // matching branch in onClick.
        txt_share.setOnClickListener(this);
        txt_about.setOnClickListener(this);
        txt_rate.setOnClickListener(this);
        txt_otherapp.setOnClickListener(this);
        facebook.setOnClickListener(this);
        google.setOnClickListener(this);
        wordpress.setOnClickListener(this);
        twit.setOnClickListener(this);
        insta.setOnClickListener(this);
        txt_legal.setOnClickListener(this);

        return v;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    TextView txt_about,txt_otherapp,txt_rate,txt_share,txt_legal;
    ImageView facebook,google,twit,wordpress,insta;
    String url;

    /**
     * Checks the clicked view against each field in turn with ==, so only views whose listener was
     * set in onCreateView match; any other view falls through and nothing happens.
     */
    @Override
    public void onClick(View v) {
        if (v == facebook) {
            // url is only scratch space for the address of the branch being run; no other method
            // reads it.
            url="https://www.facebook.com/examplegroup";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            getContext().startActivity(i);

        } else if (v == twit) {
            url = "https://twitter.com/examplegroup";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            getContext().startActivity(i);


        } else if (v == wordpress) {
            url = "http://www.examplegroup.example/";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            getContext().startActivity(i);


        }else if (v == insta) {
            Uri uri = Uri.parse("http://instagram.com/_u/examplegroup");
            Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

            // Aiming the intent at one package makes it open only in that app; if the app is
            // missing, startActivity throws ActivityNotFoundException and the catch opens the web
            // profile page instead.
            likeIng.setPackage("com.instagram.android");

            try {
                startActivity(likeIng);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.instagram.com/examplegroup/")));
            }
        } else if (v == google) {
            url = "https://plus.google.com/100000000000000000000";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            getContext().startActivity(i);


        } else if (v == txt_rate) {
            try {
                // The market scheme needs a store app to handle it; if starting it throws, the
                // catch logs the error and opens the same listing over https instead.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.examplegroup.kannadaenewspaper"));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.examplegroup.kannadaenewspaper"));
                startActivity(intent);
            }

        } else if (v == txt_about) {
            final Dialog alert = new Dialog(getContext());
            // Must be requested before setContentView, because Android does not accept window
            // features added after the content is set.
            alert.requestWindowFeature(Window.FEATURE_NO_TITLE);

            alert.setContentView(R.layout.dialog_about);
            // A transparent window background means only the dialog layout's own background is
            // drawn, without the default window frame.
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageView close = (ImageView) alert.findViewById(R.id.close);
            TextView text = (TextView) alert.findViewById(R.id.text);

            text.setText("Kannada eNews Paper gives you Kannada news from different news sources");

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                }
            });

            // Not cancelable, so back presses and outside taps leave it open; the close image's
            // listener is the only dismissal set up here.
            alert.setCancelable(false);
            alert.show();
        } else if (v == txt_otherapp) {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/search?q=Examplegroup"));
            startActivity(intent);
        } else if (v == txt_share) {
            // ACTION_SEND with type text/plain lets any app that accepts shared plain text receive
            // the message with the store link.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out Kannada eNewspaper app at: https://play.google.com/store/apps/details?id=com.examplegroup.kannadaenewspaper");
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        } else if (v == txt_legal) {
            final Dialog alert = new Dialog(getContext());
            alert.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // Reuses the about dialog's layout; unlike the about branch it also sets the title
            // view, so the two dialogs differ in title as well as body text.
            alert.setContentView(R.layout.dialog_about);
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageView close = (ImageView) alert.findViewById(R.id.close);
            TextView text = (TextView) alert.findViewById(R.id.text);
            TextView title = (TextView) alert.findViewById(R.id.title);

            text.setText("Kannada eNews Paper app doesn't hold any rights on all content, news, reports, review, images, videos.");
            title.setText("Legal");

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                }
            });

            alert.setCancelable(false);
            alert.show();
        }
    }
}
