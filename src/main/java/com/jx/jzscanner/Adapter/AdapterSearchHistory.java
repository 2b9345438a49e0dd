/*
 * Lists recent search terms, showing at most the first five entries of the list. Tapping a row
 * passes its text to HistoryOnClick. addItem and removeItem change the list and send row
 * notifications that respect the five-row cap.
 */
package com.jx.jzscanner.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzscanner.Bean.SearchHistory;
import com.jx.jzscanner.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterSearchHistory extends RecyclerView.Adapter<AdapterSearchHistory.HistoryView> {
    private Context context;
    private List<SearchHistory> searchHistories;
    private HistoryOnClick historyOnClick;

    public AdapterSearchHistory(Context context) {
        this.context = context;
        this.searchHistories=new ArrayList<>();
    }

    public void setSearchHistories(List<SearchHistory> searchHistories) {
        this.searchHistories = searchHistories;
    }

    public List<SearchHistory> getSearchHistories() {
        return this.searchHistories;
    }

    public void setHistoryOnClick(HistoryOnClick historyOnClick) {
        this.historyOnClick = historyOnClick;
    }

    @NonNull
    @Override
    public HistoryView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_history,parent,false);
        return new HistoryView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HistoryView holder, int position) {
            holder.history.setText(searchHistories.get(position).getHistory());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks up the text by the holder's layout position at tap time, so rows moved
                    // by addItem or removeItem still report their own text. A HistoryOnClick must
                    // be set before any tap.
                    historyOnClick.clickHistory(searchHistories.get(holder.getLayoutPosition()).getHistory());
                }
            });
    }

    @Override
    public int getItemCount() {
        // Caps the shown count at five, e.g. 8 entries show 5 and 3 entries show 3.
        if(searchHistories.size()<5){
            return searchHistories.size();
        }
        return 5;
    }

    public static class HistoryView extends RecyclerView.ViewHolder {
        TextView history;

        public HistoryView(@NonNull View itemView) {
            super(itemView);
            history = itemView.findViewById(R.id.history);
        }
    }

    public interface HistoryOnClick {
        void clickHistory(String text);
    }

    public void addItem(int Position, SearchHistory mBean) {
        int oldSize = searchHistories.size();
        searchHistories.add(Position, mBean);
        // Only inserts at index 0 to 4 are visible. If there were five or more entries before, the
        // entry pushed to index 5 leaves view; e.g. adding at 0 to 5 entries inserts row 0 and
        // removes row 5.
        if (Position < 5) {
            notifyItemInserted(Position);
            if (oldSize >= 5) {
                notifyItemRemoved(5);
            }
        }
    }

    /**
     * 移除数据
     */
    public void removeItem(int Position) {
        int oldSize = searchHistories.size();
        searchHistories.remove(Position);
        if (Position < 5) {
            notifyItemRemoved(Position);
            // Removing a visible row when more than five entries existed brings the sixth entry
            // into view as row 4. E.g. with 7 entries, removing index 2 removes row 2 and inserts
            // row 4.
            if (oldSize > 5) {
                notifyItemInserted(4);
            }
        }
    }
}
