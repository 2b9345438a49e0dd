/*
 * Lists image folders, each with a name, an image count and its first image as the cover.
 * currentSelect starts at 0 and marks one folder with a check. A click stores the clicked
 * position, redraws every row so the old check clears, and passes the folder to
 * OnFolderSelectListener. Cover images load from a Uri on Android Q and from a file path
 * otherwise.
 */
package com.jx.jzscanner.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jx.jzscanner.Bean.display.DisplayFolder;
import com.jx.jzscanner.Bean.display.DisplayImage;
import com.jx.jzscanner.R;
import com.jx.jzscanner.Utils.UtilsVersion;

import java.util.List;

public class AdapterFolder extends RecyclerView.Adapter<AdapterFolder.FolderViewHolder> {

    private List<DisplayFolder> displayFolderList;
    /**
     * Evaluated once when the adapter is created and decides whether covers load by Uri or by
     * path.
     */
    private boolean isAndroidQ = UtilsVersion.isAndroidQ();
    private Context context;
    private OnFolderSelectListener onFolderSelectListener;
    private int currentSelect;

    public AdapterFolder(Context context, List<DisplayFolder> displayFolderList) {
        this.context = context;
        this.displayFolderList = displayFolderList;
        currentSelect = 0;
    }

    public void setOnFolderSelectListener(OnFolderSelectListener listener) {
        this.onFolderSelectListener = listener;
    }

    @NonNull
    @Override
    public FolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.select_folder_item, parent, false);
        return new FolderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final FolderViewHolder holder, int position) {
        DisplayFolder displayFolder = displayFolderList.get(position);
        List<DisplayImage> displayImageList = displayFolder.getImages();
        holder.folderName.setText(displayFolder.getName());
        holder.selectCheck.setVisibility(currentSelect == position ? View.VISIBLE : View.GONE);

        // Folders with no images skip the count and cover load.
        if (displayImageList != null && !displayImageList.isEmpty()) {
            holder.folderContent.setText("（" + displayImageList.size() + "）");
            Glide.with(context)
                    .load(isAndroidQ ? (Object) displayImageList.get(0).getUri() : (Object) displayImageList.get(0).getPath())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(holder.folderImage);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter position is read at click time, so the selection stays correct after
                // rows shift.
                currentSelect = holder.getAdapterPosition();
                // Rebinds every row so only the new position shows the check.
                notifyDataSetChanged();

                if (onFolderSelectListener != null) {
                    onFolderSelectListener.OnFolderSelect(displayFolder);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return displayFolderList != null ? displayFolderList.size() : 0;
    }

    static class FolderViewHolder extends RecyclerView.ViewHolder {
        ImageView folderImage;
        TextView folderName;
        TextView folderContent;
        ImageView selectCheck;

        public FolderViewHolder(View view) {
            super(view);
            folderImage = view.findViewById(R.id.folder_iv);
            folderName = view.findViewById(R.id.folder_item_name);
            folderContent = view.findViewById(R.id.image_number);
            selectCheck = view.findViewById(R.id.select_right);
        }
    }

    public interface OnFolderSelectListener {
        void OnFolderSelect(DisplayFolder displayFolder);
    }
}
