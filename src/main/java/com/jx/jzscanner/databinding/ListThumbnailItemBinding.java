/*
 * Binds the list_thumbnail_item layout, rooted in a RelativeLayout, to six typed fields. Inflating
 * goes through bind, which finds five views by id and assigns the root itself to
 * rootFilterAdapter, so that field and getRoot refer to one object. A binding is returned only
 * after all five lookups succeed, and the first missing id ends the search with an exception.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class ListThumbnailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView flFilterAdjust;

  @NonNull
  public final FrameLayout flFilterSelected;

  @NonNull
  public final ImageView ivDefault;

  /**
   * Same object as rootView: bind fills it from the root cast, not from a findViewById lookup.
   */
  @NonNull
  public final RelativeLayout rootFilterAdapter;

  @NonNull
  public final ImageView tvFilterBmg;

  @NonNull
  public final TextView tvFilterName;

  private ListThumbnailItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView flFilterAdjust, @NonNull FrameLayout flFilterSelected,
      @NonNull ImageView ivDefault, @NonNull RelativeLayout rootFilterAdapter,
      @NonNull ImageView tvFilterBmg, @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.flFilterAdjust = flFilterAdjust;
    this.flFilterSelected = flFilterSelected;
    this.ivDefault = ivDefault;
    this.rootFilterAdapter = rootFilterAdapter;
    this.tvFilterBmg = tvFilterBmg;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListThumbnailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as in the one-argument inflate, the root's layout params from XML are
    // not applied. Passing a parent sets them without attaching the root.
    View root = inflater.inflate(R.layout.list_thumbnail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListThumbnailItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_filter_adjust;
      ImageView flFilterAdjust = rootView.findViewById(id);
      if (flFilterAdjust == null) {
        break missingId;
      }

      id = R.id.fl_filter_selected;
      FrameLayout flFilterSelected = rootView.findViewById(id);
      if (flFilterSelected == null) {
        break missingId;
      }

      id = R.id.iv_default;
      ImageView ivDefault = rootView.findViewById(id);
      if (ivDefault == null) {
        break missingId;
      }

      // This cast sits between the lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after fl_filter_adjust, fl_filter_selected and iv_default have all
      // been found.
      RelativeLayout rootFilterAdapter = (RelativeLayout) rootView;

      id = R.id.tv_filter_bmg;
      ImageView tvFilterBmg = rootView.findViewById(id);
      if (tvFilterBmg == null) {
        break missingId;
      }

      id = R.id.tv_filter_name;
      TextView tvFilterName = rootView.findViewById(id);
      if (tvFilterName == null) {
        break missingId;
      }

      return new ListThumbnailItemBinding((RelativeLayout) rootView, flFilterAdjust,
          flFilterSelected, ivDefault, rootFilterAdapter, tvFilterBmg, tvFilterName);
    }
    // Reached only through a break, so id is the last id assigned before the failed lookup. For
    // example, if only tv_filter_name is absent, the message names tv_filter_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
