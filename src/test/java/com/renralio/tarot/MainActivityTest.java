/*
 * Robolectric tests for the main screen's ad and purchase flow, the about and privacy screens, and
 * back and home navigation; ReadingTest reuses the static helpers below. StaticVar.bought and
 * IabHelper's paying switch are static and survive between tests, so unpaid resets both after each
 * one.
 */
package com.renralio.tarot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.IabHelper;
import com.renralio.tarot.module.ScreenSize;
import com.renralio.tarot.module.StaticVar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@After
	public void unpaid() {
		StaticVar.bought = false;
		IabHelper.setPaying(false);
	}

	/** Clicks the view that shows the text, as a user taps it. */
	static void tap(Activity activity, String text) {
		ArrayList<View> views = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
		// Matches every view whose text contains the string, ignoring case; the first in tree
		// order is clicked, and no match makes get(0) throw.
		views.get(0).performClick();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static Intent opened(Activity activity, Class<?> screen) {
		// Takes the next start Robolectric recorded without launching it, so calls must follow the
		// order of starts; none left gives null and a NullPointerException.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static String raw(Activity activity, int id) throws Exception {
		InputStream in = activity.getResources().openRawResource(id);
		return new String(in.readAllBytes(), StandardCharsets.UTF_8);
	}

	@Test
	public void start() {
		// Zeroed first so the check below proves that starting MainActivity wrote the display
		// size, rather than a value left by an earlier test in this process.
		ScreenSize.width = 0;
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		assertTrue(ScreenSize.width > 0);
		// The ad view shows 廣告 only after loadAd runs, so this proves an ad was requested.
		assertEquals("廣告", text(main, R.id.AdView));
		assertEquals(View.VISIBLE, main.findViewById(R.id.BuyButton).getVisibility());
	}

	@Test
	public void unpaidPurchaseShowsItsResult() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.BuyButton).performClick();
		assertNotNull(ShadowToast.getLatestToast());
		assertFalse(StaticVar.bought);
	}

	@Test
	public void paidPurchaseRemovesAds() {
		IabHelper.setPaying(true);
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// launchPurchaseFlow calls its listener synchronously inside this click, so the results
		// can be checked right after it with no looper idle.
		main.findViewById(R.id.BuyButton).performClick();
		assertTrue(StaticVar.bought);
		assertEquals(View.GONE, main.findViewById(R.id.AdView).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.BuyButton).getVisibility());
		assertEquals("您已經購買成功!!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void aboutLinksToPrivacyAndPage() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		tap(main, "關於");
		opened(main, AboutMeActivity.class);
		// Only recorded, not created, so the about screen is set up separately.
		AboutMeActivity about = Robolectric.setupActivity(AboutMeActivity.class);
		assertEquals("關於", text(about, R.id.TitleTextView));
		tap(about, "隱私權政策");
		opened(about, PrivacyViewActivity.class);
		tap(about, "粉絲專頁");
		Intent web = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("https", web.getData().getScheme());
	}

	@Test
	public void privacyShowsItsLines() throws Exception {
		PrivacyViewActivity privacy = Robolectric.setupActivity(PrivacyViewActivity.class);
		assertEquals("隱私權政策", text(privacy, R.id.TitleTextView));
		assertEquals(raw(privacy, R.raw.privacy).trim(), text(privacy, R.id.PriacyTextView));
	}

	@Test
	public void backClosesTheTopScreenAndHomeClosesAll() {
		StaticVar.bought = true;
		TypeViewActivity types = Robolectric.setupActivity(TypeViewActivity.class);
		// With bought true the ad view stays empty, so no ad was loaded.
		assertEquals("", text(types, R.id.AdView));
		ChoiceCardActivity choice = Robolectric.buildActivity(ChoiceCardActivity.class,
				new Intent().putExtra("title", "愛情").putExtra("index", 0)).setup().get();
		// All three screens live together here, so this shows back closes only the top one, while
		// home also closes screens it never opened.
		choice.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(choice.isFinishing());
		assertFalse(types.isFinishing());
		AboutMeActivity about = Robolectric.setupActivity(AboutMeActivity.class);
		PrivacyViewActivity privacy = Robolectric.setupActivity(PrivacyViewActivity.class);
		privacy.findViewById(R.id.HomeView).performClick();
		assertTrue(privacy.isFinishing() && about.isFinishing() && types.isFinishing());
	}
}
