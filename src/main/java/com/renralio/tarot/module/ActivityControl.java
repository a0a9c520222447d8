/*
 * Keeps one static, process-wide list of open activities used as a stack: addActivity pushes,
 * finish pops and closes the newest, and goHome closes every one and empties the list.
 */
package com.renralio.tarot.module;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Holds the screens opened above MainActivity, in the order they registered.
 */
public class ActivityControl {

	private static final ArrayList<Activity> activities = new ArrayList<Activity>();

	public static void addActivity(Activity activity) {
		activities.add(activity);
	}

	/**
	 * Closes the screen registered last and drops it.
	 */
	public static void finish() {
		// Needs at least one registered screen; on an empty list remove throws
		// IndexOutOfBoundsException.
		activities.remove(activities.size() - 1).finish();
	}

	/**
	 * Closes every registered screen, leaving MainActivity.
	 */
	public static void goHome() {
		for (Activity activity : activities) {
			activity.finish();
		}
		activities.clear();
	}
}
