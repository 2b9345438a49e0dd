/*
 * Inflates or wraps the dialog_password_edit layout and holds its two Buttons and two EditTexts
 * under a LinearLayout root. inflate feeds the inflated root to bind, which finds each view by id
 * and builds the binding only if all four exist; otherwise it throws a NullPointerException naming
 * the missing one.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class DialogPasswordEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPasswordLeft;

  @NonNull
  public final Button btnPasswordRight;

  @NonNull
  public final EditText etPasswordMakeAgain;

  @NonNull
  public final EditText etPasswordMakeFirst;

  /**
   * Called only from bind, once all four views are known to be non-null.
   */
  private DialogPasswordEditBinding(@NonNull LinearLayout rootView, @NonNull Button btnPasswordLeft,
      @NonNull Button btnPasswordRight, @NonNull EditText etPasswordMakeAgain,
      @NonNull EditText etPasswordMakeFirst) {
    this.rootView = rootView;
    this.btnPasswordLeft = btnPasswordLeft;
    this.btnPasswordRight = btnPasswordRight;
    this.etPasswordMakeAgain = etPasswordMakeAgain;
    this.etPasswordMakeFirst = etPasswordMakeFirst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, reaches bind. Attaching is
    // done by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_password_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so a break reports the failing one. With btn_password_left and
    // btn_password_right present but et_password_make_again missing, the message names
    // et_password_make_again and et_password_make_first is never searched.
    missingId: {
      id = R.id.btn_password_left;
      Button btnPasswordLeft = rootView.findViewById(id);
      if (btnPasswordLeft == null) {
        break missingId;
      }

      id = R.id.btn_password_right;
      Button btnPasswordRight = rootView.findViewById(id);
      if (btnPasswordRight == null) {
        break missingId;
      }

      id = R.id.et_password_make_again;
      EditText etPasswordMakeAgain = rootView.findViewById(id);
      if (etPasswordMakeAgain == null) {
        break missingId;
      }

      id = R.id.et_password_make_first;
      EditText etPasswordMakeFirst = rootView.findViewById(id);
      if (etPasswordMakeFirst == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogPasswordEditBinding((LinearLayout) rootView, btnPasswordLeft,
          btnPasswordRight, etPasswordMakeAgain, etPasswordMakeFirst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
