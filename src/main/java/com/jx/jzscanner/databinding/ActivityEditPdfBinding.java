/*
 * Binds the views of the activity_edit_pdf layout to typed final fields, so callers can reach each
 * view without calling findViewById themselves. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up each required id under that root and calls
 * the private constructor only when every lookup succeeds. If a view is absent, bind stops at the
 * first one in its lookup order and throws a NullPointerException naming that id. Instances hold
 * no other state, and the view returned by getRoot is the same view that was passed to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class ActivityEditPdfBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given root to this class. A layout whose root
   * is any other class therefore fails inside bind with a ClassCastException rather than later in
   * a caller.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adPdfMakeBannerContainer;

  @NonNull
  public final ImageView btnPdfEditAddPassword;

  @NonNull
  public final ImageView btnPdfEditAddWater;

  @NonNull
  public final ImageView btnPdfEditPageP;

  @NonNull
  public final ImageView btnPdfEditSize;

  @NonNull
  public final ImageView btnPdfEditWay;

  @NonNull
  public final View editHeadBg;

  @NonNull
  public final LinearLayout pdfDialogClearPassword;

  @NonNull
  public final View pdfDialogClearPasswordBg;

  @NonNull
  public final TextView pdfDialogClearPasswordClear;

  @NonNull
  public final RelativeLayout pdfDialogClearPasswordClose;

  @NonNull
  public final TextView pdfDialogClearPasswordEdit;

  @NonNull
  public final LinearLayout pdfDialogClearWater;

  @NonNull
  public final View pdfDialogClearWaterBg;

  @NonNull
  public final TextView pdfDialogClearWaterClear;

  @NonNull
  public final RelativeLayout pdfDialogClearWaterClose;

  @NonNull
  public final TextView pdfDialogClearWaterEdit;

  @NonNull
  public final RelativeLayout pdfEditAddPassword;

  @NonNull
  public final RelativeLayout pdfEditAddWater;

  @NonNull
  public final RelativeLayout pdfEditBack;

  @NonNull
  public final TextView pdfEditFile;

  @NonNull
  public final TextView pdfEditFinishBtn;

  @NonNull
  public final TextView pdfEditIsSecret;

  @NonNull
  public final RelativeLayout pdfEditPageP;

  @NonNull
  public final RecyclerView pdfEditRv;

  @NonNull
  public final RelativeLayout pdfEditSize;

  @NonNull
  public final ProgressBar pdfEditWaitingPb;

  @NonNull
  public final RelativeLayout pdfEditWay;

  @NonNull
  public final View pdfHeadView;

  @NonNull
  public final TextView tvPdfEditPageP;

  private ActivityEditPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adPdfMakeBannerContainer,
      @NonNull ImageView btnPdfEditAddPassword, @NonNull ImageView btnPdfEditAddWater,
      @NonNull ImageView btnPdfEditPageP, @NonNull ImageView btnPdfEditSize,
      @NonNull ImageView btnPdfEditWay, @NonNull View editHeadBg,
      @NonNull LinearLayout pdfDialogClearPassword, @NonNull View pdfDialogClearPasswordBg,
      @NonNull TextView pdfDialogClearPasswordClear,
      @NonNull RelativeLayout pdfDialogClearPasswordClose,
      @NonNull TextView pdfDialogClearPasswordEdit,
      @NonNull LinearLayout pdfDialogClearWater, @NonNull View pdfDialogClearWaterBg,
      @NonNull TextView pdfDialogClearWaterClear,
      @NonNull RelativeLayout pdfDialogClearWaterClose,
      @NonNull TextView pdfDialogClearWaterEdit,
      @NonNull RelativeLayout pdfEditAddPassword, @NonNull RelativeLayout pdfEditAddWater,
      @NonNull RelativeLayout pdfEditBack, @NonNull TextView pdfEditFile,
      @NonNull TextView pdfEditFinishBtn, @NonNull TextView pdfEditIsSecret,
      @NonNull RelativeLayout pdfEditPageP, @NonNull RecyclerView pdfEditRv,
      @NonNull RelativeLayout pdfEditSize, @NonNull ProgressBar pdfEditWaitingPb,
      @NonNull RelativeLayout pdfEditWay, @NonNull View pdfHeadView,
      @NonNull TextView tvPdfEditPageP) {
    this.rootView = rootView;
    this.adPdfMakeBannerContainer = adPdfMakeBannerContainer;
    this.btnPdfEditAddPassword = btnPdfEditAddPassword;
    this.btnPdfEditAddWater = btnPdfEditAddWater;
    this.btnPdfEditPageP = btnPdfEditPageP;
    this.btnPdfEditSize = btnPdfEditSize;
    this.btnPdfEditWay = btnPdfEditWay;
    this.editHeadBg = editHeadBg;
    this.pdfDialogClearPassword = pdfDialogClearPassword;
    this.pdfDialogClearPasswordBg = pdfDialogClearPasswordBg;
    this.pdfDialogClearPasswordClear = pdfDialogClearPasswordClear;
    this.pdfDialogClearPasswordClose = pdfDialogClearPasswordClose;
    this.pdfDialogClearPasswordEdit = pdfDialogClearPasswordEdit;
    this.pdfDialogClearWater = pdfDialogClearWater;
    this.pdfDialogClearWaterBg = pdfDialogClearWaterBg;
    this.pdfDialogClearWaterClear = pdfDialogClearWaterClear;
    this.pdfDialogClearWaterClose = pdfDialogClearWaterClose;
    this.pdfDialogClearWaterEdit = pdfDialogClearWaterEdit;
    this.pdfEditAddPassword = pdfEditAddPassword;
    this.pdfEditAddWater = pdfEditAddWater;
    this.pdfEditBack = pdfEditBack;
    this.pdfEditFile = pdfEditFile;
    this.pdfEditFinishBtn = pdfEditFinishBtn;
    this.pdfEditIsSecret = pdfEditIsSecret;
    this.pdfEditPageP = pdfEditPageP;
    this.pdfEditRv = pdfEditRv;
    this.pdfEditSize = pdfEditSize;
    this.pdfEditWaitingPb = pdfEditWaitingPb;
    this.pdfEditWay = pdfEditWay;
    this.pdfHeadView = pdfHeadView;
    this.tvPdfEditPageP = tvPdfEditPageP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind received, not a copy and not a fresh lookup.
    return rootView;
  }

  @NonNull
  public static ActivityEditPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters derived from a parent and
    // is returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach, so the parent only
    // supplies layout parameters and the inflated root itself is returned rather than the parent.
    // Attaching is then done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_edit_pdf, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns the binding for the inflated root whether or not it was attached, so both paths
    // share the same lookups and error handling.
    return bind(root);
  }

  @NonNull
  public static ActivityEditPdfBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed check jump straight to the error path after it. On
    // success control never reaches that path, because the block ends with a return.
    missingId: {
      // Views are looked up in alphabetical order of their ids, and only the first missing one is
      // reported. For example, if ad_pdfMake_banner_container is present but
      // btn_pdf_edit_add_password is not, the second check breaks out and the message names
      // btn_pdf_edit_add_password, even if later views are also missing.
      id = R.id.ad_pdfMake_banner_container;
      // findViewById searches rootView itself and all its descendants, and its result is cast to
      // the declared type. An id attached to a different widget class therefore fails here with a
      // ClassCastException instead of reaching the null check.
      RelativeLayout adPdfMakeBannerContainer = rootView.findViewById(id);
      if (adPdfMakeBannerContainer == null) {
        break missingId;
      }

      id = R.id.btn_pdf_edit_add_password;
      ImageView btnPdfEditAddPassword = rootView.findViewById(id);
      if (btnPdfEditAddPassword == null) {
        break missingId;
      }

      id = R.id.btn_pdf_edit_add_water;
      ImageView btnPdfEditAddWater = rootView.findViewById(id);
      if (btnPdfEditAddWater == null) {
        break missingId;
      }

      id = R.id.btn_pdf_edit_pageP;
      ImageView btnPdfEditPageP = rootView.findViewById(id);
      if (btnPdfEditPageP == null) {
        break missingId;
      }

      id = R.id.btn_pdf_edit_size;
      ImageView btnPdfEditSize = rootView.findViewById(id);
      if (btnPdfEditSize == null) {
        break missingId;
      }

      id = R.id.btn_pdf_edit_way;
      ImageView btnPdfEditWay = rootView.findViewById(id);
      if (btnPdfEditWay == null) {
        break missingId;
      }

      id = R.id.edit_head_bg;
      View editHeadBg = rootView.findViewById(id);
      if (editHeadBg == null) {
        break missingId;
      }

      id = R.id.pdf_dialog_clear_password;
      LinearLayout pdfDialogClearPassword = rootView.findViewById(id);
      if (pdfDialogClearPassword == null) {
        break missingId;
      }

      id = R.id.pdf_dialog_clear_password_bg;
      View pdfDialogClearPasswordBg = rootView.findViewById(id);
      if (pdfDialogClearPasswordBg == null) {
        break missingId;
      }

      id = R.id.pdf_dialog_clear_password_clear;
      TextView pdfDialogClearPasswordClear = rootView.findViewById(id);
      if (pdfDialogClearPasswordClear == null) {
        break missingId;
      }

      id = R.id.pdf_dialog_clear_password_close;
      RelativeLayout pdfDialogClearPasswordClose = rootView.findViewById(id);
      if (pdfDialogClearPasswordClose == null) {
        break missingId;
      }

      id = R.id.pdf_dialog_clear_password_edit;
      TextView pdfDialogClearPasswordEdit = rootView.findViewById(id);
      if (pdfDialogClearPasswordEdit == null) {
        break missingId;
      }

      id = R.id.pdf_dialog_clear_water;
      LinearLayout pdfDialogClearWater = rootView.findViewById(id);
      if (pdfDialogClearWater == null) {
        break missingId;
      }

      id = R.id.pdf_dialog_clear_water_bg;
      View pdfDialogClearWaterBg = rootView.findViewById(id);
      if (pdfDialogClearWaterBg == null) {
        break missingId;
      }

      id = R.id.pdf_dialog_clear_water_clear;
      TextView pdfDialogClearWaterClear = rootView.findViewById(id);
      if (pdfDialogClearWaterClear == null) {
        break missingId;
      }

      id = R.id.pdf_dialog_clear_water_close;
      RelativeLayout pdfDialogClearWaterClose = rootView.findViewById(id);
      if (pdfDialogClearWaterClose == null) {
        break missingId;
      }

      id = R.id.pdf_dialog_clear_water_edit;
      TextView pdfDialogClearWaterEdit = rootView.findViewById(id);
      if (pdfDialogClearWaterEdit == null) {
        break missingId;
      }

      id = R.id.pdf_edit_add_password;
      RelativeLayout pdfEditAddPassword = rootView.findViewById(id);
      if (pdfEditAddPassword == null) {
        break missingId;
      }

      id = R.id.pdf_edit_add_water;
      RelativeLayout pdfEditAddWater = rootView.findViewById(id);
      if (pdfEditAddWater == null) {
        break missingId;
      }

      id = R.id.pdf_edit_back;
      RelativeLayout pdfEditBack = rootView.findViewById(id);
      if (pdfEditBack == null) {
        break missingId;
      }

      id = R.id.pdf_edit_file;
      TextView pdfEditFile = rootView.findViewById(id);
      if (pdfEditFile == null) {
        break missingId;
      }

      id = R.id.pdf_edit_finish_btn;
      TextView pdfEditFinishBtn = rootView.findViewById(id);
      if (pdfEditFinishBtn == null) {
        break missingId;
      }

      id = R.id.pdf_edit_isSecret;
      TextView pdfEditIsSecret = rootView.findViewById(id);
      if (pdfEditIsSecret == null) {
        break missingId;
      }

      id = R.id.pdf_edit_pageP;
      RelativeLayout pdfEditPageP = rootView.findViewById(id);
      if (pdfEditPageP == null) {
        break missingId;
      }

      id = R.id.pdf_edit_rv;
      RecyclerView pdfEditRv = rootView.findViewById(id);
      if (pdfEditRv == null) {
        break missingId;
      }

      id = R.id.pdf_edit_size;
      RelativeLayout pdfEditSize = rootView.findViewById(id);
      if (pdfEditSize == null) {
        break missingId;
      }

      id = R.id.pdf_edit_waiting_pb;
      ProgressBar pdfEditWaitingPb = rootView.findViewById(id);
      if (pdfEditWaitingPb == null) {
        break missingId;
      }

      id = R.id.pdf_edit_way;
      RelativeLayout pdfEditWay = rootView.findViewById(id);
      if (pdfEditWay == null) {
        break missingId;
      }

      id = R.id.pdf_head_view;
      View pdfHeadView = rootView.findViewById(id);
      if (pdfHeadView == null) {
        break missingId;
      }

      id = R.id.tv_pdf_edit_pageP;
      TextView tvPdfEditPageP = rootView.findViewById(id);
      if (tvPdfEditPageP == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned a view. The root is cast to ConstraintLayout
      // only at this point, after the lookups have run.
      return new ActivityEditPdfBinding((ConstraintLayout) rootView, adPdfMakeBannerContainer,
          btnPdfEditAddPassword, btnPdfEditAddWater, btnPdfEditPageP, btnPdfEditSize, btnPdfEditWay,
          editHeadBg, pdfDialogClearPassword, pdfDialogClearPasswordBg, pdfDialogClearPasswordClear,
          pdfDialogClearPasswordClose, pdfDialogClearPasswordEdit, pdfDialogClearWater,
          pdfDialogClearWaterBg, pdfDialogClearWaterClear, pdfDialogClearWaterClose,
          pdfDialogClearWaterEdit, pdfEditAddPassword, pdfEditAddWater, pdfEditBack, pdfEditFile,
          pdfEditFinishBtn, pdfEditIsSecret, pdfEditPageP, pdfEditRv, pdfEditSize,
          pdfEditWaitingPb, pdfEditWay, pdfHeadView, tvPdfEditPageP);
    }
    // id still holds the value from the check that failed, and getResourceName turns it into a
    // full name of the form package:id/entry. For example, when the RecyclerView is missing the
    // name ends in id/pdf_edit_rv.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with an unchecked NullPointerException, so callers of inflate or
    // bind have no checked exception to handle. Every id checked above must exist in the layout
    // whose root is passed in.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
