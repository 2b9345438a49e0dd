/*
 * Binds the select_image_view layout, a RelativeLayout holding two ImageViews, to typed fields.
 * inflate builds the tree, and bind fetches select_image and then select_rect, returning a binding
 * only if both exist.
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

public final class SelectImageViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView selectImage;

  /**
   * Declared as ImageView, so the view with the select_rect id in this layout must be an
   * ImageView.
   */
  @NonNull
  public final ImageView selectRect;

  private SelectImageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView selectImage, @NonNull ImageView selectRect) {
    this.rootView = rootView;
    this.selectImage = selectImage;
    this.selectRect = selectRect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.select_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectImageViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If both ids are missing, select_image is reported because it is looked up first.
    missingId: {
      id = R.id.select_image;
      ImageView selectImage = rootView.findViewById(id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.select_rect;
      ImageView selectRect = rootView.findViewById(id);
      if (selectRect == null) {
        break missingId;
      }

      return new SelectImageViewBinding((RelativeLayout) rootView, selectImage, selectRect);
    }
    // getResourceName yields the full resource name, for example one ending in id/select_rect, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
