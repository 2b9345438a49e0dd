// Stand-in for com.github.chrisbanes.photoview.PhotoViewAttacher (not served here): keeps the zoom of
// its image view and applies it as the view's scale about the given focal point.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public class PhotoViewAttacher {
    private static final float DEFAULT_MIN_SCALE = 1.0f;

    private final ImageView imageView;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
    }

    public float getMinimumScale() {
        return DEFAULT_MIN_SCALE;
    }

    public float getScale() {
        return imageView.getScaleX();
    }

    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        imageView.setPivotX(focalX);
        imageView.setPivotY(focalY);
        if (animate) {
            imageView.animate().scaleX(scale).scaleY(scale);
        } else {
            imageView.setScaleX(scale);
            imageView.setScaleY(scale);
        }
    }
}
