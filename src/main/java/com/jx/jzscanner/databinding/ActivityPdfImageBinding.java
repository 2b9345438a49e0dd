/*
 * Looks up each view of the activity_pdf_image layout by resource id and keeps the results in
 * final fields, giving callers direct, typed access to the widgets. inflate builds the tree from
 * the layout and passes its root to bind, which is the only caller of the private constructor;
 * bind alone can wrap a tree that was inflated elsewhere. bind either returns a binding in which
 * all 37 public fields are non-null, or throws naming the first id it did not find. Several fields
 * are ConstraintLayout Group helpers rather than visible widgets; setting a Group's visibility
 * applies it to the views that the Group references.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

/**
 * All fields are final and set once in the constructor, so a binding always refers to the views of
 * the single tree that bind received.
 */
public final class ActivityPdfImageBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it receives to that class; it is the
   * same object the caller passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adPdfChangeBannerContainer;

  @NonNull
  public final TextView backMaking;

  @NonNull
  public final View changeBg;

  /**
   * A Group is found by findViewById like any other view, so it needs its own id in the layout;
   * bind checks only that the Group exists, not which views it references.
   */
  @NonNull
  public final Group changeDialog;

  @NonNull
  public final Group changeFailBtns;

  @NonNull
  public final View changeFailShortLine;

  @NonNull
  public final ImageView changePdfBackBtn;

  @NonNull
  public final TextView changePdfDlgHead;

  @NonNull
  public final View changePdfHeadBg;

  @NonNull
  public final RelativeLayout changePdfLong;

  @NonNull
  public final RelativeLayout changePdfSingle;

  @NonNull
  public final View changePdfView;

  @NonNull
  public final View changeStateBg;

  @NonNull
  public final TextView changeStateFailCancel;

  @NonNull
  public final TextView changeStateNeedHelp;

  @NonNull
  public final TextView changeStateOpen;

  @NonNull
  public final RelativeLayout changeStateShare;

  @NonNull
  public final TextView changeStateSuccessClose;

  @NonNull
  public final Group changeSuccessBtns;

  @NonNull
  public final View changingBg;

  @NonNull
  public final Group changingDialog;

  @NonNull
  public final View changingDlgLongLine;

  @NonNull
  public final View changingDlgShortLine;

  @NonNull
  public final View changingStateBg;

  @NonNull
  public final View dlgLongLine;

  @NonNull
  public final View dlgShortLine1;

  @NonNull
  public final View dlgShortLine2;

  @NonNull
  public final Group groupLoading;

  @NonNull
  public final ImageView ivChangState;

  @NonNull
  public final ImageView ivPdfHead;

  @NonNull
  public final View loadingShareBg;

  /**
   * Both ProgressBars are found by id like the other views; nothing in this class links either of
   * them to a Group field, and any such link comes from the layout.
   */
  @NonNull
  public final ProgressBar loadingSharePb;

  @NonNull
  public final ProgressBar pbChanging;

  @NonNull
  public final TextView pdfPagePoint;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView stopMaking;

  @NonNull
  public final TextView tvPdfFileName;

  /**
   * Private, so instances come only from bind. Many parameters share the types View, TextView or
   * Group, so two swapped arguments in the call from bind would still compile and would leave
   * fields pointing at the wrong views.
   */
  private ActivityPdfImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adPdfChangeBannerContainer, @NonNull TextView backMaking,
      @NonNull View changeBg, @NonNull Group changeDialog, @NonNull Group changeFailBtns,
      @NonNull View changeFailShortLine, @NonNull ImageView changePdfBackBtn,
      @NonNull TextView changePdfDlgHead, @NonNull View changePdfHeadBg,
      @NonNull RelativeLayout changePdfLong, @NonNull RelativeLayout changePdfSingle,
      @NonNull View changePdfView, @NonNull View changeStateBg,
      @NonNull TextView changeStateFailCancel, @NonNull TextView changeStateNeedHelp,
      @NonNull TextView changeStateOpen, @NonNull RelativeLayout changeStateShare,
      @NonNull TextView changeStateSuccessClose, @NonNull Group changeSuccessBtns,
      @NonNull View changingBg, @NonNull Group changingDialog, @NonNull View changingDlgLongLine,
      @NonNull View changingDlgShortLine, @NonNull View changingStateBg, @NonNull View dlgLongLine,
      @NonNull View dlgShortLine1, @NonNull View dlgShortLine2, @NonNull Group groupLoading,
      @NonNull ImageView ivChangState, @NonNull ImageView ivPdfHead, @NonNull View loadingShareBg,
      @NonNull ProgressBar loadingSharePb, @NonNull ProgressBar pbChanging,
      @NonNull TextView pdfPagePoint, @NonNull TextView result, @NonNull TextView stopMaking,
      @NonNull TextView tvPdfFileName) {
    this.rootView = rootView;
    this.adPdfChangeBannerContainer = adPdfChangeBannerContainer;
    this.backMaking = backMaking;
    this.changeBg = changeBg;
    this.changeDialog = changeDialog;
    this.changeFailBtns = changeFailBtns;
    this.changeFailShortLine = changeFailShortLine;
    this.changePdfBackBtn = changePdfBackBtn;
    this.changePdfDlgHead = changePdfDlgHead;
    this.changePdfHeadBg = changePdfHeadBg;
    this.changePdfLong = changePdfLong;
    this.changePdfSingle = changePdfSingle;
    this.changePdfView = changePdfView;
    this.changeStateBg = changeStateBg;
    this.changeStateFailCancel = changeStateFailCancel;
    this.changeStateNeedHelp = changeStateNeedHelp;
    this.changeStateOpen = changeStateOpen;
    this.changeStateShare = changeStateShare;
    this.changeStateSuccessClose = changeStateSuccessClose;
    this.changeSuccessBtns = changeSuccessBtns;
    this.changingBg = changingBg;
    this.changingDialog = changingDialog;
    this.changingDlgLongLine = changingDlgLongLine;
    this.changingDlgShortLine = changingDlgShortLine;
    this.changingStateBg = changingStateBg;
    this.dlgLongLine = dlgLongLine;
    this.dlgShortLine1 = dlgShortLine1;
    this.dlgShortLine2 = dlgShortLine2;
    this.groupLoading = groupLoading;
    this.ivChangState = ivChangState;
    this.ivPdfHead = ivPdfHead;
    this.loadingShareBg = loadingShareBg;
    this.loadingSharePb = loadingSharePb;
    this.pbChanging = pbChanging;
    this.pdfPagePoint = pdfPagePoint;
    this.result = result;
    this.stopMaking = stopMaking;
    this.tvPdfFileName = tvPdfFileName;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers get
   * constraint-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; the root's layout_* attributes then produce no
   * layout params until the caller adds the root to a container.
   */
  @NonNull
  public static ActivityPdfImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it build layout params for the root from the
    // layout's attributes, while the explicit addView below decides whether the root is attached.
    View root = inflater.inflate(R.layout.activity_pdf_image, parent, false);
    // When attachToParent is true, parent must not be null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so getRoot returns the view the layout
    // produced in both cases.
    return bind(root);
  }

  /**
   * Precondition: rootView must hold all 37 ids and must itself be a ConstraintLayout. The lookups
   * run in the fixed order below and stop at the first one that returns null.
   */
  @NonNull
  public static ActivityPdfImageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after any break it still holds the id that failed and
    // can be turned into a name for the message.
    int id;
    // A break from any null check skips the rest of the block, including the return, and lands on
    // the throw after it; only a full pass reaches the return.
    missingId: {
      id = R.id.ad_pdfChange_banner_container;
      RelativeLayout adPdfChangeBannerContainer = rootView.findViewById(id);
      if (adPdfChangeBannerContainer == null) {
        break missingId;
      }

      // Example: if the layout had no back_making, id becomes R.id.back_making, the lookup returns
      // null, the break leaves id at that value, and the message names back_making even if later
      // ids are also missing.
      id = R.id.back_making;
      TextView backMaking = rootView.findViewById(id);
      if (backMaking == null) {
        break missingId;
      }

      id = R.id.change_bg;
      View changeBg = rootView.findViewById(id);
      if (changeBg == null) {
        break missingId;
      }

      // A Group id that is present but references no views still passes this check; Group fields
      // are checked like any other view.
      id = R.id.change_dialog;
      Group changeDialog = rootView.findViewById(id);
      if (changeDialog == null) {
        break missingId;
      }

      id = R.id.change_fail_btns;
      Group changeFailBtns = rootView.findViewById(id);
      if (changeFailBtns == null) {
        break missingId;
      }

      id = R.id.change_fail_short_line;
      View changeFailShortLine = rootView.findViewById(id);
      if (changeFailShortLine == null) {
        break missingId;
      }

      id = R.id.change_pdf_back_btn;
      ImageView changePdfBackBtn = rootView.findViewById(id);
      if (changePdfBackBtn == null) {
        break missingId;
      }

      id = R.id.change_pdf_dlg_head;
      TextView changePdfDlgHead = rootView.findViewById(id);
      if (changePdfDlgHead == null) {
        break missingId;
      }

      id = R.id.change_pdf_head_bg;
      View changePdfHeadBg = rootView.findViewById(id);
      if (changePdfHeadBg == null) {
        break missingId;
      }

      id = R.id.change_pdf_long;
      RelativeLayout changePdfLong = rootView.findViewById(id);
      if (changePdfLong == null) {
        break missingId;
      }

      id = R.id.change_pdf_single;
      RelativeLayout changePdfSingle = rootView.findViewById(id);
      if (changePdfSingle == null) {
        break missingId;
      }

      id = R.id.change_pdf_view;
      View changePdfView = rootView.findViewById(id);
      if (changePdfView == null) {
        break missingId;
      }

      id = R.id.change_state_bg;
      View changeStateBg = rootView.findViewById(id);
      if (changeStateBg == null) {
        break missingId;
      }

      id = R.id.change_state_fail_cancel;
      TextView changeStateFailCancel = rootView.findViewById(id);
      if (changeStateFailCancel == null) {
        break missingId;
      }

      id = R.id.change_state_need_help;
      TextView changeStateNeedHelp = rootView.findViewById(id);
      if (changeStateNeedHelp == null) {
        break missingId;
      }

      id = R.id.change_state_open;
      TextView changeStateOpen = rootView.findViewById(id);
      if (changeStateOpen == null) {
        break missingId;
      }

      id = R.id.change_state_share;
      RelativeLayout changeStateShare = rootView.findViewById(id);
      if (changeStateShare == null) {
        break missingId;
      }

      id = R.id.change_state_success_close;
      TextView changeStateSuccessClose = rootView.findViewById(id);
      if (changeStateSuccessClose == null) {
        break missingId;
      }

      id = R.id.change_success_btns;
      Group changeSuccessBtns = rootView.findViewById(id);
      if (changeSuccessBtns == null) {
        break missingId;
      }

      id = R.id.changing_bg;
      View changingBg = rootView.findViewById(id);
      if (changingBg == null) {
        break missingId;
      }

      // changing_dialog and change_dialog are separate Group ids; each is checked on its own, and
      // one cannot stand in for the other.
      id = R.id.changing_dialog;
      Group changingDialog = rootView.findViewById(id);
      if (changingDialog == null) {
        break missingId;
      }

      id = R.id.changing_dlg_long_line;
      View changingDlgLongLine = rootView.findViewById(id);
      if (changingDlgLongLine == null) {
        break missingId;
      }

      id = R.id.changing_dlg_short_line;
      View changingDlgShortLine = rootView.findViewById(id);
      if (changingDlgShortLine == null) {
        break missingId;
      }

      id = R.id.changing_state_bg;
      View changingStateBg = rootView.findViewById(id);
      if (changingStateBg == null) {
        break missingId;
      }

      id = R.id.dlg_long_line;
      View dlgLongLine = rootView.findViewById(id);
      if (dlgLongLine == null) {
        break missingId;
      }

      id = R.id.dlg_short_line_1;
      View dlgShortLine1 = rootView.findViewById(id);
      if (dlgShortLine1 == null) {
        break missingId;
      }

      id = R.id.dlg_short_line_2;
      View dlgShortLine2 = rootView.findViewById(id);
      if (dlgShortLine2 == null) {
        break missingId;
      }

      id = R.id.group_loading;
      Group groupLoading = rootView.findViewById(id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.iv_chang_state;
      ImageView ivChangState = rootView.findViewById(id);
      if (ivChangState == null) {
        break missingId;
      }

      id = R.id.iv_pdf_head;
      ImageView ivPdfHead = rootView.findViewById(id);
      if (ivPdfHead == null) {
        break missingId;
      }

      id = R.id.loading_share_bg;
      View loadingShareBg = rootView.findViewById(id);
      if (loadingShareBg == null) {
        break missingId;
      }

      id = R.id.loading_share_pb;
      ProgressBar loadingSharePb = rootView.findViewById(id);
      if (loadingSharePb == null) {
        break missingId;
      }

      // Like every other lookup, a ProgressBar missing from a layout variant makes bind throw
      // instead of returning a binding with a null field.
      id = R.id.pb_changing;
      ProgressBar pbChanging = rootView.findViewById(id);
      if (pbChanging == null) {
        break missingId;
      }

      id = R.id.pdf_page_point;
      TextView pdfPagePoint = rootView.findViewById(id);
      if (pdfPagePoint == null) {
        break missingId;
      }

      // The local named result is only the TextView found under R.id.result; it is not the value
      // bind returns, which is built below.
      id = R.id.result;
      TextView result = rootView.findViewById(id);
      if (result == null) {
        break missingId;
      }

      id = R.id.stop_making;
      TextView stopMaking = rootView.findViewById(id);
      if (stopMaking == null) {
        break missingId;
      }

      // Last lookup: the binding is built only after this check passes as well.
      id = R.id.tv_pdf_fileName;
      TextView tvPdfFileName = rootView.findViewById(id);
      if (tvPdfFileName == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout fails here with ClassCastException. The argument order follows the
      // constructor's parameter list exactly.
      return new ActivityPdfImageBinding((ConstraintLayout) rootView, adPdfChangeBannerContainer,
          backMaking, changeBg, changeDialog, changeFailBtns, changeFailShortLine, changePdfBackBtn,
          changePdfDlgHead, changePdfHeadBg, changePdfLong, changePdfSingle, changePdfView,
          changeStateBg, changeStateFailCancel, changeStateNeedHelp, changeStateOpen,
          changeStateShare, changeStateSuccessClose, changeSuccessBtns, changingBg, changingDialog,
          changingDlgLongLine, changingDlgShortLine, changingStateBg, dlgLongLine, dlgShortLine1,
          dlgShortLine2, groupLoading, ivChangState, ivPdfHead, loadingShareBg, loadingSharePb,
          pbChanging, pdfPagePoint, result, stopMaking, tvPdfFileName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable; for an id these resources don't define it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException; only the message, not the exception
    // type, tells it apart from other null failures.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
