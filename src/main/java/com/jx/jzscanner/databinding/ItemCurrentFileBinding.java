/*
 * Binds the item_current_file layout, a LinearLayout root, to typed fields for six child views:
 * three TextViews, two ImageViews and an RCRelativeLayout. inflate yields the root and passes it
 * to bind. bind looks up the children by ID in the order of the fields and returns a binding only
 * when all six are found; otherwise it throws, naming the first missing one.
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

public final class ItemCurrentFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fileDate;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView filePage;

  @NonNull
  public final ImageView haplologyPic;

  @NonNull
  public final RCRelativeLayout imagePart;

  @NonNull
  public final ImageView ivDelete;

  private ItemCurrentFileBinding(@NonNull LinearLayout rootView, @NonNull TextView fileDate,
      @NonNull TextView fileName, @NonNull TextView filePage, @NonNull ImageView haplologyPic,
      @NonNull RCRelativeLayout imagePart, @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.fileDate = fileDate;
    this.fileName = fileName;
    this.filePage = filePage;
    this.haplologyPic = haplologyPic;
    this.imagePart = imagePart;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, which bind casts to LinearLayout. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_current_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentFileBinding bind(@NonNull View rootView) {
    // id is updated before every findViewById, so a break out of missingId leaves it holding the
    // failing ID. If file_date, file_name and file_page resolve but haplology_pic does not, the
    // message names haplology_pic and no later lookups run.
    int id;
    missingId: {
      id = R.id.file_date;
      TextView fileDate = (TextView) rootView.findViewById(id);
      if (fileDate == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = (TextView) rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_page;
      TextView filePage = (TextView) rootView.findViewById(id);
      if (filePage == null) {
        break missingId;
      }

      id = R.id.haplology_pic;
      ImageView haplologyPic = (ImageView) rootView.findViewById(id);
      if (haplologyPic == null) {
        break missingId;
      }

      id = R.id.image_part;
      // The cast expects the view with ID image_part to be an RCRelativeLayout. A different view
      // type there fails with a ClassCastException rather than the missing-view exception.
      RCRelativeLayout imagePart = (RCRelativeLayout) rootView.findViewById(id);
      if (imagePart == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      return new ItemCurrentFileBinding((LinearLayout) rootView, fileDate, fileName, filePage,
          haplologyPic, imagePart, ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
