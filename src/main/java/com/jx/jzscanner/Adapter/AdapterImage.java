/*
 * Shows a grid of images in a RecyclerView and lets the user tick them, numbering each ticked
 * image by the order it was chosen. Each bind loads the picture with Glide and redraws the badge
 * from selectList. Tapping the picture reports it to OnItemClickListener, while tapping the select
 * box runs updateView, which adds or removes the image, renumbers the rest and reports the new
 * count to OnSelectStateChange. The numbers are stored on the DisplayImage objects themselves, and
 * each image also stores the row it was last bound to, so renumbering can refresh the right rows.
 * refreshData must be called before any row can show.
 */
package com.jx.jzscanner.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jx.jzscanner.Bean.display.DisplayImage;
import com.jx.jzscanner.R;
import com.jx.jzscanner.Utils.UtilsVersion;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示图片适配器
 */
public class AdapterImage extends RecyclerView.Adapter<AdapterImage.ImageViewHolder> {
    private Context context;
    private List<DisplayImage> displayImageList;//图片数据

    //列表item点击监听
    private OnItemClickListener onItemClickListener;
    //改变选择状态回调接口
    private OnSelectStateChange onSelectStateChange;
    //已选中的图片
    private List<DisplayImage> selectList;//选中列表
    private List<DisplayImage> displayImagePathList;
    /**
     * In multi-select mode a value of zero or less means no limit, because updateView only checks
     * the size when maxCount > 0.
     */
    private int maxCount;//最大选中个数
    private boolean isSingle;//是否为单选
    /**
     * When UtilsVersion.isAndroidQ() is true, images are loaded by Uri; otherwise they are loaded
     * by file path.
     */
    private boolean isAndroidQ = UtilsVersion.isAndroidQ();
    private boolean isFirstUpdate = true;
    private static final String TAG = "ImageAdapter";


    public AdapterImage(Context context, int maxCount, boolean isSingle) {
        this.context = context;
        this.maxCount = maxCount;
        this.isSingle = isSingle;
        selectList = new ArrayList<>();
        displayImagePathList = new ArrayList<>();
    }

    /**
     * Replaces the data list by reference and redraws every row. selectList is not cleared, so
     * ticks on images that contains still matches keep showing.
     */
    public void refreshData(List<DisplayImage> displayImageList) {
        this.displayImageList = displayImageList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.select_image_item, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ImageViewHolder holder, int position) {
        Log.d(TAG, "onBindViewHolder: ");
        final DisplayImage displayImage = displayImageList.get(position);
        // Stores the bound row on the image so updateOtherImage can later call notifyItemChanged
        // for it without searching the list.
        displayImage.setAdapterPosition(position);
        //加载图片
        Glide.with(context).load(isAndroidQ ? displayImage.getUri() : displayImage.getPath()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(holder.iv_image);
        //更新选中状态
        updateState(holder, displayImage, selectList.contains(displayImage));

        //图片点击
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reads the holder's position at click time rather than the bound position,
                    // which can be stale after rows move.
                    int adapterPosition = holder.getAdapterPosition();
                    onItemClickListener.itemClickListener(displayImage, adapterPosition);
                }
            }
        });
        //选择框点击
        holder.iv_select_rect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateView(holder, displayImage);
            }
        });
    }

    /**
     * 点击事件，更新选中数
     *
     * @param holder
     * @param displayImage
     */

    private void updateView(ImageViewHolder holder, DisplayImage displayImage) {
        // A ticked image is unticked and the others are renumbered; e.g. with A=1, B=2 and C=3,
        // unticking B leaves A=1 and C=2.
        if (selectList.contains(displayImage)) {
            displayImage.setSelectPosition(0);
            selectList.remove(displayImage);
            updateState(holder, displayImage, false);
            //更新其他选中图片状态
            updateOtherImage();
        } else {
            if (isSingle) {
                //单选模式
                if (selectList.size() == 0) {
                    // Single mode holds at most one image, so its number is always 1. A second
                    // tick while one is held is refused with the limit toast.
                    displayImage.setSelectPosition(1);
                    selectList.add(displayImage);
                    updateState(holder, displayImage, true);

                } else {
                    Log.d(TAG, "updateView: ");
                    Toast.makeText(context, "最多选择" + maxCount + "张", Toast.LENGTH_SHORT).show();
                }
            } else {
                //多选模式
                if (selectList.size() >= maxCount && maxCount > 0) {
                    // E.g. maxCount 9 with 9 ticked refuses the tenth.
                    Toast.makeText(context, "最多选择" + maxCount + "张", Toast.LENGTH_SHORT).show();
                } else {
                    // The new image takes the next number, so with 2 already ticked it shows 3.
                    displayImage.setSelectPosition(selectList.size() + 1);
                    selectList.add(displayImage);
                    updateState(holder, displayImage, true);
                }
            }
        }
        // Runs after every tap on the box, including refused ones, with the current count. A
        // listener must be set before any tap.
        onSelectStateChange.changeSelectState(selectList.size());
    }

    @Override
    public int getItemCount() {
        return displayImageList != null ? displayImageList.size() : 0;
    }

    public interface OnItemClickListener {
        void itemClickListener(DisplayImage displayImage, int position);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout iv_select_rect;
        ImageView iv_select_none;
        TextView tv_select_number;
        ImageView iv_image;
        View item;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            item = itemView;
            iv_select_rect = itemView.findViewById(R.id.select_rect);
            iv_select_none = itemView.findViewById(R.id.select_none);
            tv_select_number = itemView.findViewById(R.id.select_number);
            iv_image = itemView.findViewById(R.id.image_view);
        }
    }

    /**
     * 更新其他选中图片选中位置
     */
    private void updateOtherImage() {
        // Renumbers each remaining ticked image from 1 in list order. Each is then refreshed at
        // the row stored during its last bind, which rebinds it and redraws its badge.
        if (selectList != null && !selectList.isEmpty()) {
            for (int i = 0; i < selectList.size(); i++) {
                DisplayImage model = selectList.get(i);
                int currentIndex = i + 1;
                model.setSelectPosition(currentIndex);
                notifyItemChanged(model.getAdapterPosition());
            }
        }
    }

    /**
     * @param holder
     * @param displayImage
     * @param state        选中状态
     *                     更新数字和布局
     */
    private void updateState(ImageViewHolder holder, DisplayImage displayImage, boolean state) {
        // Numbers above 99 are shown as "...", e.g. 100 shows "..." and 42 shows "42".
        if (state) {
            Log.d(TAG, "updateState: " + displayImage.getSelectPosition());
            //设置选中布局
            holder.tv_select_number.setVisibility(View.VISIBLE);
            if (displayImage.getSelectPosition() > 99) {
                holder.tv_select_number.setText("...");
            } else {
                holder.tv_select_number.setText(displayImage.getSelectPosition() + "");
            }
        } else {
            //重置布局
            holder.tv_select_number.setText("");
            holder.tv_select_number.setVisibility(View.GONE);
        }
    }

    public interface OnSelectStateChange {
        void changeSelectState(int mSelectNumber);
    }

    public void setOnSelectStateChange(OnSelectStateChange onSelectStateChange) {
        this.onSelectStateChange = onSelectStateChange;
    }

    //清空选中列表
    public void updateSelectList() {
        // Empties the selection only. Images keep their stored numbers and no row is notified, so
        // visible badges stay until the next bind.
        selectList.clear();
    }

    //返回选中图片列表
    public List<DisplayImage> getSelectList() {
        // Returns the live list, so changes the caller makes alter the adapter's selection.
        return selectList;
    }

    //返回数据列表
    public List<DisplayImage> getImageList() {
        return displayImageList;
    }

    /**
     * 单选模式时取消最后一张图片的状态
     */
    private void clearSingleSelect() {
        // Finds the row of the single ticked image, clears the selection and redraws that row so
        // its badge goes away on rebind. The image's stored number is left unchanged.
        if (displayImageList != null && selectList.size() == 1) {
            int lastSelectIndex = displayImageList.indexOf(selectList.get(0));
            selectList.clear();
            notifyItemChanged(lastSelectIndex);
        }
    }
}
