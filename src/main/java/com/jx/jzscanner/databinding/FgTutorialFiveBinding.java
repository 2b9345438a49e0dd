/*
 * Holds the LinearLayout root of the fg_tutorial_five layout. Both inflate methods end in bind,
 * which only checks for null and casts, because no child views are looked up.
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

public final class FgTutorialFiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FgTutorialFiveBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgTutorialFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgTutorialFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, so bind
    // can cast it to LinearLayout. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fg_tutorial_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgTutorialFiveBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    return new FgTutorialFiveBinding((LinearLayout) rootView);
  }
}
