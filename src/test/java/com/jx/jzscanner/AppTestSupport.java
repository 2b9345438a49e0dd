package com.jx.jzscanner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.host.ShadowLensCamera;
import com.jx.jzscanner.Bean.FileBean;
import com.jx.jzscanner.Bean.ImageBean;
import com.jx.jzscanner.Database.DemoDatabase;
import com.jx.jzscanner.Login.BeanUserInfo;
import com.jx.jzscanner.Login.FactoryLogin;
import com.jx.jzscanner.Login.ILogin;
import com.jx.jzscanner.Utils.UtilBitmap;
import com.jx.stubserver.StubServer;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What several test classes share: waiting, a new database, folders, rows, dialogs, toasts, pictures, login. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and the jobs holdJobs keeps) until the condition holds, at most 60 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        runHeldJobs();
        idle();
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            runHeldJobs();
            idle();
        }
        idle();
    }

    /**
     * Holds the app's jobs until waitFor runs them, each on a worker thread of its own while the main
     * looper stands still, so no layout pass meets a list a job is refilling. JobExecutor.destroy()
     * ends it (the next job gets a new pool).
     */
    public static void holdJobs() {
        ReflectionHelpers.setField(JobExecutor.getInstance(), "executorService", new HeldJobs());
    }

    private static void runHeldJobs() throws InterruptedException {
        Object pool = ReflectionHelpers.getField(JobExecutor.getInstance(), "executorService");
        if (pool instanceof HeldJobs) {
            ((HeldJobs) pool).runHeld();
        }
    }

    private static class HeldJobs extends AbstractExecutorService {
        private final List<Runnable> held = new ArrayList<>();
        private boolean shutdown;

        @Override public synchronized void execute(Runnable job) { held.add(job); }
        @Override public synchronized void shutdown() { shutdown = true; }
        @Override public List<Runnable> shutdownNow() { shutdown(); return new ArrayList<>(); }
        @Override public synchronized boolean isShutdown() { return shutdown; }
        @Override public boolean isTerminated() { return isShutdown(); }
        @Override public boolean awaitTermination(long timeout, TimeUnit unit) { return true; }

        void runHeld() throws InterruptedException {
            List<Runnable> now;
            synchronized (this) {
                now = new ArrayList<>(held);
                held.clear();
            }
            for (Runnable job : now) {
                Thread worker = new Thread(job);
                worker.start();
                worker.join();
            }
        }
    }

    /** The database is one per process: closes it, so that the next getDatabase opens this test's file. */
    public static void closeDatabase() {
        DemoDatabase database = ReflectionHelpers.getStaticField(DemoDatabase.class, "INSTANCE");
        if (database != null) {
            database.close();
        }
        ReflectionHelpers.setStaticField(DemoDatabase.class, "INSTANCE", null);
    }

    /** FileProvider keeps each authority's roots per process; each test has new storage dirs. */
    public static void clearFileProviderRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** A new database holding the settings rows and rootPath that main's first start writes. */
    public static DemoDatabase settingsWritten() throws Exception {
        closeDatabase();
        MyApplication.rootPath = null;
        MyApplication.getInstance().initSqlData();
        waitFor(() -> MyApplication.rootPath != null);
        return DemoDatabase.getDatabase(RuntimeEnvironment.getApplication());
    }

    /** A folder written through the DAOs whose pages are the given pictures, named name_0, name_1, ... */
    public static void folder(DemoDatabase db, String name, long time, Bitmap... pages) {
        db.fileDao().addFile(new FileBean(name, new Date(time), new Date(time), false));
        for (int i = 0; i < pages.length; i++) {
            ImageBean page = new ImageBean();
            page.setFileName(name);
            page.setName(name + "_" + i);
            page.setSit(i);
            page.setOri(UtilBitmap.getByteFromBitmap(pages[i]));
            db.imageDao().addImage(page);
        }
    }

    /** One picture of each colour. */
    public static Bitmap[] solids(int width, int height, int... colours) {
        Bitmap[] pictures = new Bitmap[colours.length];
        for (int i = 0; i < colours.length; i++) {
            pictures[i] = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            pictures[i].eraseColor(colours[i]);
        }
        return pictures;
    }

    public static File jpeg(File file, Bitmap picture) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** What the camera stand-in's lens sees next. */
    public static void lens(Bitmap picture, String name) throws Exception {
        File file = jpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg"), picture);
        System.setProperty(ShadowLensCamera.PICTURE_PROPERTY, file.getPath());
    }

    public static Bitmap decode(byte[] bytes) {
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** The pixel of an encoded picture at the same fraction of its width and height. */
    public static int pixelAt(byte[] bytes, float where) {
        Bitmap bitmap = decode(bytes);
        return bitmap.getPixel((int) (bitmap.getWidth() * where), (int) (bitmap.getHeight() * where));
    }

    public static void assertNear(int expected, int actual) {
        int d = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual));
        assertTrue(String.format("expected #%06x, got #%06x", expected & 0xFFFFFF, actual & 0xFFFFFF), d < 60);
    }

    /** The item view at a position, after laying the list out. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    public static void tapInLatestDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** Types a name into the latest name dialog and confirms it. */
    public static void nameInLatestDialog(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_edit_threeStyle)).setText(name);
        dialog.findViewById(R.id.dialog_rightBtn_threeStyle).performClick();
    }

    /** Waits for the next activity of this type that any screen starts (others started before it are passed over). */
    public static Intent nextStarted(Class<? extends Activity> type) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && type.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    /** Waits for the activity to start another and starts that one. */
    public static Activity started(Activity from) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    public static String toastText(Toast toast) {
        return ((TextView) toast.getView().findViewById(R.id.tv_notify_content)).getText().toString();
    }

    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : toastText(toast);
    }

    /** Logs in by phone code with the server stand-in, as ActivityLogin does, as a user who has not paid; returns the u_id. */
    public static String logIn(StubServer server, String phone) throws Exception {
        ILogin login = FactoryLogin.createApi("Phone");
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        login.SentCode(map);
        waitFor(() -> server.issuedCode(phone) != null);
        map.put("v_code", server.issuedCode(phone));
        BeanUserInfo user = BeanUserInfo.getInstance();
        user.setUserResponseData(null);
        login.ConfirmCode(map);
        waitFor(() -> user.getUserResponseData() != null);
        String u_id = new JSONObject(user.getUserResponseData()).getJSONObject("result").getString("u_id");
        user.setUserResponseData(null);
        user.setU_id(u_id);
        user.resetVipRecord();
        // no picture of an earlier test's user, which a screen showing it would fetch from the server
        user.setHead_portrait(null);
        return u_id;
    }
}
