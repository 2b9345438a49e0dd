/*
 * Holds typed references to the twelve child views of the activity_set_pic layout, one of them a
 * CropImageView, under a RelativeLayout root. inflate builds the layout and passes its root to
 * bind, and bind can also be used alone on an existing tree. bind resolves each view by id in
 * declaration order and throws a NullPointerException naming the first missing id. As a result, a
 * constructed instance never holds a null view.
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
import com.jx.smartcrop.view.CropImageView;

/**
 * All fields are final and are set once by the private constructor, which runs only when every
 * lookup in bind has succeeded.
 */
public final class ActivitySetPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adSetPicBannerContainer;

  @NonNull
  public final TextView folderName;

  @NonNull
  public final ImageView folderSelectBtn;

  @NonNull
  public final RecyclerView folderSelectList;

  @NonNull
  public final LinearLayout imageSelectBack;

  @NonNull
  public final RecyclerView imageSelectList;

  @NonNull
  public final ImageView imageSelectNoPic;

  @NonNull
  public final View imageSelectView;

  @NonNull
  public final View masking;

  @NonNull
  public final RelativeLayout partOfBtn;

  /**
   * The generic findViewById result is cast to this declared type, so the view with id
   * rl_auto_crop must be a CropImageView, or bind throws ClassCastException.
   */
  @NonNull
  public final CropImageView rlAutoCrop;

  @NonNull
  public final TextView setFinishBtn;

  /**
   * Private; bind is the only place that creates instances, after every view has been checked for
   * null.
   */
  private ActivitySetPicBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adSetPicBannerContainer, @NonNull TextView folderName,
      @NonNull ImageView folderSelectBtn, @NonNull RecyclerView folderSelectList,
      @NonNull LinearLayout imageSelectBack, @NonNull RecyclerView imageSelectList,
      @NonNull ImageView imageSelectNoPic, @NonNull View imageSelectView, @NonNull View masking,
      @NonNull RelativeLayout partOfBtn, @NonNull CropImageView rlAutoCrop,
      @NonNull TextView setFinishBtn) {
    this.rootView = rootView;
    this.adSetPicBannerContainer = adSetPicBannerContainer;
    this.folderName = folderName;
    this.folderSelectBtn = folderSelectBtn;
    this.folderSelectList = folderSelectList;
    this.imageSelectBack = imageSelectBack;
    this.imageSelectList = imageSelectList;
    this.imageSelectNoPic = imageSelectNoPic;
    this.imageSelectView = imageSelectView;
    this.masking = masking;
    this.partOfBtn = partOfBtn;
    this.rlAutoCrop = rlAutoCrop;
    this.setFinishBtn = setFinishBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so the root's layout attributes are not resolved against a
   * container.
   */
  @NonNull
  public static ActivitySetPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only reads layout params from parent; attaching happens
    // once, below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_set_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after the optional attach, so a missing view throws even when the root was
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySetPicBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it holds the id whose view was missing; the
    // throw reports that one id.
    int id;
    missingId: {
      // R.id names are case-sensitive, so the layout must spell this id exactly as
      // ad_setPic_banner_container.
      id = R.id.ad_setPic_banner_container;
      RelativeLayout adSetPicBannerContainer = rootView.findViewById(id);
      if (adSetPicBannerContainer == null) {
        break missingId;
      }

      id = R.id.folder_name;
      TextView folderName = rootView.findViewById(id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.folder_select_btn;
      ImageView folderSelectBtn = rootView.findViewById(id);
      if (folderSelectBtn == null) {
        break missingId;
      }

      id = R.id.folder_select_list;
      RecyclerView folderSelectList = rootView.findViewById(id);
      if (folderSelectList == null) {
        break missingId;
      }

      id = R.id.image_select_back;
      LinearLayout imageSelectBack = rootView.findViewById(id);
      if (imageSelectBack == null) {
        break missingId;
      }

      id = R.id.image_select_list;
      RecyclerView imageSelectList = rootView.findViewById(id);
      if (imageSelectList == null) {
        break missingId;
      }

      id = R.id.image_select_no_pic;
      ImageView imageSelectNoPic = rootView.findViewById(id);
      if (imageSelectNoPic == null) {
        break missingId;
      }

      id = R.id.image_select_view;
      View imageSelectView = rootView.findViewById(id);
      if (imageSelectView == null) {
        break missingId;
      }

      id = R.id.masking;
      View masking = rootView.findViewById(id);
      if (masking == null) {
        break missingId;
      }

      id = R.id.part_of_btn;
      RelativeLayout partOfBtn = rootView.findViewById(id);
      if (partOfBtn == null) {
        break missingId;
      }

      id = R.id.rl_auto_crop;
      CropImageView rlAutoCrop = rootView.findViewById(id);
      if (rlAutoCrop == null) {
        break missingId;
      }

      id = R.id.set_finish_btn;
      TextView setFinishBtn = rootView.findViewById(id);
      if (setFinishBtn == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the cast requires the root to be a
      // RelativeLayout.
      return new ActivitySetPicBinding((RelativeLayout) rootView, adSetPicBannerContainer,
          folderName, folderSelectBtn, folderSelectList, imageSelectBack, imageSelectList,
          imageSelectNoPic, imageSelectView, masking, partOfBtn, rlAutoCrop, setFinishBtn);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
