/*
 * Shows a list of template previews where one template at a time carries the select flag, which
 * makes the select_bg overlay visible. selectTemple holds the index of the current choice and
 * starts at 0. A tap moves the flag from that index to the tapped one and reports the new index to
 * TempleClickListener. The list must therefore be non-empty and the listener set before any tap.
 */
package com.jx.jzscanner.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzscanner.Bean.display.DisplayTemple;
import com.jx.jzscanner.R;

import java.util.List;

public class AdapterTemple extends RecyclerView.Adapter<AdapterTemple.TempleViewHolder> {
    private static final String TAG = "AdapterTemple";
    private Context context;
    private List<DisplayTemple> displayTempleList;
    /**
     * Starts at 0 whether or not item 0 is the flagged one, so the first tap always clears item 0.
     */
    private int selectTemple = 0;
    private TempleClickListener templeClickListener;

    public AdapterTemple(Context context, List<DisplayTemple> displayTempleList) {
        this.context = context;
        this.displayTempleList = displayTempleList;
    }

    public void setTempleClickListener(TempleClickListener templeClickListener) {
        this.templeClickListener = templeClickListener;
    }

    public int getSelectTemple() {
        return selectTemple;
    }

    @NonNull
    @Override
    public TempleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_temple, parent, false);
        return new TempleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TempleViewHolder holder, int position) {
        DisplayTemple displayTemple = displayTempleList.get(position);
        holder.temple.setBackground(displayTemple.getDisplay());
        if (displayTemple.isSelect()) {
            holder.select_bg.setVisibility(View.VISIBLE);
        } else {
            // GONE hides the selection overlay for unselected templates.
            holder.select_bg.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the adapter position at click time so it matches the current list order.
                clearSelectState(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return displayTempleList.size();
    }

    /**
     * Clears the old index, sets the new one, then reports it; no notify call is made, so only the
     * flags change here. Example: selected 0, tap 3 gives item 0 false, item 3 true, selectTemple
     * 3, and the listener receives 3. Tapping the selected item clears and resets the same flag.
     */
    private void clearSelectState(int selectAt) {
        displayTempleList.get(selectTemple).setSelect(false);
        displayTempleList.get(selectAt).setSelect(true);
        selectTemple = selectAt;
        templeClickListener.onClickTemple(selectAt);
    }

    public static class TempleViewHolder extends RecyclerView.ViewHolder {
        ImageView temple;
        ImageView select_bg;

        public TempleViewHolder(@NonNull View itemView) {
            super(itemView);
            temple = itemView.findViewById(R.id.temple);
            select_bg = itemView.findViewById(R.id.select_bg);
        }
    }

    public interface TempleClickListener {
        void onClickTemple(int select);
    }
}
