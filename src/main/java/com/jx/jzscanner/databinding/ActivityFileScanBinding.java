/*
 * Gives typed access to the views of the activity_file_scan layout. Both inflate methods build the
 * layout without attaching it and pass its root to bind. bind looks up seventeen views by ID,
 * takes the root itself as an eighteenth, and hands them all to the private constructor. An
 * instance therefore exists only when every view was found. If any view is absent, bind throws
 * instead of returning. The root must be a RelativeLayout, since bind casts it twice.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;
import com.jx.jzscanner.UI.RadiuImageView;
import com.jx.smartcrop.view.CropImageView;

public final class ActivityFileScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fileScanBottomContainer;

  @NonNull
  public final ImageView fileScanCameraBack;

  @NonNull
  public final ImageView fileScanCameraStart;

  @NonNull
  public final CropImageView fileScanCrop;

  /**
   * Not found by ID: bind assigns the root view here, so this field and getRoot() refer to the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout fileScanRootView;

  @NonNull
  public final SurfaceView fileScanSurfaceView;

  @NonNull
  public final ImageView fileShutterFlash;

  @NonNull
  public final RadiuImageView ivFileScanPhoto;

  @NonNull
  public final LinearLayout llSelectPhoto;

  @NonNull
  public final ProgressBar pbFileScanLoading;

  @NonNull
  public final FrameLayout preRootView;

  @NonNull
  public final RadioButton rbFlashLight;

  @NonNull
  public final RadioButton rbSprainAutoLight;

  @NonNull
  public final RadioButton rbSprainLight;

  @NonNull
  public final RadioButton rbSprainNoLight;

  @NonNull
  public final RadioGroup rgFileScanFlash;

  @NonNull
  public final RelativeLayout rlScanPhotoLayout;

  @NonNull
  public final TextView scanPhotoCount;

  /**
   * Private, so instances come only from bind, which has already checked each looked-up argument
   * for null.
   */
  private ActivityFileScanBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fileScanBottomContainer, @NonNull ImageView fileScanCameraBack,
      @NonNull ImageView fileScanCameraStart, @NonNull CropImageView fileScanCrop,
      @NonNull RelativeLayout fileScanRootView, @NonNull SurfaceView fileScanSurfaceView,
      @NonNull ImageView fileShutterFlash, @NonNull RadiuImageView ivFileScanPhoto,
      @NonNull LinearLayout llSelectPhoto, @NonNull ProgressBar pbFileScanLoading,
      @NonNull FrameLayout preRootView, @NonNull RadioButton rbFlashLight,
      @NonNull RadioButton rbSprainAutoLight, @NonNull RadioButton rbSprainLight,
      @NonNull RadioButton rbSprainNoLight, @NonNull RadioGroup rgFileScanFlash,
      @NonNull RelativeLayout rlScanPhotoLayout, @NonNull TextView scanPhotoCount) {
    this.rootView = rootView;
    this.fileScanBottomContainer = fileScanBottomContainer;
    this.fileScanCameraBack = fileScanCameraBack;
    this.fileScanCameraStart = fileScanCameraStart;
    this.fileScanCrop = fileScanCrop;
    this.fileScanRootView = fileScanRootView;
    this.fileScanSurfaceView = fileScanSurfaceView;
    this.fileShutterFlash = fileShutterFlash;
    this.ivFileScanPhoto = ivFileScanPhoto;
    this.llSelectPhoto = llSelectPhoto;
    this.pbFileScanLoading = pbFileScanLoading;
    this.preRootView = preRootView;
    this.rbFlashLight = rbFlashLight;
    this.rbSprainAutoLight = rbSprainAutoLight;
    this.rbSprainLight = rbSprainLight;
    this.rbSprainNoLight = rbSprainNoLight;
    this.rgFileScanFlash = rgFileScanFlash;
    this.rlScanPhotoLayout = rlScanPhotoLayout;
    this.scanPhotoCount = scanPhotoCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityFileScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere; the
    // caller must place it in a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here, so inflate returns the layout's own root rather than the parent, and bind
    // receives that root.
    View root = inflater.inflate(R.layout.activity_file_scan, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileScanBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID that was not
    // found. That skips the constructor call and reaches the exception below. For example, if
    // file_scan_crop is absent, the three lookups before it have run, none after it run, and the
    // message names file_scan_crop.
    missingId: {
      id = R.id.file_scan_Bottom_Container;
      RelativeLayout fileScanBottomContainer = rootView.findViewById(id);
      if (fileScanBottomContainer == null) {
        break missingId;
      }

      id = R.id.file_scan_camera_back;
      ImageView fileScanCameraBack = rootView.findViewById(id);
      if (fileScanCameraBack == null) {
        break missingId;
      }

      id = R.id.file_scan_camera_start;
      ImageView fileScanCameraStart = rootView.findViewById(id);
      if (fileScanCameraStart == null) {
        break missingId;
      }

      id = R.id.file_scan_crop;
      CropImageView fileScanCrop = rootView.findViewById(id);
      if (fileScanCrop == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so no null check applies. If the root is not a
      // RelativeLayout, this cast throws ClassCastException before any later lookup runs.
      RelativeLayout fileScanRootView = (RelativeLayout) rootView;

      id = R.id.file_scan_surfaceView;
      SurfaceView fileScanSurfaceView = rootView.findViewById(id);
      if (fileScanSurfaceView == null) {
        break missingId;
      }

      id = R.id.file_shutter_flash;
      ImageView fileShutterFlash = rootView.findViewById(id);
      if (fileShutterFlash == null) {
        break missingId;
      }

      id = R.id.iv_file_scan_photo;
      RadiuImageView ivFileScanPhoto = rootView.findViewById(id);
      if (ivFileScanPhoto == null) {
        break missingId;
      }

      id = R.id.ll_select_photo;
      LinearLayout llSelectPhoto = rootView.findViewById(id);
      if (llSelectPhoto == null) {
        break missingId;
      }

      id = R.id.pb_file_scan_loading;
      ProgressBar pbFileScanLoading = rootView.findViewById(id);
      if (pbFileScanLoading == null) {
        break missingId;
      }

      id = R.id.pre_root_view;
      FrameLayout preRootView = rootView.findViewById(id);
      if (preRootView == null) {
        break missingId;
      }

      id = R.id.rb_flash_light;
      RadioButton rbFlashLight = rootView.findViewById(id);
      if (rbFlashLight == null) {
        break missingId;
      }

      id = R.id.rb_sprain_autoLight;
      RadioButton rbSprainAutoLight = rootView.findViewById(id);
      if (rbSprainAutoLight == null) {
        break missingId;
      }

      id = R.id.rb_sprain_light;
      RadioButton rbSprainLight = rootView.findViewById(id);
      if (rbSprainLight == null) {
        break missingId;
      }

      id = R.id.rb_sprain_noLight;
      RadioButton rbSprainNoLight = rootView.findViewById(id);
      if (rbSprainNoLight == null) {
        break missingId;
      }

      id = R.id.rg_file_scan_flash;
      RadioGroup rgFileScanFlash = rootView.findViewById(id);
      if (rgFileScanFlash == null) {
        break missingId;
      }

      id = R.id.rl_scan_photo_layout;
      RelativeLayout rlScanPhotoLayout = rootView.findViewById(id);
      if (rlScanPhotoLayout == null) {
        break missingId;
      }

      id = R.id.scan_photo_count;
      TextView scanPhotoCount = rootView.findViewById(id);
      if (scanPhotoCount == null) {
        break missingId;
      }

      // Every local is non-null here; the root is cast again for the private rootView field.
      return new ActivityFileScanBinding((RelativeLayout) rootView, fileScanBottomContainer,
          fileScanCameraBack, fileScanCameraStart, fileScanCrop, fileScanRootView,
          fileScanSurfaceView, fileShutterFlash, ivFileScanPhoto, llSelectPhoto, pbFileScanLoading,
          preRootView, rbFlashLight, rbSprainAutoLight, rbSprainLight, rbSprainNoLight,
          rgFileScanFlash, rlScanPhotoLayout, scanPhotoCount);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // reads as a layout ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the resolved name, rather than later when a caller first touches a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
