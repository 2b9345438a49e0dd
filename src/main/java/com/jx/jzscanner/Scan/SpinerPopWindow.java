/*
 * Shows a focusable popup, sized to its content, whose body is a vertical RecyclerView taken from
 * an inflated layout. The constructor inflates and wires the view through init, so setAdatper can
 * be called any time after construction to supply the SpinnerAdapter that fills the list.
 */
package com.jx.jzscanner.Scan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzscanner.R;

public class SpinerPopWindow extends PopupWindow {

    private Context mContext;
    private RecyclerView recyclerView;

    public SpinerPopWindow(Context context) {
        super(context);
        mContext = context;
        init();
    }

    /**
     * Each call builds a fresh vertical LinearLayoutManager before attaching the adapter, so a
     * second call replaces both the manager and the adapter.
     */
    public void setAdatper(SpinnerAdapter adapterAnchor) {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapterAnchor);
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_spiner_window, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        recyclerView = (RecyclerView) view.findViewById(R.id.listview);
    }
}
