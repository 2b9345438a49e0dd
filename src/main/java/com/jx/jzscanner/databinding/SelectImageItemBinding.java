/*
 * Binds the select_image_item layout to typed fields: a RelativeLayout root, two ImageViews, a
 * TextView and a nested RelativeLayout. Either inflate overload produces the tree and hands it to
 * bind, which finds all four children by id and throws on the first missing one. A returned
 * binding therefore holds non-null references that stay fixed for its lifetime.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class SelectImageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView selectNone;

  @NonNull
  public final TextView selectNumber;

  /**
   * Filled by looking up the select_rect id, while rootView comes from casting the root.
   */
  @NonNull
  public final RelativeLayout selectRect;

  private SelectImageItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView selectNone, @NonNull TextView selectNumber,
      @NonNull RelativeLayout selectRect) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.selectNone = selectNone;
    this.selectNumber = selectNumber;
    this.selectRect = selectRect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attaching happens only through
    // the addView below.
    View root = inflater.inflate(R.layout.select_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectImageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.select_none;
      ImageView selectNone = rootView.findViewById(id);
      if (selectNone == null) {
        break missingId;
      }

      id = R.id.select_number;
      TextView selectNumber = rootView.findViewById(id);
      if (selectNumber == null) {
        break missingId;
      }

      id = R.id.select_rect;
      // findViewById casts its result to the declared type, so a select_rect view that is not a
      // RelativeLayout fails here with ClassCastException instead of taking the missing-id path.
      RelativeLayout selectRect = rootView.findViewById(id);
      if (selectRect == null) {
        break missingId;
      }

      return new SelectImageItemBinding((RelativeLayout) rootView, imageView, selectNone,
          selectNumber, selectRect);
    }
    // Reached only after a break, so id names the first of image_view, select_none, select_number
    // and select_rect that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
