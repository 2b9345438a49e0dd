/*
 * Inflates or wraps the activity_person_setting layout and keeps typed, non-null references to its
 * ConstraintLayout root and eight views found by ID. Both inflate overloads end in bind. bind
 * looks up each view under the root and then either builds the instance through the private
 * constructor or throws. Every field is final and set once, so an instance never changes which
 * views it points to.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class ActivityPersonSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it is given to ConstraintLayout, so a layout whose
   * top element is another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExitLogin;

  @NonNull
  public final ImageView ivPersonalSettingClose;

  /**
   * linePdf and the other fields typed as plain View expose only the View API; bind stores them
   * without a cast, so the layout may declare them with any widget class.
   */
  @NonNull
  public final View linePdf;

  @NonNull
  public final View lineScan;

  @NonNull
  public final TextView tvPdf;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final View vPersonalSettingTitle;

  @NonNull
  public final View vPersonalSettingView;

  private ActivityPersonSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnExitLogin, @NonNull ImageView ivPersonalSettingClose,
      @NonNull View linePdf, @NonNull View lineScan, @NonNull TextView tvPdf,
      @NonNull TextView tvScan, @NonNull View vPersonalSettingTitle,
      @NonNull View vPersonalSettingView) {
    this.rootView = rootView;
    this.btnExitLogin = btnExitLogin;
    this.ivPersonalSettingClose = ivPersonalSettingClose;
    this.linePdf = linePdf;
    this.lineScan = lineScan;
    this.tvPdf = tvPdf;
    this.tvScan = tvScan;
    this.vPersonalSettingTitle = vPersonalSettingTitle;
    this.vPersonalSettingView = vPersonalSettingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no layout params from a parent and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and not the
    // parent. A non-null parent still supplies LayoutParams for that root, and attaching is
    // handled separately below.
    View root = inflater.inflate(R.layout.activity_person_setting, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its findViewById, so breaking out of this labeled block leaves id
    // holding the first ID that was not found. Lookups run in field order and stop at the first
    // miss.
    missingId: {
      id = R.id.btn_exit_login;
      Button btnExitLogin = (Button) rootView.findViewById(id);
      if (btnExitLogin == null) {
        break missingId;
      }

      id = R.id.iv_personal_setting_close;
      ImageView ivPersonalSettingClose = (ImageView) rootView.findViewById(id);
      if (ivPersonalSettingClose == null) {
        break missingId;
      }

      id = R.id.line_pdf;
      View linePdf = rootView.findViewById(id);
      if (linePdf == null) {
        break missingId;
      }

      id = R.id.line_scan;
      View lineScan = rootView.findViewById(id);
      if (lineScan == null) {
        break missingId;
      }

      id = R.id.tv_pdf;
      TextView tvPdf = (TextView) rootView.findViewById(id);
      if (tvPdf == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = (TextView) rootView.findViewById(id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.v_personal_setting_title;
      View vPersonalSettingTitle = rootView.findViewById(id);
      if (vPersonalSettingTitle == null) {
        break missingId;
      }

      id = R.id.v_personal_setting_view;
      View vPersonalSettingView = rootView.findViewById(id);
      if (vPersonalSettingView == null) {
        break missingId;
      }

      return new ActivityPersonSettingBinding((ConstraintLayout) rootView, btnExitLogin,
          ivPersonalSettingClose, linePdf, lineScan, tvPdf, tvScan, vPersonalSettingTitle,
          vPersonalSettingView);
    }
    // Example: if btn_exit_login is found but iv_personal_setting_close is not, id still holds
    // R.id.iv_personal_setting_close and the message ends with
    // package:id/iv_personal_setting_close. The label and this local can share the name missingId
    // because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
