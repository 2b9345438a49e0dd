// Stand-in for iText's com.itextpdf.layout.element.AreaBreak (iText is not used here): an element
// that ends the current page.
package com.itextpdf.layout.element;

import com.itextpdf.layout.property.AreaBreakType;

public class AreaBreak {
    private final AreaBreakType type;

    public AreaBreak(AreaBreakType type) {
        this.type = type;
    }

    public AreaBreakType getType() {
        return type;
    }
}
