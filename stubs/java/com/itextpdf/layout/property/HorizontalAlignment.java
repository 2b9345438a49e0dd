// Stand-in for iText's com.itextpdf.layout.property.HorizontalAlignment (iText is not used here).
package com.itextpdf.layout.property;

public enum HorizontalAlignment {
    /** Centred between the left and right margins. */
    CENTER
}
