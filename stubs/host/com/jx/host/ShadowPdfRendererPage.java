// Host stand-in (a Robolectric shadow) for android.graphics.pdf.PdfRenderer.Page, see
// ShadowPdfRenderer: the page's size is its crop box in points, and render() draws the page with
// PDFBox over what the Bitmap already holds, scaled to fill the bitmap when no transform is given.
package com.jx.host;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;

@Implements(PdfRenderer.Page.class)
public class ShadowPdfRendererPage {
    private ShadowPdfRenderer owner;
    private int index;

    @Implementation
    protected void __constructor__(PdfRenderer renderer, int index) {
        this.owner = Shadow.extract(renderer);
        this.index = index;
    }

    private PDRectangle size() {
        PDPage page = owner.document.getPage(index);
        PDRectangle box = page.getCropBox();
        if (page.getRotation() % 180 != 0) {
            return new PDRectangle(box.getHeight(), box.getWidth());
        }
        return box;
    }

    @Implementation
    protected int getWidth() {
        return (int) size().getWidth();
    }

    @Implementation
    protected int getHeight() {
        return (int) size().getHeight();
    }

    @Implementation
    protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        int width = destination.getWidth();
        int height = destination.getHeight();
        int[] pixels = new int[width * height];
        destination.getPixels(pixels, 0, width, 0, 0, width, height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        Graphics2D graphics = image.createGraphics();
        Rect clip = destClip != null ? destClip : new Rect(0, 0, width, height);
        graphics.clipRect(clip.left, clip.top, clip.width(), clip.height());
        float scaleX = 1;
        float scaleY = 1;
        if (transform != null) {
            float[] v = new float[9];
            transform.getValues(v);
            graphics.transform(new AffineTransform(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y],
                    v[Matrix.MSKEW_X], v[Matrix.MSCALE_Y], v[Matrix.MTRANS_X], v[Matrix.MTRANS_Y]));
        } else {
            graphics.translate(clip.left, clip.top);
            scaleX = clip.width() / (float) getWidth();
            scaleY = clip.height() / (float) getHeight();
        }
        try {
            owner.renderer.renderPageToGraphics(index, graphics, scaleX, scaleY);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            graphics.dispose();
        }
        image.getRGB(0, 0, width, height, pixels, 0, width);
        destination.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    @Implementation
    protected void close() {
        // A page holds nothing of its own here: the document stays with the renderer.
    }
}
