/*
 * Inflates or wraps the activity_scan_copy layout and keeps typed references to its RelativeLayout
 * root and fourteen views: seven LinearLayouts, three ImageViews, two TextViews, a ViewPager and a
 * plain View. Both inflate overloads produce the view tree and pass it to bind. bind checks every
 * ID in order and calls the private constructor only if all are present, otherwise it throws
 * naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jx.jzscanner.R;

public final class ActivityScanCopyBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout. bind casts the incoming root to that class, so any
   * other root class throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView copyImageDisplayCount;

  @NonNull
  public final ImageView copyImageLeftSlip;

  @NonNull
  public final ImageView copyImageRightSlip;

  @NonNull
  public final ImageView ivScanCopy;

  @NonNull
  public final LinearLayout llCopyBack;

  @NonNull
  public final LinearLayout llCopyBottomLayout;

  @NonNull
  public final LinearLayout llCopyFinish;

  @NonNull
  public final LinearLayout llCopyLeftRotate;

  @NonNull
  public final LinearLayout llCopyRightRotate;

  @NonNull
  public final LinearLayout llCopySwitchPage;

  @NonNull
  public final LinearLayout llScanCopy;

  /**
   * Unlike llScanCopy, this field is typed as plain View. bind stores it uncast, so only View
   * methods are available on it.
   */
  @NonNull
  public final View llScanCopyView;

  @NonNull
  public final TextView tvScanCopy;

  @NonNull
  public final ViewPager vpCopyImage;

  /**
   * Private, so every instance comes from bind, which has already verified each argument is
   * non-null.
   */
  private ActivityScanCopyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView copyImageDisplayCount, @NonNull ImageView copyImageLeftSlip,
      @NonNull ImageView copyImageRightSlip, @NonNull ImageView ivScanCopy,
      @NonNull LinearLayout llCopyBack, @NonNull LinearLayout llCopyBottomLayout,
      @NonNull LinearLayout llCopyFinish, @NonNull LinearLayout llCopyLeftRotate,
      @NonNull LinearLayout llCopyRightRotate, @NonNull LinearLayout llCopySwitchPage,
      @NonNull LinearLayout llScanCopy, @NonNull View llScanCopyView, @NonNull TextView tvScanCopy,
      @NonNull ViewPager vpCopyImage) {
    this.rootView = rootView;
    this.copyImageDisplayCount = copyImageDisplayCount;
    this.copyImageLeftSlip = copyImageLeftSlip;
    this.copyImageRightSlip = copyImageRightSlip;
    this.ivScanCopy = ivScanCopy;
    this.llCopyBack = llCopyBack;
    this.llCopyBottomLayout = llCopyBottomLayout;
    this.llCopyFinish = llCopyFinish;
    this.llCopyLeftRotate = llCopyLeftRotate;
    this.llCopyRightRotate = llCopyRightRotate;
    this.llCopySwitchPage = llCopySwitchPage;
    this.llScanCopy = llScanCopy;
    this.llScanCopyView = llScanCopyView;
    this.tvScanCopy = tvScanCopy;
    this.vpCopyImage = vpCopyImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's own root even when a
    // parent is given. The parent is used only to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_scan_copy, parent, false);
    // Attaching is done here with a separate addView, which needs a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCopyBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so that, after a break, it still holds the ID whose lookup
    // returned null.
    int id;
    // A break from any of the fourteen checks skips construction and jumps straight to the
    // exception code after the block.
    missingId: {
      id = R.id.copy_image_display_count;
      TextView copyImageDisplayCount = (TextView) rootView.findViewById(id);
      if (copyImageDisplayCount == null) {
        break missingId;
      }

      id = R.id.copy_image_left_slip;
      // copyImageLeftSlip, copyImageRightSlip and ivScanCopy must be ImageView instances or
      // subclasses. Any other class throws ClassCastException here rather than the missing-view
      // exception.
      ImageView copyImageLeftSlip = (ImageView) rootView.findViewById(id);
      if (copyImageLeftSlip == null) {
        break missingId;
      }

      id = R.id.copy_image_right_slip;
      ImageView copyImageRightSlip = (ImageView) rootView.findViewById(id);
      if (copyImageRightSlip == null) {
        break missingId;
      }

      id = R.id.iv_scan_copy;
      ImageView ivScanCopy = (ImageView) rootView.findViewById(id);
      if (ivScanCopy == null) {
        break missingId;
      }

      id = R.id.ll_copy_back;
      LinearLayout llCopyBack = (LinearLayout) rootView.findViewById(id);
      if (llCopyBack == null) {
        break missingId;
      }

      id = R.id.ll_copy_bottom_layout;
      LinearLayout llCopyBottomLayout = (LinearLayout) rootView.findViewById(id);
      if (llCopyBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_copy_finish;
      LinearLayout llCopyFinish = (LinearLayout) rootView.findViewById(id);
      if (llCopyFinish == null) {
        break missingId;
      }

      id = R.id.ll_copy_left_rotate;
      LinearLayout llCopyLeftRotate = (LinearLayout) rootView.findViewById(id);
      if (llCopyLeftRotate == null) {
        break missingId;
      }

      id = R.id.ll_copy_right_rotate;
      LinearLayout llCopyRightRotate = (LinearLayout) rootView.findViewById(id);
      if (llCopyRightRotate == null) {
        break missingId;
      }

      id = R.id.ll_copy_switch_page;
      LinearLayout llCopySwitchPage = (LinearLayout) rootView.findViewById(id);
      if (llCopySwitchPage == null) {
        break missingId;
      }

      id = R.id.ll_scan_copy;
      LinearLayout llScanCopy = (LinearLayout) rootView.findViewById(id);
      if (llScanCopy == null) {
        break missingId;
      }

      id = R.id.ll_scan_copy_view;
      View llScanCopyView = rootView.findViewById(id);
      if (llScanCopyView == null) {
        break missingId;
      }

      id = R.id.tv_scan_copy;
      TextView tvScanCopy = (TextView) rootView.findViewById(id);
      if (tvScanCopy == null) {
        break missingId;
      }

      id = R.id.vp_copy_image;
      // This is the last lookup, so a missing vp_copy_image is reported only after the other
      // thirteen IDs have all been found.
      ViewPager vpCopyImage = (ViewPager) rootView.findViewById(id);
      if (vpCopyImage == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The fields are passed in the same positional
      // order the constructor declares.
      return new ActivityScanCopyBinding((RelativeLayout) rootView, copyImageDisplayCount,
          copyImageLeftSlip, copyImageRightSlip, ivScanCopy, llCopyBack, llCopyBottomLayout,
          llCopyFinish, llCopyLeftRotate, llCopyRightRotate, llCopySwitchPage, llScanCopy,
          llScanCopyView, tvScanCopy, vpCopyImage);
    }
    // Example: if ll_copy_finish is absent while copy_image_display_count through
    // ll_copy_bottom_layout are present, id equals R.id.ll_copy_finish and the message ends with
    // package:id/ll_copy_finish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
