/*
 * Wraps the toast_changing layout, whose RelativeLayout root has no child views referenced here,
 * so the binding holds only the root. inflate creates the tree and bind wraps it.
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

public final class ToastChangingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ToastChangingBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastChangingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastChangingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_changing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastChangingBinding bind(@NonNull View rootView) {
    // With no children to look up there is no missing-id path. This explicit check gives a null
    // root a NullPointerException naming rootView, because the annotation alone does not stop null
    // at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ToastChangingBinding((RelativeLayout) rootView);
  }
}
