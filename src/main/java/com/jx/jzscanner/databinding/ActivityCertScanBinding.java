/*
 * Typed references to the children of the activity_cert_scan layout, built once so callers skip
 * repeated findViewById lookups. inflate builds the tree and passes its root to bind. bind looks
 * up each required child by id, throws on the first one missing, and otherwise hands the whole set
 * to the private constructor. The root ConstraintLayout is stored twice: as the private rootView
 * returned by getRoot, and as the public certScanRootView, which bind takes from the root itself
 * instead of looking it up. Two fields use the app's own view classes RadiuImageView and
 * CropImageView, so the layout must declare compatible types under those ids.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;
import com.jx.jzscanner.UI.RadiuImageView;
import com.jx.smartcrop.view.CropImageView;

/**
 * Every field is final and set only by the constructor, so a binding never changes after bind
 * returns.
 */
public final class ActivityCertScanBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; it refers to the same object as certScanRootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgCertExter;

  @NonNull
  public final ImageView bgCertInner;

  @NonNull
  public final Button btCertScanShutter;

  @NonNull
  public final Button btCertScanStart;

  @NonNull
  public final RecyclerView certRecycleView;

  @NonNull
  public final View certScanBottom;

  @NonNull
  public final CropImageView certScanCrop;

  /**
   * The root view under a public name, not a separate child: bind assigns it from rootView without
   * any id lookup.
   */
  @NonNull
  public final ConstraintLayout certScanRootView;

  @NonNull
  public final ImageView certScanSettingFlash;

  @NonNull
  public final ImageView certScanSettingPixel;

  @NonNull
  public final SurfaceView certScanSurfaceView;

  @NonNull
  public final RelativeLayout certScanTitle;

  @NonNull
  public final ImageView certShutterFlash;

  @NonNull
  public final ConstraintLayout clCertSampleLayout;

  @NonNull
  public final FrameLayout fgCertMakeContainer;

  @NonNull
  public final ImageView ivCertScanFinish;

  /**
   * Typed as RadiuImageView, so the view declared at iv_cert_scan_photo must be that class or a
   * subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final RadiuImageView ivCertScanPhoto;

  @NonNull
  public final LinearLayout llCertScanFlash;

  @NonNull
  public final LinearLayout llCertSelectPhoto;

  @NonNull
  public final LinearLayout llCertSpinnerWindow;

  @NonNull
  public final ProgressBar pbCertScanLoading;

  @NonNull
  public final RadioButton rbCertFlashLight;

  @NonNull
  public final RadioButton rbCertSprainAutoLight;

  @NonNull
  public final RadioButton rbCertSprainLight;

  @NonNull
  public final RadioButton rbCertSprainNoLight;

  @NonNull
  public final RadioGroup rgCertScanFlash;

  @NonNull
  public final RelativeLayout rlCertSampleContainer;

  @NonNull
  public final RelativeLayout rlCertScanPhoto;

  @NonNull
  public final TextView tvCertPhotoNum;

  /**
   * Private so that bind is the only way to build an instance, and only after every lookup has
   * succeeded; the constructor itself checks nothing.
   */
  private ActivityCertScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgCertExter, @NonNull ImageView bgCertInner,
      @NonNull Button btCertScanShutter, @NonNull Button btCertScanStart,
      @NonNull RecyclerView certRecycleView, @NonNull View certScanBottom,
      @NonNull CropImageView certScanCrop, @NonNull ConstraintLayout certScanRootView,
      @NonNull ImageView certScanSettingFlash, @NonNull ImageView certScanSettingPixel,
      @NonNull SurfaceView certScanSurfaceView, @NonNull RelativeLayout certScanTitle,
      @NonNull ImageView certShutterFlash, @NonNull ConstraintLayout clCertSampleLayout,
      @NonNull FrameLayout fgCertMakeContainer, @NonNull ImageView ivCertScanFinish,
      @NonNull RadiuImageView ivCertScanPhoto, @NonNull LinearLayout llCertScanFlash,
      @NonNull LinearLayout llCertSelectPhoto, @NonNull LinearLayout llCertSpinnerWindow,
      @NonNull ProgressBar pbCertScanLoading, @NonNull RadioButton rbCertFlashLight,
      @NonNull RadioButton rbCertSprainAutoLight, @NonNull RadioButton rbCertSprainLight,
      @NonNull RadioButton rbCertSprainNoLight, @NonNull RadioGroup rgCertScanFlash,
      @NonNull RelativeLayout rlCertSampleContainer, @NonNull RelativeLayout rlCertScanPhoto,
      @NonNull TextView tvCertPhotoNum) {
    this.rootView = rootView;
    this.bgCertExter = bgCertExter;
    this.bgCertInner = bgCertInner;
    this.btCertScanShutter = btCertScanShutter;
    this.btCertScanStart = btCertScanStart;
    this.certRecycleView = certRecycleView;
    this.certScanBottom = certScanBottom;
    this.certScanCrop = certScanCrop;
    this.certScanRootView = certScanRootView;
    this.certScanSettingFlash = certScanSettingFlash;
    this.certScanSettingPixel = certScanSettingPixel;
    this.certScanSurfaceView = certScanSurfaceView;
    this.certScanTitle = certScanTitle;
    this.certShutterFlash = certShutterFlash;
    this.clCertSampleLayout = clCertSampleLayout;
    this.fgCertMakeContainer = fgCertMakeContainer;
    this.ivCertScanFinish = ivCertScanFinish;
    this.ivCertScanPhoto = ivCertScanPhoto;
    this.llCertScanFlash = llCertScanFlash;
    this.llCertSelectPhoto = llCertSelectPhoto;
    this.llCertSpinnerWindow = llCertSpinnerWindow;
    this.pbCertScanLoading = pbCertScanLoading;
    this.rbCertFlashLight = rbCertFlashLight;
    this.rbCertSprainAutoLight = rbCertSprainAutoLight;
    this.rbCertSprainLight = rbCertSprainLight;
    this.rbCertSprainNoLight = rbCertSprainNoLight;
    this.rgCertScanFlash = rgCertScanFlash;
    this.rlCertSampleContainer = rlCertSampleContainer;
    this.rlCertScanPhoto = rlCertScanPhoto;
    this.tvCertPhotoNum = tvCertPhotoNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_* attributes, so use the
    // three-argument overload when the root will be placed in a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root. Attaching
    // is always left to the addView below, so inflate returns the inflated root rather than the
    // parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.activity_cert_scan, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate. rootView must itself be a
   * ConstraintLayout, and the cast that checks this runs after the first seven lookups.
   */
  @NonNull
  public static ActivityCertScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Labeled block: a null lookup breaks straight past the return, with id still holding the id
    // that failed. Reaching the return means all twenty-eight lookups succeeded. Views are checked
    // in field order, so only the first missing one is reported; for example, if
    // bt_cert_scan_start and tv_cert_photo_num are both absent, the message names only
    // bt_cert_scan_start.
    missingId: {
      id = R.id.bg_cert_exter;
      // findViewById searches rootView and its descendants. A view found under this id but of
      // another class fails here with ClassCastException rather than taking the null path.
      ImageView bgCertExter = rootView.findViewById(id);
      if (bgCertExter == null) {
        break missingId;
      }

      id = R.id.bg_cert_inner;
      ImageView bgCertInner = rootView.findViewById(id);
      if (bgCertInner == null) {
        break missingId;
      }

      id = R.id.bt_cert_scan_shutter;
      Button btCertScanShutter = rootView.findViewById(id);
      if (btCertScanShutter == null) {
        break missingId;
      }

      id = R.id.bt_cert_scan_start;
      Button btCertScanStart = rootView.findViewById(id);
      if (btCertScanStart == null) {
        break missingId;
      }

      id = R.id.cert_recycle_view;
      RecyclerView certRecycleView = rootView.findViewById(id);
      if (certRecycleView == null) {
        break missingId;
      }

      id = R.id.cert_scan_bottom;
      View certScanBottom = rootView.findViewById(id);
      if (certScanBottom == null) {
        break missingId;
      }

      id = R.id.cert_scan_crop;
      // Typed as CropImageView from com.jx.smartcrop.view, so the layout must declare that class
      // or a subclass at cert_scan_crop.
      CropImageView certScanCrop = rootView.findViewById(id);
      if (certScanCrop == null) {
        break missingId;
      }

      // No lookup and no null check, because the root is already in hand. If the layout's top view
      // is not a ConstraintLayout, this cast throws ClassCastException before any of the later
      // lookups run.
      ConstraintLayout certScanRootView = (ConstraintLayout) rootView;

      id = R.id.cert_scan_setting_flash;
      ImageView certScanSettingFlash = rootView.findViewById(id);
      if (certScanSettingFlash == null) {
        break missingId;
      }

      id = R.id.cert_scan_setting_pixel;
      ImageView certScanSettingPixel = rootView.findViewById(id);
      if (certScanSettingPixel == null) {
        break missingId;
      }

      id = R.id.cert_scan_surfaceView;
      SurfaceView certScanSurfaceView = rootView.findViewById(id);
      if (certScanSurfaceView == null) {
        break missingId;
      }

      id = R.id.cert_scan_title;
      RelativeLayout certScanTitle = rootView.findViewById(id);
      if (certScanTitle == null) {
        break missingId;
      }

      id = R.id.cert_shutter_flash;
      ImageView certShutterFlash = rootView.findViewById(id);
      if (certShutterFlash == null) {
        break missingId;
      }

      id = R.id.cl_cert_sample_layout;
      ConstraintLayout clCertSampleLayout = rootView.findViewById(id);
      if (clCertSampleLayout == null) {
        break missingId;
      }

      id = R.id.fg_cert_make_container;
      FrameLayout fgCertMakeContainer = rootView.findViewById(id);
      if (fgCertMakeContainer == null) {
        break missingId;
      }

      id = R.id.iv_cert_scan_finish;
      ImageView ivCertScanFinish = rootView.findViewById(id);
      if (ivCertScanFinish == null) {
        break missingId;
      }

      id = R.id.iv_cert_scan_photo;
      RadiuImageView ivCertScanPhoto = rootView.findViewById(id);
      if (ivCertScanPhoto == null) {
        break missingId;
      }

      id = R.id.ll_cert_scan_flash;
      LinearLayout llCertScanFlash = rootView.findViewById(id);
      if (llCertScanFlash == null) {
        break missingId;
      }

      id = R.id.ll_cert_select_photo;
      LinearLayout llCertSelectPhoto = rootView.findViewById(id);
      if (llCertSelectPhoto == null) {
        break missingId;
      }

      id = R.id.ll_cert_spinner_window;
      LinearLayout llCertSpinnerWindow = rootView.findViewById(id);
      if (llCertSpinnerWindow == null) {
        break missingId;
      }

      id = R.id.pb_cert_scan_loading;
      ProgressBar pbCertScanLoading = rootView.findViewById(id);
      if (pbCertScanLoading == null) {
        break missingId;
      }

      id = R.id.rb_cert_flash_light;
      RadioButton rbCertFlashLight = rootView.findViewById(id);
      if (rbCertFlashLight == null) {
        break missingId;
      }

      id = R.id.rb_cert_sprain_autoLight;
      RadioButton rbCertSprainAutoLight = rootView.findViewById(id);
      if (rbCertSprainAutoLight == null) {
        break missingId;
      }

      id = R.id.rb_cert_sprain_light;
      RadioButton rbCertSprainLight = rootView.findViewById(id);
      if (rbCertSprainLight == null) {
        break missingId;
      }

      id = R.id.rb_cert_sprain_noLight;
      RadioButton rbCertSprainNoLight = rootView.findViewById(id);
      if (rbCertSprainNoLight == null) {
        break missingId;
      }

      id = R.id.rg_cert_scan_flash;
      RadioGroup rgCertScanFlash = rootView.findViewById(id);
      if (rgCertScanFlash == null) {
        break missingId;
      }

      id = R.id.rl_cert_sample_container;
      RelativeLayout rlCertSampleContainer = rootView.findViewById(id);
      if (rlCertSampleContainer == null) {
        break missingId;
      }

      id = R.id.rl_cert_scan_photo;
      RelativeLayout rlCertScanPhoto = rootView.findViewById(id);
      if (rlCertScanPhoto == null) {
        break missingId;
      }

      id = R.id.tv_cert_photo_num;
      TextView tvCertPhotoNum = rootView.findViewById(id);
      if (tvCertPhotoNum == null) {
        break missingId;
      }

      // Casting the root again cannot fail here, because the same cast already succeeded above.
      // The root is passed both as rootView and as certScanRootView.
      return new ActivityCertScanBinding((ConstraintLayout) rootView, bgCertExter, bgCertInner,
          btCertScanShutter, btCertScanStart, certRecycleView, certScanBottom, certScanCrop,
          certScanRootView, certScanSettingFlash, certScanSettingPixel, certScanSurfaceView,
          certScanTitle, certShutterFlash, clCertSampleLayout, fgCertMakeContainer,
          ivCertScanFinish, ivCertScanPhoto, llCertScanFlash, llCertSelectPhoto,
          llCertSpinnerWindow, pbCertScanLoading, rbCertFlashLight, rbCertSprainAutoLight,
          rbCertSprainLight, rbCertSprainNoLight, rgCertScanFlash, rlCertSampleContainer,
          rlCertScanPhoto, tvCertPhotoNum);
    }
    // getResourceName yields the full package:type/entry name, so the message points at the exact
    // layout id; it throws Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as NullPointerException, so a missing view surfaces as an unchecked exception; no
    // caller has to declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
