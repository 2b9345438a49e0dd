/*
 * Gives typed access to fifteen views of the activity_folder_batch_manage layout, which has a
 * ConstraintLayout root. Both inflate overloads build the layout detached and pass its root to
 * bind. bind searches each view by ID in the order the fields are declared. It either builds the
 * instance from all fifteen or throws with the name of the first missing ID. Callers therefore get
 * a fully populated binding or an exception, never a binding with null fields.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class ActivityFolderBatchManageBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is not one of the fifteen looked-up views and is reachable only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adFolderBatchBannerContainer;

  @NonNull
  public final RelativeLayout batchFolderDelete;

  @NonNull
  public final RelativeLayout batchFolderMerge;

  @NonNull
  public final RelativeLayout batchFolderSave;

  @NonNull
  public final RelativeLayout batchFolderShare;

  @NonNull
  public final ProgressBar batchWaitingPb;

  @NonNull
  public final ImageView btnBatchFolderDelete;

  @NonNull
  public final ImageView btnBatchFolderMerge;

  @NonNull
  public final ImageView btnBatchFolderSave;

  @NonNull
  public final ImageView btnBatchFolderShare;

  @NonNull
  public final LinearLayout btnCloseBatchFolder;

  /**
   * Held as a LinearLayout. The generic findViewById result is cast on assignment, so a layout
   * element of an unrelated type makes bind throw ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final LinearLayout ivBatchFolderAllSelect;

  /**
   * Declared as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View llFolderBatchView;

  @NonNull
  public final RecyclerView rvSelectList;

  @NonNull
  public final TextView tvBatchFolder;

  /**
   * Private; only bind calls it, after all fifteen lookups have returned non-null.
   */
  private ActivityFolderBatchManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adFolderBatchBannerContainer,
      @NonNull RelativeLayout batchFolderDelete, @NonNull RelativeLayout batchFolderMerge,
      @NonNull RelativeLayout batchFolderSave, @NonNull RelativeLayout batchFolderShare,
      @NonNull ProgressBar batchWaitingPb, @NonNull ImageView btnBatchFolderDelete,
      @NonNull ImageView btnBatchFolderMerge, @NonNull ImageView btnBatchFolderSave,
      @NonNull ImageView btnBatchFolderShare, @NonNull LinearLayout btnCloseBatchFolder,
      @NonNull LinearLayout ivBatchFolderAllSelect, @NonNull View llFolderBatchView,
      @NonNull RecyclerView rvSelectList, @NonNull TextView tvBatchFolder) {
    this.rootView = rootView;
    this.adFolderBatchBannerContainer = adFolderBatchBannerContainer;
    this.batchFolderDelete = batchFolderDelete;
    this.batchFolderMerge = batchFolderMerge;
    this.batchFolderSave = batchFolderSave;
    this.batchFolderShare = batchFolderShare;
    this.batchWaitingPb = batchWaitingPb;
    this.btnBatchFolderDelete = btnBatchFolderDelete;
    this.btnBatchFolderMerge = btnBatchFolderMerge;
    this.btnBatchFolderSave = btnBatchFolderSave;
    this.btnBatchFolderShare = btnBatchFolderShare;
    this.btnCloseBatchFolder = btnCloseBatchFolder;
    this.ivBatchFolderAllSelect = ivBatchFolderAllSelect;
    this.llFolderBatchView = llFolderBatchView;
    this.rvSelectList = rvSelectList;
    this.tvBatchFolder = tvBatchFolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFolderBatchManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFolderBatchManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the inflater returns the layout root, and the optional
    // attach happens afterwards with addView.
    View root = inflater.inflate(R.layout.activity_folder_batch_manage, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFolderBatchManageBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id holding the missing view's ID. For
    // example, if batch_waiting_pb is absent, the five lookups before it have run and the nine
    // after it never run. id still equals R.id.batch_waiting_pb when control reaches the throw.
    missingId: {
      id = R.id.ad_folderBatch_banner_container;
      RelativeLayout adFolderBatchBannerContainer = rootView.findViewById(id);
      if (adFolderBatchBannerContainer == null) {
        break missingId;
      }

      id = R.id.batch_folder_delete;
      RelativeLayout batchFolderDelete = rootView.findViewById(id);
      if (batchFolderDelete == null) {
        break missingId;
      }

      id = R.id.batch_folder_merge;
      RelativeLayout batchFolderMerge = rootView.findViewById(id);
      if (batchFolderMerge == null) {
        break missingId;
      }

      id = R.id.batch_folder_save;
      RelativeLayout batchFolderSave = rootView.findViewById(id);
      if (batchFolderSave == null) {
        break missingId;
      }

      id = R.id.batch_folder_share;
      RelativeLayout batchFolderShare = rootView.findViewById(id);
      if (batchFolderShare == null) {
        break missingId;
      }

      id = R.id.batch_waiting_pb;
      ProgressBar batchWaitingPb = rootView.findViewById(id);
      if (batchWaitingPb == null) {
        break missingId;
      }

      id = R.id.btn_batch_folder_delete;
      ImageView btnBatchFolderDelete = rootView.findViewById(id);
      if (btnBatchFolderDelete == null) {
        break missingId;
      }

      id = R.id.btn_batch_folder_merge;
      ImageView btnBatchFolderMerge = rootView.findViewById(id);
      if (btnBatchFolderMerge == null) {
        break missingId;
      }

      id = R.id.btn_batch_folder_save;
      ImageView btnBatchFolderSave = rootView.findViewById(id);
      if (btnBatchFolderSave == null) {
        break missingId;
      }

      id = R.id.btn_batch_folder_share;
      ImageView btnBatchFolderShare = rootView.findViewById(id);
      if (btnBatchFolderShare == null) {
        break missingId;
      }

      id = R.id.btn_close_batch_folder;
      LinearLayout btnCloseBatchFolder = rootView.findViewById(id);
      if (btnCloseBatchFolder == null) {
        break missingId;
      }

      id = R.id.iv_batch_folder_all_select;
      LinearLayout ivBatchFolderAllSelect = rootView.findViewById(id);
      if (ivBatchFolderAllSelect == null) {
        break missingId;
      }

      id = R.id.ll_folder_batch_view;
      View llFolderBatchView = rootView.findViewById(id);
      if (llFolderBatchView == null) {
        break missingId;
      }

      id = R.id.rv_select_list;
      RecyclerView rvSelectList = rootView.findViewById(id);
      if (rvSelectList == null) {
        break missingId;
      }

      id = R.id.tv_batch_folder;
      TextView tvBatchFolder = rootView.findViewById(id);
      if (tvBatchFolder == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has succeeded, so a wrong
      // root type throws ClassCastException here, not earlier.
      return new ActivityFolderBatchManageBinding((ConstraintLayout) rootView,
          adFolderBatchBannerContainer, batchFolderDelete, batchFolderMerge, batchFolderSave,
          batchFolderShare, batchWaitingPb, btnBatchFolderDelete, btnBatchFolderMerge,
          btnBatchFolderSave, btnBatchFolderShare, btnCloseBatchFolder, ivBatchFolderAllSelect,
          llFolderBatchView, rvSelectList, tvBatchFolder);
    }
    // Resolves the numeric ID to its package:type/entry name so the message identifies the layout
    // element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
