// Stand-in for iText's com.itextpdf.kernel.geom.PageSize (iText is not used here): the ISO paper
// sizes the app offers, in PDF points (1/72 inch, rounded from millimetres), portrait.
package com.itextpdf.kernel.geom;

public class PageSize extends Rectangle {
    public static final PageSize A3 = new PageSize(842, 1191);
    public static final PageSize A4 = new PageSize(595, 842);
    public static final PageSize A5 = new PageSize(420, 595);
    public static final PageSize B4 = new PageSize(709, 1001);
    public static final PageSize B5 = new PageSize(499, 709);

    public PageSize(float width, float height) {
        super(0, 0, width, height);
    }

    /** A new size with width and height swapped; this one is left as it is. */
    public PageSize rotate() {
        return new PageSize(height, width);
    }
}
