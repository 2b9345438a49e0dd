/*
 * Keeps the current user's identity and membership fields in one lazily created singleton that
 * other classes fill through setters. The constructor calls resetVipRecord, so a new instance
 * starts as a non-member. The device id and the ad preference are the only values read from the
 * "userdata" SharedPreferences. Everything else lives in memory only and is lost with the process.
 */
package com.jx.jzscanner.Login;

import android.content.Context;
import android.content.SharedPreferences;

import com.jx.jzscanner.MyApplication;

import java.util.UUID;

/**
 * 当前用户的信息，由MyOkhttp和AsyncTaskLogin从服务器返回的数据填入
 */
public class BeanUserInfo {
    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile BeanUserInfo INSTANCE;

    /**
     * The membership fields get their non-member defaults before the first getInstance() returns.
     */
    private BeanUserInfo() {
        resetVipRecord();
    }

    public static BeanUserInfo getInstance() {
        if (INSTANCE == null) {
            synchronized (BeanUserInfo.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BeanUserInfo();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Volatile fields can be written on one thread and read on another without locking. The other
     * fields have no such guarantee.
     */
    private volatile String u_id;//用户id
    private String app_u_id;//用户在本应用的id
    private String m_id;//设备id
    private String u_name;//用户昵称
    private volatile String head_portrait;//头像地址
    private volatile boolean is_refreshData;//用户数据是否已刷新
    private volatile String userResponseData;//验证码登录的返回数据
    private String personalType;//个性化广告 "1"开启 "0"关闭
    private volatile String permissions;//权限id，"1"为会员
    private String permissions_describe;//权限描述
    private String p_type;//包类型，"3"为永久会员
    private String days_left;//剩余天数
    private String login_method;//登录方式
    private String start_date;
    private String package_validity;//到期时间

    //退出登录后恢复为非会员
    public void resetVipRecord() {
        // Only the membership fields return to defaults: "0" for permissions and p_type, null for
        // the rest. u_id, the name and the avatar are left as they are.
        permissions = "0";
        permissions_describe = null;
        p_type = "0";
        days_left = null;
        login_method = null;
        start_date = null;
        package_validity = null;
    }

    /**
     * Needs MyApplication.getInstance() to exist when first used.
     */
    private SharedPreferences userdata() {
        return MyApplication.getInstance().getSharedPreferences("userdata", Context.MODE_PRIVATE);
    }

    //设备id，第一次使用时生成并保存
    public synchronized String getM_id() {
        // Synchronized so that concurrent first calls cannot generate and save two different ids.
        // The id is loaded from preferences once, or else created as a random UUID with the
        // hyphens removed (32 hex characters) and saved with apply(), which writes asynchronously.
        if (m_id == null) {
            m_id = userdata().getString("m_id", null);
            if (m_id == null) {
                m_id = UUID.randomUUID().toString().replace("-", "");
                userdata().edit().putString("m_id", m_id).apply();
            }
        }
        return m_id;
    }

    //PersonalTypeActivity保存在userdata的personal_type，默认开启
    public String getPersonalType() {
        // Read from preferences once, defaulting to "1" when the key is absent.
        if (personalType == null) {
            personalType = userdata().getString("personal_type", "1");
        }
        return personalType;
    }

    /**
     * Changes only the cached value; the preference is not written here.
     */
    public void setPersonalType(String personalType) {
        this.personalType = personalType;
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getApp_u_id() {
        return app_u_id;
    }

    public void setApp_u_id(String app_u_id) {
        this.app_u_id = app_u_id;
    }

    public String getU_name() {
        return u_name;
    }

    public void setU_name(String u_name) {
        this.u_name = u_name;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public boolean isIs_refreshData() {
        return is_refreshData;
    }

    public void setIs_refreshData(boolean is_refreshData) {
        this.is_refreshData = is_refreshData;
    }

    public String getUserResponseData() {
        return userResponseData;
    }

    public void setUserResponseData(String userResponseData) {
        this.userResponseData = userResponseData;
    }

    public String getPermissions() {
        return permissions;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    public void setPermissions_describe(String permissions_describe) {
        this.permissions_describe = permissions_describe;
    }

    public String getP_type() {
        return p_type;
    }

    public void setP_type(String p_type) {
        this.p_type = p_type;
    }

    public void setDays_left(String days_left) {
        this.days_left = days_left;
    }

    public void setLogin_method(String login_method) {
        this.login_method = login_method;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getPackage_validity() {
        return package_validity;
    }

    public void setPackage_validity(String package_validity) {
        this.package_validity = package_validity;
    }
}
