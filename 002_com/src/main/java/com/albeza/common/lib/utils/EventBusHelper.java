package com.albeza.common.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open screens (each registers in onCreate and unregisters in onDestroy) so that groups
 * of them can be closed together: the whole app, all but one class, or the given classes.
 */
public class EventBusHelper {

    private static final EventBusHelper INSTANCE = new EventBusHelper();
    private final List<Activity> activities = new ArrayList<>();

    public static EventBusHelper getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void unregister(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every open screen except those of the given class. */
    public void finishOthers(Class<?> keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() != keep) {
                activity.finish();
            }
        }
    }

    /** Finishes the open screens of the given classes. */
    public void finishActivities(Class<?>[] classes) {
        for (Activity activity : new ArrayList<>(activities)) {
            for (Class<?> c : classes) {
                if (activity.getClass() == c) {
                    activity.finish();
                }
            }
        }
    }

    /** Finishes every open screen and ends the process. */
    public void exitApp(Context context) {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
        Process.killProcess(Process.myPid());
    }
}
