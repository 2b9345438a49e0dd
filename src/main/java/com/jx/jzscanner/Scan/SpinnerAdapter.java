/*
 * Binds a list of DisplaySpinner entries to rows. Each row shows the entry's pixel text, a VIP
 * marker, and a radio button that is checked only on the row at selectedPosition. Rows get a top,
 * middle or bottom background by position. A click on either the row or its radio button is
 * reported as a position through the InnerItemOnclickListener. selectedPosition changes only
 * through setSelectedPosition, and nothing here rebinds rows when it changes.
 */
package com.jx.jzscanner.Scan;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzscanner.Bean.display.DisplaySpinner;
import com.jx.jzscanner.R;

import java.util.List;

public class SpinnerAdapter extends RecyclerView.Adapter<SpinnerAdapter.ViewHolder> {

    private Context mContext;
    private List<DisplaySpinner> mCrushList;

    /**
     * Index of the row whose radio button is checked. It is not compared with the list size, so an
     * index outside the list leaves every button unchecked.
     */
    private int selectedPosition = 0;

    private InnerItemOnclickListener mListener;

    public void setOnInnerItemOnClickListener(InnerItemOnclickListener listener) {
        this.mListener = listener;
    }

    interface InnerItemOnclickListener {
        void itemClick(int position);
    }

    public SpinnerAdapter(Context context, List<DisplaySpinner> mCrushList, int selectedPosition) {
        this.mContext = context;
        this.mCrushList = mCrushList;
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_spinner_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        Log.w("测试", "onBindViewHolder");
        DisplaySpinner displaySpinner = this.mCrushList.get(position);
        holder.textView.setText(displaySpinner.getPixelData());
        // Position 0 is tested first, so a one-item list gets the top background with its divider
        // shown. In a three-item list, rows 0, 1 and 2 get the top, middle and bottom backgrounds,
        // and only row 2 hides the divider.
        if (position == 0) {
            holder.bg_spinner_item.setBackgroundResource(R.drawable.tspiner_select_pixel_item);
            holder.spinner_item_line.setVisibility(View.VISIBLE);
        } else if (position == this.mCrushList.size() - 1) {
            holder.bg_spinner_item.setBackgroundResource(R.drawable.bspiner_select_pixel_item);
            holder.spinner_item_line.setVisibility(View.GONE);
        } else {
            holder.bg_spinner_item.setBackgroundResource(R.drawable.spiner_select_pixel_item);
            holder.spinner_item_line.setVisibility(View.VISIBLE);
        }
        if (displaySpinner.isVip()) {
            holder.spiner_bl_vip.setVisibility(View.VISIBLE);
        } else {
            holder.spiner_bl_vip.setVisibility(View.GONE);
        }
        holder.radioButton.setChecked(position == selectedPosition);
        // The bound position is stored as a tag on both views, and each click handler reads it
        // back from the clicked view, so a recycled holder reports the position from its latest
        // bind.
        holder.itemView.setTag(position);
        holder.radioButton.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (mListener != null) {
                    int pos = (int) v.getTag();
                    mListener.itemClick(pos);
                }
            }
        });
        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    int pos = (int) v.getTag();
                    mListener.itemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCrushList.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only the field changes here; rows already on screen keep their radio state until they are
     * bound again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        RadioButton radioButton;
        View spinner_item_line;
        LinearLayout bg_spinner_item;
        ImageView spiner_bl_vip;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.spiner_pixel_data);
            radioButton = (RadioButton) itemView.findViewById(R.id.my_radioButton);
            spinner_item_line = (View) itemView.findViewById(R.id.spinner_item_line);
            bg_spinner_item = (LinearLayout) itemView.findViewById(R.id.bg_spinner_item);
            spiner_bl_vip = (ImageView) itemView.findViewById(R.id.spiner_bl_vip);
        }
    }
}
