/*
 * Binds the item_file_nomore layout, whose root is a RelativeLayout, to a typed field for its
 * TextView current_file_hint_end. The inflate methods produce the root, and bind fails with a
 * NullPointerException if that TextView is absent.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class ItemFileNomoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currentFileHintEnd;

  private ItemFileNomoreBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView currentFileHintEnd) {
    this.rootView = rootView;
    this.currentFileHintEnd = currentFileHintEnd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileNomoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileNomoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, which bind casts to RelativeLayout. Parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_file_nomore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileNomoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.current_file_hint_end;
      TextView currentFileHintEnd = (TextView) rootView.findViewById(id);
      if (currentFileHintEnd == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the given view is not a RelativeLayout, for
      // example when bind is handed a child view instead of the root.
      return new ItemFileNomoreBinding((RelativeLayout) rootView, currentFileHintEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
