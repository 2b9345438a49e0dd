/*
 * Wraps the list_grid_item layout, whose root is an RCRelativeLayout, and exposes its seven child
 * views as final public fields. Either inflate overload builds the tree and passes it to bind.
 * bind looks up every child by id and returns a binding only when all of them are present. Callers
 * then read the fields directly instead of calling findViewById on each use, and getRoot returns
 * the root that bind cast.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;
import com.jx.jzscanner.Utils.widget.RCRelativeLayout;

public final class ListGridItemBinding implements ViewBinding {
  @NonNull
  private final RCRelativeLayout rootView;

  @NonNull
  public final TextView gridItemFileDate;

  @NonNull
  public final TextView gridItemFileName;

  @NonNull
  public final TextView gridItemFilePage;

  @NonNull
  public final ImageView gridItemImage;

  @NonNull
  public final View gridItemMasking;

  @NonNull
  public final Button gridItemSelectOrNot;

  @NonNull
  public final LinearLayout pagePart;

  private ListGridItemBinding(@NonNull RCRelativeLayout rootView,
      @NonNull TextView gridItemFileDate, @NonNull TextView gridItemFileName,
      @NonNull TextView gridItemFilePage, @NonNull ImageView gridItemImage,
      @NonNull View gridItemMasking, @NonNull Button gridItemSelectOrNot,
      @NonNull LinearLayout pagePart) {
    this.rootView = rootView;
    this.gridItemFileDate = gridItemFileDate;
    this.gridItemFileName = gridItemFileName;
    this.gridItemFilePage = gridItemFilePage;
    this.gridItemImage = gridItemImage;
    this.gridItemMasking = gridItemMasking;
    this.gridItemSelectOrNot = gridItemSelectOrNot;
    this.pagePart = pagePart;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root on its own. When attachToParent is true the root is
    // added afterward, so parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.list_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGridItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below while id
    // still holds the id that failed. The order of the lookups therefore decides which view is
    // reported when several are missing: with both grid_item_image and page_part absent, the
    // message names grid_item_image.
    missingId: {
      id = R.id.grid_item_file_date;
      TextView gridItemFileDate = rootView.findViewById(id);
      if (gridItemFileDate == null) {
        break missingId;
      }

      id = R.id.grid_item_file_name;
      TextView gridItemFileName = rootView.findViewById(id);
      if (gridItemFileName == null) {
        break missingId;
      }

      id = R.id.grid_item_file_page;
      TextView gridItemFilePage = rootView.findViewById(id);
      if (gridItemFilePage == null) {
        break missingId;
      }

      id = R.id.grid_item_image;
      ImageView gridItemImage = rootView.findViewById(id);
      if (gridItemImage == null) {
        break missingId;
      }

      id = R.id.grid_item_masking;
      View gridItemMasking = rootView.findViewById(id);
      if (gridItemMasking == null) {
        break missingId;
      }

      id = R.id.grid_item_select_or_not;
      Button gridItemSelectOrNot = rootView.findViewById(id);
      if (gridItemSelectOrNot == null) {
        break missingId;
      }

      id = R.id.page_part;
      LinearLayout pagePart = rootView.findViewById(id);
      if (pagePart == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // root of the wrong type can cause a ClassCastException.
      return new ListGridItemBinding((RCRelativeLayout) rootView, gridItemFileDate, gridItemFileName,
          gridItemFilePage, gridItemImage, gridItemMasking, gridItemSelectOrNot, pagePart);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
