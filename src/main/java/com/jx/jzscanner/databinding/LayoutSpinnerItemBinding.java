/*
 * Holds typed references to the views of the layout_spinner_item layout so callers avoid repeated
 * lookups. Callers get an instance from either inflate overload, which builds the view tree and
 * hands it to bind, or call bind directly on a tree that already exists. bind resolves each
 * required child once. A finished instance keeps every field fixed for its lifetime, and getRoot
 * returns the same LinearLayout that was passed in.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class LayoutSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points to the same object as rootView, because bind casts the root itself into this field
   * instead of searching for a child.
   */
  @NonNull
  public final LinearLayout bgSpinnerItem;

  @NonNull
  public final RadioButton myRadioButton;

  @NonNull
  public final ImageView spinerBlVip;

  @NonNull
  public final TextView spinerPixelData;

  @NonNull
  public final View spinnerItemLine;

  private LayoutSpinnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgSpinnerItem, @NonNull RadioButton myRadioButton,
      @NonNull ImageView spinerBlVip, @NonNull TextView spinerPixelData,
      @NonNull View spinnerItemLine) {
    this.rootView = rootView;
    this.bgSpinnerItem = bgSpinnerItem;
    this.myRadioButton = myRadioButton;
    this.spinerBlVip = spinerBlVip;
    this.spinerPixelData = spinerPixelData;
    this.spinnerItemLine = spinnerItemLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and its layout params from XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is always
    // left to the explicit addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpinnerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    LinearLayout bgSpinnerItem = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.my_radioButton;
      RadioButton myRadioButton = rootView.findViewById(id);
      if (myRadioButton == null) {
        break missingId;
      }

      id = R.id.spiner_bl_vip;
      ImageView spinerBlVip = rootView.findViewById(id);
      if (spinerBlVip == null) {
        break missingId;
      }

      id = R.id.spiner_pixel_data;
      TextView spinerPixelData = rootView.findViewById(id);
      if (spinerPixelData == null) {
        break missingId;
      }

      id = R.id.spinner_item_line;
      View spinnerItemLine = rootView.findViewById(id);
      if (spinnerItemLine == null) {
        break missingId;
      }

      return new LayoutSpinnerItemBinding((LinearLayout) rootView, bgSpinnerItem, myRadioButton,
          spinerBlVip, spinerPixelData, spinnerItemLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
