/*
 * Binds the item_temple layout, a RelativeLayout root with two required ImageViews, select_bg and
 * temple. inflate passes the new tree to bind, which looks up select_bg first and then temple, and
 * throws a NullPointerException naming whichever is missing first.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class ItemTempleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView selectBg;

  @NonNull
  public final ImageView temple;

  private ItemTempleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView selectBg,
      @NonNull ImageView temple) {
    this.rootView = rootView;
    this.selectBg = selectBg;
    this.temple = temple;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTempleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTempleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned root is the layout's own view. Passing
    // attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_temple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTempleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.select_bg;
      ImageView selectBg = rootView.findViewById(id);
      if (selectBg == null) {
        break missingId;
      }

      id = R.id.temple;
      ImageView temple = rootView.findViewById(id);
      if (temple == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires a RelativeLayout root.
      return new ItemTempleBinding((RelativeLayout) rootView, selectBg, temple);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
