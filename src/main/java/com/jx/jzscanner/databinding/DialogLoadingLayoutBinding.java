/*
 * Binds the layout R.layout.dialog_loading_layout, a RelativeLayout root with a ProgressBar and a
 * TextView. inflate loads the layout, and bind requires both views, throwing a
 * NullPointerException that names whichever is missing first.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class DialogLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar dialogAuditionPb;

  @NonNull
  public final TextView loadingText;

  /**
   * Private; only bind calls it, once both lookups have returned views.
   */
  private DialogLoadingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar dialogAuditionPb, @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.dialogAuditionPb = dialogAuditionPb;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; a true attachToParent adds the view to parent by hand, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // The ProgressBar is checked first, so if both views are absent the message names
      // dialog_audition_pb.
      id = R.id.dialog_audition_pb;
      ProgressBar dialogAuditionPb = rootView.findViewById(id);
      if (dialogAuditionPb == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new DialogLoadingLayoutBinding((RelativeLayout) rootView, dialogAuditionPb, loadingText);
    }
    // id holds the failed lookup's ID, converted here to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
