/*
 * Binds the display_common_question_item layout, giving typed access to six views under a
 * LinearLayout root. Each inflate overload builds the tree and passes its root to bind. bind looks
 * up every id in declaration order and constructs the binding only when all six are present; the
 * first absent id ends the search and is reported in a NullPointerException.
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

public final class DisplayCommonQuestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgControl;

  /**
   * Typed as a RelativeLayout, so the layout must declare this id on a RelativeLayout or a
   * subclass. Otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutHideArea;

  /**
   * Typed as a LinearLayout, the same class as the root, but a separate child looked up by its own
   * id.
   */
  @NonNull
  public final LinearLayout layoutShowArea;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQuestion;

  private DisplayCommonQuestionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgControl, @NonNull RelativeLayout layoutHideArea,
      @NonNull LinearLayout layoutShowArea, @NonNull View line, @NonNull TextView tvAnswer,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.imgControl = imgControl;
    this.layoutHideArea = layoutHideArea;
    this.layoutShowArea = layoutShowArea;
    this.line = line;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayCommonQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayCommonQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to create the root's layout params. When
    // attachToParent is true, the code attaches with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.display_common_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayCommonQuestionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_control;
      ImageView imgControl = rootView.findViewById(id);
      if (imgControl == null) {
        break missingId;
      }

      // This id and layout_showArea use mixed case, unlike the other ids, so the R.id names must
      // match exactly as written.
      id = R.id.layout_hideArea;
      RelativeLayout layoutHideArea = rootView.findViewById(id);
      if (layoutHideArea == null) {
        break missingId;
      }

      id = R.id.layout_showArea;
      LinearLayout layoutShowArea = rootView.findViewById(id);
      if (layoutShowArea == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a LinearLayout. tvAnswer and
      // tvQuestion share a type, so swapping them here would still compile.
      return new DisplayCommonQuestionItemBinding((LinearLayout) rootView, imgControl,
          layoutHideArea, layoutShowArea, line, tvAnswer, tvQuestion);
    }
    // For example, if img_control and layout_hideArea are found but layout_showArea is not, the
    // message names layout_showArea.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
