/*
 * Gives typed access to the RelativeLayout root and four child views of the
 * dialog_pdf_search_loading_layout layout: a Button, a ProgressBar, a TextView and a plain View.
 * inflate builds the tree and passes it to bind, which resolves each child by id and constructs
 * the binding only when all four are found.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class DialogPdfSearchLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dlBtnScanCancel;

  @NonNull
  public final ProgressBar dlPbScan;

  @NonNull
  public final TextView dlTvLoadingText;

  @NonNull
  public final View dlVLoadLine;

  /**
   * Private, and bind is its single caller, so every field is non-null.
   */
  private DialogPdfSearchLoadingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dlBtnScanCancel, @NonNull ProgressBar dlPbScan,
      @NonNull TextView dlTvLoadingText, @NonNull View dlVLoadLine) {
    this.rootView = rootView;
    this.dlBtnScanCancel = dlBtnScanCancel;
    this.dlPbScan = dlPbScan;
    this.dlTvLoadingText = dlTvLoadingText;
    this.dlVLoadLine = dlVLoadLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPdfSearchLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPdfSearchLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true. The parent only supplies layout params
    // here, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_pdf_search_loading_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null one with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPdfSearchLoadingLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id set to that view's id. If only dl_v_load_line is missing,
    // the first three lookups succeed and the error names dl_v_load_line.
    missingId: {
      id = R.id.dl_btn_scan_cancel;
      Button dlBtnScanCancel = (Button) rootView.findViewById(id);
      if (dlBtnScanCancel == null) {
        break missingId;
      }

      id = R.id.dl_pb_scan;
      ProgressBar dlPbScan = (ProgressBar) rootView.findViewById(id);
      if (dlPbScan == null) {
        break missingId;
      }

      id = R.id.dl_tv_loading_text;
      TextView dlTvLoadingText = (TextView) rootView.findViewById(id);
      if (dlTvLoadingText == null) {
        break missingId;
      }

      id = R.id.dl_v_load_line;
      View dlVLoadLine = rootView.findViewById(id);
      if (dlVLoadLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a RelativeLayout.
      return new DialogPdfSearchLoadingLayoutBinding((RelativeLayout) rootView, dlBtnScanCancel,
          dlPbScan, dlTvLoadingText, dlVLoadLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
