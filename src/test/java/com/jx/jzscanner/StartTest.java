package com.jx.jzscanner;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.jx.jzscanner.Database.DemoDatabase;
import com.jx.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start (splash, stored-user login, splash ad, main) and the main shell, from the manifest's
 * launcher as StartApp runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Application app;
    private SharedPreferences userData;

    @Before
    public void setUp() {
        // a new database: main's first start is what fills its settings rows
        AppTestSupport.closeDatabase();
        app = RuntimeEnvironment.getApplication();
        userData = app.getSharedPreferences("userdata", Context.MODE_PRIVATE);
    }

    @Test
    public void launcherReachesMainWhoseTabsShowTheirFragments() throws Exception {
        Activity welcome = StartApp.launch(app);
        assertTrue(welcome instanceof ActivityWelcome);
        Activity main = StartApp.followStarted(welcome);
        assertTrue(main instanceof ActivityMain);
        assertEquals("FragmentMain", StartApp.visibleFragment(main));
        StartApp.tapTab(main, "rb_tab_file");
        assertEquals("FragmentFile", StartApp.visibleFragment(main));
        StartApp.tapTab(main, "rb_tab_personal");
        assertEquals("FragmentPersion", StartApp.visibleFragment(main));
        StartApp.tapTab(main, "rb_tab_main");
        assertEquals("FragmentMain", StartApp.visibleFragment(main));

        // the first start of main fills the default rows of the three settings tables once
        final DemoDatabase db = DemoDatabase.getDatabase(app);
        Object[] rows = Executors.newSingleThreadExecutor().submit(new Callable<Object[]>() {
            @Override
            public Object[] call() throws Exception {
                for (int i = 0; i < 100 && db.scanSetDao().findSaveScan() == null; i++) {
                    Thread.sleep(50);
                }
                return new Object[]{db.folderSortDao().findFolderSort(), db.pdfSetDao().findParameter(),
                        db.scanSetDao().findSaveScan()};
            }
        }).get(10, TimeUnit.SECONDS);
        for (Object row : rows) {
            assertNotNull(row);
        }
        assertTrue(app.getSharedPreferences("initSQL", Context.MODE_PRIVATE).getBoolean("IS_INIT_SQL", false));
    }

    @Test
    public void offlineDropsStoredUserAndOpensMain() throws Exception {
        userData.edit().putString("user_id", "u-1").commit();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        Activity main = StartApp.followStarted(StartApp.launch(app));

        assertTrue(main instanceof ActivityMain);
        assertFalse(userData.contains("user_id"));
    }

    @Test
    public void storedUserWithServerOutOfReachShowsFailureToastAndOpensMain() throws Exception {
        userData.edit().putString("user_id", "u-1").commit();
        StubServer.stop();  // started by other tests in this JVM, if at all

        Activity welcome = StartApp.launch(app);
        // the splash stays up while the stored user's login waits for the server (about 10.5 s)
        AppTestSupport.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Activity main = StartApp.followStarted(welcome);

        assertTrue(main instanceof ActivityMain);
        assertEquals("用户登录数据加载失败,检测网络", AppTestSupport.latestToast());
    }

    @Test
    public void mainRecreatedAfterVisitingItsTabsKeepsTheTabShown() throws Exception {
        // what the welcome screen starts before it opens main
        ((MyApplication) app).init();
        ((MyApplication) app).initAd();
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        StartApp.tapTab(controller.get(), "rb_tab_file");
        StartApp.tapTab(controller.get(), "rb_tab_personal");

        controller.recreate();  // a rotation: the fragment manager restores the three tabs' fragments
        AppTestSupport.idle();

        assertEquals("FragmentPersion", StartApp.visibleFragment(controller.get()));
    }
}
