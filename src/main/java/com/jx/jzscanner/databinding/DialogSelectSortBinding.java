/*
 * Gives typed access to the LinearLayout root, two ImageViews and three RelativeLayouts of the
 * dialog_select_sort layout. bind, reached directly or through inflate, looks up all five children
 * by id and constructs the binding only when none is missing, so each public field is non-null.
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

public final class DialogSelectSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSortOrder;

  @NonNull
  public final ImageView ivSortReverse;

  @NonNull
  public final RelativeLayout sortOnHand;

  @NonNull
  public final RelativeLayout sortOrder;

  @NonNull
  public final RelativeLayout sortReverse;

  /**
   * Private, so callers must go through bind or inflate.
   */
  private DialogSelectSortBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSortOrder,
      @NonNull ImageView ivSortReverse, @NonNull RelativeLayout sortOnHand,
      @NonNull RelativeLayout sortOrder, @NonNull RelativeLayout sortReverse) {
    this.rootView = rootView;
    this.ivSortOrder = ivSortOrder;
    this.ivSortReverse = ivSortReverse;
    this.sortOnHand = sortOnHand;
    this.sortOrder = sortOrder;
    this.sortReverse = sortReverse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The parent, if given, only provides layout params,
    // and attaching is done below.
    View root = inflater.inflate(R.layout.dialog_select_sort, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order and stop at the first null, with id naming it. If sort_order is
    // missing, both ImageViews and sort_on_hand are found, id is R.id.sort_order, and sort_reverse
    // is never searched.
    missingId: {
      id = R.id.iv_sort_order;
      ImageView ivSortOrder = (ImageView) rootView.findViewById(id);
      if (ivSortOrder == null) {
        break missingId;
      }

      id = R.id.iv_sort_reverse;
      ImageView ivSortReverse = (ImageView) rootView.findViewById(id);
      if (ivSortReverse == null) {
        break missingId;
      }

      id = R.id.sort_on_hand;
      RelativeLayout sortOnHand = (RelativeLayout) rootView.findViewById(id);
      if (sortOnHand == null) {
        break missingId;
      }

      id = R.id.sort_order;
      RelativeLayout sortOrder = (RelativeLayout) rootView.findViewById(id);
      if (sortOrder == null) {
        break missingId;
      }

      id = R.id.sort_reverse;
      RelativeLayout sortReverse = (RelativeLayout) rootView.findViewById(id);
      if (sortReverse == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top element is a LinearLayout.
      return new DialogSelectSortBinding((LinearLayout) rootView, ivSortOrder, ivSortReverse,
          sortOnHand, sortOrder, sortReverse);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
