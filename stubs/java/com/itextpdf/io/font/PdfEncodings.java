// Stand-in for iText's com.itextpdf.io.font.PdfEncodings (iText is not used here): the one
// encoding name the app passes when it loads its font. Fonts are always written as Type0 fonts
// with Identity-H by the PDFBox-backed PdfFont.
package com.itextpdf.io.font;

public final class PdfEncodings {
    public static final String IDENTITY_H = "Identity-H";

    private PdfEncodings() {
    }
}
