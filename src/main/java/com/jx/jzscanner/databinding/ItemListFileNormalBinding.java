/*
 * Wraps the item_list_file_normal layout. inflate builds the view tree and passes its root to
 * bind, which looks up nine required child views by ID and stores them in public final fields next
 * to the LinearLayout root. bind fails fast with a NullPointerException naming the first ID it
 * cannot find, so every field of a returned instance is non-null. The root is cast to
 * LinearLayout, so the layout's top element must be of that type.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;
import com.jx.jzscanner.Utils.widget.RCRelativeLayout;

public final class ItemListFileNormalBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCRelativeLayout imagePart;

  @NonNull
  public final ImageView ivListDelete;

  @NonNull
  public final ImageView ivListRename;

  @NonNull
  public final ImageView ivListSave;

  @NonNull
  public final ImageView ivListShare;

  @NonNull
  public final TextView listFileDate;

  @NonNull
  public final TextView listFileName;

  @NonNull
  public final TextView listFilePage;

  @NonNull
  public final ImageView listHaplologyPic;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   */
  private ItemListFileNormalBinding(@NonNull LinearLayout rootView,
      @NonNull RCRelativeLayout imagePart, @NonNull ImageView ivListDelete,
      @NonNull ImageView ivListRename, @NonNull ImageView ivListSave,
      @NonNull ImageView ivListShare, @NonNull TextView listFileDate,
      @NonNull TextView listFileName, @NonNull TextView listFilePage,
      @NonNull ImageView listHaplologyPic) {
    this.rootView = rootView;
    this.imagePart = imagePart;
    this.ivListDelete = ivListDelete;
    this.ivListRename = ivListRename;
    this.ivListSave = ivListSave;
    this.ivListShare = ivListShare;
    this.listFileDate = listFileDate;
    this.listFileName = listFileName;
    this.listFilePage = listFilePage;
    this.listHaplologyPic = listHaplologyPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListFileNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root element's layout_ attributes because there is
    // no parent to build layout params from; use the three-argument form when those attributes
    // matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListFileNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still supplies layout
    // params and the returned view is the layout's own root rather than the parent. The add is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_file_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListFileNormalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup skip straight to the error code below. id always
    // holds the last ID tried, so the message names the missing view. For example, if iv_list_save
    // is absent, the first three lookups succeed, id is iv_list_save at the break, and the later
    // five IDs are never checked.
    missingId: {
      id = R.id.image_part;
      RCRelativeLayout imagePart = rootView.findViewById(id);
      if (imagePart == null) {
        break missingId;
      }

      id = R.id.iv_list_delete;
      ImageView ivListDelete = rootView.findViewById(id);
      if (ivListDelete == null) {
        break missingId;
      }

      id = R.id.iv_list_rename;
      ImageView ivListRename = rootView.findViewById(id);
      if (ivListRename == null) {
        break missingId;
      }

      id = R.id.iv_list_save;
      ImageView ivListSave = rootView.findViewById(id);
      if (ivListSave == null) {
        break missingId;
      }

      id = R.id.iv_list_share;
      ImageView ivListShare = rootView.findViewById(id);
      if (ivListShare == null) {
        break missingId;
      }

      id = R.id.list_file_date;
      TextView listFileDate = rootView.findViewById(id);
      if (listFileDate == null) {
        break missingId;
      }

      id = R.id.list_file_name;
      TextView listFileName = rootView.findViewById(id);
      if (listFileName == null) {
        break missingId;
      }

      id = R.id.list_file_page;
      TextView listFilePage = rootView.findViewById(id);
      if (listFilePage == null) {
        break missingId;
      }

      id = R.id.list_haplology_pic;
      ImageView listHaplologyPic = rootView.findViewById(id);
      if (listHaplologyPic == null) {
        break missingId;
      }

      return new ItemListFileNormalBinding((LinearLayout) rootView, imagePart, ivListDelete,
          ivListRename, ivListSave, ivListShare, listFileDate, listFileName, listFilePage,
          listHaplologyPic);
    }
    // Reached only through a break, so id is the first missing ID in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
