package com.jx.jzscanner.FolderImages;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets the folder list be reordered by long-press drag up and down; each step of the drag is
 * handed to the listener, which moves the item in its list.
 */
public class ItemFileTouchCallback extends ItemTouchHelper.Callback {

    private ItemChangeListener itemChangeListener;

    public ItemFileTouchCallback(ItemChangeListener itemChangeListener) {
        this.itemChangeListener = itemChangeListener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        itemChangeListener.itemChange(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        //不支持侧滑
    }

    public interface ItemChangeListener {
        void itemChange(int fromPosition, int targetPosition);
    }
}
