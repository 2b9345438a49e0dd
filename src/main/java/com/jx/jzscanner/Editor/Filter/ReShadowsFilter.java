/*
 * Chooses between two treatments of an image. If the image counts as nearly grey, it goes to
 * SmartCropper.Shadows_Filter; otherwise it goes to BrightFilter. isBlackWhite decides this by
 * counting pixels whose largest channel gap exceeds 80.
 */
package com.jx.jzscanner.Editor.Filter;

import android.graphics.Bitmap;

import com.jx.smartcrop.SmartCropper;

public class ReShadowsFilter implements Filter{
    @Override
    public Bitmap process(Bitmap inputImage) {
        if (isBlackWhite(inputImage)){
            return SmartCropper.Shadows_Filter(inputImage);
        } else {
            return new BrightFilter().process(inputImage);
        }
    }

    /**
     * Returns false as soon as the tenth strongly coloured pixel is found, so colour images
     * usually stop early; any exception while reading pixels also gives false, which sends the
     * image to BrightFilter.
     */
    public boolean isBlackWhite(Bitmap inputImage){
        try {
            int width = inputImage.getWidth();
            int height = inputImage.getHeight();
            int[] pixels = new int[width*height];
            inputImage.getPixels(pixels,0,width,0,0,width,height);
            int threshold = 10;
            int colorDifCouont = 0;
            int red, green, blue;
            int pos = 0;
            for(int i = 0; i < height; ++i)
                for(int k = 0; k < width; ++k)
                {
                    pos = i * width + k;
                    // Alpha is masked off, so transparency plays no part in the test.
                    red = (pixels[pos] & 0x00ff0000) >> 16;
                    green = (pixels[pos] & 0x0000ff00) >> 8;
                    blue = (pixels[pos] & 0x000000ff);
                    int colorDifference = GetRGBDiff(red, green, blue);
                    // Example: pixel (200,100,90) has gaps 100, 110 and 10, so its max is 110 > 80
                    // and it counts toward the limit of 10.
                    if(colorDifference > 80) {
                        ++colorDifCouont;
                        if(colorDifCouont == threshold) {
                            return false;
                        }
                    }
                }
            return true;
        } catch (Exception e){
            return false;
        }
    }

    /**
     * Returns the largest of |r-g|, |r-b| and |g-b|; any pure grey pixel gives 0.
     */
    private int GetRGBDiff(int r,int g,int b){
        int max = Math.abs(r - g);
        int t = Math.abs(r - b);
        if( max < t)
            max = t;
        t = Math.abs(g - b);
        if(max < t)
            max = t;
        return max;
    }
}
