// Stand-in for iText's com.itextpdf.layout.element.Image (iText is not used here): a picture
// placed by a Document, one point per pixel until it is sized. Setting the width or the height
// scales the other side with it, so the picture keeps its proportions.
package com.itextpdf.layout.element;

import com.itextpdf.io.image.ImageData;
import com.itextpdf.layout.property.HorizontalAlignment;

public class Image {
    private final ImageData data;
    private float width;
    private float height;
    private float marginTop = 0;
    private HorizontalAlignment horizontalAlignment;

    public Image(ImageData data) {
        this.data = data;
        this.width = data.getWidth();
        this.height = data.getHeight();
    }

    public ImageData getImageData() {
        return data;
    }

    public float getImageWidth() {
        return data.getWidth();
    }

    public float getImageHeight() {
        return data.getHeight();
    }

    public float getImageScaledWidth() {
        return width;
    }

    public float getImageScaledHeight() {
        return height;
    }

    public Image setWidth(float width) {
        this.height = width * data.getHeight() / data.getWidth();
        this.width = width;
        return this;
    }

    public Image setHeight(float height) {
        this.width = height * data.getWidth() / data.getHeight();
        this.height = height;
        return this;
    }

    public Image setMarginTop(float marginTop) {
        this.marginTop = marginTop;
        return this;
    }

    public float getMarginTop() {
        return marginTop;
    }

    public Image setHorizontalAlignment(HorizontalAlignment horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
        return this;
    }

    public HorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }
}
