package com.velravia;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows a news page in a WebView; the "url" extra is loaded, "source" is the title and "news" the
 * subtitle.
 */
public class ViewNews extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_news);
        setTitle(getIntent().getStringExtra("source"));
        // The theme must supply an action bar; otherwise getSupportActionBar() returns null here.
        getSupportActionBar().setSubtitle(getIntent().getStringExtra("news"));

        WebView webView = (WebView) findViewById(R.id.webview);
        // Links open inside this WebView instead of a browser.
        webView.setWebViewClient(new WebViewClient());
        // Pages that depend on JavaScript render only with this on.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
