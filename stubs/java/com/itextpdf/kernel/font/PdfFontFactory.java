// Stand-in for iText's com.itextpdf.kernel.font.PdfFontFactory (iText is not used here): loads a
// TrueType font program from a file path, or, as an app's packaged assets are found on Android,
// from a class path resource of that name (e.g. "assets/fonts/x.ttf").
package com.itextpdf.kernel.font;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class PdfFontFactory {
    private PdfFontFactory() {
    }

    public static PdfFont createFont(String fontProgram, String encoding, boolean embedded) throws IOException {
        File file = new File(fontProgram);
        InputStream in;
        if (file.isFile()) {
            in = new FileInputStream(file);
        } else {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            if (loader == null) {
                loader = PdfFontFactory.class.getClassLoader();
            }
            in = loader.getResourceAsStream(fontProgram);
            if (in == null) {
                throw new IOException("font not found: " + fontProgram);
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new PdfFont(out.toByteArray(), embedded);
        } finally {
            in.close();
        }
    }
}
