/*
 * Inflates or wraps the activity_preview layout and collects typed references to its
 * RelativeLayout root and ten descendant views, among them a ViewPager, a RecyclerView and a
 * Button. Both inflate overloads end in bind. bind resolves every view by ID in a fixed sequence
 * and only then calls the private constructor, so a returned instance never has a null field.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jx.jzscanner.R;

public final class ActivityPreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout. Because bind casts the root, a layout with any
   * other root class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout imageSelectBack;

  @NonNull
  public final TextView pageP;

  @NonNull
  public final TextView previewFinishBtn;

  @NonNull
  public final ViewPager previewImageList;

  /**
   * Typed as plain View, so bind stores the findViewById result uncast and callers get only View
   * methods on it.
   */
  @NonNull
  public final View previewImageView;

  @NonNull
  public final RecyclerView selectImages;

  @NonNull
  public final Button selectOrNot;

  @NonNull
  public final RelativeLayout selectPart;

  @NonNull
  public final LinearLayout viewBottomBar;

  @NonNull
  public final RelativeLayout viewTopBar;

  /**
   * Private, so instances can only come from bind, which has already checked that each argument
   * was found.
   */
  private ActivityPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout imageSelectBack, @NonNull TextView pageP,
      @NonNull TextView previewFinishBtn, @NonNull ViewPager previewImageList,
      @NonNull View previewImageView, @NonNull RecyclerView selectImages,
      @NonNull Button selectOrNot, @NonNull RelativeLayout selectPart,
      @NonNull LinearLayout viewBottomBar, @NonNull RelativeLayout viewTopBar) {
    this.rootView = rootView;
    this.imageSelectBack = imageSelectBack;
    this.pageP = pageP;
    this.previewFinishBtn = previewFinishBtn;
    this.previewImageList = previewImageList;
    this.previewImageView = previewImageView;
    this.selectImages = selectImages;
    this.selectOrNot = selectOrNot;
    this.selectPart = selectPart;
    this.viewBottomBar = viewBottomBar;
    this.viewTopBar = viewTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, which leaves the returned root
    // detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build LayoutParams that
    // suit that parent without adding the view. Attaching is left to the attachToParent flag
    // below.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches rootView itself and all its descendants, so each ID only has to
      // exist somewhere inside the inflated tree.
      id = R.id.image_select_back;
      // If the view under this ID has an incompatible class, these casts throw ClassCastException,
      // which is a different failure from the missing-view exception at the end.
      LinearLayout imageSelectBack = (LinearLayout) rootView.findViewById(id);
      if (imageSelectBack == null) {
        break missingId;
      }

      id = R.id.page_p;
      TextView pageP = (TextView) rootView.findViewById(id);
      if (pageP == null) {
        break missingId;
      }

      id = R.id.preview_finish_btn;
      TextView previewFinishBtn = (TextView) rootView.findViewById(id);
      if (previewFinishBtn == null) {
        break missingId;
      }

      id = R.id.preview_image_list;
      ViewPager previewImageList = (ViewPager) rootView.findViewById(id);
      if (previewImageList == null) {
        break missingId;
      }

      id = R.id.preview_image_view;
      View previewImageView = rootView.findViewById(id);
      if (previewImageView == null) {
        break missingId;
      }

      id = R.id.select_images;
      RecyclerView selectImages = (RecyclerView) rootView.findViewById(id);
      if (selectImages == null) {
        break missingId;
      }

      id = R.id.select_or_not;
      Button selectOrNot = (Button) rootView.findViewById(id);
      if (selectOrNot == null) {
        break missingId;
      }

      id = R.id.select_part;
      RelativeLayout selectPart = (RelativeLayout) rootView.findViewById(id);
      if (selectPart == null) {
        break missingId;
      }

      id = R.id.view_bottom_bar;
      LinearLayout viewBottomBar = (LinearLayout) rootView.findViewById(id);
      if (viewBottomBar == null) {
        break missingId;
      }

      id = R.id.view_top_bar;
      RelativeLayout viewTopBar = (RelativeLayout) rootView.findViewById(id);
      if (viewTopBar == null) {
        break missingId;
      }

      return new ActivityPreviewBinding((RelativeLayout) rootView, imageSelectBack, pageP,
          previewFinishBtn, previewImageList, previewImageView, selectImages, selectOrNot,
          selectPart, viewBottomBar, viewTopBar);
    }
    // Example: if every view up to select_part is present but view_bottom_bar is absent, the break
    // leaves id equal to R.id.view_bottom_bar and the exception names that entry. view_top_bar is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
