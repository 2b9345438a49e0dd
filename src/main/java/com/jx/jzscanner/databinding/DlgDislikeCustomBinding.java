/*
 * View binding for dlg_dislike_custom, the same layout and ids that DislikeDialog reads through
 * findViewById. inflate creates the layout and passes the root to bind, which looks up five
 * required views in turn and keeps them with the root in final fields. The first missing id ends
 * the lookup with a NullPointerException naming that id. The root must be a LinearLayout for the
 * final cast to work.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.jx.jzscanner.R;

public final class DlgDislikeCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dislikeList;

  @NonNull
  public final View line;

  @NonNull
  public final TTDislikeListView lvDislikeCustom;

  @NonNull
  public final TextView tvPersonalizePrompt;

  @NonNull
  public final RelativeLayout whySeeRl;

  private DlgDislikeCustomBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dislikeList, @NonNull View line,
      @NonNull TTDislikeListView lvDislikeCustom, @NonNull TextView tvPersonalizePrompt,
      @NonNull RelativeLayout whySeeRl) {
    this.rootView = rootView;
    this.dislikeList = dislikeList;
    this.line = line;
    this.lvDislikeCustom = lvDislikeCustom;
    this.tvPersonalizePrompt = tvPersonalizePrompt;
    this.whySeeRl = whySeeRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgDislikeCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgDislikeCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, passing parent only for layout params, then adds the root by hand when
    // requested. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dlg_dislike_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgDislikeCustomBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.dislike_list;
      RecyclerView dislikeList = rootView.findViewById(id);
      if (dislikeList == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // Typed as the SDK's TTDislikeListView, so a plain ListView under this id is not accepted by
      // the declared type.
      id = R.id.lv_dislike_custom;
      TTDislikeListView lvDislikeCustom = rootView.findViewById(id);
      if (lvDislikeCustom == null) {
        break missingId;
      }

      id = R.id.tv_personalize_prompt;
      TextView tvPersonalizePrompt = rootView.findViewById(id);
      if (tvPersonalizePrompt == null) {
        break missingId;
      }

      id = R.id.why_see_rl;
      RelativeLayout whySeeRl = rootView.findViewById(id);
      if (whySeeRl == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the LinearLayout cast throws if the layout
      // root is some other view type.
      return new DlgDislikeCustomBinding((LinearLayout) rootView, dislikeList, line,
          lvDislikeCustom, tvPersonalizePrompt, whySeeRl);
    }
    // Turns the numeric id into its package:type/name string so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
