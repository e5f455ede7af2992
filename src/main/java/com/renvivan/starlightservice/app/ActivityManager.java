package com.renvivan.starlightservice.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open screens (BaseActivity registers each one) so that they can be closed together,
 * e.g. on log out.
 */
public class ActivityManager {

    private static ActivityManager manager;

    private final List<Activity> activities = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        if (manager == null) {
            synchronized (ActivityManager.class) {
                if (manager == null) {
                    manager = new ActivityManager();
                }
            }
        }
        return manager;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Forgets the activity and finishes it unless it is already finishing (as in its own onDestroy).
     */
    public void finishActivity(Activity activity) {
        activities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public void finishAllActivity() {
        // A copy, because each finished activity removes itself from the list in its onDestroy.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
