package com.velravia;

import android.os.Bundle;

/**
 * Shows an e-paper's site like ViewNews: the "url" extra is loaded and "name" is the title.
 */
public class PdfNewsPaper extends ViewNews {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after ViewNews has set "source" as the title, so "name" replaces it.
        setTitle(getIntent().getStringExtra("name"));
    }
}
