/*
 * Personal page. It shows the login header, the VIP badge and banner, and rows that open settings,
 * help, about, customer service, store rating and the upgrade check. User state lives in the
 * BeanUserInfo and ProServiceInfo singletons. onResume and onHiddenChanged(false) both call
 * loginSuccess, which fills the header only when a user id and an avatar exist and the refresh
 * flag is set. It clears that flag as it fills the header. The logout button removes user_id from
 * the userdata preferences and clears the singleton fields, then resets the header. The static
 * mineViewModel lets other classes request the same logout through its isLogin value.
 */
package com.jx.jzscanner.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.jx.jzscanner.AppPay.ActivityPay;
import com.jx.jzscanner.KeFu.UtilKeFu;
import com.jx.jzscanner.KeFu.UtilKeFuParam;
import com.jx.jzscanner.Login.ActivityLogin;
import com.jx.jzscanner.Login.BeanServerInfo;
import com.jx.jzscanner.Login.BeanUserInfo;
import com.jx.jzscanner.Other.ActivityAboutUs;
import com.jx.jzscanner.Other.ActivityCommonQuestion;
import com.jx.jzscanner.Other.ActivityPdfSetting;
import com.jx.jzscanner.Other.ActivityPersonSetting;
import com.jx.jzscanner.Other.ActivityScanSetting;
import com.jx.jzscanner.Other.UsingTutorial.ActivityTutorialTitle;
import com.jx.jzscanner.Productservice.ProServiceInfo;
import com.jx.jzscanner.R;
import com.jx.jzscanner.UI.CircleImageView;
import com.jx.jzscanner.Utils.UtilsNetWork;
import com.jx.jzscanner.Utils.UtilsSystem;
import com.jx.jzscanner.Utils.UtilsToast;
import com.tencent.bugly.beta.Beta;

public class FragmentPersion extends Fragment {

    private View rootView;
    private CircleImageView img_mine_head;
    private TextView tv_personal_login, tv_user_name, tv_user_id;
    private LinearLayout ll_user_name;
    private ImageView user_is_vip_logo, iv_vip_banner;
    private RelativeLayout rl_mine_set, rl_mine_scan_set, rl_mine_PDF_set, rl_mine_common_problem, rl_mine_using_tutorial,
            rl_mine_customer_service, rl_mine_check_update, rl_mine_about_us, rl_mine_application_evaluate;
    private Button btn_exit_login;
    private Context mContext;
    /**
     * Static and created once, so every instance of this fragment and any other class share one
     * view model that outlives each fragment.
     */
    public static final MineViewModel mineViewModel = new MineViewModel();

    public FragmentPersion() {
    }

    /**
     * The stored context is replaced in onAttach, so both constructors end with the attached
     * context.
     */
    public FragmentPersion(Context context) {
        this.mContext = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_persion, container, false);
        setRootView();
        // initID must run before initOnClick and setVipBannerUI, which use the view fields it
        // assigns.
        initID();
        initOnClick();
        setVipBannerUI();
        // A logout from another screen runs the same steps as the logout button, once. The value is
        // cleared after this dispatch (postValue), so no other personal page misses it.
        mineViewModel.getIsLogin().observe(getViewLifecycleOwner(), isLogin -> {
            if (Boolean.FALSE.equals(isLogin)) {
                mineViewModel.getIsLogin().postValue(null);
                btn_exit_login.performClick();
            }
        });

        return rootView;
    }

    private void setVipBannerUI() {
        RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) iv_vip_banner.getLayoutParams();
        // Banner width is screen width minus 24dp, and height is 17.9% of that width; for example,
        // a 1080 px screen with dp2px giving 72 gives 1008 by (int)180.432 = 180.
        int width = UtilsSystem.getScreenWidth(mContext) - UtilsSystem.dp2px(mContext, 24.0f);
        lps.width = width;
        lps.height = (int) (width * 0.179f);
        iv_vip_banner.setLayoutParams(lps);
    }

    private void initOnClick() {
        img_mine_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a logged-out user is sent to login from the avatar; taps while logged in do
                // nothing.
                if (BeanUserInfo.getInstance().getU_id() == null) {
                    Intent intent = new Intent(mContext, ActivityLogin.class);
                    intent.putExtra("fromActivity", "main");
                    startActivity(intent);
                }
            }
        });
        tv_personal_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ActivityLogin.class);
                intent.putExtra("fromActivity", "main");
                startActivity(intent);
            }
        });
        btn_exit_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without an attached activity nothing happens, neither the preference change nor
                // the header reset, which also applies to clicks fired from the observer.
                if (getActivity() != null) {
                    SharedPreferences userdata = getActivity().getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    String u_id = userdata.getString("user_id", null);
                    SharedPreferences.Editor edit = userdata.edit();
                    // The key is removed only if present, and apply writes the change in the
                    // background without blocking.
                    if (u_id != null) {
                        edit.remove("user_id");
                    }
                    edit.apply();
                    BeanUserInfo.getInstance().setU_id(null);
                    BeanUserInfo.getInstance().setHead_portrait(null);
                    // The VIP record is reset only when getOntrial is not "1".
                    if (!ProServiceInfo.getInstance().getOntrial().equals("1")){
                        BeanUserInfo.getInstance().resetVipRecord();
                    }


                    new UtilsToast(mContext, "注销登录成功").show(0, Gravity.CENTER);
                    // The header is switched back by hand here, because loginSuccess only ever
                    // fills it for a logged-in user and never clears it.
                    btn_exit_login.setVisibility(View.GONE);
                    ll_user_name.setVisibility(View.GONE);
                    tv_personal_login.setVisibility(View.VISIBLE);
                    img_mine_head.setImageResource(R.drawable.mine_pic_avatar);

                }
            }
        });


        iv_vip_banner.setOnClickListener(view -> {
            // The banner needs a connection; a logged-in user goes to the pay screen and anyone
            // else to login first.
            if (UtilsNetWork.isConn(mContext)) {
                Intent intent = new Intent();
                intent.putExtra("fromActivity", "personal");

                if (BeanUserInfo.getInstance().getU_id() != null) {
                    intent.setClass(mContext, ActivityPay.class);
                } else {
                    intent.setClass(mContext, ActivityLogin.class);
                }
                startActivity(intent);
            } else new UtilsToast(mContext, "请先打开网路").show(0, Gravity.CENTER);
        });

        rl_mine_customer_service.setOnClickListener(view -> {
            UtilKeFu utilKeFu = new UtilKeFu();
            // The customer-service address is built by getKeFuLink from a base, a path, the
            // getKeFuParam values and the server key, then opened with ACTION_VIEW.
            String keFuLink = utilKeFu.getKeFuLink("https://service.example",
                    "/Index/UserLogin/CustomJump", UtilKeFuParam.getKeFuParam("示例应用", "android_button"),
                    BeanServerInfo.getInstance().getKey());
            Uri uri = Uri.parse(keFuLink);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });

        rl_mine_about_us.setOnClickListener(view -> {
            startActivity(new Intent(mContext, ActivityAboutUs.class));
        });
        rl_mine_check_update.setOnClickListener(view -> {
            // The update check is handed entirely to Beta.checkUpgrade; nothing else on this page
            // changes.
            Beta.checkUpgrade();
        });

        rl_mine_common_problem.setOnClickListener(view -> {
            startActivity(new Intent(mContext, ActivityCommonQuestion.class));
        });

        rl_mine_using_tutorial.setOnClickListener(view -> {
            startActivity(new Intent(mContext, ActivityTutorialTitle.class));
        });

        rl_mine_scan_set.setOnClickListener(view -> {
            startActivity(new Intent(mContext, ActivityScanSetting.class));
        });

        rl_mine_PDF_set.setOnClickListener(view -> {
            startActivity(new Intent(mContext, ActivityPdfSetting.class));
        });

        rl_mine_set.setOnClickListener(view -> {
            startActivity(new Intent(mContext, ActivityPersonSetting.class));
        });

        rl_mine_application_evaluate.setOnClickListener(view -> {
            try {
                // Opens the store page for this package through a market URI; when no app handles
                // it, startActivity throws, and the catch shows a toast instead.
                Uri uri = Uri.parse("market://details?id=" + mContext.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                new UtilsToast(mContext, "您的手机没有安装Android应用市场").show(0, Gravity.CENTER);
                e.printStackTrace();
            }


        });
    }


    private void initID() {
        img_mine_head = rootView.findViewById(R.id.img_mine_head);
        tv_personal_login = rootView.findViewById(R.id.tv_personal_login);
        ll_user_name = rootView.findViewById(R.id.ll_user_name);
        tv_user_name = rootView.findViewById(R.id.tv_user_name);
        user_is_vip_logo = rootView.findViewById(R.id.user_is_vip_logo);
        tv_user_id = rootView.findViewById(R.id.tv_user_id);
        iv_vip_banner = rootView.findViewById(R.id.iv_vip_banner);

        rl_mine_set = rootView.findViewById(R.id.rl_mine_set);
        rl_mine_scan_set = rootView.findViewById(R.id.rl_mine_scan_set);
        rl_mine_PDF_set = rootView.findViewById(R.id.rl_mine_PDF_set);
        rl_mine_common_problem = rootView.findViewById(R.id.rl_mine_common_problem);
        rl_mine_using_tutorial = rootView.findViewById(R.id.rl_mine_using_tutorial);
        rl_mine_customer_service = rootView.findViewById(R.id.rl_mine_customer_service);
        rl_mine_check_update = rootView.findViewById(R.id.rl_mine_check_update);
        rl_mine_about_us = rootView.findViewById(R.id.rl_mine_about_us);
        btn_exit_login = rootView.findViewById(R.id.btn_exit_login);
        rl_mine_application_evaluate = rootView.findViewById(R.id.rl_mine_application_evaluate);
    }


    private void setRootView() {
        View view = rootView.findViewById(R.id.ll_personal_view);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = UtilsSystem.getStatusHeight(mContext);
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.w("TAGPersonal", "onResume");
        // Refreshes the header each time the fragment resumes, for example after returning from
        // the login screen.
        loginSuccess();
    }

    private void loginSuccess() {
        BeanUserInfo beanUserInfo = BeanUserInfo.getInstance();
        // All three conditions are required; the refresh flag is cleared at once, so later resumes
        // skip reloading the avatar until something sets it again.
        if (beanUserInfo.getU_id() != null && beanUserInfo.getHead_portrait() != null && beanUserInfo.isIs_refreshData()) {
            beanUserInfo.setIs_refreshData(false);
            Glide.with(mContext).load(BeanUserInfo.getInstance().getHead_portrait())
                    .into(img_mine_head);
            tv_personal_login.setVisibility(View.GONE);
            btn_exit_login.setVisibility(View.VISIBLE);
            ll_user_name.setVisibility(View.VISIBLE);
            // The badge is shown first and may be hidden again just below in trial mode.
            user_is_vip_logo.setVisibility(View.VISIBLE);

            tv_user_name.setText(beanUserInfo.getU_name());
            tv_user_id.setText("ID:   " + beanUserInfo.getU_id());

            // Trial "1" hides the badge; otherwise permissions "1" shows the VIP icon and hides
            // the banner only when p_type is "3", and any other permissions value shows the
            // non-VIP icon and the banner.
            if (ProServiceInfo.getInstance().getOntrial().equals("1")) {
                user_is_vip_logo.setVisibility(View.GONE);
            } else {
                if (BeanUserInfo.getInstance().getPermissions().equals("1")) {
                    user_is_vip_logo.setBackgroundResource(R.drawable.mine_icon_vip);
                    if (BeanUserInfo.getInstance().getP_type().equals("3")){
                        iv_vip_banner.setVisibility(View.GONE);
                    }else{
                        iv_vip_banner.setVisibility(View.VISIBLE);
                    }
                } else {
                    iv_vip_banner.setVisibility(View.VISIBLE);
                    user_is_vip_logo.setBackgroundResource(R.drawable.mine_icon_no_vip);
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loginSuccess();
        }
    }
}
