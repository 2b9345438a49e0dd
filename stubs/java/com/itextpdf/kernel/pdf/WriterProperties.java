// Stand-in for iText's com.itextpdf.kernel.pdf.WriterProperties (iText is not used here): the
// standard (password) encryption to apply when the document is written.
package com.itextpdf.kernel.pdf;

public class WriterProperties {
    byte[] userPassword;
    byte[] ownerPassword;
    int permissions;
    /** 0 RC4 40-bit, 1 RC4 128-bit, 2 AES 128-bit, 3 AES 256-bit; -1 when not encrypted. */
    int encryptionAlgorithm = -1;

    /**
     * permissions are the PDF permission bits (4 print, 8 modify, 16 copy, 32 annotate, ...).
     */
    public WriterProperties setStandardEncryption(byte[] userPassword, byte[] ownerPassword, int permissions, int encryptionAlgorithm) {
        this.userPassword = userPassword;
        this.ownerPassword = ownerPassword;
        this.permissions = permissions;
        this.encryptionAlgorithm = encryptionAlgorithm;
        return this;
    }
}
