/*
 * Binds the layout_spiner_window layout, a LinearLayout root with one required RecyclerView under
 * the listview ID. inflate builds the tree and bind checks that single ID, so the
 * NullPointerException can only ever name listview.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class LayoutSpinerWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RecyclerView, so it shows rows only once an adapter and a layout manager are set on
   * it.
   */
  @NonNull
  public final RecyclerView listview;

  private LayoutSpinerWindowBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listview) {
    this.rootView = rootView;
    this.listview = listview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpinerWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpinerWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. The addView below needs a
    // non-null parent when attaching.
    View root = inflater.inflate(R.layout.layout_spiner_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpinerWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listview;
      RecyclerView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws a ClassCastException otherwise, even
      // though listview was found.
      return new LayoutSpinerWindowBinding((LinearLayout) rootView, listview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
