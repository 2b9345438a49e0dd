/*
 * Draws a seek bar that shows a bubble above the thumb while the user presses or drags it. The
 * bubble holds the current value plus a unit, optionally over a scaled bitmap. A dot marks the
 * track's midpoint and changes color once progress reaches half of the maximum. Look settings come
 * from XML attributes in the two-argument constructor and from setters such as setSize and
 * setRadius, and onDraw reads them on each pass. onTouchEvent toggles the drag flag that onDraw
 * checks, passes the bubble text to an OnSeekPositionListener, and then hands the event to the
 * base seek bar.
 */
package com.jx.jzscanner.UI;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsSeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.jx.jzscanner.R;

import java.lang.reflect.Method;

public class BubbleSeekBar extends AppCompatSeekBar {
    private static final String TAG = "BubbleSeekBar";

    public interface OnSeekPositionListener {
        void onSeekPosition(String position);
    }

    private Bitmap mThumbBitmap;
    private float mOffsetY = 0f; // Offset of progress value
    private int mScaleSize = 0; // font size of range scale
    private String mUnit; // unit text of the number range size
    private float mZoomWidth = 0f; // scale factor in width of thumb icon picture
    private float mZoomHeight = 0f; // scale factor in height of thumb icon picture
    private int mBubbleTextColor = 0; // text color of bubble
    private String mBubbleText; //text of bubble
    private int mStart = 0; //start of range
    private float multiple = 0f; //multiple large processBar value
    private OnSeekPositionListener mSeekPositionListener;
    private int mScaleColor = 0;  //color  of range scale
    private float mRadius = 0;  // radius of point
    private boolean isDrag = false;
    private String[] num = null;
    private String[] position = null;
    private boolean mLucency; // is bubble transparent
    private String Title = null;// title
    private float mOffsetTitleY = 0f; // offset of title
    private int mTitleSize = 0; // font size of title
    private int mTitleColor = 0; // color of title
    private int mCircleBeforeColor = 0;
    private int mCircleAfterColor = 0;
    private String mBubbleWordType = "0";//气泡的文字显示模式
    private float mOffsetBubbleY = 0f; // Offset of bubble text
    private int mBubbleTextSize = 0; // font size of bubble

    /**
     * Built this way, initAttr never runs, so every field keeps its declared default until a
     * setter changes it.
     */
    public BubbleSeekBar(Context context) {
        super(context);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs);
    }

    /**
     * Attributes are read by their index in the BubbleSeekBar styleable rather than by name, so
     * these numbers must follow that styleable's attribute order. Colors default to black and
     * numbers to 0.
     */
    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BubbleSeekBar);
        mUnit = typedArray.getString(12);
        mLucency = typedArray.getBoolean(9, false);
        mZoomHeight = typedArray.getFloat(5, 0f);
        mZoomWidth = typedArray.getFloat(6, 0f);
        mBubbleTextColor = typedArray.getColor(3, Color.BLACK);
        mScaleColor = typedArray.getColor(1, Color.BLACK);
        mStart = typedArray.getInteger(11, 0);
        multiple = typedArray.getFloat(10, 0);
        mTitleColor = typedArray.getColor(2, Color.BLACK);
        mCircleBeforeColor = typedArray.getColor(8, Color.BLACK);
        mCircleAfterColor = typedArray.getColor(7, Color.BLACK);
        mBubbleWordType = typedArray.getString(4);
        // When a thumb resource is given, it is decoded and recreated scaled by the width and
        // height zoom factors; for example, a factor of 1.5 turns a 40-pixel-wide image into a
        // 60-pixel-wide one.
        int resId = typedArray.getResourceId(0, 0);
        if (resId != 0) {
            mThumbBitmap = BitmapFactory.decodeResource(getResources(), resId);
            Matrix matrix = new Matrix();
            matrix.postScale(mZoomWidth, mZoomHeight);
            mThumbBitmap = Bitmap.createBitmap(mThumbBitmap, 0, 0, mThumbBitmap.getWidth(), mThumbBitmap.getHeight(), matrix, true);
        }
        // The TypedArray is released before the unit is formatted. mUnit gets a space on each side
        // so it sits apart from the number, e.g. "%" becomes " % ", and an absent unit becomes an
        // empty string.
        typedArray.recycle();
        if (mUnit == null) {
            mUnit = "";
        } else {
            mUnit = " " + mUnit + " ";
        }

    }

    public void setOnPositionListener(OnSeekPositionListener onPositionListener) {
        this.mSeekPositionListener = onPositionListener;
    }

    /**
     * setting the size of scale, title and bubble
     *
     * @param scaleSize,     font size of scale
     * @param offsetY,       offset of the scale
     * @param titleSize,     font size of the title
     * @param offsetTitleY,  offset of the title
     * @param bubbleTextSize font size of the bubble
     * @param offsetBubbleY  offset of the bubble
     */
    public void setSize(int scaleSize, float offsetY, int titleSize, float offsetTitleY, int bubbleTextSize, float offsetBubbleY) {
        this.mScaleSize = scaleSize;
        this.mOffsetY = offsetY;
        this.mTitleSize = titleSize;
        this.mOffsetTitleY = offsetTitleY;
        this.mBubbleTextSize = bubbleTextSize;
        this.mOffsetBubbleY = offsetBubbleY;
    }

    public void setNumArray(String... num) {
        this.num = num;
    }

    public void setPositionArray(String... position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public void setRadius(float mRadius) {
        this.mRadius = mRadius;
    }


    /**
     * These paints are reused across draws and reconfigured at the start of each onDraw. That
     * reset also returns the dot to its before color after a draw that switched it to the after
     * color.
     */
    Paint paintScale = new Paint();
    Paint paintCircle = new Paint();
    Paint paintBubble = new Paint();
    Paint paintTitle = new Paint();

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        Log.d(TAG, "执行onDraw");
        ((ViewGroup) getParent()).setClipChildren(false);//解决被父控件被剪切的问题
        paintScale.setAntiAlias(true);
        paintScale.setDither(true);
        paintScale.setStyle(Paint.Style.FILL);
        paintScale.setColor(mScaleColor);
        paintScale.setTextSize(mScaleSize);
        //进度条上的小圆点
        paintCircle.setAntiAlias(true);
        paintCircle.setDither(true);
        paintCircle.setColor(mCircleBeforeColor);

        //当前进度值
        paintBubble.setStyle(Paint.Style.FILL);
        paintBubble.setAntiAlias(true);
        paintBubble.setDither(true);

        //title的画笔
        paintTitle.setAntiAlias(true);
        paintTitle.setDither(true);  //防抖动
        paintTitle.setStyle(Paint.Style.FILL);
        paintTitle.setColor(mTitleColor);
        paintTitle.setTextSize(mTitleSize);
        int thumbIntvevalX = getPaddingLeft();  //左边留白
        // Thumb offset along the track, in integer math: the width minus the left padding twice,
        // scaled by progress over max. For example, width 600, left padding 20, progress 50 and
        // max 100 give 560 * 50 / 100 = 280, drawn at 280 + 20 = 300.
        int x = (getMeasuredWidth() - 2 * thumbIntvevalX) * getProgress() / getMax();  //根据进度 计算拖动点的位置
        int y = getMeasuredHeight() / 2;
        // The value is progress plus mStart, divided by multiple times 100 when multiple is
        // nonzero. Mode "0" gives a whole number and mode "1" a decimal. With progress 150, mStart
        // 50 and multiple 2, mode "0" yields "1" and mode "1" yields "1.0"; with multiple 0 they
        // yield "200" and "200.0". A null or unknown type leaves the previous text in place.
        if (this.mBubbleWordType != null) {
            switch (this.mBubbleWordType) {
                case "0":
                    if (multiple != 0) {
                        int temp = getProgress() + mStart;
                        mBubbleText = (int) (temp / (multiple * 100)) + "";
                    } else {
                        int temp = getProgress() + mStart;
                        mBubbleText = temp + "";
                    }
                    Log.d("TTT", mBubbleText);
                    break;
                case "1":
                    if (multiple != 0) {
                        int temp = getProgress() + mStart;
                        mBubbleText = (double) temp / (multiple * 100) + "";
                    } else {
                        int temp = getProgress() + mStart;
                        mBubbleText = (double) temp + "";
                    }
                    break;

            }
        }
        int textY = getMeasuredHeight() / 2;
        paintScale.getFontMetrics();

        //气泡的高度
        Paint.FontMetrics bubble = paintBubble.getFontMetrics();

        // The dot sits at the horizontal center of the padded area, whatever the progress. It is
        // drawn in the before color and, once progress is at least half of max (50 of 100), drawn
        // again on top in the after color. A radius of 0 skips it.
        float circleX = 0.5F * (getWidth() - getPaddingRight() - getPaddingLeft()) + getPaddingLeft();
        if (this.mRadius != 0) {
            //绘制进度条上的小圆点
            canvas.drawCircle(circleX, textY, this.mRadius, paintCircle);
            //绘制前景色，与进度条同大
            if (getProgress() >= getMax() * 0.5F) {
                paintCircle.setColor(mCircleAfterColor);
                canvas.drawCircle(circleX, textY, this.mRadius, paintCircle);
            }
        }
        if (isDrag) {//拖动才显示 bubble
            //绘制bubble 上面的字符
            paintBubble.setTextSize(mBubbleTextSize);
            paintBubble.setColor(mBubbleTextColor);
            paintBubble.setTextAlign(Paint.Align.CENTER);

            // With an opaque bubble and a bitmap, the image is centered on the thumb's x and rests
            // mOffsetBubbleY above the vertical middle. The text is raised a further 40 percent of
            // the image height so it lands inside the image. Otherwise only the text is drawn,
            // just above the middle.
            if (!mLucency && mThumbBitmap != null) { //是否不透明
                canvas.drawBitmap(mThumbBitmap, x + thumbIntvevalX - mThumbBitmap.getWidth() / 2, y - mThumbBitmap.getHeight() - mOffsetBubbleY, paintBubble);
                canvas.drawText(mBubbleText + mUnit, x + thumbIntvevalX, (float) (y - bubble.descent - mOffsetBubbleY - (mThumbBitmap.getHeight() * 0.4)), paintBubble);
            } else {
                canvas.drawText(mBubbleText + mUnit, x + thumbIntvevalX, (y - bubble.descent - mOffsetBubbleY), paintBubble);
            }
        }
        // The base seek bar draws last, so its track and thumb paint over the dot and bubble where
        // they overlap.
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                try {
                    // On the first press, calls AbsSeekBar's non-public trackTouchEvent through
                    // reflection so the press position is applied before any dragging. Any
                    // reflection failure is only printed, and the event still reaches the base
                    // class below.
                    Method m = AbsSeekBar.class.getDeclaredMethod("trackTouchEvent", MotionEvent.class);
                    m.setAccessible(true);
                    m.invoke(this, event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d(TAG, "DOWN");
                // fall through
            case MotionEvent.ACTION_MOVE:
                // DOWN falls through to here, so a press also raises the drag flag and notifies
                // the listener. The listener gets mBubbleText as last set by onDraw, which can
                // reflect the progress from before this event.
                isDrag = true;
                if (mSeekPositionListener != null) {
                    mSeekPositionListener.onSeekPosition(this.mBubbleText);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_CANCEL:
                // Up, outside and cancel all clear the flag, so the bubble is gone at the next
                // draw.
                isDrag = false;
                break;
        }
        return super.onTouchEvent(event);
    }
}
