/*
 * Holds the LinearLayout root of the fg_tutorial_six layout. The inflate methods produce the root
 * and pass it to bind, which only null-checks and casts it, because no children are bound.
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

public final class FgTutorialSixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FgTutorialSixBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgTutorialSixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgTutorialSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false here returns the layout root instead of the parent for bind's
    // LinearLayout cast. The parent must be non-null whenever attachToParent is true, or addView
    // fails.
    View root = inflater.inflate(R.layout.fg_tutorial_six, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgTutorialSixBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    return new FgTutorialSixBinding((LinearLayout) rootView);
  }
}
