/*
 * Binds the activity_image_handle layout, whose root is a ConstraintLayout, to nine typed final
 * fields. Both inflate methods build the tree and pass its root to bind. bind looks up each child
 * by id, casts it, and calls the private constructor only when every lookup found a view.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class ActivityImageHandleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adImageHandleBannerContainer;

  @NonNull
  public final RelativeLayout imageMoveCreateNew;

  @NonNull
  public final ProgressBar imageMoveWaitingPb;

  @NonNull
  public final TextView moveImageFinishBtn;

  /**
   * Typed as a plain View, so bind takes whatever view class carries this id. The other fields
   * require their exact cast type.
   */
  @NonNull
  public final View rlHandleImageView;

  @NonNull
  public final RelativeLayout rlMoveImageBack;

  @NonNull
  public final RecyclerView rvImageMove;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvMoveImageHint;

  /**
   * Positional arguments: the order here must match the call in bind. Several parameters share
   * TextView or RelativeLayout, so a swap would compile silently.
   */
  private ActivityImageHandleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adImageHandleBannerContainer,
      @NonNull RelativeLayout imageMoveCreateNew, @NonNull ProgressBar imageMoveWaitingPb,
      @NonNull TextView moveImageFinishBtn, @NonNull View rlHandleImageView,
      @NonNull RelativeLayout rlMoveImageBack, @NonNull RecyclerView rvImageMove,
      @NonNull TextView textView2, @NonNull TextView tvMoveImageHint) {
    this.rootView = rootView;
    this.adImageHandleBannerContainer = adImageHandleBannerContainer;
    this.imageMoveCreateNew = imageMoveCreateNew;
    this.imageMoveWaitingPb = imageMoveWaitingPb;
    this.moveImageFinishBtn = moveImageFinishBtn;
    this.rlHandleImageView = rlHandleImageView;
    this.rlMoveImageBack = rlMoveImageBack;
    this.rvImageMove = rvImageMove;
    this.textView2 = textView2;
    this.tvMoveImageHint = tvMoveImageHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageHandleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The result is detached, and its root gets no
    // parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the inflated root, not the parent, comes back. addView below
    // then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_handle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageHandleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block with id set to that lookup. For example, if
    // rv_image_move is absent, the six earlier lookups pass and the exception names
    // id/rv_image_move.
    missingId: {
      id = R.id.ad_imageHandle_banner_container;
      RelativeLayout adImageHandleBannerContainer = (RelativeLayout) rootView.findViewById(id);
      if (adImageHandleBannerContainer == null) {
        break missingId;
      }

      id = R.id.image_move_create_new;
      RelativeLayout imageMoveCreateNew = (RelativeLayout) rootView.findViewById(id);
      if (imageMoveCreateNew == null) {
        break missingId;
      }

      id = R.id.image_move_waiting_pb;
      ProgressBar imageMoveWaitingPb = (ProgressBar) rootView.findViewById(id);
      if (imageMoveWaitingPb == null) {
        break missingId;
      }

      id = R.id.move_image_finish_btn;
      TextView moveImageFinishBtn = (TextView) rootView.findViewById(id);
      if (moveImageFinishBtn == null) {
        break missingId;
      }

      id = R.id.rl_handle_image_view;
      View rlHandleImageView = rootView.findViewById(id);
      if (rlHandleImageView == null) {
        break missingId;
      }

      id = R.id.rl_move_image_back;
      RelativeLayout rlMoveImageBack = (RelativeLayout) rootView.findViewById(id);
      if (rlMoveImageBack == null) {
        break missingId;
      }

      id = R.id.rv_image_move;
      RecyclerView rvImageMove = (RecyclerView) rootView.findViewById(id);
      if (rvImageMove == null) {
        break missingId;
      }

      // The same id constant is bound by ActivityImageBatchNewBinding. The search stays under this
      // root, so the two layouts do not interfere.
      id = R.id.textView2;
      TextView textView2 = (TextView) rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_move_image_hint;
      TextView tvMoveImageHint = (TextView) rootView.findViewById(id);
      if (tvMoveImageHint == null) {
        break missingId;
      }

      // Casts the root too, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new ActivityImageHandleBinding((ConstraintLayout) rootView,
          adImageHandleBannerContainer, imageMoveCreateNew, imageMoveWaitingPb, moveImageFinishBtn,
          rlHandleImageView, rlMoveImageBack, rvImageMove, textView2, tvMoveImageHint);
    }
    // Converts the failing id to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
