package com.jx.jzscanner.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jx.jzscanner.Bean.ImageBean;
import com.jx.jzscanner.FolderImages.ItemImageTouchCallback;
import com.jx.jzscanner.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdapterDetailImage extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemImageTouchCallback.ItemChangeListener {
    private static final String TAG = "AdapterDetailImage";

    /**
     * Unassigned, so it holds 0, distinct from ITEM_FOOTER (1).
     */
    private static int ITEM_CONTENT;
    private static int ITEM_FOOTER = 1;

    private Context context;
    private List<ImageBean> list = new ArrayList<>();

    private ItemSelectListener itemSelectListener;
    private AddMorePicListener addMorePicListener;

    /**
     * 0 means pages are shown in ascending order; any other value makes binds number them from the
     * list size downward.
     */
    private int currentState = 0;
    /**
     * 0 is normal browsing with the add tile. Any other value makes clicks toggle selection, and
     * only -1 also shows the mask and select button.
     */
    private int mode = 0;
    /**
     * Set to true by itemChange whenever a drag moves an item; only setMoveList resets it.
     */
    private boolean isMoveList = false;
    private ArrayList<Integer> selectPositionList;
    /**
     * Running count of selected pages, kept by click toggles, SelectAll and CancelSelectAll;
     * setSelectCount lets the caller resync it.
     */
    private int selectCount = 0;
    private int firstSelectPosition = 0;

    public AdapterDetailImage(Context context) {
        this.context = context;
    }

    public interface ItemSelectListener {
        void itemClick(int position);

        void itemLongClick(int position);
    }

    public interface AddMorePicListener {
        void addPic();
    }

    public void setList(List<ImageBean> list) {
        this.list = list;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    public void setItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public void setAddMorePicListener(AddMorePicListener addMorePicListener) {
        this.addMorePicListener = addMorePicListener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    public int getCurrentState() {
        return currentState;
    }

    public boolean isMoveList() {
        return isMoveList;
    }

    public void setMoveList(boolean moveList) {
        isMoveList = moveList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_CONTENT) {
            View view = LayoutInflater.from(context).inflate(R.layout.folder_image_item, parent, false);
            return new DetailViewHolder(view);
        } else if (viewType == ITEM_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.folder_image_more_item, parent, false);
            return new AddMoreViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Uses the holder's current adapter position instead of the position argument, and the
        // click listeners below capture this value.
        int realPosition = holder.getAdapterPosition();
        if (holder instanceof DetailViewHolder) {
            if (mode == -1) {
                ((DetailViewHolder) holder).viewMask.setVisibility(View.VISIBLE);
                ((DetailViewHolder) holder).btn_select.setVisibility(View.VISIBLE);
                ((DetailViewHolder) holder).btn_select.setSelected(list.get(realPosition).isSelect());
            }
            if (currentState == 0) {
                // Pads to two digits: index 4 shows "05", index 9 shows "10".
                if (realPosition < 9) {
                    ((DetailViewHolder) holder).textView.setText("0" + (realPosition + 1));
                } else {
                    ((DetailViewHolder) holder).textView.setText("" + (realPosition + 1));
                }
                list.get(realPosition).setSit(realPosition);
            } else {
                // Counts down from the list size. With 12 pages, index 0 shows "12" and index 11
                // shows "01", and setSit stores sit - 1 (11 and 0), the page's index in ascending
                // order.
                int sit = list.size() - realPosition;
                if (sit < 10) {
                    ((DetailViewHolder) holder).textView.setText("0" + sit);
                } else {
                    ((DetailViewHolder) holder).textView.setText("" + sit);
                }
                list.get(realPosition).setSit(sit - 1);
            }
            list.get(realPosition).setCurrentP(realPosition);
            Glide.with(context)
                    .asBitmap()
                    .load(list.get(realPosition).getEdited() == null ? list.get(realPosition).getOri() : list.get(realPosition).getEdited())
                    .into(((DetailViewHolder) holder).imageView);

            ((DetailViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mode == 0) {
                        itemSelectListener.itemClick(realPosition);
                    } else {
                        // Toggles the selection and adjusts selectCount by one, then rebinds just
                        // this row so the select button reflects the new state.
                        if (list.get(realPosition).isSelect()) {
                            list.get(realPosition).setSelect(false);
                            selectCount--;
                        } else {
                            list.get(realPosition).setSelect(true);
                            selectCount++;
                        }

                        notifyItemChanged(realPosition);
                        if (selectListener != null) {
                            selectListener.listenerSelect(selectCount);
                        }
                    }
                }
            });

            ((DetailViewHolder) holder).itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mode == 0) {
                        itemSelectListener.itemLongClick(realPosition);
                    }
                    // Consumes the long press in every mode, although it is only reported in mode
                    // 0.
                    return true;
                }
            });


        } else if (holder instanceof AddMoreViewHolder) {
            ((AddMoreViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addMorePicListener.addPic();
                }
            });
        }
    }

    /**
     * A non-empty payload refreshes only the number label, sit/currentP and the click listener,
     * skipping the image reload and mask setup. The holder is cast without a type check, so
     * payloads must only target page rows.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            // An empty payload falls back to the full two-argument bind above.
            super.onBindViewHolder(holder, position, payloads);
        } else {
            int realPosition = holder.getAdapterPosition();
            if (currentState == 0) {
                if (realPosition < 9) {
                    ((DetailViewHolder) holder).textView.setText("0" + (realPosition + 1));
                } else {
                    ((DetailViewHolder) holder).textView.setText("" + (realPosition + 1));
                }
                list.get(realPosition).setSit(realPosition);
            } else {
                int sit = list.size() - realPosition;
                if (sit < 10) {
                    ((DetailViewHolder) holder).textView.setText("0" + sit);
                } else {
                    ((DetailViewHolder) holder).textView.setText("" + sit);
                }
                list.get(realPosition).setSit(sit - 1);
            }
            list.get(realPosition).setCurrentP(realPosition);

            ((DetailViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mode == 0) {
                        itemSelectListener.itemClick(realPosition);
                    } else {
                        if (list.get(realPosition).isSelect()) {
                            list.get(realPosition).setSelect(false);
                            selectCount--;
                        } else {
                            list.get(realPosition).setSelect(true);
                            selectCount++;
                        }
                        notifyItemChanged(realPosition);
                        if (selectListener != null) {
                            selectListener.listenerSelect(selectCount);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The extra row in mode 0 is the add tile; in selection modes only pages are counted.
        if (mode == 0) {
            return list.size() + 1;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Index list.size() is the add tile, which exists only when getItemCount adds it in mode
        // 0.
        if (position == list.size()) {
            return ITEM_FOOTER;
        } else {
            return ITEM_CONTENT;
        }
    }

    /**
     * Moves one element by adjacent swaps so the items in between shift by one. From 1 to 4, the
     * item at 1 ends at 4 and items 2 to 4 move to 1 to 3.
     */
    @Override
    public void itemChange(int from, int target) {
        isMoveList = true;
        if (from < target) {
            for (int i = from; i < target; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = from; i > target; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        notifyItemMoved(from, target);
    }

    public static class AddMoreViewHolder extends RecyclerView.ViewHolder {
        ImageView add_item_image;

        public AddMoreViewHolder(View view) {
            super(view);
            add_item_image = view.findViewById(R.id.add_item_image);
        }
    }

    public static class DetailViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        FrameLayout frameLayout;
        TextView textView;
        View viewMask;
        Button btn_select;

        public DetailViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.item_image);
            frameLayout = view.findViewById(R.id.view_of_item_show_number);
            textView = view.findViewById(R.id.item_show_number);
            viewMask = view.findViewById(R.id.image_masking);
            btn_select = view.findViewById(R.id.image_select_or_not);
        }
    }

    public interface SelectListener {
        void listenerSelect(int n);
    }

    public List<ImageBean> getList() {
        return list;
    }

    public ArrayList<Integer> getSelectPositionList() {
        selectPositionList = new ArrayList<>();
        // For a reversed display, this reverses the backing list in place so the returned indices
        // follow ascending page order. The list stays reversed after the call.
        if (currentState != 0) {
            Collections.reverse(list);
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                selectPositionList.add(i);
            }
        }
        return selectPositionList;
    }

    public List<ImageBean> getSelectList() {
        List<ImageBean> dataList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                // Records the index of the first selected item in the list's current order;
                // getFirstSelectPosition reads it later.
                if (dataList.size() == 0) {
                    firstSelectPosition = i;
                }
                dataList.add(list.get(i));
            }
        }
        return dataList;
    }

    //全选
    public void SelectAll() {
        for (ImageBean imageBean : list) {
            imageBean.setSelect(true);
        }
        // Marks every page selected and sets the count to the list size, but does not call
        // SelectListener.
        selectCount = list.size();
        notifyDataSetChanged();
    }

    //取消全选
    public void CancelSelectAll() {
        for (ImageBean imageBean : list) {
            imageBean.setSelect(false);
        }
        selectCount = 0;
        notifyDataSetChanged();
    }

    public int getFirstSelectPosition() {
        // Maps the stored index from reversed to ascending order: with 10 pages, 2 becomes 7. The
        // result overwrites the field, so getSelectList must run before each call.
        if (currentState == 1) {
            firstSelectPosition = list.size() - firstSelectPosition - 1;
        }
        return firstSelectPosition;
    }

    /**
     * Optional; every use is null-checked.
     */
    private SelectListener selectListener;

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }


}
