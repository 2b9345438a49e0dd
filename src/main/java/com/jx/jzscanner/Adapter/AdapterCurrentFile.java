/*
 * Shows up to ten file entries in a RecyclerView, followed by one footer row. Each entry shows a
 * thumbnail, name, creation time and page count. setBeanFileList swaps in the backing list without
 * notifying the view, so the display changes only after the caller refreshes the adapter.
 * getItemCount and getItemViewType both cap the content at requireLength, so the footer always
 * sits at index min(size, 10). Item and delete clicks are forwarded by position to the
 * ItemOnClickListener set through setDeleteOnClickListener.
 */
package com.jx.jzscanner.Adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jx.jzscanner.Bean.display.DisplayFile;
import com.jx.jzscanner.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdapterCurrentFile extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "AdapterFile";
    /**
     * Never assigned, so it holds the default 0, which keeps it distinct from ITEM_FOOTER (1) in
     * getItemViewType and onCreateViewHolder.
     */
    private static int ITEM_CONTENT;
    private static int ITEM_FOOTER = 1;

    private Resources resources;
    private LayoutInflater layoutInflater;
    private List<DisplayFile> displayFileList;
    private Context context;
    /**
     * Formats the creation date as year/month/day plus 24-hour time.
     */
    public final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
    /**
     * Number of footer rows appended after the content; getItemCount adds it in both branches.
     */
    private int bottomCount = 1;
    /**
     * Maximum number of file rows shown; any list entries beyond this index are never bound.
     */
    private int requireLength = 10;
    private int realPosition;

    private ItemOnClickListener itemOnClickListener;

    public AdapterCurrentFile(Context context) {
        this.context = context;
        resources = context.getResources();

        layoutInflater = LayoutInflater.from(context);
        displayFileList = new ArrayList<>();
    }

    public void setBeanFileList(List<DisplayFile> list) {
        displayFileList = list;
    }

    public void setDeleteOnClickListener(ItemOnClickListener listener) {
        this.itemOnClickListener = listener;
    }

    private int getListSize() {
        return displayFileList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // With fewer than requireLength files the footer directly follows the last file: for 4
        // files, position 4 is the footer. With 15 files the footer is pinned at position 10 and
        // positions 0 to 9 are content.
        if (displayFileList.size() < requireLength) {
            if (position == getListSize() ) {
                return ITEM_FOOTER;
            }
        } else {
            if (position == requireLength) {
                return ITEM_FOOTER;
            }
        }
        return ITEM_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_CONTENT) {
            View view = layoutInflater.inflate(R.layout.item_current_file, parent, false);
            return new FileViewHolder(view);

        } else if (viewType == ITEM_FOOTER) {
            View view = layoutInflater.inflate(R.layout.item_file_nomore, parent, false);
            return new FootViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FileViewHolder) {
            // Glide loads the entry's bitmap into the thumbnail and shows the placeholder drawable
            // until the load completes.
            Glide.with(context)
                    .load(displayFileList.get(position).getBitmap())
                    .placeholder(R.drawable.placehode)
                    .into(((FileViewHolder) holder).fileImage);

            ((FileViewHolder) holder).fileName.setText(displayFileList.get(position).getFileName());

            Date date = displayFileList.get(position).getCreateDate();
            ((FileViewHolder) holder).fileDate.setText(simpleDateFormat.format(date));

            ((FileViewHolder) holder).filePage.setText("" + displayFileList.get(position).getFileNum());

            ((FileViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position this holder was bound with; getItemCount caps this at
                    // requireLength, so it can never index beyond the first ten entries.
                    itemOnClickListener.itemClick(position);
                }
            });

            ((FileViewHolder) holder).iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemOnClickListener.deleteClick(position);
                }
            });

        } else if (holder instanceof FootViewHolder) {
            // The footer lands at position 10 only when the list reached the cap, so that case
            // shows the item_no_more_end text and shorter lists show item_no_more.
            if (position == 10) {
                ((FootViewHolder) holder).current_file_hint_end.setText(resources.getString(R.string.item_no_more_end));
            } else {
                ((FootViewHolder) holder).current_file_hint_end.setText(resources.getString(R.string.item_no_more));
            }
        }
    }

    @Override
    public int getItemCount() {
        // The literal 10 matches requireLength: 3 files give 4 rows, and 15 files give 11 rows.
        if (displayFileList.size() < 10) {
            return displayFileList.size() + bottomCount;
        } else {
            return requireLength + bottomCount;
        }

    }

    /**
     * item的点击事件
     */
    public interface ItemOnClickListener {
        void itemClick(int position);

        void deleteClick(int position);
    }

    public static class FileViewHolder extends RecyclerView.ViewHolder {
        ImageView fileImage;
        TextView fileName;
        TextView fileDate;
        TextView filePage;
        ImageView iv_delete;

        public FileViewHolder(View itemView) {
            super(itemView);
            fileImage = (ImageView) itemView.findViewById(R.id.haplology_pic);
            fileName = (TextView) itemView.findViewById(R.id.file_name);
            fileDate = (TextView) itemView.findViewById(R.id.file_date);
            filePage = (TextView) itemView.findViewById(R.id.file_page);
            iv_delete = itemView.findViewById(R.id.iv_delete);
        }
    }

    /**
     * 尾部viewholder
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder {
        TextView current_file_hint_end;

        public FootViewHolder(View itemView) {
            super(itemView);
            current_file_hint_end = (TextView) itemView.findViewById(R.id.current_file_hint_end);
        }
    }


}
