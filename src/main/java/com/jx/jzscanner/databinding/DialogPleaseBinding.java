/*
 * Gives typed access to the ConstraintLayout root, two Buttons and one plain View of the
 * dialog_please layout. inflate builds the tree and passes it to bind, which checks that all three
 * children exist before constructing the binding.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class DialogPleaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPleaseCancel;

  @NonNull
  public final Button btnPleaseOk;

  @NonNull
  public final View pleaseDialogBg;

  private DialogPleaseBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPleaseCancel,
      @NonNull Button btnPleaseOk, @NonNull View pleaseDialogBg) {
    this.rootView = rootView;
    this.btnPleaseCancel = btnPleaseCancel;
    this.btnPleaseOk = btnPleaseOk;
    this.pleaseDialogBg = pleaseDialogBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, and the parent only shapes the root's layout params. A null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_please, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPleaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out leaves id on the failed lookup. With btn_please_ok missing, btn_please_cancel
    // is found, id becomes R.id.btn_please_ok, and please_dialog_bg is never searched.
    missingId: {
      id = R.id.btn_please_cancel;
      Button btnPleaseCancel = (Button) rootView.findViewById(id);
      if (btnPleaseCancel == null) {
        break missingId;
      }

      id = R.id.btn_please_ok;
      Button btnPleaseOk = (Button) rootView.findViewById(id);
      if (btnPleaseOk == null) {
        break missingId;
      }

      id = R.id.please_dialog_bg;
      View pleaseDialogBg = rootView.findViewById(id);
      if (pleaseDialogBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogPleaseBinding((ConstraintLayout) rootView, btnPleaseCancel, btnPleaseOk,
          pleaseDialogBg);
    }
    // Only reached by a break, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
