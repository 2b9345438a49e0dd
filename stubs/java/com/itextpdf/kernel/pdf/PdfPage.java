// Stand-in for iText's com.itextpdf.kernel.pdf.PdfPage (iText is not used here): one page of a
// document, kept as a PDFBox PDPage.
package com.itextpdf.kernel.pdf;

import com.itextpdf.kernel.geom.Rectangle;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

public class PdfPage {
    private final PDPage page;

    PdfPage(PDPage page) {
        this.page = page;
    }

    public PDPage getPDPage() {
        return page;
    }

    public Rectangle getPageSize() {
        PDRectangle box = page.getMediaBox();
        return new Rectangle(box.getLowerLeftX(), box.getLowerLeftY(), box.getWidth(), box.getHeight());
    }

    public PdfStream newContentStreamAfter() {
        return new PdfStream(this);
    }

    public PdfResources getResources() {
        PDResources resources = page.getResources();
        if (resources == null) {
            resources = new PDResources();
            page.setResources(resources);
        }
        return new PdfResources(resources);
    }

    /**
     * A copy of this page for the target document, to be added there with addPage. The copy
     * carries the values a page may inherit from its page tree (media box, resources, rotation)
     * and shares its content with this page, so this document must stay open until the target
     * is closed.
     */
    public PdfPage copyTo(PdfDocument target) {
        COSDictionary dictionary = new COSDictionary(page.getCOSObject());
        dictionary.removeItem(COSName.PARENT);
        PDPage copy = new PDPage(dictionary);
        copy.setMediaBox(page.getMediaBox());
        copy.setResources(page.getResources());
        copy.setRotation(page.getRotation());
        return new PdfPage(copy);
    }
}
