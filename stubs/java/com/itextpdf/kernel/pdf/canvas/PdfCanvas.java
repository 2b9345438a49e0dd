// Stand-in for iText's com.itextpdf.kernel.pdf.canvas.PdfCanvas (iText is not used here): writes
// PDF content operators to a page's new content stream through PDFBox's PDPageContentStream.
// release() ends the stream.
package com.itextpdf.kernel.pdf.canvas;

import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfResources;
import com.itextpdf.kernel.pdf.PdfStream;
import com.itextpdf.kernel.pdf.extgstate.PdfExtGState;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;

import java.io.IOException;
import java.io.UncheckedIOException;

public class PdfCanvas {
    private final PdfDocument document;
    private final PDPageContentStream stream;

    public PdfCanvas(PdfStream contentStream, PdfResources resources, PdfDocument document) {
        this.document = document;
        PDPage page = contentStream.getOwnerPage().getPDPage();
        page.setResources(resources.getPDResources());
        try {
            // Appended after the page's content, with the graphics state of that content reset.
            stream = new PDPageContentStream(document.getPDDocument(), page, PDPageContentStream.AppendMode.APPEND, true, true);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public PDPageContentStream getContentStream() {
        return stream;
    }

    public PdfCanvas beginText() {
        try {
            stream.beginText();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public PdfCanvas setFontAndSize(PdfFont font, float size) {
        try {
            stream.setFont(font.forDocument(document.getPDDocument()), size);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public PdfCanvas moveText(double x, double y) {
        try {
            stream.newLineAtOffset((float) x, (float) y);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public PdfCanvas showText(String text) {
        try {
            stream.showText(text);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public PdfCanvas endText() {
        try {
            stream.endText();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public PdfCanvas setExtGState(PdfExtGState state) {
        try {
            stream.setGraphicsStateParameters(state.getPDExtGState());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    /**
     * Closing the PDFBox content stream is what writes out the operators drawn so far. iText's
     * release only drops the canvas's state and keeps the content anyway, so here a canvas that is
     * never released may leave its page's new content unwritten.
     */
    public void release() {
        try {
            stream.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
