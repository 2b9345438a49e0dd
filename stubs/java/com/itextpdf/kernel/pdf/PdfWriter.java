// Stand-in for iText's com.itextpdf.kernel.pdf.PdfWriter (iText is not used here): the file a
// new document is saved to when it is closed. The file is opened at once, as a writer would.
package com.itextpdf.kernel.pdf;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class PdfWriter {
    final OutputStream out;
    final WriterProperties properties;

    public PdfWriter(String filename) throws FileNotFoundException {
        this(new File(filename));
    }

    public PdfWriter(File file) throws FileNotFoundException {
        this(file, new WriterProperties());
    }

    public PdfWriter(String filename, WriterProperties properties) throws FileNotFoundException {
        this(new File(filename), properties);
    }

    private PdfWriter(File file, WriterProperties properties) throws FileNotFoundException {
        this.out = new FileOutputStream(file);
        this.properties = properties;
    }
}
