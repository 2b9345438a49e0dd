/*
 * Binds the views of the activity_pdf_search layout to typed, final fields so callers can reach
 * each widget without their own lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind finds ten views by ID in a fixed order and throws at the first absent
 * one. Otherwise it hands all ten, with the root cast to ConstraintLayout, to the private
 * constructor. getRoot returns that root, so the fields and getRoot always describe one and the
 * same tree.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class ActivityPdfSearchBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; its ConstraintLayout type comes from the cast
   * in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adPdfScanBannerContainer;

  /**
   * This field and the two other View-typed ones accept any view class under their IDs, so their
   * lookups in bind can only fail because the view is absent, never because of its type.
   */
  @NonNull
  public final View bgListPdfFiles;

  @NonNull
  public final View bgSearchPdfFiles;

  @NonNull
  public final TextView btnScanLocal;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivPdfSearchBack;

  @NonNull
  public final ImageView ivSearchPdfFilesIcon;

  @NonNull
  public final View llPdfSearchView;

  @NonNull
  public final ImageView pdfFileDefaultView;

  @NonNull
  public final RecyclerView rvPDFFiles;

  private ActivityPdfSearchBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull RelativeLayout adPdfScanBannerContainer,
                                   @NonNull View bgListPdfFiles, @NonNull View bgSearchPdfFiles,
                                   @NonNull TextView btnScanLocal, @NonNull EditText etSearch,
                                   @NonNull ImageView ivPdfSearchBack,
                                   @NonNull ImageView ivSearchPdfFilesIcon,
                                   @NonNull View llPdfSearchView,
                                   @NonNull ImageView pdfFileDefaultView,
                                   @NonNull RecyclerView rvPDFFiles) {
    this.rootView = rootView;
    this.adPdfScanBannerContainer = adPdfScanBannerContainer;
    this.bgListPdfFiles = bgListPdfFiles;
    this.bgSearchPdfFiles = bgSearchPdfFiles;
    this.btnScanLocal = btnScanLocal;
    this.etSearch = etSearch;
    this.ivPdfSearchBack = ivPdfSearchBack;
    this.ivSearchPdfFilesIcon = ivSearchPdfFilesIcon;
    this.llPdfSearchView = llPdfSearchView;
    this.pdfFileDefaultView = pdfFileDefaultView;
    this.rvPDFFiles = rvPDFFiles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the caller must place getRoot into a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here so the result is the layout's own root rather
    // than the parent; parent only supplies layout parameters, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_pdf_search, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because there is no null check
      // before this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the ID of the lookup last tried, so a break out of this block leaves it
    // naming the missing view; because lookups run in order, only the first absent view is
    // reported.
    missingId: {
      id = R.id.ad_pdfScan_banner_container;
      RelativeLayout adPdfScanBannerContainer = rootView.findViewById(id);
      if (adPdfScanBannerContainer == null) {
        break missingId;
      }

      id = R.id.bg_list_pdf_files;
      View bgListPdfFiles = rootView.findViewById(id);
      if (bgListPdfFiles == null) {
        break missingId;
      }

      id = R.id.bg_search_pdf_files;
      View bgSearchPdfFiles = rootView.findViewById(id);
      if (bgSearchPdfFiles == null) {
        break missingId;
      }

      id = R.id.btn_scan_local;
      TextView btnScanLocal = rootView.findViewById(id);
      if (btnScanLocal == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_pdf_search_back;
      ImageView ivPdfSearchBack = rootView.findViewById(id);
      if (ivPdfSearchBack == null) {
        break missingId;
      }

      id = R.id.iv_search_pdf_files_icon;
      ImageView ivSearchPdfFilesIcon = rootView.findViewById(id);
      if (ivSearchPdfFilesIcon == null) {
        break missingId;
      }

      id = R.id.ll_pdf_search_view;
      View llPdfSearchView = rootView.findViewById(id);
      if (llPdfSearchView == null) {
        break missingId;
      }

      id = R.id.pdf_file_default_view;
      ImageView pdfFileDefaultView = rootView.findViewById(id);
      if (pdfFileDefaultView == null) {
        break missingId;
      }

      // Example: if the nine earlier views exist but this one does not, id is still
      // R.id.rv_PDF_files at the break, and the thrown message ends with that ID's resource name.
      id = R.id.rv_PDF_files;
      RecyclerView rvPDFFiles = rootView.findViewById(id);
      if (rvPDFFiles == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException unless the
      // root is a ConstraintLayout.
      return new ActivityPdfSearchBinding((ConstraintLayout) rootView, adPdfScanBannerContainer,
          bgListPdfFiles, bgSearchPdfFiles, btnScanLocal, etSearch, ivPdfSearchBack,
          ivSearchPdfFilesIcon, llPdfSearchView, pdfFileDefaultView, rvPDFFiles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
