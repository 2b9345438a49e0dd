/*
 * Finishes a login by polling the shared BeanUserInfo singleton, because the network replies
 * arrive there and not through callbacks. The constructor you pick stores a mode in flag. That
 * mode decides whether doInBackground first waits for a verification reply or goes straight to
 * fetching user data, and what onPostExecute saves afterwards. GetUserData starts a signed request
 * through MyOkhttp, then polls until MyOkhttp fills in the head portrait and the refresh flag.
 * onPostExecute re-enables the button, writes or removes "user_id" in the "userdata" preferences,
 * and calls any LoginCallBack registered with setLoginCallBack before the task finishes.
 */
package com.jx.jzscanner.Login;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.jx.jzscanner.Utils.UtilsToast;
import com.jx.jzscanner.Utils.UtilsUrlParam;

import org.json.JSONException;
import org.json.JSONObject;

public class AsyncTaskLogin extends AsyncTask<Integer, Integer, Integer> {
    private Context context;
    /**
     * Holds one of OVERTIME, FAIL or SUCCESS as a mode chosen by the constructor; it is never set
     * to the task's result.
     */
    private int flag; //判断是否保存数据
    private String u_id;
    private LoginCallBack callBack;//回调
    private Button login_btn = null;//修改登录按钮不可点击
    private View loading = null;//加载图标
    private Activity activity;
    private String JumpActivity;//跳转页面
    /**
     * These three values serve both as the result code returned by doInBackground and as the mode
     * stored in flag.
     */
    private final static int OVERTIME = 0;//超时
    private final static int FAIL = 1;//验证码错误
    private final static int SUCCESS = 2;//登录成功

    /**
     * 用户手动输入验证码
     */
    public AsyncTaskLogin(Context context, Activity activity, Button login_btn, View loading){
        this.context = context;
        this.activity = activity;
        this.JumpActivity = JumpActivity;
        this.login_btn = login_btn;
        this.loading = loading;
        // OVERTIME mode: doInBackground waits for the confirm-code reply to appear in BeanUserInfo
        // before fetching user data.
        flag = OVERTIME;
    }

    /**
     * 直接登录
     */
    public AsyncTaskLogin(Context context, Activity activity, String u_id){
        this.context = context;
        // SUCCESS mode: the u_id is already known, so data is fetched at once and the id is saved
        // on success.
        flag = SUCCESS;
        this.u_id = u_id;
        this.activity = activity;
        this.JumpActivity = JumpActivity;
        BeanUserInfo.getInstance().setU_id(u_id);
    }

    /**
     * 在欢迎界面
     * 判断是否已经登录
     * 超时则清除已保存的登录信息
     */
    public AsyncTaskLogin(Context context, String u_id){
        this.context = context;
        // FAIL mode: checks a saved u_id on the welcome screen; a timeout removes the saved id,
        // and success saves nothing and calls no success callback.
        flag = FAIL;
        this.u_id = u_id;
        BeanUserInfo.getInstance().setU_id(u_id);
    }
    public void setLoginCallBack(LoginCallBack callBack){
        this.callBack = callBack;
    }

    public interface LoginCallBack{
        void overTime();//超时回调
        void success();//成功回调
    }

    @Override
    protected void onPreExecute() {
        // Only the manual-code constructor sets these views; the other two leave them null, so the
        // UI steps are skipped.
        if (loading != null && login_btn != null){
            loading.setVisibility(View.VISIBLE);
            login_btn.setClickable(false);
        }
    }

    @Override
    protected Integer doInBackground(Integer... integers) {
        BeanUserInfo userInfo = BeanUserInfo.getInstance();
        // In OVERTIME mode this polls up to 18 times, 500 ms apart (about 9 s). The other modes
        // return on the first pass, after one sleep.
        for (int i = 0;i < 18;i++){
            try {
                Log.w("TAG", "doInBackground+i:" + i);
                Thread.sleep(500);
                if (userInfo.getUserResponseData() != null && flag == OVERTIME){
                    Log.w("TAG","执行第一次登录的代码");
                    JSONObject object = new JSONObject(userInfo.getUserResponseData());
                    // Clearing the reply stops a later task from parsing the same reply again.
                    userInfo.setUserResponseData(null);//取出数据后，置空原数据
                    // A code other than 200 returns FAIL, which shows the error toast. A missing
                    // key throws JSONException and is treated as OVERTIME.
                    if (object.getInt("code") == 200){
                        String result = object.getString("result");
                        JSONObject content = new JSONObject(result);
                        String u_id = content.getString("u_id");
                        userInfo.setU_id(u_id);
                        return GetUserData(userInfo,u_id);
                    }else {
                        return FAIL;
                    }
                }else if (flag == FAIL || flag == SUCCESS){
                    Log.w("TAG","参数已经有u_id");
                    return GetUserData(userInfo,u_id);
                }
            }catch (InterruptedException | JSONException e){
                e.printStackTrace();
                Log.w("TAG","doInBackground:捕捉到异常，退出");
                return OVERTIME;
            }
        }
        return OVERTIME;
    }

    @Override
    protected void onPostExecute(Integer integer) {
        if (loading != null && login_btn != null){
            loading.setVisibility(View.INVISIBLE);
            login_btn.setClickable(true);
        }
        // The edits take effect only in the branches below that call apply.
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata",Context.MODE_PRIVATE).edit();
        switch (integer){
            case OVERTIME:
                if (callBack != null){ //超时回调，提示超时
                    callBack.overTime();
                }
                // Only the welcome-screen mode logs the user out on timeout; the manual and direct
                // modes just get the overTime callback.
                if (flag == FAIL){//验证登录过程中出现超时，退出登录
                    editor.remove("user_id");
                    editor.apply();
                }
                break;
            case FAIL:
                new UtilsToast(context,"验证码错误或超时").show(Toast.LENGTH_SHORT,Gravity.BOTTOM);
                break;
            case SUCCESS:
                // FAIL mode is left out here, so a successful recheck neither rewrites "user_id"
                // nor calls success.
                if (flag == OVERTIME || flag == SUCCESS){
                    if (BeanUserInfo.getInstance().getU_id() != null){
                        editor.putString("user_id", BeanUserInfo.getInstance().getU_id());
                    }
                    editor.apply();
                    if (callBack != null){
                        callBack.success();//登录成功回调
                    }
                }
                break;
            default:

                break;
        }
    }

    /**
     * Builds the query from m_id, a 32-character nonce, u_id and the version, and has MyOkhttp
     * sign and send it. It then polls 20 times, 500 ms apart (about 10 s), returning SUCCESS once
     * the reply is stored, otherwise OVERTIME.
     */
    private int GetUserData(BeanUserInfo userInfo,String u_id) throws InterruptedException {
        String Param =  "m_id=" + userInfo.getM_id() + "&" + "nonce_str=" + UtilsUrlParam.getRandomString(32) + "&" +
                "u_id="+u_id + "&" + "version_information=" + BeanServerInfo.getInstance().getVersion_information();
        // Resetting both markers first stops values from an earlier login from passing the check
        // below.
        userInfo.setIs_refreshData(false);//主动登录时，判断是否成功登录标志
        userInfo.setHead_portrait(null);//主动登录时，判断是否成功登录标志
        String UrlPart = "/Index/WapAppUser/GetAppUserData";
        String UrlBase = "https://app.scanner-vendor.example";
        MyOkhttp.SentDataUser(Param,true,UrlPart,UrlBase); //加入sign
        //验证是否成功
        for (int i = 0; i < 20;i++){
            Thread.sleep(500);
            // MyOkhttp.ResultData sets the head portrait and then the refresh flag only after
            // parsing a 200 reply, so both being set shows that this request succeeded.
            if (BeanUserInfo.getInstance().getHead_portrait() != null && BeanUserInfo.getInstance().isIs_refreshData()
                    && BeanUserInfo.getInstance().getU_id()!= null){
                Log.w("TAG","头像地址" + userInfo.getHead_portrait());
                return SUCCESS;
            }
        }
        return OVERTIME;
    }
}
