/*
 * Binds the activity_images layout, whose root is a RelativeLayout, to eighteen typed final
 * fields, one of them a HackyViewPager from the UI package. inflate builds the tree and hands its
 * root to bind. bind resolves each id in a fixed order, casts the result and builds the binding
 * through the private constructor. The first id with no view ends binding with a
 * NullPointerException carrying that id's resource name, so every field of a returned binding is
 * non-null.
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
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;
import com.jx.jzscanner.UI.HackyViewPager;

public final class ActivityImagesBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as a RelativeLayout, matching the cast bind applies to the
   * root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar acWaitingPb;

  @NonNull
  public final ImageView cutImage;

  @NonNull
  public final ImageView imagesDelete;

  @NonNull
  public final LinearLayout imagesPreBack;

  /**
   * A plain View: bind does no cast for this id, so any view class is accepted.
   */
  @NonNull
  public final View llViewpageView;

  @NonNull
  public final RelativeLayout partOfBottom;

  @NonNull
  public final RelativeLayout partOfCutImage;

  @NonNull
  public final RelativeLayout partOfHead;

  @NonNull
  public final RelativeLayout partOfImagesDelete;

  @NonNull
  public final RelativeLayout partOfReTake;

  @NonNull
  public final RelativeLayout partOfSaveImages;

  @NonNull
  public final RelativeLayout partOfShareImages;

  @NonNull
  public final ImageView reTake;

  @NonNull
  public final ImageView saveImages;

  @NonNull
  public final ImageView shareImages;

  @NonNull
  public final TextView tvPageP;

  /**
   * bind casts to HackyViewPager itself, so a view of any other class under vp_images fails with
   * ClassCastException.
   */
  @NonNull
  public final HackyViewPager vpImages;

  /**
   * Also a plain View with no cast in bind.
   */
  @NonNull
  public final View waitingPbBg;

  /**
   * Arguments are matched by position, and long runs share a type (seven RelativeLayout, five
   * ImageView). The order must stay in step with the call in bind, or views bind to the wrong
   * fields without a compile error.
   */
  private ActivityImagesBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar acWaitingPb, @NonNull ImageView cutImage,
      @NonNull ImageView imagesDelete, @NonNull LinearLayout imagesPreBack,
      @NonNull View llViewpageView, @NonNull RelativeLayout partOfBottom,
      @NonNull RelativeLayout partOfCutImage, @NonNull RelativeLayout partOfHead,
      @NonNull RelativeLayout partOfImagesDelete, @NonNull RelativeLayout partOfReTake,
      @NonNull RelativeLayout partOfSaveImages, @NonNull RelativeLayout partOfShareImages,
      @NonNull ImageView reTake, @NonNull ImageView saveImages, @NonNull ImageView shareImages,
      @NonNull TextView tvPageP, @NonNull HackyViewPager vpImages, @NonNull View waitingPbBg) {
    this.rootView = rootView;
    this.acWaitingPb = acWaitingPb;
    this.cutImage = cutImage;
    this.imagesDelete = imagesDelete;
    this.imagesPreBack = imagesPreBack;
    this.llViewpageView = llViewpageView;
    this.partOfBottom = partOfBottom;
    this.partOfCutImage = partOfCutImage;
    this.partOfHead = partOfHead;
    this.partOfImagesDelete = partOfImagesDelete;
    this.partOfReTake = partOfReTake;
    this.partOfSaveImages = partOfSaveImages;
    this.partOfShareImages = partOfShareImages;
    this.reTake = reTake;
    this.saveImages = saveImages;
    this.shareImages = shareImages;
    this.tvPageP = tvPageP;
    this.vpImages = vpImages;
    this.waitingPbBg = waitingPbBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root is returned detached, and its
    // layout_ size attributes get no parent-built params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that the inflated root, not the parent, is
    // returned for bind.
    View root = inflater.inflate(R.layout.activity_images, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set to it, so only the first missing view is
    // reported. For example, if part_of_head is absent, the seven lookups before it pass and the
    // message ends in id/part_of_head.
    missingId: {
      id = R.id.ac_waiting_pb;
      ProgressBar acWaitingPb = (ProgressBar) rootView.findViewById(id);
      if (acWaitingPb == null) {
        break missingId;
      }

      id = R.id.cut_image;
      ImageView cutImage = (ImageView) rootView.findViewById(id);
      if (cutImage == null) {
        break missingId;
      }

      id = R.id.images_delete;
      ImageView imagesDelete = (ImageView) rootView.findViewById(id);
      if (imagesDelete == null) {
        break missingId;
      }

      id = R.id.images_pre_back;
      LinearLayout imagesPreBack = (LinearLayout) rootView.findViewById(id);
      if (imagesPreBack == null) {
        break missingId;
      }

      id = R.id.ll_viewpage_view;
      View llViewpageView = rootView.findViewById(id);
      if (llViewpageView == null) {
        break missingId;
      }

      id = R.id.part_of_bottom;
      RelativeLayout partOfBottom = (RelativeLayout) rootView.findViewById(id);
      if (partOfBottom == null) {
        break missingId;
      }

      id = R.id.part_of_cut_image;
      RelativeLayout partOfCutImage = (RelativeLayout) rootView.findViewById(id);
      if (partOfCutImage == null) {
        break missingId;
      }

      id = R.id.part_of_head;
      RelativeLayout partOfHead = (RelativeLayout) rootView.findViewById(id);
      if (partOfHead == null) {
        break missingId;
      }

      id = R.id.part_of_images_delete;
      RelativeLayout partOfImagesDelete = (RelativeLayout) rootView.findViewById(id);
      if (partOfImagesDelete == null) {
        break missingId;
      }

      id = R.id.part_of_re_take;
      RelativeLayout partOfReTake = (RelativeLayout) rootView.findViewById(id);
      if (partOfReTake == null) {
        break missingId;
      }

      id = R.id.part_of_save_images;
      RelativeLayout partOfSaveImages = (RelativeLayout) rootView.findViewById(id);
      if (partOfSaveImages == null) {
        break missingId;
      }

      id = R.id.part_of_share_images;
      RelativeLayout partOfShareImages = (RelativeLayout) rootView.findViewById(id);
      if (partOfShareImages == null) {
        break missingId;
      }

      id = R.id.re_take;
      ImageView reTake = (ImageView) rootView.findViewById(id);
      if (reTake == null) {
        break missingId;
      }

      id = R.id.save_images;
      ImageView saveImages = (ImageView) rootView.findViewById(id);
      if (saveImages == null) {
        break missingId;
      }

      id = R.id.share_images;
      ImageView shareImages = (ImageView) rootView.findViewById(id);
      if (shareImages == null) {
        break missingId;
      }

      id = R.id.tv_pageP;
      TextView tvPageP = (TextView) rootView.findViewById(id);
      if (tvPageP == null) {
        break missingId;
      }

      id = R.id.vp_images;
      // A view found under vp_images that is not a HackyViewPager throws ClassCastException here,
      // not the missing-view exception.
      HackyViewPager vpImages = (HackyViewPager) rootView.findViewById(id);
      if (vpImages == null) {
        break missingId;
      }

      id = R.id.waiting_pb_bg;
      View waitingPbBg = rootView.findViewById(id);
      if (waitingPbBg == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The root cast fails if the layout's root
      // is not a RelativeLayout.
      return new ActivityImagesBinding((RelativeLayout) rootView, acWaitingPb, cutImage,
          imagesDelete, imagesPreBack, llViewpageView, partOfBottom, partOfCutImage, partOfHead,
          partOfImagesDelete, partOfReTake, partOfSaveImages, partOfShareImages, reTake, saveImages,
          shareImages, tvPageP, vpImages, waitingPbBg);
    }
    // getResourceName turns the failing id into a package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
