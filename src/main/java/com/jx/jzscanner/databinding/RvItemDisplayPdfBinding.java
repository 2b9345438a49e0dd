/*
 * Binds the rv_item_display_pdf layout, a LinearLayout root with one ImageView and two TextViews,
 * to final fields. Both inflate overloads delegate to bind, which resolves the three children in a
 * fixed order and fails on the first missing id. A caller therefore never receives a binding with
 * an unset field.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class RvItemDisplayPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivListPdfIcon;

  @NonNull
  public final TextView tvPdfName;

  @NonNull
  public final TextView tvPdfPath;

  private RvItemDisplayPdfBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivListPdfIcon, @NonNull TextView tvPdfName, @NonNull TextView tvPdfPath) {
    this.rootView = rootView;
    this.ivListPdfIcon = ivListPdfIcon;
    this.tvPdfName = tvPdfName;
    this.tvPdfPath = tvPdfPath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemDisplayPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemDisplayPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true. It joins the parent
    // afterward through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.rv_item_display_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemDisplayPdfBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order is icon, name, path: if tv_pdf_name and tv_pdf_path are both absent, the
    // exception reports tv_pdf_name.
    missingId: {
      id = R.id.iv_list_pdf_icon;
      ImageView ivListPdfIcon = rootView.findViewById(id);
      if (ivListPdfIcon == null) {
        break missingId;
      }

      id = R.id.tv_pdf_name;
      TextView tvPdfName = rootView.findViewById(id);
      if (tvPdfName == null) {
        break missingId;
      }

      id = R.id.tv_pdf_path;
      TextView tvPdfPath = rootView.findViewById(id);
      if (tvPdfPath == null) {
        break missingId;
      }

      return new RvItemDisplayPdfBinding((LinearLayout) rootView, ivListPdfIcon, tvPdfName,
          tvPdfPath);
    }
    // Converts the failing id into its resource name, so the message identifies the view by name
    // instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
