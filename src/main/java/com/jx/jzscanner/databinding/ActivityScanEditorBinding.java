/*
 * Collects the views of the activity_scan_editor layout into one object of typed final references,
 * so callers reach them without repeated lookups. Callers either call an inflate overload, which
 * builds the view tree from the layout resource and hands its root to bind, or call bind on a tree
 * that already exists. bind looks up each required ID in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find. A returned instance therefore has every
 * field set to a found view. It holds no other state: the private constructor assigns every field
 * once and nothing changes them afterwards.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;
import com.jx.jzscanner.UI.BubbleSeekBar;
import com.jx.jzscanner.UI.MyViewPager;

/**
 * Instances come only from bind, because the constructor is private; getRoot and editorRootView
 * return the same RelativeLayout.
 */
public final class ActivityScanEditorBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts its argument to RelativeLayout before
   * storing it, so the layout root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BubbleSeekBar bsAdjustBright;

  @NonNull
  public final BubbleSeekBar bsAdjustContrast;

  @NonNull
  public final CheckBox cvFilterAll;

  @NonNull
  public final View editorFilterLine;

  @NonNull
  public final TextView editorImageDisplayCount;

  @NonNull
  public final ImageView editorImageLeftSlip;

  @NonNull
  public final ImageView editorImageRightSlip;

  /**
   * Not looked up by ID: bind stores the root view itself here, so this field and getRoot() are
   * the same object.
   */
  @NonNull
  public final RelativeLayout editorRootView;

  @NonNull
  public final ImageView ivEditorAdjustBright;

  @NonNull
  public final ImageView ivEditorAdjustContrast;

  @NonNull
  public final LinearLayout llEditorAdjustBright;

  @NonNull
  public final LinearLayout llEditorAdjustContrast;

  @NonNull
  public final LinearLayout llEditorBottomLayout;

  @NonNull
  public final LinearLayout llEditorCopy;

  @NonNull
  public final LinearLayout llEditorFilter;

  @NonNull
  public final LinearLayout llEditorRemark;

  @NonNull
  public final LinearLayout llEditorRotate;

  @NonNull
  public final LinearLayout llScanEditorBack;

  @NonNull
  public final View llScanEditorView;

  @NonNull
  public final LinearLayout llSwitchPage;

  @NonNull
  public final Button multiEditorFilterYes;

  @NonNull
  public final RecyclerView rcViewFilter;

  @NonNull
  public final RelativeLayout rlAdjustBottom;

  @NonNull
  public final RelativeLayout rlAdjustLayout;

  @NonNull
  public final RelativeLayout rlCommonTitleLayout;

  @NonNull
  public final RelativeLayout rlEditorFilter;

  @NonNull
  public final LinearLayout rlEditorFilterBottom;

  @NonNull
  public final RelativeLayout rlEditorImage;

  @NonNull
  public final RelativeLayout rlSingleEditorFilterBtn;

  @NonNull
  public final Button singleEditorFilterYes;

  /**
   * Holds an ImageView; whatever view carries tv_adjust_cancel in the layout must be an ImageView
   * or subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvAdjustCancel;

  @NonNull
  public final ImageView tvAdjustYes;

  @NonNull
  public final TextView tvEditorAdjustBright;

  @NonNull
  public final TextView tvEditorAdjustContrast;

  @NonNull
  public final TextView tvScanEditorFinish;

  @NonNull
  public final TextView tvScanEditorTitle;

  @NonNull
  public final View view;

  @NonNull
  public final View viewLine;

  /**
   * The view with ID vp_editor_image is cast to MyViewPager at bind time, so the layout must
   * declare that class or a subclass there.
   */
  @NonNull
  public final MyViewPager vpEditorImage;

  /**
   * Only stores references and checks nothing itself; it relies on bind having found every
   * argument before calling it.
   */
  private ActivityScanEditorBinding(@NonNull RelativeLayout rootView,
      @NonNull BubbleSeekBar bsAdjustBright, @NonNull BubbleSeekBar bsAdjustContrast,
      @NonNull CheckBox cvFilterAll, @NonNull View editorFilterLine,
      @NonNull TextView editorImageDisplayCount, @NonNull ImageView editorImageLeftSlip,
      @NonNull ImageView editorImageRightSlip, @NonNull RelativeLayout editorRootView,
      @NonNull ImageView ivEditorAdjustBright, @NonNull ImageView ivEditorAdjustContrast,
      @NonNull LinearLayout llEditorAdjustBright, @NonNull LinearLayout llEditorAdjustContrast,
      @NonNull LinearLayout llEditorBottomLayout, @NonNull LinearLayout llEditorCopy,
      @NonNull LinearLayout llEditorFilter, @NonNull LinearLayout llEditorRemark,
      @NonNull LinearLayout llEditorRotate, @NonNull LinearLayout llScanEditorBack,
      @NonNull View llScanEditorView, @NonNull LinearLayout llSwitchPage,
      @NonNull Button multiEditorFilterYes, @NonNull RecyclerView rcViewFilter,
      @NonNull RelativeLayout rlAdjustBottom, @NonNull RelativeLayout rlAdjustLayout,
      @NonNull RelativeLayout rlCommonTitleLayout, @NonNull RelativeLayout rlEditorFilter,
      @NonNull LinearLayout rlEditorFilterBottom, @NonNull RelativeLayout rlEditorImage,
      @NonNull RelativeLayout rlSingleEditorFilterBtn, @NonNull Button singleEditorFilterYes,
      @NonNull ImageView tvAdjustCancel, @NonNull ImageView tvAdjustYes,
      @NonNull TextView tvEditorAdjustBright, @NonNull TextView tvEditorAdjustContrast,
      @NonNull TextView tvScanEditorFinish, @NonNull TextView tvScanEditorTitle, @NonNull View view,
      @NonNull View viewLine, @NonNull MyViewPager vpEditorImage) {
    this.rootView = rootView;
    this.bsAdjustBright = bsAdjustBright;
    this.bsAdjustContrast = bsAdjustContrast;
    this.cvFilterAll = cvFilterAll;
    this.editorFilterLine = editorFilterLine;
    this.editorImageDisplayCount = editorImageDisplayCount;
    this.editorImageLeftSlip = editorImageLeftSlip;
    this.editorImageRightSlip = editorImageRightSlip;
    this.editorRootView = editorRootView;
    this.ivEditorAdjustBright = ivEditorAdjustBright;
    this.ivEditorAdjustContrast = ivEditorAdjustContrast;
    this.llEditorAdjustBright = llEditorAdjustBright;
    this.llEditorAdjustContrast = llEditorAdjustContrast;
    this.llEditorBottomLayout = llEditorBottomLayout;
    this.llEditorCopy = llEditorCopy;
    this.llEditorFilter = llEditorFilter;
    this.llEditorRemark = llEditorRemark;
    this.llEditorRotate = llEditorRotate;
    this.llScanEditorBack = llScanEditorBack;
    this.llScanEditorView = llScanEditorView;
    this.llSwitchPage = llSwitchPage;
    this.multiEditorFilterYes = multiEditorFilterYes;
    this.rcViewFilter = rcViewFilter;
    this.rlAdjustBottom = rlAdjustBottom;
    this.rlAdjustLayout = rlAdjustLayout;
    this.rlCommonTitleLayout = rlCommonTitleLayout;
    this.rlEditorFilter = rlEditorFilter;
    this.rlEditorFilterBottom = rlEditorFilterBottom;
    this.rlEditorImage = rlEditorImage;
    this.rlSingleEditorFilterBtn = rlSingleEditorFilterBtn;
    this.singleEditorFilterYes = singleEditorFilterYes;
    this.tvAdjustCancel = tvAdjustCancel;
    this.tvAdjustYes = tvAdjustYes;
    this.tvEditorAdjustBright = tvEditorAdjustBright;
    this.tvEditorAdjustContrast = tvEditorAdjustContrast;
    this.tvScanEditorFinish = tvScanEditorFinish;
    this.tvScanEditorTitle = tvScanEditorTitle;
    this.view = view;
    this.viewLine = viewLine;
    this.vpEditorImage = vpEditorImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout params are generated from it; attachToParent is
    // always false here, so inflate returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_scan_editor, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing ID throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityScanEditorBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before every lookup, so after a break it still
    // holds the ID that was not found.
    int id;
    // Each failed lookup breaks out of this block, and the only normal exit is the return at its
    // end, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.bs_adjust_bright;
      // findViewById searches rootView and its descendants and returns the first match; the result
      // is cast to the declared type, so a view of the wrong class with this ID throws
      // ClassCastException rather than the missing-view error.
      BubbleSeekBar bsAdjustBright = rootView.findViewById(id);
      if (bsAdjustBright == null) {
        break missingId;
      }

      id = R.id.bs_adjust_contrast;
      BubbleSeekBar bsAdjustContrast = rootView.findViewById(id);
      if (bsAdjustContrast == null) {
        break missingId;
      }

      id = R.id.cv_filter_all;
      CheckBox cvFilterAll = rootView.findViewById(id);
      if (cvFilterAll == null) {
        break missingId;
      }

      id = R.id.editor_filter_line;
      View editorFilterLine = rootView.findViewById(id);
      if (editorFilterLine == null) {
        break missingId;
      }

      id = R.id.editor_image_display_count;
      TextView editorImageDisplayCount = rootView.findViewById(id);
      if (editorImageDisplayCount == null) {
        break missingId;
      }

      id = R.id.editor_image_left_slip;
      ImageView editorImageLeftSlip = rootView.findViewById(id);
      if (editorImageLeftSlip == null) {
        break missingId;
      }

      id = R.id.editor_image_right_slip;
      ImageView editorImageRightSlip = rootView.findViewById(id);
      if (editorImageRightSlip == null) {
        break missingId;
      }

      // The root serves as this field, so no lookup or null check is needed; the cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout editorRootView = (RelativeLayout) rootView;

      id = R.id.iv_editor_adjust_bright;
      ImageView ivEditorAdjustBright = rootView.findViewById(id);
      if (ivEditorAdjustBright == null) {
        break missingId;
      }

      id = R.id.iv_editor_adjust_contrast;
      ImageView ivEditorAdjustContrast = rootView.findViewById(id);
      if (ivEditorAdjustContrast == null) {
        break missingId;
      }

      id = R.id.ll_editor_adjust_bright;
      LinearLayout llEditorAdjustBright = rootView.findViewById(id);
      if (llEditorAdjustBright == null) {
        break missingId;
      }

      id = R.id.ll_editor_adjust_contrast;
      LinearLayout llEditorAdjustContrast = rootView.findViewById(id);
      if (llEditorAdjustContrast == null) {
        break missingId;
      }

      id = R.id.ll_editor_bottom_layout;
      LinearLayout llEditorBottomLayout = rootView.findViewById(id);
      if (llEditorBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_editor_copy;
      LinearLayout llEditorCopy = rootView.findViewById(id);
      if (llEditorCopy == null) {
        break missingId;
      }

      id = R.id.ll_editor_filter;
      LinearLayout llEditorFilter = rootView.findViewById(id);
      if (llEditorFilter == null) {
        break missingId;
      }

      id = R.id.ll_editor_remark;
      LinearLayout llEditorRemark = rootView.findViewById(id);
      if (llEditorRemark == null) {
        break missingId;
      }

      id = R.id.ll_editor_rotate;
      LinearLayout llEditorRotate = rootView.findViewById(id);
      if (llEditorRotate == null) {
        break missingId;
      }

      id = R.id.ll_scan_editor_back;
      LinearLayout llScanEditorBack = rootView.findViewById(id);
      if (llScanEditorBack == null) {
        break missingId;
      }

      id = R.id.ll_scan_editor_view;
      View llScanEditorView = rootView.findViewById(id);
      if (llScanEditorView == null) {
        break missingId;
      }

      id = R.id.ll_switch_page;
      LinearLayout llSwitchPage = rootView.findViewById(id);
      if (llSwitchPage == null) {
        break missingId;
      }

      id = R.id.multi_editor_filter_yes;
      Button multiEditorFilterYes = rootView.findViewById(id);
      if (multiEditorFilterYes == null) {
        break missingId;
      }

      id = R.id.rcViewFilter;
      RecyclerView rcViewFilter = rootView.findViewById(id);
      if (rcViewFilter == null) {
        break missingId;
      }

      id = R.id.rl_adjust_bottom;
      RelativeLayout rlAdjustBottom = rootView.findViewById(id);
      if (rlAdjustBottom == null) {
        break missingId;
      }

      id = R.id.rl_adjust_layout;
      RelativeLayout rlAdjustLayout = rootView.findViewById(id);
      if (rlAdjustLayout == null) {
        break missingId;
      }

      id = R.id.rl_common_title_layout;
      RelativeLayout rlCommonTitleLayout = rootView.findViewById(id);
      if (rlCommonTitleLayout == null) {
        break missingId;
      }

      id = R.id.rl_editor_filter;
      RelativeLayout rlEditorFilter = rootView.findViewById(id);
      if (rlEditorFilter == null) {
        break missingId;
      }

      id = R.id.rl_editor_filter_bottom;
      LinearLayout rlEditorFilterBottom = rootView.findViewById(id);
      if (rlEditorFilterBottom == null) {
        break missingId;
      }

      id = R.id.rl_editor_image;
      RelativeLayout rlEditorImage = rootView.findViewById(id);
      if (rlEditorImage == null) {
        break missingId;
      }

      id = R.id.rl_single_editor_filter_btn;
      RelativeLayout rlSingleEditorFilterBtn = rootView.findViewById(id);
      if (rlSingleEditorFilterBtn == null) {
        break missingId;
      }

      id = R.id.single_editor_filter_yes;
      Button singleEditorFilterYes = rootView.findViewById(id);
      if (singleEditorFilterYes == null) {
        break missingId;
      }

      id = R.id.tv_adjust_cancel;
      ImageView tvAdjustCancel = rootView.findViewById(id);
      if (tvAdjustCancel == null) {
        break missingId;
      }

      id = R.id.tv_adjust_yes;
      ImageView tvAdjustYes = rootView.findViewById(id);
      if (tvAdjustYes == null) {
        break missingId;
      }

      id = R.id.tv_editor_adjust_bright;
      TextView tvEditorAdjustBright = rootView.findViewById(id);
      if (tvEditorAdjustBright == null) {
        break missingId;
      }

      id = R.id.tv_editor_adjust_contrast;
      TextView tvEditorAdjustContrast = rootView.findViewById(id);
      if (tvEditorAdjustContrast == null) {
        break missingId;
      }

      id = R.id.tv_scan_editor_finish;
      TextView tvScanEditorFinish = rootView.findViewById(id);
      if (tvScanEditorFinish == null) {
        break missingId;
      }

      id = R.id.tv_scan_editor_title;
      TextView tvScanEditorTitle = rootView.findViewById(id);
      if (tvScanEditorTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.vp_editor_image;
      MyViewPager vpEditorImage = rootView.findViewById(id);
      if (vpEditorImage == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; casting the root again cannot fail here,
      // because the same cast already succeeded for editorRootView.
      return new ActivityScanEditorBinding((RelativeLayout) rootView, bsAdjustBright,
          bsAdjustContrast, cvFilterAll, editorFilterLine, editorImageDisplayCount,
          editorImageLeftSlip, editorImageRightSlip, editorRootView, ivEditorAdjustBright,
          ivEditorAdjustContrast, llEditorAdjustBright, llEditorAdjustContrast, llEditorBottomLayout,
          llEditorCopy, llEditorFilter, llEditorRemark, llEditorRotate, llScanEditorBack,
          llScanEditorView, llSwitchPage, multiEditorFilterYes, rcViewFilter, rlAdjustBottom,
          rlAdjustLayout, rlCommonTitleLayout, rlEditorFilter, rlEditorFilterBottom, rlEditorImage,
          rlSingleEditorFilterBtn, singleEditorFilterYes, tvAdjustCancel, tvAdjustYes,
          tvEditorAdjustBright, tvEditorAdjustContrast, tvScanEditorFinish, tvScanEditorTitle, view,
          viewLine, vpEditorImage);
    }
    // Example: if tv_adjust_yes is absent, every earlier lookup passes, id equals
    // R.id.tv_adjust_yes at the break, and getResourceName returns the package-qualified name in
    // the form package:id/tv_adjust_yes for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, even when several are absent;
    // throwing instead of returning null keeps the @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
