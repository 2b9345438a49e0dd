/*
 * Binds the select_folder_item layout, a RelativeLayout root, to two TextViews and two ImageViews.
 * Every instance is created by bind, called either directly or after inflate builds the tree. bind
 * resolves each child once, so callers reuse the fields instead of searching the tree again. Any
 * missing child stops construction with an exception naming its id.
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

public final class SelectFolderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView folderItemName;

  @NonNull
  public final ImageView folderIv;

  @NonNull
  public final TextView imageNumber;

  @NonNull
  public final ImageView selectRight;

  private SelectFolderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView folderItemName, @NonNull ImageView folderIv,
      @NonNull TextView imageNumber, @NonNull ImageView selectRight) {
    this.rootView = rootView;
    this.folderItemName = folderItemName;
    this.folderIv = folderIv;
    this.imageNumber = imageNumber;
    this.selectRight = selectRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root stays detached and its XML
    // layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_folder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectFolderItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after any break it holds exactly the id whose search
    // returned null.
    missingId: {
      id = R.id.folder_item_name;
      TextView folderItemName = rootView.findViewById(id);
      if (folderItemName == null) {
        break missingId;
      }

      id = R.id.folder_iv;
      ImageView folderIv = rootView.findViewById(id);
      if (folderIv == null) {
        break missingId;
      }

      id = R.id.image_number;
      TextView imageNumber = rootView.findViewById(id);
      if (imageNumber == null) {
        break missingId;
      }

      id = R.id.select_right;
      ImageView selectRight = rootView.findViewById(id);
      if (selectRight == null) {
        break missingId;
      }

      // Casting after the checks means the root's type is verified last. A root that is not a
      // RelativeLayout raises ClassCastException even when all four children exist.
      return new SelectFolderItemBinding((RelativeLayout) rootView, folderItemName, folderIv,
          imageNumber, selectRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
