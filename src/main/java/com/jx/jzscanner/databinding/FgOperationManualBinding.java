/*
 * Binds the fg_operation_manual layout, exposing five typed child views under a RelativeLayout
 * root: a LinearLayout, three RelativeLayouts and a ProgressBar. Both inflate overloads end in
 * bind, which resolves the five ids in order and constructs the binding only when every one is
 * found. The first id that cannot be found aborts the search with a NullPointerException carrying
 * its resource name. getRoot hands back the root, which is a separate object from the three
 * RelativeLayout fields.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class FgOperationManualBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llOperationManual;

  /**
   * This field and the next two are all RelativeLayouts, so the compiler cannot catch a reordering
   * of them in the constructor call.
   */
  @NonNull
  public final RelativeLayout operationManualLoading;

  @NonNull
  public final RelativeLayout operationManualNoInternet;

  @NonNull
  public final RelativeLayout operationManualNoNetIcon;

  /**
   * Typed as a ProgressBar; any other widget type under this id makes the assignment in bind throw
   * a ClassCastException.
   */
  @NonNull
  public final ProgressBar pbOperationManualLoading;

  private FgOperationManualBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llOperationManual, @NonNull RelativeLayout operationManualLoading,
      @NonNull RelativeLayout operationManualNoInternet,
      @NonNull RelativeLayout operationManualNoNetIcon,
      @NonNull ProgressBar pbOperationManualLoading) {
    this.rootView = rootView;
    this.llOperationManual = llOperationManual;
    this.operationManualLoading = operationManualLoading;
    this.operationManualNoInternet = operationManualNoInternet;
    this.operationManualNoNetIcon = operationManualNoNetIcon;
    this.pbOperationManualLoading = pbOperationManualLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgOperationManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgOperationManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens afterward through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fg_operation_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgOperationManualBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_operation_manual;
      LinearLayout llOperationManual = rootView.findViewById(id);
      if (llOperationManual == null) {
        break missingId;
      }

      id = R.id.operation_manual_loading;
      RelativeLayout operationManualLoading = rootView.findViewById(id);
      if (operationManualLoading == null) {
        break missingId;
      }

      id = R.id.operation_manual_no_internet;
      RelativeLayout operationManualNoInternet = rootView.findViewById(id);
      if (operationManualNoInternet == null) {
        break missingId;
      }

      id = R.id.operation_manual_no_net_icon;
      RelativeLayout operationManualNoNetIcon = rootView.findViewById(id);
      if (operationManualNoNetIcon == null) {
        break missingId;
      }

      id = R.id.pb_operation_manual_loading;
      ProgressBar pbOperationManualLoading = rootView.findViewById(id);
      if (pbOperationManualLoading == null) {
        break missingId;
      }

      // This is reached only after all five lookups succeed. The cast throws a ClassCastException
      // when rootView is not a RelativeLayout.
      return new FgOperationManualBinding((RelativeLayout) rootView, llOperationManual,
          operationManualLoading, operationManualNoInternet, operationManualNoNetIcon,
          pbOperationManualLoading);
    }
    // For example, if the first three views are found but operation_manual_no_net_icon is not, the
    // message names that id, and pb_operation_manual_loading is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
