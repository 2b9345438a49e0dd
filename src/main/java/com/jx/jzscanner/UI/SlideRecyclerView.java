/*
 * Adds swipe-to-reveal rows to RecyclerView by scrolling each row's own content horizontally. On
 * down, onInterceptTouchEvent decides which row is touched and whether an open row must close; on
 * move, it decides whether the gesture is a horizontal slide. Once sliding, onTouchEvent drags the
 * row's scrollX between 0 and the menu width, and on release snaps it open or shut with the
 * Scroller, which computeScroll applies to touchItem. openItem, touchItem and the single Scroller
 * are shared by all rows, so only one row animates at a time.
 */
package com.jx.jzscanner.UI;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list whose rows slide left to show their menu buttons. A row is a horizontal
 * ViewGroup whose first child fills the row; the children laid out past its right edge are the
 * menu.
 * Only one row is open at a time; a touch elsewhere closes it, and a tap on its menu runs the
 * button and then closes it.
 */
public class SlideRecyclerView extends RecyclerView {
    /**
     * This threshold is in pixels per second, because the velocity is computed with
     * computeCurrentVelocity(1000).
     */
    private static final int SNAP_VELOCITY = 600;

    private final int touchSlop;
    private final Scroller scroller;
    private VelocityTracker velocityTracker;

    private ViewGroup touchItem;   //当前触摸的行
    private ViewGroup openItem;    //已展开的行
    private int menuWidth;
    private float downX, downY, lastX;
    private boolean isSliding;
    private boolean closeAfterTap;

    public SlideRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Aborting leaves a running open or close animation wherever it currently is.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downX = lastX = x;
                downY = y;
                isSliding = false;
                closeAfterTap = false;
                touchItem = findItem(x, y);
                // The menu width is measured per row on each down, so rows may have menus of
                // different widths.
                menuWidth = menuWidthOf(touchItem);
                if (openItem != null) {
                    //点在已展开行的菜单上：让按钮响应，抬起后收回
                    if (openItem == touchItem && x >= openItem.getRight() - openItem.getScrollX()) {
                        closeAfterTap = true;
                    } else {
                        //点在其他位置：收回已展开的行，本次触摸不再传递
                        closeOpenItem();
                        // Returning true on down keeps the children from getting this gesture. The
                        // rest of the gesture goes to onTouchEvent, which passes it to
                        // RecyclerView while isSliding is false, so the list can still scroll
                        // vertically.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - downX;
                float dy = y - downY;
                // A slide starts only on a row that has a menu, and only when horizontal movement
                // passes the touch slop and is larger than vertical movement. For example, with
                // slop 24, dx -30 and dy 10 start a slide.
                if (touchItem != null && menuWidth > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    isSliding = true;
                    // Once the finger drags, the gesture is no longer a tap, so the
                    // close-after-tap is dropped.
                    closeAfterTap = false;
                    lastX = x;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Without a slide, normal list handling applies. touchItem is cleared on up or cancel only
        // when no animation is running, because computeScroll still needs it to finish a close.
        if (!isSliding) {
            if (scroller.isFinished() && (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL)) {
                touchItem = null;
            }
            return super.onTouchEvent(e);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(e);
        float x = e.getX();
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises scrollX, clamped to the range 0 to menuWidth. For
                // example, with scrollX 100, lastX 500 and x 480, the new scrollX is 120.
                int target = (int) (touchItem.getScrollX() + (lastX - x));
                touchItem.scrollTo(Math.max(0, Math.min(menuWidth, target)), 0);
                lastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getXVelocity();
                boolean open;
                // A fast move to the left (negative velocity) opens the row and a fast move to the
                // right closes it. Otherwise the row opens when it is at least half revealed; for
                // example, with menuWidth 240 it opens at scrollX 120 or more.
                if (velocity < -SNAP_VELOCITY) {
                    open = true;
                } else if (velocity > SNAP_VELOCITY) {
                    open = false;
                } else {
                    open = touchItem.getScrollX() >= menuWidth / 2;
                }
                smoothScrollItem(touchItem, open ? menuWidth : 0);
                // openItem records the row only when it ends open; a row released shut clears
                // openItem.
                openItem = open ? touchItem : null;
                velocityTracker.recycle();
                velocityTracker = null;
                isSliding = false;
                break;
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // super runs first, so the menu button receives its up event and runs its click before the
        // row starts closing.
        boolean handled = super.dispatchTouchEvent(ev);
        //菜单按钮的点击在抬起时执行，之后收回该行
        if (closeAfterTap && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL)) {
            closeAfterTap = false;
            closeOpenItem();
        }
        return handled;
    }

    @Override
    public void computeScroll() {
        // The scroller position is applied to touchItem. closeOpenItem points touchItem at the row
        // being closed, so the right row is animated.
        if (scroller.computeScrollOffset() && touchItem != null) {
            touchItem.scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    //行被移出列表（删除、回收）时复位，避免复用时仍是展开状态
    @Override
    public void onChildDetachedFromWindow(@NonNull View child) {
        super.onChildDetachedFromWindow(child);
        // The scroll is reset so that a reused row does not come back open.
        child.scrollTo(0, 0);
        if (child == openItem) {
            openItem = null;
        }
    }

    private void closeOpenItem() {
        if (openItem != null) {
            // touchItem is pointed at this row so that computeScroll drives its closing animation.
            touchItem = openItem;
            smoothScrollItem(openItem, 0);
            openItem = null;
        }
    }

    private void smoothScrollItem(ViewGroup item, int toX) {
        int startX = item.getScrollX();
        // Every open and close animation lasts 200 ms.
        scroller.startScroll(startX, 0, toX - startX, 0, 200);
        invalidate();
    }

    private ViewGroup findItem(float x, float y) {
        Rect frame = new Rect();
        // Children are checked from last to first, so the child drawn on top wins where children
        // overlap. A row that is not a ViewGroup gives null and therefore cannot slide.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                child.getHitRect(frame);
                if (frame.contains((int) x, (int) y)) {
                    return child instanceof ViewGroup ? (ViewGroup) child : null;
                }
            }
        }
        return null;
    }

    //菜单宽度：位于行右边界之外的子View的宽度之和
    private int menuWidthOf(ViewGroup item) {
        int width = 0;
        if (item != null) {
            for (int i = 0; i < item.getChildCount(); i++) {
                View menu = item.getChildAt(i);
                // Only children whose left edge is at or past the row's width count. For example,
                // in a row 1080 px wide, two 120 px buttons at left 1080 and 1200 give a menu
                // width of 240.
                if (menu.getVisibility() != GONE && menu.getLeft() >= item.getWidth()) {
                    width += menu.getWidth();
                }
            }
        }
        return width;
    }
}
