/*
 * Lists items for sharing in one of two modes. In image mode it shows ImageBean pictures,
 * preferring edited bytes over the original. In file mode it shows each DisplayFile's bitmap with
 * folder background layers. selectCount mirrors how many items carry the select flag: the set*
 * methods initialise both, and each tap flips one flag, updates the count and passes it to
 * ShareImageSelect or ShareFileOnClick. getSelectPics must run before getOriList, getEditList or
 * getSelectNumber, which return null until then.
 */
package com.jx.jzscanner.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jx.jzscanner.Bean.ImageBean;
import com.jx.jzscanner.Bean.display.DisplayFile;
import com.jx.jzscanner.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建分享视图适配器
 */
public class AdapterShareView extends RecyclerView.Adapter<AdapterShareView.ShareView> {
    private static final String TAG = "AdapterShareView";
    /**
     * Chooses which list getItemCount and onBindViewHolder read, so the list for the active mode
     * must be non-null.
     */
    private boolean isFilesSelect = false;
    private int selectCount = 0;
    private Context context;
    private List<ImageBean> selectPics;
    private List<DisplayFile> fileFirstImage;
    private List<byte[]> oriList;
    private List<byte[]> editList;
    private List<String> selectFileName;
    private ArrayList<Integer> selectNumber;
    private ShareFileOnClick shareFileOnClick;
    private ShareImageSelect shareImageSelect;

    /**
     * Only the list for the chosen mode is created; the other stays null until a setter supplies
     * it.
     */
    public AdapterShareView(Context context, boolean isFilesSelect) {
        this.context = context;
        this.isFilesSelect = isFilesSelect;
        if (isFilesSelect) {
            fileFirstImage = new ArrayList<>();
        } else {
            selectPics = new ArrayList<>();
        }
    }

    public void setFilesSelect(boolean filesSelect) {
        isFilesSelect = filesSelect;
        // Switching mode starts the new mode's list empty, so the adapter shows no items until
        // that list is filled.
        if (filesSelect) {
            fileFirstImage = new ArrayList<>();
        } else {
            selectPics = new ArrayList<>();
        }
    }

    public boolean isFilesSelect() {
        return isFilesSelect;
    }

    /**
     * Sets the flag on the caller's own ImageBean objects, so the selection is visible outside the
     * adapter.
     */
    public void setAllSelectPics(List<ImageBean> selectPics) {
        this.selectPics = selectPics;
        for (ImageBean imageBean : selectPics) {
            imageBean.setSelect(true);
        }
        selectCount = this.selectPics.size();
    }

    /**
     * Keeps the existing flags and only recounts them. Example: 5 beans with 2 flagged gives
     * selectCount 2.
     */
    public void setPartSelectPics(List<ImageBean> selectPics) {
        this.selectPics = selectPics;
        selectCount = 0;
        for (ImageBean imageBean : selectPics) {
            if (imageBean.isSelect()) selectCount++;
        }
    }

    /**
     * Leaves exactly the bean at position selected; an out-of-range position throws from List.get.
     */
    public void setSingleSelectPics(List<ImageBean> selectPics, int position) {
        this.selectPics = selectPics;
        for (ImageBean imageBean : selectPics) {
            imageBean.setSelect(false);
        }
        this.selectPics.get(position).setSelect(true);
        selectCount = 1;
    }

    public void setShareImageSelect(ShareImageSelect shareImageSelect) {
        this.shareImageSelect = shareImageSelect;
    }

    public void setFileFirstImage(List<DisplayFile> fileFirstImage) {
        // Needs the file-mode list to exist, otherwise clear() throws. clear() empties the list
        // held before the swap, so passing that same instance again empties it before the loop.
        this.fileFirstImage.clear();
        this.fileFirstImage = fileFirstImage;
        for (DisplayFile displayFile : fileFirstImage) {
            displayFile.setSelect(true);
        }
        selectCount = this.fileFirstImage.size();
    }

    public void setShareFileOnClick(ShareFileOnClick shareFileOnClick) {
        this.shareFileOnClick = shareFileOnClick;
    }

    public ArrayList<Integer> getSelectNumber() {
        return selectNumber;
    }

    @NonNull
    @Override
    public ShareView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_share_select, parent, false);
        return new ShareView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShareView holder, int position) {
        // Captured at bind time and reused by the click handlers below for the row they redraw.
        final int adapterPosition = holder.getAdapterPosition();
        if (!isFilesSelect) {
            final ImageBean imageBean = selectPics.get(adapterPosition);
            // Folder layers are for file mode only.
            holder.folder_bg_1.setVisibility(View.GONE);
            holder.folder_bg_2.setVisibility(View.GONE);
            Glide.with(context)
                    .load(imageBean.getEdited() != null ? selectPics.get(adapterPosition).getEdited() : selectPics.get(adapterPosition).getOri())
                    .placeholder(R.drawable.placehode)
                    .into(holder.imageView);

            // With a single picture the select button is hidden and the row is not clickable, so
            // that picture cannot be toggled off.
            if (selectPics.size() == 1) {
                holder.select_btn.setVisibility(View.GONE);
                holder.itemView.setClickable(false);
            } else {
                holder.select_btn.setVisibility(View.VISIBLE);
                holder.itemView.setClickable(true);
                holder.select_btn.setSelected(imageBean.isSelect());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the flag and moves the count by one, so the count stays equal to
                        // the number of flagged beans. Example: 3 of 4 selected, tapping a
                        // selected one sends 2 to the listener.
                        if (imageBean.isSelect()) {
                            imageBean.setSelect(false);
                            selectCount--;
                        } else {
                            imageBean.setSelect(true);
                            selectCount++;
                        }
                        shareImageSelect.imageSelect(selectCount);
                        notifyItemChanged(adapterPosition);
                    }
                });
            }
        } else {
            final DisplayFile displayFile = fileFirstImage.get(adapterPosition);
            holder.folder_bg_1.setVisibility(View.VISIBLE);
            holder.folder_bg_2.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(displayFile.getBitmap())
                    .placeholder(R.drawable.placehode)
                    .into(holder.imageView);
            // A holder last bound in image mode with one picture may still have the button GONE,
            // so it is shown again here.
            if (holder.select_btn.getVisibility() == View.GONE) {
                holder.select_btn.setVisibility(View.VISIBLE);
            }
            holder.select_btn.setSelected(displayFile.isSelect());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (displayFile.isSelect()) {
                        displayFile.setSelect(false);
                        selectCount--;
                    } else {
                        displayFile.setSelect(true);
                        selectCount++;
                    }
                    shareFileOnClick.itemClickSelect(selectCount);
                    notifyItemChanged(adapterPosition);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return isFilesSelect ? fileFirstImage.size() : selectPics.size();
    }

    /**
     * Rebuilds the outputs on each call. oriList and editList are parallel and indexed like
     * selectNumber. An edited entry may be null when the bean has no edited bytes. Example: flags
     * T,F,T give selectNumber [0, 2].
     */
    public void getSelectPics() {
        selectNumber = new ArrayList<>();
        oriList = new ArrayList<>();
        editList = new ArrayList<>();
        // getItemCount returns selectPics.size() only in image mode, so this loop is meant for
        // that mode.
        for (int i = 0; i < getItemCount(); i++) {
            if (selectPics.get(i).isSelect()) {
                oriList.add(selectPics.get(i).getOri());
                editList.add(selectPics.get(i).getEdited());
                selectNumber.add(i);
                Log.d(TAG, "pdf make : "  + "getSelectPics: " + i);
            }
        }
    }

    public List<byte[]> getOriList() {
        return oriList;
    }

    public List<byte[]> getEditList() {
        return editList;
    }

    /**
     * Walks the file list in order and returns a new list of the names whose flag is set.
     */
    public List<String> getSelectFile() {
        selectFileName = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            if (fileFirstImage.get(i).isSelect()) {
                selectFileName.add(fileFirstImage.get(i).getFileName());
            }
        }
        return selectFileName;
    }

    public static class ShareView extends RecyclerView.ViewHolder {
        ImageView imageView;
        Button select_btn;
        View folder_bg_1;
        View folder_bg_2;

        public ShareView(@NonNull View itemView) {
            super(itemView);
            folder_bg_1 = itemView.findViewById(R.id.folder_bg_1);
            folder_bg_2 = itemView.findViewById(R.id.folder_bg_2);
            imageView = itemView.findViewById(R.id.share_dialog_pic);
            select_btn = itemView.findViewById(R.id.share_dialog_select_btn);
        }
    }

    /**
     * 更新选择数的回调
     */
    public interface ShareImageSelect {
        /**
         * Receives the current number of selected pictures after a tap.
         */
        void imageSelect(int cost);
    }

    /**
     * 文件选择数的回调
     */
    public interface ShareFileOnClick {
        void itemClickSelect(int cost);
    }

    /**
     * 详情视图状态恢复
     */
    public void detailViewRecoverState(){
        // Reselects every picture and resets the count to match; no redraw is triggered here.
        for (ImageBean imageBean : selectPics) {
            imageBean.setSelect(true);
        }
        selectCount = this.selectPics.size();
    }
}
