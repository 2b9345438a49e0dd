/*
 * Binds the page-choice screen, a ConstraintLayout layout, to typed fields covering its buttons,
 * lists, progress bar, guidelines and a Group. inflate creates the tree from
 * R.layout.activity_page_choice and passes it to bind, which looks up 28 required ids in field
 * order. Only when all 28 are present does it build the instance through the private constructor;
 * otherwise it throws NullPointerException naming the first absent id. Callers therefore never see
 * a partly filled binding, and they reach the whole tree through getRoot.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

/**
 * Every view field is final and non-null. Because the constructor is private, the only route to an
 * instance is bind, directly or through inflate.
 */
public final class ActivityPageChoiceBinding implements ViewBinding {
  /**
   * Private and returned by getRoot with the narrowed type ConstraintLayout, matching the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adPageChoiceBannerContainer;

  /**
   * A ConstraintLayout Group: setting its visibility or elevation applies to every view it
   * references, so toggling this field changes several views at once.
   */
  @NonNull
  public final Group batchImageEditPart;

  @NonNull
  public final ProgressBar batchImagePb;

  /**
   * Declared as plain View, so bind accepts any view class under batch_image_work_bg.
   */
  @NonNull
  public final View batchImageWorkBg;

  @NonNull
  public final Button btnBatchFilterYes;

  @NonNull
  public final Button btnPageChoiceCopy;

  @NonNull
  public final Button btnPageChoiceDelete;

  @NonNull
  public final Button btnPageChoiceMove;

  @NonNull
  public final Button btnPageChoiceSave;

  @NonNull
  public final Button btnPageChoiceSelectall;

  /**
   * The four Guideline fields are still required: bind fails if any of these ids is absent, even
   * though guidelines only serve as positioning references for constraints.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final LinearLayout llBatchFilterClose;

  @NonNull
  public final LinearLayout llBatchFilterRoot;

  /**
   * Also typed as plain View, so the lookup under ll_page_choice_view does not restrict the view's
   * class.
   */
  @NonNull
  public final View llPageChoiceView;

  @NonNull
  public final LinearLayout pageChoiceBack;

  /**
   * The RelativeLayout fields and the Button fields above are distinct ids, for example
   * page_choice_copy and btn_page_choice_copy. Both are required, and each holds its own view.
   */
  @NonNull
  public final RelativeLayout pageChoiceCopy;

  @NonNull
  public final RelativeLayout pageChoiceDelete;

  @NonNull
  public final RelativeLayout pageChoiceMove;

  @NonNull
  public final RelativeLayout pageChoiceSave;

  @NonNull
  public final RelativeLayout pageChoiceSelectall;

  /**
   * Both RecyclerView fields are looked up as RecyclerView, so any subclass placed under these ids
   * also satisfies bind.
   */
  @NonNull
  public final RecyclerView rcBatchFilter;

  @NonNull
  public final RecyclerView rvBatchImage;

  /**
   * Bound under the ids textView and textView2 exactly as named in the layout.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvPageChoiceAll;

  /**
   * Receives the 28 looked-up views plus the root in field order and only stores them. All
   * validation has already happened in bind.
   */
  private ActivityPageChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adPageChoiceBannerContainer, @NonNull Group batchImageEditPart,
      @NonNull ProgressBar batchImagePb, @NonNull View batchImageWorkBg,
      @NonNull Button btnBatchFilterYes, @NonNull Button btnPageChoiceCopy,
      @NonNull Button btnPageChoiceDelete, @NonNull Button btnPageChoiceMove,
      @NonNull Button btnPageChoiceSave, @NonNull Button btnPageChoiceSelectall,
      @NonNull Guideline guideline6, @NonNull Guideline guideline7, @NonNull Guideline guideline8,
      @NonNull Guideline guideline9, @NonNull LinearLayout llBatchFilterClose,
      @NonNull LinearLayout llBatchFilterRoot, @NonNull View llPageChoiceView,
      @NonNull LinearLayout pageChoiceBack, @NonNull RelativeLayout pageChoiceCopy,
      @NonNull RelativeLayout pageChoiceDelete, @NonNull RelativeLayout pageChoiceMove,
      @NonNull RelativeLayout pageChoiceSave, @NonNull RelativeLayout pageChoiceSelectall,
      @NonNull RecyclerView rcBatchFilter, @NonNull RecyclerView rvBatchImage,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView tvPageChoiceAll) {
    this.rootView = rootView;
    this.adPageChoiceBannerContainer = adPageChoiceBannerContainer;
    this.batchImageEditPart = batchImageEditPart;
    this.batchImagePb = batchImagePb;
    this.batchImageWorkBg = batchImageWorkBg;
    this.btnBatchFilterYes = btnBatchFilterYes;
    this.btnPageChoiceCopy = btnPageChoiceCopy;
    this.btnPageChoiceDelete = btnPageChoiceDelete;
    this.btnPageChoiceMove = btnPageChoiceMove;
    this.btnPageChoiceSave = btnPageChoiceSave;
    this.btnPageChoiceSelectall = btnPageChoiceSelectall;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.llBatchFilterClose = llBatchFilterClose;
    this.llBatchFilterRoot = llBatchFilterRoot;
    this.llPageChoiceView = llPageChoiceView;
    this.pageChoiceBack = pageChoiceBack;
    this.pageChoiceCopy = pageChoiceCopy;
    this.pageChoiceDelete = pageChoiceDelete;
    this.pageChoiceMove = pageChoiceMove;
    this.pageChoiceSave = pageChoiceSave;
    this.pageChoiceSelectall = pageChoiceSelectall;
    this.rcBatchFilter = rcBatchFilter;
    this.rvBatchImage = rvBatchImage;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvPageChoiceAll = tvPageChoiceAll;
  }

  /**
   * Returns the same ConstraintLayout instance bind received, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching. The root then gets no layout params
   * from a parent until it is added somewhere.
   */
  @NonNull
  public static ActivityPageChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPageChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attach set to false, the inflater creates layout params for the
    // root from that parent without adding it. Attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.activity_page_choice, parent, false);
    // attachToParent true with a null parent would call addView on null, so a parent is required
    // whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws even though the root may already
    // be in the parent.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere as long as its root is a ConstraintLayout and all 28 ids can
   * be found by findViewById from that root.
   */
  @NonNull
  public static ActivityPageChoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The label lets any failed lookup jump straight to the error path with id still set. Example:
    // guideline9 is the 14th lookup, so if it is absent the 13 earlier views were found and the
    // remaining 14 are never searched.
    missingId: {
      id = R.id.ad_pageChoice_banner_container;
      RelativeLayout adPageChoiceBannerContainer = rootView.findViewById(id);
      if (adPageChoiceBannerContainer == null) {
        break missingId;
      }

      id = R.id.batch_image_edit_part;
      // The generic findViewById casts at this assignment, so a view of a different class under an
      // id throws ClassCastException here, not the missing-view exception.
      Group batchImageEditPart = rootView.findViewById(id);
      if (batchImageEditPart == null) {
        break missingId;
      }

      id = R.id.batch_image_pb;
      ProgressBar batchImagePb = rootView.findViewById(id);
      if (batchImagePb == null) {
        break missingId;
      }

      id = R.id.batch_image_work_bg;
      View batchImageWorkBg = rootView.findViewById(id);
      if (batchImageWorkBg == null) {
        break missingId;
      }

      id = R.id.btn_batch_filter_yes;
      Button btnBatchFilterYes = rootView.findViewById(id);
      if (btnBatchFilterYes == null) {
        break missingId;
      }

      id = R.id.btn_page_choice_copy;
      Button btnPageChoiceCopy = rootView.findViewById(id);
      if (btnPageChoiceCopy == null) {
        break missingId;
      }

      id = R.id.btn_page_choice_delete;
      Button btnPageChoiceDelete = rootView.findViewById(id);
      if (btnPageChoiceDelete == null) {
        break missingId;
      }

      id = R.id.btn_page_choice_move;
      Button btnPageChoiceMove = rootView.findViewById(id);
      if (btnPageChoiceMove == null) {
        break missingId;
      }

      id = R.id.btn_page_choice_save;
      Button btnPageChoiceSave = rootView.findViewById(id);
      if (btnPageChoiceSave == null) {
        break missingId;
      }

      id = R.id.btn_page_choice_selectall;
      Button btnPageChoiceSelectall = rootView.findViewById(id);
      if (btnPageChoiceSelectall == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = rootView.findViewById(id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = rootView.findViewById(id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.ll_batch_filter_close;
      LinearLayout llBatchFilterClose = rootView.findViewById(id);
      if (llBatchFilterClose == null) {
        break missingId;
      }

      id = R.id.ll_batch_filter_root;
      LinearLayout llBatchFilterRoot = rootView.findViewById(id);
      if (llBatchFilterRoot == null) {
        break missingId;
      }

      id = R.id.ll_page_choice_view;
      View llPageChoiceView = rootView.findViewById(id);
      if (llPageChoiceView == null) {
        break missingId;
      }

      id = R.id.page_choice_back;
      LinearLayout pageChoiceBack = rootView.findViewById(id);
      if (pageChoiceBack == null) {
        break missingId;
      }

      id = R.id.page_choice_copy;
      RelativeLayout pageChoiceCopy = rootView.findViewById(id);
      if (pageChoiceCopy == null) {
        break missingId;
      }

      id = R.id.page_choice_delete;
      RelativeLayout pageChoiceDelete = rootView.findViewById(id);
      if (pageChoiceDelete == null) {
        break missingId;
      }

      id = R.id.page_choice_move;
      RelativeLayout pageChoiceMove = rootView.findViewById(id);
      if (pageChoiceMove == null) {
        break missingId;
      }

      id = R.id.page_choice_save;
      RelativeLayout pageChoiceSave = rootView.findViewById(id);
      if (pageChoiceSave == null) {
        break missingId;
      }

      id = R.id.page_choice_selectall;
      RelativeLayout pageChoiceSelectall = rootView.findViewById(id);
      if (pageChoiceSelectall == null) {
        break missingId;
      }

      // The lookup order continues to follow field declaration order through the last three text
      // views. A maintainer who reorders the lookups changes which id is reported when several are
      // missing.
      id = R.id.rc_batch_filter;
      RecyclerView rcBatchFilter = rootView.findViewById(id);
      if (rcBatchFilter == null) {
        break missingId;
      }

      id = R.id.rv_batch_image;
      RecyclerView rvBatchImage = rootView.findViewById(id);
      if (rvBatchImage == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_page_choice_all;
      TextView tvPageChoiceAll = rootView.findViewById(id);
      if (tvPageChoiceAll == null) {
        break missingId;
      }

      // The root cast runs only after all child lookups succeed. A tree with the right ids but a
      // non-ConstraintLayout root still fails, with ClassCastException.
      return new ActivityPageChoiceBinding((ConstraintLayout) rootView, adPageChoiceBannerContainer,
          batchImageEditPart, batchImagePb, batchImageWorkBg, btnBatchFilterYes, btnPageChoiceCopy,
          btnPageChoiceDelete, btnPageChoiceMove, btnPageChoiceSave, btnPageChoiceSelectall,
          guideline6, guideline7, guideline8, guideline9, llBatchFilterClose, llBatchFilterRoot,
          llPageChoiceView, pageChoiceBack, pageChoiceCopy, pageChoiceDelete, pageChoiceMove,
          pageChoiceSave, pageChoiceSelectall, rcBatchFilter, rvBatchImage, textView, textView2,
          tvPageChoiceAll);
    }
    // Reached only after a break. getResourceName gives the package:type/entry form of the first
    // missing id for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
