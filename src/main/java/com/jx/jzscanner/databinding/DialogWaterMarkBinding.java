/*
 * Binds the dialog_water_mark layout, giving typed fields for twenty child views: two buttons, an
 * EditText, two AppCompatSeekBars, five TextViews and ten ImageViews, held under a LinearLayout
 * root. Each inflate overload builds the view tree and passes its root to bind. bind resolves
 * every id in the declared order and constructs the binding only when all twenty are found, so no
 * field is ever null. The first id that cannot be found stops the search and is reported through a
 * NullPointerException carrying its resource name.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class DialogWaterMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnWaterLeft;

  @NonNull
  public final Button btnWaterRight;

  @NonNull
  public final EditText etWaterMakeContent;

  /**
   * Typed as AppCompatSeekBar, so the view with this id must be that class or a subclass. Any
   * other widget type makes the assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final AppCompatSeekBar sbWaterMarkA;

  @NonNull
  public final AppCompatSeekBar sbWaterMarkSize;

  /**
   * This and the other three tv fields are plain TextViews, so they expose only TextView methods.
   */
  @NonNull
  public final TextView tvAValue;

  @NonNull
  public final TextView tvShowA;

  @NonNull
  public final TextView tvShowSize;

  @NonNull
  public final TextView tvSizeValue;

  /**
   * This is the first of the ten ImageView fields, so misordering any of them in the constructor
   * call would still compile.
   */
  @NonNull
  public final ImageView waterMakeBlack;

  @NonNull
  public final ImageView waterMakeBlackYes;

  @NonNull
  public final ImageView waterMakeBlue;

  /**
   * Unlike the waterMake fields around it, this one is a TextView, not an ImageView.
   */
  @NonNull
  public final TextView waterMakeColor;

  @NonNull
  public final ImageView waterMakeGreen;

  @NonNull
  public final ImageView waterMakeOrange;

  @NonNull
  public final ImageView waterMakeRed;

  @NonNull
  public final ImageView waterMakeWhiteYes2;

  @NonNull
  public final ImageView waterMakeWhiteYes3;

  @NonNull
  public final ImageView waterMakeWhiteYes4;

  @NonNull
  public final ImageView waterMakeWhiteYes5;

  /**
   * The parameters are positional and follow the field order. Several share a type, so a swap
   * among the ten ImageViews or five TextViews compiles without error and binds the wrong view to
   * a field. Any added view has to be inserted at the matching place in the parameter list, the
   * assignments, and the call in bind.
   */
  private DialogWaterMarkBinding(@NonNull LinearLayout rootView, @NonNull Button btnWaterLeft,
      @NonNull Button btnWaterRight, @NonNull EditText etWaterMakeContent,
      @NonNull AppCompatSeekBar sbWaterMarkA, @NonNull AppCompatSeekBar sbWaterMarkSize,
      @NonNull TextView tvAValue, @NonNull TextView tvShowA, @NonNull TextView tvShowSize,
      @NonNull TextView tvSizeValue, @NonNull ImageView waterMakeBlack,
      @NonNull ImageView waterMakeBlackYes, @NonNull ImageView waterMakeBlue,
      @NonNull TextView waterMakeColor, @NonNull ImageView waterMakeGreen,
      @NonNull ImageView waterMakeOrange, @NonNull ImageView waterMakeRed,
      @NonNull ImageView waterMakeWhiteYes2, @NonNull ImageView waterMakeWhiteYes3,
      @NonNull ImageView waterMakeWhiteYes4, @NonNull ImageView waterMakeWhiteYes5) {
    this.rootView = rootView;
    this.btnWaterLeft = btnWaterLeft;
    this.btnWaterRight = btnWaterRight;
    this.etWaterMakeContent = etWaterMakeContent;
    this.sbWaterMarkA = sbWaterMarkA;
    this.sbWaterMarkSize = sbWaterMarkSize;
    this.tvAValue = tvAValue;
    this.tvShowA = tvShowA;
    this.tvShowSize = tvShowSize;
    this.tvSizeValue = tvSizeValue;
    this.waterMakeBlack = waterMakeBlack;
    this.waterMakeBlackYes = waterMakeBlackYes;
    this.waterMakeBlue = waterMakeBlue;
    this.waterMakeColor = waterMakeColor;
    this.waterMakeGreen = waterMakeGreen;
    this.waterMakeOrange = waterMakeOrange;
    this.waterMakeRed = waterMakeRed;
    this.waterMakeWhiteYes2 = waterMakeWhiteYes2;
    this.waterMakeWhiteYes3 = waterMakeWhiteYes3;
    this.waterMakeWhiteYes4 = waterMakeWhiteYes4;
    this.waterMakeWhiteYes5 = waterMakeWhiteYes5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used by the inflater only for the root's layout params. Attaching
    // happens after inflation through addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_water_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaterMarkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in field order, and that order decides which id is reported when several
      // are absent. findViewById searches rootView and its descendants.
      id = R.id.btn_water_left;
      Button btnWaterLeft = rootView.findViewById(id);
      if (btnWaterLeft == null) {
        break missingId;
      }

      id = R.id.btn_water_right;
      Button btnWaterRight = rootView.findViewById(id);
      if (btnWaterRight == null) {
        break missingId;
      }

      id = R.id.et_water_make_content;
      EditText etWaterMakeContent = rootView.findViewById(id);
      if (etWaterMakeContent == null) {
        break missingId;
      }

      id = R.id.sb_water_mark_a;
      AppCompatSeekBar sbWaterMarkA = rootView.findViewById(id);
      if (sbWaterMarkA == null) {
        break missingId;
      }

      id = R.id.sb_water_mark_size;
      AppCompatSeekBar sbWaterMarkSize = rootView.findViewById(id);
      if (sbWaterMarkSize == null) {
        break missingId;
      }

      id = R.id.tv_a_value;
      TextView tvAValue = rootView.findViewById(id);
      if (tvAValue == null) {
        break missingId;
      }

      id = R.id.tv_show_a;
      TextView tvShowA = rootView.findViewById(id);
      if (tvShowA == null) {
        break missingId;
      }

      id = R.id.tv_show_size;
      TextView tvShowSize = rootView.findViewById(id);
      if (tvShowSize == null) {
        break missingId;
      }

      id = R.id.tv_size_value;
      TextView tvSizeValue = rootView.findViewById(id);
      if (tvSizeValue == null) {
        break missingId;
      }

      id = R.id.water_make_black;
      ImageView waterMakeBlack = rootView.findViewById(id);
      if (waterMakeBlack == null) {
        break missingId;
      }

      id = R.id.water_make_black_yes;
      ImageView waterMakeBlackYes = rootView.findViewById(id);
      if (waterMakeBlackYes == null) {
        break missingId;
      }

      id = R.id.water_make_blue;
      ImageView waterMakeBlue = rootView.findViewById(id);
      if (waterMakeBlue == null) {
        break missingId;
      }

      id = R.id.water_make_color;
      TextView waterMakeColor = rootView.findViewById(id);
      if (waterMakeColor == null) {
        break missingId;
      }

      id = R.id.water_make_green;
      ImageView waterMakeGreen = rootView.findViewById(id);
      if (waterMakeGreen == null) {
        break missingId;
      }

      id = R.id.water_make_orange;
      ImageView waterMakeOrange = rootView.findViewById(id);
      if (waterMakeOrange == null) {
        break missingId;
      }

      id = R.id.water_make_red;
      ImageView waterMakeRed = rootView.findViewById(id);
      if (waterMakeRed == null) {
        break missingId;
      }

      id = R.id.water_make_white_yes2;
      ImageView waterMakeWhiteYes2 = rootView.findViewById(id);
      if (waterMakeWhiteYes2 == null) {
        break missingId;
      }

      id = R.id.water_make_white_yes3;
      ImageView waterMakeWhiteYes3 = rootView.findViewById(id);
      if (waterMakeWhiteYes3 == null) {
        break missingId;
      }

      id = R.id.water_make_white_yes4;
      ImageView waterMakeWhiteYes4 = rootView.findViewById(id);
      if (waterMakeWhiteYes4 == null) {
        break missingId;
      }

      id = R.id.water_make_white_yes5;
      ImageView waterMakeWhiteYes5 = rootView.findViewById(id);
      if (waterMakeWhiteYes5 == null) {
        break missingId;
      }

      // All twenty lookups have succeeded when this line is reached. The cast throws a
      // ClassCastException if rootView is not a LinearLayout.
      return new DialogWaterMarkBinding((LinearLayout) rootView, btnWaterLeft, btnWaterRight,
          etWaterMakeContent, sbWaterMarkA, sbWaterMarkSize, tvAValue, tvShowA, tvShowSize,
          tvSizeValue, waterMakeBlack, waterMakeBlackYes, waterMakeBlue, waterMakeColor,
          waterMakeGreen, waterMakeOrange, waterMakeRed, waterMakeWhiteYes2, waterMakeWhiteYes3,
          waterMakeWhiteYes4, waterMakeWhiteYes5);
    }
    // For example, if every view up to sb_water_mark_size is found but tv_a_value is not, id
    // equals R.id.tv_a_value here, and the message names it. The fourteen later ids are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
