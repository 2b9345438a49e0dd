/*
 * Supplies one shared ViewPropertyAnimatorListener that records whether its animation has ended.
 * If the state set by setNewState is 0 at the end, it also hides the view through AnimUtils.hide.
 * The state is read only in onAnimationEnd, so it must be set before the animation finishes; a
 * cancel leaves the finished flag unchanged.
 */
package com.jx.jzscanner.UI;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

public class AnimListenerBuilder {
    private int newState;
    private boolean isAnimFinish = false;
    private ViewPropertyAnimatorListener listener = new ViewPropertyAnimatorListener() {
        @Override
        public void onAnimationStart(View view) {
            isAnimFinish = false;
        }

        @Override
        public void onAnimationEnd(View view) {
            if (newState == 0) {
                AnimUtils.hide(view);
            }
            isAnimFinish = true;
        }

        @Override
        public void onAnimationCancel(View view) {
        }
    };


    public ViewPropertyAnimatorListener build() {
        return listener;
    }


    public void setNewState(int newState) {
        this.newState = newState;
    }


    public boolean isAnimFinish() {
        return isAnimFinish;
    }
}
