/*
 * Contract shared by the editor filters: one bitmap in, one processed bitmap out.
 */
package com.jx.jzscanner.Editor.Filter;

import android.graphics.Bitmap;

public interface Filter {
    /**
     * 输入bitmap，返回一张处理后的图片
     */
    Bitmap process(Bitmap source);
}
