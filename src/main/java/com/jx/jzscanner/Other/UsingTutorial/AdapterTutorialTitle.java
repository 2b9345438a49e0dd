/*
 * Binds each title string to a display_tutorial_title row and, when the row is tapped, launches
 * ActivityTutorialContent with that row's index. The index travels through the row's tag, and the
 * divider under the last row is hidden.
 */
package com.jx.jzscanner.Other.UsingTutorial;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzscanner.R;

import java.util.List;

public class AdapterTutorialTitle extends RecyclerView.Adapter<AdapterTutorialTitle.ViewHolder> {
    private Context mContext;
    private List<String> mList;

    public AdapterTutorialTitle(Context context , List<String> list){
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.display_tutorial_title , parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTutorialTitle.setText(mList.get(position));
        // The tag and listener are reset on every bind, so a recycled row always sends its current
        // position rather than the one it was created for.
        holder.view.setTag(position);
        holder.view.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ActivityTutorialContent.class);

            intent.putExtra("position", (Integer)v.getTag());

            mContext.startActivity(intent);
        });
        // Example: with seven titles, position 6 hides its divider. The else branch restores the
        // divider when that view is recycled for an earlier row.
        if(position == mList.size() - 1){
            holder.view_tutorial_line.setVisibility(View.GONE);
        }else {
            holder.view_tutorial_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the row's title text, divider and root view so binding avoids repeated lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTutorialTitle;
        View view , view_tutorial_line;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTutorialTitle = itemView.findViewById(R.id.tv_tutorial_title);
            view_tutorial_line = itemView.findViewById(R.id.view_tutorial_line);
            view = itemView;
        }
    }
}
