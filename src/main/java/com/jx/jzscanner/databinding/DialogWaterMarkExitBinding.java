/*
 * Binds the dialog_water_mark_exit layout to typed fields: three TextViews and one ImageView under
 * a LinearLayout root. The inflate overloads produce the view tree and delegate to bind. bind
 * resolves the four ids in order and constructs an instance only when all are found; otherwise it
 * throws a NullPointerException with the first absent resource name.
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

public final class DialogWaterMarkExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dgCancelWaterMark;

  @NonNull
  public final TextView dgUpdateWaterMark;

  @NonNull
  public final ImageView dgWaterMarkClose;

  /**
   * A TextView field, even though its name does not share the dg prefix of the other three.
   */
  @NonNull
  public final TextView dlSetCropTitle;

  private DialogWaterMarkExitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dgCancelWaterMark, @NonNull TextView dgUpdateWaterMark,
      @NonNull ImageView dgWaterMarkClose, @NonNull TextView dlSetCropTitle) {
    this.rootView = rootView;
    this.dgCancelWaterMark = dgCancelWaterMark;
    this.dgUpdateWaterMark = dgUpdateWaterMark;
    this.dgWaterMarkClose = dgWaterMarkClose;
    this.dlSetCropTitle = dlSetCropTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaterMarkExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaterMarkExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only shapes the root's layout params.
    // Adding the root to the parent happens below, and a null parent with a true flag throws.
    View root = inflater.inflate(R.layout.dialog_water_mark_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaterMarkExitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dg_cancel_water_mark;
      TextView dgCancelWaterMark = rootView.findViewById(id);
      if (dgCancelWaterMark == null) {
        break missingId;
      }

      id = R.id.dg_update_water_mark;
      TextView dgUpdateWaterMark = rootView.findViewById(id);
      if (dgUpdateWaterMark == null) {
        break missingId;
      }

      id = R.id.dg_water_mark_close;
      ImageView dgWaterMarkClose = rootView.findViewById(id);
      if (dgWaterMarkClose == null) {
        break missingId;
      }

      id = R.id.dl_set_crop_title;
      TextView dlSetCropTitle = rootView.findViewById(id);
      if (dlSetCropTitle == null) {
        break missingId;
      }

      // The four views are passed in field order, and three of them are TextViews, so the compiler
      // cannot catch a swap among those three. The cast throws a ClassCastException for a
      // non-LinearLayout root.
      return new DialogWaterMarkExitBinding((LinearLayout) rootView, dgCancelWaterMark,
          dgUpdateWaterMark, dgWaterMarkClose, dlSetCropTitle);
    }
    // If dg_cancel_water_mark is found but dg_update_water_mark is not, the message names
    // dg_update_water_mark, and the later two ids are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
