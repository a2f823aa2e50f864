/*
 * Tracks live activities in a stack whose top is the current one, plus a separate list of
 * activities to finish together. removeActivity drops an activity from both. Neither collection is
 * synchronized.
 */
package com.fennotor.utils.other;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Activity 栈管理：MainApplication 登记每个 Activity 的创建、前台与销毁；
 * activityList 另存登录流程中需要一起关闭的界面
 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    private final Stack<Activity> activityStack = new Stack<>();
    public final List<Activity> activityList = new ArrayList<>();

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // Removing first moves an existing activity to the top instead of adding a duplicate, so
        // currentActivity returns the one added or re-added last.
        activityStack.remove(activity);
        activityStack.add(activity);
    }

    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
        activityList.remove(activity);
    }

    public void addActivityToList(Activity activity) {
        if (!activityList.contains(activity))
            activityList.add(activity);
    }

    public void finishActivityFromList(List<Activity> list) {
        // Iterates a copy so the list can change during finish calls without a
        // ConcurrentModificationException. It clears whatever list is passed in.
        for (Activity activity : new ArrayList<>(list))
            activity.finish();
        list.clear();
    }

    public void finishExceptActivity(Class<? extends Activity> cls) {
        // Compares exact classes, so subclasses of cls are finished too. Activities stay in the
        // stack until removeActivity is called for them.
        for (Activity activity : new ArrayList<>(activityStack))
            if (!activity.getClass().equals(cls))
                activity.finish();
    }

    public void appExit() {
        for (Activity activity : new ArrayList<>(activityStack))
            activity.finish();
        activityStack.clear();
        activityList.clear();
        // Kills the process right after finish is requested, so the finished activities' onDestroy
        // may not run.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
