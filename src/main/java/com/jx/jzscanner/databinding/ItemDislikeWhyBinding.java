/*
 * Binds the item_dislike_why layout, a LinearLayout root, to a typed field for its TextView
 * tv_why. inflate yields the root, and bind builds the binding only if tv_why is found.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class ItemDislikeWhyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWhy;

  private ItemDislikeWhyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWhy) {
    this.rootView = rootView;
    this.tvWhy = tvWhy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDislikeWhyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDislikeWhyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root for bind's LinearLayout cast. Parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dislike_why, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDislikeWhyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_why;
      TextView tvWhy = (TextView) rootView.findViewById(id);
      if (tvWhy == null) {
        break missingId;
      }

      return new ItemDislikeWhyBinding((LinearLayout) rootView, tvWhy);
    }
    // Reached only when tv_why is absent; getResourceName turns its numeric ID into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
