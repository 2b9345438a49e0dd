/*
 * Gives typed access to the views of the dialog_share_app layout, whose root is a
 * ConstraintLayout. inflate builds the layout and passes its root to bind. bind finds two
 * TextViews and four RelativeLayouts by id and throws on the first one missing. Only then does it
 * construct an instance, so every public field is non-null and final.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class DialogShareAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView shareCancel;

  @NonNull
  public final TextView shareDialogText;

  /**
   * The four RelativeLayout fields are the layout's selectable entries. The two TextView fields
   * above are a cancel view and the dialog text.
   */
  @NonNull
  public final RelativeLayout shareLink;

  @NonNull
  public final RelativeLayout shareQq;

  @NonNull
  public final RelativeLayout shareWc;

  @NonNull
  public final RelativeLayout shareWcGroup;

  private DialogShareAppBinding(@NonNull ConstraintLayout rootView, @NonNull TextView shareCancel,
      @NonNull TextView shareDialogText, @NonNull RelativeLayout shareLink,
      @NonNull RelativeLayout shareQq, @NonNull RelativeLayout shareWc,
      @NonNull RelativeLayout shareWcGroup) {
    this.rootView = rootView;
    this.shareCancel = shareCancel;
    this.shareDialogText = shareDialogText;
    this.shareLink = shareLink;
    this.shareQq = shareQq;
    this.shareWc = shareWc;
    this.shareWcGroup = shareWcGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters for the root; attaching is done below.
    View root = inflater.inflate(R.layout.dialog_share_app, parent, false);
    // Passing true for attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are looked up in alphabetical order, so if share_qq and share_wc_group are both missing,
   * the message names share_qq.
   */
  @NonNull
  public static DialogShareAppBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id set for the error message.
    int id;
    missingId: {
      id = R.id.share_cancel;
      TextView shareCancel = rootView.findViewById(R.id.share_cancel);
      if (shareCancel == null) {
        break missingId;
      }

      id = R.id.share_dialog_text;
      TextView shareDialogText = rootView.findViewById(R.id.share_dialog_text);
      if (shareDialogText == null) {
        break missingId;
      }

      id = R.id.share_link;
      RelativeLayout shareLink = rootView.findViewById(R.id.share_link);
      if (shareLink == null) {
        break missingId;
      }

      id = R.id.share_qq;
      RelativeLayout shareQq = rootView.findViewById(R.id.share_qq);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_wc;
      RelativeLayout shareWc = rootView.findViewById(R.id.share_wc);
      if (shareWc == null) {
        break missingId;
      }

      id = R.id.share_wc_group;
      RelativeLayout shareWcGroup = rootView.findViewById(R.id.share_wc_group);
      if (shareWcGroup == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogShareAppBinding((ConstraintLayout) rootView, shareCancel, shareDialogText,
          shareLink, shareQq, shareWc, shareWcGroup);
    }
    // Only a break reaches here, so id is the first id not found. For example, with share_link
    // absent, the message ends with the package:id/share_link resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
