/*
 * Robolectric tests that start pdf_open1 with a name in the "pdfFileName" extra, let the viewer
 * load, and check what it shows; ShowPdf reuses open for its printout. The two tests differ only
 * in the dash inside the name: with an en dash the viewer holds one page titled with that name,
 * with a plain hyphen it stays empty with no metadata.
 */
package com.bellaren.class12psychologypsychology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import com.github.barteksc.pdfviewer.PDFView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class pdf_open1Test {

    /** Starts pdf_open1 as the launching screen does and waits, bounded, for the viewer to load. */
    static PDFView open(String pdfFileName) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), pdf_open1.class)
                .putExtra("pdfFileName", pdfFileName);
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // layout exists and the viewer can be looked up.
        ActivityController<pdf_open1> controller = Robolectric.buildActivity(pdf_open1.class, intent).setup();
        PDFView viewer = controller.get().findViewById(R.id.pdfFileView);
        // The viewer loads in the background and hands results to the main looper, so each turn
        // sleeps, then runs queued main tasks; after 100 turns of 50 ms, about five seconds, it
        // returns the viewer whatever its page count, leaving the tests to assert.
        for (int i = 0; i < 100 && viewer.getPageCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return viewer;
    }

    @Test
    public void chapterNameShowsThatAsset() throws InterruptedException {
        PDFView viewer = open("Chapter 9 – Developing Psychological Skills");
        assertEquals(1, viewer.getPageCount());
        assertEquals("Chapter 9 – Developing Psychological Skills", viewer.getDocumentMeta().getTitle());
    }

    @Test
    public void unmatchedNameLeavesViewerEmpty() throws InterruptedException {
        // A plain hyphen where the test above has an en dash; this name is expected to load
        // nothing.
        PDFView viewer = open("Chapter 9 - Developing Psychological Skills");
        assertEquals(0, viewer.getPageCount());
        assertNull(viewer.getDocumentMeta());
    }
}
