/*
 * Pages a ViewPager through scanned images that DisplayEditorImg objects hold as ready-made views.
 * instantiateItem inflates a page, moves the image view into a MyImgView, and marks the last page
 * as the finish page, whose tap asks EditorHandle to retake a photo. Every other page gets a close
 * icon whose tap asks EditorHandle to delete. getItemPosition returns POSITION_NONE, so each
 * notifyDataSetChanged rebuilds all pages.
 */
package com.jx.jzscanner.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.jx.jzscanner.Bean.display.DisplayEditorImg;
import com.jx.jzscanner.R;
import com.jx.jzscanner.UI.MyImgView;

import java.util.ArrayList;

public class AdapterScanEditor extends PagerAdapter {
    private ArrayList<DisplayEditorImg> mImageViews;
    private EditorHandle editorHandle;
    private Context context;

    public void setEditorHandleBack(EditorHandle editorHandle) {
        this.editorHandle = editorHandle;
    }

    public AdapterScanEditor(ArrayList<DisplayEditorImg> mImageViews, Context context) {
        this.context = context;
        this.mImageViews = mImageViews;
    }

    @Override
    public int getCount() {
        return mImageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        //判断是否由对象生成界面
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        //加载布局
        View inflate = LayoutInflater.from(context).inflate(R.layout.vp_scan_editor, container, false);
        MyImgView iv_scan_editor_display = inflate.findViewById(R.id.iv_scan_editor_display);
        // The same image view is reused each time the pages are rebuilt, and a view can have only
        // one parent, so it is first detached from its old page. This assumes it is that parent's
        // first child.
        ViewGroup parent = (ViewGroup) mImageViews.get(position).getImage().getParent();
        if (parent != null) {
            parent.removeViewAt(0);
        }
        iv_scan_editor_display.addDisplayView(mImageViews.get(position).getImage());
        // The last position gets no close icon.
        if (position == mImageViews.size() - 1) {
            iv_scan_editor_display.setOnClickListener(v -> {
                if (editorHandle != null) {
                    editorHandle.retakePhoto();
                }
            });
            iv_scan_editor_display.setFinish(true);
        } else {
            ImageView view = new ImageView(context);
            view.setBackgroundResource(R.drawable.close);
            // The close icon is sized as a square from editorDeleteSize, and the same params are
            // passed to addEditorView.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.editorDeleteSize), context.getResources().getDimensionPixelSize(R.dimen.editorDeleteSize));
            view.setLayoutParams(layoutParams);
            view.setOnClickListener(v -> {
                if (editorHandle != null) {
                    editorHandle.delete();
                }
            });
            iv_scan_editor_display.addEditorView(view,layoutParams);
        }
        container.addView(inflate);
        return inflate;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public interface EditorHandle {
        void delete();

        void retakePhoto();
    }
}
