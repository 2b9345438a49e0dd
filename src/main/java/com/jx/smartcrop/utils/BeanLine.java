/*
 * Holds two float values and a boolean flag in a mutable bean whose getters and setters read and
 * write the fields directly, with no checks.
 */
package com.jx.smartcrop.utils;

public class BeanLine {
    private float LineK;
    private float LineB;
    /**
     * Stored independently of the two floats, so setting it leaves them unchanged.
     */
    private boolean isVertical;

    public float getLineK() {
        return LineK;
    }

    public void setLineK(float lineK) {
        LineK = lineK;
    }

    public float getLineB() {
        return LineB;
    }

    public void setLineB(float lineB) {
        LineB = lineB;
    }

    public boolean isVertical() {
        return isVertical;
    }

    public void setVertical(boolean vertical) {
        isVertical = vertical;
    }
}
