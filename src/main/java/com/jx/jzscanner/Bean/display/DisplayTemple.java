/*
 * Pairs a Drawable with a selection flag that starts false; the constructor sets only the
 * Drawable.
 */
package com.jx.jzscanner.Bean.display;

import android.graphics.drawable.Drawable;

public class DisplayTemple {
    private Drawable display;
    private boolean isSelect = false;

    public DisplayTemple(Drawable display) {
        this.display = display;
    }

    public Drawable getDisplay() {
        return display;
    }

    public void setDisplay(Drawable display) {
        this.display = display;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
