/*
 * A lazily created singleton list of live activities. popActivity finishes each tracked activity
 * whose class equals the one given, and popAllActivity finishes all of them. Both remove the
 * activities from the list before finishing them.
 */
package com.jalnonor.charitypharmacy.utils.newUtils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的界面，用于关闭某个界面或退出程序。BaseUI 在创建时加入、销毁时移除。
 */
public class UIManager {

    private static UIManager instance;

    private List<Activity> activityList = new ArrayList<>();

    private UIManager() {
    }

    public static UIManager getInstance() {
        if (instance == null) {
            instance = new UIManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 关闭该类的界面
     */
    public void popActivity(Class<?> cls) {
        // Iterates over a copy, because removing from the list during direct iteration would throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityList)) {
            // Exact class match: an instance of a subclass is not closed.
            if (activity.getClass().equals(cls)) {
                activityList.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * 关闭所有界面
     */
    public void popAllActivity() {
        List<Activity> list = new ArrayList<>(activityList);
        // Cleared before finishing, so any removeActivity call that follows finds nothing left to
        // remove.
        activityList.clear();
        for (Activity activity : list) {
            activity.finish();
        }
    }
}
