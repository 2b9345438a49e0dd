/*
 * Binds the wx_pay_result layout, a RelativeLayout root holding one ProgressBar, to typed fields.
 * Both inflate overloads route through bind, which looks up pb_wxPay and throws if it is absent,
 * so a returned binding always has both references.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class WxPayResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbWxPay;

  private WxPayResultBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbWxPay) {
    this.rootView = rootView;
    this.pbWxPay = pbWxPay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. When attachToParent is true it is added afterward, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.wx_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxPayResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pb_wxPay;
      ProgressBar pbWxPay = rootView.findViewById(id);
      if (pbWxPay == null) {
        break missingId;
      }

      // The root is cast only after the progress bar is found, so a missing child is reported
      // before a root of the wrong type.
      return new WxPayResultBinding((RelativeLayout) rootView, pbWxPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
