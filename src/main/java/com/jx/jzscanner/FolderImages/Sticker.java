/*
 * Editable image sticker over a scrolling list of puzzle rows, with close, rotate and scale
 * handles, that becomes a plain ImageView inside a row once it loses focus. Three matrices move in
 * step: mMatrix2 maps the bitmap into this view's coordinates for drawing and hit tests, while
 * mMatrix and mMatrix1 hold the same placement shifted by the list's scroll offset. mMatrix
 * renders the final bitmap, and mMatrix1 supplies the translation and scale used for the row
 * margins. A down event picks a mode, move events translate, rotate or scale, and a tap or a touch
 * outside calls setImage. setImage registers the sticker in StickerView.Images under its row and
 * records its edges in the adapter's pointx and pointy maps, which onDraw reads to draw alignment
 * guides. Shared state lives in static fields of ActivityPuzzle (the RecyclerView and
 * Scrollheight) and StickerView (last, Images).
 */
package com.jx.jzscanner.FolderImages;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jx.jzscanner.Adapter.AdapterPuzzle;
import com.jx.jzscanner.R;
import com.jx.jzscanner.Utils.UtilsSystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own OnTouchListener, registered on itself in init, so all gesture handling happens
 * in onTouch.
 */
public class Sticker extends View implements View.OnTouchListener {
    // 图片
    public Bitmap mBitmap;
    // 变化矩阵
    private Matrix mMatrix;
    /**
     * Within this class it is translated and scaled but never rotated, so entries 0 and 4 stay its
     * scale factors and entries 2 and 5 its translation; values() and setImage read them.
     */
    private Matrix mMatrix1;
    //绝对坐标变换矩阵
    public Matrix mMatrix2;
    // 边界点,以及矩阵变换后的目标点
    private float[] mScrPoints;
    /**
     * Ten values as x,y pairs: the four bitmap corners clockwise from top-left, then the centre.
     * mDstPoints holds them mapped through mMatrix2 and is refreshed after each transform, so 0/1
     * is the top-left corner, 4/5 the opposite corner and 8/9 the centre on screen.
     */
    private float[] mDstPoints;
    // 控制旋转，缩放按钮的bitmap,以及四边手柄的RectF
    private Bitmap close;
    private Bitmap rotate;
    private Bitmap scale;
    /**
     * All bounds are in the bitmap's own coordinates; hit tests map the touch into that space
     * through the inverse of mMatrix2, so each area follows the sticker's transform.
     */
    private RectF mBitmapBound;
    /**
     * Each handle rectangle is centred on a bitmap corner: close on the top-left, rotate on the
     * top-right, scale on the bottom-right, matching where onDraw paints the icons.
     */
    private RectF mcloseBound;
    private RectF mrotateBound;
    private RectF mscaleBound;
    // 中点，画笔
    private PointF mMidPoint = new PointF();
    private Paint mPaint;
    // 上次触摸点到中点的距离，和上次点击的位置信息
    private float mLastDistance;
    /**
     * Previous touch point for translate deltas; mFirstPoint is the down position, used by the tap
     * test on up and, during rotation, as the previous point of each angle step.
     */
    private PointF mLastSinglePoint = new PointF();
    private PointF mFirstPoint = new PointF();
    // 是否可以移动
    private boolean mCanTranslate;

    /**
     * While true, the handles and centre cross are drawn and dragging moves the sticker; setImage
     * clears it, and a new instance starts with it set.
     */
    private boolean isFocus = true;
    /**
     * Set once the close handle is hit and never cleared, so the following up event returns early
     * and onDraw hides the view.
     */
    private boolean isDelete = false;
    private boolean isScale = false;
    private boolean isRotate = false;


    /**
     * Supplies the image list, item count, watermark and the per-row guide maps pointx and pointy.
     */
    private AdapterPuzzle mAdapterPuzzle;
    /**
     * Overlay layout holding the editable sticker; the placed ImageView goes into a RecyclerView
     * item layout instead.
     */
    private FrameLayout mFrameLayout;
    private Context mContext;
    /**
     * Starting translation applied by the first constructor.
     */
    private PointF mPointF;
    /**
     * Display density read in init; every fixed offset in this class is multiplied by it.
     */
    private float density;
    /**
     * Set by values(): scaled unrotated width and height minus the rotated extents; setImage adds
     * half of each to the mMatrix1 translation.
     */
    private float x = 0,y = 0;
    /**
     * Shared StickerView instance whose delete list counts removed images.
     */
    private StickerView stickerView;
    /**
     * Index in the adapter's image list; also the key of this sticker's entry inside the pointx
     * and pointy row maps.
     */
    private int mposition;
    /**
     * Scroll offset when mMatrix2's translation was last tied to the content matrices;
     * isInStickerView1 corrects for the difference to the current Scrollheight.
     */
    private float lastScrollheight = 0;
    /**
     * Row (adapter position) whose layout holds the placed ImageView and whose StickerView.Images
     * map holds this sticker; -1 until refreshdata first runs.
     */
    private int lastindex = -1;
    /**
     * Left and top margins last given to the placed ImageView, in pixels relative to its row.
     */
    public int marginx,marginy;
    /**
     * The placed image; other stickers' touch handlers click it to bring this sticker back into
     * editing.
     */
    public ImageView mImageView;
    /**
     * Inset in density units; the same value as the 12*density offsets written inline in onDraw
     * and setImage.
     */
    private int padding_x = 12,padding_y = 12;

    //创建
    public Sticker(Context context, Bitmap bitmap, PointF pointF, FrameLayout frameLayout, float scrollheight, AdapterPuzzle adapterPuzzle,int position) {
        // Creates a new editable sticker: all three matrices move to pointF, then only mMatrix and
        // mMatrix1 are shifted by scrollheight, so mMatrix2 stays in overlay coordinates while the
        // other two are in list content coordinates.
        super(context);
        mFrameLayout = frameLayout;
        mContext = context;
        mBitmap = bitmap;
        mPointF = pointF;
        // The new sticker becomes StickerView.last; deleting or placing it sets that back to null.
        stickerView = StickerView.getInstance(context, frameLayout,adapterPuzzle);
        StickerView.last = this;
        // init must come before translate because it creates the matrices and point arrays that
        // translate changes.
        init(context);
        // 首次初始化位移到指定位置(居中)
        translate(mPointF.x, mPointF.y);
        // 添加本次滚动距离
        mMatrix.postTranslate(0, scrollheight);
        mMatrix1.postTranslate(0, scrollheight);
        lastScrollheight = scrollheight;
        mAdapterPuzzle = adapterPuzzle;
        mposition = position;
        // 第一项不可见时补上顶部间距
        if(ActivityPuzzle.puzzle_edit_rv.findViewHolderForAdapterPosition(0) == null){
            // Example: pointF (300, 400), scrollheight 1000, density 2 and item 0 without a view
            // holder leave mMatrix2 at (300, 400) and mMatrix and mMatrix1 at (300, 1424).
            mMatrix.postTranslate(0,density*padding_y);
            mMatrix1.postTranslate(0, density*padding_y);
        }
    }

    //刷新
    public Sticker(Context context, Bitmap bitmap, PointF pointF, FrameLayout frameLayout,
                   Matrix MatrixA, Matrix MatrixB, Matrix MatrixC,AdapterPuzzle adapterPuzzle,int lastindex,int position) {
        // Rebuilds an editable sticker from a placed one, keeping the caller's matrix objects as
        // its own fields in place of those made by init, then deriving mMatrix2's translation from
        // mMatrix so the sticker reappears where its content now sits on screen.
        super(context);
        mFrameLayout = frameLayout;
        mContext = context;
        mBitmap = bitmap;
        mPointF = pointF;
        stickerView = StickerView.getInstance(context, frameLayout,adapterPuzzle);
        StickerView.last = this;
        init(context);
        mMatrix = MatrixA;
        mMatrix1 = MatrixB;
        mMatrix2 = MatrixC;
        MatrixA.mapPoints(mDstPoints,mScrPoints);

        float[] matrixValues = new float[9];
        float[] screenValues = new float[9];
        mMatrix.getValues(matrixValues);
        mMatrix2.getValues(screenValues);
        // Only the translation entries 2 and 5 are replaced; scale and skew stay as in MatrixC.
        // lastScrollheight is still 0 here, so y becomes mMatrix's y minus the current
        // Scrollheight: with 1500, Scrollheight 1000, density 2 and item 0 off screen, 1500 - 1000
        // - 24 = 476.
        screenValues[2] = matrixValues[2];
        screenValues[5] = matrixValues[5]+lastScrollheight-ActivityPuzzle.Scrollheight;
        // 第一项不可见时去掉顶部间距
        if(ActivityPuzzle.puzzle_edit_rv.findViewHolderForAdapterPosition(0) == null){
            screenValues[5] = screenValues[5]-density*padding_y;
        }
        mMatrix2.setValues(screenValues);
        // From here on the stored translation corresponds to the current scroll offset.
        lastScrollheight = ActivityPuzzle.Scrollheight;
        // Keeps the row the placed image came from, so the next refreshdata removes the old
        // registry entry.
        this.lastindex = lastindex;
        mAdapterPuzzle = adapterPuzzle;
        // Refreshes mDstPoints from the rebuilt mMatrix2 so handles and hit tests use the new
        // screen position.
        mMatrix2.mapPoints(mDstPoints,mScrPoints);
        mposition = position;
    }


    /**
     * Layout-inflation constructors do not call init, so they set up no matrices, handle bitmaps
     * or touch listener.
     */
    public Sticker(Context context,AttributeSet attrs) {
        super(context, attrs);
    }

    public Sticker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Sticker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Sets up paint, handle icons, corner points, hit rectangles, identity matrices and the self
     * touch listener; it reads mBitmap and mContext, so both must be assigned first.
     */
    private void init(Context context) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.GRAY);
        mPaint.setStrokeWidth(5);

        // 按钮图标缩小为0.3倍
        Matrix matrix = new Matrix();
        matrix.preScale(0.3f, 0.3f);
        close = BitmapFactory.decodeResource(context.getResources(),R.drawable.delete_puzzed_icon);
        // Each icon is decoded and then replaced by a copy drawn through the 0.3 matrix.
        close = Bitmap.createBitmap(close, 0, 0, close.getWidth(), close.getHeight(), matrix, false);
        rotate = BitmapFactory.decodeResource(context.getResources(), R.drawable.spin_puzzed_icon);
        rotate = Bitmap.createBitmap(rotate, 0, 0, rotate.getWidth(), rotate.getHeight(), matrix, false);
        scale = BitmapFactory.decodeResource(context.getResources(), R.drawable.zoom_puzzed_icon);
        scale = Bitmap.createBitmap(scale, 0, 0, scale.getWidth(), scale.getHeight(), matrix, false);
        // 原始坐标
        mScrPoints = new float[]{
                0, 0,
                mBitmap.getWidth(), 0,
                mBitmap.getWidth(), mBitmap.getHeight(),
                0, mBitmap.getHeight(),
                mBitmap.getWidth() / 2, mBitmap.getHeight() / 2
        };
        // 随着matrix变化的坐标
        mDstPoints = mScrPoints.clone();

        // 边界处理
        mBitmapBound = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        // Integer division halves the icon sizes before they become floats; a 60x60 icon gives the
        // rectangle (-30, -30, 30, 30) around the top-left corner.
        mcloseBound = new RectF(-close.getWidth() / 2, -close.getHeight() / 2, close.getWidth() / 2, close.getHeight() / 2);
        mrotateBound = new RectF(mBitmap.getWidth() - rotate.getWidth() / 2, -rotate.getHeight() / 2, mBitmap.getWidth() + rotate.getWidth() / 2, rotate.getHeight() / 2);
        mscaleBound = new RectF(mBitmap.getWidth() - scale.getWidth() / 2, mBitmap.getHeight() - scale.getHeight() / 2,
                mBitmap.getWidth() + scale.getWidth() / 2, mBitmap.getHeight() + scale.getHeight() / 2);

        // Start as identity; the constructors then translate them or replace them.
        mMatrix = new Matrix();
        mMatrix1 = new Matrix();
        mMatrix2 = new Matrix();

        setOnTouchListener(this);

        density = mContext.getResources().getDisplayMetrics().density;
    }



    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Masking the action lets extra-finger pointer events fall through the switch, and every
        // hit test rejects multi-pointer events.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:

                // 记录点击坐标
                mLastSinglePoint.set(event.getX(), event.getY());
                // mFirstPoint keeps the down position for the tap check on up and as the starting
                // point of a rotation.
                mFirstPoint.set(event.getX(), event.getY());
                // Tests run in the order close, rotate, scale, body, so a touch on a handle that
                // overlaps the body selects the handle.
                if (isDeleteView(event)) {
                    isDelete = true;
                    mCanTranslate = false;
                    // Deleting nulls this entry in the adapter's image list (its size is kept),
                    // unregisters and detaches this view and adds mposition to the sorted delete
                    // list, which the more-than-one-left checks subtract.
                    mAdapterPuzzle.getImageBeanList().set(mposition,null);
                    StickerView.last = null;
                    StickerView.removeSticker(mBitmap+"");
                    mFrameLayout.removeView(v);
                    stickerView.getDeletelist().add(mposition);
                    Collections.sort(stickerView.getDeletelist());
                    stickerView.getDeletelist();
                } else if (isRotateView(event)) {
                    isRotate = true;
                    mCanTranslate = false;
                } else if (isScaleView(event)) {
                    isScale = true;
                    mCanTranslate = false;
                    // Starting distance from the centre; each move divides by the previous
                    // distance.
                    mLastDistance = calculateDistanceNew(event);
                } else if (isInStickerView(event) && !(isDeleteView(event) || isRotateView(event) || isScaleView(event))) {
                    mCanTranslate = true;
                    isRotate = false;
                    isScale = false;
                } else {
                    // A down outside the sticker and its handles places it as an ImageView;
                    // returning false leaves the event unconsumed.
                    setImage();
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 旋转手柄：根据两次触摸点相对中点的角度差进行旋转
                if (isRotate) {
                    mLastSinglePoint.set(event.getX(), event.getY());
                    // 计算旋转度数
                    float degres = calculateDegreesNew(mLastSinglePoint, mFirstPoint);
                    // Example: centre (200, 200), previous point (300, 200), current (200, 300)
                    // gives angles 0 and 90 degrees, calculateDegreesNew returns -90, and rotate
                    // turns the sticker +90 degrees, clockwise on screen, about its centre.
                    rotate(degres, getMidPointNew().x, getMidPointNew().y);
                    // 首次点击点的坐标已经使用过了，需要更新
                    mFirstPoint.set(event.getX(), event.getY());
                }
                // 缩放手柄到中点距离的变化比例即为缩放倍数
                if (isScale) {
                    // Example: distances 100 then 120 give scaleRate 1.2, and 120 becomes the base
                    // for the next move.
                    float currentDistance = calculateDistanceNew(event);
                    float scaleRate = currentDistance / mLastDistance;
                    scale(scaleRate, scaleRate, getMidPointNew().x, getMidPointNew().y);
                    mLastDistance = currentDistance;
                }
                // 可以移动时，减去上次触摸的坐标即为移动距离
                if (mCanTranslate && isFocus) {
                    // Uses view-local coordinates, the same space as mMatrix2; dragging only works
                    // while focused.
                    translate(event.getX() - mLastSinglePoint.x, event.getY() - mLastSinglePoint.y);
                    mLastSinglePoint.set(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
                // 最重要的就是所有的按钮都应该归位初始状态
                if(isDelete) {
                    // Skips reset and invalidate because the view has already been detached.
                    return true;
                }
                else if(isScale || isRotate){
                    // A handle gesture leaves the sticker focused and editable.
                    isFocus = true;
                }
                else if(Math.abs(event.getY()-mFirstPoint.y) <= 5 && Math.abs(event.getX()-mFirstPoint.x) <= 5 && isInStickerView(event)) {
                    // A tap, within 5 px of the down point on both axes and inside the sticker,
                    // places it.
                    setImage();
                }
                // isFocus and isDelete are not touched by reset.
                reset();
                break;
        }
        // Redraw after each handled event so handles and guides follow mDstPoints.
        invalidate();
        // Consuming the event keeps the move and up events coming to this view.
        return true;
    }

    //移动
    private void translate(float dx, float dy) {
        // The same delta goes to all three matrices, keeping content and overlay placement in
        // step; mDstPoints is then refreshed from mMatrix2.
        mMatrix1.postTranslate(dx, dy);
        mMatrix.postTranslate(dx, dy);
        mMatrix2.postTranslate(dx, dy);
        mMatrix2.mapPoints(mDstPoints,mScrPoints);
    }

    //缩放
    private void scale(float sx, float sy, float px, float py) {
        // The content matrices pivot at the same point pushed down by Scrollheight, plus the top
        // padding when the first item is off screen, so all three scale about the same visible
        // centre.
        float pad = ActivityPuzzle.puzzle_edit_rv.findViewHolderForAdapterPosition(0) == null ? density*padding_y : 0;
        // Example: Scrollheight 1000, on-screen centre y 400, density 2 and item 0 off screen give
        // a content pivot y of 1424.
        mMatrix1.postScale(sx, sy, px, ActivityPuzzle.Scrollheight + py + pad);
        mMatrix.postScale(sx, sy, px, ActivityPuzzle.Scrollheight + py + pad);
        mMatrix2.postScale(sx, sy, px, py);
        mMatrix2.mapPoints(mDstPoints,mScrPoints);
    }

    //旋转
    private void rotate(float degrees, float px, float py) {
        // mMatrix1 is left unrotated. mMatrix's pivot adds the top padding only when Scrollheight
        // divided by density is above 454; otherwise it is Scrollheight plus the on-screen centre.
        if(ActivityPuzzle.Scrollheight/density > 454){
            mMatrix.postRotate(-degrees, px, ActivityPuzzle.Scrollheight + py + density*padding_y);
        }
        else{
            mMatrix.postRotate(-degrees, px, ActivityPuzzle.Scrollheight + py);
        }
        // mMatrix2 turns about the on-screen centre; the angle is negated because
        // calculateDegreesNew returns first minus last.
        mMatrix2.postRotate(-degrees, px, py);
        mMatrix2.mapPoints(mDstPoints,mScrPoints);
    }

    /**
     * 是否在view 内
     */
    private boolean isInStickerView(MotionEvent motionEvent) {
        // Takes the raw touch point, moved up by the status bar height and 50 density units, maps
        // it through the inverse of mMatrix2 into bitmap space and tests it against the bitmap
        // rectangle.
        if (motionEvent.getPointerCount() == 1) {
            float[] touchPoint = new float[2];
            float[] x = new float[]{motionEvent.getRawX(),motionEvent.getRawY()-UtilsSystem.getStatusHeight(mContext)-50*density};
            Matrix mMatrixNew = new Matrix();
            mMatrix2.invert(mMatrixNew);
            mMatrixNew.mapPoints(touchPoint, x);
            if (mBitmapBound.contains(touchPoint[0], touchPoint[1])) {
                return true;
            }
        }
        return false;
    }

    //是否在View内(考虑滚动距离的变化)
    public boolean isInStickerView1(MotionEvent motionEvent) {
        // Same test as isInStickerView, corrected for scrolling since lastScrollheight was stored.
        if (motionEvent.getPointerCount() == 1) {
            float[] touchPoint = new float[2];
            float[] x = new float[]{motionEvent.getRawX(),motionEvent.getRawY()-UtilsSystem.getStatusHeight(mContext)-50*density};
            Matrix mMatrixNew = new Matrix();
            mMatrix2.invert(mMatrixNew);

            float[] invertValues = new float[9];
            mMatrixNew.getValues(invertValues);
            // Adding delta times inverse entries 1 and 4 equals moving the touch point down by
            // delta = Scrollheight - lastScrollheight before inverting. Example: after 300 px more
            // scrolling, a touch at y 200 is tested as y 500 in the frame mMatrix2 was built for.
            mMatrixNew.postTranslate((ActivityPuzzle.Scrollheight-lastScrollheight)*invertValues[1],(ActivityPuzzle.Scrollheight-lastScrollheight)*invertValues[4]);
            mMatrixNew.mapPoints(touchPoint, x);
            if (mBitmapBound.contains(touchPoint[0], touchPoint[1])) {
                return true;
            }
        }
        return false;
    }

    private boolean isDeleteView(MotionEvent motionEvent) {
        // Also requires more than one image left after deletions, the same rule onDraw uses to
        // show the close icon.
        if (motionEvent.getPointerCount() == 1 && mAdapterPuzzle.getImageBeanList().size() - stickerView.getDeletelist().size() > 1) {
            float[] touchPoint = new float[2];
            float[] x = new float[]{motionEvent.getRawX(),motionEvent.getRawY()-UtilsSystem.getStatusHeight(mContext)-50*density};
            Matrix mMatrixNew = new Matrix();
            mMatrix2.invert(mMatrixNew);
            mMatrixNew.mapPoints(touchPoint, x);
            if (mcloseBound.contains(touchPoint[0], touchPoint[1])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hit test for the bottom-right scale handle, done in bitmap space like the others.
     */
    private boolean isScaleView(MotionEvent motionEvent) {
        if (motionEvent.getPointerCount() == 1) {
            float[] touchPoint = new float[2];
            float[] x = new float[]{motionEvent.getRawX(),motionEvent.getRawY()-UtilsSystem.getStatusHeight(mContext)-50*density};
            Matrix mMatrixNew = new Matrix();
            mMatrix2.invert(mMatrixNew);
            mMatrixNew.mapPoints(touchPoint, x);
            if (mscaleBound.contains(touchPoint[0], touchPoint[1])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hit test for the top-right rotate handle.
     */
    private boolean isRotateView(MotionEvent motionEvent) {
        if (motionEvent.getPointerCount() == 1) {
            float[] touchPoint = new float[2];
            float[] x = new float[]{motionEvent.getRawX(),motionEvent.getRawY()-UtilsSystem.getStatusHeight(mContext)-50*density};
            Matrix mMatrixNew = new Matrix();
            mMatrix2.invert(mMatrixNew);
            mMatrixNew.mapPoints(touchPoint, x);
            if (mrotateBound.contains(touchPoint[0], touchPoint[1])) {
                return true;
            }
        }
        return false;
    }


    /**
     * 获取中点坐标,首次取的是初始点，也就是居中点
     */
    private PointF getMidPointNew() {
        // Returns the shared mMidPoint, refreshed from mMatrix2 on each call, so callers get the
        // current centre but should not keep the object.
        mMatrix2.mapPoints(mDstPoints,mScrPoints);
        mMidPoint.set(mDstPoints[8],mDstPoints[9]);
        return mMidPoint;
    }

    /**
     * 获取触摸点到中点的距离
     */
    private float calculateDistanceNew(MotionEvent event) {
        // Uses pointer 0 in view-local coordinates, the same space as mMatrix2.
        float x = event.getX(0) - getMidPointNew().x;
        float y = event.getY(0) - getMidPointNew().y;
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 计算旋转角度
     */
    private float calculateDegreesNew(PointF last, PointF first) {
        // Each atan2 gives a point's angle around the centre in radians; the result, first minus
        // last in degrees, is not wrapped, but a difference near ±360 rotates to the same
        // orientation.
        float k1 = (float) Math.atan2((last.y - getMidPointNew().y), (last.x - getMidPointNew().x));
        float k2 = (float) Math.atan2((first.y - getMidPointNew().y), (first.x - getMidPointNew().x));
        return (float) Math.toDegrees(k2 - k1);
    }


    // 重置每个按钮的重置
    private void reset() {
        // mMidPoint and mLastSinglePoint are zeroed; the next getMidPointNew call fills the centre
        // again.
        isRotate = false;
        isScale = false;
        mCanTranslate = false;
        mLastDistance = 0;
        // 注意mMidPoint是一个连带的重置
        mMidPoint.set(0, 0);
        mLastSinglePoint.set(0, 0);
    }

    /**
     * Offsets from the unrotated top-left to the top-left of the rotated bitmap. Example: 100x50
     * at scale 1 turned 90 degrees about its centre maps the corners to (75,-25), (75,75),
     * (25,75), (25,-25); both diagonals span 100, so the else branch gives y = 50 - 100 = -50 and
     * x = 100 - 50 = 50, and half of each, (25, -25), is the rotated box's top-left.
     */
    private void values(){
        float[] matrixValues = new float[9];
        //之前放大的倍数
        mMatrix1.getValues(matrixValues);
        float scalex = matrixValues[0];
        float scaley = matrixValues[4];
        // Picks the diagonal, corner 0 to 2 or corner 1 to 3, with the larger vertical span; for
        // an unrotated sticker both match and x and y come out 0.
        if(Math.abs(mDstPoints[1]-mDstPoints[5]) > Math.abs(mDstPoints[3]-mDstPoints[7])){
            y = (mScrPoints[7]-mScrPoints[1])*scaley - Math.abs(mDstPoints[1]-mDstPoints[5]);
            x = (mScrPoints[2]-mScrPoints[0])*scalex - Math.abs(mDstPoints[2]-mDstPoints[6]);
        }
        else{
            y = (mScrPoints[7]-mScrPoints[1])*scaley - Math.abs(mDstPoints[3]-mDstPoints[7]);
            x = (mScrPoints[2]-mScrPoints[0])*scalex - Math.abs(mDstPoints[0]-mDstPoints[4]);
        }
    }

    /**
     * Draws the bitmap through mMatrix2, then the handles and centre cross while focused, then,
     * when the sticker is axis-aligned, guides against other stickers' recorded edges, the
     * vertical screen centre and a fixed height within the row.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(mBitmap, mMatrix2, null);
        // Opaque colour and stroke 2 are set here for every line and icon drawn below.
        mPaint.setARGB(255,255,74,255);
        mPaint.setStrokeWidth(2);
        if (isFocus){
            // The centre cross is 30 density units tall and 40 wide.
            if (satisfy_angle()){
                canvas.drawLine(mDstPoints[8],mDstPoints[9]-density*15,mDstPoints[8],mDstPoints[9]+density*15,mPaint);
                canvas.drawLine(mDstPoints[8]-density*20,mDstPoints[9],mDstPoints[8]+density*20,mDstPoints[9],mPaint);
            }
            // The close icon appears only while more than one image remains.
            if(mAdapterPuzzle.getImageBeanList().size() -  stickerView.getDeletelist().size() > 1){
                canvas.drawBitmap(close, mDstPoints[0] - close.getWidth() / 2, mDstPoints[1] - close.getHeight() / 2, mPaint);
            }
            // Rotate and scale icons are centred on the top-right and bottom-right corners.
            canvas.drawBitmap(rotate, mDstPoints[2] + -rotate.getWidth() / 2, mDstPoints[3] - rotate.getHeight() / 2, mPaint);
            canvas.drawBitmap(scale, mDstPoints[4] + -scale.getWidth() / 2, mDstPoints[5] - scale.getHeight() / 2, mPaint);
        }


        if(satisfy_angle()) {
            // Row index from the centre's content y. Example: density 2, centre y 300,
            // Scrollheight 1600 gives 1900 / 2 / 442 ≈ 2.15, row 2.
            int row = (int) ((mDstPoints[9] + ActivityPuzzle.Scrollheight) / density/442);
            if(mAdapterPuzzle.pointx.get(row) != null) {
                HashMap<Integer,List<Integer>> hashMap = mAdapterPuzzle.pointx.get((int) ((mDstPoints[9] + ActivityPuzzle.Scrollheight) / density/442));
                // Each entry holds another placed sticker's x at corners 0 and 2; if either is
                // within 3 px of this sticker's corner 0 or corner 2 x, a vertical line spans the
                // row from its top to 430 density units lower. The view-holder check only moves
                // the row top by 12 density units.
                for (int key : hashMap.keySet()) {
                    if(ActivityPuzzle.puzzle_edit_rv.findViewHolderForAdapterPosition(0) != null) {
                        if (Math.abs(hashMap.get(key).get(0) - mDstPoints[0]) < 3 || Math.abs(hashMap.get(key).get(1) - mDstPoints[0]) < 3) {
                            canvas.drawLine(mDstPoints[0],12*density +row *442*density -ActivityPuzzle.Scrollheight,mDstPoints[0], 12*density+ row *442*density -ActivityPuzzle.Scrollheight+density*430, mPaint);
                            if (Math.abs(hashMap.get(key).get(0) - mDstPoints[4]) < 3 || Math.abs(hashMap.get(key).get(1) - mDstPoints[4]) < 3) {
                                canvas.drawLine(mDstPoints[4],12*density +row *442*density -ActivityPuzzle.Scrollheight,mDstPoints[4], 12*density+ row *442*density -ActivityPuzzle.Scrollheight+density*430, mPaint);
                            }
                        }
                        if (Math.abs(hashMap.get(key).get(0) - mDstPoints[4]) < 3 || Math.abs(hashMap.get(key).get(1) - mDstPoints[4]) < 3) {
                            canvas.drawLine(mDstPoints[4],12*density +row *442*density -ActivityPuzzle.Scrollheight,mDstPoints[4], 12*density+ row *442*density -ActivityPuzzle.Scrollheight+density*430, mPaint);
                            if (Math.abs(hashMap.get(key).get(0) - mDstPoints[0]) < 3 || Math.abs(hashMap.get(key).get(1) - mDstPoints[0]) < 3) {
                                canvas.drawLine(mDstPoints[0],12*density +row *442*density -ActivityPuzzle.Scrollheight,mDstPoints[0], 12*density+ row *442*density -ActivityPuzzle.Scrollheight+density*430, mPaint);
                            }
                        }
                    }
                    else{
                        if (Math.abs(hashMap.get(key).get(0) - mDstPoints[0]) < 3 || Math.abs(hashMap.get(key).get(1) - mDstPoints[0]) < 3) {
                            canvas.drawLine(mDstPoints[0],row *442*density -ActivityPuzzle.Scrollheight,mDstPoints[0], row *442*density -ActivityPuzzle.Scrollheight+density*430, mPaint);
                            if (Math.abs(hashMap.get(key).get(0) - mDstPoints[4]) < 3 || Math.abs(hashMap.get(key).get(1) - mDstPoints[4]) < 3) {
                                canvas.drawLine(mDstPoints[4],row *442*density -ActivityPuzzle.Scrollheight,mDstPoints[4], row *442*density -ActivityPuzzle.Scrollheight+density*430, mPaint);
                            }
                        }
                        if (Math.abs(hashMap.get(key).get(0) - mDstPoints[4]) < 3 || Math.abs(hashMap.get(key).get(1) - mDstPoints[4]) < 3) {
                            canvas.drawLine(mDstPoints[4],row *442*density -ActivityPuzzle.Scrollheight,mDstPoints[4], row *442*density -ActivityPuzzle.Scrollheight+density*430, mPaint);
                            if (Math.abs(hashMap.get(key).get(0) - mDstPoints[0]) < 3 || Math.abs(hashMap.get(key).get(1) - mDstPoints[0]) < 3) {
                                canvas.drawLine(mDstPoints[0],row *442*density -ActivityPuzzle.Scrollheight,mDstPoints[0], row *442*density -ActivityPuzzle.Scrollheight+density*430, mPaint);
                            }
                        }
                    }
                }

                // Same matching for y, but stored values already include the Scrollheight of their
                // placement, so this sticker's edges get the current Scrollheight added, plus 12
                // density units when item 0 has no view holder; lines run across the screen inside
                // 12-unit margins.
                HashMap<Integer,List<Integer>> hashMapY = mAdapterPuzzle.pointy.get((int) ((mDstPoints[9] + ActivityPuzzle.Scrollheight) / density/442));
                for (int key : hashMapY.keySet()) {
                    if(ActivityPuzzle.puzzle_edit_rv.findViewHolderForAdapterPosition(0) != null) {
                        if (Math.abs(hashMapY.get(key).get(0) - mDstPoints[1] - ActivityPuzzle.Scrollheight) < 3|| Math.abs(hashMapY.get(key).get(1) - mDstPoints[1] - ActivityPuzzle.Scrollheight) < 3){
                            canvas.drawLine(12*density,mDstPoints[1],UtilsSystem.getScreenWidth(mContext)-12*density, mDstPoints[1], mPaint);
                            if (Math.abs(hashMapY.get(key).get(0) - mDstPoints[5] - ActivityPuzzle.Scrollheight) < 3|| Math.abs(hashMapY.get(key).get(1) - mDstPoints[5] - ActivityPuzzle.Scrollheight) < 3){
                                canvas.drawLine(12*density,mDstPoints[5],UtilsSystem.getScreenWidth(mContext)-12*density, mDstPoints[5], mPaint);
                            }
                        }
                        if (Math.abs(hashMapY.get(key).get(0) - mDstPoints[5] - ActivityPuzzle.Scrollheight) < 3 || Math.abs(hashMapY.get(key).get(1) - mDstPoints[5] - ActivityPuzzle.Scrollheight) < 3){
                            canvas.drawLine(12*density,mDstPoints[5],UtilsSystem.getScreenWidth(mContext)-12*density, mDstPoints[5], mPaint);
                            if (Math.abs(hashMapY.get(key).get(0) - mDstPoints[1] - ActivityPuzzle.Scrollheight) < 3|| Math.abs(hashMapY.get(key).get(1) - mDstPoints[1] - ActivityPuzzle.Scrollheight) < 3){
                                canvas.drawLine(12*density,mDstPoints[1],UtilsSystem.getScreenWidth(mContext)-12*density, mDstPoints[1], mPaint);
                            }
                        }
                    }
                    else {
                        if (Math.abs(hashMapY.get(key).get(0) - mDstPoints[1] - ActivityPuzzle.Scrollheight - density*12) < 3 || Math.abs(hashMapY.get(key).get(1) - mDstPoints[1] - ActivityPuzzle.Scrollheight - density*12) < 3 ){
                            canvas.drawLine(12*density,mDstPoints[1],UtilsSystem.getScreenWidth(mContext)-12*density, mDstPoints[1], mPaint);
                            if (Math.abs(hashMapY.get(key).get(0) - mDstPoints[5] - ActivityPuzzle.Scrollheight - density*12) < 3|| Math.abs(hashMapY.get(key).get(1) - mDstPoints[5] - ActivityPuzzle.Scrollheight - density*12) < 3){
                                canvas.drawLine(12*density,mDstPoints[5],UtilsSystem.getScreenWidth(mContext)-12*density, mDstPoints[5], mPaint);
                            }
                        }
                        if (Math.abs(hashMapY.get(key).get(0) - mDstPoints[5] - ActivityPuzzle.Scrollheight - density*12) < 3 || Math.abs(hashMapY.get(key).get(1) - mDstPoints[5] - ActivityPuzzle.Scrollheight - density*12) < 3) {
                            canvas.drawLine(12 * density, mDstPoints[5], UtilsSystem.getScreenWidth(mContext) - 12 * density, mDstPoints[5], mPaint);
                            if (Math.abs(hashMapY.get(key).get(0) - mDstPoints[1] - ActivityPuzzle.Scrollheight - density*12) < 3 || Math.abs(hashMapY.get(key).get(1) - mDstPoints[1] - ActivityPuzzle.Scrollheight - density*12) < 3 ) {
                                canvas.drawLine(12 * density, mDstPoints[1], UtilsSystem.getScreenWidth(mContext) - 12 * density, mDstPoints[1], mPaint);
                            }
                        }
                    }
                }
                // Vertical centre guide when the sticker's centre x is within 2 px of half the
                // screen width: lines run from the row top to the sticker's upper edge and from
                // its lower edge to the row bottom. Corners 0 and 2 swap order when upside down,
                // and a segment that would start outside the row is dropped.
                if(Math.abs(mDstPoints[8] - UtilsSystem.getScreenWidth(mContext)/2) < 2 ){
                    if (ActivityPuzzle.puzzle_edit_rv.findViewHolderForAdapterPosition(0) != null) {
                        if(mDstPoints[1] <= mDstPoints[5] && mDstPoints[1] >= 12*density +row *442*density -ActivityPuzzle.Scrollheight && mDstPoints[5] <= 12*density+ row *442*density -ActivityPuzzle.Scrollheight+density*430) {
                            canvas.drawLine(UtilsSystem.getScreenWidth(mContext) / 2, 12*density +row *442*density -ActivityPuzzle.Scrollheight,UtilsSystem.getScreenWidth(mContext)  / 2, mDstPoints[1], mPaint);
                            canvas.drawLine(UtilsSystem.getScreenWidth(mContext) / 2, mDstPoints[5], UtilsSystem.getScreenWidth(mContext) / 2, 12*density+ row *442*density -ActivityPuzzle.Scrollheight+density*430, mPaint);
                        }
                        else if (mDstPoints[1] > mDstPoints[5] && mDstPoints[5] >= 12*density +row *442*density -ActivityPuzzle.Scrollheight && mDstPoints[1] <= 12*density+ row *442*density -ActivityPuzzle.Scrollheight+density*430) {
                            canvas.drawLine(UtilsSystem.getScreenWidth(mContext) / 2, 12*density +row *442*density -ActivityPuzzle.Scrollheight,UtilsSystem.getScreenWidth(mContext)  / 2, mDstPoints[5], mPaint);
                            canvas.drawLine(UtilsSystem.getScreenWidth(mContext) / 2, mDstPoints[1], UtilsSystem.getScreenWidth(mContext) / 2, 12*density+ row *442*density -ActivityPuzzle.Scrollheight+density*430, mPaint);
                        }
                        else if(mDstPoints[1] <= mDstPoints[5] && mDstPoints[1] < 12*density +row *442*density -ActivityPuzzle.Scrollheight){
                            canvas.drawLine(UtilsSystem.getScreenWidth(mContext) / 2, mDstPoints[5], UtilsSystem.getScreenWidth(mContext) / 2,  12*density+ row *442*density -ActivityPuzzle.Scrollheight+density*430, mPaint);
                        }
                        else if(mDstPoints[1] > mDstPoints[5] && mDstPoints[5] < 12*density +row *442*density -ActivityPuzzle.Scrollheight){
                            canvas.drawLine(UtilsSystem.getScreenWidth(mContext) / 2, mDstPoints[1], UtilsSystem.getScreenWidth(mContext) / 2,  12*density+ row *442*density -ActivityPuzzle.Scrollheight+density*430, mPaint);
                        }
                        else if(mDstPoints[1] <= mDstPoints[5] && mDstPoints[5] >= 12*density+ row *442*density -ActivityPuzzle.Scrollheight+density*430){
                            canvas.drawLine(UtilsSystem.getScreenWidth(mContext) / 2, 12*density +row *442*density -ActivityPuzzle.Scrollheight,UtilsSystem.getScreenWidth(mContext)  / 2, mDstPoints[1], mPaint);
                        }
                        else{
                            canvas.drawLine(UtilsSystem.getScreenWidth(mContext) / 2, 12*density+ row *442*density -ActivityPuzzle.Scrollheight, UtilsSystem.getScreenWidth(mContext) / 2,  mDstPoints[5], mPaint);
                        }
                    }
                    else {
                        if(mDstPoints[1] <= mDstPoints[5] && mDstPoints[1] >= row *442*density -ActivityPuzzle.Scrollheight && mDstPoints[5] <= row *442*density -ActivityPuzzle.Scrollheight+density*430) {
                            canvas.drawLine(UtilsSystem.getScreenWidth(mContext) / 2, row *442*density -ActivityPuzzle.Scrollheight,UtilsSystem.getScreenWidth(mContext)  / 2, mDstPoints[1], mPaint);
                            canvas.drawLine(UtilsSystem.getScreenWidth(mContext) / 2, mDstPoints[5], UtilsSystem.getScreenWidth(mContext) / 2, row *442*density -ActivityPuzzle.Scrollheight+density*430, mPaint);
                        }
                        else if (mDstPoints[1] > mDstPoints[5] && mDstPoints[5] >= row *442*density -ActivityPuzzle.Scrollheight && mDstPoints[1] <= row *442*density -ActivityPuzzle.Scrollheight+density*430) {
                            canvas.drawLine(UtilsSystem.getScreenWidth(mContext) / 2, row *442*density -ActivityPuzzle.Scrollheight,UtilsSystem.getScreenWidth(mContext)  / 2, mDstPoints[5], mPaint);
                            canvas.drawLine(UtilsSystem.getScreenWidth(mContext) / 2, mDstPoints[1], UtilsSystem.getScreenWidth(mContext) / 2, row *442*density -ActivityPuzzle.Scrollheight+density*430, mPaint);
                        }
                        else if(mDstPoints[1] <= mDstPoints[5] && mDstPoints[1] < row *442*density -ActivityPuzzle.Scrollheight){
                            canvas.drawLine(UtilsSystem.getScreenWidth(mContext) / 2, mDstPoints[5], UtilsSystem.getScreenWidth(mContext) / 2,  row *442*density -ActivityPuzzle.Scrollheight+density*430, mPaint);
                        }
                        else if(mDstPoints[1] > mDstPoints[5] && mDstPoints[5] < row *442*density -ActivityPuzzle.Scrollheight){
                            canvas.drawLine(UtilsSystem.getScreenWidth(mContext) / 2, mDstPoints[1], UtilsSystem.getScreenWidth(mContext) / 2,  row *442*density -ActivityPuzzle.Scrollheight+density*430, mPaint);
                        }
                        else if(mDstPoints[1] <= mDstPoints[5] && mDstPoints[5] >= row *442*density -ActivityPuzzle.Scrollheight+density*430){
                            canvas.drawLine(UtilsSystem.getScreenWidth(mContext) / 2, row *442*density -ActivityPuzzle.Scrollheight,UtilsSystem.getScreenWidth(mContext)  / 2, mDstPoints[1], mPaint);
                        }
                        else{
                            canvas.drawLine(UtilsSystem.getScreenWidth(mContext) / 2, row *442*density -ActivityPuzzle.Scrollheight, UtilsSystem.getScreenWidth(mContext) / 2,  mDstPoints[5], mPaint);
                        }
                    }
                }
                // Horizontal centre guide when the centre's content y modulo 442 density units is
                // within 2 px of 227 units, or within 3 px of 215 when item 0 has no view holder;
                // 227 is 215 plus 12. Lines run from the left margin to the sticker and from the
                // sticker to the right margin, with border cases keeping one segment.
                if(ActivityPuzzle.puzzle_edit_rv.findViewHolderForAdapterPosition(0) != null) {
                    if (Math.abs((mDstPoints[9] + ActivityPuzzle.Scrollheight) % (density * 442) - density * 227) < 2 && mDstPoints[0] < mDstPoints[2]) {
                        if (mDstPoints[0] >= density * 12 && mDstPoints[2] <= UtilsSystem.getScreenWidth(mContext) - density * 12) {
                            canvas.drawLine(density * 12, mDstPoints[9], mDstPoints[0], mDstPoints[9], mPaint);
                            canvas.drawLine(mDstPoints[2], mDstPoints[9], UtilsSystem.getScreenWidth(mContext) - density * 12, mDstPoints[9], mPaint);
                        } else if (mDstPoints[0] < density * 12 && mDstPoints[2] <= density * 12) {
                            canvas.drawLine(mDstPoints[2], mDstPoints[9], UtilsSystem.getScreenWidth(mContext) - density * 12, mDstPoints[9], mPaint);
                        } else if (mDstPoints[2] >= UtilsSystem.getScreenWidth(mContext) - density * 12) {
                            canvas.drawLine(density * 12, mDstPoints[9], mDstPoints[0], mDstPoints[9], mPaint);
                        } else {
                            canvas.drawLine(mDstPoints[2], mDstPoints[9], UtilsSystem.getScreenWidth(mContext) - density * 12, mDstPoints[9], mPaint);
                        }
                    }
                    else if (Math.abs((mDstPoints[9] + ActivityPuzzle.Scrollheight) % (density * 442) - density * 227) < 2) {
                        if (mDstPoints[0] > mDstPoints[2]) {
                            if (mDstPoints[2] >= density * 12 && mDstPoints[0] <= UtilsSystem.getScreenWidth(mContext) - density * 12) {
                                canvas.drawLine(density * 12, mDstPoints[9], mDstPoints[2], mDstPoints[9], mPaint);
                                canvas.drawLine(mDstPoints[0], mDstPoints[9], UtilsSystem.getScreenWidth(mContext) - density * 12, mDstPoints[9], mPaint);
                            } else if (mDstPoints[2] < density * 12 && mDstPoints[0] <= density * 12) {
                                canvas.drawLine(mDstPoints[0], mDstPoints[9], UtilsSystem.getScreenWidth(mContext) - density * 12, mDstPoints[9], mPaint);
                            } else if (mDstPoints[0] >= UtilsSystem.getScreenWidth(mContext) - density * 12) {
                                canvas.drawLine(density * 12, mDstPoints[9], mDstPoints[2], mDstPoints[9], mPaint);
                            } else {
                                canvas.drawLine(mDstPoints[0], mDstPoints[9], UtilsSystem.getScreenWidth(mContext) - density * 12, mDstPoints[9], mPaint);
                            }
                        }
                    }
                }
                else{
                    if (Math.abs((mDstPoints[9]+ActivityPuzzle.Scrollheight)%(density*442) - density*215) < 3 && mDstPoints[0] < mDstPoints[2]) {
                        if (mDstPoints[0] >= density * 12 && mDstPoints[2] <= UtilsSystem.getScreenWidth(mContext) - density * 12) {
                            canvas.drawLine(density * 12, mDstPoints[9], mDstPoints[0], mDstPoints[9], mPaint);
                            canvas.drawLine(mDstPoints[2], mDstPoints[9], UtilsSystem.getScreenWidth(mContext) - density * 12, mDstPoints[9], mPaint);
                        } else if (mDstPoints[0] < density * 12 && mDstPoints[2] <= density * 12) {
                            canvas.drawLine(mDstPoints[2], mDstPoints[9], UtilsSystem.getScreenWidth(mContext) - density * 12, mDstPoints[9], mPaint);
                        } else if (mDstPoints[2] >= UtilsSystem.getScreenWidth(mContext) - density * 12) {
                            canvas.drawLine(density * 12, mDstPoints[9], mDstPoints[0], mDstPoints[9], mPaint);
                        } else {
                            canvas.drawLine(mDstPoints[2], mDstPoints[9], UtilsSystem.getScreenWidth(mContext) - density * 12, mDstPoints[9], mPaint);
                        }
                    }
                    else if (Math.abs((mDstPoints[9]+ActivityPuzzle.Scrollheight)%(density*442) - density*215) < 3) {
                        if (mDstPoints[0] > mDstPoints[2]) {
                            if (mDstPoints[2] >= density * 12 && mDstPoints[0] <= UtilsSystem.getScreenWidth(mContext) - density * 12) {
                                canvas.drawLine(density * 12, mDstPoints[9], mDstPoints[2], mDstPoints[9], mPaint);
                                canvas.drawLine(mDstPoints[0], mDstPoints[9], UtilsSystem.getScreenWidth(mContext) - density * 12, mDstPoints[9], mPaint);
                            } else if (mDstPoints[2] < density * 12 && mDstPoints[0] <= density * 12) {
                                canvas.drawLine(mDstPoints[0], mDstPoints[9], UtilsSystem.getScreenWidth(mContext) - density * 12, mDstPoints[9], mPaint);
                            } else if (mDstPoints[0] >= UtilsSystem.getScreenWidth(mContext) - density * 12) {
                                canvas.drawLine(density * 12, mDstPoints[9], mDstPoints[2], mDstPoints[9], mPaint);
                            } else {
                                canvas.drawLine(mDstPoints[0], mDstPoints[9], UtilsSystem.getScreenWidth(mContext) - density * 12, mDstPoints[9], mPaint);
                            }
                        }
                    }
                }
            }
        }
        // A deleted sticker hides itself on the next draw.
        if (isDelete) {
            setVisibility(View.GONE);
        }
    }


    /**
     * True when the top edge, corner 0 to corner 1, is within 2 px of horizontal or vertical after
     * truncation; a 100 px edge at 1 degree rises about 1.7 px and still passes.
     */
    private boolean satisfy_angle(){
        if((int)Math.abs(mDstPoints[1] - mDstPoints[3]) <= 2 || (int)Math.abs(mDstPoints[0] - mDstPoints[2]) <= 2){
            return true;
        }
        return false;
    }

    //变为图片
    public void setImage(){
        // Picks the row under the sticker's centre, computes margins relative to that row, renders
        // the bitmap through mMatrix into a new ImageView inside the row layout and removes the
        // editable view from the overlay.
        isFocus = false;
        isRotate = false;
        mMatrix2.mapPoints(mDstPoints,mScrPoints);
        int position = (int) ((mDstPoints[9] + ActivityPuzzle.Scrollheight) / density/442);
        float[] matrixValues = new float[9];
        mMatrix1.getValues(matrixValues);
        // These locals hold mMatrix1's translation; the fields Sticker.this.x and y, set by
        // values() below, hold the rotation offsets.
        float x = matrixValues[2];
        float y = matrixValues[5];
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout layout = null;
        final HashMap<String,Sticker> hashMap = new HashMap<>();
        values();
        // A centre below the last item is assigned to the last item.
        if (position == mAdapterPuzzle.getItemCount()) {
            layout = (FrameLayout) ActivityPuzzle.puzzle_edit_rv.getLayoutManager().findViewByPosition(position - 1);
            // Example: density 2, offsets 0, translation (100, 1000) and target row 1 give margins
            // 100 - 24 = 76 and 1000 - 24 - 884 = 92.
            layoutParams.setMargins((int) ((Sticker.this.x / 2 + x) - padding_x*density), (int) ((Sticker.this.y / 2 + y - padding_y*density) - density*442 * (position - 1)), -100000, -100000);
            refreshdata(position-1,hashMap);
            marginx = (int) ((Sticker.this.x / 2 + x) - padding_x*density);
            marginy = (int) ((Sticker.this.y / 2 + y - padding_y*density) - density*442 * (position - 1));
        }
        else {
            layout = (FrameLayout) ActivityPuzzle.puzzle_edit_rv.getLayoutManager().findViewByPosition(position);
            // When the row's view is not laid out, the next row is tried, then the previous one;
            // the top margin subtracts 442 density units per row of the position used.
            if (layout == null) {
                layout = (FrameLayout) ActivityPuzzle.puzzle_edit_rv.getLayoutManager().findViewByPosition(position + 1);
                if (layout != null) {
                    layout = (FrameLayout) ActivityPuzzle.puzzle_edit_rv.getLayoutManager().findViewByPosition(position + 1);
                    layoutParams.setMargins((int) ((Sticker.this.x / 2 + x) - padding_x*density), (int) ((Sticker.this.y / 2 + y - padding_y*density) - density*442 * (position + 1)), -100000, -100000);
                    refreshdata(position+1,hashMap);
                    marginx = (int) ((Sticker.this.x / 2 + x) - padding_x*density);
                    marginy = (int) ((Sticker.this.y / 2 + y - padding_y*density) - density*442 * (position + 1));
                } else {
                    layout = (FrameLayout) ActivityPuzzle.puzzle_edit_rv.getLayoutManager().findViewByPosition(position - 1);
                    layoutParams.setMargins((int) ((Sticker.this.x / 2 + x) - padding_x*density), (int) ((Sticker.this.y / 2 + y - padding_y*density) - density*442 * (position - 1)), -100000, -100000);
                    refreshdata(position-1,hashMap);
                    marginx = (int) ((Sticker.this.x / 2 + x) - padding_x*density);
                    marginy = (int) ((Sticker.this.y / 2 + y - padding_y*density) - density*442 * (position - 1));
                }
            }
            else {
                layoutParams.setMargins((int) ((Sticker.this.x / 2 + x) - padding_x*density), (int) ((Sticker.this.y / 2 + y - padding_y*density) - density*442 * (position)), -100000, -100000);
                refreshdata(position,hashMap);
                marginx = (int) ((Sticker.this.x / 2 + x) - padding_x*density);
                marginy = (int) ((Sticker.this.y / 2 + y - padding_y*density) - density*442 * (position));
            }
        }
        final ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(layoutParams);
        // createBitmap with mMatrix yields the rotated, scaled image sized to its bounding box,
        // which is why the margins include the values() offsets.
        imageView.setImageBitmap(Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), mMatrix, false));

        // Filled on the down event with the ImageView's screen top-left (raw minus local
        // coordinates), shifted like the hit tests, and handed to the sticker rebuilt on click.
        final  PointF pointF = new PointF();

        imageView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    pointF.x = event.getRawX()-event.getX();
                    pointF.y = event.getRawY()-event.getY()-UtilsSystem.getStatusHeight(mContext)-50*density;
                    // Clickable only when the down lands inside this sticker's transformed area,
                    // so clicks fire only for hits on the image itself.
                    if (!isInStickerView1(event)) {
                        imageView.setClickable(false);
                    }
                    else{
                        imageView.setClickable(true);
                    }
                }
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    // An up outside this sticker is forwarded to the first other sticker
                    // registered for the same row whose area contains it, by clicking that
                    // sticker's placed ImageView.
                    if(!isInStickerView1(event)){
                        // 点击落在其他贴图上时转交给对应贴图
                        for (String key : StickerView.Images.get(lastindex).keySet()) {
                            if (StickerView.Images.get(lastindex).get(key).isInStickerView1(event)) {
                                StickerView.Images.get(lastindex).get(key).mImageView.performClick();
                                return true;
                            }
                        }
                    }
                    else{
                        // Returning false lets the ImageView's own click handling run.
                        return false;
                    }
                }
                return false;
            }
        });
        final FrameLayout finalLayout = layout;
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Brings the sticker back into editing: the ImageView leaves its layouts, and the
                // registry entry is replaced by a new Sticker built from these matrices, row and
                // position. This position's recorded edges are dropped so its guides do not match
                // its own old place.
                finalLayout.removeView(v);
                mFrameLayout.removeView(v);
                StickerView.removeSticker(mBitmap+"");
                mFrameLayout.addView(StickerView.addSticker(mBitmap, pointF, mMatrix, mMatrix1, mMatrix2,lastindex,mposition));
                if (mAdapterPuzzle.pointx.get(lastindex) != null) {
                    mAdapterPuzzle.pointx.get(lastindex).remove(mposition);
                }
                if (mAdapterPuzzle.pointy.get(lastindex) != null) {
                    mAdapterPuzzle.pointy.get(lastindex).remove(mposition);
                }
            }
        });
        // The editable view is found through the registry and removed, then the ImageView joins
        // the layout for lastindex, which refreshdata has just set.
        mFrameLayout.removeView(StickerView.getSticker(mBitmap+""));
        final FrameLayout finalLayout1 = (FrameLayout) ActivityPuzzle.puzzle_edit_rv.getLayoutManager().findViewByPosition(lastindex);
        finalLayout1.addView(imageView);

        // With a watermark, its view is removed and re-added so it is the last child and draws
        // above the new image.
        if(mAdapterPuzzle.getWaterBg() != null){
            AdapterPuzzle.PuzzleView puzzleView = (AdapterPuzzle.PuzzleView) ActivityPuzzle.puzzle_edit_rv.findViewHolderForAdapterPosition(lastindex);
            finalLayout1.removeView(puzzleView.puzzle_water_view);
            finalLayout1.addView(puzzleView.puzzle_water_view);
        }
        // StickerView.last is cleared, so no sticker counts as current until one is created or
        // rebuilt.
        mImageView = imageView;
        StickerView.last = null;
        // Edges are recorded only for axis-aligned stickers: x from corners 0 and 2, y from the
        // same corners plus Scrollheight, keyed by row and then mposition, replacing any earlier
        // entry.
        if(satisfy_angle()) {
            if(mAdapterPuzzle.pointx.get(lastindex) == null){
                HashMap<Integer,List<Integer>> hashMap2 = new HashMap<>();
                List<Integer> pointx = new ArrayList<>();
                pointx.add((int) mDstPoints[0]);
                pointx.add((int) (mDstPoints[4]));
                hashMap2.put(mposition,pointx);
                mAdapterPuzzle.pointx.put(lastindex,hashMap2);
            }
            else {
                List<Integer> pointx = new ArrayList<>();
                pointx.add((int) mDstPoints[0]);
                pointx.add((int) (mDstPoints[4]));
                mAdapterPuzzle.pointx.get(lastindex).put(mposition, pointx);
            }
            if(mAdapterPuzzle.pointy.get(lastindex) == null){
                HashMap<Integer,List<Integer>> hashMap2 = new HashMap<>();
                List<Integer> pointy = new ArrayList<>();
                pointy.add((int) (mDstPoints[1]+ActivityPuzzle.Scrollheight));
                pointy.add((int) (mDstPoints[5]+ActivityPuzzle.Scrollheight));
                hashMap2.put(mposition,pointy);
                mAdapterPuzzle.pointy.put(lastindex,hashMap2);
            }
            else {
                List<Integer> pointy = new ArrayList<>();
                pointy.add((int) (mDstPoints[1]+ActivityPuzzle.Scrollheight));
                pointy.add((int) (mDstPoints[5]+ActivityPuzzle.Scrollheight));
                mAdapterPuzzle.pointy.get(lastindex).put(mposition, pointy);
            }
            // When item 0 has no view holder, the y entry is written again with 12 density units
            // added, the same offset onDraw adds in that case.
            if(ActivityPuzzle.puzzle_edit_rv.findViewHolderForAdapterPosition(0) == null){
                List<Integer> pointy = new ArrayList<>();
                pointy.add((int) (mDstPoints[1]+ActivityPuzzle.Scrollheight+12*density));
                pointy.add((int) (mDstPoints[5]+ActivityPuzzle.Scrollheight+12*density));
                mAdapterPuzzle.pointy.get(lastindex).put(mposition, pointy);
            }
        }
    }

    /**
     * Moves this sticker's registry entry, keyed by the bitmap's string form, from row lastindex
     * to row position and updates lastindex. The caller's map is used only when the target row has
     * none yet, and a map must exist for any earlier lastindex.
     */
    public void refreshdata(int position,HashMap<String,Sticker> hashMap){
        if(lastindex!=-1){
            StickerView.Images.get(lastindex).remove(mBitmap+"");
        }
        if(StickerView.Images.get(position) == null){
            hashMap.put(mBitmap+"",this);
            StickerView.Images.put(position,hashMap);
            lastindex = position;
        }else{
            StickerView.Images.get(position).put(mBitmap+"",this);
            lastindex = position;
        }
    }

}
