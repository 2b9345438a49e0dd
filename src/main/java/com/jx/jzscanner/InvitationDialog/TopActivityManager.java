/*
 * Holds a weak reference to the activity registered as current, so InvitationDialog can find a
 * host activity without keeping that activity from being garbage-collected.
 */
package com.jx.jzscanner.InvitationDialog;

import android.app.Activity;
import android.util.Log;

import java.lang.ref.WeakReference;

public class TopActivityManager {
    private static final String TAG = "MyActivityManager";
    private WeakReference<Activity> currentActivityWeakRef;
    public static TopActivityManager instance = new TopActivityManager();

    public static TopActivityManager getInstance() {
        return instance;
    }

    /**
     * Returns null if no activity was ever set or if the last one has been collected.
     */
    public Activity getCurrentActivity() {
        Activity currentActivity = null;
        if (currentActivityWeakRef != null) {
            currentActivity = currentActivityWeakRef.get();
        }
        return currentActivity;
    }

    /**
     * activity must be non-null, because the log line dereferences it.
     */
    public void setCurrentActivity(Activity activity) {
        currentActivityWeakRef = new WeakReference<Activity>(activity);
        Log.d(TAG , "setCurrentActivity: " +currentActivityWeakRef.get().getClass().getSimpleName());
    }
}
