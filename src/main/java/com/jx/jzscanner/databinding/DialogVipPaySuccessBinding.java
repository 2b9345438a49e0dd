/*
 * Binds the dialog_vip_pay_success layout to a LinearLayout root and two required child views.
 * Inflation goes through bind, which returns a binding only when both views are found and
 * otherwise throws a NullPointerException naming the absent id.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class DialogVipPaySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPaySuccessCertain;

  @NonNull
  public final TextView paySuccessMessage;

  private DialogVipPaySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPaySuccessCertain, @NonNull TextView paySuccessMessage) {
    this.rootView = rootView;
    this.btnPaySuccessCertain = btnPaySuccessCertain;
    this.paySuccessMessage = paySuccessMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and then adds the root to the parent by hand if asked. A
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_vip_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipPaySuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_pay_success_certain;
      Button btnPaySuccessCertain = rootView.findViewById(id);
      if (btnPaySuccessCertain == null) {
        break missingId;
      }

      id = R.id.pay_success_message;
      TextView paySuccessMessage = rootView.findViewById(id);
      if (paySuccessMessage == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the given root is not a LinearLayout.
      return new DialogVipPaySuccessBinding((LinearLayout) rootView, btnPaySuccessCertain,
          paySuccessMessage);
    }
    // Because the button is looked up first, a layout lacking both views reports
    // btn_pay_success_certain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
