/*
 * Binds the item_puzzle layout: a FrameLayout root holding nine ImageViews numbered image1 to
 * image9 and a puzzle_water_view ImageView, with the root itself also exposed as itemFramelayout.
 * Both inflate overloads finish in bind, which checks the ten child IDs in order and throws a
 * NullPointerException naming the first one not found. A returned instance therefore has all
 * eleven public view fields set and non-null.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class ItemPuzzleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The nine numbered images are separate fields with no array or list, so code that walks through
   * them must name each one.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final ImageView image7;

  @NonNull
  public final ImageView image8;

  @NonNull
  public final ImageView image9;

  /**
   * The same object as the private rootView, published under a second name with the FrameLayout
   * type.
   */
  @NonNull
  public final FrameLayout itemFramelayout;

  @NonNull
  public final ImageView puzzleWaterView;

  private ItemPuzzleBinding(@NonNull FrameLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull ImageView image5, @NonNull ImageView image6, @NonNull ImageView image7,
      @NonNull ImageView image8, @NonNull ImageView image9, @NonNull FrameLayout itemFramelayout,
      @NonNull ImageView puzzleWaterView) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.image8 = image8;
    this.image9 = image9;
    this.itemFramelayout = itemFramelayout;
    this.puzzleWaterView = puzzleWaterView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case; when attaching is requested it happens through
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPuzzleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from image1 through image9 and then puzzle_water_view. id keeps the last ID
    // tried, so a break reports that ID. If image5 is missing, image1 to image4 pass and the error
    // names image5.
    missingId: {
      id = R.id.image1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = rootView.findViewById(id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image5;
      ImageView image5 = rootView.findViewById(id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.image6;
      ImageView image6 = rootView.findViewById(id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.image7;
      ImageView image7 = rootView.findViewById(id);
      if (image7 == null) {
        break missingId;
      }

      id = R.id.image8;
      ImageView image8 = rootView.findViewById(id);
      if (image8 == null) {
        break missingId;
      }

      id = R.id.image9;
      ImageView image9 = rootView.findViewById(id);
      if (image9 == null) {
        break missingId;
      }

      // The root view itself is the item_framelayout view.
      FrameLayout itemFramelayout = (FrameLayout) rootView;

      // itemFramelayout needs no lookup, so it can never cause the exception; this is the only ID
      // checked after the nine images.
      id = R.id.puzzle_water_view;
      ImageView puzzleWaterView = rootView.findViewById(id);
      if (puzzleWaterView == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout a second time here. Both casts assume the layout's top
      // element is a FrameLayout and throw a ClassCastException otherwise.
      return new ItemPuzzleBinding((FrameLayout) rootView, image1, image2, image3, image4, image5,
          image6, image7, image8, image9, itemFramelayout, puzzleWaterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
