/*
 * A single process-wide list of activities kept in the order they were added. Every method
 * synchronizes on the instance, so callers on different threads see one consistent list. top
 * returns the most recently added activity still present, or null when the list is empty.
 */
package stack;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, oldest first.
 */
public final class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized void add(Activity activity) {
        activities.add(activity);
    }

    public synchronized void remove(Activity activity) {
        // List.remove drops only the first equal entry, and an activity that was never added
        // leaves the list unchanged.
        activities.remove(activity);
    }

    public synchronized Activity top() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
