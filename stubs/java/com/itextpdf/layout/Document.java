// Stand-in for iText's com.itextpdf.layout.Document (iText is not used here): lays elements out
// from the top of the page down inside the margins (36 pt until set). An image that no longer
// fits below the ones before it goes on a new page; an AreaBreak starts a new page of the
// document's current default size. Pictures are drawn with PDFBox.
package com.itextpdf.layout;

import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfPage;
import com.itextpdf.layout.element.AreaBreak;
import com.itextpdf.layout.element.Image;
import com.itextpdf.layout.property.HorizontalAlignment;

import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.IOException;
import java.io.UncheckedIOException;

public class Document {
    private final PdfDocument pdfDocument;
    private float leftMargin = 36;
    private float topMargin = 36;
    private float rightMargin = 36;
    private float bottomMargin = 36;
    private PdfPage currentPage;
    /** Distance from the page's bottom edge to the lowest element placed on it. */
    private float cursorY;
    private boolean pageHasContent;

    public Document(PdfDocument pdfDocument, PageSize pageSize) {
        this.pdfDocument = pdfDocument;
        pdfDocument.setDefaultPageSize(pageSize);
    }

    public void setLeftMargin(float leftMargin) {
        this.leftMargin = leftMargin;
    }

    public void setTopMargin(float topMargin) {
        this.topMargin = topMargin;
    }

    public void setRightMargin(float rightMargin) {
        this.rightMargin = rightMargin;
    }

    public void setBottomMargin(float bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    private void newPage() {
        currentPage = pdfDocument.addNewPage();
        cursorY = currentPage.getPageSize().getTop() - topMargin;
        pageHasContent = false;
    }

    public Document add(Image image) {
        if (currentPage == null) {
            newPage();
        }
        float width = image.getImageScaledWidth();
        float height = image.getImageScaledHeight();
        float y = cursorY - image.getMarginTop() - height;
        if (y < currentPage.getPageSize().getBottom() + bottomMargin && pageHasContent) {
            newPage();
            y = cursorY - image.getMarginTop() - height;
        }
        float left = currentPage.getPageSize().getLeft() + leftMargin;
        float x = left;
        if (image.getHorizontalAlignment() == HorizontalAlignment.CENTER) {
            float available = currentPage.getPageSize().getRight() - rightMargin - left;
            x = left + (available - width) / 2f;
        }
        try {
            PDImageXObject picture = PDImageXObject.createFromByteArray(pdfDocument.getPDDocument(), image.getImageData().getData(), null);
            PDPageContentStream stream = new PDPageContentStream(pdfDocument.getPDDocument(), currentPage.getPDPage(), PDPageContentStream.AppendMode.APPEND, true, true);
            stream.drawImage(picture, x, y, width, height);
            stream.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        cursorY = y;
        pageHasContent = true;
        return this;
    }

    public Document add(AreaBreak areaBreak) {
        newPage();
        return this;
    }

    public void close() {
        pdfDocument.close();
    }
}
