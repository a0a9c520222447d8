/*
 * Robolectric tests for the reading path: choosing a type tile, drawing three cards, the result
 * screen's titles, images and texts, the card overlay's swipes, reading again and sharing. Each
 * reading starts from work(), and the checks use the raw cards list and answer files to find which
 * card each title names.
 */
package com.renralio.tarot;

import static com.renralio.tarot.MainActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.ViewFlipper;

import com.renralio.tarot.module.JSONInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

	private static final int[] TITLES = {R.id.ResultTitle1, R.id.ResultTitle2, R.id.ResultTitle3};

	private static Intent work() {
		// The title and index the second type tile sends.
		return new Intent().putExtra("title", "工作").putExtra("index", 1);
	}

	private static CardResultActivity reading() {
		return Robolectric.buildActivity(CardResultActivity.class, work()).setup().get();
	}

	private static void touch(View view, int action, float x) {
		// Sent straight to the view at (x, 10) with zero times, so its touch listener runs.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10, 0));
	}

	private static int drawable(ImageView view) {
		// Robolectric records the resource id a drawable was loaded from, so image swaps are
		// compared by id.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void tileTouchSwapsImageAndOpensCardChoice() {
		TypeViewActivity types = Robolectric.setupActivity(TypeViewActivity.class);
		assertEquals("占卜類型", text(types, R.id.TitleTextView));
		ImageView tile = (ImageView) types.findViewById(R.id.TypeItem2);
		touch(tile, MotionEvent.ACTION_DOWN, 0);
		assertEquals(R.drawable.press_2, drawable(tile));
		touch(tile, MotionEvent.ACTION_UP, 0);
		assertEquals(R.drawable.normal_2, drawable(tile));
		// Idled before the check so that a start posted to the main looper has run.
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = opened(types, ChoiceCardActivity.class);
		assertEquals("工作", intent.getStringExtra("title"));
		assertEquals(1, intent.getIntExtra("index", -1));
	}

	@Test
	public void secondTileTapWaitsForResume() {
		ActivityController<TypeViewActivity> controller = Robolectric.buildActivity(TypeViewActivity.class).setup();
		View tile = controller.get().findViewById(R.id.TypeItem1);
		tile.performClick();
		tile.performClick();
		opened(controller.get(), ChoiceCardActivity.class);
		// Null because opened already took the one recorded start.
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
		controller.pause().resume();
		tile.performClick();
		opened(controller.get(), ChoiceCardActivity.class);
	}

	@Test
	public void threeCardTapsOpenTheReading() {
		ChoiceCardActivity choice = Robolectric.buildActivity(ChoiceCardActivity.class, work()).setup().get();
		assertEquals("工作", text(choice, R.id.TitleTextView));
		TableRow row = (TableRow) choice.findViewById(R.id.tableRow3);
		for (int i = 0; i < 4; i++) {
			row.getChildAt(i).performClick();
		}
		// After three taps the reading opens and the choice screen finishes, so cell 3 stays shown
		// and its tap starts nothing.
		assertEquals(View.INVISIBLE, row.getChildAt(2).getVisibility());
		assertEquals(View.VISIBLE, row.getChildAt(3).getVisibility());
		Intent intent = opened(choice, CardResultActivity.class);
		assertEquals("工作", intent.getStringExtra("title"));
		assertEquals(1, intent.getIntExtra("index", -1));
		assertNull(shadowOf(choice).getNextStartedActivity());
		assertTrue(choice.isFinishing());
		tap(choice, "請抽選三張卡");
		assertEquals("請抽選三張卡", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void readingShowsEachCardWithItsText() throws Exception {
		CardResultActivity result = reading();
		assertEquals("工作", text(result, R.id.TitleTextView));
		// One card name per line; a name's line index is its card number.
		List<String> names = Arrays.asList(raw(result, R.raw.cards).split("\n"));
		int[] answers = {R.raw.answer_q, R.raw.answer_n, R.raw.answer_a};
		int[] texts = {R.id.ResultTextView1, R.id.ResultTextView2, R.id.ResultTextView3};
		int[] images = {R.id.AnswerCard1, R.id.AnswerCard2, R.id.AnswerCard3};
		String[] positions = {"問題[", "現況[", "建議["};
		for (int i = 0; i < 3; i++) {
			String title = text(result, TITLES[i]);
			assertTrue(title.startsWith(positions[i]));
			// A title is a three-character label, the name and a closing bracket, so substring(3,
			// length - 1) leaves the name; its line n must match image pn and answer entry n.
			int card = names.indexOf(title.substring(3, title.length() - 1));
			assertEquals(result.getResources().getIdentifier("p" + card, "drawable", "com.renralio.tarot"),
					drawable((ImageView) result.findViewById(images[i])));
			// The answer files key their arrays by "1", the same as work()'s index, and entry n
			// holds card_id n.
			JSONObject entry = new JSONObject(raw(result, answers[i])).getJSONArray("1").getJSONObject(card);
			assertEquals(card, entry.getInt("card_id"));
			assertEquals(entry.getString("card_result"), text(result, texts[i]));
		}
	}

	@Test
	public void threeDistinctCardsAreDrawn() {
		for (int n = 0; n < 20; n++) {
			CardResultActivity result = reading();
			HashSet<String> drawn = new HashSet<String>();
			for (int id : TITLES) {
				// substring(2) drops the two-character label and keeps [name], so a card drawn
				// twice collapses into one set entry; the draw is random, hence twenty runs.
				drawn.add(text(result, id).substring(2));
			}
			assertEquals(3, drawn.size());
		}
	}

	@Test
	public void missingTypeHasNoAnswer() {
		reading();
		// Type 9 has no answers, so the lookup must give an empty string rather than throw.
		assertEquals("", JSONInfo.getAnswerWord(9, 0, 0));
	}

	@Test
	public void overlayOpensAtTheCardAndSwipes() {
		CardResultActivity result = reading();
		View overlay = result.findViewById(R.id.frameLayout);
		ViewFlipper flipper = (ViewFlipper) result.findViewById(R.id.viewFlipper);
		result.findViewById(R.id.AnswerCard2).performClick();
		assertEquals(View.VISIBLE, overlay.getVisibility());
		assertEquals(View.INVISIBLE, result.findViewById(R.id.HomeView).getVisibility());
		assertEquals(1, flipper.getDisplayedChild());
		// Each drag is a down at x 300 and an up 200 pixels away: left (up at 100) moves to the
		// next card, right (up at 500) to the previous, and the ends do not wrap, so from card 1
		// the sequence shows 2, 2, 1, 0, 0.
		int[] drags = {-200, -200, 200, 200, 200};
		int[] shown = {2, 2, 1, 0, 0};
		for (int i = 0; i < drags.length; i++) {
			touch(overlay, MotionEvent.ACTION_DOWN, 300);
			touch(overlay, MotionEvent.ACTION_UP, 300 + drags[i]);
			assertEquals(shown[i], flipper.getDisplayedChild());
		}
		result.findViewById(R.id.GoBackView).performClick();
		assertEquals(View.INVISIBLE, overlay.getVisibility());
		assertEquals(View.VISIBLE, result.findViewById(R.id.HomeView).getVisibility());
	}

	@Test
	public void againReturnsToTheTypes() {
		TypeViewActivity types = Robolectric.setupActivity(TypeViewActivity.class);
		CardResultActivity result = reading();
		tap(result, "再占卜一次");
		assertTrue(result.isFinishing());
		assertFalse(types.isFinishing());
	}

	@Test
	public void shareLogsInThenPostsTheFeed() {
		CardResultActivity result = reading();
		// The first tap only signs in and opens no dialog; the same tap once signed in opens the
		// feed dialog.
		tap(result, "分享");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		tap(result, "分享");
		AlertDialog feed = ShadowAlertDialog.getLatestAlertDialog();
		// The feed message is 問題:, the first 19 characters of the first answer and ..., then a
		// newline before the link.
		String body = "問題:" + text(result, R.id.ResultTextView1).substring(0, 19) + "...";
		assertTrue(shadowOf(feed).getMessage().toString().startsWith(body + "\n"));
		feed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("分享連結成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}
