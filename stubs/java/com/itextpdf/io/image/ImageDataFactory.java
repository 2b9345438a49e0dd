// Stand-in for iText's com.itextpdf.io.image.ImageDataFactory (iText is not used here): wraps
// encoded picture bytes, reading only the picture's bounds.
package com.itextpdf.io.image;

import android.graphics.BitmapFactory;

public final class ImageDataFactory {
    private ImageDataFactory() {
    }

    public static ImageData create(byte[] bytes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IllegalArgumentException("not a picture the PDF writer can read");
        }
        return new ImageData(bytes, options.outWidth, options.outHeight);
    }
}
