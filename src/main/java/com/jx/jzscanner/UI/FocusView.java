/*
 * Draws the focus frame as a stroked square with short ticks at the midpoints of its four sides.
 * The camera screen places it with moveToPosition, calls startFocus, and later calls focusSuccess
 * or focusFailed; these only change the shared paint's colour and redraw. hideFocusView cancels
 * any running scale animation and hides the view.
 */
package com.jx.jzscanner.UI;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The square frame drawn where the preview was tapped to focus: white while focusing, green when
 * the camera reports focus, red when it does not.
 */
public class FocusView extends View {
    //聚焦框边长 70dp
    private static final int SIZE_DP = 70;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;

    public FocusView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // For example, density 3 gives a 210 px side and a 6 px stroke.
        size = (int) (SIZE_DP * density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view always measures at the fixed size, whatever the parent offers.
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The square is inset by half the stroke width so that the outer half of the stroke is not
        // clipped at the view's edges.
        float half = paint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, paint);
        //四边中点的短刻度
        float tick = getWidth() / 8f;
        canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, tick, paint);
        canvas.drawLine(getWidth() / 2f, getHeight() - tick, getWidth() / 2f, getHeight(), paint);
        canvas.drawLine(0, getHeight() / 2f, tick, getHeight() / 2f, paint);
        canvas.drawLine(getWidth() - tick, getHeight() / 2f, getWidth(), getHeight() / 2f, paint);
    }

    //以点击位置为中心
    public void moveToPosition(float x, float y) {
        // Translation is added to the layout position, so the frame is centred on the tap only
        // when its layout left and top are 0. For example, a tap at (500,800) with a 210 px size
        // gives a translation of (395,695).
        setTranslationX(x - size / 2f);
        setTranslationY(y - size / 2f);
    }

    //开始聚焦：显示白色框并从大缩小
    public void startFocus() {
        // A running scale animation is cancelled first, so it cannot finish over the new 1.3 to 1
        // animation.
        animate().cancel();
        paint.setColor(Color.WHITE);
        setVisibility(VISIBLE);
        setScaleX(1.3f);
        setScaleY(1.3f);
        animate().scaleX(1f).scaleY(1f).setDuration(300).start();
        invalidate();
    }

    public void focusSuccess() {
        paint.setColor(Color.GREEN);
        invalidate();
    }

    public void focusFailed() {
        paint.setColor(Color.RED);
        invalidate();
    }

    public void hideFocusView() {
        animate().cancel();
        setVisibility(GONE);
    }
}
