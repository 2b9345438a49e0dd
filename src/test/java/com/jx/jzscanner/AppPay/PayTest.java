/*
 * Runs ActivityPay's Alipay purchase under Robolectric against a StubServer started for each test,
 * after logging in a user who has not paid. payWithAlipay drives the page: it calls the JavaScript
 * bridge on a thread of its own, then picks Alipay and presses pay. With PayTask left as is, the
 * first test expects a failure toast, an AppPay request and no AppPaySuccess request. The second
 * test installs PaidPayTask, which marks the order paid on the server and reports success, then
 * checks the confirm request, the success dialog, the user's new permissions and the start of
 * ActivityMain.
 */
package com.jx.jzscanner.AppPay;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.jx.jzscanner.ActivityMain;
import com.jx.jzscanner.Login.BeanUserInfo;
import com.jx.jzscanner.R;
import com.jx.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import static com.jx.jzscanner.AppTestSupport.idle;
import static com.jx.jzscanner.AppTestSupport.latestToast;
import static com.jx.jzscanner.AppTestSupport.logIn;
import static com.jx.jzscanner.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buying VIP on ActivityPay with Alipay: the stand-in answers unpaid; set to paid by the test, the
 * order is confirmed and the refreshed user data makes the user VIP.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void alipayAnswersUnpaidAndTheUserStaysNonVip() throws Exception {
        logIn(server, "13900000001");
        // Counts the requests sent during login, so the checks below look only at what the
        // purchase sends.
        int sent = server.requests.size();
        ActivityPay pay = payWithAlipay();
        waitFor(() -> "支付失败".equals(latestToast()));
        assertEquals("0", BeanUserInfo.getInstance().getPermissions());
        assertFalse(pay.isFinishing());
        // The first request after login must be the order request; the trailing space keeps
        // AppPaySuccess from matching.
        assertTrue(server.requests.get(sent).startsWith("/Index/WapAppUser/AppPay "));
        assertFalse(server.requests.subList(sent, server.requests.size()).toString().contains("AppPaySuccess"));
    }

    /** Alipay paying the order: the test's own cashier, put in place of the stand-in's. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        /**
         * Static because Robolectric creates the shadow itself; the test sets it before paying.
         */
        static StubServer server;

        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
            String biz = URLDecoder.decode(orderInfo);
            // orderInfo arrives URL-encoded; the order number is the text between "out_trade_no":"
            // (16 characters) and ","total_amount, so those two keys must stay adjacent; for
            // example "out_trade_no":"A1","total_amount gives A1.
            server.orderPaid(biz.substring(biz.indexOf("\"out_trade_no\":\"") + 16, biz.indexOf("\",\"total_amount")));
            Map<String, String> result = new HashMap<>();
            // 9000 is Alipay's status for a successful payment.
            result.put("resultStatus", "9000");
            return result;
        }
    }

    @Test
    @Config(shadows = PaidPayTask.class)
    public void paidOrderIsConfirmedAndTheUserBecomesVip() throws Exception {
        String u_id = logIn(server, "13900000002");
        PaidPayTask.server = server;
        ActivityPay pay = payWithAlipay();
        // The success dialog shows only once the purchase completes, which makes it the point at
        // which to check the requests.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.requests.toString().contains("/Index/WapAppUser/AppPaySuccess"));
        // Until the dialog is confirmed, the user's data still shows no VIP.
        assertEquals("0", BeanUserInfo.getInstance().getPermissions());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_pay_success_certain).performClick();
        waitFor(pay::isFinishing);
        assertEquals(u_id, BeanUserInfo.getInstance().getU_id());
        assertEquals("1", BeanUserInfo.getInstance().getPermissions());
        // p_type 2 matches the p_id 2 package the page picked.
        assertEquals("2", BeanUserInfo.getInstance().getP_type());
        assertEquals(ActivityMain.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    /** The pay page's JavaScript picks the yearly package, then Alipay and the pay button. */
    private ActivityPay payWithAlipay() throws Exception {
        // setup() takes the activity through create, start and resume.
        ActivityPay pay = Robolectric.buildActivity(ActivityPay.class).setup().get();
        // the page, once shown, calls its bridge on the WebView's own thread
        idle();
        // An exception thrown on this thread would otherwise be lost; the handler stores it so the
        // assertion after join can fail the test.
        Thread page = new Thread(() -> pay.new AndroidtoJs().dubPay("{\"p_id\":\"2\",\"price\":\"68.00\"}"));
        Throwable[] failed = new Throwable[1];
        page.setUncaughtExceptionHandler((thread, e) -> failed[0] = e);
        page.start();
        page.join();
        // Runs on the main looper whatever the bridge call posted, such as showing the chosen
        // price.
        idle();
        assertNull(failed[0]);
        assertEquals("￥68.00", ((TextView) pay.findViewById(R.id.vip_pay_total_price)).getText().toString());
        // Picks Alipay, ticks the checkbox and presses pay; the pay flow then runs on, so callers
        // wait for its effects.
        pay.findViewById(R.id.iv_zfb_pay_select).performClick();
        ((CheckBox) pay.findViewById(R.id.vip_pay_checkbox)).setChecked(true);
        pay.findViewById(R.id.btn_vip_pay_yes).performClick();
        return pay;
    }
}
