/*
 * Holds the LinearLayout root of the fg_tutorial_one layout. Both inflate methods finish in bind,
 * which throws on a null view and otherwise casts it, with no child lookups.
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

public final class FgTutorialOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FgTutorialOneBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgTutorialOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgTutorialOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root rather than the parent, so the cast in
    // bind holds. Attaching happens afterward, and it needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fg_tutorial_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgTutorialOneBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    return new FgTutorialOneBinding((LinearLayout) rootView);
  }
}
