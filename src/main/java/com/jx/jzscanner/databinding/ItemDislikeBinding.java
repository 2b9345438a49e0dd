/*
 * Binds the item_dislike layout, a LinearLayout root, to typed fields for a plain View with ID
 * line and a TextView with ID word_name. bind looks them up in that order and throws, naming the
 * first one not found.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class ItemDislikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView wordName;

  private ItemDislikeBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView wordName) {
    this.rootView = rootView;
    this.line = line;
    this.wordName = wordName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDislikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDislikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result the layout root so bind can cast it to LinearLayout. Parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dislike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDislikeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      // No cast is needed because the field is typed as View, so any view type carrying this ID is
      // accepted.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.word_name;
      TextView wordName = (TextView) rootView.findViewById(id);
      if (wordName == null) {
        break missingId;
      }

      return new ItemDislikeBinding((LinearLayout) rootView, line, wordName);
    }
    // Reached only after a break, with id holding the ID that was not found, for example word_name
    // when line exists but word_name does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
