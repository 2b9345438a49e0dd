/*
 * Shows question/answer rows in which at most one answer is expanded. getView binds each row from
 * the shared list and shows the hidden answer area only for the row whose position equals
 * expandPosition. A tap on a row's visible area changes expandPosition and calls
 * notifyDataSetChanged, so every visible row is bound again against the new value. expandPosition
 * is the only state that the rows share.
 */
package com.jx.jzscanner.Other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jx.jzscanner.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Question list where at most one answer is open: tapping a question opens its answer and closes
 * the one open before; tapping the open question closes it.
 */
public class AdapterOneExpand extends BaseAdapter {
    private final LayoutInflater inflater;
    // Each map holds "question" and "answer".
    private final ArrayList<HashMap<String, String>> list;
    // Position of the open answer, -1 when all are closed.
    private int expandPosition = -1;

    public AdapterOneExpand(Context context, ArrayList<HashMap<String, String>> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids follow the list order.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is stored in the view's tag, so the findViewById lookups run once per
        // inflated row and not on every bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.display_common_question_item, parent, false);
            holder = new ViewHolder();
            holder.layout_showArea = convertView.findViewById(R.id.layout_showArea);
            holder.layout_hideArea = convertView.findViewById(R.id.layout_hideArea);
            holder.tv_question = convertView.findViewById(R.id.tv_question);
            holder.tv_answer = convertView.findViewById(R.id.tv_answer);
            holder.img_control = convertView.findViewById(R.id.img_control);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_question.setText(list.get(position).get("question"));
        holder.tv_answer.setText(list.get(position).get("answer"));

        // Visibility and rotation are set in both cases because a recycled view may still carry
        // another row's expanded state. For example, with expandPosition 2 only row 2 shows its
        // answer and every other row is set to GONE.
        boolean isExpand = position == expandPosition;
        holder.layout_hideArea.setVisibility(isExpand ? View.VISIBLE : View.GONE);
        //展开时箭头朝上
        holder.img_control.setRotation(isExpand ? 180 : 0);

        // The listener is set again on every bind because a recycled view may now stand for a
        // different position, and the lambda captures the current final position.
        holder.layout_showArea.setOnClickListener(v -> {
            // If expandPosition is 3, tapping row 3 sets it to -1 and closes it. Tapping row 5
            // sets it to 5, and row 3 then closes on the rebind.
            expandPosition = expandPosition == position ? -1 : position;
            notifyDataSetChanged();
        });
        return convertView;
    }

    private static class ViewHolder {
        LinearLayout layout_showArea;
        RelativeLayout layout_hideArea;
        TextView tv_question;
        TextView tv_answer;
        ImageView img_control;
    }
}
