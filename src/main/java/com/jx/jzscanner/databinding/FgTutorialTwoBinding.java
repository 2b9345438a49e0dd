/*
 * Holds the LinearLayout root of the fg_tutorial_two layout. The inflate methods both delegate to
 * bind, which checks for null and casts the root, since no child views are looked up.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

import java.util.Objects;

public final class FgTutorialTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FgTutorialTwoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgTutorialTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgTutorialTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the layout root rather than the parent, as bind's cast
    // requires. When attachToParent is true, parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.fg_tutorial_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgTutorialTwoBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    return new FgTutorialTwoBinding((LinearLayout) rootView);
  }
}
