/*
 * Collects the eight views with IDs in the activity_scan_setting layout, under a ConstraintLayout
 * root, into typed final fields. The inflate overloads build the tree and pass its root to bind.
 * Callers that already hold a tree call bind directly. bind checks each ID in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class ActivityScanSettingBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts its argument to ConstraintLayout, so a layout with any
   * other root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llScanSetting1;

  @NonNull
  public final RelativeLayout scanSettingCrop;

  @NonNull
  public final RelativeLayout scanSettingFilter;

  @NonNull
  public final RelativeLayout scanSettingPd;

  /**
   * Uses the framework android.widget.Switch type, so the view with ID switch_save_oriPhoto must
   * be that class or a subclass.
   */
  @NonNull
  public final Switch switchSaveOriPhoto;

  @NonNull
  public final Switch switchSaveScanFile;

  @NonNull
  public final TextView tvAvailableSpace;

  @NonNull
  public final TextView tvSaveLocation;

  private ActivityScanSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llScanSetting1, @NonNull RelativeLayout scanSettingCrop,
      @NonNull RelativeLayout scanSettingFilter, @NonNull RelativeLayout scanSettingPd,
      @NonNull Switch switchSaveOriPhoto, @NonNull Switch switchSaveScanFile,
      @NonNull TextView tvAvailableSpace, @NonNull TextView tvSaveLocation) {
    this.rootView = rootView;
    this.llScanSetting1 = llScanSetting1;
    this.scanSettingCrop = scanSettingCrop;
    this.scanSettingFilter = scanSettingFilter;
    this.scanSettingPd = scanSettingPd;
    this.switchSaveOriPhoto = switchSaveOriPhoto;
    this.switchSaveScanFile = switchSaveScanFile;
    this.tvAvailableSpace = tvAvailableSpace;
    this.tvSaveLocation = tvSaveLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params and attaching is done by hand below, so inflate
    // returns the layout root.
    View root = inflater.inflate(R.layout.activity_scan_setting, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was missing; the
    // return inside is the only normal exit.
    missingId: {
      id = R.id.ll_scan_setting1;
      LinearLayout llScanSetting1 = rootView.findViewById(id);
      if (llScanSetting1 == null) {
        break missingId;
      }

      id = R.id.scan_setting_crop;
      RelativeLayout scanSettingCrop = rootView.findViewById(id);
      if (scanSettingCrop == null) {
        break missingId;
      }

      id = R.id.scan_setting_filter;
      RelativeLayout scanSettingFilter = rootView.findViewById(id);
      if (scanSettingFilter == null) {
        break missingId;
      }

      id = R.id.scan_setting_pd;
      RelativeLayout scanSettingPd = rootView.findViewById(id);
      if (scanSettingPd == null) {
        break missingId;
      }

      id = R.id.switch_save_oriPhoto;
      Switch switchSaveOriPhoto = rootView.findViewById(id);
      if (switchSaveOriPhoto == null) {
        break missingId;
      }

      id = R.id.switch_save_scanFile;
      Switch switchSaveScanFile = rootView.findViewById(id);
      if (switchSaveScanFile == null) {
        break missingId;
      }

      id = R.id.tv_available_space;
      TextView tvAvailableSpace = rootView.findViewById(id);
      if (tvAvailableSpace == null) {
        break missingId;
      }

      id = R.id.tv_save_location;
      TextView tvSaveLocation = rootView.findViewById(id);
      if (tvSaveLocation == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the root cast is the first check of the
      // root's type in this binding.
      return new ActivityScanSettingBinding((ConstraintLayout) rootView, llScanSetting1,
          scanSettingCrop, scanSettingFilter, scanSettingPd, switchSaveOriPhoto, switchSaveScanFile,
          tvAvailableSpace, tvSaveLocation);
    }
    // Resolves the failing ID to its package-qualified resource name so the exception message
    // shows which element is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
