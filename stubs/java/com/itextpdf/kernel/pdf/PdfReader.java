// Stand-in for iText's com.itextpdf.kernel.pdf.PdfReader (iText is not used here): opens an
// existing PDF with PDFBox, decrypting it with the given password. A protected file opened
// without its password, or with a wrong one, gives BadPasswordException.
package com.itextpdf.kernel.pdf;

import com.itextpdf.kernel.crypto.BadPasswordException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class PdfReader {
    final PDDocument document;

    public PdfReader(String filename, ReaderProperties properties) throws IOException {
        File file = new File(filename);
        if (!file.isFile()) {
            throw new FileNotFoundException(filename);
        }
        String password = properties.password == null ? "" : new String(properties.password);
        try {
            document = Loader.loadPDF(file, password);
        } catch (InvalidPasswordException e) {
            throw new BadPasswordException("Bad user password", e);
        }
    }

    public void close() throws IOException {
        document.close();
    }
}
