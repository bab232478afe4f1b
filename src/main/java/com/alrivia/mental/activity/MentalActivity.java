/*
 * Runs the game screen: a row of five digits from a series modulo 10 whose last terms are blank
 * slots, which the player fills by choosing a slot and then tapping a keypad digit before Verify
 * scores the round. onCreateScene builds each round from the level and refills hiddenSeries, the
 * list of blank slots that createCounter, attachNumberToSerie, clearLoops, isOK and verify all
 * walk. A slot counts as chosen while its Serie holds a Loop, and as answered while it has a
 * child. verify adds to a win or loss counter in the activity's private preferences, raises the
 * level on a win and leaves only the next button, History and Facebook touchable; replay and the
 * reset menu item build a fresh scene.
 */
package com.alrivia.mental.activity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.alrivia.mental.MentalConstants;
import com.alrivia.mental.R;
import com.alrivia.mental.listner.NumberPathModifierListner;
import com.alrivia.mental.object.*;
import com.alrivia.mental.object.Number;

public class MentalActivity extends SimpleBaseGameActivity implements MentalConstants {

	// Set while a number moves to its slot; the path listener clears it.
	public static boolean MOVED = false;

	/**
	 * Shared row for History, Verify and Facebook, and for the NextLevel or Replay button that
	 * verify adds.
	 */
	private static final float BUTTONS_Y = 380;

	/**
	 * Tile i of numbersRegion shows digit i, so keys and shown terms index it by value; loopRegion
	 * holds the four frames Loop animates.
	 */
	private ITiledTextureRegion numbersRegion, loopRegion;
	private ITextureRegion serieRegion, verifyRegion, replayRegion, nextLevelRegion, historyRegion, facebookRegion;
	private Sound soundCollision;
	private VertexBufferObjectManager vbom;

	private final Random random = new Random();
	/**
	 * Survives replay, since onCreateScene reads it but never resets it; only the reset menu item
	 * sets it back to 1.
	 */
	private int level = 1;
	private Scene scene;
	/**
	 * The blank slots of the current scene in left-to-right order; emptied and refilled by every
	 * onCreateScene.
	 */
	private final List<Serie> hiddenSeries = new ArrayList<Serie>();
	/**
	 * Kept so verify can hide it again and other classes can reach it through getBtnVerify.
	 */
	private Verify btnVerify;
	private Sprite btnHistory, btnFacebook;

	@Override
	public EngineOptions onCreateEngineOptions() {
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT));
		// Without this the engine makes no sound manager, and the collision sound below cannot be
		// loaded.
		engineOptions.getAudioOptions().setNeedsSound(true);
		return engineOptions;
	}

	@Override
	protected void onCreateResources() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(getTextureManager(), 1024, 256);
		numbersRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, this, "numbers.png", 0, 0, 10, 1);
		// Four frames of 75 side by side, starting right of the slot image in the second row.
		loopRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, this, "loop.png", 75, 75, 4, 1);
		serieRegion = region(atlas, "serie.png", 0);
		verifyRegion = region(atlas, "verify.png", 375);
		historyRegion = region(atlas, "history.png", 450);
		facebookRegion = region(atlas, "facebook.png", 525);
		replayRegion = region(atlas, "replay.png", 600);
		nextLevelRegion = region(atlas, "nextlevel.png", 750);
		atlas.load();

		SoundFactory.setAssetBasePath("mfx/");
		try {
			soundCollision = SoundFactory.createSoundFromAsset(getSoundManager(), this, "collision.wav");
		} catch (IOException e) {
			// On failure soundCollision stays null, so getSoundCollision can return null and
			// callers must allow for it.
			Log.e("Mental", "The collision sound cannot be loaded", e);
		}
	}

	// The slot and the buttons lie side by side in the atlas, under the keypad's strip.
	private ITextureRegion region(BitmapTextureAtlas atlas, String asset, int x) {
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, this, asset, x, 75);
	}

	// A round at the current level: term i is (start + i * step) % 10, the last min(level, 3) hidden.
	@Override
	protected Scene onCreateScene() {
		vbom = getVertexBufferObjectManager();
		// Reset so a flag left set in the previous scene does not carry into the new round.
		MOVED = false;
		scene = new Scene();
		// Without this the old scene's slots would stay in the list and still be checked by isOK
		// and verify.
		hiddenSeries.clear();

		int start = random.nextInt(10);
		// Step runs from 1 to 9, so neighbouring terms always differ; start 7 and step 4 give 7,
		// 1, 5, 9, 3, and level 2 blanks 9 and 3.
		int step = 1 + random.nextInt(9);
		int hidden = Math.min(level, 3);
		for (int i = 0; i < 5; i++) {
			int term = (start + i * step) % 10;
			// Slots sit at x 192, 277, 362, 447 and 532, all at y 60.
			Serie serie = new Serie(this, term, 192 + i * 85, 60, serieRegion, vbom);
			scene.attachChild(serie);
			if (i < 5 - hidden) {
				// Drawn at (0, 0) inside the slot, so it covers it exactly; shown slots are never
				// registered, so they cannot be chosen.
				serie.attachChild(new Number(0, 0, numbersRegion.getTextureRegion(term), vbom));
			} else {
				hiddenSeries.add(serie);
				scene.registerTouchArea(serie);
			}
		}

		// The keypad: ten tiles of 75 with gaps of 3, centred.
		for (int i = 0; i < 10; i++) {
			// Keys are built with the activity, unlike the display-only terms above, and key i
			// carries id i.
			addTouchArea(new Number(this, i, 11 + i * 78, 220, numbersRegion.getTextureRegion(i), vbom));
		}

		btnHistory = new History(this, 100, BUTTONS_Y, historyRegion, vbom);
		btnVerify = new Verify(this, 362, BUTTONS_Y, verifyRegion, vbom);
		btnFacebook = new Facebook(this, 625, BUTTONS_Y, facebookRegion, vbom);
		// Registered from the start but hidden; verify hides it again when the round ends.
		btnVerify.setVisible(false);
		for (Sprite button : new Sprite[] { btnHistory, btnVerify, btnFacebook }) {
			addTouchArea(button);
		}
		return scene;
	}

	/**
	 * Attached so it is drawn, registered so it gets touches; both go to the scene field, so call
	 * this only after onCreateScene has set it.
	 */
	private void addTouchArea(Sprite sprite) {
		scene.attachChild(sprite);
		scene.registerTouchArea(sprite);
	}

	// Chooses a slot: the loop moves onto it, and the answer it held, if any, is taken off.
	public void createCounter(Serie serie) {
		// Clearing first keeps at most one slot holding a loop, which attachNumberToSerie relies
		// on to find its target.
		clearLoops();
		// Drops an answer already placed in the slot, so choosing it again lets the player change
		// that answer.
		serie.detachChildren();
		Loop loop = new Loop(this, serie.getX(), serie.getY(), loopRegion, vbom);
		loop.animate(100);
		serie.setLoop(loop);
		// Registered after the slot, so the loop takes the slot's touches.
		addTouchArea(loop);
	}

	// Sends a copy of the keypad number to the slot that holds the loop, if one does.
	public void attachNumberToSerie(Number number) {
		// Takes the first slot holding a loop; if none does, the touch is ignored and MOVED is
		// left as it was.
		for (Serie serie : hiddenSeries) {
			if (serie.getLoop() != null) {
				MOVED = true;
				// A copy flies so the key stays on the keypad; the id is copied because verify
				// compares it with the slot's value.
				Number copy = new Number(number.getX(), number.getY(), number.getTextureRegion(), vbom);
				copy.setId(number.getId());
				scene.attachChild(copy);

				NumberPathModifierListner listener = new NumberPathModifierListner(this);
				listener.setSupportSerie(serie);
				listener.setClavierNumber(number);
				// Two waypoints, from the key's position to the slot's; the listener is given the
				// slot and the key to finish the move.
				PathModifier.Path path = new PathModifier.Path(2).to(number.getX(), number.getY()).to(serie.getX(), serie.getY());
				copy.registerEntityModifier(new PathModifier(0.5f, path, listener));
				// One copy per touch, even if more slots held loops.
				return;
			}
		}
	}

	public void clearLoops() {
		for (Serie serie : hiddenSeries) {
			Loop loop = serie.getLoop();
			if (loop != null) {
				loop.detachSelf();
				// Unregistering as well stops the detached loop from still catching touches at its
				// old place.
				scene.unregisterTouchArea(loop);
				serie.setLoop(null);
			}
		}
	}

	/**
	 * True when every blank slot has a child, and also when there are no blank slots.
	 */
	public boolean isOK() {
		for (Serie serie : hiddenSeries) {
			if (serie.getChildCount() == 0) {
				return false;
			}
		}
		return true;
	}

	public void verify() {
		boolean win = true;
		for (Serie serie : hiddenSeries) {
			// &= still visits every slot, yet one empty or wrong slot loses the round; with 9 and
			// 3 to find, answers 9 and 3 win and 9 and 4 lose, and an empty list wins.
			win &= serie.getChildCount() > 0 && serie.getValue().equals(((Number) serie.getChildByIndex(0)).getId());
		}
		SharedPreferences preferences = getPreferences(MODE_PRIVATE);
		String counter = win ? KING : SLAVE;
		// Reads the chosen counter, adds one and writes it back at once with commit.
		preferences.edit().putInt(counter, preferences.getInt(counter, 0) + 1).commit();

		// The round takes no more answers.
		btnVerify.setVisible(false);
		// Drops the keypad, the slots and any loop as touch areas; only the new button, History
		// and Facebook are registered again, in that order.
		scene.clearTouchAreas();
		if (win) {
			// Raised before the next scene is built, so that scene blanks one more term, up to
			// three.
			level++;
			addTouchArea(new NextLevel(this, 325, BUTTONS_Y, nextLevelRegion, vbom));
		} else {
			addTouchArea(new Replay(this, 325, BUTTONS_Y, replayRegion, vbom));
		}
		scene.registerTouchArea(btnHistory);
		scene.registerTouchArea(btnFacebook);

		View result = getLayoutInflater().inflate(R.layout.result, null);
		// The layout holds both the king and slave views; the one not earned is hidden.
		result.findViewById(win ? R.id.slave : R.id.king).setVisibility(View.GONE);
		showDialog(getString(R.string.app_name), result);
	}

	// Through the UI thread, as the engine calls touches off it on a device.
	private void showDialog(final String title, final View view) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(MentalActivity.this).setTitle(title).setView(view).setPositiveButton("OK", null).show();
			}
		});
	}

	public void replay() {
		// Builds a whole new scene at the current level, replacing the fields onCreateScene sets,
		// and swaps it in.
		mEngine.setScene(onCreateScene());
	}

	public void history() {
		SharedPreferences preferences = getPreferences(MODE_PRIVATE);
		View history = getLayoutInflater().inflate(R.layout.history, null);
		((TextView) history.findViewById(R.id.content)).setText("Kings: " + preferences.getInt(KING, 0)
				+ "\nSlaves: " + preferences.getInt(SLAVE, 0));
		showDialog("History", history);
	}

	public void shareIt() {
		// Final so the Runnable below can use it; after one won round from level 1 the text reads
		// "king 1 times and at level 2 of" followed by the app name.
		final Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, "I am a king " + getPreferences(MODE_PRIVATE).getInt(KING, 0)
				+ " times and at level " + level + " of " + getString(R.string.app_name) + "!");
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				startActivity(Intent.createChooser(share, "Share"));
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.reset:
			// Clears every key in this activity's private preferences, so both counters go to 0,
			// then starts again at level 1 with one blank.
			getPreferences(MODE_PRIVATE).edit().clear().commit();
			level = 1;
			replay();
			return true;
		case R.id.shareMental:
			shareIt();
			return true;
		case R.id.about:
			View about = getLayoutInflater().inflate(R.layout.about, null);
			((TextView) about.findViewById(R.id.about_credits)).setText(getString(R.string.app_name) + " "
					+ getString(R.string.mental_version));
			showDialog(getString(R.string.about), about);
			return true;
		}
		// Other items fall through to the default handling.
		return super.onOptionsItemSelected(item);
	}

	public Sound getSoundCollision() {
		return soundCollision;
	}

	public Verify getBtnVerify() {
		return btnVerify;
	}
}
