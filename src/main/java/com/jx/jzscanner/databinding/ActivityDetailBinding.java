/*
 * Binds the activity_detail layout to twenty-seven typed public fields plus the root: two
 * RecyclerViews, several ImageView controls, RelativeLayout containers, text views and a few plain
 * View references. Both inflate methods produce a root and pass it to bind, which runs
 * twenty-seven findViewById lookups in a fixed order and stops at the first that returns null.
 * Only when every lookup succeeds does it call the private constructor, so each field of a
 * returned instance is non-null and, being final, refers to the same view for the instance's
 * lifetime.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class ActivityDetailBinding implements ViewBinding {
  /**
   * Stored from the root passed to bind after the RelativeLayout cast; getRoot hands out this
   * exact object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adDetailBannerContainer;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView batchManagement;

  @NonNull
  public final TextView detailFolderName;

  @NonNull
  public final RecyclerView detailImages;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView dialogSelectImageHint;

  @NonNull
  public final RecyclerView dialogSelectList;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * llImageDetailView and shareDialogMask.
   */
  @NonNull
  public final View dialogShareUnBg;

  @NonNull
  public final ImageView editPdf;

  @NonNull
  public final LinearLayout folderBack;

  @NonNull
  public final ImageView folderRename;

  @NonNull
  public final ImageView folderSort;

  @NonNull
  public final RelativeLayout headOfDetail;

  @NonNull
  public final View llImageDetailView;

  @NonNull
  public final RelativeLayout partOfAddImage;

  @NonNull
  public final RelativeLayout partOfBatchManagement;

  @NonNull
  public final RelativeLayout partOfEditPdf;

  @NonNull
  public final RelativeLayout partOfLongPicShare;

  @NonNull
  public final RelativeLayout partOfPdfShare;

  @NonNull
  public final RelativeLayout partOfPicShare;

  @NonNull
  public final RelativeLayout partOfSaveImage;

  @NonNull
  public final RelativeLayout partOfShareImage;

  @NonNull
  public final ImageView saveImage;

  @NonNull
  public final LinearLayout shareDialog;

  @NonNull
  public final View shareDialogMask;

  @NonNull
  public final ImageView shareImage;

  /**
   * Takes the twenty-seven views in the same order that bind finds them. The arguments are
   * positional and many share a type, so swapping two RelativeLayout or ImageView arguments would
   * still compile but bind the wrong view.
   */
  private ActivityDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adDetailBannerContainer, @NonNull ImageView addImage,
      @NonNull ImageView batchManagement, @NonNull TextView detailFolderName,
      @NonNull RecyclerView detailImages, @NonNull ImageView dialogClose,
      @NonNull TextView dialogSelectImageHint, @NonNull RecyclerView dialogSelectList,
      @NonNull View dialogShareUnBg, @NonNull ImageView editPdf, @NonNull LinearLayout folderBack,
      @NonNull ImageView folderRename, @NonNull ImageView folderSort,
      @NonNull RelativeLayout headOfDetail, @NonNull View llImageDetailView,
      @NonNull RelativeLayout partOfAddImage, @NonNull RelativeLayout partOfBatchManagement,
      @NonNull RelativeLayout partOfEditPdf, @NonNull RelativeLayout partOfLongPicShare,
      @NonNull RelativeLayout partOfPdfShare, @NonNull RelativeLayout partOfPicShare,
      @NonNull RelativeLayout partOfSaveImage, @NonNull RelativeLayout partOfShareImage,
      @NonNull ImageView saveImage, @NonNull LinearLayout shareDialog,
      @NonNull View shareDialogMask, @NonNull ImageView shareImage) {
    this.rootView = rootView;
    this.adDetailBannerContainer = adDetailBannerContainer;
    this.addImage = addImage;
    this.batchManagement = batchManagement;
    this.detailFolderName = detailFolderName;
    this.detailImages = detailImages;
    this.dialogClose = dialogClose;
    this.dialogSelectImageHint = dialogSelectImageHint;
    this.dialogSelectList = dialogSelectList;
    this.dialogShareUnBg = dialogShareUnBg;
    this.editPdf = editPdf;
    this.folderBack = folderBack;
    this.folderRename = folderRename;
    this.folderSort = folderSort;
    this.headOfDetail = headOfDetail;
    this.llImageDetailView = llImageDetailView;
    this.partOfAddImage = partOfAddImage;
    this.partOfBatchManagement = partOfBatchManagement;
    this.partOfEditPdf = partOfEditPdf;
    this.partOfLongPicShare = partOfLongPicShare;
    this.partOfPdfShare = partOfPdfShare;
    this.partOfPicShare = partOfPicShare;
    this.partOfSaveImage = partOfSaveImage;
    this.partOfShareImage = partOfShareImage;
    this.saveImage = saveImage;
    this.shareDialog = shareDialog;
    this.shareDialogMask = shareDialogMask;
    this.shareImage = shareImage;
  }

  /**
   * Returns the same RelativeLayout that bind received, typed more narrowly than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root stays unattached and gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the optional attach goes through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all twenty-seven ids; findViewById also checks the view
   * it is called on, so a required id on the root itself counts as found.
   */
  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks out of this labelled block, skipping the return, so control falls to
    // the throw below with id set to the failed lookup. For instance, if the first twenty-six
    // views exist but share_image does not, id is share_image's id when the block exits, and the
    // exception names it.
    missingId: {
      id = R.id.ad_detail_banner_container;
      // findViewById is generic, so assigning to RelativeLayout inserts a cast; a view with this
      // id of another type throws ClassCastException here instead of being reported as missing.
      RelativeLayout adDetailBannerContainer = rootView.findViewById(id);
      if (adDetailBannerContainer == null) {
        break missingId;
      }

      id = R.id.add_image;
      ImageView addImage = rootView.findViewById(id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.batch_management;
      ImageView batchManagement = rootView.findViewById(id);
      if (batchManagement == null) {
        break missingId;
      }

      id = R.id.detail_folder_name;
      TextView detailFolderName = rootView.findViewById(id);
      if (detailFolderName == null) {
        break missingId;
      }

      id = R.id.detail_images;
      RecyclerView detailImages = rootView.findViewById(id);
      if (detailImages == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageView dialogClose = rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_select_image_hint;
      TextView dialogSelectImageHint = rootView.findViewById(id);
      if (dialogSelectImageHint == null) {
        break missingId;
      }

      id = R.id.dialog_select_list;
      RecyclerView dialogSelectList = rootView.findViewById(id);
      if (dialogSelectList == null) {
        break missingId;
      }

      // A plain View lookup accepts a view of any type with this id, so it can fail only by being
      // absent, never by a type mismatch.
      id = R.id.dialog_share_un_bg;
      View dialogShareUnBg = rootView.findViewById(id);
      if (dialogShareUnBg == null) {
        break missingId;
      }

      id = R.id.edit_pdf;
      ImageView editPdf = rootView.findViewById(id);
      if (editPdf == null) {
        break missingId;
      }

      id = R.id.folder_back;
      LinearLayout folderBack = rootView.findViewById(id);
      if (folderBack == null) {
        break missingId;
      }

      id = R.id.folder_rename;
      ImageView folderRename = rootView.findViewById(id);
      if (folderRename == null) {
        break missingId;
      }

      id = R.id.folder_sort;
      ImageView folderSort = rootView.findViewById(id);
      if (folderSort == null) {
        break missingId;
      }

      id = R.id.head_of_detail;
      RelativeLayout headOfDetail = rootView.findViewById(id);
      if (headOfDetail == null) {
        break missingId;
      }

      id = R.id.ll_image_detail_view;
      View llImageDetailView = rootView.findViewById(id);
      if (llImageDetailView == null) {
        break missingId;
      }

      id = R.id.part_of_add_image;
      RelativeLayout partOfAddImage = rootView.findViewById(id);
      if (partOfAddImage == null) {
        break missingId;
      }

      id = R.id.part_of_batch_management;
      RelativeLayout partOfBatchManagement = rootView.findViewById(id);
      if (partOfBatchManagement == null) {
        break missingId;
      }

      id = R.id.part_of_edit_pdf;
      RelativeLayout partOfEditPdf = rootView.findViewById(id);
      if (partOfEditPdf == null) {
        break missingId;
      }

      id = R.id.part_of_long_pic_share;
      RelativeLayout partOfLongPicShare = rootView.findViewById(id);
      if (partOfLongPicShare == null) {
        break missingId;
      }

      id = R.id.part_of_pdf_share;
      RelativeLayout partOfPdfShare = rootView.findViewById(id);
      if (partOfPdfShare == null) {
        break missingId;
      }

      id = R.id.part_of_pic_share;
      RelativeLayout partOfPicShare = rootView.findViewById(id);
      if (partOfPicShare == null) {
        break missingId;
      }

      id = R.id.part_of_save_image;
      RelativeLayout partOfSaveImage = rootView.findViewById(id);
      if (partOfSaveImage == null) {
        break missingId;
      }

      id = R.id.part_of_share_image;
      RelativeLayout partOfShareImage = rootView.findViewById(id);
      if (partOfShareImage == null) {
        break missingId;
      }

      id = R.id.save_image;
      ImageView saveImage = rootView.findViewById(id);
      if (saveImage == null) {
        break missingId;
      }

      id = R.id.share_dialog;
      LinearLayout shareDialog = rootView.findViewById(id);
      if (shareDialog == null) {
        break missingId;
      }

      id = R.id.share_dialog_mask;
      View shareDialogMask = rootView.findViewById(id);
      if (shareDialogMask == null) {
        break missingId;
      }

      id = R.id.share_image;
      ImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the arguments follow the constructor's order, and
      // the root cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ActivityDetailBinding((RelativeLayout) rootView, adDetailBannerContainer, addImage,
          batchManagement, detailFolderName, detailImages, dialogClose, dialogSelectImageHint,
          dialogSelectList, dialogShareUnBg, editPdf, folderBack, folderRename, folderSort,
          headOfDetail, llImageDetailView, partOfAddImage, partOfBatchManagement, partOfEditPdf,
          partOfLongPicShare, partOfPdfShare, partOfPicShare, partOfSaveImage, partOfShareImage,
          saveImage, shareDialog, shareDialogMask, shareImage);
    }
    // getResourceName maps the numeric id to package:type/entry form, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a fully populated binding or throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
