/*
 * Gives each RecyclerView item an outer margin. Every item gets spacing on its right, its bottom
 * and the edge across the scroll axis, but only the first item gets a gap on its leading edge, so
 * neighbouring items end up one spacing apart. Both sizes are dimension resources, converted to
 * pixels once in the constructor.
 */
package com.jx.jzscanner.UI;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * This class mainly use to Recycle's Adapter and set Decoration margin
 */

public class LinearSpacingItemDecoration extends RecyclerView.ItemDecoration {


    private boolean isHorizontal;
    private boolean includeFirst;
    private int top_or_leftSpacing;
    private int spacing;

    public LinearSpacingItemDecoration(Context context, boolean isHorizontal, boolean includeFirst, int top_or_left_Spacing, int spacing) {

        this.isHorizontal = isHorizontal;
        this.includeFirst = includeFirst;
        this.top_or_leftSpacing = context.getResources().getDimensionPixelSize(top_or_left_Spacing);
        this.spacing = context.getResources().getDimensionPixelSize(spacing);
    }



    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example for a horizontal list with includeFirst false, spacing 8 px and leading 16 px:
        // item 0 gets left 16, top 8, right 8 and bottom 8, and later items get left 0. With
        // includeFirst true, item 0's left is 8 instead. A view with no adapter position gets -1
        // and is treated as a later item.
        int positon = parent.getChildAdapterPosition(view);
        if (includeFirst == false) {
            if (isHorizontal) {
                if (positon == 0) {
                    outRect.left = top_or_leftSpacing;
                } else {
                    outRect.left = 0;
                }
                outRect.top = spacing;
            } else {
                if (positon == 0) {
                    outRect.top = top_or_leftSpacing;
                } else {
                    outRect.top = 0;
                }
                outRect.left = spacing;
            }
        } else {
            if (isHorizontal) {
                if (positon == 0) {
                    outRect.left = spacing;
                } else {
                    outRect.left = 0;
                }
                outRect.top = spacing;
            } else {
                if (positon == 0) {
                    outRect.top = spacing;
                } else {
                    outRect.top = 0;
                }
                outRect.left = spacing;
            }
        }
        outRect.bottom = spacing;
        outRect.right = spacing;
    }
}
