/*
 * Shows three text labels, each of which opens the PDF newspaper activity at its own fixed edition
 * URL. The label's visible text is passed along as the "name" extra.
 */
package com.velravia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velravia.PdfNewsPaper;
import com.velravia.R;

public class FrePdfNewsPaperList extends Fragment implements View.OnClickListener {
    TextView vk, vn, bv;
    View v;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.activity_pdf_news_paper_list, null);

        vk = (TextView) v.findViewById(R.id.vk);
        vn = (TextView) v.findViewById(R.id.vn);
        bv = (TextView) v.findViewById(R.id.bv);

        // The fragment handles all three clicks itself and tells them apart by view identity in
        // onClick.
        vk.setOnClickListener(this);
        vn.setOnClickListener(this);
        bv.setOnClickListener(this);


        return v;
    }

    @Override
    public void onClick(View v) {
        // The parameter hides the field v. Any clicked view other than vk or vn falls through to
        // the last branch.
        if (v == vk) {
            startActivity(new Intent(getContext(), PdfNewsPaper.class).putExtra("url", "http://www.vijaykarnatakaepaper.com/epaperpdf/").putExtra("name", vk.getText().toString()));
        } else if (v == vn) {
            startActivity(new Intent(getContext(), PdfNewsPaper.class).putExtra("url", "http://www.vijayanextepaper.com/epaperpdf/").putExtra("name", vn.getText().toString()));

        } else {
            // This branch is reached by bv, or by any other view given this listener.
            startActivity(new Intent(getContext(), PdfNewsPaper.class).putExtra("url", "http://www.bodhivrukshaepaper.com/epaperpdf/").putExtra("name", bv.getText().toString()));
        }
    }
}
