/*
 * Gives the main screen's layout a typed handle: one final field for each required view in
 * R.layout.activity_main, with a RelativeLayout root. Callers get an instance either from inflate,
 * which creates the tree and then delegates, or from bind on a tree that already exists. bind
 * checks the views one at a time and stops at the first absent id, throwing NullPointerException
 * with that id's resource name. So code holding an ActivityMainBinding can use every field without
 * null checks.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;
import com.jx.jzscanner.UI.SlideRecyclerView;

/**
 * Immutable once built: all fields are final and assigned only by the private constructor, which
 * bind calls after every lookup succeeds.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adMainBannerContainer;

  @NonNull
  public final ImageView ivCurrentNoFile;

  @NonNull
  public final ImageView ivMainPdfChangeIcon;

  @NonNull
  public final ImageView ivMainPdfChangeNew;

  @NonNull
  public final LinearLayout llCertScan;

  @NonNull
  public final LinearLayout llFileScan;

  @NonNull
  public final LinearLayout llHomeFunction;

  /**
   * Declared as View rather than a subclass, so the lookup under ll_main_view succeeds for any
   * view type.
   */
  @NonNull
  public final View llMainView;

  @NonNull
  public final RelativeLayout rlMainPdfChange;

  /**
   * findViewById is generic, so the cast to SlideRecyclerView happens at the assignment in bind. A
   * view of another class under swipe_recycler fails there with ClassCastException, not with the
   * missing-view message.
   */
  @NonNull
  public final SlideRecyclerView swipeRecycler;

  @NonNull
  public final TextView tvHomeLatelyFile;

  @NonNull
  public final TextView tvMainPdfChangeName;

  @NonNull
  public final ProgressBar waitingPb;

  /**
   * Stores references only; all null checks happen in bind before this is reached.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adMainBannerContainer, @NonNull ImageView ivCurrentNoFile,
      @NonNull ImageView ivMainPdfChangeIcon, @NonNull ImageView ivMainPdfChangeNew,
      @NonNull LinearLayout llCertScan, @NonNull LinearLayout llFileScan,
      @NonNull LinearLayout llHomeFunction, @NonNull View llMainView,
      @NonNull RelativeLayout rlMainPdfChange, @NonNull SlideRecyclerView swipeRecycler,
      @NonNull TextView tvHomeLatelyFile, @NonNull TextView tvMainPdfChangeName,
      @NonNull ProgressBar waitingPb) {
    this.rootView = rootView;
    this.adMainBannerContainer = adMainBannerContainer;
    this.ivCurrentNoFile = ivCurrentNoFile;
    this.ivMainPdfChangeIcon = ivMainPdfChangeIcon;
    this.ivMainPdfChangeNew = ivMainPdfChangeNew;
    this.llCertScan = llCertScan;
    this.llFileScan = llFileScan;
    this.llHomeFunction = llHomeFunction;
    this.llMainView = llMainView;
    this.rlMainPdfChange = rlMainPdfChange;
    this.swipeRecycler = swipeRecycler;
    this.tvHomeLatelyFile = tvHomeLatelyFile;
    this.tvMainPdfChangeName = tvMainPdfChangeName;
    this.waitingPb = waitingPb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so no parent supplies layout params and
   * nothing is attached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is left to the
    // branch below so that bind always receives the layout root itself.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // This branch dereferences parent, so a caller asking to attach must supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout containing all thirteen ids, whether it
   * came from inflate or from elsewhere.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step first stores the id it is about to look up, so after a break, id names exactly the
    // view that was missing. Example: a tree lacking only waiting_pb passes twelve checks and
    // leaves id equal to R.id.waiting_pb.
    missingId: {
      id = R.id.ad_main_banner_container;
      RelativeLayout adMainBannerContainer = rootView.findViewById(id);
      if (adMainBannerContainer == null) {
        break missingId;
      }

      id = R.id.iv_current_no_file;
      ImageView ivCurrentNoFile = rootView.findViewById(id);
      if (ivCurrentNoFile == null) {
        break missingId;
      }

      id = R.id.iv_main_pdf_change_icon;
      ImageView ivMainPdfChangeIcon = rootView.findViewById(id);
      if (ivMainPdfChangeIcon == null) {
        break missingId;
      }

      id = R.id.iv_main_pdf_change_new;
      ImageView ivMainPdfChangeNew = rootView.findViewById(id);
      if (ivMainPdfChangeNew == null) {
        break missingId;
      }

      id = R.id.ll_cert_scan;
      LinearLayout llCertScan = rootView.findViewById(id);
      if (llCertScan == null) {
        break missingId;
      }

      id = R.id.ll_file_scan;
      LinearLayout llFileScan = rootView.findViewById(id);
      if (llFileScan == null) {
        break missingId;
      }

      id = R.id.ll_home_function;
      LinearLayout llHomeFunction = rootView.findViewById(id);
      if (llHomeFunction == null) {
        break missingId;
      }

      id = R.id.ll_main_view;
      View llMainView = rootView.findViewById(id);
      if (llMainView == null) {
        break missingId;
      }

      id = R.id.rl_main_pdf_change;
      RelativeLayout rlMainPdfChange = rootView.findViewById(id);
      if (rlMainPdfChange == null) {
        break missingId;
      }

      id = R.id.swipe_recycler;
      SlideRecyclerView swipeRecycler = rootView.findViewById(id);
      if (swipeRecycler == null) {
        break missingId;
      }

      id = R.id.tv_home_lately_file;
      TextView tvHomeLatelyFile = rootView.findViewById(id);
      if (tvHomeLatelyFile == null) {
        break missingId;
      }

      id = R.id.tv_main_pdf_change_name;
      TextView tvMainPdfChangeName = rootView.findViewById(id);
      if (tvMainPdfChangeName == null) {
        break missingId;
      }

      id = R.id.waiting_pb;
      ProgressBar waitingPb = rootView.findViewById(id);
      if (waitingPb == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout, matching the
      // narrowed return type of getRoot.
      return new ActivityMainBinding((RelativeLayout) rootView, adMainBannerContainer,
          ivCurrentNoFile, ivMainPdfChangeIcon, ivMainPdfChangeNew, llCertScan, llFileScan,
          llHomeFunction, llMainView, rlMainPdfChange, swipeRecycler, tvHomeLatelyFile,
          tvMainPdfChangeName, waitingPb);
    }
    // Only a break reaches this point. The id is resolved to its resource name so the exception
    // message reads as a layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
