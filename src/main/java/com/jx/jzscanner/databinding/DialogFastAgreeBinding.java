/*
 * Binds the dialog_fast_agree tree, a content text view and two buttons under a LinearLayout root,
 * to typed fields. inflate builds the tree and calls bind. bind resolves the three ids in order
 * and constructs the binding only when all are present, so callers can use every field without
 * null checks.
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

public final class DialogFastAgreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogFastContent;

  @NonNull
  public final Button dialogFastLeftBtn;

  @NonNull
  public final Button dialogFastRightBtn;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private DialogFastAgreeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogFastContent, @NonNull Button dialogFastLeftBtn,
      @NonNull Button dialogFastRightBtn) {
    this.rootView = rootView;
    this.dialogFastContent = dialogFastContent;
    this.dialogFastLeftBtn = dialogFastLeftBtn;
    this.dialogFastRightBtn = dialogFastRightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFastAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFastAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes layout params here; attaching is left to the addView call.
    View root = inflater.inflate(R.layout.dialog_fast_agree, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFastAgreeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.dialog_fast_content;
      TextView dialogFastContent = rootView.findViewById(id);
      if (dialogFastContent == null) {
        break missingId;
      }

      id = R.id.dialog_fast_leftBtn;
      Button dialogFastLeftBtn = rootView.findViewById(id);
      if (dialogFastLeftBtn == null) {
        break missingId;
      }

      id = R.id.dialog_fast_rightBtn;
      Button dialogFastRightBtn = rootView.findViewById(id);
      if (dialogFastRightBtn == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new DialogFastAgreeBinding((LinearLayout) rootView, dialogFastContent,
          dialogFastLeftBtn, dialogFastRightBtn);
    }
    // For a tree lacking dialog_fast_leftBtn, id still holds that value after the break, and its
    // full name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
