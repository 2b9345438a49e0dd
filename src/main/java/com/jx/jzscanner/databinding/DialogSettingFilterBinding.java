/*
 * Gives typed access to the views of the dialog_setting_filter layout, whose root is a ScrollView.
 * inflate builds the layout and hands its root to bind. bind looks up the title and fourteen row
 * views in a fixed order and raises an exception naming the first id it cannot find. Only when all
 * are present does it call the private constructor, so every public field of an instance is
 * non-null and stays fixed.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class DialogSettingFilterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The title uses the id dl_set_crop_title, the same id name the crop dialog binding uses.
   * Because findViewById searches only within rootView, both layouts can use it.
   */
  @NonNull
  public final TextView dlSetCropTitle;

  /**
   * The rows come in seven pairs: each RelativeLayout field has a matching ImageView field whose
   * name adds a Yes suffix.
   */
  @NonNull
  public final RelativeLayout setFilterBright;

  @NonNull
  public final ImageView setFilterBrightYes;

  @NonNull
  public final RelativeLayout setFilterBw;

  @NonNull
  public final ImageView setFilterBwYes;

  @NonNull
  public final RelativeLayout setFilterColour;

  @NonNull
  public final ImageView setFilterColourYes;

  @NonNull
  public final RelativeLayout setFilterGray;

  @NonNull
  public final ImageView setFilterGrayYes;

  @NonNull
  public final RelativeLayout setFilterOri;

  @NonNull
  public final ImageView setFilterOriYes;

  @NonNull
  public final RelativeLayout setFilterRemoveShadow;

  @NonNull
  public final ImageView setFilterRemoveShadowYes;

  @NonNull
  public final RelativeLayout setFilterSharpen;

  @NonNull
  public final ImageView setFilterSharpenYes;

  /**
   * Arguments are positional. Swapping two views of the same type, such as two RelativeLayouts,
   * would still compile and wire the wrong rows, so keep this order in step with the call at the
   * end of bind.
   */
  private DialogSettingFilterBinding(@NonNull ScrollView rootView,
      @NonNull TextView dlSetCropTitle, @NonNull RelativeLayout setFilterBright,
      @NonNull ImageView setFilterBrightYes, @NonNull RelativeLayout setFilterBw,
      @NonNull ImageView setFilterBwYes, @NonNull RelativeLayout setFilterColour,
      @NonNull ImageView setFilterColourYes, @NonNull RelativeLayout setFilterGray,
      @NonNull ImageView setFilterGrayYes, @NonNull RelativeLayout setFilterOri,
      @NonNull ImageView setFilterOriYes, @NonNull RelativeLayout setFilterRemoveShadow,
      @NonNull ImageView setFilterRemoveShadowYes, @NonNull RelativeLayout setFilterSharpen,
      @NonNull ImageView setFilterSharpenYes) {
    this.rootView = rootView;
    this.dlSetCropTitle = dlSetCropTitle;
    this.setFilterBright = setFilterBright;
    this.setFilterBrightYes = setFilterBrightYes;
    this.setFilterBw = setFilterBw;
    this.setFilterBwYes = setFilterBwYes;
    this.setFilterColour = setFilterColour;
    this.setFilterColourYes = setFilterColourYes;
    this.setFilterGray = setFilterGray;
    this.setFilterGrayYes = setFilterGrayYes;
    this.setFilterOri = setFilterOri;
    this.setFilterOriYes = setFilterOriYes;
    this.setFilterRemoveShadow = setFilterRemoveShadow;
    this.setFilterRemoveShadowYes = setFilterRemoveShadowYes;
    this.setFilterSharpen = setFilterSharpen;
    this.setFilterSharpenYes = setFilterSharpenYes;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout parameters; attachment happens below and
    // only on request.
    View root = inflater.inflate(R.layout.dialog_setting_filter, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in alphabetical order of their ids, and that order decides which id is
   * reported when several are missing. If both set_filter_gray and set_filter_bw_yes are absent,
   * set_filter_bw_yes is reported.
   */
  @NonNull
  public static DialogSettingFilterBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id set for the error message.
    int id;
    missingId: {
      id = R.id.dl_set_crop_title;
      TextView dlSetCropTitle = rootView.findViewById(R.id.dl_set_crop_title);
      if (dlSetCropTitle == null) {
        break missingId;
      }

      id = R.id.set_filter_bright;
      RelativeLayout setFilterBright = rootView.findViewById(R.id.set_filter_bright);
      if (setFilterBright == null) {
        break missingId;
      }

      id = R.id.set_filter_bright_yes;
      ImageView setFilterBrightYes = rootView.findViewById(R.id.set_filter_bright_yes);
      if (setFilterBrightYes == null) {
        break missingId;
      }

      id = R.id.set_filter_bw;
      RelativeLayout setFilterBw = rootView.findViewById(R.id.set_filter_bw);
      if (setFilterBw == null) {
        break missingId;
      }

      id = R.id.set_filter_bw_yes;
      ImageView setFilterBwYes = rootView.findViewById(R.id.set_filter_bw_yes);
      if (setFilterBwYes == null) {
        break missingId;
      }

      id = R.id.set_filter_colour;
      RelativeLayout setFilterColour = rootView.findViewById(R.id.set_filter_colour);
      if (setFilterColour == null) {
        break missingId;
      }

      id = R.id.set_filter_colour_yes;
      ImageView setFilterColourYes = rootView.findViewById(R.id.set_filter_colour_yes);
      if (setFilterColourYes == null) {
        break missingId;
      }

      id = R.id.set_filter_gray;
      RelativeLayout setFilterGray = rootView.findViewById(R.id.set_filter_gray);
      if (setFilterGray == null) {
        break missingId;
      }

      id = R.id.set_filter_gray_yes;
      ImageView setFilterGrayYes = rootView.findViewById(R.id.set_filter_gray_yes);
      if (setFilterGrayYes == null) {
        break missingId;
      }

      id = R.id.set_filter_ori;
      RelativeLayout setFilterOri = rootView.findViewById(R.id.set_filter_ori);
      if (setFilterOri == null) {
        break missingId;
      }

      id = R.id.set_filter_ori_yes;
      ImageView setFilterOriYes = rootView.findViewById(R.id.set_filter_ori_yes);
      if (setFilterOriYes == null) {
        break missingId;
      }

      id = R.id.set_filter_remove_shadow;
      RelativeLayout setFilterRemoveShadow = rootView.findViewById(R.id.set_filter_remove_shadow);
      if (setFilterRemoveShadow == null) {
        break missingId;
      }

      id = R.id.set_filter_remove_shadow_yes;
      // findViewById returns the declared ImageView type. If the layout put some other view under
      // this id, the assignment throws ClassCastException instead of reaching the null check.
      ImageView setFilterRemoveShadowYes = rootView.findViewById(R.id.set_filter_remove_shadow_yes);
      if (setFilterRemoveShadowYes == null) {
        break missingId;
      }

      id = R.id.set_filter_sharpen;
      RelativeLayout setFilterSharpen = rootView.findViewById(R.id.set_filter_sharpen);
      if (setFilterSharpen == null) {
        break missingId;
      }

      id = R.id.set_filter_sharpen_yes;
      ImageView setFilterSharpenYes = rootView.findViewById(R.id.set_filter_sharpen_yes);
      if (setFilterSharpenYes == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ScrollView; otherwise ClassCastException is
      // thrown here.
      return new DialogSettingFilterBinding((ScrollView) rootView, dlSetCropTitle, setFilterBright,
          setFilterBrightYes, setFilterBw, setFilterBwYes, setFilterColour, setFilterColourYes,
          setFilterGray, setFilterGrayYes, setFilterOri, setFilterOriYes, setFilterRemoveShadow,
          setFilterRemoveShadowYes, setFilterSharpen, setFilterSharpenYes);
    }
    // Only a break reaches this point, so id is the missing view's id. The label and this local
    // share the name missingId without conflict, because labels have their own namespace in Java.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
