/*
 * Shows one bundled PDF chosen by the Intent that starts the activity. onCreate inflates the
 * layout, finds the PDF viewer, reads the "pdfFileName" extra and compares it with a fixed list of
 * titles. A matching title is loaded from the app's assets under the same text plus ".pdf", so
 * "Glossary" opens Glossary.pdf.
 */
package com.bellaren.class12psychologypsychology;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class pdf_open1 extends AppCompatActivity {
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    /**
     * Assigned in onCreate and used only there.
     */
    PDFView myPDFViewer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_open1);

        // Must come after setContentView, since the view is looked up in the layout that call
        // inflates.
        myPDFViewer = findViewById(R.id.pdfFileView);
        Intent intent = getIntent();
        String pdfFileName = intent.getStringExtra("pdfFileName");

        // The checks are separate ifs rather than else-if, but the titles all differ, so at most
        // one matches. A name not in the list loads nothing.
        if (pdfFileName.equals("Content"))
        {
            myPDFViewer.fromAsset("Content.pdf").load();
        }
        if (pdfFileName.equals("Glossary"))
        {
            myPDFViewer.fromAsset("Glossary.pdf").load();
        }
        // Each title, en dash included, must match its asset file name exactly apart from the
        // added ".pdf", or that file does not open.
        if(pdfFileName.equals("Chapter 1 – Variations in Psychological"))
        {
            myPDFViewer.fromAsset("Chapter 1 – Variations in Psychological.pdf").load();
        }
        if(pdfFileName.equals("Chapter 2 – Self and Personality"))
        {
            myPDFViewer.fromAsset("Chapter 2 – Self and Personality.pdf").load();
        }
        if(pdfFileName.equals("Chapter 3 – Meeting Life Challenges"))
        {
            myPDFViewer.fromAsset("Chapter 3 – Meeting Life Challenges.pdf").load();
        }
        if(pdfFileName.equals("Chapter 4 – Psychological Disorders"))
        {
            myPDFViewer.fromAsset("Chapter 4 – Psychological Disorders.pdf").load();
        }
        if(pdfFileName.equals("Chapter 5 – Therapeutic Approaches"))
        {
            myPDFViewer.fromAsset("Chapter 5 – Therapeutic Approaches.pdf").load();
        }
        if(pdfFileName.equals("Chapter 6 – Attitude and Social Cognition"))
        {
            myPDFViewer.fromAsset("Chapter 6 – Attitude and Social Cognition.pdf").load();
        }
        if(pdfFileName.equals("Chapter 7 – Social Influence and Group P"))
        {
            myPDFViewer.fromAsset("Chapter 7 – Social Influence and Group P.pdf").load();
        }
        if(pdfFileName.equals("Chapter 8 – Psychology and Life"))
        {
            myPDFViewer.fromAsset("Chapter 8 – Psychology and Life.pdf").load();
        }
        if(pdfFileName.equals("Chapter 9 – Developing Psychological Skills"))
        {
            myPDFViewer.fromAsset("Chapter 9 – Developing Psychological Skills.pdf").load();
        }
    }
}
