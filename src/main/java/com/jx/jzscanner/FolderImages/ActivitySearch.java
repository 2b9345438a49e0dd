/*
 * Lets the user search saved image groups by name, keeping a list of past searches. Past searches
 * are loaded through demoDatabase.jobExecutor: each task runs its database work in run(), then
 * updates the views in onMainThread. starSearch saves the keyword, queries the matching groups and
 * builds one DisplayFile per group, with its first image as thumbnail and its image count. The
 * screen has two modes, told apart only by view visibility: in result mode both rv_history and
 * tv_search_over_no are GONE. refreshView, the text watcher and onBackPressed read this to either
 * return to history mode or close the activity.
 */
package com.jx.jzscanner.FolderImages;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.jx.jzscanner.Adapter.AdapterAllFolder;
import com.jx.jzscanner.Adapter.AdapterSearchHistory;
import com.jx.jzscanner.Bean.FileBean;
import com.jx.jzscanner.Bean.ImageBean;
import com.jx.jzscanner.Bean.SearchHistory;
import com.jx.jzscanner.Bean.display.DisplayFile;
import com.jx.jzscanner.Database.DemoDatabase;
import com.jx.jzscanner.JobExecutor;
import com.jx.jzscanner.R;
import com.jx.jzscanner.Utils.UtilsSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//搜索查询页面
public class ActivitySearch extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "ActivitySearch";
    /**
     * Holds the outcome of the latest refreshHistory load; refreshView reads it to pick which
     * history views to show again.
     */
    private boolean haveHistory = false;
    private Context context;

    private AdapterSearchHistory adapterSearchHistory;
    private AdapterAllFolder adapterAllFolder;

    /**
     * HTML text for the result heading, rebuilt on each search with the keyword shown in red.
     */
    private String searchContent;
    /**
     * Written by refreshHistory's worker step and read in its onMainThread step, which runs after
     * it.
     */
    private List<SearchHistory> searchHistories;

    private LinearLayout ll_back;
    private TextView tv_searchBtn;
    private TextView tv_search_over_no;
    private TextView tv_search_clear;
    private TextView tv_search_over_hint;
    private TextView tv_searchText;
    private ImageView iv_input;
    private ImageView iv_search_no_hint;
    private RecyclerView rv_history;
    private RecyclerView rv_search;
    private EditText et_input;
    private View view_inputBg;
    private ProgressBar waiting_search;

    private DemoDatabase demoDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Sets the status bar to translucent; setRootView below then sizes a spacer to the status
        // bar height.
        UtilsSystem.setTranslucentStatus(this);

        context = this;
        //获得数据库database实例
        demoDatabase = DemoDatabase.getDatabase(this);

        //设定状态栏高度
        setRootView();
        initView();
        initListener();
        initData();
        //刷新历史搜索内容列表
        refreshHistory();

        // Waits 500 ms after creation, then focuses the input and asks for the soft keyboard.
        et_input.setFocusable(true);
        et_input.setSelected(true);
        et_input.postDelayed(new Runnable() {
            @Override
            public void run() {
                //显示输入法
                showInput(et_input);
            }
        }, 500);
    }

    //设定状态栏高度
    private void setRootView() {
        View view = findViewById(R.id.search_view);
        // The cast assumes search_view sits inside a ConstraintLayout; its height is set to the
        // value from getStatusHeight.
        ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        param.height = UtilsSystem.getStatusHeight(context);
        view.setLayoutParams(param);
    }

    //初始化控件
    private void initView() {
        ll_back = findViewById(R.id.search_back);
        view_inputBg = findViewById(R.id.bg_search_input);
        iv_input = findViewById(R.id.iv_search);
        et_input = findViewById(R.id.search_input);
        tv_searchBtn = findViewById(R.id.search_btn);
        tv_searchText = findViewById(R.id.search_text);
        tv_search_over_no = findViewById(R.id.search_over_no);
        tv_search_clear = findViewById(R.id.search_clear);
        rv_history = findViewById(R.id.search_history_list);
        rv_search = findViewById(R.id.search_over_list);
        tv_search_over_hint = findViewById(R.id.search_over);
        waiting_search = findViewById(R.id.waiting_search);
        iv_search_no_hint = findViewById(R.id.search_no_hint);
    }

    //设定事件监听器
    private void initListener() {
        //返回按钮点击监听器
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //背景点击监听器
        view_inputBg.setOnClickListener(this);

        //搜索图标点击监听器
        iv_input.setOnClickListener(this);
        // The background, the search icon and the input field all share onClick, which focuses the
        // input and shows the keyboard.
        et_input.setOnClickListener(this);
        //输入法搜索键监听器
        et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed (true); returning
                // false for other actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty query shows a toast and starts no search, so no empty keyword is
                    // ever saved to history.
                    if (et_input.getText().toString().isEmpty()) {
                        //提示输入搜索内容
                        Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_LONG).show();
                    } else {
                        //隐藏输入法
                        hideInput();
                        Log.d(TAG, "onEditorAction: ");
                        //开始搜索
                        starSearch(et_input.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
        //搜索输入框文字变化监听器，内容清空时刷新界面
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both views GONE means results are showing; clearing the text in that state goes
                // back to the history view, as the back key does.
                if (et_input.getText().length() == 0 && rv_history.getVisibility() == View.GONE
                        && tv_search_over_no.getVisibility() == View.GONE) {
                    //刷新界面
                    refreshView();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //搜索按钮点击监听器
        tv_searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the keyboard search action: empty input only shows a toast.
                if (et_input.getText().toString().isEmpty()) {
                    //提示输入搜索内容
                    Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_LONG).show();
                } else {
                    //隐藏输入法
                    hideInput();
                    //开始搜索
                    starSearch(et_input.getText().toString());
                }
            }
        });

        //清空历史搜索记录点击监听器
        tv_search_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清空数据库中历史搜索记录
                demoDatabase.searchHistoryDao().deleteAll();
                //刷新历史搜索内容界面
                refreshHistory();
            }
        });
    }

    //初始化数据
    private void initData() {//初始化适配器，-------------当历史搜索图标点击，重新搜索
        adapterSearchHistory = new AdapterSearchHistory(context);
        // Tapping a past keyword copies it into the input and searches it right away; the filters
        // set on the input also apply to this text.
        adapterSearchHistory.setHistoryOnClick(new AdapterSearchHistory.HistoryOnClick() {
            @Override
            public void clickHistory(String history) {
                et_input.setText(history);
                starSearch(history);
            }
        });
        rv_history.setAdapter(adapterSearchHistory);
        //设定flexbox方式
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        // Rows wrap, so history keywords flow like tags, left-aligned, onto as many lines as
        // needed.
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        //设定flexbox显示方式
        rv_history.setLayoutManager(flexboxLayoutManager);

        //创建文字过滤器，仅接受字母、数字、汉字和下划线
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Pattern pattern = Pattern.compile("[^a-zA-Z0-9\u4e00-\u9fa5_]");
                Matcher matcher = pattern.matcher(source.toString());
                // When typed or pasted text holds a disallowed character, only those characters
                // are removed, e.g. "a b!" becomes "ab". Returning null accepts the source as it
                // is.
                if (matcher.find()) {
                    return matcher.replaceAll("");
                } else {
                    return null;
                }
            }
        };
        // The character filter runs first, then the length limit caps the field at 30 characters.
        et_input.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(30)});

        //初始化适配器，——------------搜索结果列表adapter，获得查询到的文件并显示
        adapterAllFolder = new AdapterAllFolder(context, AdapterAllFolder.ListViewHolder, false);
        adapterAllFolder.setItemClickListener(new AdapterAllFolder.ItemClickListener() {
            @Override
            public void itemSave(RecyclerView.ViewHolder holder, int pos) {

            }

            @Override
            public void itemShare(RecyclerView.ViewHolder holder, int pos) {

            }

            @Override
            public void itemDelete(RecyclerView.ViewHolder holder, int pos) {

            }

            @Override
            public void itemRename(RecyclerView.ViewHolder holder, int pos) {

            }

            @Override
            public void itemNoEditLongClick(RecyclerView.ViewHolder holder, int pos) {

            }

            @Override
            public void itemNoEditClick(RecyclerView.ViewHolder holder, int pos) {
                //跳转图片详情页，并告知是否要要进入编辑状态，以及详情页打开的图组名
                Intent intent = new Intent(ActivitySearch.this, ActivityDetail.class);
                intent.putExtra("EDIT_FINISH", false);
                // pos indexes the adapter's current list, which is the one set by the latest
                // search that had results.
                intent.putExtra("FILE_EXCEL_KEY",
                        ((DisplayFile) adapterAllFolder.getDisplayFileList().get(pos)).getFileName());
                startActivity(intent);
            }

            @Override
            public void notifySelectSize() {

            }
        });

        rv_search.setAdapter(adapterAllFolder);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_search.setLayoutManager(linearLayoutManager);
    }

    private void refreshHistory() {
        // The DAO query runs in run(); onMainThread then switches between the history list and the
        // "no history" text.
        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                searchHistories = demoDatabase.searchHistoryDao().getHistoryList();
                return true;
            }

            @Override
            public void onMainThread(Boolean over) {
                // A null or empty result both count as no history.
                if (searchHistories == null || searchHistories.isEmpty()) {
                    haveHistory = false;
                    haveHistory(false);
                } else {
                    haveHistory = true;
                    adapterSearchHistory.setSearchHistories(searchHistories);
                    adapterSearchHistory.notifyDataSetChanged();
                    haveHistory(true);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // All three ids lead to the same action.
        switch (v.getId()) {
            case R.id.bg_search_input:
            case R.id.iv_search:
            case R.id.search_input:
                et_input.setFocusable(true);
                et_input.setSelected(true);
                //显示输入法
                showInput(et_input);
                break;
        }
    }

    //搜索历史观察，无历史显示无记录，有历史显示列表
    private void haveHistory(boolean b) {
        // true shows the history list and its clear button and hides the no-record text; false
        // does the reverse.
        if (b) {
            rv_history.setVisibility(View.VISIBLE);
            tv_search_clear.setVisibility(View.VISIBLE);
            tv_search_over_no.setVisibility(View.GONE);
        } else {
            rv_history.setVisibility(View.GONE);
            tv_search_clear.setVisibility(View.GONE);
            tv_search_over_no.setVisibility(View.VISIBLE);
        }
    }

    //搜索结果观察，有数据在结果页面显示数据，无数据显示无数据照片
    private void haveSearchData(boolean b) {
        // true shows the result list; false shows the no-result image instead.
        if (b) {
            iv_search_no_hint.setVisibility(View.GONE);
            rv_search.setVisibility(View.VISIBLE);
        } else {
            iv_search_no_hint.setVisibility(View.VISIBLE);
            rv_search.setVisibility(View.GONE);
        }
    }
    //开始查询
    private void starSearch(final String text) {
        // haveHistory(true) hides tv_search_over_no and the next two lines hide the history views,
        // so both marker views end up GONE. This is the result-mode state that refreshView checks.
        haveHistory(true);
        rv_history.setVisibility(View.GONE);
        tv_search_clear.setVisibility(View.GONE);
        waiting_search.setVisibility(View.VISIBLE);

        // Filled only on the worker thread in run() and read in onMainThread after run has
        // finished.
        final List<DisplayFile> searchOverList = new ArrayList<>();

        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                // The keyword is stored before the file query, so it enters history even when
                // nothing matches.
                demoDatabase.searchHistoryDao().addHistory(new SearchHistory(text));
                //获取所有匹配图组
                List<FileBean> files = demoDatabase.fileDao().searchFile(text);
                //获取每个图组中的首张图片
                for (int i = 0; i < files.size(); i++) {
                    DisplayFile displayFile = new DisplayFile();
                    FileBean file = files.get(i);
                    Log.d(TAG, "run: fileName = " + file.getFileName());
                    displayFile.setFileName(file.getFileName());
                    //获取首张图片
                    ImageBean firstImage = demoDatabase.imageDao().findFirstImage(file.getFileName());
                    //设定缩略图（若有edit则使用edit，若没有edit则使用ori）
                    if (firstImage.getEdited() == null) {
                        displayFile.setImageV(firstImage.getOri());
                    } else {
                        displayFile.setImageV(firstImage.getEdited());
                    }
                    displayFile.setCreateDate(file.getCreate());
                    // getSize gives the number of images stored under this group name.
                    displayFile.setFileNum(demoDatabase.imageDao().getSize(file.getFileName()));
                    searchOverList.add(displayFile);
                }

                return true;
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onMainThread(Boolean aBoolean) {
                tv_searchText.setVisibility(View.GONE);
                //设定搜索结果文字显示
                waiting_search.setVisibility(View.GONE);
                tv_search_over_hint.setVisibility(View.VISIBLE);
                // Wraps the keyword in red quotes, e.g. text "abc" gives the heading 对“abc”的搜索结果
                // with abc in red.
                searchContent = "对<font color=\"#FF3A31\">“" + text + "”</font>的搜索结果";
                tv_search_over_hint.setText(Html.fromHtml(searchContent));
                //若有搜索结果，填入搜索结果列表
                if (!searchOverList.isEmpty()) {
                    Log.d(TAG, "onMainThread: " + searchOverList.size());
                    // The keyword goes to the adapter along with the new list.
                    adapterAllFolder.setKeyword(text);
                    adapterAllFolder.setDisplayFileList(searchOverList);
                    adapterAllFolder.notifyDataSetChanged();
                    haveSearchData(true);
                } else {
                    haveSearchData(false);
                }
            }
        });
    }

    /**
     * 显示软键盘
     */
    public void showInput(final EditText et) {
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard without forcing it; requestFocus above makes the
        // field the keyboard's target.
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 隐藏软键盘
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window has no decor view yet; in that case nothing is
        // hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never goes straight to the default handling: refreshView either returns from
        // results to history or finishes the activity.
        refreshView();
    }

    //点击返回返回搜索页面的历史记录界面
    private void refreshView() {
        // Result mode (both views GONE): reloads history, hides the results, the heading and the
        // no-result image, and restores the history views. The stored haveHistory flag sets them
        // until the reload finishes and calls haveHistory again.
        if (rv_history.getVisibility() == View.GONE && tv_search_over_no.getVisibility() == View.GONE) {
            refreshHistory();
            tv_searchText.setVisibility(View.VISIBLE);
            rv_search.setVisibility(View.GONE);
            tv_search_over_hint.setVisibility(View.GONE);
            iv_search_no_hint.setVisibility(View.GONE);
            if (haveHistory) {
                haveHistory(true);
            } else {
                haveHistory(false);
            }
        } else {
            finish();
        }
    }
}
