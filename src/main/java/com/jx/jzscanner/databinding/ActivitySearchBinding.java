/*
 * Holds typed references to the views of the activity_search layout, so callers can reach them
 * without repeating lookups. A caller gets an instance in one of two ways: inflate builds the
 * layout and hands its root to bind, or bind is called directly on an existing view tree. bind
 * looks up each of the fifteen child views by id in a fixed order. It throws a
 * NullPointerException naming the first id it cannot find, so a returned instance has every field
 * set. getRoot returns the top ConstraintLayout.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

/**
 * Instances cannot change after construction: every field is final and is assigned once in the
 * private constructor, which only bind calls.
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * The layout's top view; it stays private and is exposed through getRoot, as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adSearchBannerContainer;

  @NonNull
  public final View bgSearchInput;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout searchBack;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final TextView searchClear;

  @NonNull
  public final RecyclerView searchHistoryList;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView searchNoHint;

  @NonNull
  public final TextView searchOver;

  @NonNull
  public final RecyclerView searchOverList;

  @NonNull
  public final TextView searchOverNo;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final View searchView;

  @NonNull
  public final ProgressBar waitingSearch;

  /**
   * Private so that instances come only from bind, after each view has been found and checked for
   * null.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adSearchBannerContainer, @NonNull View bgSearchInput,
      @NonNull ImageView ivSearch, @NonNull LinearLayout searchBack, @NonNull TextView searchBtn,
      @NonNull TextView searchClear, @NonNull RecyclerView searchHistoryList,
      @NonNull EditText searchInput, @NonNull ImageView searchNoHint, @NonNull TextView searchOver,
      @NonNull RecyclerView searchOverList, @NonNull TextView searchOverNo,
      @NonNull TextView searchText, @NonNull View searchView, @NonNull ProgressBar waitingSearch) {
    this.rootView = rootView;
    this.adSearchBannerContainer = adSearchBannerContainer;
    this.bgSearchInput = bgSearchInput;
    this.ivSearch = ivSearch;
    this.searchBack = searchBack;
    this.searchBtn = searchBtn;
    this.searchClear = searchClear;
    this.searchHistoryList = searchHistoryList;
    this.searchInput = searchInput;
    this.searchNoHint = searchNoHint;
    this.searchOver = searchOver;
    this.searchOverList = searchOverList;
    this.searchOverNo = searchOverNo;
    this.searchText = searchText;
    this.searchView = searchView;
    this.waitingSearch = waitingSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and without attaching, so layout attributes on the root are not
   * resolved against any container.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false here, so it uses parent only to build layout params; attaching
    // is done separately below, which adds the root exactly once. When attachToParent is true,
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws even though the root may already
    // sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so after a break it
    // still holds the id that was not found. For example, if search_clear is absent, the five
    // earlier lookups succeed, id equals R.id.search_clear, and the message names that resource.
    int id;
    // Each failed check breaks out of this block to the throw below; control cannot fall off the
    // block's end because the block finishes with a return.
    missingId: {
      id = R.id.ad_search_banner_container;
      RelativeLayout adSearchBannerContainer = rootView.findViewById(id);
      if (adSearchBannerContainer == null) {
        break missingId;
      }

      id = R.id.bg_search_input;
      View bgSearchInput = rootView.findViewById(id);
      if (bgSearchInput == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.search_back;
      LinearLayout searchBack = rootView.findViewById(id);
      if (searchBack == null) {
        break missingId;
      }

      id = R.id.search_btn;
      TextView searchBtn = rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_clear;
      TextView searchClear = rootView.findViewById(id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.search_history_list;
      RecyclerView searchHistoryList = rootView.findViewById(id);
      if (searchHistoryList == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_no_hint;
      ImageView searchNoHint = rootView.findViewById(id);
      if (searchNoHint == null) {
        break missingId;
      }

      id = R.id.search_over;
      TextView searchOver = rootView.findViewById(id);
      if (searchOver == null) {
        break missingId;
      }

      id = R.id.search_over_list;
      RecyclerView searchOverList = rootView.findViewById(id);
      if (searchOverList == null) {
        break missingId;
      }

      id = R.id.search_over_no;
      TextView searchOverNo = rootView.findViewById(id);
      if (searchOverNo == null) {
        break missingId;
      }

      id = R.id.search_text;
      TextView searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.search_view;
      View searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.waiting_search;
      ProgressBar waitingSearch = rootView.findViewById(id);
      if (waitingSearch == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout; any other type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivitySearchBinding((ConstraintLayout) rootView, adSearchBannerContainer,
          bgSearchInput, ivSearch, searchBack, searchBtn, searchClear, searchHistoryList,
          searchInput, searchNoHint, searchOver, searchOverList, searchOverNo, searchText,
          searchView, waitingSearch);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
