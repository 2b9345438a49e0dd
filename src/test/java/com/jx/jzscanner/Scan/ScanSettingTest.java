/*
 * Checks how the scan resolution is chosen and stored, starting from settings rows at quality 2
 * written before each test. The scanner's menu is opened from its pixel button and read from the
 * latest popup window. Picking a top row while logged out or not a member starts login or payment
 * and leaves the stored quality at 2, while a member's pick is found in the database once the
 * scanner is closed. A choice made on the settings screen is checked as the row the next scanner
 * shows checked. Tear-down clears the user id, the VIP record and the database, so each test
 * starts logged out and as a non-member.
 */
package com.jx.jzscanner.Scan;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzscanner.AppPay.ActivityPay;
import com.jx.jzscanner.Database.DemoDatabase;
import com.jx.jzscanner.Login.ActivityLogin;
import com.jx.jzscanner.Login.BeanUserInfo;
import com.jx.jzscanner.Other.ActivityScanSetting;
import com.jx.jzscanner.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.jx.jzscanner.AppTestSupport.closeDatabase;
import static com.jx.jzscanner.AppTestSupport.idle;
import static com.jx.jzscanner.AppTestSupport.row;
import static com.jx.jzscanner.AppTestSupport.settingsWritten;
import static com.jx.jzscanner.AppTestSupport.tapInLatestDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scan quality: the scanner's resolution menu, whose top two rows are for VIP users, and the scan settings screen. */
@RunWith(RobolectricTestRunner.class)
public class ScanSettingTest {

    private Application app;
    /**
     * Kept from settingsWritten to read the stored scan quality.
     */
    private DemoDatabase db;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // what the main screen writes at start, scan quality 2
        db = settingsWritten();
    }

    @After
    public void tearDown() {
        // The singleton outlives a test, so the user id and VIP record set here are undone.
        BeanUserInfo.getInstance().setU_id(null);
        BeanUserInfo.getInstance().resetVipRecord();
        closeDatabase();
    }

    @Test
    public void onlyAVipUserGetsTheTopTwoResolutions() throws Exception {
        ActivityController<ActivityFileScan> scan = Robolectric.buildActivity(ActivityFileScan.class).setup();
        // Row 0 while logged out starts login.
        pick(scan.get(), 0);
        assertEquals(ActivityLogin.class.getName(), started(scan.get()));
        BeanUserInfo.getInstance().setU_id("u1");
        // Logged in but not a member, row 1 starts payment.
        pick(scan.get(), 1);
        assertEquals(ActivityPay.class.getName(), started(scan.get()));
        // After both refusals the checked row is still 2, the stored quality.
        assertTrue(menuRow(scan.get(), 2).isChecked());
        // Closed through destroy before the database is read, so anything written while closing is
        // there.
        scan.pause().stop().destroy();
        assertEquals(2, (int) db.scanSetDao().findScanQuality());

        // a member, as only a test may make one
        BeanUserInfo.getInstance().setPermissions("1");
        scan = Robolectric.buildActivity(ActivityFileScan.class).setup();
        pick(scan.get(), 1);
        assertTrue(menuRow(scan.get(), 1).isChecked());
        scan.pause().stop().destroy();
        assertEquals(1, (int) db.scanSetDao().findScanQuality());
    }

    @Test
    public void qualityChosenInSettingsIsTheScannersNextResolution() throws Exception {
        ActivityController<ActivityScanSetting> setting = Robolectric.buildActivity(ActivityScanSetting.class).setup();
        setting.get().findViewById(R.id.scan_setting_pd).performClick();
        // The dialog's fifth option, stored as quality 4, the fifth menu row counting from 0.
        tapInLatestDialog(R.id.set_pixel_five);
        setting.get().findViewById(R.id.ll_common_title_back).performClick();
        assertTrue(setting.get().isFinishing());
        setting.pause().stop().destroy();

        Activity scan = Robolectric.buildActivity(ActivityFileScan.class).setup().get();
        // the fifth row, 1440×1080
        assertTrue(menuRow(scan, 4).isChecked());
        assertEquals(4, (int) db.scanSetDao().findScanQuality());
    }

    /** Opens the scanner's resolution menu and taps a row. */
    private void pick(Activity scan, int position) {
        scan.findViewById(R.id.file_scan_setting_pixel).performClick();
        // row finds the view at that position in the popup's list.
        row(menu(), position).performClick();
        idle();
    }

    /** The radio button of a row of the scanner's resolution menu, as it shows now. */
    private RadioButton menuRow(Activity scan, int position) {
        scan.findViewById(R.id.file_scan_setting_pixel).performClick();
        RadioButton button = row(menu(), position).findViewById(R.id.my_radioButton);
        // Dismissed so the next menu lookup finds a new popup; the button's state was read before.
        shadowOf(app).getLatestPopupWindow().dismiss();
        return button;
    }

    private static String started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        return next.getComponent().getClassName();
    }

    private RecyclerView menu() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // Fails if the tap opened no menu, rather than reading an old popup.
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(R.id.listview);
    }
}
