/*
 * Shows a row of certificate scan types, with one label for each entry in typeName and a sample
 * image chosen by position. The item whose position equals selected shows its indicator and frame,
 * and selected starts at 1. A tap reports the position to the CertCallBack and, if it differs from
 * the current selection, moves the mark and redraws every item. setSelected changes the mark
 * without redrawing, so callers refresh the adapter themselves.
 */
package com.jx.jzscanner.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzscanner.R;

import java.util.List;

public class AdapterCert extends RecyclerView.Adapter<AdapterCert.ViewHolder> {
    private List<String> typeName;
    private CertCallBack certCallBack;
    /**
     * Position of the highlighted item; it starts at 1, and if it is set outside 0 to size-1 no
     * item shows the mark.
     */
    private int selected = 1;

    public AdapterCert(List<String> typeName,CertCallBack certCallBack) {
        this.typeName = typeName;
        this.certCallBack = certCallBack;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cert_recycle_view,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textView.setText(typeName.get(position));

        // Each case shows exactly one of the three image views with that position's picture: 0
        // uses the small single view, 1 to 7 the double-width view, and 8 and 9 the large single
        // view. Positions beyond 9 match no case and leave the views as they were.
        switch (position){
            case 0:
                holder.iv_cert_single.setVisibility(View.VISIBLE);
                holder.iv_cert_double.setVisibility(View.GONE);
                holder.iv_cert_single_big.setVisibility(View.GONE);
                holder.iv_cert_single.setBackgroundResource(R.drawable.cert_scan_single);
                break;
            case 1:
                holder.iv_cert_single.setVisibility(View.GONE);
                holder.iv_cert_single_big.setVisibility(View.GONE);
                holder.iv_cert_double.setVisibility(View.VISIBLE);
                holder.iv_cert_double.setBackgroundResource(R.drawable.cert_scan_id_card);
                break;
            case 2:
                holder.iv_cert_single.setVisibility(View.GONE);
                holder.iv_cert_single_big.setVisibility(View.GONE);
                holder.iv_cert_double.setVisibility(View.VISIBLE);
                holder.iv_cert_double.setBackgroundResource(R.drawable.cert_scan_bank);
                break;
            case 3:
                holder.iv_cert_single.setVisibility(View.GONE);
                holder.iv_cert_single_big.setVisibility(View.GONE);
                holder.iv_cert_double.setVisibility(View.VISIBLE);
                holder.iv_cert_double.setBackgroundResource(R.drawable.cert_scan_account_book);
                break;
            case 4:
                holder.iv_cert_single.setVisibility(View.GONE);
                holder.iv_cert_single_big.setVisibility(View.GONE);
                holder.iv_cert_double.setVisibility(View.VISIBLE);
                holder.iv_cert_double.setBackgroundResource(R.drawable.cert_account_book_puzzle);
                break;
            case 5:
                holder.iv_cert_single.setVisibility(View.GONE);
                holder.iv_cert_single_big.setVisibility(View.GONE);
                holder.iv_cert_double.setVisibility(View.VISIBLE);
                holder.iv_cert_double.setBackgroundResource(R.drawable.cert_scan_passport);
                break;
            case 6:
                holder.iv_cert_single.setVisibility(View.GONE);
                holder.iv_cert_single_big.setVisibility(View.GONE);
                holder.iv_cert_double.setVisibility(View.VISIBLE);
                holder.iv_cert_double.setBackgroundResource(R.drawable.cert_driver_license);
                break;
            case 7:
                holder.iv_cert_single.setVisibility(View.GONE);
                holder.iv_cert_single_big.setVisibility(View.GONE);
                holder.iv_cert_double.setVisibility(View.VISIBLE);
                holder.iv_cert_double.setBackgroundResource(R.drawable.cert_walk_license);
                break;
            case 8:
                holder.iv_cert_single_big.setVisibility(View.VISIBLE);
                holder.iv_cert_single.setVisibility(View.GONE);
                holder.iv_cert_double.setVisibility(View.GONE);
                holder.iv_cert_single_big.setBackgroundResource(R.drawable.cert_home);
                break;
            case 9:
                holder.iv_cert_single_big.setVisibility(View.VISIBLE);
                holder.iv_cert_single.setVisibility(View.GONE);
                holder.iv_cert_double.setVisibility(View.GONE);
                holder.iv_cert_single_big.setBackgroundResource(R.drawable.cert_business_license);
                break;
            default:
                break;
        }
        // INVISIBLE rather than GONE keeps the space of the indicator and frame, so items do not
        // change size when the selection moves.
        if (position == selected){
            holder.cert_indicator.setVisibility(View.VISIBLE);
            holder.frame.setVisibility(View.VISIBLE);
        }else {
            holder.cert_indicator.setVisibility(View.INVISIBLE);
            holder.frame.setVisibility(View.INVISIBLE);
        }

        // The position is stored as a tag so the click lambda reads the position this view was
        // last bound to.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(view -> {
            int pos = (int)view.getTag();
            if (certCallBack != null){
                certCallBack.certOnclick(pos);
                // The callback fires on every tap, even on the current item, but the full redraw
                // happens only when the selection changes; nothing happens when no callback was
                // given.
                if (pos != selected){
                    selected = pos;
                    notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return typeName.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView textView;
        private View cert_indicator;
        private View frame;
        private ImageView iv_cert_single,iv_cert_double,iv_cert_single_big;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.cert_type_name);
            cert_indicator = itemView.findViewById(R.id.cert_indicator);
            frame = itemView.findViewById(R.id.frame);
            iv_cert_single = (ImageView) itemView.findViewById(R.id.iv_cert_single);
            iv_cert_double = (ImageView)  itemView.findViewById(R.id.iv_cert_double);
            iv_cert_single_big = (ImageView) itemView.findViewById(R.id.iv_cert_single_big);

        }
    }

    public interface CertCallBack{
        void certOnclick(int pos);
    }

    /**
     * Only stores the value, so notifyDataSetChanged must follow for the mark to move on screen.
     */
    public void setSelected(int pos){
        this.selected = pos;
    }
    public int getSelected(){
        return this.selected;
    }
}
