// Stand-in for iText's com.itextpdf.kernel.pdf.extgstate.PdfExtGState (iText is not used here):
// the fill and stroke opacity of an extended graphics state.
package com.itextpdf.kernel.pdf.extgstate;

import org.apache.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState;

public class PdfExtGState {
    private final PDExtendedGraphicsState state = new PDExtendedGraphicsState();

    public PdfExtGState setFillOpacity(float opacity) {
        state.setNonStrokingAlphaConstant(opacity);
        return this;
    }

    public PdfExtGState setStrokeOpacity(float opacity) {
        state.setStrokingAlphaConstant(opacity);
        return this;
    }

    public PDExtendedGraphicsState getPDExtGState() {
        return state;
    }
}
