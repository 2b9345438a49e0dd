/*
 * Binds the fourteen views of the activity_pdf_setting layout, under a ConstraintLayout root, to
 * typed final fields. inflate builds the tree and defers to bind, which looks each view up by ID
 * in declaration order. bind reports the first view it cannot find and otherwise passes the root
 * and all fourteen views to the private constructor. Callers read the views through the public
 * fields and the root through getRoot, which returns the same instance every time.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class ActivityPdfSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPagePColor;

  @NonNull
  public final LinearLayout llPdfSetting;

  @NonNull
  public final TextView pageP;

  @NonNull
  public final TextView pageSize;

  @NonNull
  public final TextView pageSpace;

  @NonNull
  public final TextView pageWay;

  @NonNull
  public final RelativeLayout pdfSettingPageP;

  @NonNull
  public final RelativeLayout pdfSettingPageSize;

  @NonNull
  public final RelativeLayout pdfSettingPageWay;

  /**
   * Typed as the platform Switch, so the view under switch_page_space in the layout must be a
   * Switch or a subclass of it for bind to succeed.
   */
  @NonNull
  public final Switch switchPageSpace;

  @NonNull
  public final TextView tvPagePStyle;

  @NonNull
  public final TextView tvPageSizeStyle;

  @NonNull
  public final TextView tvPageSpace;

  @NonNull
  public final TextView tvPageWayStyle;

  /**
   * Parameters follow the same order as the fields and the lookups in bind; several share the
   * TextView or RelativeLayout type, so two swapped arguments would still compile yet bind the
   * wrong views.
   */
  private ActivityPdfSettingBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ImageView ivPagePColor,
                                    @NonNull LinearLayout llPdfSetting, @NonNull TextView pageP,
                                    @NonNull TextView pageSize, @NonNull TextView pageSpace,
                                    @NonNull TextView pageWay,
                                    @NonNull RelativeLayout pdfSettingPageP,
                                    @NonNull RelativeLayout pdfSettingPageSize,
                                    @NonNull RelativeLayout pdfSettingPageWay,
                                    @NonNull Switch switchPageSpace, @NonNull TextView tvPagePStyle,
                                    @NonNull TextView tvPageSizeStyle, @NonNull TextView tvPageSpace,
                                    @NonNull TextView tvPageWayStyle) {
    this.rootView = rootView;
    this.ivPagePColor = ivPagePColor;
    this.llPdfSetting = llPdfSetting;
    this.pageP = pageP;
    this.pageSize = pageSize;
    this.pageSpace = pageSpace;
    this.pageWay = pageWay;
    this.pdfSettingPageP = pdfSettingPageP;
    this.pdfSettingPageSize = pdfSettingPageSize;
    this.pdfSettingPageWay = pdfSettingPageWay;
    this.switchPageSpace = switchPageSpace;
    this.tvPagePStyle = tvPagePStyle;
    this.tvPageSizeStyle = tvPageSizeStyle;
    this.tvPageSpace = tvPageSpace;
    this.tvPageWayStyle = tvPageWayStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; with no parent, the root's layout attributes
    // from the XML are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pdf_setting, parent, false);
    if (attachToParent) {
      // Added only after inflating with attachToParent false, so the method returns the binding
      // for the inflated root in both cases; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed check jumps to the code after this block with id still set to the ID just tried;
    // the constructor call at the end is reachable only if no check failed.
    missingId: {
      id = R.id.iv_page_p_color;
      // The target type comes from the local variable; a view of an unrelated class under this ID
      // would throw ClassCastException here instead of taking the missing-ID path.
      ImageView ivPagePColor = rootView.findViewById(id);
      if (ivPagePColor == null) {
        break missingId;
      }

      id = R.id.ll_pdf_setting;
      LinearLayout llPdfSetting = rootView.findViewById(id);
      if (llPdfSetting == null) {
        break missingId;
      }

      id = R.id.page_p;
      TextView pageP = rootView.findViewById(id);
      if (pageP == null) {
        break missingId;
      }

      id = R.id.page_size;
      TextView pageSize = rootView.findViewById(id);
      if (pageSize == null) {
        break missingId;
      }

      id = R.id.page_space;
      TextView pageSpace = rootView.findViewById(id);
      if (pageSpace == null) {
        break missingId;
      }

      id = R.id.page_way;
      TextView pageWay = rootView.findViewById(id);
      if (pageWay == null) {
        break missingId;
      }

      id = R.id.pdf_setting_pageP;
      RelativeLayout pdfSettingPageP = rootView.findViewById(id);
      if (pdfSettingPageP == null) {
        break missingId;
      }

      id = R.id.pdf_setting_page_size;
      RelativeLayout pdfSettingPageSize = rootView.findViewById(id);
      if (pdfSettingPageSize == null) {
        break missingId;
      }

      id = R.id.pdf_setting_page_way;
      RelativeLayout pdfSettingPageWay = rootView.findViewById(id);
      if (pdfSettingPageWay == null) {
        break missingId;
      }

      id = R.id.switch_page_space;
      Switch switchPageSpace = rootView.findViewById(id);
      if (switchPageSpace == null) {
        break missingId;
      }

      id = R.id.tv_page_p_style;
      TextView tvPagePStyle = rootView.findViewById(id);
      if (tvPagePStyle == null) {
        break missingId;
      }

      id = R.id.tv_page_size_style;
      TextView tvPageSizeStyle = rootView.findViewById(id);
      if (tvPageSizeStyle == null) {
        break missingId;
      }

      id = R.id.tv_page_space;
      TextView tvPageSpace = rootView.findViewById(id);
      if (tvPageSpace == null) {
        break missingId;
      }

      // Example: with the other thirteen views present and only this one absent, the chain reaches
      // this check and breaks with id equal to R.id.tv_page_way_style, so the message names that
      // ID.
      id = R.id.tv_page_way_style;
      TextView tvPageWayStyle = rootView.findViewById(id);
      if (tvPageWayStyle == null) {
        break missingId;
      }

      return new ActivityPdfSettingBinding((ConstraintLayout) rootView, ivPagePColor, llPdfSetting,
          pageP, pageSize, pageSpace, pageWay, pdfSettingPageP, pdfSettingPageSize,
          pdfSettingPageWay, switchPageSpace, tvPagePStyle, tvPageSizeStyle, tvPageSpace,
          tvPageWayStyle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception text
    // names the view's ID rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
