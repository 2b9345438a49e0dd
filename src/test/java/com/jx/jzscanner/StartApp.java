package com.jx.jzscanner;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start command (mvn -Pstart test, see README). Boots the app the way Android does from
 * the manifest: the Application (made by the host), then the launcher activity, following every
 * activity each screen starts until one starts no other, then taps the three bottom tabs. Each
 * screen reached is printed and saved as a PNG under screens.dir (target/screens).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * How long a screen may take to start the next one once it is up (the splash keeps itself up
     * for at most about 2 s); a screen that starts none in this time is where the start ends.
     */
    static final long WAIT_MS = 5000;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the app's own server (sign-in, user data, pay), reached through the JVM settings in pom.xml
        com.jx.stubserver.StubServer.start();
        // the device's MediaStore (the gallery), which the host lacks
        Robolectric.setupContentProvider(com.jx.host.MediaStoreProvider.class, android.provider.MediaStore.AUTHORITY);
        System.out.println("application: " + app.getClass().getName());
        Activity activity = launch(app);
        Activity next = activity;
        while (next != null) {
            activity = next;
            save(activity);
            next = followStarted(activity);
        }
        // the main screen opens on its first tab; tap the others, then the first again
        for (String tab : new String[]{"rb_tab_file", "rb_tab_personal", "rb_tab_main"}) {
            tapTab(activity, tab);
            save(activity);
        }
    }

    /** Starts the activity the manifest names as launcher (MAIN / LAUNCHER). */
    static Activity launch(Application app) throws ClassNotFoundException {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(launcher);
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idleMain();
        return activity;
    }

    /** Waits (running the main looper) for the activity to start another and starts that one; null if none comes. */
    static Activity followStarted(Activity from) throws Exception {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < end) {
            idleMain();
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                return next.getComponent() == null ? null : start(next);
            }
            if (from.isFinishing()) {
                return null;
            }
            Thread.sleep(50);
        }
        return null;
    }

    static void tapTab(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        activity.findViewById(id).performClick();
        idleMain();
    }

    static String visibleFragment(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return "none";
        }
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment.getClass().getSimpleName();
            }
        }
        return "none";
    }

    static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the window's decor view into a bitmap (native graphics) and writes it as PNG. */
    static void save(Activity activity) throws Exception {
        String fragment = visibleFragment(activity);
        String name = activity.getClass().getSimpleName() + (fragment.equals("none") ? "" : "-" + fragment);
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + name + " -> " + file.getPath());
    }
}
