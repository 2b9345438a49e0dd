/*
 * Shows LocalPDFBean entries in a RecyclerView, one row per bean with its file name, last
 * directory and an icon picked by its encrypt flag. Rows are inflated once per view holder and
 * refilled on each bind. A click reads the position stored in the row's tag and passes it to the
 * registered ItemClickListen. upDateListData swaps in a new list and redraws every row.
 */
package com.jx.jzscanner.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzscanner.Bean.LocalPDFBean;
import com.jx.jzscanner.R;

import java.util.List;

public class AdapterPDFSearch extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * The caller's list object is kept by reference rather than copied.
     */
    private List<LocalPDFBean> list = null;

    private ItemClickListen itemClickListen = null;

    public AdapterPDFSearch(Context context, List<LocalPDFBean> list) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    public void setItemClickListen(ItemClickListen itemClickListen) {
        this.itemClickListen = itemClickListen;
    }


    /**
     * Replaces the list reference and redraws all rows, since no per-item change is known.
     */
    public void upDateListData(List<LocalPDFBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.rv_item_display_pdf, parent ,false);
        return new DisplayViewHolder(view);
    }


    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, final int position) {
        // Positions outside the current list are skipped, leaving the row as it was.
        if (position != -1 && position < list.size()){
            DisplayViewHolder holder1 = (DisplayViewHolder)holder;
            holder1.tv_pdf_name.setText(list.get(position).getFileName());
            holder1.tv_pdf_path.setText(list.get(position).getLastDir());

            if (list.get(position).isEncrypt()) {
                holder1.iv_list_pdf_icon.setBackgroundResource(R.drawable.list_pdf_encrypt_icon);
            } else {
                holder1.iv_list_pdf_icon.setBackgroundResource(R.drawable.list_pdf_decrypt_icon);
            }


            // The position saved in the tag is what the click handler reports; it is rewritten
            // each time the row is bound, so a recycled row reports its new position.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is looked up at click time, so one set after binding still
                    // receives clicks.
                    if (itemClickListen!=null){
                        int pos = (int) v.getTag();
                        itemClickListen.itemClick(pos);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return list == null ? 0 : list.size();
    }

    public interface ItemClickListen{
        void itemClick(int position);
    }

    private static class DisplayViewHolder extends RecyclerView.ViewHolder{

        public TextView tv_pdf_name;
        public TextView tv_pdf_path;
        public ImageView iv_list_pdf_icon;

        public DisplayViewHolder(View itemView) {
            super(itemView);
            tv_pdf_name = (TextView) itemView.findViewById(R.id.tv_pdf_name);
            tv_pdf_path = (TextView) itemView.findViewById(R.id.tv_pdf_path);
            iv_list_pdf_icon = itemView.findViewById(R.id.iv_list_pdf_icon);
        }
    }
}
