/*
 * Starts the main menu again and again under a moved device clock, and checks when the rating
 * dialog appears and what each of its three buttons does. Launch counts and times stay in the
 * menu's stored preferences between starts within one test, so every launch() call adds to the
 * same history.
 */
package com.zennovik.susunkata;

import static com.zennovik.susunkata.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The rating prompt that the menu's start may show, and its thresholds.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {
	private static final int DAY = 24 * 60 * 60 * 1000;
	private GameMainMenuActivity menu;

	@Before
	public void device() {
		Screens.setDeviceClock();
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, "5a17c0ffee000000");
	}

	/** Starts the menu and answers the rating dialog that this start showed, or null. */
	private AlertDialog launch() {
		// Without this reset the latest dialog could be one from an earlier start, and a start
		// that shows no dialog would not return null.
		ShadowAlertDialog.reset();
		menu = Robolectric.buildActivity(GameMainMenuActivity.class).setup().get();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void promptNeedsThreeLaunchesAndThreeDaysSinceTheFirst() {
		// Three starts with no time passed give no prompt. At 3 days minus 100 ms the fourth start
		// still gives none, and 100 ms later the fifth shows it, so both thresholds must be met.
		assertNull(launch());
		assertNull(launch());
		assertNull(launch());
		Screens.advance(3 * DAY - 100);
		assertNull(launch());
		Screens.advance(100);
		AlertDialog prompt = launch();
		assertEquals("Rate Susun Kata!", shadowOf(prompt).getTitle());

		tap(prompt.getButton(AlertDialog.BUTTON_POSITIVE));
		assertEquals("market://details?id=com.zennovik.susunkata",
				shadowOf(menu).getNextStartedActivity().getDataString());
	}

	@Test
	public void laterLetsThePromptComeAgainAndForgetStopsItForGood() {
		launch();
		launch();
		Screens.advance(3 * DAY);
		// The third start, three days on, shows the prompt; its negative button leaves the prompt
		// free to come back on the next start.
		tap(launch().getButton(AlertDialog.BUTTON_NEGATIVE));
		AlertDialog again = launch();
		assertNotNull(again);

		tap(again.getButton(AlertDialog.BUTTON_NEUTRAL));
		// Five starts were made, yet the count read is 4: the start after the neutral button is
		// not counted.
		assertNull(launch());
		assertEquals(4, menu.getSharedPreferences("apprater", 0).getLong("launch_count", 0));
	}
}
