// Stand-in for iText's com.itextpdf.layout.property.AreaBreakType (iText is not used here).
package com.itextpdf.layout.property;

public enum AreaBreakType {
    /** Go on on a new page of the document's current default size. */
    NEXT_PAGE
}
