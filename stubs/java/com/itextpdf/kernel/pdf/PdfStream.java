// Stand-in for iText's com.itextpdf.kernel.pdf.PdfStream (iText is not used here): a content
// stream of a page, here one added after the page's existing content.
package com.itextpdf.kernel.pdf;

public class PdfStream {
    private final PdfPage page;

    PdfStream(PdfPage page) {
        this.page = page;
    }

    /** The page whose content this stream extends. */
    public PdfPage getOwnerPage() {
        return page;
    }
}
