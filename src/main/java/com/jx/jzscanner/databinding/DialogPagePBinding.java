/*
 * Inflates or wraps the dialog_page_p layout and holds typed references to its twenty views: a
 * title TextView, a pointMakeColor TextView, ten pointMake ImageViews, four setPageP
 * RelativeLayouts and their four matching ImageViews. Callers get an instance from either inflate
 * overload, which inflates the layout and hands the root to bind, or they call bind on a view they
 * already have. bind looks up every id under the root and constructs the binding only when all are
 * found. The public fields are therefore fixed at construction and never null afterwards, and
 * getRoot returns that root LinearLayout.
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

public final class DialogPagePBinding implements ViewBinding {
  /**
   * Same view object given to bind, cast to LinearLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dlSetPagePTitle;

  /**
   * The pointMake fields come in pairs such as pointMakeBlack and pointMakeBlackYes; each field is
   * bound to the id that spells its name in snake case, for example point_make_black_yes.
   */
  @NonNull
  public final ImageView pointMakeBlack;

  @NonNull
  public final ImageView pointMakeBlackYes;

  @NonNull
  public final ImageView pointMakeBlue;

  @NonNull
  public final ImageView pointMakeBlueYes;

  @NonNull
  public final TextView pointMakeColor;

  @NonNull
  public final ImageView pointMakeGreen;

  @NonNull
  public final ImageView pointMakeGreenYes;

  @NonNull
  public final ImageView pointMakeOrange;

  @NonNull
  public final ImageView pointMakeOrangeYes;

  @NonNull
  public final ImageView pointMakeRed;

  @NonNull
  public final ImageView pointMakeRedYes;

  /**
   * Each setPageP RelativeLayout (center, left, none, right) has a companion ImageView with the
   * Yes suffix, bound the same way from ids like set_page_p_center_yes.
   */
  @NonNull
  public final RelativeLayout setPagePCenter;

  @NonNull
  public final ImageView setPagePCenterYes;

  @NonNull
  public final RelativeLayout setPagePLeft;

  @NonNull
  public final ImageView setPagePLeftYes;

  @NonNull
  public final RelativeLayout setPagePNone;

  @NonNull
  public final ImageView setPagePNoneYes;

  @NonNull
  public final RelativeLayout setPagePRight;

  @NonNull
  public final ImageView setPagePRightYes;

  private DialogPagePBinding(@NonNull LinearLayout rootView, @NonNull TextView dlSetPagePTitle,
      @NonNull ImageView pointMakeBlack, @NonNull ImageView pointMakeBlackYes,
      @NonNull ImageView pointMakeBlue, @NonNull ImageView pointMakeBlueYes,
      @NonNull TextView pointMakeColor, @NonNull ImageView pointMakeGreen,
      @NonNull ImageView pointMakeGreenYes, @NonNull ImageView pointMakeOrange,
      @NonNull ImageView pointMakeOrangeYes, @NonNull ImageView pointMakeRed,
      @NonNull ImageView pointMakeRedYes, @NonNull RelativeLayout setPagePCenter,
      @NonNull ImageView setPagePCenterYes, @NonNull RelativeLayout setPagePLeft,
      @NonNull ImageView setPagePLeftYes, @NonNull RelativeLayout setPagePNone,
      @NonNull ImageView setPagePNoneYes, @NonNull RelativeLayout setPagePRight,
      @NonNull ImageView setPagePRightYes) {
    this.rootView = rootView;
    this.dlSetPagePTitle = dlSetPagePTitle;
    this.pointMakeBlack = pointMakeBlack;
    this.pointMakeBlackYes = pointMakeBlackYes;
    this.pointMakeBlue = pointMakeBlue;
    this.pointMakeBlueYes = pointMakeBlueYes;
    this.pointMakeColor = pointMakeColor;
    this.pointMakeGreen = pointMakeGreen;
    this.pointMakeGreenYes = pointMakeGreenYes;
    this.pointMakeOrange = pointMakeOrange;
    this.pointMakeOrangeYes = pointMakeOrangeYes;
    this.pointMakeRed = pointMakeRed;
    this.pointMakeRedYes = pointMakeRedYes;
    this.setPagePCenter = setPagePCenter;
    this.setPagePCenterYes = setPagePCenterYes;
    this.setPagePLeft = setPagePLeft;
    this.setPagePLeftYes = setPagePLeftYes;
    this.setPagePNone = setPagePNone;
    this.setPagePNoneYes = setPagePNoneYes;
    this.setPagePRight = setPagePRight;
    this.setPagePRightYes = setPagePRightYes;
  }

  /**
   * Fulfils the ViewBinding contract; for a binding built by bind(v) this returns v itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout's root is inflated without a parent to resolve its layout_
   * attributes against, and nothing is attached.
   */
  @NonNull
  public static DialogPagePBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static DialogPagePBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: passing true would make LayoutInflater return the parent
    // instead of the inflated root, and bind would then search the wrong view. The parent still
    // supplies layout params, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.dialog_page_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains all twenty ids and whose root is a LinearLayout;
   * findViewById searches the view and its descendants, so the root itself may carry one of the
   * ids.
   */
  @NonNull
  public static DialogPagePBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so when a break leaves the block, id names the
    // first missing view. For example, if point_make_black and point_make_black_yes resolve but
    // point_make_blue does not, the block exits with id equal to R.id.point_make_blue and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.dl_set_page_p_title;
      TextView dlSetPagePTitle = rootView.findViewById(id);
      if (dlSetPagePTitle == null) {
        break missingId;
      }

      id = R.id.point_make_black;
      ImageView pointMakeBlack = rootView.findViewById(id);
      if (pointMakeBlack == null) {
        break missingId;
      }

      id = R.id.point_make_black_yes;
      ImageView pointMakeBlackYes = rootView.findViewById(id);
      if (pointMakeBlackYes == null) {
        break missingId;
      }

      id = R.id.point_make_blue;
      ImageView pointMakeBlue = rootView.findViewById(id);
      if (pointMakeBlue == null) {
        break missingId;
      }

      id = R.id.point_make_blue_yes;
      ImageView pointMakeBlueYes = rootView.findViewById(id);
      if (pointMakeBlueYes == null) {
        break missingId;
      }

      id = R.id.point_make_color;
      TextView pointMakeColor = rootView.findViewById(id);
      if (pointMakeColor == null) {
        break missingId;
      }

      id = R.id.point_make_green;
      ImageView pointMakeGreen = rootView.findViewById(id);
      if (pointMakeGreen == null) {
        break missingId;
      }

      id = R.id.point_make_green_yes;
      ImageView pointMakeGreenYes = rootView.findViewById(id);
      if (pointMakeGreenYes == null) {
        break missingId;
      }

      id = R.id.point_make_orange;
      ImageView pointMakeOrange = rootView.findViewById(id);
      if (pointMakeOrange == null) {
        break missingId;
      }

      id = R.id.point_make_orange_yes;
      ImageView pointMakeOrangeYes = rootView.findViewById(id);
      if (pointMakeOrangeYes == null) {
        break missingId;
      }

      id = R.id.point_make_red;
      ImageView pointMakeRed = rootView.findViewById(id);
      if (pointMakeRed == null) {
        break missingId;
      }

      id = R.id.point_make_red_yes;
      ImageView pointMakeRedYes = rootView.findViewById(id);
      if (pointMakeRedYes == null) {
        break missingId;
      }

      id = R.id.set_page_p_center;
      RelativeLayout setPagePCenter = rootView.findViewById(id);
      if (setPagePCenter == null) {
        break missingId;
      }

      id = R.id.set_page_p_center_yes;
      ImageView setPagePCenterYes = rootView.findViewById(id);
      if (setPagePCenterYes == null) {
        break missingId;
      }

      id = R.id.set_page_p_left;
      RelativeLayout setPagePLeft = rootView.findViewById(id);
      if (setPagePLeft == null) {
        break missingId;
      }

      id = R.id.set_page_p_left_yes;
      ImageView setPagePLeftYes = rootView.findViewById(id);
      if (setPagePLeftYes == null) {
        break missingId;
      }

      id = R.id.set_page_p_none;
      RelativeLayout setPagePNone = rootView.findViewById(id);
      if (setPagePNone == null) {
        break missingId;
      }

      id = R.id.set_page_p_none_yes;
      ImageView setPagePNoneYes = rootView.findViewById(id);
      if (setPagePNoneYes == null) {
        break missingId;
      }

      id = R.id.set_page_p_right;
      RelativeLayout setPagePRight = rootView.findViewById(id);
      if (setPagePRight == null) {
        break missingId;
      }

      id = R.id.set_page_p_right_yes;
      ImageView setPagePRightYes = rootView.findViewById(id);
      if (setPagePRightYes == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new DialogPagePBinding((LinearLayout) rootView, dlSetPagePTitle, pointMakeBlack,
          pointMakeBlackYes, pointMakeBlue, pointMakeBlueYes, pointMakeColor, pointMakeGreen,
          pointMakeGreenYes, pointMakeOrange, pointMakeOrangeYes, pointMakeRed, pointMakeRedYes,
          setPagePCenter, setPagePCenterYes, setPagePLeft, setPagePLeftYes, setPagePNone,
          setPagePNoneYes, setPagePRight, setPagePRightYes);
    }
    // Turns the integer id into its resource name so the exception message says which view was
    // absent, e.g. a name ending in point_make_blue from the trace above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
