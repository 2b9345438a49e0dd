/*
 * Binds the activity_common_title layout to typed fields for its title texts, back control, banner
 * container and the root itself. inflate hands the inflated root to bind, which looks up six child
 * views in order and throws on the first one that is missing, naming its resource. Unlike the
 * other fields, rlCommonTitle is the root view, so that field and getRoot return the same object.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class ActivityCommonTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adCommonBannerContainer;

  @NonNull
  public final LinearLayout llCommonTitleBack;

  @NonNull
  public final View llCommonTitleView;

  /**
   * Same object as rootView; it is taken from the root by a cast, not found by findViewById.
   */
  @NonNull
  public final RelativeLayout rlCommonTitle;

  @NonNull
  public final TextView tvCommonCenterTitle;

  @NonNull
  public final TextView tvCommonKefu;

  @NonNull
  public final TextView tvCommonTitle;

  private ActivityCommonTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adCommonBannerContainer, @NonNull LinearLayout llCommonTitleBack,
      @NonNull View llCommonTitleView, @NonNull RelativeLayout rlCommonTitle,
      @NonNull TextView tvCommonCenterTitle, @NonNull TextView tvCommonKefu,
      @NonNull TextView tvCommonTitle) {
    this.rootView = rootView;
    this.adCommonBannerContainer = adCommonBannerContainer;
    this.llCommonTitleBack = llCommonTitleBack;
    this.llCommonTitleView = llCommonTitleView;
    this.rlCommonTitle = rlCommonTitle;
    this.tvCommonCenterTitle = tvCommonCenterTitle;
    this.tvCommonKefu = tvCommonKefu;
    this.tvCommonTitle = tvCommonTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the optional attach goes through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup exits this block with id left at that lookup, and the throw after it reports
    // that name; views after the missing one are never searched.
    missingId: {
      id = R.id.ad_common_banner_container;
      RelativeLayout adCommonBannerContainer = rootView.findViewById(id);
      if (adCommonBannerContainer == null) {
        break missingId;
      }

      id = R.id.ll_common_title_back;
      LinearLayout llCommonTitleBack = rootView.findViewById(id);
      if (llCommonTitleBack == null) {
        break missingId;
      }

      id = R.id.ll_common_title_view;
      View llCommonTitleView = rootView.findViewById(id);
      if (llCommonTitleView == null) {
        break missingId;
      }

      // The root is itself the view this field names, so no lookup or null check is needed; the
      // cast throws ClassCastException if bind got a root that is not a RelativeLayout, before the
      // last three lookups run.
      RelativeLayout rlCommonTitle = (RelativeLayout) rootView;

      id = R.id.tv_common_center_title;
      TextView tvCommonCenterTitle = rootView.findViewById(id);
      if (tvCommonCenterTitle == null) {
        break missingId;
      }

      id = R.id.tv_common_kefu;
      TextView tvCommonKefu = rootView.findViewById(id);
      if (tvCommonKefu == null) {
        break missingId;
      }

      id = R.id.tv_common_title;
      TextView tvCommonTitle = rootView.findViewById(id);
      if (tvCommonTitle == null) {
        break missingId;
      }

      return new ActivityCommonTitleBinding((RelativeLayout) rootView, adCommonBannerContainer,
          llCommonTitleBack, llCommonTitleView, rlCommonTitle, tvCommonCenterTitle, tvCommonKefu,
          tvCommonTitle);
    }
    // Resolves the failed id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
