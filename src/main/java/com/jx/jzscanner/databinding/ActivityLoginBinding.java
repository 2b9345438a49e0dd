/*
 * Binds the login layout's views to typed final fields, so callers reach them without repeated
 * lookups. inflate builds the view tree from R.layout.activity_login, may add it to a parent, and
 * then passes it to bind. bind looks up each required id under the root in a fixed order and calls
 * the private constructor only after every view is found. If any lookup comes back null, bind
 * throws NullPointerException naming the first missing id, so an instance never holds a null view.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

/**
 * Holds one final field per required view plus the root. The constructor is private, so instances
 * come only from bind and every field is set once an instance exists.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * PercentRelativeLayout.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView TV;

  @NonNull
  public final ImageButton btnQQLogin;

  @NonNull
  public final ImageButton btnWXLogin;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etRegisterCodeId;

  @NonNull
  public final EditText etRegisterUsernameId;

  @NonNull
  public final ImageView ivCodeClear;

  @NonNull
  public final ImageView ivNumberClear;

  /**
   * Typed as plain View, so bind accepts any view class under this id, and callers must cast to
   * reach subclass methods.
   */
  @NonNull
  public final View llLoginView;

  @NonNull
  public final Button login;

  @NonNull
  public final LinearLayout otherLoginLayout;

  @NonNull
  public final LinearLayout registerBackLogin;

  @NonNull
  public final TextView tvGetcodeId;

  @NonNull
  public final LinearLayout userInfoLoading;

  private ActivityLoginBinding(@NonNull PercentRelativeLayout rootView, @NonNull TextView TV,
      @NonNull ImageButton btnQQLogin, @NonNull ImageButton btnWXLogin, @NonNull CheckBox checkbox,
      @NonNull EditText etRegisterCodeId, @NonNull EditText etRegisterUsernameId,
      @NonNull ImageView ivCodeClear, @NonNull ImageView ivNumberClear, @NonNull View llLoginView,
      @NonNull Button login, @NonNull LinearLayout otherLoginLayout,
      @NonNull LinearLayout registerBackLogin, @NonNull TextView tvGetcodeId,
      @NonNull LinearLayout userInfoLoading) {
    this.rootView = rootView;
    this.TV = TV;
    this.btnQQLogin = btnQQLogin;
    this.btnWXLogin = btnWXLogin;
    this.checkbox = checkbox;
    this.etRegisterCodeId = etRegisterCodeId;
    this.etRegisterUsernameId = etRegisterUsernameId;
    this.ivCodeClear = ivCodeClear;
    this.ivNumberClear = ivNumberClear;
    this.llLoginView = llLoginView;
    this.login = login;
    this.otherLoginLayout = otherLoginLayout;
    this.registerBackLogin = registerBackLogin;
    this.tvGetcodeId = tvGetcodeId;
    this.userInfoLoading = userInfoLoading;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * params from a parent.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent without adding it. The addView below is then the only attach, so the root is
    // never added twice.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and its descendants. The lookups run in field order, so that
   * order decides which id a failure reports.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if btn_QQLogin and checkbox are both absent, id still holds R.id.btn_QQLogin at the
    // break, checkbox is never looked up, and the exception names btn_QQLogin.
    missingId: {
      id = R.id.TV;
      TextView TV = rootView.findViewById(id);
      if (TV == null) {
        break missingId;
      }

      id = R.id.btn_QQLogin;
      ImageButton btnQQLogin = rootView.findViewById(id);
      if (btnQQLogin == null) {
        break missingId;
      }

      id = R.id.btn_WXLogin;
      ImageButton btnWXLogin = rootView.findViewById(id);
      if (btnWXLogin == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.et_register_code_id;
      EditText etRegisterCodeId = rootView.findViewById(id);
      if (etRegisterCodeId == null) {
        break missingId;
      }

      id = R.id.et_register_username_id;
      EditText etRegisterUsernameId = rootView.findViewById(id);
      if (etRegisterUsernameId == null) {
        break missingId;
      }

      id = R.id.iv_code_clear;
      ImageView ivCodeClear = rootView.findViewById(id);
      if (ivCodeClear == null) {
        break missingId;
      }

      id = R.id.iv_number_clear;
      ImageView ivNumberClear = rootView.findViewById(id);
      if (ivNumberClear == null) {
        break missingId;
      }

      id = R.id.ll_login_view;
      View llLoginView = rootView.findViewById(id);
      if (llLoginView == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.other_login_layout;
      LinearLayout otherLoginLayout = rootView.findViewById(id);
      if (otherLoginLayout == null) {
        break missingId;
      }

      id = R.id.register_back_login;
      LinearLayout registerBackLogin = rootView.findViewById(id);
      if (registerBackLogin == null) {
        break missingId;
      }

      id = R.id.tv__getcode_id;
      TextView tvGetcodeId = rootView.findViewById(id);
      if (tvGetcodeId == null) {
        break missingId;
      }

      id = R.id.user_info_loading;
      LinearLayout userInfoLoading = rootView.findViewById(id);
      if (userInfoLoading == null) {
        break missingId;
      }

      // The cast assumes the layout root is a PercentRelativeLayout. Any other root type throws
      // ClassCastException here, even when every child id was found.
      return new ActivityLoginBinding((PercentRelativeLayout) rootView, TV, btnQQLogin, btnWXLogin,
          checkbox, etRegisterCodeId, etRegisterUsernameId, ivCodeClear, ivNumberClear, llLoginView,
          login, otherLoginLayout, registerBackLogin, tvGetcodeId, userInfoLoading);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
