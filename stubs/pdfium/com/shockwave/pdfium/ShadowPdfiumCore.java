// Stand-in for pdfium's native renderer, whose libraries are built for Android only: a Robolectric
// shadow of PdfiumCore that answers what PDFView asks of it by handing the work to PDFBox.
package com.shockwave.pdfium;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;
import com.shockwave.pdfium.util.Size;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

@Implements(PdfiumCore.class)
public class ShadowPdfiumCore {
    @RealObject private PdfiumCore realCore;
    private final Map<PdfDocument, PDDocument> documents = new HashMap<>();

    @Implementation
    protected PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        // the descriptor stays open: closeDocument closes it, as pdfium does
        byte[] bytes = new FileInputStream(fd.getFileDescriptor()).readAllBytes();
        PdfDocument document = new PdfDocument();
        document.parcelFileDescriptor = fd;
        documents.put(document, Loader.loadPDF(bytes, password));
        return document;
    }

    @Implementation
    protected int getPageCount(PdfDocument doc) {
        return documents.get(doc).getNumberOfPages();
    }

    @Implementation
    protected Size getPageSize(PdfDocument doc, int index) {
        PDRectangle box = documents.get(doc).getPage(index).getCropBox();
        int dpi = ReflectionHelpers.getField(realCore, "mCurrentDpi");
        return new Size(Math.round(box.getWidth() * dpi / 72), Math.round(box.getHeight() * dpi / 72));
    }

    /** Draws the page scaled to sizeX by sizeY pixels with its top left corner at startX, startY. */
    @Implementation
    protected void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX,
            int startY, int sizeX, int sizeY, boolean renderAnnot) throws IOException {
        // renderAnnot is ignored here and PDFBox draws annotation appearances anyway, whereas
        // pdfium draws annotations only when it is true.
        PDDocument document = documents.get(doc);
        PDRectangle box = document.getPage(pageIndex).getCropBox();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setBackground(Color.WHITE);
        graphics.translate(startX, startY);
        new PDFRenderer(document).renderPageToGraphics(pageIndex, graphics,
                sizeX / box.getWidth(), sizeY / box.getHeight());
        graphics.dispose();
        bitmap.setPixels(image.getRGB(0, 0, width, height, null, 0, width), 0, width, 0, 0, width, height);
    }

    @Implementation
    protected PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        // Only the title is set in this stub; pdfium's getDocumentMeta also fills author, subject,
        // keywords, creator, producer and the creation and modification dates, which stay null
        // here.
        PdfDocument.Meta meta = new PdfDocument.Meta();
        meta.title = documents.get(doc).getDocumentInformation().getTitle();
        return meta;
    }

    /** The page's link annotations, their bounds in page points as pdfium gives them. */
    @Implementation
    protected List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) throws IOException {
        PDDocument document = documents.get(doc);
        List<PdfDocument.Link> links = new ArrayList<>();
        for (PDAnnotation annotation : document.getPage(pageIndex).getAnnotations()) {
            if (annotation instanceof PDAnnotationLink) {
                PDAnnotationLink link = (PDAnnotationLink) annotation;
                PDRectangle rect = link.getRectangle();
                Object destination = link.getAction() instanceof PDActionGoTo
                        ? ((PDActionGoTo) link.getAction()).getDestination() : link.getDestination();
                Integer page = null;
                if (destination instanceof PDPageDestination) {
                    PDPage target = ((PDPageDestination) destination).getPage();
                    page = target != null ? document.getPages().indexOf(target)
                            : ((PDPageDestination) destination).getPageNumber();
                }
                String uri = link.getAction() instanceof PDActionURI
                        ? ((PDActionURI) link.getAction()).getURI() : null;
                links.add(new PdfDocument.Link(new RectF(rect.getLowerLeftX(), rect.getUpperRightY(),
                        rect.getUpperRightX(), rect.getLowerLeftY()), page, uri));
            }
        }
        return links;
    }

    @Implementation
    protected void closeDocument(PdfDocument doc) throws IOException {
        documents.remove(doc).close();
        doc.parcelFileDescriptor.close();
    }
}
