package com.jx.jzscanner;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import java.io.*;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class TmpResProbeTest {
    @Test
    public void probe() throws Exception {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
        StringBuilder sb = new StringBuilder();
        for (ActivityInfo ai : pi.activities) {
            try {
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(ai.name);
                Activity a = Robolectric.buildActivity(c).setup().get();
                ShadowLooper.idleMainLooper();
                android.view.View root = a.getWindow().getDecorView();
                root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
                root.layout(0,0,1080,1920);
                sb.append("OK ").append(ai.name).append('\n');
            } catch (Throwable t) {
                StringWriter w = new StringWriter(); t.printStackTrace(new PrintWriter(w));
                String s = w.toString();
                sb.append("FAIL ").append(ai.name).append(" : ").append(s, 0, Math.min(s.length(), 1500)).append('\n');
            }
        }
        try (Writer w = new FileWriter("/tmp/team/res/probe/out.txt")) { w.write(sb.toString()); }
    }
}
