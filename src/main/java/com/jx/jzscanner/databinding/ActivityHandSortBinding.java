/*
 * Gives typed access to nine views of the activity_hand_sort layout, which has a ConstraintLayout
 * root. inflate creates the root detached, optionally adds it to a parent, and passes it to bind.
 * bind finds each view by ID in a fixed order and builds the instance only when all nine are
 * present. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class ActivityHandSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adHandSortBannerContainer;

  @NonNull
  public final TextView hsFinishBtn;

  /**
   * Declared as a plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View hsHeadView;

  @NonNull
  public final LinearLayout hsImageBack;

  @NonNull
  public final ProgressBar hsImagePb;

  @NonNull
  public final RelativeLayout hsRootTitle;

  @NonNull
  public final RecyclerView hsRv;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * Private, so only bind creates instances, and only after all nine lookups returned non-null.
   */
  private ActivityHandSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adHandSortBannerContainer, @NonNull TextView hsFinishBtn,
      @NonNull View hsHeadView, @NonNull LinearLayout hsImageBack, @NonNull ProgressBar hsImagePb,
      @NonNull RelativeLayout hsRootTitle, @NonNull RecyclerView hsRv, @NonNull TextView textView,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.adHandSortBannerContainer = adHandSortBannerContainer;
    this.hsFinishBtn = hsFinishBtn;
    this.hsHeadView = hsHeadView;
    this.hsImageBack = hsImageBack;
    this.hsImagePb = hsImagePb;
    this.hsRootTitle = hsRootTitle;
    this.hsRv = hsRv;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandSortBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is left to addView below, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_hand_sort, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandSortBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks here with id holding the ID that was not found. For example, if hs_rv
    // is missing, the six earlier lookups have run, textView and textView2 are never searched, and
    // the message names hs_rv.
    missingId: {
      id = R.id.ad_handSort_banner_container;
      RelativeLayout adHandSortBannerContainer = rootView.findViewById(id);
      if (adHandSortBannerContainer == null) {
        break missingId;
      }

      id = R.id.hs_finish_btn;
      TextView hsFinishBtn = rootView.findViewById(id);
      if (hsFinishBtn == null) {
        break missingId;
      }

      id = R.id.hs_head_view;
      View hsHeadView = rootView.findViewById(id);
      if (hsHeadView == null) {
        break missingId;
      }

      id = R.id.hs_image_back;
      LinearLayout hsImageBack = rootView.findViewById(id);
      if (hsImageBack == null) {
        break missingId;
      }

      id = R.id.hs_image_pb;
      ProgressBar hsImagePb = rootView.findViewById(id);
      if (hsImagePb == null) {
        break missingId;
      }

      id = R.id.hs_rootTitle;
      RelativeLayout hsRootTitle = rootView.findViewById(id);
      if (hsRootTitle == null) {
        break missingId;
      }

      id = R.id.hs_rv;
      RecyclerView hsRv = rootView.findViewById(id);
      if (hsRv == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all nine locals are non-null; the root is cast to ConstraintLayout here.
      return new ActivityHandSortBinding((ConstraintLayout) rootView, adHandSortBannerContainer,
          hsFinishBtn, hsHeadView, hsImageBack, hsImagePb, hsRootTitle, hsRv, textView, textView2);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
