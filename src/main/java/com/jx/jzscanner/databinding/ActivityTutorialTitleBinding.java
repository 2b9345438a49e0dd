/*
 * Binds the activity_tutorial_title layout: a RelativeLayout root holding one RecyclerView,
 * rvTutorialTitle. inflate builds the layout and passes its root to bind. bind finds the list by
 * id and throws a NullPointerException naming the id when the list is missing.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class ActivityTutorialTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvTutorialTitle;

  private ActivityTutorialTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvTutorialTitle) {
    this.rootView = rootView;
    this.rvTutorialTitle = rvTutorialTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tutorial_title, parent, false);
    // The root is attached here, not by the inflater, so it is added at most once; parent must be
    // non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the lookup so the throw below can report which id was missing.
      id = R.id.rv_tutorial_title;
      RecyclerView rvTutorialTitle = rootView.findViewById(id);
      if (rvTutorialTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a different root type throws
      // ClassCastException.
      return new ActivityTutorialTitleBinding((RelativeLayout) rootView, rvTutorialTitle);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
