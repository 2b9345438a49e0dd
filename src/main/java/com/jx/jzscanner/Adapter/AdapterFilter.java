/*
 * Shows filter thumbnails with their names and highlights the selected index, which starts at 1. A
 * click on a different item calls onFilterClick and moves the selection there, while a click on
 * the already selected item calls onAdjustClick. With setNoSelect on, the highlight is hidden and
 * every click calls onFilterClick. isBgBack picks a black or white row background and controls the
 * adjust icon, and in single mode the last item carries a default marker.
 */
package com.jx.jzscanner.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzscanner.Bean.display.DisplayFilter;
import com.jx.jzscanner.R;

import java.util.List;

public class AdapterFilter extends RecyclerView.Adapter<AdapterFilter.ViewHolder> {

    private List<DisplayFilter> dataFilter;
    private FilterCallback filterCallback;
    /**
     * When true, only the last item shows the iv_default marker; setType changes it.
     */
    private boolean isSingle = true;
    /**
     * Index of the highlighted filter. It changes on click and through setSelected, but the
     * adapter never notifies itself, so the highlight moves only when the caller refreshes it.
     */
    private int selected = 1;
    private boolean isBgBack = true;
    private boolean setNoSelect = false;

    public void setFilterCallback(FilterCallback filterCallback) {
        this.filterCallback = filterCallback;
    }

    public interface FilterCallback {
        void onFilterClick(int position);

        void onAdjustClick();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView tv_filter_bmg;
        public TextView tv_filter_name;

        public ImageView iv_default;
        public FrameLayout fl_filter_selected;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_filter_bmg = itemView.findViewById(R.id.tv_filter_bmg);
            tv_filter_name = itemView.findViewById(R.id.tv_filter_name);

            iv_default = itemView.findViewById(R.id.iv_default);
            fl_filter_selected = itemView.findViewById(R.id.fl_filter_selected);

        }
    }

    public AdapterFilter(List<DisplayFilter> dataFilter, Boolean isBgBack) {
        super();
        this.dataFilter = dataFilter;
        this.isBgBack = isBgBack;
    }

    @Override
    public AdapterFilter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.list_thumbnail_item, viewGroup, false);
        RelativeLayout rootLayout = (RelativeLayout) view.findViewById(R.id.root_filter_adapter);
        ImageView adjustIv = (ImageView) view.findViewById(R.id.fl_filter_adjust);
        // A dark background also shows the adjust icon; a light background hides it.
        if (isBgBack) {
            rootLayout.setBackgroundColor(0xff000000);
            adjustIv.setVisibility(View.VISIBLE);
        } else {
            rootLayout.setBackgroundColor(0xffffffff);
            adjustIv.setVisibility(View.GONE);
        }
        return new AdapterFilter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterFilter.ViewHolder viewHolder, final int position) {
        DisplayFilter filter = dataFilter.get(position);
        // 显示滤镜选项名称
        viewHolder.tv_filter_name.setText(filter.getFilterName());
        viewHolder.tv_filter_bmg.setScaleType(ImageView.ScaleType.FIT_XY);
        viewHolder.tv_filter_bmg.setImageBitmap(filter.getImage());

        if (setNoSelect) {
            viewHolder.fl_filter_selected.setVisibility(View.GONE);
        } else {
            if (position == selected) {
                viewHolder.fl_filter_selected.setVisibility(View.VISIBLE);
            } else {
                viewHolder.fl_filter_selected.setVisibility(View.GONE);
            }
        }


        // The bound position is stored on the view and read back in the click handler.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterCallback != null) {
                    int position = (int) v.getTag();
                    if (setNoSelect) {
                        filterCallback.onFilterClick(position);
                    } else {
                        // A repeat click on the current filter opens adjustment instead of
                        // reapplying the filter.
                        if (position != selected) {
                            filterCallback.onFilterClick(position);
                            selected = position;
                        } else {
                            filterCallback.onAdjustClick();
                        }
                    }

                }
            }
        });

        if (isSingle) {
            // Only the last filter in the list gets the default marker.
            if (position == dataFilter.size() - 1) {
                viewHolder.iv_default.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_default.setVisibility(View.GONE);
            }
        } else {
            viewHolder.iv_default.setVisibility(View.GONE);
        }

    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public int getSelected() {
        return selected;
    }

    @Override
    public int getItemCount() {
        return dataFilter.size();
    }

    public void setType(boolean isSingle) {
        this.isSingle = isSingle;
    }

    public void setSetNoSelect(boolean set) {
        setNoSelect = set;
    }

}
