/*
 * Building one with an activity copies its default display's pixel width, pixel height and density
 * into static fields that any code can read; before the first build they hold 0, 0 and 1, and each
 * later build overwrites them.
 */
package com.renralio.tarot.module;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Records the screen's size in pixels and its density for the views that scale by them.
 */
public class ScreenSize {

	public static int width = 0;
	public static int height = 0;
	public static float density = 1;

	public ScreenSize(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		width = metrics.widthPixels;
		height = metrics.heightPixels;
		density = metrics.density;
	}
}
