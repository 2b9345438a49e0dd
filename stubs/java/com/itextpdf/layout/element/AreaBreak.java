// Stand-in for iText's com.itextpdf.layout.element.AreaBreak (iText is not used here): an element
// that ends the current page.
package com.itextpdf.layout.element;

import com.itextpdf.layout.property.AreaBreakType;

public class AreaBreak {
    public AreaBreak(AreaBreakType type) {
    }
}
