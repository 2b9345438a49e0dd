/*
 * Shows a row of image thumbnails in which at most one item is marked by a visible frame, driven
 * by the isScrollAt flag on each DisplayImage. Binding loads each thumbnail through Glide and
 * shows or hides the frame from that flag. A click first moves the mark through updateSelectView
 * and then reports the position to the OnItemClickSelect listener, so that listener must be set
 * before any item can be clicked.
 */
package com.jx.jzscanner.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jx.jzscanner.Bean.display.DisplayImage;
import com.jx.jzscanner.R;
import com.jx.jzscanner.Utils.UtilsVersion;

import java.util.List;

/**
 * description : 创建预览图片适配器
 */
public class AdapterSelectImage extends RecyclerView.Adapter<AdapterSelectImage.ViewHolderSelectImage> {

    private List<DisplayImage> selectList;
    private Context context;
    /**
     * Read once when the adapter is created; it chooses whether thumbnails load from the Uri or
     * from the file path.
     */
    private boolean isAndroidQ = UtilsVersion.isAndroidQ();
    private OnItemClickSelect onItemClickSelect;

    public AdapterSelectImage(Context context, List<DisplayImage> selectList) {
        this.context = context;
        this.selectList = selectList;
    }

    @NonNull
    @Override
    public ViewHolderSelectImage onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.select_image_view, parent, false);
        return new ViewHolderSelectImage(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderSelectImage holder, int position) {
        final DisplayImage displayImage = selectList.get(holder.getAdapterPosition());

        Glide.with(context)
                .load(isAndroidQ ? displayImage.getUri() : displayImage.getPath())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(holder.selectImage);

        // INVISIBLE rather than GONE keeps the frame's space in the layout, so thumbnails do not
        // shift when the mark moves.
        if (displayImage.isScrollAt()) {
            holder.selectRect.setVisibility(View.VISIBLE);
        } else {
            holder.selectRect.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not captured at bind time, so it stays
                // correct after items move.
                updateSelectView(holder.getAdapterPosition());
                onItemClickSelect.itemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return selectList != null ? selectList.size() : 0;
    }

    public void updateSelectView(int position) {
        // A null or empty list returns before List.get could throw.
        if (selectList == null || selectList.isEmpty()) return;
        // Clears only the first flagged item it finds and redraws that row, which relies on at
        // most one item being marked. Example: mark on 2, click on 5 gives row 2 cleared and
        // redrawn, then row 5 set and redrawn. Clicking the already marked row clears it and sets
        // it again.
        for (int i = 0; i < selectList.size(); i++) {
            DisplayImage temp = selectList.get(i);
            if (temp.isScrollAt()) {
                temp.setScrollAt(false);
                notifyItemChanged(i);
                break;
            }
        }
        selectList.get(position).setScrollAt(true);
        notifyItemChanged(position);
    }

    public void setOnItemClickSelect(OnItemClickSelect onItemClickSelect) {
        this.onItemClickSelect = onItemClickSelect;
    }


    /**
     * Only swaps the reference; no notify call is made here.
     */
    public void updateSelectList(List<DisplayImage> selectList) {
        this.selectList = selectList;
    }

    public static class ViewHolderSelectImage extends RecyclerView.ViewHolder {
        ImageView selectRect;
        ImageView selectImage;

        public ViewHolderSelectImage(@NonNull View itemView) {
            super(itemView);
            selectRect = itemView.findViewById(R.id.select_rect);
            selectImage = itemView.findViewById(R.id.select_image);
        }
    }

    public List<DisplayImage> getSelectList() {
        return selectList;
    }

    public interface OnItemClickSelect {
        void itemClick(int position);
    }
}
