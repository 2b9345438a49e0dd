/*
 * Binds the cert_recycle_view tree to six typed fields. inflate builds the tree from its layout
 * and passes it to bind, which resolves each child id in turn and constructs the binding only if
 * all six are found. The fields are final and set once, so a binding stays tied to the tree it was
 * built from.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class CertRecycleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under cert_indicator.
   */
  @NonNull
  public final View certIndicator;

  @NonNull
  public final TextView certTypeName;

  @NonNull
  public final ImageView frame;

  @NonNull
  public final ImageView ivCertDouble;

  @NonNull
  public final ImageView ivCertSingle;

  @NonNull
  public final ImageView ivCertSingleBig;

  private CertRecycleViewBinding(@NonNull ConstraintLayout rootView, @NonNull View certIndicator,
      @NonNull TextView certTypeName, @NonNull ImageView frame, @NonNull ImageView ivCertDouble,
      @NonNull ImageView ivCertSingle, @NonNull ImageView ivCertSingleBig) {
    this.rootView = rootView;
    this.certIndicator = certIndicator;
    this.certTypeName = certTypeName;
    this.frame = frame;
    this.ivCertDouble = ivCertDouble;
    this.ivCertSingle = ivCertSingle;
    this.ivCertSingleBig = ivCertSingleBig;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertRecycleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertRecycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent, if any, supply layout params, while
    // attachment is left to the addView call below.
    View root = inflater.inflate(R.layout.cert_recycle_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertRecycleViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups run in declared order. If both frame and iv_cert_double were absent, only frame
    // would be reported.
    missingId: {
      id = R.id.cert_indicator;
      View certIndicator = rootView.findViewById(id);
      if (certIndicator == null) {
        break missingId;
      }

      id = R.id.cert_type_name;
      TextView certTypeName = rootView.findViewById(id);
      if (certTypeName == null) {
        break missingId;
      }

      id = R.id.frame;
      ImageView frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.iv_cert_double;
      ImageView ivCertDouble = rootView.findViewById(id);
      if (ivCertDouble == null) {
        break missingId;
      }

      id = R.id.iv_cert_single;
      ImageView ivCertSingle = rootView.findViewById(id);
      if (ivCertSingle == null) {
        break missingId;
      }

      id = R.id.iv_cert_single_big;
      ImageView ivCertSingleBig = rootView.findViewById(id);
      if (ivCertSingleBig == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; finding all the children is
      // not enough.
      return new CertRecycleViewBinding((ConstraintLayout) rootView, certIndicator, certTypeName,
          frame, ivCertDouble, ivCertSingle, ivCertSingleBig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name resolved above, not the raw int id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
