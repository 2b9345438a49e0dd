// Stand-in for iText's com.itextpdf.layout.property.TextAlignment (iText is not used here).
package com.itextpdf.layout.property;

public enum TextAlignment {
    /** The text's middle is at the given point. */
    CENTER
}
