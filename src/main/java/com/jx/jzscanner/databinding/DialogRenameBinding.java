/*
 * Gives typed access to the ConstraintLayout root and five child views of the dialog_rename
 * layout: an EditText, two Buttons, a LinearLayout and a TextView. Either inflate overload builds
 * the tree and calls bind, which finds each child by id. The constructor runs only when every
 * lookup succeeds, so each public field refers to a real view of that one tree.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class DialogRenameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText renameDialogEt;

  @NonNull
  public final Button renameDialogLeftBtn;

  @NonNull
  public final LinearLayout renameDialogPart;

  @NonNull
  public final Button renameDialogRightBtn;

  @NonNull
  public final TextView renameDialogTitle;

  /**
   * Private. bind is the only caller and passes views it has already null-checked.
   */
  private DialogRenameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText renameDialogEt, @NonNull Button renameDialogLeftBtn,
      @NonNull LinearLayout renameDialogPart, @NonNull Button renameDialogRightBtn,
      @NonNull TextView renameDialogTitle) {
    this.rootView = rootView;
    this.renameDialogEt = renameDialogEt;
    this.renameDialogLeftBtn = renameDialogLeftBtn;
    this.renameDialogPart = renameDialogPart;
    this.renameDialogRightBtn = renameDialogRightBtn;
    this.renameDialogTitle = renameDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach; the caller places the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater, and the parent only supplies layout params.
    // The branch below attaches the root and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a null lookup, control leaves this block with id still set to that view's id. If
    // rename_dialog_part is missing, the EditText and left Button are found, id becomes
    // R.id.rename_dialog_part, and the error names it.
    missingId: {
      id = R.id.rename_dialog_et;
      EditText renameDialogEt = (EditText) rootView.findViewById(id);
      if (renameDialogEt == null) {
        break missingId;
      }

      id = R.id.rename_dialog_leftBtn;
      Button renameDialogLeftBtn = (Button) rootView.findViewById(id);
      if (renameDialogLeftBtn == null) {
        break missingId;
      }

      id = R.id.rename_dialog_part;
      // A view under this id that is not a LinearLayout throws ClassCastException, not the
      // missing-view error.
      LinearLayout renameDialogPart = (LinearLayout) rootView.findViewById(id);
      if (renameDialogPart == null) {
        break missingId;
      }

      id = R.id.rename_dialog_rightBtn;
      Button renameDialogRightBtn = (Button) rootView.findViewById(id);
      if (renameDialogRightBtn == null) {
        break missingId;
      }

      id = R.id.rename_dialog_title;
      TextView renameDialogTitle = (TextView) rootView.findViewById(id);
      if (renameDialogTitle == null) {
        break missingId;
      }

      return new DialogRenameBinding((ConstraintLayout) rootView, renameDialogEt,
          renameDialogLeftBtn, renameDialogPart, renameDialogRightBtn, renameDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
