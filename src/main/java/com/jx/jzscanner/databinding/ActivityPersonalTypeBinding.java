/*
 * View binding for activity_personal_type. inflate creates the layout and hands the root to bind,
 * which looks up seven required child views by id and stores them with the root in final fields.
 * Lookup stops at the first absent view, and the thrown NullPointerException names that view's
 * resource. The root has to be a ConstraintLayout, or the cast in bind fails.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class ActivityPersonalTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imYsBack;

  @NonNull
  public final ImageView imYsBg;

  @NonNull
  public final Switch switchYs;

  @NonNull
  public final TextView tvYsColor;

  @NonNull
  public final TextView tvYsHead;

  @NonNull
  public final TextView tvYsHint;

  @NonNull
  public final TextView tvYsText;

  private ActivityPersonalTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imYsBack, @NonNull ImageView imYsBg, @NonNull Switch switchYs,
      @NonNull TextView tvYsColor, @NonNull TextView tvYsHead, @NonNull TextView tvYsHint,
      @NonNull TextView tvYsText) {
    this.rootView = rootView;
    this.imYsBack = imYsBack;
    this.imYsBg = imYsBg;
    this.switchYs = switchYs;
    this.tvYsColor = tvYsColor;
    this.tvYsHead = tvYsHead;
    this.tvYsHint = tvYsHint;
    this.tvYsText = tvYsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and never attaches, so layout params from a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand when asked. If
    // attachToParent is true while parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_personal_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalTypeBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it identifies the missing view.
    int id;
    // Each break leaves the labeled block, skipping the return and falling through to the
    // exception below.
    missingId: {
      id = R.id.im_ys_back;
      ImageView imYsBack = rootView.findViewById(id);
      if (imYsBack == null) {
        break missingId;
      }

      id = R.id.im_ys_bg;
      ImageView imYsBg = rootView.findViewById(id);
      if (imYsBg == null) {
        break missingId;
      }

      id = R.id.switch_ys;
      Switch switchYs = rootView.findViewById(id);
      if (switchYs == null) {
        break missingId;
      }

      id = R.id.tv_ys_color;
      TextView tvYsColor = rootView.findViewById(id);
      if (tvYsColor == null) {
        break missingId;
      }

      id = R.id.tv_ys_head;
      TextView tvYsHead = rootView.findViewById(id);
      if (tvYsHead == null) {
        break missingId;
      }

      id = R.id.tv_ys_hint;
      TextView tvYsHint = rootView.findViewById(id);
      if (tvYsHint == null) {
        break missingId;
      }

      id = R.id.tv_ys_text;
      TextView tvYsText = rootView.findViewById(id);
      if (tvYsText == null) {
        break missingId;
      }

      // Reached only when all seven lookups found views.
      return new ActivityPersonalTypeBinding((ConstraintLayout) rootView, imYsBack, imYsBg,
          switchYs, tvYsColor, tvYsHead, tvYsHint, tvYsText);
    }
    // getResourceName gives the full package:type/name form of the id for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
