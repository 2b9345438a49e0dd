/*
 * Collects the activity_scan_title layout into typed fields: a RelativeLayout root, two ImageViews
 * and a LinearLayout found by ID. It follows the same flow as the other bindings: inflate, then
 * bind, with a NullPointerException naming the first missing ID.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class ActivityScanTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fileScanSettingFlash;

  @NonNull
  public final ImageView fileScanSettingPixel;

  @NonNull
  public final RelativeLayout fileScanTitleView;

  @NonNull
  public final LinearLayout llSpinnerWindow;

  private ActivityScanTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fileScanSettingFlash, @NonNull ImageView fileScanSettingPixel,
      @NonNull RelativeLayout fileScanTitleView, @NonNull LinearLayout llSpinnerWindow) {
    this.rootView = rootView;
    this.fileScanSettingFlash = fileScanSettingFlash;
    this.fileScanSettingPixel = fileScanSettingPixel;
    this.fileScanTitleView = fileScanTitleView;
    this.llSpinnerWindow = llSpinnerWindow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to inflate, so the layout root is returned and added to parent
    // only when attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_scan_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.file_scan_setting_flash;
      ImageView fileScanSettingFlash = rootView.findViewById(id);
      if (fileScanSettingFlash == null) {
        break missingId;
      }

      id = R.id.file_scan_setting_pixel;
      ImageView fileScanSettingPixel = rootView.findViewById(id);
      if (fileScanSettingPixel == null) {
        break missingId;
      }

      // The root itself fills this field without a lookup, so fileScanTitleView and getRoot() are
      // the same object; a non-RelativeLayout root throws ClassCastException here.
      RelativeLayout fileScanTitleView = (RelativeLayout) rootView;

      id = R.id.ll_spinner_window;
      LinearLayout llSpinnerWindow = rootView.findViewById(id);
      if (llSpinnerWindow == null) {
        break missingId;
      }

      return new ActivityScanTitleBinding((RelativeLayout) rootView, fileScanSettingFlash,
          fileScanSettingPixel, fileScanTitleView, llSpinnerWindow);
    }
    // Runs only after a break, when id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
