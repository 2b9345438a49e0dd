/*
 * Binds the folder_image_more_item layout, an RCRelativeLayout root holding one ImageView, to
 * typed fields. inflate produces the root, and bind looks up add_item_image, building the binding
 * only if it is found.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;
import com.jx.jzscanner.Utils.widget.RCRelativeLayout;

public final class FolderImageMoreItemBinding implements ViewBinding {
  @NonNull
  private final RCRelativeLayout rootView;

  @NonNull
  public final ImageView addItemImage;

  private FolderImageMoreItemBinding(@NonNull RCRelativeLayout rootView,
      @NonNull ImageView addItemImage) {
    this.rootView = rootView;
    this.addItemImage = addItemImage;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderImageMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderImageMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root so bind can cast it to RCRelativeLayout.
    // Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.folder_image_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderImageMoreItemBinding bind(@NonNull View rootView) {
    // With one lookup, a break from missingId can only mean add_item_image was absent. id still
    // holds that ID, and the exception message is built from its resource name.
    int id;
    missingId: {
      id = R.id.add_item_image;
      ImageView addItemImage = (ImageView) rootView.findViewById(id);
      if (addItemImage == null) {
        break missingId;
      }

      return new FolderImageMoreItemBinding((RCRelativeLayout) rootView, addItemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
