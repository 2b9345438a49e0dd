/*
 * Gives typed access to the ConstraintLayout root and four child views of the dialog_progress
 * layout: a Button, an ImageView and two TextViews. inflate hands the built tree to bind, which
 * resolves each child by id and constructs the binding only after all four are found.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancelSave;

  @NonNull
  public final ImageView ivSavePg;

  @NonNull
  public final TextView saveCurrent;

  @NonNull
  public final TextView saveTotal;

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private DialogProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancelSave, @NonNull ImageView ivSavePg, @NonNull TextView saveCurrent,
      @NonNull TextView saveTotal) {
    this.rootView = rootView;
    this.btnCancelSave = btnCancelSave;
    this.ivSavePg = ivSavePg;
    this.saveCurrent = saveCurrent;
    this.saveTotal = saveTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root has no layout params from a container
    // until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id left on it. If save_current is missing, the button and
    // image are found, id is R.id.save_current, and save_total is never searched.
    missingId: {
      id = R.id.btn_cancel_save;
      Button btnCancelSave = (Button) rootView.findViewById(id);
      if (btnCancelSave == null) {
        break missingId;
      }

      id = R.id.iv_save_pg;
      ImageView ivSavePg = (ImageView) rootView.findViewById(id);
      if (ivSavePg == null) {
        break missingId;
      }

      id = R.id.save_current;
      TextView saveCurrent = (TextView) rootView.findViewById(id);
      if (saveCurrent == null) {
        break missingId;
      }

      id = R.id.save_total;
      TextView saveTotal = (TextView) rootView.findViewById(id);
      if (saveTotal == null) {
        break missingId;
      }

      // Throws ClassCastException unless the top element of the layout is a ConstraintLayout.
      return new DialogProgressBinding((ConstraintLayout) rootView, btnCancelSave, ivSavePg,
          saveCurrent, saveTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
