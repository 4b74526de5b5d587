package com.bellaren.class12psychologypsychology;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.github.barteksc.pdfviewer.PDFView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: does the launching screen's part for one name, run as
 * {@code mvn test -Dtest=ShowPdf -Dpdf='Glossary'}; prints what the viewer shows and writes
 * target/pdf_open1.png.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowPdf {

    @Test
    public void show() throws Exception {
        // Without -Dpdf the name Content is used. A name with no matching asset leaves the viewer
        // empty rather than failing.
        PDFView viewer = pdf_open1Test.open(System.getProperty("pdf", "Content"));
        for (int i = 0; i < 20; i++) { // pages render on the viewer's own thread
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // The meta is read only when pages exist, because an empty viewer has null meta.
        System.out.println(viewer.getPageCount() == 0 ? "The viewer is empty."
                : "The viewer shows \"" + viewer.getDocumentMeta().getTitle() + "\", "
                        + viewer.getPageCount() + " page(s).");
        View screen = viewer.getRootView();
        // This draws the whole window, not only the viewer. createBitmap throws on a zero width or
        // height, so the screen must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target/ must already exist.
        try (FileOutputStream out = new FileOutputStream("target/pdf_open1.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/pdf_open1.png");
    }
}
