/*
 * One editor page as a RelativeLayout. addDisplayView puts the picture at index 0 so that it fills
 * the page, and addEditorView adds overlay views and records them. After the normal layout pass,
 * onLayout finds where the picture is actually drawn and moves each editor view so its centre sits
 * on that area's top-right corner, kept inside the page. With setFinish(true) the layout
 * intercepts every touch, so the touches reach this view's own handling and never reach the
 * children.
 */
package com.jx.jzscanner.UI;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the scan editor: the picture as first child, and editor views (the delete icon)
 * kept on the top-right corner of the picture as it is drawn, not of the page. The end page
 * (setFinish(true)) is one button as a whole.
 */
public class MyImgView extends RelativeLayout {
    private ImageView displayView;
    private final List<View> editorViews = new ArrayList<>();
    private boolean isFinish = false;
    private final RectF displayRect = new RectF();

    public MyImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //显示的图片，放在第一个位置
    public void addDisplayView(ImageView imageView) {
        displayView = imageView;
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(CENTER_IN_PARENT);
        // Index 0 keeps the picture below every editor view in drawing order.
        addView(imageView, 0, params);
    }

    //编辑按钮，显示在图片右上角
    public void addEditorView(View view, LayoutParams params) {
        editorViews.add(view);
        addView(view, params);
    }

    //最后一页（继续拍摄）整页响应点击
    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While isFinish is set, every touch goes to this layout's onTouchEvent and the children
        // receive none of them.
        return isFinish || super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Nothing can be placed until both the picture and at least one editor view exist.
        if (displayView == null || editorViews.isEmpty()) {
            return;
        }
        //图片实际绘制区域
        Drawable drawable = displayView.getDrawable();
        // The drawable's intrinsic bounds are mapped through the image matrix, which holds the
        // scaleType's scale and translation, and then offset by the view's position and padding
        // into page coordinates. For example, a 1000x2000 drawable scaled by 0.5 and shifted 125
        // px to the right, in a view at 0,0 with no padding, gives (125,0,625,1000).
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            displayView.getImageMatrix().mapRect(displayRect);
            displayRect.offset(displayView.getLeft() + displayView.getPaddingLeft(), displayView.getTop() + displayView.getPaddingTop());
        } else {
            // When there is no usable drawable, the view's own bounds are used instead.
            displayRect.set(displayView.getLeft(), displayView.getTop(), displayView.getRight(), displayView.getBottom());
        }
        for (View view : editorViews) {
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            //按钮中心在图片右上角，且不超出本页
            int left = Math.max(0, Math.min(getWidth() - width, (int) (displayRect.right - width / 2f)));
            int top = Math.max(0, Math.min(getHeight() - height, (int) (displayRect.top - height / 2f)));
            view.layout(left, top, left + width, top + height);
        }
    }
}
