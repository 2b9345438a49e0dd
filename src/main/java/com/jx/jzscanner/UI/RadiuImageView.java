/*
 * Clips ImageView drawing to a rounded rectangle that covers the whole view. The shape is rebuilt
 * on each draw, so it follows size changes.
 */
package com.jx.jzscanner.UI;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView with rounded corners (the scan thumbnail).
 */
public class RadiuImageView extends AppCompatImageView {
    //圆角半径 4dp
    private final float radius;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RadiuImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // For example, density 2.75 gives an 11 px corner radius.
        radius = 4 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        // The rectangle covers the full view bounds, padding included.
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
