/*
 * Binds thirty views of the activity_persion layout, whose root must be a ScrollView, to typed
 * final fields. inflate creates the tree and calls bind, which looks the views up by ID one after
 * another and throws as soon as one is absent. Otherwise bind hands the root and every view to the
 * private constructor in the same order. The fields and getRoot then give callers fixed references
 * into that one tree, so each newly inflated tree needs its own binding.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class ActivityPersionBinding implements ViewBinding {
  /**
   * Returned by getRoot as ScrollView; bind casts the inflated root to that type, so a layout with
   * any other root class fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed RelativeLayout, like the other RelativeLayout fields; the layout must declare that class
   * or a subclass under each such ID.
   */
  @NonNull
  public final RelativeLayout adPersonalBannerContainer;

  /**
   * Typed as Button; because Button extends TextView, a Button in the layout would also satisfy a
   * TextView-typed lookup, but a TextView cannot satisfy this Button-typed one.
   */
  @NonNull
  public final Button btnUserVip;

  /**
   * The eight ImageView fields from here through imgMineUs are found in the order declared, each
   * with its own null check; a missing one stops the search before any later view is looked up.
   */
  @NonNull
  public final ImageView imgMineCommonProblem;

  @NonNull
  public final ImageView imgMineEvaluate;

  @NonNull
  public final ImageView imgMineHead;

  @NonNull
  public final ImageView imgMineOnline;

  @NonNull
  public final ImageView imgMineSet;

  @NonNull
  public final ImageView imgMineTutorial;

  @NonNull
  public final ImageView imgMineUpdate;

  @NonNull
  public final ImageView imgMineUs;

  @NonNull
  public final RelativeLayout llLogin;

  @NonNull
  public final LinearLayout llMineFunction2;

  @NonNull
  public final View llPersonalView;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final RelativeLayout rlMineAboutUs;

  @NonNull
  public final TextView rlMineAddGroupChat;

  @NonNull
  public final RelativeLayout rlMineApplicationEvaluate;

  @NonNull
  public final RelativeLayout rlMineCommonProblem;

  @NonNull
  public final RelativeLayout rlMineCustomerService;

  @NonNull
  public final RelativeLayout rlMineSet;

  @NonNull
  public final RelativeLayout rlMineShareFriend;

  @NonNull
  public final RelativeLayout rlMineUsingTutorial;

  @NonNull
  public final RelativeLayout rlVipBanner;

  @NonNull
  public final TextView tvPersonalLogin;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVipBannerContent;

  @NonNull
  public final TextView tvVipBannerTitle;

  @NonNull
  public final TextView tvVipPayBtn;

  @NonNull
  public final ImageView userIsVipLogo;

  /**
   * Private, so a binding can only come from bind, which supplies non-null views; the thirty-one
   * arguments must match the field order, and same-typed neighbours such as the ImageViews could
   * be swapped without a compile error.
   */
  private ActivityPersionBinding(@NonNull ScrollView rootView,
                                 @NonNull RelativeLayout adPersonalBannerContainer,
                                 @NonNull Button btnUserVip,
                                 @NonNull ImageView imgMineCommonProblem,
                                 @NonNull ImageView imgMineEvaluate, @NonNull ImageView imgMineHead,
                                 @NonNull ImageView imgMineOnline, @NonNull ImageView imgMineSet,
                                 @NonNull ImageView imgMineTutorial,
                                 @NonNull ImageView imgMineUpdate, @NonNull ImageView imgMineUs,
                                 @NonNull RelativeLayout llLogin,
                                 @NonNull LinearLayout llMineFunction2,
                                 @NonNull View llPersonalView, @NonNull LinearLayout llUserName,
                                 @NonNull RelativeLayout rlMineAboutUs,
                                 @NonNull TextView rlMineAddGroupChat,
                                 @NonNull RelativeLayout rlMineApplicationEvaluate,
                                 @NonNull RelativeLayout rlMineCommonProblem,
                                 @NonNull RelativeLayout rlMineCustomerService,
                                 @NonNull RelativeLayout rlMineSet,
                                 @NonNull RelativeLayout rlMineShareFriend,
                                 @NonNull RelativeLayout rlMineUsingTutorial,
                                 @NonNull RelativeLayout rlVipBanner,
                                 @NonNull TextView tvPersonalLogin, @NonNull TextView tvUserId,
                                 @NonNull TextView tvUserName, @NonNull TextView tvVipBannerContent,
                                 @NonNull TextView tvVipBannerTitle, @NonNull TextView tvVipPayBtn,
                                 @NonNull ImageView userIsVipLogo) {
    // Each assignment only stores a reference, so keeping a binding alive also keeps its whole
    // view tree reachable.
    this.rootView = rootView;
    this.adPersonalBannerContainer = adPersonalBannerContainer;
    this.btnUserVip = btnUserVip;
    this.imgMineCommonProblem = imgMineCommonProblem;
    this.imgMineEvaluate = imgMineEvaluate;
    this.imgMineHead = imgMineHead;
    this.imgMineOnline = imgMineOnline;
    this.imgMineSet = imgMineSet;
    this.imgMineTutorial = imgMineTutorial;
    this.imgMineUpdate = imgMineUpdate;
    this.imgMineUs = imgMineUs;
    this.llLogin = llLogin;
    this.llMineFunction2 = llMineFunction2;
    this.llPersonalView = llPersonalView;
    this.llUserName = llUserName;
    this.rlMineAboutUs = rlMineAboutUs;
    this.rlMineAddGroupChat = rlMineAddGroupChat;
    this.rlMineApplicationEvaluate = rlMineApplicationEvaluate;
    this.rlMineCommonProblem = rlMineCommonProblem;
    this.rlMineCustomerService = rlMineCustomerService;
    this.rlMineSet = rlMineSet;
    this.rlMineShareFriend = rlMineShareFriend;
    this.rlMineUsingTutorial = rlMineUsingTutorial;
    this.rlVipBanner = rlVipBanner;
    this.tvPersonalLogin = tvPersonalLogin;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvVipBannerContent = tvVipBannerContent;
    this.tvVipBannerTitle = tvVipBannerTitle;
    this.tvVipPayBtn = tvVipPayBtn;
    this.userIsVipLogo = userIsVipLogo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView on every call; when inflate was called without attaching, this
    // is the view to hand to setContentView or to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityPersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent; the caller attaches getRoot wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root as the layout's ScrollView rather than the
    // parent; parent, when given, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_persion, parent, false);
    if (attachToParent) {
      // Only here must parent be non-null; passing true with a null parent throws
      // NullPointerException from this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: every null check breaks to the statements after it, and because id is
    // reassigned before each lookup, it then identifies the first view that could not be found.
    missingId: {
      id = R.id.ad_personal_banner_container;
      RelativeLayout adPersonalBannerContainer = rootView.findViewById(id);
      // This is the first lookup; if this container is absent, no other view is searched and the
      // message names ad_personal_banner_container.
      if (adPersonalBannerContainer == null) {
        break missingId;
      }

      id = R.id.btn_user_vip;
      // findViewById searches rootView and its descendants, so if the layout repeats an ID, this
      // field binds whichever matching view the search returns.
      Button btnUserVip = rootView.findViewById(id);
      if (btnUserVip == null) {
        break missingId;
      }

      id = R.id.img_mine_common_problem;
      ImageView imgMineCommonProblem = rootView.findViewById(id);
      if (imgMineCommonProblem == null) {
        break missingId;
      }

      id = R.id.img_mine_evaluate;
      ImageView imgMineEvaluate = rootView.findViewById(id);
      if (imgMineEvaluate == null) {
        break missingId;
      }

      id = R.id.img_mine_head;
      ImageView imgMineHead = rootView.findViewById(id);
      if (imgMineHead == null) {
        break missingId;
      }

      id = R.id.img_mine_online;
      ImageView imgMineOnline = rootView.findViewById(id);
      if (imgMineOnline == null) {
        break missingId;
      }

      id = R.id.img_mine_set;
      ImageView imgMineSet = rootView.findViewById(id);
      if (imgMineSet == null) {
        break missingId;
      }

      id = R.id.img_mine_tutorial;
      ImageView imgMineTutorial = rootView.findViewById(id);
      if (imgMineTutorial == null) {
        break missingId;
      }

      id = R.id.img_mine_update;
      ImageView imgMineUpdate = rootView.findViewById(id);
      if (imgMineUpdate == null) {
        break missingId;
      }

      id = R.id.img_mine_us;
      ImageView imgMineUs = rootView.findViewById(id);
      if (imgMineUs == null) {
        break missingId;
      }

      id = R.id.ll_login;
      RelativeLayout llLogin = rootView.findViewById(id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_mine_function2;
      LinearLayout llMineFunction2 = rootView.findViewById(id);
      if (llMineFunction2 == null) {
        break missingId;
      }

      // Because llPersonalView is a plain View, the inferred type here is View and no class check
      // can fail; only the null check matters.
      id = R.id.ll_personal_view;
      View llPersonalView = rootView.findViewById(id);
      if (llPersonalView == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      LinearLayout llUserName = rootView.findViewById(id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.rl_mine_about_us;
      RelativeLayout rlMineAboutUs = rootView.findViewById(id);
      if (rlMineAboutUs == null) {
        break missingId;
      }

      id = R.id.rl_mine_add_groupChat;
      // Assigning to a TextView makes findViewById return that type, and the cast happens at this
      // assignment, so a RelativeLayout under rl_mine_add_groupChat would throw ClassCastException
      // before the null check.
      TextView rlMineAddGroupChat = rootView.findViewById(id);
      if (rlMineAddGroupChat == null) {
        break missingId;
      }

      id = R.id.rl_mine_application_evaluate;
      RelativeLayout rlMineApplicationEvaluate = rootView.findViewById(id);
      if (rlMineApplicationEvaluate == null) {
        break missingId;
      }

      id = R.id.rl_mine_common_problem;
      RelativeLayout rlMineCommonProblem = rootView.findViewById(id);
      if (rlMineCommonProblem == null) {
        break missingId;
      }

      id = R.id.rl_mine_customer_service;
      RelativeLayout rlMineCustomerService = rootView.findViewById(id);
      if (rlMineCustomerService == null) {
        break missingId;
      }

      id = R.id.rl_mine_set;
      RelativeLayout rlMineSet = rootView.findViewById(id);
      if (rlMineSet == null) {
        break missingId;
      }

      id = R.id.rl_mine_share_friend;
      RelativeLayout rlMineShareFriend = rootView.findViewById(id);
      if (rlMineShareFriend == null) {
        break missingId;
      }

      id = R.id.rl_mine_using_tutorial;
      RelativeLayout rlMineUsingTutorial = rootView.findViewById(id);
      if (rlMineUsingTutorial == null) {
        break missingId;
      }

      id = R.id.rl_vip_banner;
      RelativeLayout rlVipBanner = rootView.findViewById(id);
      if (rlVipBanner == null) {
        break missingId;
      }

      id = R.id.tv_personal_login;
      TextView tvPersonalLogin = rootView.findViewById(id);
      if (tvPersonalLogin == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_vip_banner_content;
      TextView tvVipBannerContent = rootView.findViewById(id);
      if (tvVipBannerContent == null) {
        break missingId;
      }

      id = R.id.tv_vip_banner_title;
      TextView tvVipBannerTitle = rootView.findViewById(id);
      if (tvVipBannerTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_pay_btn;
      TextView tvVipPayBtn = rootView.findViewById(id);
      if (tvVipPayBtn == null) {
        break missingId;
      }

      // Example: if all twenty-nine earlier lookups succeed and user_is_vip_logo is missing, id
      // equals R.id.user_is_vip_logo at the break, and the thrown message names it.
      id = R.id.user_is_vip_logo;
      ImageView userIsVipLogo = rootView.findViewById(id);
      if (userIsVipLogo == null) {
        break missingId;
      }

      // Reached only with all thirty views non-null, which is what the @NonNull on every field
      // relies on.
      return new ActivityPersionBinding((ScrollView) rootView, adPersonalBannerContainer,
          btnUserVip, imgMineCommonProblem, imgMineEvaluate, imgMineHead, imgMineOnline,
          imgMineSet, imgMineTutorial, imgMineUpdate, imgMineUs, llLogin, llMineFunction2,
          llPersonalView, llUserName, rlMineAboutUs, rlMineAddGroupChat, rlMineApplicationEvaluate,
          rlMineCommonProblem, rlMineCustomerService, rlMineSet, rlMineShareFriend,
          rlMineUsingTutorial, rlVipBanner, tvPersonalLogin, tvUserId, tvUserName,
          tvVipBannerContent, tvVipBannerTitle, tvVipPayBtn, userIsVipLogo);
    }
    // Reached only through a break; getResourceName gives the ID's package:type/entry name, and a
    // NullPointerException carrying it is thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
