/*
 * Gives typed access to the views of the dialog_setting_pixel layout, whose root is a ScrollView.
 * inflate builds the layout and passes its root to bind. bind resolves the title and six row
 * groups by id and stops with an exception at the first id absent. Only a complete set reaches the
 * private constructor, so each public field of an instance is non-null.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class DialogSettingPixelBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView dlSetCropTitle;

  /**
   * Each of the six groups has three fields: a RelativeLayout row, a Data view and a Yes
   * ImageView.
   */
  @NonNull
  public final RelativeLayout setPixelFive;

  @NonNull
  public final TextView setPixelFiveData;

  @NonNull
  public final ImageView setPixelFiveYes;

  @NonNull
  public final RelativeLayout setPixelFour;

  @NonNull
  public final TextView setPixelFourData;

  @NonNull
  public final ImageView setPixelFourYes;

  @NonNull
  public final RelativeLayout setPixelOne;

  /**
   * The Data view is a LinearLayout for One and Two but a TextView for Three through Six, so code
   * that treats all six the same can rely only on the common View type.
   */
  @NonNull
  public final LinearLayout setPixelOneData;

  @NonNull
  public final ImageView setPixelOneYes;

  @NonNull
  public final RelativeLayout setPixelSix;

  @NonNull
  public final TextView setPixelSixData;

  @NonNull
  public final ImageView setPixelSixYes;

  @NonNull
  public final RelativeLayout setPixelThree;

  @NonNull
  public final TextView setPixelThreeData;

  @NonNull
  public final ImageView setPixelThreeYes;

  @NonNull
  public final RelativeLayout setPixelTwo;

  @NonNull
  public final LinearLayout setPixelTwoData;

  @NonNull
  public final ImageView setPixelTwoYes;

  /**
   * The twenty parameters are positional and include repeated types. Reordering them without
   * changing the call in bind would compile and assign views to the wrong fields.
   */
  private DialogSettingPixelBinding(@NonNull ScrollView rootView,
      @NonNull TextView dlSetCropTitle, @NonNull RelativeLayout setPixelFive,
      @NonNull TextView setPixelFiveData, @NonNull ImageView setPixelFiveYes,
      @NonNull RelativeLayout setPixelFour, @NonNull TextView setPixelFourData,
      @NonNull ImageView setPixelFourYes, @NonNull RelativeLayout setPixelOne,
      @NonNull LinearLayout setPixelOneData, @NonNull ImageView setPixelOneYes,
      @NonNull RelativeLayout setPixelSix, @NonNull TextView setPixelSixData,
      @NonNull ImageView setPixelSixYes, @NonNull RelativeLayout setPixelThree,
      @NonNull TextView setPixelThreeData, @NonNull ImageView setPixelThreeYes,
      @NonNull RelativeLayout setPixelTwo, @NonNull LinearLayout setPixelTwoData,
      @NonNull ImageView setPixelTwoYes) {
    this.rootView = rootView;
    this.dlSetCropTitle = dlSetCropTitle;
    this.setPixelFive = setPixelFive;
    this.setPixelFiveData = setPixelFiveData;
    this.setPixelFiveYes = setPixelFiveYes;
    this.setPixelFour = setPixelFour;
    this.setPixelFourData = setPixelFourData;
    this.setPixelFourYes = setPixelFourYes;
    this.setPixelOne = setPixelOne;
    this.setPixelOneData = setPixelOneData;
    this.setPixelOneYes = setPixelOneYes;
    this.setPixelSix = setPixelSix;
    this.setPixelSixData = setPixelSixData;
    this.setPixelSixYes = setPixelSixYes;
    this.setPixelThree = setPixelThree;
    this.setPixelThreeData = setPixelThreeData;
    this.setPixelThreeYes = setPixelThreeYes;
    this.setPixelTwo = setPixelTwo;
    this.setPixelTwoData = setPixelTwoData;
    this.setPixelTwoYes = setPixelTwoYes;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingPixelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingPixelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; adding the root to it happens below.
    View root = inflater.inflate(R.layout.dialog_setting_pixel, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the alphabetical order of the ids, not the numeric order of the words: five,
   * four, one, six, three, two. If set_pixel_two_data and set_pixel_five_yes are both absent,
   * set_pixel_five_yes is reported because five is searched first.
   */
  @NonNull
  public static DialogSettingPixelBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id set for the error message.
    int id;
    missingId: {
      id = R.id.dl_set_crop_title;
      TextView dlSetCropTitle = rootView.findViewById(R.id.dl_set_crop_title);
      if (dlSetCropTitle == null) {
        break missingId;
      }

      id = R.id.set_pixel_five;
      RelativeLayout setPixelFive = rootView.findViewById(R.id.set_pixel_five);
      if (setPixelFive == null) {
        break missingId;
      }

      id = R.id.set_pixel_five_data;
      TextView setPixelFiveData = rootView.findViewById(R.id.set_pixel_five_data);
      if (setPixelFiveData == null) {
        break missingId;
      }

      id = R.id.set_pixel_five_yes;
      ImageView setPixelFiveYes = rootView.findViewById(R.id.set_pixel_five_yes);
      if (setPixelFiveYes == null) {
        break missingId;
      }

      id = R.id.set_pixel_four;
      RelativeLayout setPixelFour = rootView.findViewById(R.id.set_pixel_four);
      if (setPixelFour == null) {
        break missingId;
      }

      id = R.id.set_pixel_four_data;
      TextView setPixelFourData = rootView.findViewById(R.id.set_pixel_four_data);
      if (setPixelFourData == null) {
        break missingId;
      }

      id = R.id.set_pixel_four_yes;
      ImageView setPixelFourYes = rootView.findViewById(R.id.set_pixel_four_yes);
      if (setPixelFourYes == null) {
        break missingId;
      }

      id = R.id.set_pixel_one;
      RelativeLayout setPixelOne = rootView.findViewById(R.id.set_pixel_one);
      if (setPixelOne == null) {
        break missingId;
      }

      id = R.id.set_pixel_one_data;
      // findViewById hands back the declared LinearLayout type. A TextView under this id would
      // throw ClassCastException at the assignment rather than fail the null check.
      LinearLayout setPixelOneData = rootView.findViewById(R.id.set_pixel_one_data);
      if (setPixelOneData == null) {
        break missingId;
      }

      id = R.id.set_pixel_one_yes;
      ImageView setPixelOneYes = rootView.findViewById(R.id.set_pixel_one_yes);
      if (setPixelOneYes == null) {
        break missingId;
      }

      id = R.id.set_pixel_six;
      RelativeLayout setPixelSix = rootView.findViewById(R.id.set_pixel_six);
      if (setPixelSix == null) {
        break missingId;
      }

      id = R.id.set_pixel_six_data;
      TextView setPixelSixData = rootView.findViewById(R.id.set_pixel_six_data);
      if (setPixelSixData == null) {
        break missingId;
      }

      id = R.id.set_pixel_six_yes;
      ImageView setPixelSixYes = rootView.findViewById(R.id.set_pixel_six_yes);
      if (setPixelSixYes == null) {
        break missingId;
      }

      id = R.id.set_pixel_three;
      RelativeLayout setPixelThree = rootView.findViewById(R.id.set_pixel_three);
      if (setPixelThree == null) {
        break missingId;
      }

      id = R.id.set_pixel_three_data;
      TextView setPixelThreeData = rootView.findViewById(R.id.set_pixel_three_data);
      if (setPixelThreeData == null) {
        break missingId;
      }

      id = R.id.set_pixel_three_yes;
      ImageView setPixelThreeYes = rootView.findViewById(R.id.set_pixel_three_yes);
      if (setPixelThreeYes == null) {
        break missingId;
      }

      id = R.id.set_pixel_two;
      RelativeLayout setPixelTwo = rootView.findViewById(R.id.set_pixel_two);
      if (setPixelTwo == null) {
        break missingId;
      }

      id = R.id.set_pixel_two_data;
      LinearLayout setPixelTwoData = rootView.findViewById(R.id.set_pixel_two_data);
      if (setPixelTwoData == null) {
        break missingId;
      }

      id = R.id.set_pixel_two_yes;
      ImageView setPixelTwoYes = rootView.findViewById(R.id.set_pixel_two_yes);
      if (setPixelTwoYes == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ScrollView, or ClassCastException is thrown here.
      return new DialogSettingPixelBinding((ScrollView) rootView, dlSetCropTitle, setPixelFive,
          setPixelFiveData, setPixelFiveYes, setPixelFour, setPixelFourData, setPixelFourYes,
          setPixelOne, setPixelOneData, setPixelOneYes, setPixelSix, setPixelSixData, setPixelSixYes,
          setPixelThree, setPixelThreeData, setPixelThreeYes, setPixelTwo, setPixelTwoData,
          setPixelTwoYes);
    }
    // Reached only by a break, so id still holds the first id that came back null. getResourceName
    // turns it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
