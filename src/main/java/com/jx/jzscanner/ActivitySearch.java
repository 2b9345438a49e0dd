/*
 * Provides a search screen that lists saved documents matching a keyword, with a tappable history
 * of past searches. The screen moves between a history state and a results state only by changing
 * which views are visible. starSearch hides both the history list and the no-history text.
 * refreshView, reached from back or from clearing the input, uses that both-hidden state to decide
 * whether to return to history or to close. Database work goes through the database's job
 * executor: run() fills lists off the main thread and onMainThread() hands them to the adapters.
 * History taps, the keyboard search key and the search button all lead into starSearch.
 */
package com.jx.jzscanner;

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
import com.jx.jzscanner.FolderImages.ActivityDetail;
import com.jx.jzscanner.Utils.UtilBitmap;
import com.jx.jzscanner.Utils.UtilsSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Clicks on the input area come through this class's onClick; every other listener is an anonymous
 * class.
 */
public class ActivitySearch extends AppCompatActivity implements View.OnClickListener {
    private Context context;
    private LinearLayout ll_back;
    private View view_inputBg;
    private ImageView iv_input;
    private EditText et_input;
    private TextView tv_searchBtn;
    private TextView tv_searchText;
    private TextView tv_search_over_no;
    private TextView tv_search_clear;
    private RecyclerView rv_history;
    private RecyclerView rv_search;
    private TextView tv_search_over_hint;
    private ProgressBar waiting_search;
    
    private AdapterSearchHistory adapterSearchHistory;
    private AdapterAllFolder adapterAllFolder;
    /**
     * Holds the HTML markup for the results heading and is rebuilt on each search.
     */
    private String searchContent;
    
    private DemoDatabase demoDatabase;
    /**
     * Written in the background part of refreshHistory and read in its onMainThread part; null or
     * empty means there is no history.
     */
    private List<SearchHistory> searchHistories;
    
    private static final String TAG = "ActivitySearch";
    
    /**
     * Result of the last finished history load. refreshView uses it to pick the history or
     * no-history layout at once while a fresh load runs.
     */
    private boolean haveHistory = false;
    private ImageView iv_search_no_hint;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        UtilsSystem.setTranslucentStatus(this);
        context = this;
        demoDatabase = DemoDatabase.getDatabase(this);
        // Runs after setTranslucentStatus so the spacer view can be sized to the status bar.
        setRootView();
        initView();
        initListener();
        initData();
        // The history query is asynchronous, so the history area's final visibility is set only
        // when the load completes.
        refreshHistory();
        
        et_input.setFocusable(true);
        et_input.setSelected(true);
        // Posted 500 ms later rather than called directly, so the keyboard request runs after
        // onCreate has returned and the layout is attached.
        et_input.postDelayed(new Runnable() {
            @Override
            public void run() {
                showInput(et_input);
            }
        }, 500);
    }
    
    /**
     * Sizes the search_view spacer to the status bar height, so content below it is not covered by
     * the translucent status bar set in onCreate.
     */
    private void setRootView() {
        View rootView = findViewById(R.id.search_view);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rootView.getLayoutParams();
        layoutParams.height = UtilsSystem.getStatusHeight(context);
        rootView.setLayoutParams(layoutParams);
    }
    
    private void initView(){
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
    
    private void initListener(){
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        view_inputBg.setOnClickListener(this);
        iv_input.setOnClickListener(this);
        et_input.setOnClickListener(this);
        
        // Only the IME search action is handled. Returning true consumes it, including the
        // empty-input case, which just shows a toast. Any other action returns false and keeps its
        // default behaviour.
        et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (et_input.getText().toString().isEmpty()){
                        Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    hideInput();
                    Log.d(TAG, "onEditorAction: ");
                    starSearch(et_input.getText().toString());
                    return true;
                }
                return false;
            }
        });
        
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the input while results are shown returns to the history view. Because
                // both views must already be hidden, refreshView here always takes its reset
                // branch and never finishes the screen.
                if (et_input.getText().length() == 0 && rv_history.getVisibility() == View.GONE
                        && tv_search_over_no.getVisibility() == View.GONE){
                    refreshView();
                }
            }
            
            @Override
            public void afterTextChanged(Editable s) {
            
            }
        });
        
        // Applies the same empty-input check as the keyboard search action before searching.
        tv_searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_input.getText().toString().isEmpty()){
                    Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_LONG).show();
                    return;
                }
                hideInput();
                starSearch(et_input.getText().toString());
            }
        });
        
        tv_search_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes every history row and then reloads, so the reload lands in the
                // no-history state.
                demoDatabase.searchHistoryDao().deleteAll();
                refreshHistory();
            }
        });
    }
    
    private void initData() {
        adapterSearchHistory = new AdapterSearchHistory(context);
        // A history tap copies the entry into the input and searches it straight away, without the
        // empty check used by the button.
        adapterSearchHistory.setHistoryOnClick(new AdapterSearchHistory.HistoryOnClick() {
            @Override
            public void clickHistory(String text) {
                et_input.setText(text);
                starSearch(text);
            }
        });
        rv_history.setAdapter(adapterSearchHistory);
        // A wrapping flexbox row lays history entries out like tags, flowing onto new lines from
        // the left.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        rv_history.setLayoutManager(manager);
        
        // 过滤输入栏不能输入特殊符号
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Strips any character outside ASCII letters, digits, underscore and the CJK range
                // U+4E00 to U+9FA5 from the inserted text. Returning null accepts the insertion
                // unchanged. For example, pasting "a#b c" inserts "abc".
                String speChat = "[^a-zA-Z0-9\u4E00-\u9FA5_]";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find()) {
                    return matcher.replaceAll("");
                } else {
                    return null;
                }
            }
        };
        // Filters run in array order, so disallowed characters are removed before the 30-character
        // cap is applied.
        et_input.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(30)});
        // The results reuse the folder adapter in its list layout; only plain item taps are acted
        // on here.
        adapterAllFolder = new AdapterAllFolder(context, AdapterAllFolder.ListViewHolder, false);
        adapterAllFolder.setItemClickListener(new AdapterAllFolder.ItemClickListener() {
            @Override
            public void notifySelectSize() {
            
            }
            
            @Override
            public void itemDelete(RecyclerView.ViewHolder holder, int position) {
            
            }
            
            @Override
            public void itemRename(RecyclerView.ViewHolder holder, int position) {
            
            }
            
            @Override
            public void itemShare(RecyclerView.ViewHolder holder, int position) {
            
            }
            
            @Override
            public void itemSave(RecyclerView.ViewHolder holder, int position) {
            
            }
            
            @Override
            public void itemNoEditClick(RecyclerView.ViewHolder holder, int position) {
                // Opens the detail screen for the tapped file, identified by the file name at that
                // position in the adapter's current display list.
                Intent detailIntent = new Intent(ActivitySearch.this, ActivityDetail.class);
                detailIntent.putExtra("EDIT_FINISH", false);
                detailIntent.putExtra("FILE_EXCEL_KEY", adapterAllFolder.getDisplayFileList().get(position).getFileName());
                startActivity(detailIntent);
            }
            
            @Override
            public void itemNoEditLongClick(RecyclerView.ViewHolder holder, int position) {
            
            }
        });
        
        rv_search.setAdapter(adapterAllFolder);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_search.setLayoutManager(linearLayoutManager);
    }
    
    private void refreshHistory(){
        // The query runs in run() off the main thread, and the views are touched only in
        // onMainThread.
        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                searchHistories = demoDatabase.searchHistoryDao().getHistoryList();
                return true;
            }
    
            @Override
            public void onMainThread(Boolean result) {
                // A null or empty list switches to the no-history text and hides the clear button.
                if (searchHistories == null || searchHistories.isEmpty()){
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
        // Tapping the input background, the text field or the search icon refocuses the field and
        // reopens the keyboard.
        switch (v.getId()){
            case R.id.bg_search_input:
            case R.id.search_input:
            case R.id.iv_search:
                et_input.setFocusable(true);
                et_input.setSelected(true);
                showInput(et_input);
                break;
        }
    }
    
    /**
     * true shows the history list and clear button and hides the no-history text; false does the
     * reverse, so the two states never overlap.
     */
    private void haveHistory(boolean b){
        if (b){
            rv_history.setVisibility(View.VISIBLE);
            tv_search_clear.setVisibility(View.VISIBLE);
            tv_search_over_no.setVisibility(View.GONE);
        } else {
            rv_history.setVisibility(View.GONE);
            tv_search_clear.setVisibility(View.GONE);
            tv_search_over_no.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Switches between the results list and the no-result image.
     */
    private void haveSearchData(boolean b){
        if (b){
            iv_search_no_hint.setVisibility(View.GONE);
            rv_search.setVisibility(View.VISIBLE);
        } else {
            iv_search_no_hint.setVisibility(View.VISIBLE);
            rv_search.setVisibility(View.GONE);
        }
    }
    
    private void starSearch(String text){
        // haveHistory(true) hides the no-history text, and the next two lines hide the list and
        // the clear button, leaving all three hidden. refreshView relies on that state to
        // recognise the results view.
        haveHistory(true);
        rv_history.setVisibility(View.GONE);
        tv_search_clear.setVisibility(View.GONE);
        waiting_search.setVisibility(View.VISIBLE);
        // Filled in run() and read in onMainThread after run() has returned.
        List<DisplayFile> searchOverList = new ArrayList<>();
        demoDatabase.jobExecutor.execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                // The query is saved to history before the search, so it appears the next time
                // history is refreshed.
                demoDatabase.searchHistoryDao().addHistory(new SearchHistory(text));
                List<FileBean> fileSearch = demoDatabase.fileDao().searchFile(text);
                for (int i = 0; i < fileSearch.size(); i++) {
                    DisplayFile displayFile = new DisplayFile();
                    FileBean fileBean = fileSearch.get(i);
                    Log.d(TAG, "run: fileName = " + fileBean.getFileName());
                    displayFile.setFileName(fileBean.getFileName());
                    // The thumbnail comes from the file's first image, using the edited bytes when
                    // present and otherwise the original.
                    ImageBean imageBean = demoDatabase.imageDao().findFirstImage(fileBean.getFileName());
                    if (imageBean.getEdited() == null){
                        displayFile.setBitmap(UtilBitmap.getBitmapFromByte(imageBean.getOri()));
                    } else {
                        displayFile.setBitmap(UtilBitmap.getBitmapFromByte(imageBean.getEdited()));
                    }
                    displayFile.setCreateDate(fileBean.getCreate());
                    // The page count is the size of the file's image list, which costs a second
                    // query per file.
                    displayFile.setFileNum(demoDatabase.imageDao().findImageList(fileBean.getFileName()).size());
                    searchOverList.add(displayFile);
                }
                return true;
            }
    
            @Override
            public void onMainThread(Boolean result) {
                tv_searchText.setVisibility(View.GONE);
                waiting_search.setVisibility(View.GONE);
                tv_search_over_hint.setVisibility(View.VISIBLE);
                // Wraps the keyword in quotes inside a font tag, so Html.fromHtml renders it in
                // the given colour within the heading.
                searchContent = "对<font color=\"#FF3A31\">“" + text + "”</font>的搜索结果";
                tv_search_over_hint.setText(Html.fromHtml(searchContent));
                // Keyword and list are set together before notifyDataSetChanged. An empty result
                // only shows the no-result image and leaves the adapter's previous list in place,
                // hidden.
                if (!searchOverList.isEmpty()){
                    Log.d(TAG, "onMainThread: " + searchOverList.size());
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
    
    /***
     * 打开软件盘
     *
     * @param et
     */
    public void showInput(final EditText et) {
        // Focus is requested first so the keyboard attaches to this field; SHOW_IMPLICIT marks the
        // request as not made explicitly by the user.
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }
    
    /***
     * 关闭软件盘
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window has no decor yet; then there is no token and
        // nothing is hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
    
    @Override
    public void onBackPressed() {
        refreshView();
    }
    
    private void refreshView(){
        // Both are GONE only after starSearch. In the history view one of them is visible, so back
        // closes the screen.
        if (rv_history.getVisibility() == View.GONE && tv_search_over_no.getVisibility() == View.GONE){
            refreshHistory();
            tv_searchText.setVisibility(View.VISIBLE);
            rv_search.setVisibility(View.GONE);
            tv_search_over_hint.setVisibility(View.GONE);//有历史但是无搜索结果或者搜索ing，返回需初始化历史搜索
            iv_search_no_hint.setVisibility(View.GONE);
            // Uses the flag from the previous load so the layout is right at once; the
            // refreshHistory call above calls haveHistory again when its own load finishes.
            if (haveHistory){
                haveHistory(true);
            } else {
                haveHistory(false);
            }
        } else {
            finish();
        }
    }
    
}
