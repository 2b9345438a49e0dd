/*
 * Binds the display_tutorial_title layout to three typed child views under a RelativeLayout root.
 * inflate builds the tree and calls bind, which finds each id in order and returns a binding only
 * when all three exist. Otherwise it throws a NullPointerException with the first absent resource
 * name.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class DisplayTutorialTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTutorialMore;

  @NonNull
  public final TextView tvTutorialTitle;

  /**
   * Typed as a plain View, so only the View API is exposed.
   */
  @NonNull
  public final View viewTutorialLine;

  private DisplayTutorialTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTutorialMore, @NonNull TextView tvTutorialTitle,
      @NonNull View viewTutorialLine) {
    this.rootView = rootView;
    this.ivTutorialMore = ivTutorialMore;
    this.tvTutorialTitle = tvTutorialTitle;
    this.viewTutorialLine = viewTutorialLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayTutorialTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayTutorialTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only shapes the root's layout params. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.display_tutorial_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayTutorialTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_tutorial_more;
      ImageView ivTutorialMore = rootView.findViewById(id);
      if (ivTutorialMore == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_title;
      TextView tvTutorialTitle = rootView.findViewById(id);
      if (tvTutorialTitle == null) {
        break missingId;
      }

      id = R.id.view_tutorial_line;
      View viewTutorialLine = rootView.findViewById(id);
      if (viewTutorialLine == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the given root is not a RelativeLayout.
      return new DisplayTutorialTitleBinding((RelativeLayout) rootView, ivTutorialMore,
          tvTutorialTitle, viewTutorialLine);
    }
    // Lookups run icon, title, then line. So if both the title and the line are absent,
    // tv_tutorial_title is the id reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
