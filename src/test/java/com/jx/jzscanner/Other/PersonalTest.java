/*
 * Drives the personal centre under Robolectric against a StubServer started anew for each test.
 * personalTabOf logs a phone number in on that server, stores the returned id in the "userdata"
 * preferences and opens the personal tab from the welcome screen; most tests start from there. Log
 * out is reached three ways (the tab's button, the settings screen and cancelling the account),
 * and each is checked by the one assertLoggedOut helper against the preferences, the BeanUserInfo
 * singleton and the tab's views. The remaining tests cover the personal-ads switch, whose value is
 * stored on pause, and the tutorial list opening a content page.
 */
package com.jx.jzscanner.Other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzscanner.ActivityMain;
import com.jx.jzscanner.ActivityWelcome;
import com.jx.jzscanner.Login.BeanServerInfo;
import com.jx.jzscanner.Login.BeanUserInfo;
import com.jx.jzscanner.Other.UsingTutorial.ActivityTutorialTitle;
import com.jx.jzscanner.Other.UsingTutorial.FragmentTutorialTwo;
import com.jx.jzscanner.R;
import com.jx.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

import static com.jx.jzscanner.AppTestSupport.idle;
import static com.jx.jzscanner.AppTestSupport.latestToast;
import static com.jx.jzscanner.AppTestSupport.logIn;
import static com.jx.jzscanner.AppTestSupport.started;
import static com.jx.jzscanner.AppTestSupport.tapInLatestDialog;
import static com.jx.jzscanner.AppTestSupport.toastText;
import static com.jx.jzscanner.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The personal centre (customer-service link, log out), its settings screen, cancel account
 * against the server stand-in, and the tutorial.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {
    /**
     * A new server per test; its requests list is read to see which path the cancel-account call
     * reached.
     */
    private StubServer server;
    /**
     * The same preferences file the app reads: a stored user_id is what makes the welcome screen
     * start logged in, and its removal is how log out is checked.
     */
    private SharedPreferences userdata;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        userdata = RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE);
    }

    /** Starts the app with a stored, logged-in user and opens the personal tab. */
    private Activity personalTabOf(String phone) throws Exception {
        // commit, not apply, so the id is written before the welcome screen is built and reads it.
        userdata.edit().putString("user_id", logIn(server, phone)).commit();
        // started gives the screen the welcome activity went on to launch, which is main.
        Activity main = started(Robolectric.buildActivity(ActivityWelcome.class).setup().get());
        main.findViewById(R.id.rb_tab_personal).performClick();
        // Lets the tab switch's posted work run before the button is looked at.
        idle();
        // A visible log-out button shows the stored user was taken up as logged in; every test
        // relies on this starting state.
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_exit_login).getVisibility());
        return main;
    }

    /**
     * The stored id is gone, the singleton's u_id is null, and the tab shows the login prompt in
     * place of the log-out button.
     */
    private static void assertLoggedOut(Activity main, SharedPreferences userdata) {
        assertFalse(userdata.contains("user_id"));
        assertNull(BeanUserInfo.getInstance().getU_id());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_personal_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btn_exit_login).getVisibility());
    }

    @Test
    public void customerServiceLinkIsSignedAndLogOutForgetsTheUser() throws Exception {
        Activity main = personalTabOf("13700000001");

        main.findViewById(R.id.rl_mine_customer_service).performClick();
        // The customer-service row fires a VIEW intent, which Robolectric records without opening
        // anything.
        Intent browse = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        Uri link = browse.getData();
        assertEquals("/Index/UserLogin/CustomJump", link.getPath());
        assertEquals("android_button", link.getQueryParameter("source"));
        assertEquals(BeanUserInfo.getInstance().getU_id(), link.getQueryParameter("u_id"));
        assertEquals(BeanUserInfo.getInstance().getM_id(), link.getQueryParameter("m_id"));
        // The encoded query is used so the signed string is rebuilt exactly as it appears in the
        // link, not in decoded form.
        String query = link.getEncodedQuery();
        // The signature covers everything before &sign= with &key= and the server key appended;
        // for a query a=1&sign=x and key k the hashed string is a=1&key=k. This works only while
        // sign is the last parameter.
        String signed = query.substring(0, query.indexOf("&sign=")) + "&key=" + BeanServerInfo.getInstance().getKey();
        byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8));
        // Signum 1 keeps the digest positive, and %032x gives 32 lower-case hex digits with
        // leading zeros kept.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), link.getQueryParameter("sign"));

        main.findViewById(R.id.btn_exit_login).performClick();
        assertEquals("注销登录成功", latestToast());
        assertLoggedOut(main, userdata);
        assertFalse(main.findViewById(R.id.tv_user_name).isShown());
        // After log out the permissions read "0", the value a non-member has in these tests.
        assertEquals("0", BeanUserInfo.getInstance().getPermissions());
    }

    @Test
    public void settingsRowOpensScanAndPdfSettingsAndLogsOut() throws Exception {
        Activity main = personalTabOf("13700000003");

        main.findViewById(R.id.rl_mine_set).performClick();
        // The screen main launched from the settings row.
        Activity settings = started(main);
        assertTrue(settings instanceof ActivityPersonSetting);
        settings.findViewById(R.id.tv_scan).performClick();
        // The scan and PDF rows are checked only by the class their intents name; those screens
        // are not built.
        assertEquals(ActivityScanSetting.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.tv_pdf).performClick();
        assertEquals(ActivityPdfSetting.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        settings.findViewById(R.id.btn_exit_login).performClick();
        // Log out from settings finishes that screen, and its effect must reach main, which is
        // still alive, so the looper is idled before checking.
        idle();
        assertTrue(settings.isFinishing());
        assertLoggedOut(main, userdata);
    }

    @Test
    public void cancelAccountDeletesItOnTheServerAndLogsOut() throws Exception {
        Activity main = personalTabOf("13700000002");
        // Read before cancelling, because log out sets the singleton's u_id to null.
        String u_id = BeanUserInfo.getInstance().getU_id();

        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // Counted before the flow, so the first toast it shows can be picked by index even though
        // more toasts follow.
        int shown = toasts.size();
        // Built directly instead of through the UI.
        Activity cancel = Robolectric.buildActivity(CancelAccountActivity.class).setup().get();
        ((CheckBox) cancel.findViewById(R.id.cb_cancel_account)).setChecked(true);
        // The agreement box is checked first, then next is tapped and the confirm dialog's right
        // button pressed.
        cancel.findViewById(R.id.btn_cancel_account_next).performClick();
        tapInLatestDialog(R.id.dialog_rightBtn_twoStyle);
        // The delete call finishes off the main thread, so the test polls until the screen is
        // finishing.
        waitFor(cancel::isFinishing);

        // the server's message, then the personal centre's own log out
        assertEquals("账号已注销", toastText(toasts.get(shown)));
        assertEquals("注销登录成功", latestToast());
        // The last request the server saw is the delete path, and it carries the id captured
        // before log out.
        assertTrue(server.requests.get(server.requests.size() - 1).startsWith("/Index/WapAppUser/DeleteAppUser"));
        assertTrue(server.requests.get(server.requests.size() - 1).contains("u_id=" + u_id));
        // After cancelling, the screen starts main.
        assertEquals(ActivityMain.class.getName(), shadowOf(cancel).getNextStartedActivity().getComponent().getClassName());
        assertLoggedOut(main, userdata);
    }

    @Test
    public void personalAdsTurnedOffAndBackOnAreSavedEachTimeTheScreenIsLeft() {
        // Starts with personal ads on, so turning the switch off is a real change.
        BeanUserInfo.getInstance().setPersonalType("1");
        ActivityController<PersonalTypeActivity> screen = Robolectric.buildActivity(PersonalTypeActivity.class).setup();
        Switch personal = screen.get().findViewById(R.id.switch_ys);
        personal.setChecked(false);
        // The value is stored on pause, not when the switch flips, hence a pause before each read.
        screen.pause();
        assertEquals("0", userdata.getString("personal_type", null));
        // Resumed so the second change is stored by the next pause.
        screen.resume();
        personal.setChecked(true);
        screen.pause();
        assertEquals("1", userdata.getString("personal_type", null));
        // The singleton follows the stored value too.
        assertEquals("1", BeanUserInfo.getInstance().getPersonalType());
    }

    @Test
    public void tutorialOpensThePageChosen() throws Exception {
        Activity titles = Robolectric.buildActivity(ActivityTutorialTitle.class).setup().get();
        RecyclerView list = titles.findViewById(R.id.rv_tutorial_title);
        // Position 2 is the third title; it opens the content screen on the second tutorial
        // fragment.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        FragmentActivity content = (FragmentActivity) started(titles);
        // The first fragment in the content screen's manager is the one it shows.
        Fragment shown = content.getSupportFragmentManager().getFragments().get(0);
        assertTrue(shown instanceof FragmentTutorialTwo);
        assertTrue(shown.isVisible());
    }
}
