/*
 * Binds the views of the activity_combine layout to typed final fields, so callers reach each view
 * without looking it up again. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or hands an already inflated root to bind directly. bind looks
 * up ten child views in a fixed order and builds the object only when every lookup succeeds;
 * otherwise it throws, so a returned instance never holds a null view.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class ActivityCombineBinding implements ViewBinding {
  /**
   * Holds the root that bind received, cast to ConstraintLayout; getRoot returns this exact
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar batchFolderWaitingPb;

  @NonNull
  public final TextView combineFolderProcessingFinishBtn;

  @NonNull
  public final Button combineKeepOri;

  @NonNull
  public final Group groupKeepSave;

  @NonNull
  public final RelativeLayout moveImageBack;

  @NonNull
  public final RecyclerView rvCombineFolder;

  @NonNull
  public final View rvCombineFolderView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvKeepSave;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityCombineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar batchFolderWaitingPb,
      @NonNull TextView combineFolderProcessingFinishBtn, @NonNull Button combineKeepOri,
      @NonNull Group groupKeepSave, @NonNull RelativeLayout moveImageBack,
      @NonNull RecyclerView rvCombineFolder, @NonNull View rvCombineFolderView,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView tvKeepSave) {
    this.rootView = rootView;
    this.batchFolderWaitingPb = batchFolderWaitingPb;
    this.combineFolderProcessingFinishBtn = combineFolderProcessingFinishBtn;
    this.combineKeepOri = combineKeepOri;
    this.groupKeepSave = groupKeepSave;
    this.moveImageBack = moveImageBack;
    this.rvCombineFolder = rvCombineFolder;
    this.rvCombineFolderView = rvCombineFolderView;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvKeepSave = tvKeepSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCombineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCombineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is done below by addView, never by the inflater. When attachToParent is true the
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_combine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCombineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return, so control reaches
    // the throw with id still holding that lookup. For example, if the progress bar is found but
    // combine_folder_processing_finish_btn is not, id is that button's id when the block exits,
    // and no later view is searched.
    missingId: {
      id = R.id.batch_folder_waiting_pb;
      // findViewById is generic, so assigning its result to ProgressBar inserts a cast; a view
      // with this id of another type throws ClassCastException rather than being reported as
      // missing.
      ProgressBar batchFolderWaitingPb = rootView.findViewById(id);
      if (batchFolderWaitingPb == null) {
        break missingId;
      }

      id = R.id.combine_folder_processing_finish_btn;
      TextView combineFolderProcessingFinishBtn = rootView.findViewById(id);
      if (combineFolderProcessingFinishBtn == null) {
        break missingId;
      }

      id = R.id.combine_keep_ori;
      Button combineKeepOri = rootView.findViewById(id);
      if (combineKeepOri == null) {
        break missingId;
      }

      id = R.id.group_keep_save;
      Group groupKeepSave = rootView.findViewById(id);
      if (groupKeepSave == null) {
        break missingId;
      }

      id = R.id.move_image_back;
      RelativeLayout moveImageBack = rootView.findViewById(id);
      if (moveImageBack == null) {
        break missingId;
      }

      id = R.id.rv_combine_folder;
      RecyclerView rvCombineFolder = rootView.findViewById(id);
      if (rvCombineFolder == null) {
        break missingId;
      }

      id = R.id.rv_combine_folder_view;
      View rvCombineFolderView = rootView.findViewById(id);
      if (rvCombineFolderView == null) {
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

      id = R.id.tv_keepSave;
      TextView tvKeepSave = rootView.findViewById(id);
      if (tvKeepSave == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null; the cast throws ClassCastException
      // if the root given to bind is not a ConstraintLayout.
      return new ActivityCombineBinding((ConstraintLayout) rootView, batchFolderWaitingPb,
          combineFolderProcessingFinishBtn, combineKeepOri, groupKeepSave, moveImageBack,
          rvCombineFolder, rvCombineFolderView, textView, textView2, tvKeepSave);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
