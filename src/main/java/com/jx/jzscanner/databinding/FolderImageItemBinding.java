/*
 * Binds the folder_image_item layout, whose root is an RCRelativeLayout, to typed fields for its
 * five child views. The inflate methods produce the root view and pass it to bind. bind looks up
 * each child by ID in a fixed order and builds the binding only when every lookup succeeds;
 * otherwise it throws, naming the first missing ID.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;
import com.jx.jzscanner.Utils.widget.RCRelativeLayout;

public final class FolderImageItemBinding implements ViewBinding {
  @NonNull
  private final RCRelativeLayout rootView;

  /**
   * Typed as a plain View because bind takes it from findViewById without a cast, so any view type
   * with this ID is accepted.
   */
  @NonNull
  public final View imageMasking;

  @NonNull
  public final Button imageSelectOrNot;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemShowNumber;

  @NonNull
  public final FrameLayout viewOfItemShowNumber;

  private FolderImageItemBinding(@NonNull RCRelativeLayout rootView, @NonNull View imageMasking,
      @NonNull Button imageSelectOrNot, @NonNull ImageView itemImage,
      @NonNull TextView itemShowNumber, @NonNull FrameLayout viewOfItemShowNumber) {
    this.rootView = rootView;
    this.imageMasking = imageMasking;
    this.imageSelectOrNot = imageSelectOrNot;
    this.itemImage = itemImage;
    this.itemShowNumber = itemShowNumber;
    this.viewOfItemShowNumber = viewOfItemShowNumber;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, which the cast
    // to RCRelativeLayout in bind relies on. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.folder_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderImageItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of missingId it still holds the ID that
    // failed. For example, if image_masking and image_select_or_not are found but item_image is
    // not, the exception names item_image and no later lookups run.
    int id;
    missingId: {
      id = R.id.image_masking;
      View imageMasking = rootView.findViewById(id);
      if (imageMasking == null) {
        break missingId;
      }

      id = R.id.image_select_or_not;
      Button imageSelectOrNot = (Button) rootView.findViewById(id);
      if (imageSelectOrNot == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = (ImageView) rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_show_number;
      TextView itemShowNumber = (TextView) rootView.findViewById(id);
      if (itemShowNumber == null) {
        break missingId;
      }

      id = R.id.view_of_item_show_number;
      FrameLayout viewOfItemShowNumber = (FrameLayout) rootView.findViewById(id);
      if (viewOfItemShowNumber == null) {
        break missingId;
      }

      return new FolderImageItemBinding((RCRelativeLayout) rootView, imageMasking,
          imageSelectOrNot, itemImage, itemShowNumber, viewOfItemShowNumber);
    }
    // getResourceName turns the numeric ID into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
