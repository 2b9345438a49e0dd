/*
 * Looks up each child view of the activity_pay layout by resource id once and keeps the results in
 * final fields, so callers can reach each widget without calling findViewById again. Both inflate
 * overloads build the view tree from the layout and pass its root to bind, which is the only
 * caller of the private constructor; bind can also wrap a tree that was inflated elsewhere. bind
 * either returns a binding whose 25 public view fields are all non-null or throws, naming the
 * first id it could not find.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

/**
 * Every field is final, so a binding stays tied to the tree it was built from; views removed or
 * replaced later are not picked up.
 */
public final class ActivityPayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object that was passed to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adPayBannerContainer;

  @NonNull
  public final Button btnVipPayYes;

  @NonNull
  public final ImageView imgPayMineHead;

  @NonNull
  public final ImageView ivVipPayBack;

  @NonNull
  public final ImageView ivWeChatPaySelect;

  @NonNull
  public final ImageView ivZfbPaySelect;

  @NonNull
  public final LinearLayout llPayBack;

  /**
   * Declared as plain View rather than a layout subclass, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View llPayView;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final LinearLayout llWeChatPay;

  @NonNull
  public final LinearLayout llZfbPay;

  @NonNull
  public final ImageView payIconIsVip;

  @NonNull
  public final WebView payWebView;

  @NonNull
  public final RelativeLayout rlBgVipPay;

  @NonNull
  public final RelativeLayout rlVipPayTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVipUserTitle;

  @NonNull
  public final View vFineLine;

  @NonNull
  public final View vThickLine;

  @NonNull
  public final TextView vipPayAgreement;

  @NonNull
  public final CheckBox vipPayCheckbox;

  @NonNull
  public final LinearLayout vipPaySelect;

  @NonNull
  public final TextView vipPayTotalPrice;

  @NonNull
  public final TextView vipUserId;

  @NonNull
  public final TextView vipUserTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the order of the arguments must match the call in bind.
   */
  private ActivityPayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adPayBannerContainer, @NonNull Button btnVipPayYes,
      @NonNull ImageView imgPayMineHead, @NonNull ImageView ivVipPayBack,
      @NonNull ImageView ivWeChatPaySelect, @NonNull ImageView ivZfbPaySelect,
      @NonNull LinearLayout llPayBack, @NonNull View llPayView, @NonNull LinearLayout llUserName,
      @NonNull LinearLayout llWeChatPay, @NonNull LinearLayout llZfbPay,
      @NonNull ImageView payIconIsVip, @NonNull WebView payWebView,
      @NonNull RelativeLayout rlBgVipPay, @NonNull RelativeLayout rlVipPayTitle,
      @NonNull TextView tvUserName, @NonNull TextView tvVipUserTitle, @NonNull View vFineLine,
      @NonNull View vThickLine, @NonNull TextView vipPayAgreement, @NonNull CheckBox vipPayCheckbox,
      @NonNull LinearLayout vipPaySelect, @NonNull TextView vipPayTotalPrice,
      @NonNull TextView vipUserId, @NonNull TextView vipUserTime) {
    this.rootView = rootView;
    this.adPayBannerContainer = adPayBannerContainer;
    this.btnVipPayYes = btnVipPayYes;
    this.imgPayMineHead = imgPayMineHead;
    this.ivVipPayBack = ivVipPayBack;
    this.ivWeChatPaySelect = ivWeChatPaySelect;
    this.ivZfbPaySelect = ivZfbPaySelect;
    this.llPayBack = llPayBack;
    this.llPayView = llPayView;
    this.llUserName = llUserName;
    this.llWeChatPay = llWeChatPay;
    this.llZfbPay = llZfbPay;
    this.payIconIsVip = payIconIsVip;
    this.payWebView = payWebView;
    this.rlBgVipPay = rlBgVipPay;
    this.rlVipPayTitle = rlVipPayTitle;
    this.tvUserName = tvUserName;
    this.tvVipUserTitle = tvVipUserTitle;
    this.vFineLine = vFineLine;
    this.vThickLine = vThickLine;
    this.vipPayAgreement = vipPayAgreement;
    this.vipPayCheckbox = vipPayCheckbox;
    this.vipPaySelect = vipPaySelect;
    this.vipPayTotalPrice = vipPayTotalPrice;
    this.vipUserId = vipUserId;
    this.vipUserTime = vipUserTime;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; without a parent, the root's layout_* attributes are
   * not turned into layout params, so the caller decides where the root goes.
   */
  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent build layout params from the
    // root's layout_* attributes, while the attach decision is left to the next step.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must contain every id below and must itself be a RelativeLayout. The
   * views are checked in a fixed order, and the first one that is missing ends the search.
   */
  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the id of the view that
    // was not found, for the error message.
    int id;
    // Each null check breaks out of this block, which skips the return and falls through to the
    // throw; a full pass returns from inside the block and never reaches the code after it.
    missingId: {
      id = R.id.ad_pay_banner_container;
      RelativeLayout adPayBannerContainer = rootView.findViewById(id);
      if (adPayBannerContainer == null) {
        break missingId;
      }

      // Example: if the layout lacked btn_vip_pay_yes, the banner lookup above succeeds, id is set
      // to R.id.btn_vip_pay_yes, findViewById returns null, and the break leaves id at that value.
      id = R.id.btn_vip_pay_yes;
      Button btnVipPayYes = rootView.findViewById(id);
      if (btnVipPayYes == null) {
        break missingId;
      }

      id = R.id.img_pay_mine_head;
      ImageView imgPayMineHead = rootView.findViewById(id);
      if (imgPayMineHead == null) {
        break missingId;
      }

      id = R.id.iv_vip_pay_back;
      ImageView ivVipPayBack = rootView.findViewById(id);
      if (ivVipPayBack == null) {
        break missingId;
      }

      id = R.id.iv_weChat_pay_select;
      ImageView ivWeChatPaySelect = rootView.findViewById(id);
      if (ivWeChatPaySelect == null) {
        break missingId;
      }

      id = R.id.iv_zfb_pay_select;
      ImageView ivZfbPaySelect = rootView.findViewById(id);
      if (ivZfbPaySelect == null) {
        break missingId;
      }

      id = R.id.ll_pay_back;
      LinearLayout llPayBack = rootView.findViewById(id);
      if (llPayBack == null) {
        break missingId;
      }

      id = R.id.ll_pay_view;
      View llPayView = rootView.findViewById(id);
      if (llPayView == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      LinearLayout llUserName = rootView.findViewById(id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.ll_weChat_pay;
      LinearLayout llWeChatPay = rootView.findViewById(id);
      if (llWeChatPay == null) {
        break missingId;
      }

      id = R.id.ll_zfb_pay;
      LinearLayout llZfbPay = rootView.findViewById(id);
      if (llZfbPay == null) {
        break missingId;
      }

      id = R.id.pay_icon_is_vip;
      ImageView payIconIsVip = rootView.findViewById(id);
      if (payIconIsVip == null) {
        break missingId;
      }

      // The WebView is required like every other view; a layout variant without it makes bind
      // throw rather than return a binding with a null field.
      id = R.id.pay_webView;
      WebView payWebView = rootView.findViewById(id);
      if (payWebView == null) {
        break missingId;
      }

      id = R.id.rl_bg_vip_pay;
      RelativeLayout rlBgVipPay = rootView.findViewById(id);
      if (rlBgVipPay == null) {
        break missingId;
      }

      id = R.id.rl_vip_pay_title;
      RelativeLayout rlVipPayTitle = rootView.findViewById(id);
      if (rlVipPayTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_vip_user_title;
      TextView tvVipUserTitle = rootView.findViewById(id);
      if (tvVipUserTitle == null) {
        break missingId;
      }

      id = R.id.v_fineLine;
      View vFineLine = rootView.findViewById(id);
      if (vFineLine == null) {
        break missingId;
      }

      id = R.id.v_thickLine;
      View vThickLine = rootView.findViewById(id);
      if (vThickLine == null) {
        break missingId;
      }

      id = R.id.vip_pay_agreement;
      TextView vipPayAgreement = rootView.findViewById(id);
      if (vipPayAgreement == null) {
        break missingId;
      }

      id = R.id.vip_pay_checkbox;
      CheckBox vipPayCheckbox = rootView.findViewById(id);
      if (vipPayCheckbox == null) {
        break missingId;
      }

      id = R.id.vip_pay_select;
      LinearLayout vipPaySelect = rootView.findViewById(id);
      if (vipPaySelect == null) {
        break missingId;
      }

      id = R.id.vip_pay_total_price;
      TextView vipPayTotalPrice = rootView.findViewById(id);
      if (vipPayTotalPrice == null) {
        break missingId;
      }

      id = R.id.vip_user_id;
      TextView vipUserId = rootView.findViewById(id);
      if (vipUserId == null) {
        break missingId;
      }

      id = R.id.vip_user_time;
      TextView vipUserTime = rootView.findViewById(id);
      if (vipUserTime == null) {
        break missingId;
      }

      // The cast runs only after all 25 lookups succeed, so a root that is not a RelativeLayout
      // fails here with ClassCastException, not with the missing-view error.
      return new ActivityPayBinding((RelativeLayout) rootView, adPayBannerContainer, btnVipPayYes,
          imgPayMineHead, ivVipPayBack, ivWeChatPaySelect, ivZfbPaySelect, llPayBack, llPayView,
          llUserName, llWeChatPay, llZfbPay, payIconIsVip, payWebView, rlBgVipPay, rlVipPayTitle,
          tvUserName, tvVipUserTitle, vFineLine, vThickLine, vipPayAgreement, vipPayCheckbox,
          vipPaySelect, vipPayTotalPrice, vipUserId, vipUserTime);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view; it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers can't tell it from other null
    // failures by type alone; only the message carries the id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
