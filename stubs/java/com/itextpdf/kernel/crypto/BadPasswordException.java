// Stand-in for iText's com.itextpdf.kernel.crypto.BadPasswordException (iText is not used
// here): thrown when a protected PDF is opened without its right password.
package com.itextpdf.kernel.crypto;

public class BadPasswordException extends RuntimeException {
    public BadPasswordException(String message, Throwable cause) {
        super(message, cause);
    }
}
