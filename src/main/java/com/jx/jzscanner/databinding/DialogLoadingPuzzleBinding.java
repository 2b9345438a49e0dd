/*
 * Binds the layout R.layout.dialog_loading_puzzle, a RelativeLayout root with an ImageView and a
 * TextView. The inflate overloads load it, and bind requires both views, throwing a
 * NullPointerException with the resource name of the first one absent.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class DialogLoadingPuzzleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPuzzleLoading;

  @NonNull
  public final TextView loadingPuzzleText;

  /**
   * Reached only through bind, after both views were found, so neither field is null.
   */
  private DialogLoadingPuzzleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPuzzleLoading, @NonNull TextView loadingPuzzleText) {
    this.rootView = rootView;
    this.ivPuzzleLoading = ivPuzzleLoading;
    this.loadingPuzzleText = loadingPuzzleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false; attaching, when asked for, is done below and fails on a
    // null parent.
    View root = inflater.inflate(R.layout.dialog_loading_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingPuzzleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // Checked before loading_puzzle_text, so this ID is the one reported when both are absent.
      id = R.id.iv_puzzle_loading;
      ImageView ivPuzzleLoading = rootView.findViewById(id);
      if (ivPuzzleLoading == null) {
        break missingId;
      }

      id = R.id.loading_puzzle_text;
      TextView loadingPuzzleText = rootView.findViewById(id);
      if (loadingPuzzleText == null) {
        break missingId;
      }

      // A root other than a RelativeLayout makes this cast throw ClassCastException.
      return new DialogLoadingPuzzleBinding((RelativeLayout) rootView, ivPuzzleLoading,
          loadingPuzzleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
