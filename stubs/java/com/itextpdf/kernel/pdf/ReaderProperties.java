// Stand-in for iText's com.itextpdf.kernel.pdf.ReaderProperties (iText is not used here): the
// password to open a protected file with.
package com.itextpdf.kernel.pdf;

public class ReaderProperties {
    byte[] password;

    public ReaderProperties setPassword(byte[] password) {
        this.password = password;
        return this;
    }
}
