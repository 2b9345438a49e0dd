/*
 * Gives typed access to the root and nine child views of the dialog_pdf_page_select layout: two
 * RadioButtons, two EditTexts, a LinearLayout, a plain View and three TextViews. Callers inflate
 * it, or bind a tree they inflated themselves, and then read the public fields. bind checks every
 * child before any instance exists, so no field is ever null.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class DialogPdfPageSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dlPdfPageSelectTitle;

  @NonNull
  public final TextView dlPdfPageSelectYes;

  @NonNull
  public final View dlViewSelectLine;

  @NonNull
  public final EditText etPdfPageEnd;

  @NonNull
  public final EditText etPdfPageStart;

  @NonNull
  public final LinearLayout llPdfSelectRange;

  @NonNull
  public final RadioButton rbPdfSelectAllIcon;

  @NonNull
  public final RadioButton rbPdfSelectRangeIcon;

  @NonNull
  public final TextView tvPdfSelectAll;

  /**
   * Only bind calls this, after all nine lookups have returned non-null views.
   */
  private DialogPdfPageSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dlPdfPageSelectTitle, @NonNull TextView dlPdfPageSelectYes,
      @NonNull View dlViewSelectLine, @NonNull EditText etPdfPageEnd,
      @NonNull EditText etPdfPageStart, @NonNull LinearLayout llPdfSelectRange,
      @NonNull RadioButton rbPdfSelectAllIcon, @NonNull RadioButton rbPdfSelectRangeIcon,
      @NonNull TextView tvPdfSelectAll) {
    this.rootView = rootView;
    this.dlPdfPageSelectTitle = dlPdfPageSelectTitle;
    this.dlPdfPageSelectYes = dlPdfPageSelectYes;
    this.dlViewSelectLine = dlViewSelectLine;
    this.etPdfPageEnd = etPdfPageEnd;
    this.etPdfPageStart = etPdfPageStart;
    this.llPdfSelectRange = llPdfSelectRange;
    this.rbPdfSelectAllIcon = rbPdfSelectAllIcon;
    this.rbPdfSelectRangeIcon = rbPdfSelectRangeIcon;
    this.tvPdfSelectAll = tvPdfSelectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPdfPageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params until a caller adds it to some
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPdfPageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only uses parent for layout params. Adding the root is left
    // to the branch below, where a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_pdf_page_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPdfPageSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks out of this labeled block, and id keeps the id of that lookup. If
    // et_pdf_page_start were missing, the title, yes, line and end lookups would pass, id would be
    // R.id.et_pdf_page_start, and the throw below would name it; views after it are never
    // searched.
    missingId: {
      id = R.id.dl_pdf_page_select_title;
      TextView dlPdfPageSelectTitle = (TextView) rootView.findViewById(id);
      if (dlPdfPageSelectTitle == null) {
        break missingId;
      }

      id = R.id.dl_pdf_page_select_yes;
      // Cast to TextView, so the layout may hold a TextView or any subclass of it under this id. A
      // view of an unrelated type throws ClassCastException.
      TextView dlPdfPageSelectYes = (TextView) rootView.findViewById(id);
      if (dlPdfPageSelectYes == null) {
        break missingId;
      }

      id = R.id.dl_view_select_line;
      View dlViewSelectLine = rootView.findViewById(id);
      if (dlViewSelectLine == null) {
        break missingId;
      }

      id = R.id.et_pdf_page_end;
      EditText etPdfPageEnd = (EditText) rootView.findViewById(id);
      if (etPdfPageEnd == null) {
        break missingId;
      }

      id = R.id.et_pdf_page_start;
      EditText etPdfPageStart = (EditText) rootView.findViewById(id);
      if (etPdfPageStart == null) {
        break missingId;
      }

      id = R.id.ll_pdf_select_range;
      LinearLayout llPdfSelectRange = (LinearLayout) rootView.findViewById(id);
      if (llPdfSelectRange == null) {
        break missingId;
      }

      id = R.id.rb_pdf_select_all_icon;
      RadioButton rbPdfSelectAllIcon = (RadioButton) rootView.findViewById(id);
      if (rbPdfSelectAllIcon == null) {
        break missingId;
      }

      id = R.id.rb_pdf_select_range_icon;
      RadioButton rbPdfSelectRangeIcon = (RadioButton) rootView.findViewById(id);
      if (rbPdfSelectRangeIcon == null) {
        break missingId;
      }

      id = R.id.tv_pdf_select_all;
      TextView tvPdfSelectAll = (TextView) rootView.findViewById(id);
      if (tvPdfSelectAll == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout. The child views are
      // already confirmed non-null at this point.
      return new DialogPdfPageSelectBinding((ConstraintLayout) rootView, dlPdfPageSelectTitle,
          dlPdfPageSelectYes, dlViewSelectLine, etPdfPageEnd, etPdfPageStart, llPdfSelectRange,
          rbPdfSelectAllIcon, rbPdfSelectRangeIcon, tvPdfSelectAll);
    }
    // Reached only through a break, so the NullPointerException carries the full resource name of
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
