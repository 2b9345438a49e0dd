/*
 * Holds the LinearLayout root of the fg_tutorial_four layout. The inflate overloads both funnel
 * into bind, which rejects null and casts the root, since the layout exposes no child views.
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

public final class FgTutorialFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FgTutorialFourBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgTutorialFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgTutorialFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate gives back the layout root itself instead of the parent, which the
    // LinearLayout cast in bind depends on. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fg_tutorial_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgTutorialFourBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    return new FgTutorialFourBinding((LinearLayout) rootView);
  }
}
