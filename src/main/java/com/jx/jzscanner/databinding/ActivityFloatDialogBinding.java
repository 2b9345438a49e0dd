/*
 * Gives typed access to the three TextViews of the activity_float_dialog layout, which has a
 * ConstraintLayout root. inflate creates the root detached, attaches it only on request, and hands
 * it to bind. bind finds each TextView by ID in a fixed order and throws on the first one absent,
 * so a constructed instance never holds a null field.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class ActivityFloatDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBtnDismiss;

  @NonNull
  public final TextView tvFdlgHint1;

  @NonNull
  public final TextView tvFdlgTittle;

  private ActivityFloatDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBtnDismiss, @NonNull TextView tvFdlgHint1,
      @NonNull TextView tvFdlgTittle) {
    this.rootView = rootView;
    this.tvBtnDismiss = tvBtnDismiss;
    this.tvFdlgHint1 = tvFdlgHint1;
    this.tvFdlgTittle = tvFdlgTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFloatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFloatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below with addView, so bind
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_float_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFloatDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks here with id set to that view's ID. For example, if tv_fdlg_hint_1 is
    // absent, tv_fdlg_tittle is never searched and the exception names tv_fdlg_hint_1.
    missingId: {
      id = R.id.tv_btn_dismiss;
      TextView tvBtnDismiss = rootView.findViewById(id);
      if (tvBtnDismiss == null) {
        break missingId;
      }

      id = R.id.tv_fdlg_hint_1;
      TextView tvFdlgHint1 = rootView.findViewById(id);
      if (tvFdlgHint1 == null) {
        break missingId;
      }

      id = R.id.tv_fdlg_tittle;
      TextView tvFdlgTittle = rootView.findViewById(id);
      if (tvFdlgTittle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed, so a wrong root
      // type surfaces as ClassCastException here.
      return new ActivityFloatDialogBinding((ConstraintLayout) rootView, tvBtnDismiss, tvFdlgHint1,
          tvFdlgTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
