/*
 * Binds the dialog_common_three tree to typed fields; its LinearLayout root holds an edit field,
 * two buttons and a title. Either inflate overload builds the tree and passes it to bind. bind
 * checks the four children in a fixed order and calls the private constructor only when all of
 * them exist. bind may also be given an already inflated tree of this layout. The fields are
 * final, so each binding stays tied to one tree.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class DialogCommonThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatEditText, so the view under dialog_edit_threeStyle must be that class or a
   * subclass of it.
   */
  @NonNull
  public final AppCompatEditText dialogEditThreeStyle;

  @NonNull
  public final Button dialogLeftBtnThreeStyle;

  @NonNull
  public final Button dialogRightBtnThreeStyle;

  @NonNull
  public final TextView dialogTitleThreeStyle;

  private DialogCommonThreeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText dialogEditThreeStyle,
      @NonNull Button dialogLeftBtnThreeStyle, @NonNull Button dialogRightBtnThreeStyle,
      @NonNull TextView dialogTitleThreeStyle) {
    this.rootView = rootView;
    this.dialogEditThreeStyle = dialogEditThreeStyle;
    this.dialogLeftBtnThreeStyle = dialogLeftBtnThreeStyle;
    this.dialogRightBtnThreeStyle = dialogRightBtnThreeStyle;
    this.dialogTitleThreeStyle = dialogTitleThreeStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The parent only supplies layout params, and
    // adding happens below.
    View root = inflater.inflate(R.layout.dialog_common_three, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonThreeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The edit field is checked first, so a tree missing both it and a button reports only the
      // edit field.
      id = R.id.dialog_edit_threeStyle;
      AppCompatEditText dialogEditThreeStyle = rootView.findViewById(id);
      if (dialogEditThreeStyle == null) {
        break missingId;
      }

      id = R.id.dialog_leftBtn_threeStyle;
      Button dialogLeftBtnThreeStyle = rootView.findViewById(id);
      if (dialogLeftBtnThreeStyle == null) {
        break missingId;
      }

      id = R.id.dialog_rightBtn_threeStyle;
      Button dialogRightBtnThreeStyle = rootView.findViewById(id);
      if (dialogRightBtnThreeStyle == null) {
        break missingId;
      }

      id = R.id.dialog_title_threeStyle;
      TextView dialogTitleThreeStyle = rootView.findViewById(id);
      if (dialogTitleThreeStyle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind must be given the layout's top-level
      // LinearLayout.
      return new DialogCommonThreeBinding((LinearLayout) rootView, dialogEditThreeStyle,
          dialogLeftBtnThreeStyle, dialogRightBtnThreeStyle, dialogTitleThreeStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
