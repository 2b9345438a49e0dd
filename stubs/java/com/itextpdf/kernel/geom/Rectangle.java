// Stand-in for iText's com.itextpdf.kernel.geom.Rectangle (iText is not used here): an area in
// PDF points, given by its lower left corner and its size.
package com.itextpdf.kernel.geom;

public class Rectangle {
    protected final float x;
    protected final float y;
    protected final float width;
    protected final float height;

    public Rectangle(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float getLeft() {
        return x;
    }

    public float getBottom() {
        return y;
    }

    public float getRight() {
        return x + width;
    }

    public float getTop() {
        return y + height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
