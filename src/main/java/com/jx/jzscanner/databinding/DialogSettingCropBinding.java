/*
 * Gives typed access to the views of the dialog_setting_crop layout, so callers skip their own
 * lookups. Either inflate overload builds the layout and passes its root to bind. bind finds each
 * child by id, stops at the first one absent and only then calls the private constructor. The
 * result holds five final view fields and the LinearLayout root that getRoot returns.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class DialogSettingCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dlSetCropTitle;

  @NonNull
  public final RelativeLayout setCropAuto;

  @NonNull
  public final ImageView setCropAutoYes;

  @NonNull
  public final RelativeLayout setCropCancel;

  @NonNull
  public final ImageView setCropCancelYes;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is null once an instance
   * exists.
   */
  private DialogSettingCropBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dlSetCropTitle, @NonNull RelativeLayout setCropAuto,
      @NonNull ImageView setCropAutoYes, @NonNull RelativeLayout setCropCancel,
      @NonNull ImageView setCropCancelYes) {
    this.rootView = rootView;
    this.dlSetCropTitle = dlSetCropTitle;
    this.setCropAuto = setCropAuto;
    this.setCropAutoYes = setCropAutoYes;
    this.setCropCancel = setCropCancel;
    this.setCropCancelYes = setCropCancelYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout parameters for the root, but attaching is left
    // to the next step. The one-argument overload passes a null parent.
    View root = inflater.inflate(R.layout.dialog_setting_crop, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingCropBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id set for the error message.
    int id;
    missingId: {
      id = R.id.dl_set_crop_title;
      TextView dlSetCropTitle = rootView.findViewById(R.id.dl_set_crop_title);
      if (dlSetCropTitle == null) {
        break missingId;
      }

      id = R.id.set_crop_auto;
      RelativeLayout setCropAuto = rootView.findViewById(R.id.set_crop_auto);
      if (setCropAuto == null) {
        break missingId;
      }

      id = R.id.set_crop_auto_yes;
      ImageView setCropAutoYes = rootView.findViewById(R.id.set_crop_auto_yes);
      if (setCropAutoYes == null) {
        break missingId;
      }

      id = R.id.set_crop_cancel;
      RelativeLayout setCropCancel = rootView.findViewById(R.id.set_crop_cancel);
      if (setCropCancel == null) {
        break missingId;
      }

      id = R.id.set_crop_cancel_yes;
      ImageView setCropCancelYes = rootView.findViewById(R.id.set_crop_cancel_yes);
      if (setCropCancelYes == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogSettingCropBinding((LinearLayout) rootView, dlSetCropTitle, setCropAuto,
          setCropAutoYes, setCropCancel, setCropCancelYes);
    }
    // Reached only through a break, so id holds the first id not found. If set_crop_auto_yes is
    // absent, the title and set_crop_auto were found, set_crop_cancel is never searched, and the
    // message ends with the package:id/set_crop_auto_yes resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
