/*
 * Static 300 ms alpha fades built on ViewCompat's property animator.
 */
package com.jx.jzscanner.UI;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/**
 * Fades the page indicator in and out.
 */
public class AnimUtils {
    private static final long DURATION = 300;

    //淡入显示，listener收到动画开始和结束
    public static void show(View view, ViewPropertyAnimatorListener listener) {
        // The view is made visible at alpha 0 first, so the fade always starts from fully
        // transparent, even if the view was hidden or stopped halfway through a fade.
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        ViewCompat.animate(view).alpha(1f).setDuration(DURATION).setListener(listener).start();
    }

    //淡出后隐藏
    public static void hide(View view) {
        // GONE is set only when the animation ends, so the view keeps its place in the layout
        // while it fades. This listener replaces any listener left on the same animator by show().
        ViewCompat.animate(view).alpha(0f).setDuration(DURATION).setListener(new ViewPropertyAnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(View view) {
                view.setVisibility(View.GONE);
            }
        }).start();
    }
}
