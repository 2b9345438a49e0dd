// Stand-in for iText's com.itextpdf.layout.Canvas (iText is not used here): draws text with a
// font, size and colour onto a PdfCanvas of a page area. Bold is drawn by also stroking the
// glyph outlines. Text is drawn with PDFBox.
package com.itextpdf.layout;

import com.itextpdf.kernel.colors.DeviceRgb;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.canvas.PdfCanvas;
import com.itextpdf.layout.property.TextAlignment;

import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.graphics.state.RenderingMode;
import org.apache.pdfbox.util.Matrix;

import java.io.IOException;
import java.io.UncheckedIOException;

public class Canvas {
    private final PdfCanvas pdfCanvas;
    private final PdfDocument pdfDocument;
    private final Rectangle area;
    private DeviceRgb fontColor = new DeviceRgb();
    private float fontSize = 12;
    private PdfFont font;
    private boolean bold = false;

    public Canvas(PdfCanvas pdfCanvas, PdfDocument pdfDocument, Rectangle area) {
        this.pdfCanvas = pdfCanvas;
        this.pdfDocument = pdfDocument;
        this.area = area;
    }

    public Canvas setFontColor(DeviceRgb fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public Canvas setFontSize(float fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public Canvas setFont(PdfFont font) {
        this.font = font;
        return this;
    }

    public Canvas setBold() {
        this.bold = true;
        return this;
    }

    /**
     * Draws one line of text on its baseline through (x, y), turned by angle radians about that
     * point; CENTER puts the middle of the line at the point.
     */
    public Canvas showTextAligned(String text, float x, float y, TextAlignment textAlign, float angle) {
        PDPageContentStream stream = pdfCanvas.getContentStream();
        try {
            PDFont pdFont = font.forDocument(pdfDocument.getPDDocument());
            float shift = 0;
            if (textAlign == TextAlignment.CENTER) {
                shift = pdFont.getStringWidth(text) / 1000f * fontSize / 2f;
            }
            float startX = (float) (x - Math.cos(angle) * shift);
            float startY = (float) (y - Math.sin(angle) * shift);
            float[] rgb = fontColor.getColorValue();
            stream.beginText();
            stream.setFont(pdFont, fontSize);
            stream.setNonStrokingColor(rgb[0], rgb[1], rgb[2]);
            if (bold) {
                stream.setStrokingColor(rgb[0], rgb[1], rgb[2]);
                stream.setLineWidth(fontSize / 30f);
                stream.setRenderingMode(RenderingMode.FILL_STROKE);
            }
            stream.setTextMatrix(Matrix.getRotateInstance(angle, startX, startY));
            stream.showText(text);
            stream.endText();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }
}
