/*
 * Binds the item_share_select layout: a ConstraintLayout root with two folder background views, a
 * picture, a select Button, and two views named view2 and view3. bind finds each view by ID in a
 * fixed order and stops at the first missing one with a NullPointerException that names it.
 * Otherwise it builds an instance with all six fields set.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;
import com.jx.jzscanner.Utils.widget.RCRelativeLayout;

public final class ItemShareSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * folderBg1, folderBg2 and view2 are plain View fields, so their lookups only prove the IDs
   * exist, not what class the views are.
   */
  @NonNull
  public final View folderBg1;

  @NonNull
  public final View folderBg2;

  @NonNull
  public final ImageView shareDialogPic;

  @NonNull
  public final Button shareDialogSelectBtn;

  @NonNull
  public final View view2;

  /**
   * Unlike view2, this field is typed as RCRelativeLayout, so the view under view3 must be that
   * class or the lookup's implicit cast throws a ClassCastException.
   */
  @NonNull
  public final RCRelativeLayout view3;

  private ItemShareSelectBinding(@NonNull ConstraintLayout rootView, @NonNull View folderBg1,
      @NonNull View folderBg2, @NonNull ImageView shareDialogPic,
      @NonNull Button shareDialogSelectBtn, @NonNull View view2,
      @NonNull RCRelativeLayout view3) {
    this.rootView = rootView;
    this.folderBg1 = folderBg1;
    this.folderBg2 = folderBg2;
    this.shareDialogPic = shareDialogPic;
    this.shareDialogSelectBtn = shareDialogSelectBtn;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root is what comes back; the manual addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_share_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id on its own ID and jumps to the throw. For example, a missing
    // share_dialog_select_btn is reported after folder_bg_1, folder_bg_2 and share_dialog_pic have
    // passed.
    missingId: {
      id = R.id.folder_bg_1;
      View folderBg1 = rootView.findViewById(id);
      if (folderBg1 == null) {
        break missingId;
      }

      id = R.id.folder_bg_2;
      View folderBg2 = rootView.findViewById(id);
      if (folderBg2 == null) {
        break missingId;
      }

      id = R.id.share_dialog_pic;
      ImageView shareDialogPic = rootView.findViewById(id);
      if (shareDialogPic == null) {
        break missingId;
      }

      id = R.id.share_dialog_select_btn;
      Button shareDialogSelectBtn = rootView.findViewById(id);
      if (shareDialogSelectBtn == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      RCRelativeLayout view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      return new ItemShareSelectBinding((ConstraintLayout) rootView, folderBg1, folderBg2,
          shareDialogPic, shareDialogSelectBtn, view2, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
