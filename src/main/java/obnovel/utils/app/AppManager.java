package obnovel.utils.app;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open screens: BaseActivity adds itself when its content is set and removes itself
 * when destroyed, so screens can be closed by class, all at once, or on exit.
 */
public class AppManager {
    private static AppManager instance;
    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) activities.add(activity);
    }

    /**
     * Forgets a screen that is being destroyed.
     */
    public void destroyActivity(Activity activity) {
        activities.remove(activity);
    }

    private void finishActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            if (!activity.isFinishing()) activity.finish();
        }
    }

    /**
     * Closes every open screen of the given class.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) finishActivity(activity);
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) activity.finish();
        }
        activities.clear();
    }

    /**
     * Leaves the app: every open screen is closed.
     */
    public void AppExit(Context context) {
        finishAllActivity();
    }
}
