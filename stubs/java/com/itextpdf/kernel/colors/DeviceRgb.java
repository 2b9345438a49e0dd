// Stand-in for iText's com.itextpdf.kernel.colors.DeviceRgb (iText is not used here): an RGB
// colour given as 0-255 channels; the no-argument form is black.
package com.itextpdf.kernel.colors;

public class DeviceRgb {
    private final int red;
    private final int green;
    private final int blue;

    public DeviceRgb() {
        this(0, 0, 0);
    }

    public DeviceRgb(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /** Channels as 0..1 fractions, the form PDF colour operators take. */
    public float[] getColorValue() {
        return new float[]{red / 255f, green / 255f, blue / 255f};
    }
}
