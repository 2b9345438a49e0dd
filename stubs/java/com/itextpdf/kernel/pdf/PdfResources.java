// Stand-in for iText's com.itextpdf.kernel.pdf.PdfResources (iText is not used here): a page's
// resource dictionary (fonts, images, graphics states used by its content).
package com.itextpdf.kernel.pdf;

import org.apache.pdfbox.pdmodel.PDResources;

public class PdfResources {
    private final PDResources resources;

    PdfResources(PDResources resources) {
        this.resources = resources;
    }

    public PDResources getPDResources() {
        return resources;
    }
}
