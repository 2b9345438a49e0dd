/*
 * Wraps the layout R.layout.dialog_folder_share behind a ViewBinding whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout and funnel into bind. bind looks up
 * ten required child views, among them three RelativeLayouts, their three companion background
 * views, a RecyclerView and two TextViews, and passes them to the private constructor. The first
 * view not found ends the lookups with a NullPointerException carrying its resource name, so a
 * constructed binding always holds every view.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class DialogFolderShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCloseDialog;

  @NonNull
  public final RelativeLayout rlDialogShareLong;

  /**
   * Declared as plain View, so the lookup accepts any view type carrying
   * R.id.rl_dialog_share_long_bg; the same holds for the pdf and pic background fields.
   */
  @NonNull
  public final View rlDialogShareLongBg;

  @NonNull
  public final RelativeLayout rlDialogSharePdf;

  @NonNull
  public final View rlDialogSharePdfBg;

  @NonNull
  public final RelativeLayout rlDialogSharePic;

  @NonNull
  public final View rlDialogSharePicBg;

  @NonNull
  public final RecyclerView rvDialog;

  @NonNull
  public final TextView shareDialogHint;

  @NonNull
  public final TextView tvShareHint;

  /**
   * Private and reached only from bind, after all ten lookups return non-null views.
   */
  private DialogFolderShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCloseDialog, @NonNull RelativeLayout rlDialogShareLong,
      @NonNull View rlDialogShareLongBg, @NonNull RelativeLayout rlDialogSharePdf,
      @NonNull View rlDialogSharePdfBg, @NonNull RelativeLayout rlDialogSharePic,
      @NonNull View rlDialogSharePicBg, @NonNull RecyclerView rvDialog,
      @NonNull TextView shareDialogHint, @NonNull TextView tvShareHint) {
    this.rootView = rootView;
    this.llCloseDialog = llCloseDialog;
    this.rlDialogShareLong = rlDialogShareLong;
    this.rlDialogShareLongBg = rlDialogShareLongBg;
    this.rlDialogSharePdf = rlDialogSharePdf;
    this.rlDialogSharePdfBg = rlDialogSharePdfBg;
    this.rlDialogSharePic = rlDialogSharePic;
    this.rlDialogSharePicBg = rlDialogSharePicBg;
    this.rvDialog = rvDialog;
    this.shareDialogHint = shareDialogHint;
    this.tvShareHint = tvShareHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFolderShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from one and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFolderShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. When attachToParent is true, the view is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_folder_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout's own root either way, not the parent, so its cast to
    // ConstraintLayout applies to the inflated view.
    return bind(root);
  }

  @NonNull
  public static DialogFolderShareBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // The order of these checks fixes which ID is named when more than one view is absent.
      id = R.id.ll_close_dialog;
      LinearLayout llCloseDialog = rootView.findViewById(id);
      if (llCloseDialog == null) {
        break missingId;
      }

      id = R.id.rl_dialog_share_long;
      RelativeLayout rlDialogShareLong = rootView.findViewById(id);
      if (rlDialogShareLong == null) {
        break missingId;
      }

      id = R.id.rl_dialog_share_long_bg;
      View rlDialogShareLongBg = rootView.findViewById(id);
      if (rlDialogShareLongBg == null) {
        break missingId;
      }

      id = R.id.rl_dialog_share_pdf;
      RelativeLayout rlDialogSharePdf = rootView.findViewById(id);
      if (rlDialogSharePdf == null) {
        break missingId;
      }

      id = R.id.rl_dialog_share_pdf_bg;
      View rlDialogSharePdfBg = rootView.findViewById(id);
      if (rlDialogSharePdfBg == null) {
        break missingId;
      }

      id = R.id.rl_dialog_share_pic;
      RelativeLayout rlDialogSharePic = rootView.findViewById(id);
      if (rlDialogSharePic == null) {
        break missingId;
      }

      id = R.id.rl_dialog_share_pic_bg;
      View rlDialogSharePicBg = rootView.findViewById(id);
      if (rlDialogSharePicBg == null) {
        break missingId;
      }

      id = R.id.rv_dialog;
      RecyclerView rvDialog = rootView.findViewById(id);
      if (rvDialog == null) {
        break missingId;
      }

      id = R.id.share_dialog_hint;
      TextView shareDialogHint = rootView.findViewById(id);
      if (shareDialogHint == null) {
        break missingId;
      }

      id = R.id.tv_share_hint;
      TextView tvShareHint = rootView.findViewById(id);
      if (tvShareHint == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException even though every
      // ID was found.
      return new DialogFolderShareBinding((ConstraintLayout) rootView, llCloseDialog,
          rlDialogShareLong, rlDialogShareLongBg, rlDialogSharePdf, rlDialogSharePdfBg,
          rlDialogSharePic, rlDialogSharePicBg, rvDialog, shareDialogHint, tvShareHint);
    }
    // For example, if rv_dialog is absent, id was last set to R.id.rv_dialog before the break, and
    // the exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
