/*
 * Holds references to the six required child views of the item_list_file_select layout plus its
 * RelativeLayout root, filled in once by bind. Both inflate overloads end in bind, which checks
 * each ID in order and throws a NullPointerException naming the first one that is absent, so every
 * public field of a returned instance is non-null. It uses the same image_part ID as the normal
 * list item and looks it up the same way.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;
import com.jx.jzscanner.Utils.widget.RCRelativeLayout;

public final class ItemListFileSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RCRelativeLayout imagePart;

  @NonNull
  public final TextView listSelectFileDate;

  @NonNull
  public final TextView listSelectFileName;

  @NonNull
  public final TextView listSelectFilePage;

  @NonNull
  public final ImageView listSelectHaplologyPic;

  @NonNull
  public final Button listSelectOrNot;

  private ItemListFileSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RCRelativeLayout imagePart, @NonNull TextView listSelectFileDate,
      @NonNull TextView listSelectFileName, @NonNull TextView listSelectFilePage,
      @NonNull ImageView listSelectHaplologyPic, @NonNull Button listSelectOrNot) {
    this.rootView = rootView;
    this.imagePart = imagePart;
    this.listSelectFileDate = listSelectFileDate;
    this.listSelectFileName = listSelectFileName;
    this.listSelectFilePage = listSelectFilePage;
    this.listSelectHaplologyPic = listSelectHaplologyPic;
    this.listSelectOrNot = listSelectOrNot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListFileSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result is detached and its root keeps no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListFileSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the inflated RelativeLayout itself.
    // Attaching is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_file_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListFileSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block to the throw below, leaving id set to the ID that
    // failed; lookups that already passed are not checked again.
    missingId: {
      id = R.id.image_part;
      RCRelativeLayout imagePart = rootView.findViewById(id);
      if (imagePart == null) {
        break missingId;
      }

      id = R.id.list_select_file_date;
      TextView listSelectFileDate = rootView.findViewById(id);
      if (listSelectFileDate == null) {
        break missingId;
      }

      id = R.id.list_select_file_name;
      TextView listSelectFileName = rootView.findViewById(id);
      if (listSelectFileName == null) {
        break missingId;
      }

      id = R.id.list_select_file_page;
      TextView listSelectFilePage = rootView.findViewById(id);
      if (listSelectFilePage == null) {
        break missingId;
      }

      id = R.id.list_select_haplology_pic;
      ImageView listSelectHaplologyPic = rootView.findViewById(id);
      if (listSelectHaplologyPic == null) {
        break missingId;
      }

      id = R.id.list_select_or_not;
      // findViewById's generic return is cast at this assignment, so a view of another class under
      // list_select_or_not fails with a ClassCastException rather than the missing-view error.
      Button listSelectOrNot = rootView.findViewById(id);
      if (listSelectOrNot == null) {
        break missingId;
      }

      // The cast to RelativeLayout assumes the layout's top element is one; otherwise this throws
      // a ClassCastException after all lookups have passed.
      return new ItemListFileSelectBinding((RelativeLayout) rootView, imagePart, listSelectFileDate,
          listSelectFileName, listSelectFilePage, listSelectHaplologyPic, listSelectOrNot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
