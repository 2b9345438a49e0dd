/*
 * Binds the dialog_common_one tree, a LinearLayout root holding one button and two text views, to
 * typed fields. inflate creates the tree and calls bind. bind finds the three children by id and
 * builds the binding, or throws an exception naming the first child it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class DialogCommonOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogBtnOneStyle;

  @NonNull
  public final TextView dialogContentOneStyle;

  @NonNull
  public final TextView dialogTitleOneStyle;

  /**
   * Private, so instances come only from bind, with every view already checked for null.
   */
  private DialogCommonOneBinding(@NonNull LinearLayout rootView, @NonNull Button dialogBtnOneStyle,
      @NonNull TextView dialogContentOneStyle, @NonNull TextView dialogTitleOneStyle) {
    this.rootView = rootView;
    this.dialogBtnOneStyle = dialogBtnOneStyle;
    this.dialogContentOneStyle = dialogContentOneStyle;
    this.dialogTitleOneStyle = dialogTitleOneStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is never passed as the attach target here. When attachToParent is true, the root
    // is added by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_common_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonOneBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.dialog_btn_oneStyle;
      Button dialogBtnOneStyle = rootView.findViewById(id);
      if (dialogBtnOneStyle == null) {
        break missingId;
      }

      id = R.id.dialog_content_oneStyle;
      TextView dialogContentOneStyle = rootView.findViewById(id);
      if (dialogContentOneStyle == null) {
        break missingId;
      }

      id = R.id.dialog_title_oneStyle;
      TextView dialogTitleOneStyle = rootView.findViewById(id);
      if (dialogTitleOneStyle == null) {
        break missingId;
      }

      // A ClassCastException results if the root is not a LinearLayout, even when all three
      // children exist.
      return new DialogCommonOneBinding((LinearLayout) rootView, dialogBtnOneStyle,
          dialogContentOneStyle, dialogTitleOneStyle);
    }
    // For a tree lacking dialog_title_oneStyle, the first two lookups succeed and id is left at
    // that id. Its full resource name then goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
