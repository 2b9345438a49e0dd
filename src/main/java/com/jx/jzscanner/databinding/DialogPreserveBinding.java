/*
 * Gives typed access to the LinearLayout root and three Buttons of the dialog_preserve layout.
 * Instances come only from bind, reached directly or through inflate, and bind constructs one only
 * after finding all three buttons, so no field is ever null.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class DialogPreserveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogLeftBtnTwothree;

  @NonNull
  public final Button dialogMiddleBtnTwothree;

  @NonNull
  public final Button dialogRightBtnTwothree;

  private DialogPreserveBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogLeftBtnTwothree, @NonNull Button dialogMiddleBtnTwothree,
      @NonNull Button dialogRightBtnTwothree) {
    this.rootView = rootView;
    this.dialogLeftBtnTwothree = dialogLeftBtnTwothree;
    this.dialogMiddleBtnTwothree = dialogMiddleBtnTwothree;
    this.dialogRightBtnTwothree = dialogRightBtnTwothree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent, when given, only lets it create
    // layout params for the root.
    View root = inflater.inflate(R.layout.dialog_preserve, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreserveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks here with id still set. If dialog_middleBtn_twothree is missing, the
    // left button is found, id becomes R.id.dialog_middleBtn_twothree, and the right button is
    // never looked up.
    missingId: {
      id = R.id.dialog_leftBtn_twothree;
      // Cast to Button. A view of another type under this id throws ClassCastException rather than
      // the missing-view error.
      Button dialogLeftBtnTwothree = (Button) rootView.findViewById(id);
      if (dialogLeftBtnTwothree == null) {
        break missingId;
      }

      id = R.id.dialog_middleBtn_twothree;
      Button dialogMiddleBtnTwothree = (Button) rootView.findViewById(id);
      if (dialogMiddleBtnTwothree == null) {
        break missingId;
      }

      id = R.id.dialog_rightBtn_twothree;
      Button dialogRightBtnTwothree = (Button) rootView.findViewById(id);
      if (dialogRightBtnTwothree == null) {
        break missingId;
      }

      // Requires a LinearLayout root, or this cast throws ClassCastException.
      return new DialogPreserveBinding((LinearLayout) rootView, dialogLeftBtnTwothree,
          dialogMiddleBtnTwothree, dialogRightBtnTwothree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
