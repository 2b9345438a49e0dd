/*
 * Binds the views of the activity_hidden_policy layout to typed final fields, so callers reach
 * them without repeated lookups. Either inflate method builds the view tree from that layout and
 * hands its root to bind. bind finds five required child views by id and passes them, with the
 * root, to the private constructor. A missing child stops binding with a NullPointerException that
 * names the id, so every field of a returned binding is non-null.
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

public final class ActivityHiddenPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPolicy;

  @NonNull
  public final ProgressBar pbPolicyLoading;

  @NonNull
  public final RelativeLayout rlNoNetIcon;

  @NonNull
  public final RelativeLayout rlPolicyLoading;

  @NonNull
  public final RelativeLayout rlPolicyNoInternet;

  /**
   * Private, so instances come only from bind, after every lookup has found a view.
   */
  private ActivityHiddenPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPolicy, @NonNull ProgressBar pbPolicyLoading,
      @NonNull RelativeLayout rlNoNetIcon, @NonNull RelativeLayout rlPolicyLoading,
      @NonNull RelativeLayout rlPolicyNoInternet) {
    this.rootView = rootView;
    this.llPolicy = llPolicy;
    this.pbPolicyLoading = pbPolicyLoading;
    this.rlNoNetIcon = rlNoNetIcon;
    this.rlPolicyLoading = rlPolicyLoading;
    this.rlPolicyNoInternet = rlPolicyNoInternet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHiddenPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's own
    // layout_width and layout_height attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHiddenPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with attach set to true returns the
    // parent rather than the inflated root that bind needs. A given parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_hidden_policy, parent, false);
    if (attachToParent) {
      // An attachToParent of true needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHiddenPolicyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_policy;
      LinearLayout llPolicy = (LinearLayout) rootView.findViewById(id);
      if (llPolicy == null) {
        break missingId;
      }

      id = R.id.pb_policy_loading;
      ProgressBar pbPolicyLoading = (ProgressBar) rootView.findViewById(id);
      if (pbPolicyLoading == null) {
        break missingId;
      }

      id = R.id.rl_no_net_icon;
      RelativeLayout rlNoNetIcon = (RelativeLayout) rootView.findViewById(id);
      if (rlNoNetIcon == null) {
        break missingId;
      }

      id = R.id.rl_policy_loading;
      RelativeLayout rlPolicyLoading = (RelativeLayout) rootView.findViewById(id);
      if (rlPolicyLoading == null) {
        break missingId;
      }

      id = R.id.rl_policy_no_internet;
      RelativeLayout rlPolicyNoInternet = (RelativeLayout) rootView.findViewById(id);
      if (rlPolicyNoInternet == null) {
        break missingId;
      }

      return new ActivityHiddenPolicyBinding((RelativeLayout) rootView, llPolicy, pbPolicyLoading,
          rlNoNetIcon, rlPolicyLoading, rlPolicyNoInternet);
    }
    // Reached only through a break. id still holds the lookup that failed, and getResourceName
    // turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
