/*
 * Binds the activity_tutorial_content layout, whose RelativeLayout root is itself the fragment
 * container. inflate builds the layout and passes it to bind, which performs no child lookup.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class ActivityTutorialContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout tutorialFragmentContainer;

  private ActivityTutorialContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout tutorialFragmentContainer) {
    this.rootView = rootView;
    this.tutorialFragmentContainer = tutorialFragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tutorial_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialContentBinding bind(@NonNull View rootView) {
    // With no findViewById call to fail, this explicit check is the only guard against a null
    // root, and its message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so tutorialFragmentContainer and getRoot() return the same
    // object, and any change to one shows in the other.
    RelativeLayout tutorialFragmentContainer = (RelativeLayout) rootView;

    return new ActivityTutorialContentBinding((RelativeLayout) rootView,
        tutorialFragmentContainer);
  }
}
