/*
 * Lets the user reorder images in an AdapterDetailImage list by long-press drag in any of four
 * directions, with swipe flags set to none. onSelectedChanged records where a drag starts. onMove
 * asks the adapter to swap positions at each step and keeps the latest target. clearView then
 * refreshes only the rows between start and end with the item_show_number payload.
 */
package com.jx.jzscanner.FolderImages;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzscanner.Adapter.AdapterDetailImage;
import com.jx.jzscanner.R;

public class ItemImageTouchCallback  extends ItemTouchHelper.Callback{

    private AdapterDetailImage adapterDetailImage;
    /**
     * Start and latest target of the current drag; both are set to the start position when a drag
     * begins.
     */
    private int fromP,targetP;

    public ItemImageTouchCallback(AdapterDetailImage adapterDetailImage){
        this.adapterDetailImage = adapterDetailImage;
    }


    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        final int swipeFlags = 0;
        return makeMovementFlags(dragFlags,swipeFlags);
    }


    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        targetP = target.getLayoutPosition();
        adapterDetailImage.itemChange(viewHolder.getLayoutPosition(),targetP);
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            fromP = viewHolder.getLayoutPosition();
            targetP = fromP;
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        adapterDetailImage.notifyDataSetChanged();
    }


    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Every row the item passed needs its number redrawn. A drag from 2 to 5 refreshes 4 rows
        // starting at position 2.
        adapterDetailImage.notifyItemRangeChanged(Math.min(fromP, targetP), Math.abs(fromP - targetP) + 1, R.id.item_show_number);
    }

    public interface ItemChangeListener{
        void itemChange(int fromPosition, int targetPosition);
    }

}
