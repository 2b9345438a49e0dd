/*
 * Backs a RecyclerView of scanned documents in one of four row styles: a grid, a list with share,
 * rename, save and delete icons, a multi-select list, and a list used for search results or for
 * picking target documents. The style is read from listState each time a view is created.
 * onBindViewHolder loads the thumbnail through Glide, fills name, date and page count, and routes
 * taps either to the ItemClickListener or to selection changes. Selection is kept both as the
 * select flag on each DisplayFile and as file names in selectName, and the multi-select toggles
 * update both before asking the listener to refresh its count. Drag reordering arrives through
 * itemChange from the touch callback.
 */
package com.jx.jzscanner.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jx.jzscanner.Bean.display.DisplayFile;
import com.jx.jzscanner.FolderImages.ItemFileTouchCallback;
import com.jx.jzscanner.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class AdapterAllFolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemFileTouchCallback.ItemChangeListener {
    private static final String TAG = "AdapterAllFolder";
    private ItemClickListener itemClickListener;
    private boolean isEdit = false;
    /**
     * Formats creation dates as year/month/day and 24-hour hour:minute, and is shared by every
     * row.
     */
    public final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
    private Context context;
    private List<DisplayFile> displayFileList;
    private LayoutInflater layoutInflater;
    /**
     * Set by the constructor or updateState and compared against the static type codes below in
     * onCreateViewHolder.
     */
    private int listState; // 1 grid  2 滑动  3 选择一个
    // 是否在设置
    private boolean isImageSetting = false;
    // 1 grid  2 滑动  3 选择一个  0 多选 点击时 选择的文档标红
    public static int GridViewHolder = 1;
    public static int SlideViewHolder = 2;
    public static int ListViewHolder = 3;
    /**
     * Never assigned here, so it holds the int default 0, which makes 0 the multi-select list
     * state.
     */
    public static int SelectListViewHolder;
    private ArrayList<String> selectName;  // 选择的文件的名字 ，用来删除，或者其他的
    /**
     * Set only by clearSelectState, so it holds at most one chosen name.
     */
    private String selectToMoveFile; // 选中要写入的文件
    private boolean isCopy = false; // 复制图片时可选多个目标文件，选中的名字在selectName中
    /**
     * Search text to highlight in list-state names; it must be set before rows are bound outside
     * edit mode in ListViewHolder state, because it is dereferenced there.
     */
    private String keyword;

    /**
     * src_state picks the row style and edit picks the starting mode; the displayed list stays
     * empty until setDisplayFileList is called.
     */
    public AdapterAllFolder(Context context, int src_state, boolean edit) {
        this.context = context;
        this.listState = src_state;
        this.isEdit = edit;
        layoutInflater = LayoutInflater.from(context);
        displayFileList = new ArrayList<>();
        selectName = new ArrayList<>();
    }

    public String getSelectToMoveFile() {
        return selectToMoveFile;
    }

    /**
     * Returns the live selectName list, the same one getSelectName returns, so copy targets are
     * the names toggled while isCopy is on.
     */
    public List<String> getSelectToCopyFile() {
        return selectName;
    }

    /**
     * Read only when isImageSetting is on: true lets several targets be toggled, and false keeps
     * exactly one through clearSelectState.
     */
    public void setCopy(boolean copy) {
        isCopy = copy;
    }

    /**
     * Turns the list state into a picker: the select button stays visible and taps change
     * selection instead of opening the document.
     */
    public void setImageSetting(boolean imageSetting) {
        isImageSetting = imageSetting;
    }

    /**
     * Keeps the caller's list itself, so later selection flags are written into these DisplayFile
     * objects; the caller must notify the change.
     */
    public void setDisplayFileList(List<DisplayFile> displayFileList) {
        this.displayFileList = displayFileList;
    }

    public List<DisplayFile> getDisplayFileList() {
        return displayFileList;
    }

    /**
     * Only affects views created afterwards, because holders already made keep the layout they
     * were inflated with.
     */
    public void updateState(int new_state) {
        this.listState = new_state;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ArrayList<String> getSelectName() {
        return selectName;
    }

    /***
     * 更改是编辑模式
     * @param isEdit
     */
    public void updateIsEdit(boolean isEdit) {
        // Only the flag changes; rows read it at their next bind, so the caller must refresh them.
        this.isEdit = isEdit;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (listState == SlideViewHolder) {
            View v = layoutInflater.inflate(R.layout.item_list_file_normal, parent, false);
            return new SlideViewHolder(v);
        } else if (listState == SelectListViewHolder) {
            View v = layoutInflater.inflate(R.layout.item_list_file_select, parent, false);
            return new SelectListViewHolder(v);
        } else if (listState == ListViewHolder) {
            View v = layoutInflater.inflate(R.layout.item_list_file_select, parent, false);
            return new ListViewHolder(v);
        } else {
            View view = layoutInflater.inflate(R.layout.list_grid_item, parent, false);
            return new GridViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Each branch fills thumbnail, name, date and page count, and the listeners capture this
        // bind-time position.
        DisplayFile displayFile = displayFileList.get(position);
        if (holder instanceof SlideViewHolder) {
            Glide.with(context)
                    .load(displayFile.getBitmap())
                    .placeholder(R.drawable.placehode)
                    .into(((SlideViewHolder) holder).list_haplology_pic);
            ((SlideViewHolder) holder).list_file_name.setText(displayFile.getFileName());
            Date date = displayFile.getCreateDate();
            ((SlideViewHolder) holder).list_file_date.setText(simpleDateFormat.format(date));
            ((SlideViewHolder) holder).list_file_page.setText(displayFile.getFileNum() + "");

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.itemNoEditClick(holder, position);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    itemClickListener.itemNoEditLongClick(holder, position);
                    // Returning true consumes the long press, so a plain click does not fire as
                    // well.
                    return true;
                }
            });

            ((SlideViewHolder) holder).iv_list_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.itemShare(holder, position);
                }
            });

            ((SlideViewHolder) holder).iv_list_rename.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.itemRename(holder, position);
                }
            });

            ((SlideViewHolder) holder).iv_list_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.itemSave(holder, position);
                }
            });

            ((SlideViewHolder) holder).iv_list_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.itemDelete(holder, position);
                }
            });
        } else if (holder instanceof SelectListViewHolder) {
            // Rows in this state always act as checkboxes, and the listener is called only to
            // report the new count.
            Glide.with(context)
                    .load(displayFile.getBitmap())
                    .placeholder(R.drawable.placehode)
                    .into(((SelectListViewHolder) holder).list_select_pic);
            ((SelectListViewHolder) holder).list_select_name.setText(displayFile.getFileName());
            Date date = displayFile.getCreateDate();
            ((SelectListViewHolder) holder).list_select_date.setText(simpleDateFormat.format(date));
            ((SelectListViewHolder) holder).list_select_page.setText(displayFile.getFileNum() + "");
            ((SelectListViewHolder) holder).btn_list_select.setSelected(displayFile.isSelect());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "onClick: ");
                    // Flag and name list are toggled together so selectName matches the flags;
                    // notifyItemChanged redraws only this row.
                    if (displayFile.isSelect()) {
                        selectName.remove(displayFile.getFileName());
                        displayFile.setSelect(false);
                    } else {
                        selectName.add(displayFile.getFileName());
                        displayFile.setSelect(true);
                    }
                    AdapterAllFolder.this.notifyItemChanged(position);
                    // 修改当前选择的文件的个数
                    itemClickListener.notifySelectSize();
                }
            });

        } else if (holder instanceof GridViewHolder) {
            Glide.with(context)
                    .load(displayFile.getBitmap())
                    .placeholder(R.drawable.placehode)
                    .into(((GridViewHolder) holder).grid_pic);
            ((GridViewHolder) holder).grid_name.setText(displayFile.getFileName());
            Date date = displayFile.getCreateDate();
            ((GridViewHolder) holder).grid_date.setText(simpleDateFormat.format(date));
            ((GridViewHolder) holder).grid_page.setText(displayFile.getFileNum() + "");

            // 设置此才么每一个的点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Outside edit mode a tap opens the document through the listener, and in edit
                    // mode it toggles selection the same way as the multi-select list.
                    if (!isEdit) {
                        itemClickListener.itemNoEditClick(holder, position);
                    } else {
                        if (displayFile.isSelect()) {
                            selectName.remove(displayFile.getFileName());
                            displayFile.setSelect(false);
                        } else {
                            selectName.add(displayFile.getFileName());
                            displayFile.setSelect(true);
                        }
                        AdapterAllFolder.this.notifyItemChanged(position);
                        // 修改当前选择的文件的个数
                        itemClickListener.notifySelectSize();
                    }
                }
            });

            // 设置长按事件
            if (!isEdit) {
                // The long press is registered only outside edit mode.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        itemClickListener.itemNoEditLongClick(holder, position);
                        return true;
                    }
                });
            }

            // 判断是否在编辑中
            if (isEdit) {
                ((GridViewHolder) holder).btn_grid_select.setVisibility(View.VISIBLE);
                ((GridViewHolder) holder).btn_grid_select.setSelected(displayFile.isSelect());
            }
        } else if (holder instanceof ListViewHolder) {
            // The select button is hidden unless the list is used to pick target files.
            if(!isImageSetting){
                ((ListViewHolder) holder).btn_list_select.setVisibility(View.GONE);
            }
            Glide.with(context)
                    .load(displayFileList.get(position).getBitmap())
                    .placeholder(R.drawable.placehode)
                    .into(((ListViewHolder) holder).list_select_pic);
            final String name = displayFileList.get(position).getFileName();
            Date date = displayFileList.get(position).getCreateDate();
            ((ListViewHolder) holder).list_select_date.setText(simpleDateFormat.format(date));
            ((ListViewHolder) holder).list_select_page.setText(displayFileList.get(position).getFileNum() + "");
            // Outside edit mode the name is shown with the keyword highlighted, found regardless of
            // case as the search matched it.
            if (isEdit == false) {
                // 设置关键字
                int start = name.toLowerCase().indexOf(keyword.toLowerCase());

                // end is exclusive and ready for substring; when start is -1 the ternary below
                // takes the no-match branch and end is not used.
                int end = start + keyword.length();

                // Only the first match is wrapped. For example, name "scan001" with keyword "001"
                // gives start 4 and end 7, producing "scan<font color=#FF3A31>001</font>".
                // A name matched only through the LIKE wildcard '_' does not hold the keyword and is
                // shown without the highlight.
                String string = start < 0 ? TextUtils.htmlEncode(name) : TextUtils.htmlEncode(name.substring(0, start)) + "<font color=#FF3A31>" + TextUtils.htmlEncode(name.substring(start,end)) + "</font>" + TextUtils.htmlEncode(name.substring(end,name.length()));

                // Parses the font tag into a colored span. Markup characters in the name are
                // escaped first, so they show as written.
                Spanned fromHtml = Html.fromHtml(string);

                ((ListViewHolder)holder).list_select_name.setText(fromHtml);

                // Opens the document on tap; in image-setting mode this listener is replaced by
                // the one set below.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.itemNoEditClick(holder, position);
                    }
                });
            } else {
                ((ListViewHolder) holder).list_select_name.setText(name);
            }
            // A second setOnClickListener replaces the one set above, so taps here only change
            // selection: with isCopy several targets toggle, otherwise clearSelectState keeps
            // exactly one.
            if(isImageSetting){
                ((ListViewHolder)holder).btn_list_select.setSelected(displayFileList.get(holder.getAdapterPosition()).isSelect());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isCopy) {
                            DisplayFile target = displayFileList.get(holder.getAdapterPosition());
                            if (target.isSelect()) {
                                selectName.remove(target.getFileName());
                                target.setSelect(false);
                            } else {
                                selectName.add(target.getFileName());
                                target.setSelect(true);
                            }
                            notifyItemChanged(holder.getAdapterPosition());
                        } else {
                            clearSelectState(holder.getAdapterPosition());
                        }
                        // The listener is told in both modes, so its selection count stays
                        // current.
                        itemClickListener.notifySelectSize();
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return displayFileList.size();
    }

    /**
     * selectName is cleared first so that select-all does not add names twice; select-all then
     * fills it with every name and deselect leaves it empty. notifyDataSetChanged redraws all
     * rows, and then the listener, which must already be set, updates its count.
     */
    public void updateSelect(boolean selectAll) {
        selectName.clear();
        if (selectAll) {
            for (DisplayFile displayFile : displayFileList) {
                displayFile.setSelect(true);
                selectName.add(displayFile.getFileName());
            }
        } else {
            for (DisplayFile displayFile : displayFileList) {
                displayFile.setSelect(false);
            }
        }
        notifyDataSetChanged();
        itemClickListener.notifySelectSize();
    }

    /**
     * Moves the item at src to target by swapping neighbours one step at a time, which shifts the
     * items in between by one place. For example, src 1 and target 3 on [a,b,c,d]: swapping 1 and
     * 2 gives [a,c,b,d], then swapping 2 and 3 gives [a,c,d,b]. notifyItemMoved then animates the
     * single move instead of rebinding the list.
     */
    @Override
    public void itemChange(int src, int target) {
        if (src < target) {
            for (int i = src; i < target; i++) {
                Collections.swap(displayFileList, i, i + 1);
            }
        } else {
            for (int i = src; i > target; i--) {
                Collections.swap(displayFileList, i, i - 1);
            }
        }

        notifyItemMoved(src, target);
    }

    /**
     * Holder for the search or pick list; it reads the same view ids as SelectListViewHolder.
     */
    private static class ListViewHolder extends RecyclerView.ViewHolder {
        ImageView list_select_pic;
        TextView list_select_name;
        TextView list_select_date;
        TextView list_select_page;
        Button btn_list_select;

        public ListViewHolder(@NonNull View itemView) {
            super(itemView);
            list_select_pic = itemView.findViewById(R.id.list_select_haplology_pic);
            list_select_name = itemView.findViewById(R.id.list_select_file_name);
            list_select_date = itemView.findViewById(R.id.list_select_file_date);
            list_select_page = itemView.findViewById(R.id.list_select_file_page);
            btn_list_select = itemView.findViewById(R.id.list_select_or_not);
        }
    }

    /**
     * Holder for the list row with share, save, rename and delete icons.
     */
    private static class SlideViewHolder extends RecyclerView.ViewHolder {
        ImageView list_haplology_pic;
        TextView list_file_name;
        TextView list_file_date;
        TextView list_file_page;
        ImageView iv_list_share;
        ImageView iv_list_save;
        ImageView iv_list_rename;
        ImageView iv_list_delete;

        public SlideViewHolder(@NonNull View itemView) {
            super(itemView);
            list_haplology_pic = itemView.findViewById(R.id.list_haplology_pic);
            list_file_name = itemView.findViewById(R.id.list_file_name);
            list_file_date = itemView.findViewById(R.id.list_file_date);
            list_file_page = itemView.findViewById(R.id.list_file_page);
            iv_list_share = itemView.findViewById(R.id.iv_list_share);
            iv_list_save = itemView.findViewById(R.id.iv_list_save);
            iv_list_rename = itemView.findViewById(R.id.iv_list_rename);
            iv_list_delete = itemView.findViewById(R.id.iv_list_delete);
        }
    }

    private static class GridViewHolder extends RecyclerView.ViewHolder {
        ImageView grid_pic;
        TextView grid_name;
        TextView grid_date;
        TextView grid_page;
        Button btn_grid_select;

        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            grid_pic = itemView.findViewById(R.id.grid_item_image);
            grid_name = itemView.findViewById(R.id.grid_item_file_name);
            grid_date = itemView.findViewById(R.id.grid_item_file_date);
            grid_page = itemView.findViewById(R.id.grid_item_file_page);
            btn_grid_select = itemView.findViewById(R.id.grid_item_select_or_not);
        }
    }

    private static class SelectListViewHolder extends RecyclerView.ViewHolder {
        ImageView list_select_pic;
        TextView list_select_name;
        TextView list_select_date;
        TextView list_select_page;
        Button btn_list_select;

        public SelectListViewHolder(@NonNull View itemView) {
            super(itemView);
            list_select_pic = itemView.findViewById(R.id.list_select_haplology_pic);
            list_select_name = itemView.findViewById(R.id.list_select_file_name);
            list_select_date = itemView.findViewById(R.id.list_select_file_date);
            list_select_page = itemView.findViewById(R.id.list_select_file_page);
            btn_list_select = itemView.findViewById(R.id.list_select_or_not);
        }
    }

    /**
     * Makes pos the only selected file by clearing every flag first, records its name as the move
     * target, and redraws all rows because the previously selected row can be anywhere. selectName
     * is left untouched.
     */
    private void clearSelectState(int pos) {
        // 设置所有的都没有被选中
        for (DisplayFile displayFile:displayFileList) {
            displayFile.setSelect(false);
        }
        displayFileList.get(pos).setSelect(true);
        // 写入的是当前选中的
        selectToMoveFile = displayFileList.get(pos).getFileName();
        notifyDataSetChanged();
    }

    // 用来设计选择的关键字被选中
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Callbacks receive the holder and the bind-time position; notifySelectSize follows each
     * selection change this adapter makes.
     */
    public interface ItemClickListener {
        // 正常情况下点击的事件
        void itemNoEditClick(RecyclerView.ViewHolder holder, int pos);

        // 正常情况下长按的事件
        void itemNoEditLongClick(RecyclerView.ViewHolder holder, int pos);

        void itemShare(RecyclerView.ViewHolder holder, int pos);

        void itemRename(RecyclerView.ViewHolder holder, int pos);

        void itemSave(RecyclerView.ViewHolder holder, int pos);

        void itemDelete(RecyclerView.ViewHolder holder, int pos);

        void notifySelectSize();
    }

}
