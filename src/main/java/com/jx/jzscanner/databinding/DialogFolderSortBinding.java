/*
 * Binds the layout R.layout.dialog_folder_sort, whose root is a LinearLayout. It exposes four
 * RelativeLayouts, sort_name_atz, sort_name_zta, sort_time_nto and sort_time_otn, and four
 * ImageViews whose IDs add an iv_ prefix to those names. The inflate overloads load the layout and
 * defer to bind, which finds all eight views or throws a NullPointerException naming the first
 * missing ID. Callers get the views through the public final fields and the root through
 * getRoot().
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class DialogFolderSortBinding implements ViewBinding {
  /**
   * Only getRoot() exposes it; bind sets it by casting the view it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSortNameAtz;

  @NonNull
  public final ImageView ivSortNameZta;

  @NonNull
  public final ImageView ivSortTimeNto;

  @NonNull
  public final ImageView ivSortTimeOtn;

  @NonNull
  public final RelativeLayout sortNameAtz;

  @NonNull
  public final RelativeLayout sortNameZta;

  @NonNull
  public final RelativeLayout sortTimeNto;

  @NonNull
  public final RelativeLayout sortTimeOtn;

  /**
   * Called only from bind, after all eight lookups have succeeded.
   */
  private DialogFolderSortBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSortNameAtz, @NonNull ImageView ivSortNameZta,
      @NonNull ImageView ivSortTimeNto, @NonNull ImageView ivSortTimeOtn,
      @NonNull RelativeLayout sortNameAtz, @NonNull RelativeLayout sortNameZta,
      @NonNull RelativeLayout sortTimeNto, @NonNull RelativeLayout sortTimeOtn) {
    this.rootView = rootView;
    this.ivSortNameAtz = ivSortNameAtz;
    this.ivSortNameZta = ivSortNameZta;
    this.ivSortTimeNto = ivSortTimeNto;
    this.ivSortTimeOtn = ivSortTimeOtn;
    this.sortNameAtz = sortNameAtz;
    this.sortNameZta = sortNameZta;
    this.sortTimeNto = sortTimeNto;
    this.sortTimeOtn = sortTimeOtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFolderSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFolderSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and attachToRoot stays false. Attaching
    // happens on the next lines, which throw if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.dialog_folder_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFolderSortBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // The four ImageViews are checked before the four RelativeLayouts, so an absent iv_ ID is
      // reported ahead of any absent RelativeLayout.
      id = R.id.iv_sort_name_atz;
      ImageView ivSortNameAtz = rootView.findViewById(id);
      if (ivSortNameAtz == null) {
        break missingId;
      }

      id = R.id.iv_sort_name_zta;
      ImageView ivSortNameZta = rootView.findViewById(id);
      if (ivSortNameZta == null) {
        break missingId;
      }

      id = R.id.iv_sort_time_nto;
      ImageView ivSortTimeNto = rootView.findViewById(id);
      if (ivSortTimeNto == null) {
        break missingId;
      }

      id = R.id.iv_sort_time_otn;
      ImageView ivSortTimeOtn = rootView.findViewById(id);
      if (ivSortTimeOtn == null) {
        break missingId;
      }

      id = R.id.sort_name_atz;
      RelativeLayout sortNameAtz = rootView.findViewById(id);
      if (sortNameAtz == null) {
        break missingId;
      }

      id = R.id.sort_name_zta;
      RelativeLayout sortNameZta = rootView.findViewById(id);
      if (sortNameZta == null) {
        break missingId;
      }

      id = R.id.sort_time_nto;
      RelativeLayout sortTimeNto = rootView.findViewById(id);
      if (sortTimeNto == null) {
        break missingId;
      }

      id = R.id.sort_time_otn;
      RelativeLayout sortTimeOtn = rootView.findViewById(id);
      if (sortTimeOtn == null) {
        break missingId;
      }

      // Throws ClassCastException when the root view is not a LinearLayout, even with every ID
      // present.
      return new DialogFolderSortBinding((LinearLayout) rootView, ivSortNameAtz, ivSortNameZta,
          ivSortTimeNto, ivSortTimeOtn, sortNameAtz, sortNameZta, sortTimeNto, sortTimeOtn);
    }
    // For example, with sort_time_nto absent, id last held R.id.sort_time_nto and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
