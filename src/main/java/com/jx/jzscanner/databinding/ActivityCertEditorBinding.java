/*
 * Binds the children of the activity_cert_editor layout to typed final fields so callers avoid
 * repeated findViewById lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up every required child by id, stops at the first absent one and throws with
 * its resource name; otherwise it passes all views to the private constructor. Because that
 * constructor is reached only from bind, every instance holds a complete set of non-null views,
 * and getRoot returns the ConstraintLayout the tree was bound from.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

/**
 * Instances are immutable: every field is final and assigned once in the constructor, so a binding
 * never changes after bind returns.
 */
public final class ActivityCertEditorBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCertFilterYes;

  @NonNull
  public final LinearLayout certEditorBottom;

  @NonNull
  public final LinearLayout certEditorCopy;

  @NonNull
  public final LinearLayout certEditorFilter;

  @NonNull
  public final LinearLayout certEditorLeftRotate;

  @NonNull
  public final TextView certEditorText;

  @NonNull
  public final View certEditorTitle;

  @NonNull
  public final LinearLayout certEditorWalterMark;

  @NonNull
  public final View displayView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivCertEditorDisplay0;

  @NonNull
  public final ImageView ivCertEditorDisplay1;

  @NonNull
  public final ImageView ivCertEditorDisplay2;

  @NonNull
  public final ImageView ivDisplayWaterMark;

  @NonNull
  public final LinearLayout llCertEditorBack;

  @NonNull
  public final View llCertEditorView;

  @NonNull
  public final LinearLayout llCertFilterClose;

  @NonNull
  public final LinearLayout llCertFilterRoot;

  @NonNull
  public final RecyclerView rcCertFilter;

  @NonNull
  public final TextView tvCertEditorFinish;

  @NonNull
  public final TextView tvCertEditorTitle;

  /**
   * Private so that bind is the only way to build an instance, and only after every lookup has
   * succeeded; the constructor itself checks nothing.
   */
  private ActivityCertEditorBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCertFilterYes,
      @NonNull LinearLayout certEditorBottom, @NonNull LinearLayout certEditorCopy,
      @NonNull LinearLayout certEditorFilter, @NonNull LinearLayout certEditorLeftRotate,
      @NonNull TextView certEditorText, @NonNull View certEditorTitle,
      @NonNull LinearLayout certEditorWalterMark, @NonNull View displayView,
      @NonNull Guideline guideline2, @NonNull ImageView ivCertEditorDisplay0,
      @NonNull ImageView ivCertEditorDisplay1, @NonNull ImageView ivCertEditorDisplay2,
      @NonNull ImageView ivDisplayWaterMark, @NonNull LinearLayout llCertEditorBack,
      @NonNull View llCertEditorView, @NonNull LinearLayout llCertFilterClose,
      @NonNull LinearLayout llCertFilterRoot, @NonNull RecyclerView rcCertFilter,
      @NonNull TextView tvCertEditorFinish, @NonNull TextView tvCertEditorTitle) {
    this.rootView = rootView;
    this.btnCertFilterYes = btnCertFilterYes;
    this.certEditorBottom = certEditorBottom;
    this.certEditorCopy = certEditorCopy;
    this.certEditorFilter = certEditorFilter;
    this.certEditorLeftRotate = certEditorLeftRotate;
    this.certEditorText = certEditorText;
    this.certEditorTitle = certEditorTitle;
    this.certEditorWalterMark = certEditorWalterMark;
    this.displayView = displayView;
    this.guideline2 = guideline2;
    this.ivCertEditorDisplay0 = ivCertEditorDisplay0;
    this.ivCertEditorDisplay1 = ivCertEditorDisplay1;
    this.ivCertEditorDisplay2 = ivCertEditorDisplay2;
    this.ivDisplayWaterMark = ivDisplayWaterMark;
    this.llCertEditorBack = llCertEditorBack;
    this.llCertEditorView = llCertEditorView;
    this.llCertFilterClose = llCertFilterClose;
    this.llCertFilterRoot = llCertFilterRoot;
    this.rcCertFilter = rcCertFilter;
    this.tvCertEditorFinish = tvCertEditorFinish;
    this.tvCertEditorTitle = tvCertEditorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_* attributes, so use the
    // three-argument overload when the root will be placed in a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root. Attaching
    // is always done by the addView below, so inflate returns the inflated root itself rather than
    // the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.activity_cert_editor, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate. rootView must itself be a
   * ConstraintLayout, or the cast at construction throws ClassCastException after all lookups have
   * passed.
   */
  @NonNull
  public static ActivityCertEditorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Labeled block: a null lookup breaks straight past the return, with id still holding the id
    // that failed. Reaching the return means every view was found. Views are checked in field
    // order, so only the first missing one is reported; for example, if cert_editor_copy and
    // display_view are both absent, the message names only cert_editor_copy.
    missingId: {
      id = R.id.btn_cert_filter_yes;
      // findViewById searches rootView and its descendants. A view found under this id but of
      // another class fails here with ClassCastException rather than taking the null path.
      Button btnCertFilterYes = rootView.findViewById(id);
      if (btnCertFilterYes == null) {
        break missingId;
      }

      id = R.id.cert_editor_bottom;
      LinearLayout certEditorBottom = rootView.findViewById(id);
      if (certEditorBottom == null) {
        break missingId;
      }

      id = R.id.cert_editor_copy;
      LinearLayout certEditorCopy = rootView.findViewById(id);
      if (certEditorCopy == null) {
        break missingId;
      }

      id = R.id.cert_editor_filter;
      LinearLayout certEditorFilter = rootView.findViewById(id);
      if (certEditorFilter == null) {
        break missingId;
      }

      id = R.id.cert_editor_left_rotate;
      LinearLayout certEditorLeftRotate = rootView.findViewById(id);
      if (certEditorLeftRotate == null) {
        break missingId;
      }

      id = R.id.cert_editor_text;
      TextView certEditorText = rootView.findViewById(id);
      if (certEditorText == null) {
        break missingId;
      }

      id = R.id.cert_editor_title;
      View certEditorTitle = rootView.findViewById(id);
      if (certEditorTitle == null) {
        break missingId;
      }

      id = R.id.cert_editor_walter_mark;
      LinearLayout certEditorWalterMark = rootView.findViewById(id);
      if (certEditorWalterMark == null) {
        break missingId;
      }

      id = R.id.display_view;
      View displayView = rootView.findViewById(id);
      if (displayView == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_cert_editor_display0;
      ImageView ivCertEditorDisplay0 = rootView.findViewById(id);
      if (ivCertEditorDisplay0 == null) {
        break missingId;
      }

      id = R.id.iv_cert_editor_display1;
      ImageView ivCertEditorDisplay1 = rootView.findViewById(id);
      if (ivCertEditorDisplay1 == null) {
        break missingId;
      }

      id = R.id.iv_cert_editor_display2;
      ImageView ivCertEditorDisplay2 = rootView.findViewById(id);
      if (ivCertEditorDisplay2 == null) {
        break missingId;
      }

      id = R.id.iv_display_water_mark;
      ImageView ivDisplayWaterMark = rootView.findViewById(id);
      if (ivDisplayWaterMark == null) {
        break missingId;
      }

      id = R.id.ll_cert_editor_back;
      LinearLayout llCertEditorBack = rootView.findViewById(id);
      if (llCertEditorBack == null) {
        break missingId;
      }

      id = R.id.ll_cert_editor_view;
      View llCertEditorView = rootView.findViewById(id);
      if (llCertEditorView == null) {
        break missingId;
      }

      id = R.id.ll_cert_filter_close;
      LinearLayout llCertFilterClose = rootView.findViewById(id);
      if (llCertFilterClose == null) {
        break missingId;
      }

      id = R.id.ll_cert_filter_root;
      LinearLayout llCertFilterRoot = rootView.findViewById(id);
      if (llCertFilterRoot == null) {
        break missingId;
      }

      id = R.id.rc_cert_filter;
      RecyclerView rcCertFilter = rootView.findViewById(id);
      if (rcCertFilter == null) {
        break missingId;
      }

      id = R.id.tv_cert_editor_finish;
      TextView tvCertEditorFinish = rootView.findViewById(id);
      if (tvCertEditorFinish == null) {
        break missingId;
      }

      id = R.id.tv_cert_editor_title;
      TextView tvCertEditorTitle = rootView.findViewById(id);
      if (tvCertEditorTitle == null) {
        break missingId;
      }

      return new ActivityCertEditorBinding((ConstraintLayout) rootView, btnCertFilterYes,
          certEditorBottom, certEditorCopy, certEditorFilter, certEditorLeftRotate, certEditorText,
          certEditorTitle, certEditorWalterMark, displayView, guideline2, ivCertEditorDisplay0,
          ivCertEditorDisplay1, ivCertEditorDisplay2, ivDisplayWaterMark, llCertEditorBack,
          llCertEditorView, llCertFilterClose, llCertFilterRoot, rcCertFilter, tvCertEditorFinish,
          tvCertEditorTitle);
    }
    // getResourceName yields the full package:type/entry name, so the message points at the exact
    // layout id; it throws Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as NullPointerException, so a missing view surfaces as an unchecked exception; no
    // caller has to declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
