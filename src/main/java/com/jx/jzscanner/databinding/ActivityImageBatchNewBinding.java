/*
 * Binds the views of the activity_image_batch_new layout, whose root is a ConstraintLayout, to
 * twenty-one typed final fields plus the private root. inflate builds the tree and passes its root
 * to bind. bind looks up each child by id in a fixed order, casts it to the field's type and, once
 * all are found, hands them to the private constructor. The first id that finds nothing ends
 * binding with a NullPointerException naming that id, so a constructed binding never holds a null
 * view.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class ActivityImageBatchNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adImageBatchBannerContainer;

  @NonNull
  public final RelativeLayout batchImageAll;

  @NonNull
  public final LinearLayout batchImageBack;

  @NonNull
  public final RelativeLayout batchImageCut;

  /**
   * Typed as a plain View, so bind accepts any view class under this id without a cast.
   */
  @NonNull
  public final View batchImageEditBg;

  @NonNull
  public final RelativeLayout batchImageFilter;

  @NonNull
  public final RelativeLayout batchImageLeft;

  @NonNull
  public final TextView batchImageProcessingFinishBtn;

  @NonNull
  public final RelativeLayout batchImageRight;

  @NonNull
  public final Button btnBatchImageAll;

  @NonNull
  public final Button btnBatchImageCut;

  @NonNull
  public final Button btnBatchImageFilter;

  @NonNull
  public final Button btnBatchImageLeft;

  @NonNull
  public final Button btnBatchImageRight;

  @NonNull
  public final LinearLayout llBatchFilterRoot;

  /**
   * Also a plain View; the ll prefix in its name does not make bind require a LinearLayout.
   */
  @NonNull
  public final View llImageBatchView;

  @NonNull
  public final RecyclerView rcBatchFilter;

  @NonNull
  public final RelativeLayout rootTitle;

  @NonNull
  public final RecyclerView rvBatchImage;

  /**
   * R.id.textView2 is a single id constant that ActivityImageHandleBinding also uses. bind only
   * searches under this root, so the two layouts do not interfere.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvBatchSelect;

  /**
   * Arguments are positional, and many neighbouring parameters share a type. Their order must
   * match the call in bind, because a swapped pair would still compile and bind the wrong views.
   */
  private ActivityImageBatchNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adImageBatchBannerContainer,
      @NonNull RelativeLayout batchImageAll, @NonNull LinearLayout batchImageBack,
      @NonNull RelativeLayout batchImageCut, @NonNull View batchImageEditBg,
      @NonNull RelativeLayout batchImageFilter, @NonNull RelativeLayout batchImageLeft,
      @NonNull TextView batchImageProcessingFinishBtn,
      @NonNull RelativeLayout batchImageRight, @NonNull Button btnBatchImageAll,
      @NonNull Button btnBatchImageCut, @NonNull Button btnBatchImageFilter,
      @NonNull Button btnBatchImageLeft, @NonNull Button btnBatchImageRight,
      @NonNull LinearLayout llBatchFilterRoot, @NonNull View llImageBatchView,
      @NonNull RecyclerView rcBatchFilter, @NonNull RelativeLayout rootTitle,
      @NonNull RecyclerView rvBatchImage, @NonNull TextView textView2,
      @NonNull TextView tvBatchSelect) {
    this.rootView = rootView;
    this.adImageBatchBannerContainer = adImageBatchBannerContainer;
    this.batchImageAll = batchImageAll;
    this.batchImageBack = batchImageBack;
    this.batchImageCut = batchImageCut;
    this.batchImageEditBg = batchImageEditBg;
    this.batchImageFilter = batchImageFilter;
    this.batchImageLeft = batchImageLeft;
    this.batchImageProcessingFinishBtn = batchImageProcessingFinishBtn;
    this.batchImageRight = batchImageRight;
    this.btnBatchImageAll = btnBatchImageAll;
    this.btnBatchImageCut = btnBatchImageCut;
    this.btnBatchImageFilter = btnBatchImageFilter;
    this.btnBatchImageLeft = btnBatchImageLeft;
    this.btnBatchImageRight = btnBatchImageRight;
    this.llBatchFilterRoot = llBatchFilterRoot;
    this.llImageBatchView = llImageBatchView;
    this.rcBatchFilter = rcBatchFilter;
    this.rootTitle = rootTitle;
    this.rvBatchImage = rvBatchImage;
    this.textView2 = textView2;
    this.tvBatchSelect = tvBatchSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBatchNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The result is detached, and the
    // root's layout_ size attributes get no parent-built params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBatchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root instead of the parent. A given parent
    // still lets the root's layout params be built.
    View root = inflater.inflate(R.layout.activity_image_batch_new, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBatchNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result breaks out of this block with id left at the failing lookup, and only a full
    // pass reaches the return. Lookups run in field order, so only the first missing id is
    // reported. For example, if batch_image_cut is absent, the three earlier lookups succeed and
    // the message ends in id/batch_image_cut.
    missingId: {
      id = R.id.ad_imageBatch_banner_container;
      // If a view under this id has another class, the cast fails with ClassCastException rather
      // than the missing-view exception; the same holds for every cast lookup below.
      RelativeLayout adImageBatchBannerContainer = (RelativeLayout) rootView.findViewById(id);
      if (adImageBatchBannerContainer == null) {
        break missingId;
      }

      id = R.id.batch_image_all;
      RelativeLayout batchImageAll = (RelativeLayout) rootView.findViewById(id);
      if (batchImageAll == null) {
        break missingId;
      }

      id = R.id.batch_image_back;
      LinearLayout batchImageBack = (LinearLayout) rootView.findViewById(id);
      if (batchImageBack == null) {
        break missingId;
      }

      id = R.id.batch_image_cut;
      RelativeLayout batchImageCut = (RelativeLayout) rootView.findViewById(id);
      if (batchImageCut == null) {
        break missingId;
      }

      id = R.id.batch_image_edit_bg;
      View batchImageEditBg = rootView.findViewById(id);
      if (batchImageEditBg == null) {
        break missingId;
      }

      id = R.id.batch_image_filter;
      RelativeLayout batchImageFilter = (RelativeLayout) rootView.findViewById(id);
      if (batchImageFilter == null) {
        break missingId;
      }

      id = R.id.batch_image_left;
      RelativeLayout batchImageLeft = (RelativeLayout) rootView.findViewById(id);
      if (batchImageLeft == null) {
        break missingId;
      }

      id = R.id.batch_image_processing_finish_btn;
      TextView batchImageProcessingFinishBtn = (TextView) rootView.findViewById(id);
      if (batchImageProcessingFinishBtn == null) {
        break missingId;
      }

      id = R.id.batch_image_right;
      RelativeLayout batchImageRight = (RelativeLayout) rootView.findViewById(id);
      if (batchImageRight == null) {
        break missingId;
      }

      id = R.id.btn_batch_image_all;
      Button btnBatchImageAll = (Button) rootView.findViewById(id);
      if (btnBatchImageAll == null) {
        break missingId;
      }

      id = R.id.btn_batch_image_cut;
      Button btnBatchImageCut = (Button) rootView.findViewById(id);
      if (btnBatchImageCut == null) {
        break missingId;
      }

      id = R.id.btn_batch_image_filter;
      Button btnBatchImageFilter = (Button) rootView.findViewById(id);
      if (btnBatchImageFilter == null) {
        break missingId;
      }

      id = R.id.btn_batch_image_left;
      Button btnBatchImageLeft = (Button) rootView.findViewById(id);
      if (btnBatchImageLeft == null) {
        break missingId;
      }

      id = R.id.btn_batch_image_right;
      Button btnBatchImageRight = (Button) rootView.findViewById(id);
      if (btnBatchImageRight == null) {
        break missingId;
      }

      id = R.id.ll_batch_filter_root;
      // findViewById checks rootView and its descendants and returns the first match. If the
      // layout repeats an id, whichever view comes first is the one bound.
      LinearLayout llBatchFilterRoot = (LinearLayout) rootView.findViewById(id);
      if (llBatchFilterRoot == null) {
        break missingId;
      }

      id = R.id.ll_image_batch_view;
      View llImageBatchView = rootView.findViewById(id);
      if (llImageBatchView == null) {
        break missingId;
      }

      id = R.id.rc_batch_filter;
      RecyclerView rcBatchFilter = (RecyclerView) rootView.findViewById(id);
      if (rcBatchFilter == null) {
        break missingId;
      }

      id = R.id.rootTitle;
      RelativeLayout rootTitle = (RelativeLayout) rootView.findViewById(id);
      if (rootTitle == null) {
        break missingId;
      }

      id = R.id.rv_batch_image;
      RecyclerView rvBatchImage = (RecyclerView) rootView.findViewById(id);
      if (rvBatchImage == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_batch_select;
      TextView tvBatchSelect = (TextView) rootView.findViewById(id);
      if (tvBatchSelect == null) {
        break missingId;
      }

      // The root itself is cast as well, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here, after all children were found.
      return new ActivityImageBatchNewBinding((ConstraintLayout) rootView,
          adImageBatchBannerContainer, batchImageAll, batchImageBack, batchImageCut,
          batchImageEditBg, batchImageFilter, batchImageLeft, batchImageProcessingFinishBtn,
          batchImageRight, btnBatchImageAll, btnBatchImageCut, btnBatchImageFilter,
          btnBatchImageLeft, btnBatchImageRight, llBatchFilterRoot, llImageBatchView,
          rcBatchFilter, rootTitle, rvBatchImage, textView2, tvBatchSelect);
    }
    // Turns the numeric id into its package:type/name form, so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
