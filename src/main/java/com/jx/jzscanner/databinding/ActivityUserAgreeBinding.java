/*
 * Binds the activity_user_agree layout: a RelativeLayout root with five child views. These are a
 * LinearLayout, a ProgressBar, and three RelativeLayouts, one each for loading and no-network
 * states. inflate builds the layout and passes the root to bind. bind looks up the five views in
 * declaration order and throws a NullPointerException naming the first missing id, so a
 * constructed instance never holds a null view.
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

public final class ActivityUserAgreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llUserAgree;

  @NonNull
  public final ProgressBar pbUserAgreeLoading;

  @NonNull
  public final RelativeLayout rlNoNetIcon;

  @NonNull
  public final RelativeLayout rlUserAgreeLoading;

  @NonNull
  public final RelativeLayout rlUserAgreeNoInternet;

  /**
   * Private; only bind calls it, once every view has been found.
   */
  private ActivityUserAgreeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llUserAgree, @NonNull ProgressBar pbUserAgreeLoading,
      @NonNull RelativeLayout rlNoNetIcon, @NonNull RelativeLayout rlUserAgreeLoading,
      @NonNull RelativeLayout rlUserAgreeNoInternet) {
    this.rootView = rootView;
    this.llUserAgree = llUserAgree;
    this.pbUserAgreeLoading = pbUserAgreeLoading;
    this.rlNoNetIcon = rlNoNetIcon;
    this.rlUserAgreeLoading = rlUserAgreeLoading;
    this.rlUserAgreeNoInternet = rlUserAgreeNoInternet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and parent only supplies layout params; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_user_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAgreeBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names the view that was missing. For
    // example, if rl_no_net_icon is absent, the first two lookups pass and the error reports
    // rl_no_net_icon.
    int id;
    missingId: {
      id = R.id.ll_user_agree;
      LinearLayout llUserAgree = rootView.findViewById(id);
      if (llUserAgree == null) {
        break missingId;
      }

      id = R.id.pb_user_agree_loading;
      ProgressBar pbUserAgreeLoading = rootView.findViewById(id);
      if (pbUserAgreeLoading == null) {
        break missingId;
      }

      id = R.id.rl_no_net_icon;
      RelativeLayout rlNoNetIcon = rootView.findViewById(id);
      if (rlNoNetIcon == null) {
        break missingId;
      }

      id = R.id.rl_user_agree_loading;
      RelativeLayout rlUserAgreeLoading = rootView.findViewById(id);
      if (rlUserAgreeLoading == null) {
        break missingId;
      }

      id = R.id.rl_user_agree_no_internet;
      RelativeLayout rlUserAgreeNoInternet = rootView.findViewById(id);
      if (rlUserAgreeNoInternet == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a RelativeLayout for this
      // cast.
      return new ActivityUserAgreeBinding((RelativeLayout) rootView, llUserAgree, pbUserAgreeLoading,
          rlNoNetIcon, rlUserAgreeLoading, rlUserAgreeNoInternet);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
