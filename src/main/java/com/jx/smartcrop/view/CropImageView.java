/*
 * Keeps a picture and four crop corners in picture pixels, draws the corners over the view and
 * lets a finger drag each one, then cuts out the enclosed quadrilateral as a straightened
 * rectangle. setImageBitmap resets the corners whenever a picture is set, so setImageToCrop calls
 * it before putting given or scanned corners in place. Drawing and touch both go through
 * imageToView, which turns picture pixels into view coordinates; touch handling inverts it to turn
 * a finger position back into picture pixels. canRightCrop tells whether the corners form a convex
 * shape, and crop warps that shape with a perspective matrix.
 */
package com.jx.smartcrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.jx.smartcrop.SmartCropper;
import com.jx.smartcrop.utils.BeanLine;

/**
 * Shows a picture with a crop quadrilateral whose four corners (left-top, right-top,
 * right-bottom, left-bottom, in picture pixels) can be dragged. crop() cuts that quadrilateral
 * out and straightens it into a rectangle.
 */
public class CropImageView extends ImageView {
    private Bitmap mBitmap;
    /**
     * The array passed to setImageToCrop or returned by getCropPoints is kept as is, so a drag
     * replaces its elements in place and any holder of that array sees the change.
     */
    private Point[] mCropPoints;
    private boolean mAutoScanEnable = true;
    private boolean is_auto_crop = true;
    private boolean isRotate = false;
    /**
     * Index 0 to 3 of the corner being dragged, or -1 when no drag is under way.
     */
    private int mDragIndex = -1;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius in pixels within which a touch grabs a corner; at density 2 it is 48 px, and the
     * drawn dots take a third of it, 16 px.
     */
    private final float mTouchRadius;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTouchRadius = 24 * density;
        mLinePaint.setColor(Color.parseColor("#1E90FF"));
        mLinePaint.setStrokeWidth(2 * density);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mPointPaint.setColor(Color.WHITE);
        mPointPaint.setStyle(Paint.Style.FILL);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /**
     * Shows the picture; without points the corners come from the edge scan when auto scan is on,
     * otherwise they are the picture's own corners.
     */
    public void setImageToCrop(Bitmap bmp, Point[] points) {
        // Must come first: it resets mCropPoints to the full picture, and that stays the result
        // when points are not four and auto scan is off.
        setImageBitmap(bmp);
        if (points != null && points.length == 4) {
            mCropPoints = points;
        } else if (mAutoScanEnable) {
            mCropPoints = SmartCropper.scan(bmp);
        }
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        mBitmap = bm;
        // A new picture drops the previous picture's corners; a null picture leaves no corners, so
        // onDraw and onTouchEvent skip the overlay.
        mCropPoints = bm == null ? null : fullPoints(bm);
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public Point[] getCropPoints() {
        // An empty array stands for no corners; otherwise the live array itself is returned, not a
        // copy.
        return mCropPoints == null ? new Point[0] : mCropPoints;
    }

    public void setAutoScanEnable(boolean enable) {
        mAutoScanEnable = enable;
    }

    public boolean isIs_auto_crop() {
        return is_auto_crop;
    }

    public void setIs_auto_crop(boolean is_auto_crop) {
        this.is_auto_crop = is_auto_crop;
    }

    public boolean isRotate() {
        return isRotate;
    }

    public void setRotate(boolean rotate) {
        isRotate = rotate;
    }

    public void setFullImgCrop() {
        if (mBitmap != null) {
            mCropPoints = fullPoints(mBitmap);
            invalidate();
        }
    }

    public void setAutoImgCrop() {
        if (mBitmap != null) {
            mCropPoints = SmartCropper.scan(mBitmap);
            invalidate();
        }
    }

    /**
     * The quadrilateral can be straightened only when it is convex, that is when its two diagonals
     * cross inside both of them.
     */
    public boolean canRightCrop() {
        if (mBitmap == null || mCropPoints == null || mCropPoints.length != 4) {
            return false;
        }
        // The diagonals join corner 0 to 2 and corner 1 to 3; lineOf stores each as y = k x + b,
        // or for a vertical one keeps its x in lineB.
        BeanLine d1 = lineOf(mCropPoints[0], mCropPoints[2]);
        BeanLine d2 = lineOf(mCropPoints[1], mCropPoints[3]);
        float x, y;
        // Two vertical diagonals are parallel, so they cannot cross at one point.
        if (d1.isVertical() && d2.isVertical()) {
            return false;
        } else if (d1.isVertical()) {
            x = d1.getLineB();
            y = d2.getLineK() * x + d2.getLineB();
        } else if (d2.isVertical()) {
            x = d2.getLineB();
            y = d1.getLineK() * x + d1.getLineB();
        } else {
            // Equal slopes mean parallel diagonals, and the division below would then be by zero.
            if (d1.getLineK() == d2.getLineK()) {
                return false;
            }
            // Example: corners (0,0), (10,0), (10,10), (0,10) give d1 with k 1 and b 0 and d2 with
            // k -1 and b 10, so x = (10 - 0) / (1 + 1) = 5 and y = 5.
            x = (d2.getLineB() - d1.getLineB()) / (d1.getLineK() - d2.getLineK());
            y = d1.getLineK() * x + d1.getLineB();
        }
        // The point lies on both lines, so being inside each diagonal's bounding box means it lies
        // on both segments; the 0.5 margin absorbs float rounding. For a concave or self-crossing
        // shape the crossing falls outside one diagonal and the result is false.
        return inside(x, y, mCropPoints[0], mCropPoints[2]) && inside(x, y, mCropPoints[1], mCropPoints[3]);
    }

    /**
     * Maps the quadrilateral onto a rectangle as wide as its longer horizontal side and as high as
     * its longer vertical side.
     */
    public Bitmap crop() {
        if (mBitmap == null) {
            return null;
        }
        // Without four corners the whole picture is used.
        Point[] p = getCropPoints().length == 4 ? mCropPoints : fullPoints(mBitmap);
        // Example: corners (0,0), (100,0), (90,50), (10,50) give a top of 100 and a bottom of 80,
        // so width is 100; both sides are about 50.99, so height is 50 after the cast.
        int width = (int) Math.max(distance(p[0], p[1]), distance(p[3], p[2]));
        int height = (int) Math.max(distance(p[0], p[3]), distance(p[1], p[2]));
        // Bitmap.createBitmap throws for a zero size, which coinciding corners would produce.
        width = Math.max(1, width);
        height = Math.max(1, height);
        float[] src = {p[0].x, p[0].y, p[1].x, p[1].y, p[2].x, p[2].y, p[3].x, p[3].y};
        float[] dst = {0, 0, width, 0, width, height, 0, height};
        Matrix matrix = new Matrix();
        // With four point pairs, setPolyToPoly builds a perspective transform that sends corner 0
        // to (0,0), 1 to (width,0), 2 to (width,height) and 3 to (0,height).
        matrix.setPolyToPoly(src, 0, dst, 0, 4);
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // Areas of out that no source pixel reaches stay transparent; the filter flag smooths the
        // resampling.
        canvas.drawBitmap(mBitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
        return out;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null || mCropPoints == null || mCropPoints.length != 4) {
            return;
        }
        // Corners come back as x,y pairs in view coordinates, with the pair for corner i at
        // indices 2i and 2i+1.
        float[] view = toView(mCropPoints);
        Path path = new Path();
        path.moveTo(view[0], view[1]);
        for (int i = 1; i < 4; i++) {
            path.lineTo(view[i * 2], view[i * 2 + 1]);
        }
        path.close();
        canvas.drawPath(path, mLinePaint);
        for (int i = 0; i < 4; i++) {
            // Each dot is filled white, then outlined in the line colour.
            canvas.drawCircle(view[i * 2], view[i * 2 + 1], mTouchRadius / 3, mPointPaint);
            canvas.drawCircle(view[i * 2], view[i * 2 + 1], mTouchRadius / 3, mLinePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null || mCropPoints == null || mCropPoints.length != 4) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragIndex = -1;
                float[] view = toView(mCropPoints);
                // Starting at the touch radius lets only corners within it qualify; because of <=,
                // a tie goes to the later corner.
                float nearest = mTouchRadius;
                for (int i = 0; i < 4; i++) {
                    float d = (float) Math.hypot(event.getX() - view[i * 2], event.getY() - view[i * 2 + 1]);
                    if (d <= nearest) {
                        nearest = d;
                        mDragIndex = i;
                    }
                }
                if (mDragIndex >= 0) {
                    // Stops scrolling parents from taking over the gesture during a drag;
                    // returning true makes this view receive the move events that follow.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                if (mDragIndex >= 0) {
                    Matrix inverse = new Matrix();
                    // Inverting the picture-to-view matrix turns the finger's view coordinates
                    // back into picture pixels.
                    imageToView().invert(inverse);
                    float[] pt = {event.getX(), event.getY()};
                    inverse.mapPoints(pt);
                    // Clamped to 0..width and 0..height inclusive, the same range fullPoints uses,
                    // so a corner cannot leave the picture.
                    int x = Math.max(0, Math.min(mBitmap.getWidth(), Math.round(pt[0])));
                    int y = Math.max(0, Math.min(mBitmap.getHeight(), Math.round(pt[1])));
                    // The Point object at this index is replaced, not moved, in the shared array.
                    mCropPoints[mDragIndex] = new Point(x, y);
                    invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragIndex >= 0) {
                    mDragIndex = -1;
                    // Hands interception back to the parents once the drag ends or is cancelled.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    private Matrix imageToView() {
        // Copied so the translation leaves the view's own image matrix unchanged. The image matrix
        // places the picture within the padded content area, and the padding offset is added to
        // reach view coordinates, where touch events and the canvas after super.onDraw are
        // measured.
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        return matrix;
    }

    private float[] toView(Point[] points) {
        float[] pts = new float[8];
        for (int i = 0; i < 4; i++) {
            pts[i * 2] = points[i].x;
            pts[i * 2 + 1] = points[i].y;
        }
        imageToView().mapPoints(pts);
        return pts;
    }

    private static Point[] fullPoints(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Corners sit at width and height rather than width - 1, so cropping the full picture
        // keeps its full size.
        return new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
    }

    private static double distance(Point a, Point b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }

    private static BeanLine lineOf(Point a, Point b) {
        BeanLine line = new BeanLine();
        if (a.x == b.x) {
            line.setVertical(true);
            line.setLineB(a.x);
        } else {
            line.setVertical(false);
            // The float cast keeps fractional slopes; integer division would turn 1/2 into 0.
            line.setLineK((b.y - a.y) / (float) (b.x - a.x));
            line.setLineB(a.y - line.getLineK() * a.x);
        }
        return line;
    }

    /**
     * Checks the axis-aligned box of segment ab, widened by half a pixel on each side.
     */
    private static boolean inside(float x, float y, Point a, Point b) {
        return x >= Math.min(a.x, b.x) - 0.5f && x <= Math.max(a.x, b.x) + 0.5f
                && y >= Math.min(a.y, b.y) - 0.5f && y <= Math.max(a.y, b.y) + 0.5f;
    }
}
