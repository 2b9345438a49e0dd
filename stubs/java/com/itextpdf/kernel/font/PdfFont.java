// Stand-in for iText's com.itextpdf.kernel.font.PdfFont (iText is not used here): a TrueType
// font program, embedded by PDFBox as a Type0 (Identity-H) font into each document that uses it.
package com.itextpdf.kernel.font;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

public class PdfFont {
    private final byte[] fontProgram;
    private final boolean embedded;
    private final Map<PDDocument, PDFont> loaded = new WeakHashMap<>();

    PdfFont(byte[] fontProgram, boolean embedded) {
        this.fontProgram = fontProgram;
        this.embedded = embedded;
    }

    /** The font as a resource of the given document, loaded there on first use. */
    public synchronized PDFont forDocument(PDDocument document) throws IOException {
        PDFont font = loaded.get(document);
        if (font == null) {
            // Only the used glyphs go into the file when the caller did not ask for the whole
            // program to be embedded.
            font = PDType0Font.load(document, new ByteArrayInputStream(fontProgram), !embedded);
            loaded.put(document, font);
        }
        return font;
    }
}
