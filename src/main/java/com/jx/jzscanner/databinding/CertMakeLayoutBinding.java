/*
 * Binds the cert_make_layout view tree to seven typed fields, so callers reach its children
 * without doing their own id lookups. Both inflate overloads build the tree and hand it to bind.
 * bind finds each child by id in a fixed order and calls the private constructor only when every
 * child was found. bind can also be called directly on a tree that was inflated elsewhere. Each
 * instance holds references into the one tree it was built from, and nothing is shared between
 * instances.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class CertMakeLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the passed view to ConstraintLayout, so a root of any other
   * type fails with ClassCastException before this field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSampleScanImg;

  @NonNull
  public final ImageView ivSampleScanText;

  @NonNull
  public final RelativeLayout rlAccountPuzzle;

  @NonNull
  public final LinearLayout sampleIndicatorLayout;

  @NonNull
  public final View sampleScanIndicator;

  @NonNull
  public final TextView tvAccountPuzzle;

  @NonNull
  public final TextView tvSampleScanName;

  /**
   * Reached only from bind, after every lookup has returned non-null, so no field here is ever
   * null.
   */
  private CertMakeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSampleScanImg, @NonNull ImageView ivSampleScanText,
      @NonNull RelativeLayout rlAccountPuzzle, @NonNull LinearLayout sampleIndicatorLayout,
      @NonNull View sampleScanIndicator, @NonNull TextView tvAccountPuzzle,
      @NonNull TextView tvSampleScanName) {
    this.rootView = rootView;
    this.ivSampleScanImg = ivSampleScanImg;
    this.ivSampleScanText = ivSampleScanText;
    this.rlAccountPuzzle = rlAccountPuzzle;
    this.sampleIndicatorLayout = sampleIndicatorLayout;
    this.sampleScanIndicator = sampleScanIndicator;
    this.tvAccountPuzzle = tvAccountPuzzle;
    this.tvSampleScanName = tvSampleScanName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertMakeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertMakeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params, and attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.cert_make_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertMakeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_sample_scan_img;
      ImageView ivSampleScanImg = rootView.findViewById(id);
      if (ivSampleScanImg == null) {
        break missingId;
      }

      id = R.id.iv_sample_scan_text;
      ImageView ivSampleScanText = rootView.findViewById(id);
      if (ivSampleScanText == null) {
        break missingId;
      }

      id = R.id.rl_account_puzzle;
      RelativeLayout rlAccountPuzzle = rootView.findViewById(id);
      if (rlAccountPuzzle == null) {
        break missingId;
      }

      id = R.id.sample_indicator_layout;
      LinearLayout sampleIndicatorLayout = rootView.findViewById(id);
      if (sampleIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.sample_scan_indicator;
      View sampleScanIndicator = rootView.findViewById(id);
      if (sampleScanIndicator == null) {
        break missingId;
      }

      id = R.id.tv_account_puzzle;
      TextView tvAccountPuzzle = rootView.findViewById(id);
      if (tvAccountPuzzle == null) {
        break missingId;
      }

      id = R.id.tv_sample_scan_name;
      TextView tvSampleScanName = rootView.findViewById(id);
      if (tvSampleScanName == null) {
        break missingId;
      }

      return new CertMakeLayoutBinding((ConstraintLayout) rootView, ivSampleScanImg,
          ivSampleScanText, rlAccountPuzzle, sampleIndicatorLayout, sampleScanIndicator,
          tvAccountPuzzle, tvSampleScanName);
    }
    // getResourceName turns the int id into its full name. For example, if the second lookup came
    // back null, the name is package:id/iv_sample_scan_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
