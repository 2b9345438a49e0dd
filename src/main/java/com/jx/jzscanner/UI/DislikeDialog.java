/*
 * Builds a custom dislike popup on top of the ad SDK's TTDislikeDialogAbstract, using the layout
 * and list-view id that this class reports back to the base class. The constructor fills two fixed
 * lists, and onCreate binds them to a list view and to a wrapping flex RecyclerView. A tap on a
 * list row or on a flex tag first dismisses the dialog and then forwards through one of two
 * optional callbacks. The personalization prompt row is shown and wired only when the dislike info
 * carries a prompt. Each callback field is read at tap time, so a listener set at any point before
 * the tap is used.
 */
package com.jx.jzscanner.UI;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.jx.jzscanner.R;

import java.util.ArrayList;
import java.util.List;

public class DislikeDialog extends TTDislikeDialogAbstract {

    final DislikeInfo mDislikeInfo;
    /**
     * The three fixed reasons built by initData; MyDislikeAdapter serves its rows from this list.
     */
    final List<FilterWord> mList;
    /**
     * Taken from the dislike info; when it is null, onCreate leaves the why_see_rl row as the
     * layout defines it and wires no prompt click.
     */
    final PersonalizationPrompt mPersonalizationPrompt;
    private OnDislikeItemClick mOnDislikeItemClick;

    public void setOnDislikeItemClick(OnDislikeItemClick mOnDislikeItemClick) {
        this.mOnDislikeItemClick = mOnDislikeItemClick;
    }

    private Context context;


    /**
     * dislikeInfoData must not be null, because getPersonalizationPrompt is called on it. Both
     * lists are final and are filled here, before onCreate binds any adapter.
     */
    public DislikeDialog(Context context, final DislikeInfo dislikeInfoData) {
        super(context);
        this.context = context;
        mDislikeInfo = dislikeInfoData;
        mList = initData();
        mPersonalizationPrompt = dislikeInfoData.getPersonalizationPrompt();
        flexList = getFlexList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id matches the one returned by getTTDislikeListViewIds, so the base class and this
        // code work on the same list view.
        TTDislikeListView listView = (TTDislikeListView) findViewById(R.id.lv_dislike_custom);
        listView.setAdapter(new MyDislikeAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the callback runs, whether or not a listener is
                // set.
                dismiss();
                if (mOnDislikeItemClick != null) {
                    // If the adapter lookup or the cast throws, filterWord stays null. The
                    // listener then receives null, which is the same value the prompt click sends.
                    FilterWord filterWord = null;
                    try {
                        filterWord = (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable throwable) {
                    }
                    mOnDislikeItemClick.onItemClick(filterWord);
                }
            }
        });
        if (mPersonalizationPrompt != null) {
            RelativeLayout rl_why_see = (RelativeLayout) findViewById(R.id.why_see_rl);
            rl_why_see.setVisibility(View.VISIBLE);
            TextView tv_prompt = (TextView) findViewById(R.id.tv_personalize_prompt);
            tv_prompt.setText(mPersonalizationPrompt.getName());
            tv_prompt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnDislikeItemClick != null) {
                        // The prompt tap reports null through the same callback, then opens the
                        // SDK's personalization screen without dismissing first.
                        mOnDislikeItemClick.onItemClick(null);
                    }
                    startPersonalizePromptActivity();

                }
            });
        }
        // The RecyclerView is looked up after super.onCreate, like the list view above.
        rv_dislike = findViewById(R.id.dislike_list);
        flexAdapter = new FlexAdapter();
        rv_dislike.setAdapter(flexAdapter);
        //设置水平
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        //主轴布局方向
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //主轴换行：多行
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        // FLEX_START packs the tags to the start of each row, and with WRAP each overflow row also
        // begins at the left edge.
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rv_dislike.setLayoutManager(flexboxLayoutManager);

    }

    private OnFlexClick onFlexClick;

    public void setOnFlexClick(OnFlexClick onFlexClick) {
        this.onFlexClick = onFlexClick;
    }

    /**
     * All three entries carry the same id string, so the rows differ only in their display name.
     */
    private List<FilterWord> initData() {
        List<FilterWord> list = new ArrayList<>();
        list.add(new CustomFilterWord("7:1", "无法关闭", false));
        list.add(new CustomFilterWord("7:1", "内容无法正常展示（卡顿、黑白屏）", false));
        list.add(new CustomFilterWord("7:1", "不感兴趣", false));
        return list;
    }


    /**
     * 重写提供布局文件id的方法
     *
     * @return 布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    /**
     * 重写提供dsilike弹窗宽高的方法，宽高可以自定义
     */
    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    /**
     * 重写提供dsilike列表控件的方法
     *
     * @return int[]{id}
     */
    @Override
    public int[] getTTDislikeListViewIds() {
        // Must stay in step with the id that onCreate casts to TTDislikeListView and gives its
        // adapter and click listener.
        return new int[]{R.id.lv_dislike_custom};
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    private RecyclerView rv_dislike;
    private FlexAdapter flexAdapter;
    /**
     * Five fixed report tags; its size is FlexAdapter's item count.
     */
    final List<String> flexList;

    private List<String> getFlexList() {
        List<String> data = new ArrayList<>();
        data.add("违法违规");
        data.add("诱导点击");
        data.add("疑似抄袭");
        data.add("虚假欺诈");
        data.add("低俗色情");
        return data;
    }

    class FlexAdapter extends RecyclerView.Adapter<FlexAdapter.FlexViewHolder> {

        @NonNull
        @Override
        public FlexViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_dislike_why,parent,false);

            return new FlexViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull FlexViewHolder holder, int position) {
            // A fresh click listener is set on each bind. The tap dismisses the dialog and calls
            // onFlexClick with no argument, so the callback cannot tell which tag was chosen.
            holder.tvWhy.setText(flexList.get(position));

            holder.tvWhy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (null != onFlexClick)
                        onFlexClick.onClick();
                }
            });
        }

        @Override
        public int getItemCount() {
            return flexList.size();
        }


        class FlexViewHolder extends RecyclerView.ViewHolder {
            TextView tvWhy;

            public FlexViewHolder(@NonNull View itemView) {
                super(itemView);
                tvWhy = itemView.findViewById(R.id.tv_why);


            }
        }
    }

    public interface OnFlexClick {
        void onClick();
    }

    class MyDislikeAdapter extends BaseAdapter {

        private LayoutInflater mInflater = null;
        private int mResource;

        public MyDislikeAdapter() {
            // The inflater comes from the dialog's context, the same context used for the flexbox
            // layout manager.
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mResource = R.layout.item_dislike;
        }

        @Override
        public int getCount() {
            // Reports zero rows when mList is null, so getView is never asked for a row in that
            // case.
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList == null ? null : mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored, so rows are never
            // recycled; this is cheap with three entries.
            convertView = mInflater.inflate(mResource, parent, false);
            TextView tvName = (TextView) convertView.findViewById(R.id.word_name);
            FilterWord filterWord = (FilterWord) getItem(position);
            tvName.setText(filterWord.getName());
            return convertView;
        }


    }
}
