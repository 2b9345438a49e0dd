/*
 * Builds the pages of a ViewPager, one ImageView per image in the given list. instantiateItem adds
 * a bare ImageView to the container, then Glide decodes the image as a Bitmap and passes it to
 * setBitmap once ready, after shrinking very large results. destroyItem clears the view and
 * removes it. Taps on a page go to the OnItemClickListener with the page's position and image.
 */
package com.jx.jzscanner.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jx.jzscanner.Bean.display.DisplayImage;
import com.jx.jzscanner.Utils.UtilBitmap;
import com.jx.jzscanner.Utils.UtilsVersion;

import java.util.List;

public class AdapterPagerView extends PagerAdapter {
    private List<DisplayImage> displayImages;
    private Context context;
    private boolean isAndroidQ = UtilsVersion.isAndroidQ();
    private OnItemClickListener onItemClickListener;
    private static final String TAG = "PagerViewAdapter";

    public AdapterPagerView(Context context, List<DisplayImage> displayImages) {
        this.context = context;
        this.displayImages = displayImages;
    }

    @Override
    public int getCount() {
        return displayImages.size();
    }


    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        final ImageView imageView = new ImageView(context);
        //给viewPager设置数据
        final DisplayImage displayImage = displayImages.get(position);
        //将图片添加到容器中
        container.addView(imageView);
        // The disk cache is off, so each page decodes from the Uri (when
        // UtilsVersion.isAndroidQ()) or from the path every time the page is created.
        Glide.with(context)
                .asBitmap()
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .load(isAndroidQ ? displayImage.getUri() : displayImage.getPath())
                .into(new SimpleTarget<Bitmap>(720, 1080) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        // If either side is over 4096, the bitmap goes through
                        // UtilBitmap.zoomBitmap with a 4096 by 4096 bound. E.g. 5000 by 3000 is
                        // shrunk, while 4000 by 3000 is used as it is.
                        if (width > 4096 | height > 4096) {
                            Bitmap bitmap = UtilBitmap.zoomBitmap(resource, 4096, 4096);
                            setBitmap(imageView, bitmap);
                        } else
                            setBitmap(imageView, resource);
                    }
                });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClickListener must have been called before any tap.
                onItemClickListener.onItemClick(position, displayImage);
            }
        });

        return imageView;
    }

    private void setBitmap(ImageView imageView, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int ivWidth = imageView.getWidth();
            int ivHeight = imageView.getHeight();
            // Before layout the view measures 0 by 0, so the scale type is only set once both the
            // bitmap and the view have a size.
            if (width == 0 || height == 0 || ivWidth == 0 || ivHeight == 0) {
                return;
            } else {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof ImageView) {
            Log.d(TAG, "destroyItem: ");
            ImageView imageView = (ImageView) object;
            // Drops the bitmap reference before removing the view. Objects that are not ImageViews
            // are left untouched.
            imageView.setImageDrawable(null);
            container.removeView(imageView);
        }
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page is keyed by its own view, because instantiateItem returns the ImageView
        // itself.
        return view == object;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(int position, DisplayImage displayImage);
    }
}
