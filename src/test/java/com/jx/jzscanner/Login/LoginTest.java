/*
 * Runs phone-code login through ActivityLogin against StubServer, which records each request path
 * in its requests list and hands out the code it issued for a phone. Tests check what login leaves
 * behind in the "userdata" SharedPreferences and on the BeanUserInfo singleton. The first test
 * goes welcome, main, login and back to main, then clears the singleton and builds the welcome
 * screen again to check that the saved user_id logs in once more. The other two check that login
 * is refused, with a toast, before the agreement is ticked or a phone is typed.
 */
package com.jx.jzscanner.Login;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jx.jzscanner.ActivityMain;
import com.jx.jzscanner.ActivityWelcome;
import com.jx.jzscanner.R;
import com.jx.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.jx.jzscanner.AppTestSupport.idle;
import static com.jx.jzscanner.AppTestSupport.latestToast;
import static com.jx.jzscanner.AppTestSupport.started;
import static com.jx.jzscanner.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Phone login through ActivityLogin against the server stand-in, and the re-login at the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * One phone number for all requests; the personal tab masks it as 138****8000, first three and
     * last four digits.
     */
    private static final String PHONE = "13800138000";
    private StubServer server;
    private SharedPreferences userdata;

    @Before
    public void setUp() throws Exception {
        // A server per test; the tests count requests only from the size they record at their
        // start.
        server = StubServer.start();
        userdata = RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE);
    }

    @Test
    public void phoneCodeLogsInAndTheNextStartLogsInAgain() throws Exception {
        // the app starts logged out; the personal tab's login text opens the login screen
        Activity main = started(Robolectric.buildActivity(ActivityWelcome.class).setup().get());
        main.findViewById(R.id.rb_tab_personal).performClick();
        idle();
        main.findViewById(R.id.tv_personal_login).performClick();
        ActivityLogin login = (ActivityLogin) started(main);
        ((EditText) login.findViewById(R.id.et_register_username_id)).setText(PHONE);
        login.findViewById(R.id.tv__getcode_id).performClick();
        // Waits until the server has issued a code for this phone.
        waitFor(() -> server.issuedCode(PHONE) != null);
        String code = server.issuedCode(PHONE);

        // a wrong code is refused with the code's own message
        ((EditText) login.findViewById(R.id.et_register_code_id)).setText(code.equals("000000") ? "111111" : "000000");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.login).performClick();
        waitFor(() -> "验证码错误或超时".equals(latestToast()));
        // A refused code saves no user_id.
        assertFalse(userdata.contains("user_id"));

        // the issued code logs in: user_id saved, back to main
        ((EditText) login.findViewById(R.id.et_register_code_id)).setText(code);
        login.findViewById(R.id.login).performClick();
        waitFor(login::isFinishing);
        assertEquals("登录成功", latestToast());
        String u_id = userdata.getString("user_id", null);
        assertNotNull(u_id);
        // The saved user_id and the singleton's must agree.
        assertEquals(u_id, BeanUserInfo.getInstance().getU_id());
        main = started(login);
        assertTrue(main instanceof ActivityMain);

        // the personal tab shows the account
        main.findViewById(R.id.rb_tab_personal).performClick();
        idle();
        assertEquals(View.GONE, main.findViewById(R.id.tv_personal_login).getVisibility());
        // The label puts "ID:" and three spaces before the id.
        assertEquals("ID:   " + u_id, ((TextView) main.findViewById(R.id.tv_user_id)).getText().toString());
        assertEquals("138****8000", ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
        // Permissions "0" mark an ordinary user, unlike the "1" that makes a member.
        assertEquals("0", BeanUserInfo.getInstance().getPermissions());

        // a restart with that user_id logs in again through the welcome screen
        BeanUserInfo.getInstance().setU_id(null);
        BeanUserInfo.getInstance().setHead_portrait(null);
        BeanUserInfo.getInstance().setIs_refreshData(false);
        Activity welcome = Robolectric.buildActivity(ActivityWelcome.class).setup().get();
        assertTrue(started(welcome) instanceof ActivityMain);
        assertEquals(u_id, BeanUserInfo.getInstance().getU_id());
        // The re-login sets the refresh flag cleared just above.
        assertTrue(BeanUserInfo.getInstance().isIs_refreshData());
        assertEquals(u_id, userdata.getString("user_id", null));
    }

    @Test
    public void theCodeIsNotSentBeforeTheAgreementIsTicked() throws Exception {
        // Requests before this point belong to nothing in this test.
        int before = server.requests.size();
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.et_register_username_id)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_register_code_id)).setText("000000");
        login.findViewById(R.id.login).performClick();
        // Not ticked: refused with this toast.
        assertEquals("请阅读并同意用户协议和隐私政策", latestToast());

        // ticked, the code is sent, once in all
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.login).performClick();
        waitFor(() -> "验证码错误或超时".equals(latestToast()));
        int sent = 0;
        // The sublist is copied to an array first, so the loop runs over a fixed set of requests.
        for (String request : server.requests.subList(before, server.requests.size()).toArray(new String[0])) {
            sent += request.startsWith("/Index/WapAppUser/PhoneLogin") ? 1 : 0;
        }
        // Exactly one login request after the tick, none before it.
        assertEquals(1, sent);
    }

    @Test
    public void emptyPhoneIsRefusedBeforeAnyRequest() {
        int before = server.requests.size();
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.login).performClick();
        // An empty phone is refused at once with this toast.
        assertEquals("请输入手机或邮箱号", latestToast());
        // No request reaches the server.
        assertEquals(before, server.requests.size());
    }
}
