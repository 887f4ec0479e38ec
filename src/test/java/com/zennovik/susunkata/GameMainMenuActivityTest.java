/*
 * Builds the main menu after moving the clock and setting a device ID, then taps each button and
 * checks the intent it starts, the dialog it opens or the stored progress it changes. started()
 * reads the next intent the menu started, so each check sees the intent from the tap just before
 * it.
 */
package com.zennovik.susunkata;

import static com.zennovik.susunkata.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.zennovik.susunkata.data.DataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The main menu and its buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class GameMainMenuActivityTest {
	private GameMainMenuActivity menu;

	@Before
	public void startMenu() {
		Screens.setDeviceClock();
		// A device always has an ANDROID_ID; its MD5 holds bytes below 0x10.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, "5a17c0ffee000000");
		// setup() takes the menu through creation and resume, which is the one launch that the
		// rater counts below.
		menu = Robolectric.buildActivity(GameMainMenuActivity.class).setup().get();
	}

	private Intent started() {
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void menuShowsItsButtonsPolicyAndBannerCountsTheLaunchAndLogsTheDeviceId() {
		for (int id : new int[] { R.id.easyGameBtn, R.id.intermediateGameBtn, R.id.hardGameBtn,
				R.id.resetGameBtn, R.id.shareBtn, R.id.rateItBtn, R.id.gamesBtn }) {
			assertTrue(Screens.shown(menu, id));
		}
		TextView policy = menu.findViewById(R.id.privacyPolicy);
		assertTrue(policy.getText().toString().contains("kebijakan privasi"));
		// The policy text carries a link span, and the first span's URL is the one compared.
		assertEquals("http://developer.example/p/privacy-policy.html",
				((Spanned) policy.getText()).getSpans(0, policy.length(), URLSpan.class)[0].getURL());
		assertTrue(((LinearLayout) menu.findViewById(R.id.bottomAd)).getChildAt(0) instanceof AdView);
		assertEquals(1, menu.getSharedPreferences("apprater", 0).getLong("launch_count", 0));
		// The logged value depends only on the ANDROID_ID set in startMenu, so changing one means
		// changing the other.
		assertEquals("9E0CCB60928FAE3D1D0600FB37132C10", ShadowLog.getLogsForTag("device id=").get(0).msg);
	}

	@Test
	public void levelButtonsStartTheGameScreenWithTheirLevel() {
		int[] buttons = { R.id.easyGameBtn, R.id.intermediateGameBtn, R.id.hardGameBtn };
		for (int level = 1; level <= 3; level++) {
			tap(menu, buttons[level - 1]);
			Intent game = started();
			assertEquals(GameScreenActivity.class.getName(), game.getComponent().getClassName());
			// getIntExtra defaults to 0, so a button that left out the level would fail here;
			// levels 1 to 3 map to buttons[0] to buttons[2].
			assertEquals(level, game.getIntExtra("GAME_LEVEL", 0));
		}
	}

	@Test
	public void resetAsksFirstThenClearsProgressOnlyOnYes() {
		// A DataManager built on the menu writes the same stored progress that the reset clears.
		DataManager data = new DataManager(menu);
		data.savePoint(12);
		// Clues drop from the default 10 to 6, so the reset's return to 10 can be seen.
		data.addClue(-4);
		data.saveCompleteLevel(1, 5);

		tap(menu, R.id.resetGameBtn);
		assertEquals("Reset Game!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// The negative button leaves the 12 points untouched.
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
		assertEquals(12, data.getPoint());

		tap(menu, R.id.resetGameBtn);
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		assertEquals(0, data.getPoint());
		assertEquals(10, data.getClue());
		// "|" is an empty finished list, the same form that keepOnly writes when it has no
		// numbers.
		assertEquals("|", data.getCompletLevel(1));
		assertEquals("Game berhasil direset!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareButtonOffersTheStoreLinkInAChooser() {
		tap(menu, R.id.shareBtn);
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the send intent in its EXTRA_INTENT extra.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
				.contains("https://play.google.com/store/apps/details?id=com.zennovik.susunkata"));
	}

	@Test
	public void rateButtonOpensTheStorePage() {
		tap(menu, R.id.rateItBtn);
		Intent rate = started();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.zennovik.susunkata", rate.getDataString());
	}

	@Test
	public void gamesButtonOpensTheGameList() {
		tap(menu, R.id.gamesBtn);
		assertEquals(GameListActivity.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void backTwiceWithinFourSecondsLeaves() {
		menu.onBackPressed();
		// idle() lets the toast from the first press be shown before it is read.
		Screens.idle();
		assertEquals("Tekan sekali lagi untuk keluar", ShadowToast.getTextOfLatestToast());
		assertFalse(menu.isFinishing());

		// After 4001 ms the second press starts a new window instead of closing; a press 3999 ms
		// after that one closes the menu.
		Screens.advance(4001);
		menu.onBackPressed();
		assertFalse(menu.isFinishing());

		Screens.advance(3999);
		menu.onBackPressed();
		assertTrue(menu.isFinishing());
	}
}
