/*
 * Binds the views of the activity_file layout, whose root is a RelativeLayout, to typed final
 * fields. inflate builds the tree and passes its root to bind, which finds eleven required views
 * by id and constructs the binding only when none is missing. Otherwise bind throws a
 * NullPointerException naming the first absent id, following the same inflate-then-bind order and
 * error path as the PDF editing binding.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;
import com.jx.jzscanner.UI.SlideRecyclerView;

public final class ActivityFileBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to this class after all lookups pass, so a
   * layout with a different root class ends in a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adFileBannerContainer;

  @NonNull
  public final View fileMakeMask;

  @NonNull
  public final ProgressBar fileMakeWaitingPb;

  @NonNull
  public final RecyclerView folderGridRecycler;

  @NonNull
  public final SlideRecyclerView folderSwipeRecycler;

  @NonNull
  public final ImageView ivFileNoFile;

  @NonNull
  public final ImageView ivFolderManager;

  @NonNull
  public final ImageView ivFolderSort;

  @NonNull
  public final ImageView ivFolderView;

  @NonNull
  public final View llFileView;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * Private, so every instance comes from bind with all eleven views already checked to be
   * non-null.
   */
  private ActivityFileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adFileBannerContainer, @NonNull View fileMakeMask,
      @NonNull ProgressBar fileMakeWaitingPb, @NonNull RecyclerView folderGridRecycler,
      @NonNull SlideRecyclerView folderSwipeRecycler, @NonNull ImageView ivFileNoFile,
      @NonNull ImageView ivFolderManager, @NonNull ImageView ivFolderSort,
      @NonNull ImageView ivFolderView, @NonNull View llFileView,
      @NonNull RelativeLayout rlSearch) {
    this.rootView = rootView;
    this.adFileBannerContainer = adFileBannerContainer;
    this.fileMakeMask = fileMakeMask;
    this.fileMakeWaitingPb = fileMakeWaitingPb;
    this.folderGridRecycler = folderGridRecycler;
    this.folderSwipeRecycler = folderSwipeRecycler;
    this.ivFileNoFile = ivFileNoFile;
    this.ivFolderManager = ivFolderManager;
    this.ivFolderSort = ivFolderSort;
    this.ivFolderView = ivFolderView;
    this.llFileView = llFileView;
    this.rlSearch = rlSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so that the returned View is the inflated root and not the
    // parent. The parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.activity_file, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ad_file_banner_container;
      RelativeLayout adFileBannerContainer = rootView.findViewById(id);
      if (adFileBannerContainer == null) {
        break missingId;
      }

      id = R.id.file_make_mask;
      View fileMakeMask = rootView.findViewById(id);
      if (fileMakeMask == null) {
        break missingId;
      }

      id = R.id.file_make_waiting_pb;
      ProgressBar fileMakeWaitingPb = rootView.findViewById(id);
      if (fileMakeWaitingPb == null) {
        break missingId;
      }

      id = R.id.folder_grid_recycler;
      RecyclerView folderGridRecycler = rootView.findViewById(id);
      if (folderGridRecycler == null) {
        break missingId;
      }

      id = R.id.folder_swipe_recycler;
      // The result is cast to SlideRecyclerView, so the view under folder_swipe_recycler must be
      // that class or a subclass, or this line throws a ClassCastException.
      SlideRecyclerView folderSwipeRecycler = rootView.findViewById(id);
      if (folderSwipeRecycler == null) {
        break missingId;
      }

      id = R.id.iv_file_no_file;
      ImageView ivFileNoFile = rootView.findViewById(id);
      if (ivFileNoFile == null) {
        break missingId;
      }

      id = R.id.iv_folder_manager;
      ImageView ivFolderManager = rootView.findViewById(id);
      if (ivFolderManager == null) {
        break missingId;
      }

      id = R.id.iv_folder_sort;
      ImageView ivFolderSort = rootView.findViewById(id);
      if (ivFolderSort == null) {
        break missingId;
      }

      id = R.id.iv_folder_view;
      ImageView ivFolderView = rootView.findViewById(id);
      if (ivFolderView == null) {
        break missingId;
      }

      // Bound as a plain View, so any widget class under ll_file_view is accepted here.
      id = R.id.ll_file_view;
      View llFileView = rootView.findViewById(id);
      if (llFileView == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      return new ActivityFileBinding((RelativeLayout) rootView, adFileBannerContainer, fileMakeMask,
          fileMakeWaitingPb, folderGridRecycler, folderSwipeRecycler, ivFileNoFile,
          ivFolderManager, ivFolderSort, ivFolderView, llFileView, rlSearch);
    }
    // id holds the last id assigned, which is the one whose lookup returned null. For example, a
    // missing rl_search gives a message ending in id/rl_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
