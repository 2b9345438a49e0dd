/*
 * Inflates or wraps the activity_puzzle layout and keeps non-null, typed references to its
 * ConstraintLayout root and twenty-three descendant views, among them a FrameLayout, a ProgressBar
 * and a RecyclerView. Control enters through either inflate overload or directly through bind.
 * inflate produces the view tree, and bind walks the IDs one by one and passes every result to the
 * private constructor. An instance built this way cannot hold a null field, because any failed
 * lookup ends bind with an exception before construction.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

public final class ActivityPuzzleBinding implements ViewBinding {
  /**
   * This is the exact object passed to bind, cast to ConstraintLayout. getRoot hands it back so
   * callers can install or attach the whole tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPdfEditAddPassword;

  @NonNull
  public final Button btnPuzzleEditAddWhite;

  @NonNull
  public final ImageView btnPuzzleEditPageP;

  @NonNull
  public final ImageView btnPuzzleEditSize;

  @NonNull
  public final LinearLayout dialogClearWater;

  /**
   * dialogClearWaterBg, editHeadBg, puzzleClickMask and puzzleHeadView are typed as plain View, so
   * the layout may declare them with any widget class and bind applies no cast to them.
   */
  @NonNull
  public final View dialogClearWaterBg;

  @NonNull
  public final TextView dialogClearWaterClear;

  @NonNull
  public final RelativeLayout dialogClearWaterClose;

  @NonNull
  public final TextView dialogClearWaterEdit;

  @NonNull
  public final View editHeadBg;

  /**
   * The fields are public and final, so callers read the views directly but cannot reassign them.
   * The views themselves can still be changed through their own methods.
   */
  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final View puzzleClickMask;

  @NonNull
  public final RelativeLayout puzzleEditAddWhite;

  @NonNull
  public final RelativeLayout puzzleEditBack;

  @NonNull
  public final TextView puzzleEditFile;

  @NonNull
  public final TextView puzzleEditFinishBtn;

  @NonNull
  public final RelativeLayout puzzleEditModel;

  @NonNull
  public final RelativeLayout puzzleEditSize;

  @NonNull
  public final ProgressBar puzzleEditWaitingPb;

  @NonNull
  public final RelativeLayout puzzleEditWater;

  @NonNull
  public final View puzzleHeadView;

  @NonNull
  public final RecyclerView rvPuzzleTemple;

  @NonNull
  public final TextView tvPuzzleEditPageP;

  /**
   * Parameters are positional and several share a type, such as the seven RelativeLayout ones.
   * Reordering them here without reordering the call in bind would still compile but would wire
   * views to the wrong fields.
   */
  private ActivityPuzzleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnPdfEditAddPassword, @NonNull Button btnPuzzleEditAddWhite,
      @NonNull ImageView btnPuzzleEditPageP, @NonNull ImageView btnPuzzleEditSize,
      @NonNull LinearLayout dialogClearWater, @NonNull View dialogClearWaterBg,
      @NonNull TextView dialogClearWaterClear, @NonNull RelativeLayout dialogClearWaterClose,
      @NonNull TextView dialogClearWaterEdit, @NonNull View editHeadBg,
      @NonNull FrameLayout framelayout, @NonNull View puzzleClickMask,
      @NonNull RelativeLayout puzzleEditAddWhite, @NonNull RelativeLayout puzzleEditBack,
      @NonNull TextView puzzleEditFile, @NonNull TextView puzzleEditFinishBtn,
      @NonNull RelativeLayout puzzleEditModel, @NonNull RelativeLayout puzzleEditSize,
      @NonNull ProgressBar puzzleEditWaitingPb, @NonNull RelativeLayout puzzleEditWater,
      @NonNull View puzzleHeadView, @NonNull RecyclerView rvPuzzleTemple,
      @NonNull TextView tvPuzzleEditPageP) {
    this.rootView = rootView;
    this.btnPdfEditAddPassword = btnPdfEditAddPassword;
    this.btnPuzzleEditAddWhite = btnPuzzleEditAddWhite;
    this.btnPuzzleEditPageP = btnPuzzleEditPageP;
    this.btnPuzzleEditSize = btnPuzzleEditSize;
    this.dialogClearWater = dialogClearWater;
    this.dialogClearWaterBg = dialogClearWaterBg;
    this.dialogClearWaterClear = dialogClearWaterClear;
    this.dialogClearWaterClose = dialogClearWaterClose;
    this.dialogClearWaterEdit = dialogClearWaterEdit;
    this.editHeadBg = editHeadBg;
    this.framelayout = framelayout;
    this.puzzleClickMask = puzzleClickMask;
    this.puzzleEditAddWhite = puzzleEditAddWhite;
    this.puzzleEditBack = puzzleEditBack;
    this.puzzleEditFile = puzzleEditFile;
    this.puzzleEditFinishBtn = puzzleEditFinishBtn;
    this.puzzleEditModel = puzzleEditModel;
    this.puzzleEditSize = puzzleEditSize;
    this.puzzleEditWaitingPb = puzzleEditWaitingPb;
    this.puzzleEditWater = puzzleEditWater;
    this.puzzleHeadView = puzzleHeadView;
    this.rvPuzzleTemple = rvPuzzleTemple;
    this.tvPuzzleEditPageP = tvPuzzleEditPageP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no parent
    // and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only determines the root's LayoutParams, and
    // addView below attaches the root when asked to.
    View root = inflater.inflate(R.layout.activity_puzzle, parent, false);
    // When this is true, parent must be non-null, because addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPuzzleBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it is still in scope after a break, where it
    // names the lookup that failed.
    int id;
    missingId: {
      // Lookups run in this fixed order. Of the twenty-three required IDs, the first absent one in
      // this sequence is the one reported, and the IDs after it are not checked.
      id = R.id.btn_pdf_edit_add_password;
      ImageView btnPdfEditAddPassword = (ImageView) rootView.findViewById(id);
      if (btnPdfEditAddPassword == null) {
        break missingId;
      }

      id = R.id.btn_puzzle_edit_add_white;
      Button btnPuzzleEditAddWhite = (Button) rootView.findViewById(id);
      if (btnPuzzleEditAddWhite == null) {
        break missingId;
      }

      // The ID entry keeps its mixed case, as in btn_puzzle_edit_pageP. The matching field drops
      // the underscores and capitalises each following part.
      id = R.id.btn_puzzle_edit_pageP;
      ImageView btnPuzzleEditPageP = (ImageView) rootView.findViewById(id);
      if (btnPuzzleEditPageP == null) {
        break missingId;
      }

      id = R.id.btn_puzzle_edit_size;
      ImageView btnPuzzleEditSize = (ImageView) rootView.findViewById(id);
      if (btnPuzzleEditSize == null) {
        break missingId;
      }

      id = R.id.dialog_clear_water;
      LinearLayout dialogClearWater = (LinearLayout) rootView.findViewById(id);
      if (dialogClearWater == null) {
        break missingId;
      }

      id = R.id.dialog_clear_water_bg;
      View dialogClearWaterBg = rootView.findViewById(id);
      if (dialogClearWaterBg == null) {
        break missingId;
      }

      id = R.id.dialog_clear_water_clear;
      TextView dialogClearWaterClear = (TextView) rootView.findViewById(id);
      if (dialogClearWaterClear == null) {
        break missingId;
      }

      id = R.id.dialog_clear_water_close;
      RelativeLayout dialogClearWaterClose = (RelativeLayout) rootView.findViewById(id);
      if (dialogClearWaterClose == null) {
        break missingId;
      }

      id = R.id.dialog_clear_water_edit;
      TextView dialogClearWaterEdit = (TextView) rootView.findViewById(id);
      if (dialogClearWaterEdit == null) {
        break missingId;
      }

      id = R.id.edit_head_bg;
      View editHeadBg = rootView.findViewById(id);
      if (editHeadBg == null) {
        break missingId;
      }

      // The ID entry and the field share the name framelayout. The cast requires the view to be a
      // FrameLayout or a subclass of it.
      id = R.id.framelayout;
      FrameLayout framelayout = (FrameLayout) rootView.findViewById(id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.puzzle_click_mask;
      View puzzleClickMask = rootView.findViewById(id);
      if (puzzleClickMask == null) {
        break missingId;
      }

      id = R.id.puzzle_edit_add_white;
      RelativeLayout puzzleEditAddWhite = (RelativeLayout) rootView.findViewById(id);
      if (puzzleEditAddWhite == null) {
        break missingId;
      }

      id = R.id.puzzle_edit_back;
      RelativeLayout puzzleEditBack = (RelativeLayout) rootView.findViewById(id);
      if (puzzleEditBack == null) {
        break missingId;
      }

      id = R.id.puzzle_edit_file;
      TextView puzzleEditFile = (TextView) rootView.findViewById(id);
      if (puzzleEditFile == null) {
        break missingId;
      }

      id = R.id.puzzle_edit_finish_btn;
      TextView puzzleEditFinishBtn = (TextView) rootView.findViewById(id);
      if (puzzleEditFinishBtn == null) {
        break missingId;
      }

      id = R.id.puzzle_edit_model;
      RelativeLayout puzzleEditModel = (RelativeLayout) rootView.findViewById(id);
      if (puzzleEditModel == null) {
        break missingId;
      }

      id = R.id.puzzle_edit_size;
      RelativeLayout puzzleEditSize = (RelativeLayout) rootView.findViewById(id);
      if (puzzleEditSize == null) {
        break missingId;
      }

      // If a view of another class sits under this ID, this cast throws ClassCastException instead
      // of reaching the missing-view NullPointerException.
      id = R.id.puzzle_edit_waiting_pb;
      ProgressBar puzzleEditWaitingPb = (ProgressBar) rootView.findViewById(id);
      if (puzzleEditWaitingPb == null) {
        break missingId;
      }

      id = R.id.puzzle_edit_water;
      RelativeLayout puzzleEditWater = (RelativeLayout) rootView.findViewById(id);
      if (puzzleEditWater == null) {
        break missingId;
      }

      id = R.id.puzzle_head_view;
      View puzzleHeadView = rootView.findViewById(id);
      if (puzzleHeadView == null) {
        break missingId;
      }

      id = R.id.rv_puzzle_temple;
      RecyclerView rvPuzzleTemple = (RecyclerView) rootView.findViewById(id);
      if (rvPuzzleTemple == null) {
        break missingId;
      }

      id = R.id.tv_puzzle_edit_pageP;
      TextView tvPuzzleEditPageP = (TextView) rootView.findViewById(id);
      if (tvPuzzleEditPageP == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null. The cast of rootView can
      // still throw if the layout's top element is not a ConstraintLayout.
      return new ActivityPuzzleBinding((ConstraintLayout) rootView, btnPdfEditAddPassword,
          btnPuzzleEditAddWhite, btnPuzzleEditPageP, btnPuzzleEditSize, dialogClearWater,
          dialogClearWaterBg, dialogClearWaterClear, dialogClearWaterClose, dialogClearWaterEdit,
          editHeadBg, framelayout, puzzleClickMask, puzzleEditAddWhite, puzzleEditBack,
          puzzleEditFile, puzzleEditFinishBtn, puzzleEditModel, puzzleEditSize, puzzleEditWaitingPb,
          puzzleEditWater, puzzleHeadView, rvPuzzleTemple, tvPuzzleEditPageP);
    }
    // getResourceName turns the int ID back into a readable package:id/entry name. Example: if
    // btn_pdf_edit_add_password through puzzle_head_view are all found but rv_puzzle_temple is
    // missing, the message ends in id/rv_puzzle_temple.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
