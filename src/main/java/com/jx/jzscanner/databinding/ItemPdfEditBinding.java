/*
 * Binds the item_pdf_edit layout, whose ConstraintLayout root holds nine required views: long and
 * short variants of an image and a watermark image, horizontal and vertical background views, and
 * left, center and right page labels. inflate creates the tree and passes its root to bind. bind
 * looks each ID up in declaration order and either returns a fully populated instance or throws a
 * NullPointerException for the first missing ID. The fields are final and set only in the private
 * constructor, so callers read them but never replace them.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class ItemPdfEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDisplayPdfImageLong;

  @NonNull
  public final ImageView ivDisplayPdfImageShort;

  @NonNull
  public final ImageView ivDisplayPdfWaterMarkLong;

  @NonNull
  public final ImageView ivDisplayPdfWaterMarkShort;

  /**
   * Declared as a plain View, so any view class under pdf_bg_Horizontal satisfies the lookup; only
   * its presence is checked.
   */
  @NonNull
  public final View pdfBgHorizontal;

  @NonNull
  public final View pdfBgVertical;

  @NonNull
  public final TextView pdfPageCenter;

  @NonNull
  public final TextView pdfPageLeft;

  @NonNull
  public final TextView pdfPageRight;

  /**
   * Argument order must match the order bind passes them in. Several arguments share the ImageView
   * type, so a swap would still compile but wire the wrong views.
   */
  private ItemPdfEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDisplayPdfImageLong, @NonNull ImageView ivDisplayPdfImageShort,
      @NonNull ImageView ivDisplayPdfWaterMarkLong,
      @NonNull ImageView ivDisplayPdfWaterMarkShort, @NonNull View pdfBgHorizontal,
      @NonNull View pdfBgVertical, @NonNull TextView pdfPageCenter, @NonNull TextView pdfPageLeft,
      @NonNull TextView pdfPageRight) {
    this.rootView = rootView;
    this.ivDisplayPdfImageLong = ivDisplayPdfImageLong;
    this.ivDisplayPdfImageShort = ivDisplayPdfImageShort;
    this.ivDisplayPdfWaterMarkLong = ivDisplayPdfWaterMarkLong;
    this.ivDisplayPdfWaterMarkShort = ivDisplayPdfWaterMarkShort;
    this.pdfBgHorizontal = pdfBgHorizontal;
    this.pdfBgVertical = pdfBgVertical;
    this.pdfPageCenter = pdfPageCenter;
    this.pdfPageLeft = pdfPageLeft;
    this.pdfPageRight = pdfPageRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; the optional addView below puts
    // it into parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_pdf_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfEditBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in sequence, and the first null one breaks out with id still holding its
    // ID. For instance, if only pdf_page_left is absent, seven lookups pass, id is pdf_page_left
    // when the block exits, and pdf_page_right is never searched.
    missingId: {
      id = R.id.iv_display_pdf_image_long;
      ImageView ivDisplayPdfImageLong = rootView.findViewById(id);
      if (ivDisplayPdfImageLong == null) {
        break missingId;
      }

      id = R.id.iv_display_pdf_image_short;
      ImageView ivDisplayPdfImageShort = rootView.findViewById(id);
      if (ivDisplayPdfImageShort == null) {
        break missingId;
      }

      id = R.id.iv_display_pdf_water_mark_long;
      ImageView ivDisplayPdfWaterMarkLong = rootView.findViewById(id);
      if (ivDisplayPdfWaterMarkLong == null) {
        break missingId;
      }

      id = R.id.iv_display_pdf_water_mark_short;
      ImageView ivDisplayPdfWaterMarkShort = rootView.findViewById(id);
      if (ivDisplayPdfWaterMarkShort == null) {
        break missingId;
      }

      id = R.id.pdf_bg_Horizontal;
      View pdfBgHorizontal = rootView.findViewById(id);
      if (pdfBgHorizontal == null) {
        break missingId;
      }

      id = R.id.pdf_bg_Vertical;
      View pdfBgVertical = rootView.findViewById(id);
      if (pdfBgVertical == null) {
        break missingId;
      }

      id = R.id.pdf_page_center;
      TextView pdfPageCenter = rootView.findViewById(id);
      if (pdfPageCenter == null) {
        break missingId;
      }

      id = R.id.pdf_page_left;
      TextView pdfPageLeft = rootView.findViewById(id);
      if (pdfPageLeft == null) {
        break missingId;
      }

      id = R.id.pdf_page_right;
      TextView pdfPageRight = rootView.findViewById(id);
      if (pdfPageRight == null) {
        break missingId;
      }

      return new ItemPdfEditBinding((ConstraintLayout) rootView, ivDisplayPdfImageLong,
          ivDisplayPdfImageShort, ivDisplayPdfWaterMarkLong, ivDisplayPdfWaterMarkShort,
          pdfBgHorizontal, pdfBgVertical, pdfPageCenter, pdfPageLeft, pdfPageRight);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message,
    // so the log shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
