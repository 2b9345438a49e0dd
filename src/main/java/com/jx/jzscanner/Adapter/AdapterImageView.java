package com.jx.jzscanner.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

/**
 * Pager over the zoomable page views the screen built. The list is kept by reference; after a
 * page is removed from it, notifyDataSetChanged rebuilds every page.
 */
public class AdapterImageView extends PagerAdapter {
    private List<PhotoView> photoViewList;
    private OnItemClickListener onItemClickListener;

    public AdapterImageView(Context context, List<PhotoView> photoViewList) {
        this.photoViewList = photoViewList;
    }

    @Override
    public int getCount() {
        return photoViewList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        PhotoView photoView = photoViewList.get(position);
        // A view keeps its old parent until that page is destroyed, so it is detached first.
        if (photoView.getParent() != null) {
            ((ViewGroup) photoView.getParent()).removeView(photoView);
        }
        container.addView(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        //删除图片后重新生成所有页面
        return POSITION_NONE;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
