// Stand-in for iText's com.itextpdf.io.image.ImageData (iText is not used here): the encoded
// bytes of one picture (JPEG or PNG) with its size in pixels, read once when it is made.
package com.itextpdf.io.image;

public class ImageData {
    private final byte[] data;
    private final int width;
    private final int height;

    ImageData(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }

    public byte[] getData() {
        return data;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
