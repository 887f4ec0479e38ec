package com.zennovik.susunkata;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What the tests do as the player and the device: starting screens, tapping, letting time pass.
 */
final class Screens {
	private Screens() {
	}

	/** The device's clock, which Robolectric starts near zero, is moved on fifty years. */
	static void setDeviceClock() {
		ShadowSystemClock.advanceBy(Duration.ofDays(365 * 50));
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void advance(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static void tap(View view) {
		view.performClick();
		idle();
	}

	static void tap(Activity activity, int id) {
		tap(activity.findViewById(id));
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static boolean shown(Activity activity, int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/** Earlier play has finished every question of the level's table (1 to last) but those kept. */
	static void keepOnly(int level, int last, int... kept) {
		StringBuilder finished = new StringBuilder("|");
		next:
		for (int i = 1; i <= last; i++) {
			for (int k : kept) {
				if (k == i) {
					continue next;
				}
			}
			finished.append(i).append('|');
		}
		GameSettings.saveStringValue(RuntimeEnvironment.getApplication(), "complete_level_" + level,
				finished.toString());
	}

	static GameScreenActivity play(int level) {
		GameScreenActivity game = Robolectric.buildActivity(GameScreenActivity.class,
				new Intent().putExtra("GAME_LEVEL", level)).setup().get();
		idle();
		return game;
	}

	static List<ListGridItem> rows(Activity game) {
		LinearLayout list = game.findViewById(R.id.topLayout);
		List<ListGridItem> rows = new ArrayList<ListGridItem>();
		for (int i = 0; i < list.getChildCount(); i++) {
			if (list.getChildAt(i) instanceof ListGridItem) {
				rows.add((ListGridItem) list.getChildAt(i));
			}
		}
		return rows;
	}

	static String keys(Activity game) {
		GridView keyboard = game.findViewById(R.id.gridText);
		String keys = "";
		for (int i = 0; i < keyboard.getChildCount(); i++) {
			keys += ((GridButton) keyboard.getChildAt(i)).getText();
		}
		return keys;
	}

	static String sorted(String letters) {
		char[] chars = letters.replace(" ", "").toCharArray();
		java.util.Arrays.sort(chars);
		return new String(chars);
	}

	/** Taps, on the keyboard, each letter of the word in turn. */
	static void type(Activity game, String word) {
		GridView keyboard = game.findViewById(R.id.gridText);
		for (char letter : word.toCharArray()) {
			int key = keys(game).indexOf(letter);
			if (key < 0) {
				throw new AssertionError(letter + " is not on the keyboard " + keys(game));
			}
			tap(keyboard.getChildAt(key));
		}
	}

	/** Finds each row's word: taps the row, then the letters of its empty cells. */
	static void solve(Activity game) {
		for (ListGridItem row : rows(game)) {
			tap(row);
			String[] cells = row.getUserInputArray();
			for (int i = 0; i < cells.length; i++) {
				if (cells[i].trim().isEmpty()) {
					type(game, row.getCorrectAnswer().substring(i, i + 1));
				}
			}
		}
	}
}
