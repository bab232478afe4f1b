/*
 * Builds MainActivity for every test, clicks Play and builds MentalActivity from the intent it
 * started, then plays by sending touch events to the engine's view and reading the scene back.
 * find lists the scene's direct children of a type in attach order, so keypad keys and flying
 * copies are found but numbers inside slots are not; hidden keeps only the slots with no child.
 * answer chooses a slot, taps a digit and waits a second so the half-second flight lands;
 * playRound does that for every blank slot, right or one off, then taps Verify. Several tests
 * chain rounds, so preferences and level carry over within a test.
 */
package com.alrivia.mental.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrivia.mental.MentalConstants;
import com.alrivia.mental.R;
import com.alrivia.mental.object.*;
import com.alrivia.mental.object.Number;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/** Starts the app, and plays the game screen from Play on, touching the engine's view. */
@RunWith(RobolectricTestRunner.class)
public class MentalTest implements MentalConstants {
	/**
	 * Field initializers run again for each test instance, so each test starts from a new
	 * MainActivity.
	 */
	private MainActivity main = Robolectric.setupActivity(MainActivity.class);
	private MentalActivity activity;

	private Intent play() {
		main.findViewById(R.id.play).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		// activity is set only here, so every helper that reads the scene needs play() first.
		activity = Robolectric.buildActivity(MentalActivity.class, started).setup().get();
		return started;
	}

	private Scene scene() {
		return activity.getEngine().getScene();
	}

	private <T> List<T> find(Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (int i = 0; i < scene().getChildCount(); i++) {
			if (type.isInstance(scene().getChildByIndex(i))) {
				found.add(type.cast(scene().getChildByIndex(i)));
			}
		}
		return found;
	}

	private List<Serie> hidden() {
		List<Serie> hidden = find(Serie.class);
		// A blank slot stops counting as hidden once an answer has landed in it.
		hidden.removeIf(serie -> serie.getChildCount() > 0);
		return hidden;
	}

	private void touch(Sprite sprite) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// The point lies 30 units inside the sprite's top-left corner, scaled from camera units to
		// view pixels; with a view twice the camera size, a sprite at x 245 is touched at pixel
		// 550.
		float x = (sprite.getX() + 30) * view.getWidth() / CAMERA_WIDTH;
		float y = (sprite.getY() + 30) * view.getHeight() / CAMERA_HEIGHT;
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		// Runs work posted to the main thread, such as dialogs shown through runOnUiThread.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void answer(Serie serie, int digit) {
		touch(serie);
		touch(find(Number.class).get(digit));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private void playRound(boolean right) {
		for (Serie serie : hidden()) {
			// A wrong answer is value + 1 modulo 10, so 9 becomes 0 and never matches.
			answer(serie, (serie.getValue() + (right ? 0 : 1)) % 10);
		}
		touch(activity.getBtnVerify());
	}

	private int count(String key) {
		// 0 is MODE_PRIVATE, the same preferences the activity writes.
		return activity.getPreferences(0).getInt(key, 0);
	}

	private View inDialog(int id) {
		return ShadowAlertDialog.getLatestAlertDialog().findViewById(id);
	}

	@Test
	public void startShowsPlayAndBothBanners() {
		assertNotNull(((ImageView) main.findViewById(R.id.play)).getDrawable());
		RelativeLayout layout = (RelativeLayout) main.findViewById(R.id.relativeLayoutMain);
		String[] unitIds = { BANNIERE_HAUT_ID, BANNIERE_BAS_ID };
		for (int bas = 0; bas < 2; bas++) {
			AdView banner = (AdView) layout.getChildAt(1 + bas);
			assertEquals(unitIds[bas], banner.getAdUnitId());
			// The top banner has no ALIGN_PARENT_BOTTOM rule (0) and the bottom one has it set
			// (-1, TRUE), so abs yields 0 and then 1.
			assertEquals(bas, Math.abs(((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]));
			assertSame(AdSize.SMART_BANNER, banner.getAdSize());
			// Both banners must share one AdRequest object.
			assertSame(((AdView) layout.getChildAt(1)).getAdRequest(), banner.getAdRequest());
		}
	}

	@Test
	public void playStartsTheGame() {
		Intent started = play();
		assertEquals(MentalActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
	}

	@Test
	public void backAsksBeforeClosingAndNoStays() {
		main.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to close Mental?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing() || main.isFinishing());
	}

	@Test
	public void aRoundHidesTheLastTermOfASeries() {
		play();
		List<Serie> series = find(Serie.class);
		List<Number> keys = find(Number.class);
		// Step from the first two terms; +10 keeps it non-negative, so 3 then 1 gives 8.
		int step = (series.get(1).getValue() - series.get(0).getValue() + 10) % 10;
		assertTrue(step > 0);
		for (int i = 0; i < 5; i++) {
			assertEquals((series.get(0).getValue() + i * step) % 10, series.get(i).getValue().intValue());
			assertEquals(i, keys.get(i).getId().intValue());
		}
		// A shown term uses the same tile as the key of its value.
		assertSame(keys.get(series.get(3).getValue()).getTextureRegion(), ((Sprite) series.get(3).getChildByIndex(0)).getTextureRegion());
		assertEquals(Arrays.asList(series.get(4)), hidden());
		assertFalse(activity.getBtnVerify().isVisible());
	}

	@Test
	public void choosingASlotMovesTheLoopAndTakesItsAnswerOff() {
		play();
		playRound(true);
		// NextLevel moves to level 2, so two slots are blank.
		touch(find(NextLevel.class).get(0));
		Serie first = hidden().get(0);
		touch(first);
		Loop loop = first.getLoop();
		// The second touch lands on the loop, so no new loop replaces it.
		touch(first);
		assertSame(loop, first.getLoop());
		touch(hidden().get(1));
		assertNull(first.getLoop());
		assertFalse(scene().getTouchAreas().contains(loop));

		answer(first, 4);
		// With the other slot still empty, Verify stays hidden.
		assertFalse(activity.getBtnVerify().isVisible());
		touch(first);
		assertEquals(0, first.getChildCount());
		assertNotNull(first.getLoop());
	}

	@Test
	public void anAnswerFliesIntoTheChosenSlot() {
		play();
		Number key = find(Number.class).get(7);
		int children = scene().getChildCount();
		// With no slot chosen, tapping a key adds nothing to the scene.
		touch(key);
		Serie serie = hidden().get(0);
		touch(serie);
		touch(key);
		// The loop went in at index children, so the copy follows at children + 1.
		Number copy = (Number) scene().getChildByIndex(children + 1);
		assertEquals(7, copy.getId().intValue());
		assertEquals(key.getX(), copy.getX(), 0.01f);
		touch(find(Number.class).get(3));
		touch(serie);
		// While the copy is in flight, another key touch and slot touch add nothing.
		assertEquals(children + 2, scene().getChildCount());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertSame(serie, copy.getParent());
		// Once landed, the copy sits at (0, 0) inside the slot.
		assertEquals(0, copy.getX() + copy.getY(), 0);
		assertNull(serie.getLoop());
		assertTrue(activity.getBtnVerify().isVisible());
		// The sound factory here copies the asset into the cache directory and loads it by that
		// path, which is what wasPathPlayed checks.
		File sound = new File(activity.getCacheDir(), "collision.wav");
		assertTrue(shadowOf(activity.getSoundManager().getSoundPool()).wasPathPlayed(sound.getPath()));
	}

	@Test
	public void rightAnswersMakeAKing() {
		play();
		Serie serie = hidden().get(0);
		playRound(true);
		assertEquals(1, count(KING));
		assertFalse(activity.getBtnVerify().isVisible());
		// Exactly these three areas, in this order, remain touchable.
		assertEquals(Arrays.asList(find(NextLevel.class).get(0), find(History.class).get(0), find(Facebook.class).get(0)),
				scene().getTouchAreas());
		assertEquals(View.GONE, inDialog(R.id.slave).getVisibility());
		assertEquals(View.VISIBLE, inDialog(R.id.king).getVisibility());
		touch(serie);
		assertNull(serie.getLoop());
	}

	@Test
	public void aWrongAnswerMakesASlaveAndReplaysTheLevel() {
		play();
		playRound(false);
		assertEquals(1, count(SLAVE));
		assertEquals(View.GONE, inDialog(R.id.king).getVisibility());
		touch(find(Replay.class).get(0));
		assertEquals(1, hidden().size());
	}

	@Test
	public void eachNextLevelHidesOneMoreTermUpToThree() {
		play();
		// Levels 2, 3 and 4 blank 2, 3 and then still 3 terms.
		for (int hidden : new int[] { 2, 3, 3 }) {
			playRound(true);
			touch(find(NextLevel.class).get(0));
			assertEquals(hidden, hidden().size());
		}
	}

	@Test
	public void historyShowsTheCounts() {
		play();
		activity.getPreferences(0).edit().putInt(KING, 2).putInt(SLAVE, 1).commit();
		touch(find(History.class).get(0));
		assertEquals("Kings: 2\nSlaves: 1", ((TextView) inDialog(R.id.content)).getText().toString());
	}

	@Test
	public void facebookAndTheMenuShareTheRecord() {
		play();
		playRound(true);
		touch(find(Facebook.class).get(0));
		shadowOf(activity).clickMenuItem(R.id.shareMental);
		// One chooser comes from the Facebook button and one from the menu, each wrapping the send
		// intent under EXTRA_INTENT; after one win the level is 2.
		for (int i = 0; i < 2; i++) {
			Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, share.getAction());
			assertEquals("I am a king 1 times and at level 2 of Mental!", share.getStringExtra(Intent.EXTRA_TEXT));
		}
	}

	@Test
	public void theMenuResetsAndShowsAbout() {
		play();
		playRound(true);
		shadowOf(activity).clickMenuItem(R.id.reset);
		assertEquals(0, count(KING));
		// Reset also rebuilds the scene at level 1, with one blank.
		assertEquals(1, hidden().size());
		shadowOf(activity).clickMenuItem(R.id.about);
		assertEquals("About", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertEquals("Mental 1.0", ((TextView) inDialog(R.id.about_credits)).getText().toString());
	}
}
