/*
 * Clips the drawing of its children to a rectangle with rounded corners, and rebuilds the path
 * from the current size on every draw.
 */
package com.jx.jzscanner.Utils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose children are clipped to rounded corners (the folder thumbnails).
 */
public class RCRelativeLayout extends RelativeLayout {
    //圆角半径 4dp
    private final float radius;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // At density 2 the radius is 8 px.
        radius = 4 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // dispatchDraw runs after the view's own background has been drawn, so only the children
        // are rounded, not the background.
        clipPath.reset();
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        // Restoring removes the clip, so any drawing after the children is not limited by it.
        canvas.restore();
    }
}
