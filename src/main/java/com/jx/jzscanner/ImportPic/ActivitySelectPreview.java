/*
 * Shows a folder's images full screen in a pager and lets the user select or unselect each one,
 * with a horizontal strip below listing the current selection. openPreviewActivity passes both
 * lists through static fields. onCreate moves them into instance fields and clears the statics.
 * Selection changes add to, remove from and renumber the caller's own list objects in place.
 * Paging updates the page counter, the select button and the strip highlight, and tapping a strip
 * item moves the pager to that image. Tapping an image slides the top and bottom bars and the
 * status-bar spacer in or out. finish() always returns result code 2 with an IS_CONFIRM flag.
 */
package com.jx.jzscanner.ImportPic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jx.jzscanner.Adapter.AdapterPagerView;
import com.jx.jzscanner.Adapter.AdapterSelectImage;
import com.jx.jzscanner.Bean.display.DisplayImage;
import com.jx.jzscanner.R;
import com.jx.jzscanner.Utils.UtilsSystem;

import java.util.List;

public class ActivitySelectPreview extends AppCompatActivity {
    private static final String TAG = "PreviewActivity";

    /**
     * These hold the caller's lists only between openPreviewActivity and initView, which takes the
     * references and sets these back to null; a second call before onCreate runs overwrites them.
     */
    private static List<DisplayImage> folderDisplayImageList = null;
    private static List<DisplayImage> selectDisplayImageList = null;

    /**
     * These are the same list objects the caller passed in, so every add, remove and renumbering
     * done here is visible to the caller once this activity returns.
     */
    private List<DisplayImage> sameFolderDisplayImageList;
    private List<DisplayImage> sameSelectDisplayImageList;

    private RecyclerView rv_selectImages;
    private Button btn_selectOrNot;

    private TextView tv_finishBtn, tv_pagePosition;
    private LinearLayout ll_viewOfBackBtn;
    private RelativeLayout rl_pageViewTopBar;
    private LinearLayout ll_pageViewBottomBar;
    private ViewPager viewImagePager;

    private AdapterPagerView adapterPagerView;
    private AdapterSelectImage adapterSelectImage;

    private LinearLayoutManager linearLayoutManager;

    private View preview_image_view;
    /**
     * Only the finish button sets this to true; the back button and any other path into finish()
     * report false.
     */
    private boolean isConfirm;//判断点击了确定？
    private boolean isBarVisible;//bar是否显示了？
    private boolean isSingle;

    /**
     * Defaults to -1 when the extra is absent; in multi-select mode any value of zero or less
     * means there is no limit.
     */
    private int maxSelectCount;

    /**
     * Starts with request code 2. onCreate indexes folderList with defaultPosition without
     * checking it, so it must lie in 0..size-1.
     */
    public static void openPreviewActivity(Activity activity, List<DisplayImage> folderList, List<DisplayImage> selectList, boolean isSingle, int maxSelectCount, int defaultPosition) {
        folderDisplayImageList = folderList;
        selectDisplayImageList = selectList;
        Intent intent = new Intent(activity, ActivitySelectPreview.class);
        intent.putExtra("IS_SINGLE", isSingle);
        intent.putExtra("MAX_SELECT_COUNT", maxSelectCount);
        intent.putExtra("POSITION", defaultPosition);
        activity.startActivityForResult(intent, 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        UtilsSystem.setTranslucentStatus(this);

        // Without both lists nothing can be shown, for example when the activity is started other
        // than through openPreviewActivity; finish() still sends its result with IS_CONFIRM false.
        if (folderDisplayImageList == null || selectDisplayImageList == null) {
            finish();
            return;
        }

        Intent intent = getIntent();
        maxSelectCount = intent.getIntExtra("MAX_SELECT_COUNT", -1);
        isSingle = intent.getBooleanExtra("IS_SINGLE", false);

        // The order matters: initView must run before initListener and initViewData, because it
        // finds the views and moves the lists those two use; initViewData creates
        // adapterSelectImage, which checkIsSelect below reads.
        setRootView();
        initView();
        isConfirm = false;
        initListener();
        initViewData();

        // Sets the counter and button for page 0 directly, since selecting page 0 below may raise
        // no page-change event; get(0) requires a non-empty folder list.
        tv_pagePosition.setText(1 + "/" + sameFolderDisplayImageList.size());
        changeSelectBtn(sameFolderDisplayImageList.get(0));

        // Moving to another page fires onPageSelected, which rewrites the counter and button for
        // that page.
        int defaultPosition = intent.getIntExtra("POSITION", 0);
        viewImagePager.setCurrentItem(defaultPosition);
        checkIsSelect(sameFolderDisplayImageList.get(defaultPosition));
        rv_selectImages.scrollToPosition(defaultPosition);
    }

    private void setRootView() {
        preview_image_view = findViewById(R.id.preview_image_view);
        // The spacer view takes the status bar's height; the cast requires its parent to be a
        // RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) preview_image_view.getLayoutParams();
        lp.height = UtilsSystem.getStatusHeight(this);
        preview_image_view.setLayoutParams(lp);

        setStatusBarVisible(true);
    }

    private void initView() {
        // Takes the references and clears the statics, so the activity alone holds the lists from
        // here on.
        sameFolderDisplayImageList = folderDisplayImageList;
        folderDisplayImageList = null;
        sameSelectDisplayImageList = selectDisplayImageList;
        selectDisplayImageList = null;

        rl_pageViewTopBar = findViewById(R.id.view_top_bar);
        ll_viewOfBackBtn = findViewById(R.id.image_select_back);
        tv_pagePosition = findViewById(R.id.page_p);

        tv_finishBtn = findViewById(R.id.preview_finish_btn);
        ll_pageViewBottomBar = findViewById(R.id.view_bottom_bar);
        rv_selectImages = findViewById(R.id.select_images);
        btn_selectOrNot = findViewById(R.id.select_or_not);
        viewImagePager = findViewById(R.id.preview_image_list);

        setBarBackgroundAlpha();
        setBarVisible(true);
    }

    private void initListener() {
        ll_viewOfBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击完成
                isConfirm = true;
                finish();
            }
        });
        btn_selectOrNot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSelectState();
            }
        });
    }

    /**
     * Toggles the image on the current page. Removing it sets its position to 0 and renumbers the
     * rest from 1: with A=1, B=2, C=3, removing B leaves A=1, C=2. Adding gives it size+1, so
     * positions stay 1..n in list order. In single mode an image is added only when nothing is
     * selected; otherwise a toast shows maxSelectCount. In multi mode with max 3 and 3 selected,
     * adding is refused with the same toast.
     */
    private void changeSelectState() {
        int currentPageIndex = viewImagePager.getCurrentItem();
        // Guards against a pager index beyond the folder list; if that happens, nothing changes.
        if (sameFolderDisplayImageList != null && sameFolderDisplayImageList.size() > currentPageIndex) {
            DisplayImage displayImage = sameFolderDisplayImageList.get(currentPageIndex);
            if (sameSelectDisplayImageList.contains(displayImage)) {
                displayImage.setSelectPosition(0);
                sameSelectDisplayImageList.remove(displayImage);
                for (int i = 0; i < sameSelectDisplayImageList.size(); i++) {
                    sameSelectDisplayImageList.get(i).setSelectPosition(i + 1);
                }
            } else {
                //未选中状态
                if (isSingle) {
                    //1.某一时刻只能被选中一张时（单选）
                    if (sameSelectDisplayImageList.size() == 0) {
                        //尚未选择任何图片
                        displayImage.setSelectPosition(1);
                        sameSelectDisplayImageList.add(displayImage);
                    } else {
                        //已选择了一张图片
                        Log.d(TAG, "changeSelectState: ");
                        Toast.makeText(this, "最多选择" + maxSelectCount + "张", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    //2.某一时刻可以被多选
                    if (maxSelectCount <= 0 || sameSelectDisplayImageList.size() < maxSelectCount) {
                        //未限定最大选择数 或者 当前选择数量少于最大选择数量
                        displayImage.setSelectPosition(sameSelectDisplayImageList.size() + 1);
                        sameSelectDisplayImageList.add(displayImage);
                    } else {
                        Toast.makeText(this, "最多选择" + maxSelectCount + "张", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // The strip is refreshed before checkIsSelect, because checkIsSelect reads the
            // adapter's list to find the highlight index.
            adapterSelectImage.updateSelectList(sameSelectDisplayImageList);
            adapterSelectImage.notifyDataSetChanged();
            checkIsSelect(displayImage);
            changeSelectBtn(displayImage);
        }
    }

    private void initViewData() {
        adapterPagerView = new AdapterPagerView(this, sameFolderDisplayImageList);
        viewImagePager.setAdapter(adapterPagerView);
        // A tap on any page flips both bars between shown and hidden, using isBarVisible as the
        // current state.
        adapterPagerView.setOnItemClickListener(new AdapterPagerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, DisplayImage displayImage) {
                if (isBarVisible) {
                    setBarVisible(false);
                } else {
                    setBarVisible(true);
                }
            }
        });
        viewImagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager positions start at 0 and the counter starts at 1: position 4 of 10 shows
                // "5/10".
                tv_pagePosition.setText((position + 1) + "/" + sameFolderDisplayImageList.size());
                changeSelectBtn(sameFolderDisplayImageList.get(position));
                checkIsSelect(sameFolderDisplayImageList.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_selectImages.setLayoutManager(linearLayoutManager);

        adapterSelectImage = new AdapterSelectImage(this, sameSelectDisplayImageList);
        rv_selectImages.setAdapter(adapterSelectImage);
        adapterSelectImage.setOnItemClickSelect(new AdapterSelectImage.OnItemClickSelect() {
            @Override
            public void itemClick(int position) {
                // Finds the tapped selection in the folder list with equals and pages to its
                // index; if no folder item matches, neither the pager nor the strip moves.
                DisplayImage clickDisplayImage = sameSelectDisplayImageList.get(position);
                for (int i = 0; i < sameFolderDisplayImageList.size(); i++) {
                    DisplayImage showDisPlayImage = sameFolderDisplayImageList.get(i);
                    if (showDisPlayImage.equals(clickDisplayImage)) {
                        viewImagePager.setCurrentItem(i);
                        rv_selectImages.scrollToPosition(position);
                        break;
                    }
                }
            }
        });
        // Passes index 0 to updateSelectView, the same call checkIsSelect makes with a selected
        // image's strip index.
        adapterSelectImage.updateSelectView(0);
    }

    /**
     * Sets the button's selected state from whether the image is in the list, then refreshes the
     * finish button with the current count.
     */
    private void changeSelectBtn(DisplayImage displayImage) {
        boolean isContains = sameSelectDisplayImageList.contains(displayImage);
        btn_selectOrNot.setSelected(isContains);
        changeFinishBtn(sameSelectDisplayImageList.size());
    }

    /**
     * Enabled only when at least one image is selected and the count is at least maxSelectCount.
     * With max 3: 2 selected gives a disabled "完成(2)", and 3 gives an enabled "完成(3/3)". With max
     * 0 or -1, any count from 1 up enables it and shows "完成(n)". In single mode the enabled text
     * is "确定".
     */
    private void changeFinishBtn(int selectCount) {
        if (selectCount != 0 && selectCount >= maxSelectCount) {
            tv_finishBtn.setEnabled(true);
            if (isSingle) {
                tv_finishBtn.setText("确定");
            } else {
                if (maxSelectCount > 0) {
                    tv_finishBtn.setText("完成(" + selectCount + "/" + maxSelectCount + ")");
                } else {
                    tv_finishBtn.setText("完成(" + selectCount + ")");
                }
            }
        } else {
            tv_finishBtn.setEnabled(false);
            tv_finishBtn.setText("完成(" + selectCount + ")");
        }
    }

    private void setBarBackgroundAlpha() {
        // mutate() gives each bar its own drawable state, so the alpha is not shared with other
        // users of the same background resource. The top bar gets alpha 229 of 255 and the bottom
        // bar 127, about half.
        rl_pageViewTopBar.getBackground().mutate().setAlpha(255 - 26);
        ll_pageViewBottomBar.getBackground().mutate().setAlpha(127);
    }

    /**
     * Showing first brings in the status-bar spacer. After 100 ms, both bars animate over 300 ms
     * from their current offset back to 0, and the top bar becomes VISIBLE when its animation
     * starts. Starting from the current offset lets a show begin cleanly partway through a hide.
     */
    private void setBarVisible(boolean isShow) {
        if (isShow) {
            isBarVisible = true;
            setStatusBarVisible(true);
            rl_pageViewTopBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (rl_pageViewTopBar != null) {
                        ObjectAnimator showTopBarAnim = ObjectAnimator.ofFloat
                                (rl_pageViewTopBar, "translationY", rl_pageViewTopBar.getTranslationY(), 0).setDuration(300);
                        showTopBarAnim.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                //设置可见
                                if (rl_pageViewTopBar != null) {
                                    rl_pageViewTopBar.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                        showTopBarAnim.start();
                        ObjectAnimator showBottomBarAnim = ObjectAnimator.ofFloat
                                (ll_pageViewBottomBar, "translationY", ll_pageViewBottomBar.getTranslationY(), 0).setDuration(300);
                        showBottomBarAnim.start();
                    }
                }
            }, 100);
        } else {
            // Hiding slides the top bar up by its own height and the bottom bar down by its own
            // height. When the top bar's slide ends it is set to GONE, and 5 ms later the
            // status-bar spacer is hidden too.
            isBarVisible = false;
            //隐藏顶部栏和底部栏
            ObjectAnimator hideTopBarAnim = ObjectAnimator.ofFloat
                    (rl_pageViewTopBar, "translationY", 0, -rl_pageViewTopBar.getHeight()).setDuration(300);
            hideTopBarAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (rl_pageViewTopBar != null) {
                        rl_pageViewTopBar.setVisibility(View.GONE);
                        rl_pageViewTopBar.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setStatusBarVisible(false);
                            }
                        }, 5);
                    }
                }
            });
            hideTopBarAnim.start();
            ObjectAnimator hideBottomBarAnim = ObjectAnimator.ofFloat
                    (ll_pageViewBottomBar, "translationY", 0, ll_pageViewBottomBar.getHeight()).setDuration(300);
            hideBottomBarAnim.start();
        }
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("IS_CONFIRM", isConfirm);
        // The result code is 2, the same as the request code used in openPreviewActivity, and it
        // is sent on every exit path.
        setResult(2, intent);
        super.finish();
    }

    /**
     * 检查当前显示图片是否被选中
     */
    public void checkIsSelect(DisplayImage displayImage) {
        // Works on the adapter's copy of the selection. If the list is null or empty, it returns
        // without touching any highlight.
        List<DisplayImage> selectImages = adapterSelectImage.getSelectList();
        if (selectImages == null || selectImages.isEmpty()) {
            return;
        }
        boolean isSelect = selectImages.contains(displayImage);
        // For a selected image, highlights its index in the strip and scrolls the strip to it; the
        // first match by equals wins.
        if (isSelect) {
            for (int i = 0; i < selectImages.size(); i++) {
                DisplayImage item = selectImages.get(i);
                if (item.equals(displayImage)) {
                    adapterSelectImage.updateSelectView(i);
                    rv_selectImages.scrollToPosition(i);
                    break;
                }
            }
        } else {
            // For an unselected image, clears the scrollAt flag on the first item that has it and
            // redraws only that row, so no strip item stays highlighted for an image that is not
            // selected.
            for (int i = 0; i < selectImages.size(); i++) {
                DisplayImage item = selectImages.get(i);
                if (item.isScrollAt()) {
                    //取消高亮状态
                    item.setScrollAt(false);
                    adapterSelectImage.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * 沉浸式状态栏框 (显示和隐藏)
     */
    private void setStatusBarVisible(boolean isShow) {
        // The SYSTEM_UI_FLAG_* constants below exist from API 16 (Jelly Bean), so older devices
        // skip both the flags and the spacer animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (isShow) {
                preview_image_view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (preview_image_view != null) {
                            ObjectAnimator showStateViewAnim = ObjectAnimator.ofFloat
                                    (preview_image_view, "translationY", preview_image_view.getTranslationY(), 0).setDuration(300);
                            showStateViewAnim.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    super.onAnimationStart(animation);
                                    if (preview_image_view != null) {
                                        preview_image_view.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                            showStateViewAnim.start();
                        }
                    }
                }, 100);
                // With only LAYOUT_FULLSCREEN, content is laid out under a visible status bar, and
                // the spacer slides back in to cover that area after 100 ms.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                preview_image_view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator hideStateViewAnim = ObjectAnimator.ofFloat
                                (preview_image_view, "translationY", 0, -preview_image_view.getHeight()).setDuration(300);
                        hideStateViewAnim.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                if (preview_image_view != null) {
                                    preview_image_view.setVisibility(View.GONE);
                                }
                            }
                        });
                        hideStateViewAnim.start();
                    }
                }, 100);
                // Adding FULLSCREEN hides the status bar itself, while the spacer slides up by its
                // own height and is set to GONE when that slide ends.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        }
    }

}
