/*
 * Holds the LinearLayout root of the fg_tutorial_three layout. Each inflate overload ends in bind,
 * which throws on null and casts the view, as the layout has no bound child views.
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

public final class FgTutorialThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FgTutorialThreeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgTutorialThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgTutorialThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent supplies its layout params, while false makes inflate return the layout
    // root, which bind casts. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fg_tutorial_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgTutorialThreeBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    return new FgTutorialThreeBinding((LinearLayout) rootView);
  }
}
