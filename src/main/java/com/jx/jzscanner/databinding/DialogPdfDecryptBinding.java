/*
 * Gives typed access to the root and eight child views of the dialog_pdf_decrypt layout, so
 * callers read fields instead of repeating lookups. Both inflate overloads build the view tree and
 * pass it to bind, which finds each child by id, stops at the first one absent, and only then
 * constructs the instance. All fields are final and set once, so a binding keeps the views it was
 * built with.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class DialogPdfDecryptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View baseLine;

  @NonNull
  public final Button dlBtnPdfNo;

  @NonNull
  public final Button dlBtnPdfYes;

  @NonNull
  public final AppCompatEditText dlEtContent;

  @NonNull
  public final View dlPdfView;

  @NonNull
  public final TextView dlTvPdfDecrypt;

  @NonNull
  public final ImageView ivViewHideDisplay;

  @NonNull
  public final TextView tvPdfDecryptError;

  /**
   * Private, so bind, after checking every view, is the only way an instance is made.
   */
  private DialogPdfDecryptBinding(@NonNull ConstraintLayout rootView, @NonNull View baseLine,
      @NonNull Button dlBtnPdfNo, @NonNull Button dlBtnPdfYes, @NonNull AppCompatEditText dlEtContent,
      @NonNull View dlPdfView, @NonNull TextView dlTvPdfDecrypt, @NonNull ImageView ivViewHideDisplay,
      @NonNull TextView tvPdfDecryptError) {
    this.rootView = rootView;
    this.baseLine = baseLine;
    this.dlBtnPdfNo = dlBtnPdfNo;
    this.dlBtnPdfYes = dlBtnPdfYes;
    this.dlEtContent = dlEtContent;
    this.dlPdfView = dlPdfView;
    this.dlTvPdfDecrypt = dlTvPdfDecrypt;
    this.ivViewHideDisplay = ivViewHideDisplay;
    this.tvPdfDecryptError = tvPdfDecryptError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPdfDecryptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPdfDecryptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only lets the inflater build
    // layout params for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_pdf_decrypt, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPdfDecryptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block, skipping the constructor, with id still holding
    // the id that failed. For example, if dl_pdf_view is absent, four lookups succeed, id is left
    // as R.id.dl_pdf_view, and the error names that resource.
    missingId: {
      id = R.id.base_line;
      View baseLine = rootView.findViewById(id);
      if (baseLine == null) {
        break missingId;
      }

      id = R.id.dl_btn_pdf_no;
      Button dlBtnPdfNo = (Button) rootView.findViewById(id);
      if (dlBtnPdfNo == null) {
        break missingId;
      }

      id = R.id.dl_btn_pdf_yes;
      Button dlBtnPdfYes = (Button) rootView.findViewById(id);
      if (dlBtnPdfYes == null) {
        break missingId;
      }

      id = R.id.dl_et_content;
      AppCompatEditText dlEtContent = (AppCompatEditText) rootView.findViewById(id);
      if (dlEtContent == null) {
        break missingId;
      }

      id = R.id.dl_pdf_view;
      View dlPdfView = rootView.findViewById(id);
      if (dlPdfView == null) {
        break missingId;
      }

      id = R.id.dl_tv_pdf_decrypt;
      TextView dlTvPdfDecrypt = (TextView) rootView.findViewById(id);
      if (dlTvPdfDecrypt == null) {
        break missingId;
      }

      id = R.id.iv_view_hide_display;
      ImageView ivViewHideDisplay = (ImageView) rootView.findViewById(id);
      if (ivViewHideDisplay == null) {
        break missingId;
      }

      id = R.id.tv_pdf_decrypt_error;
      TextView tvPdfDecryptError = (TextView) rootView.findViewById(id);
      if (tvPdfDecryptError == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other root throws
      // ClassCastException even when every child was found.
      return new DialogPdfDecryptBinding((ConstraintLayout) rootView, baseLine, dlBtnPdfNo,
          dlBtnPdfYes, dlEtContent, dlPdfView, dlTvPdfDecrypt, ivViewHideDisplay,
          tvPdfDecryptError);
    }
    // getResourceName gives the full package:type/entry name, so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
