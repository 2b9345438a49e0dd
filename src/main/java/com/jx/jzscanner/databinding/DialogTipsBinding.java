/*
 * Gives typed access to the views of the dialog_tips layout: two buttons, a progress bar and an
 * inner LinearLayout under a RelativeLayout root. inflate builds the layout and hands its root to
 * bind. bind resolves each child by id and throws on the first one absent, so an instance exists
 * only when all four views are found.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class DialogTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogLeftBtnTips;

  @NonNull
  public final Button dialogRightBtnTips;

  @NonNull
  public final ProgressBar dialogTipsLoading;

  /**
   * tipsRootView is a child LinearLayout found by id. It is a different view from the
   * RelativeLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout tipsRootView;

  private DialogTipsBinding(@NonNull RelativeLayout rootView, @NonNull Button dialogLeftBtnTips,
      @NonNull Button dialogRightBtnTips, @NonNull ProgressBar dialogTipsLoading,
      @NonNull LinearLayout tipsRootView) {
    this.rootView = rootView;
    this.dialogLeftBtnTips = dialogLeftBtnTips;
    this.dialogRightBtnTips = dialogRightBtnTips;
    this.dialogTipsLoading = dialogTipsLoading;
    this.tipsRootView = tipsRootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is left to the next step.
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id set for the error message.
    int id;
    // Lookups run in alphabetical order of the ids, so a missing left button is reported before a
    // missing progress bar.
    missingId: {
      id = R.id.dialog_leftBtn_tips;
      Button dialogLeftBtnTips = rootView.findViewById(R.id.dialog_leftBtn_tips);
      if (dialogLeftBtnTips == null) {
        break missingId;
      }

      id = R.id.dialog_rightBtn_tips;
      Button dialogRightBtnTips = rootView.findViewById(R.id.dialog_rightBtn_tips);
      if (dialogRightBtnTips == null) {
        break missingId;
      }

      id = R.id.dialog_tips_loading;
      ProgressBar dialogTipsLoading = rootView.findViewById(R.id.dialog_tips_loading);
      if (dialogTipsLoading == null) {
        break missingId;
      }

      id = R.id.tips_root_view;
      LinearLayout tipsRootView = rootView.findViewById(R.id.tips_root_view);
      if (tipsRootView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout, or ClassCastException is thrown.
      return new DialogTipsBinding((RelativeLayout) rootView, dialogLeftBtnTips, dialogRightBtnTips,
          dialogTipsLoading, tipsRootView);
    }
    // Only a break reaches here, so id names the first missing view, for example
    // package:id/tips_root_view when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
