/*
 * Builds the game screen at a level after shaping stored progress through DataManager and
 * keepOnly, then plays it through the keyboard, answer rows and buttons. It checks the views and
 * the stored points, clues and finished lists. Stored values must be written before play(), since
 * the screen reads them when it is built. Dialogs that appear after a delay are reached by
 * advancing the main looper, and a shown interstitial is detected by its loaded flag turning
 * false.
 */
package com.zennovik.susunkata;

import static com.zennovik.susunkata.Screens.keepOnly;
import static com.zennovik.susunkata.Screens.keys;
import static com.zennovik.susunkata.Screens.play;
import static com.zennovik.susunkata.Screens.rows;
import static com.zennovik.susunkata.Screens.shown;
import static com.zennovik.susunkata.Screens.sorted;
import static com.zennovik.susunkata.Screens.tap;
import static com.zennovik.susunkata.Screens.text;
import static com.zennovik.susunkata.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.SoundPool;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.zennovik.susunkata.ads.AdsManager;
import com.zennovik.susunkata.data.DataManager;
import com.zennovik.susunkata.fb.FBShareManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The game screen. Easy question 1 is SUSU with the words SUSU and USUS;
 * question 3 is KAKI with KAKI, KAK and AKIK.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScreenActivityTest {
	/**
	 * Uses the application context, so it reads and writes the same preferences as the screen.
	 */
	private DataManager data;

	@Before
	public void progress() {
		data = new DataManager(RuntimeEnvironment.getApplication());
	}

	/**
	 * The ads manager is a private field; tests compare its loaded flag before and after an action
	 * to see whether the ad was shown.
	 */
	private static boolean interstitialLoaded(Activity screen) {
		return ReflectionHelpers.<AdsManager>getField(screen, "adm").getInterstitialAd().isLoaded();
	}

	/**
	 * Checks that the intent is a chooser and returns the intent it wraps.
	 */
	private static Intent chooserTarget(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void screenShowsSavedPointsCluesAndTheRemainingQuestion() {
		data.savePoint(5);
		// keepOnly leaves only question 3 unfinished, so it is the one shown; the easy level asks
		// two of its three words.
		keepOnly(1, 100, 3);
		GameScreenActivity game = play(GameLevel.EASY);

		assertEquals("Susun Kata", text(game, R.id.gameTitle));
		assertEquals("5", text(game, R.id.gamePoint));
		assertEquals("10", text(game, R.id.showClueBtn));
		assertEquals("0/2", text(game, R.id.gameCount));
		// The keyboard holds the question's letter set, AIKK once sorted.
		assertEquals("AIKK", sorted(keys(game)));
		for (ListGridItem row : rows(game)) {
			assertTrue(Arrays.asList("KAKI", "KAK", "AKIK").contains(row.getCorrectAnswer()));
		}
	}

	@Test
	public void levelsAskTwoFourOrEightWordsShorterThanEightLetters() {
		// Easy gives two rows; intermediate question 96 gives four, and never the eight-letter
		// KERITING.
		assertEquals(2, rows(play(GameLevel.EASY)).size());
		keepOnly(2, 103, 96);
		List<String> words = new ArrayList<String>();
		for (ListGridItem row : rows(play(GameLevel.INTERMEDIETE))) {
			words.add(row.getCorrectAnswer());
		}
		assertEquals(4, words.size());
		assertFalse(words.contains("KERITING"));
		keepOnly(3, 104, 37);
		assertEquals(8, rows(play(GameLevel.HARD)).size());
		keepOnly(3, 104, 47);
		// Hard question 37 fills eight rows but question 47 gives only three, so the level's count
		// is an upper bound.
		assertEquals(3, rows(play(GameLevel.HARD)).size());
	}

	@Test
	public void lettersFillTheRowWhichIsCheckedWhenFullAndTappedLettersGoBack() {
		keepOnly(1, 100, 1);
		GameScreenActivity game = play(GameLevel.EASY);
		ListGridItem row = rows(game).get(0);

		type(game, "U");
		assertEquals("U", row.getUserInputArray()[0]);
		// The typed U leaves a blank key, so the sorted keys lose one U.
		assertEquals("SSU", sorted(keys(game)));
		type(game, "SSU");
		// USSU fills the row but is neither word, so the row is marked wrong and the count stays
		// at 0/2.
		assertEquals(State.WRONG, row.getState());
		assertEquals("0/2", text(game, R.id.gameCount));

		// Tapping each of the four cells hands its letter back, which returns the row to input and
		// puts all four keys back.
		for (int cell = 0; cell < 4; cell++) {
			tap(row.getGridView().getChildAt(cell));
		}
		assertEquals(State.INPUT, row.getState());
		assertEquals("SSUU", sorted(keys(game)));
		type(game, row.getCorrectAnswer());
		assertEquals(State.CORRECT, row.getState());
		assertEquals("1/2", text(game, R.id.gameCount));
		// A found word scores its letter count: 0 + 4 = 4, shown and stored.
		assertEquals("4", text(game, R.id.gamePoint));
		assertEquals(4, data.getPoint());
	}

	@Test
	public void aTappedRowIsSelectedAndTheKeyboardLacksOnlyItsLetters() {
		keepOnly(1, 100, 1);
		GameScreenActivity game = play(GameLevel.EASY);
		List<ListGridItem> rows = rows(game);
		// The S goes into the first row, which is selected at the start.
		type(game, "S");

		tap(rows.get(1));
		assertTrue(rows.get(1).isSelected());
		assertFalse(rows.get(0).isSelected());
		// The empty second row leaves all four keys; the first row holds an S, so going back to it
		// shows SUU.
		assertEquals("SSUU", sorted(keys(game)));
		tap(rows.get(0));
		assertEquals("SUU", sorted(keys(game)));
	}

	@Test
	public void aFinishedQuestionIsSavedAndNextShowsTheOneSkippedUntilNoneRemain() {
		// Questions 1 and 3 remain, and the first one shown is skipped with the next button.
		keepOnly(1, 100, 1, 3);
		GameScreenActivity game = play(GameLevel.EASY);
		String first = sorted(keys(game));
		tap(game, R.id.nextGameBtn);
		String second = sorted(keys(game));
		assertFalse(first.equals(second));

		int found = 0;
		for (ListGridItem row : rows(game)) {
			// found sums the lengths of the second question's words, which are the points those
			// words give.
			found += row.getCorrectAnswer().length();
		}
		Screens.solve(game);
		// The congratulation dialog comes after a delay, so the looper is run 500 ms on.
		Screens.advance(500);
		assertTrue(shown(game, R.id.congrateDialog));
		// Finishing a question adds a bonus of 2. If the second question is question 1, found is 4
		// + 4 = 8, the score reads "8 + 2" and the stored points are 10.
		assertEquals(found + " + 2", text(game, R.id.myScore));
		assertEquals(found + 2, data.getPoint());
		int solved = second.equals("SSUU") ? 1 : 3;
		// The finished question's number is appended to the level's list.
		assertTrue(data.getCompletLevel(1).endsWith("|" + solved + "|"));

		tap(game, R.id.cdNextBtn);
		assertFalse(shown(game, R.id.congrateDialog));
		// The skipped question comes back after the dialog's next button.
		assertEquals(first, sorted(keys(game)));
		Screens.solve(game);
		Screens.advance(500);
		// With no question left, the message dialog shows and the clue, next and shuffle buttons
		// are disabled.
		assertTrue(shown(game, R.id.messageDialog));
		assertFalse(game.findViewById(R.id.showClueBtn).isEnabled());
		assertFalse(game.findViewById(R.id.nextGameBtn).isEnabled());
		assertFalse(game.findViewById(R.id.shuffleKeyboardBtn).isEnabled());
		tap(game, R.id.bCheckUpdate);
		assertEquals("market://details?id=com.zennovik.susunkata",
				shadowOf(game).getNextStartedActivity().getDataString());
	}

	@Test
	public void shuffleCostsTwoPointsAndWantsAFullKeyboard() {
		// Three points allow exactly one shuffle at 2 points each.
		data.savePoint(3);
		keepOnly(1, 100, 1);
		GameScreenActivity game = play(GameLevel.EASY);

		tap(game, R.id.shuffleKeyboardBtn);
		Screens.advance(300);
		assertTrue(shown(game, R.id.infoDialog));
		assertEquals("-2", text(game, R.id.infoText));
		assertEquals("1", text(game, R.id.gamePoint));
		assertEquals(1, data.getPoint());
		// A shuffle changes only the order of the keys.
		assertEquals("SSUU", sorted(keys(game)));

		tap(game, R.id.shuffleKeyboardBtn);
		// The second tap, at 1 point, only shows the shortage message.
		assertEquals("Point tidak cukup ! (min 2 point)", text(game, R.id.infoText));
		Screens.advance(1100);

		// With one key empty, the tap shows nothing and keeps the key order.
		type(game, "S");
		String keys = keys(game);
		tap(game, R.id.shuffleKeyboardBtn);
		Screens.advance(300);
		assertFalse(shown(game, R.id.infoDialog));
		assertEquals(keys, keys(game));
	}

	@Test
	public void cluesFillTheNextCellCheckTheRowAndEveryEighthShowsAnAd() {
		keepOnly(1, 100, 1);
		GameScreenActivity game = play(GameLevel.EASY);
		List<ListGridItem> rows = rows(game);
		String word = rows.get(0).getCorrectAnswer();

		// Each clue puts the next letter of the selected row's word in the row's next cell,
		// empties that key and costs one clue, so 10 becomes 9.
		tap(game, R.id.showClueBtn);
		assertEquals(word.substring(0, 1), rows.get(0).getUserInputArray()[0]);
		assertEquals(3, sorted(keys(game)).length());
		assertEquals("9", text(game, R.id.showClueBtn));
		assertEquals(9, data.getClue());
		for (int clue = 2; clue <= 4; clue++) {
			tap(game, R.id.showClueBtn);
		}
		// Clues 2 to 4 fill the row, which is then checked just as typed letters are.
		assertEquals(State.CORRECT, rows.get(0).getState());
		assertEquals("1/2", text(game, R.id.gameCount));

		tap(rows.get(1));
		for (int clue = 5; clue <= 7; clue++) {
			tap(game, R.id.showClueBtn);
		}
		// After seven clues the interstitial is still loaded; the eighth clue shows it.
		assertTrue(interstitialLoaded(game));
		// performClick is used without idle because running the looper lets a new ad load, which
		// would hide that this one was shown.
		game.findViewById(R.id.showClueBtn).performClick();
		assertFalse(interstitialLoaded(game));
	}

	@Test
	public void withNoCluesLeftTheAddClueDialogOpensAndCancelClosesIt() {
		// Clues go from 10 to 0, and the button shows "+" instead of a count.
		data.addClue(-10);
		GameScreenActivity game = play(GameLevel.EASY);
		assertEquals("+", text(game, R.id.showClueBtn));

		tap(game, R.id.showClueBtn);
		assertTrue(shown(game, R.id.addClueDialog));
		assertTrue(shown(game, R.id.watchVideoBtn));
		tap(game, R.id.cancelBtn);
		assertFalse(shown(game, R.id.addClueDialog));
	}

	@Test
	public void aShareReportedDoneGivesTenCluesAndACancelOnlyAToast() {
		data.addClue(-10);
		GameScreenActivity game = play(GameLevel.EASY);
		tap(game, R.id.showClueBtn);
		// The share button closes the dialog and starts a chooser for a result.
		tap(game, R.id.fbShareBtn);
		assertFalse(shown(game, R.id.addClueDialog));

		ShadowActivity screen = shadowOf(game);
		Intent share = screen.getNextStartedActivityForResult().intent;
		assertTrue(chooserTarget(share).getStringExtra(Intent.EXTRA_TEXT)
				.contains("https://play.google.com/store/apps/details?id=com.zennovik."));
		// RESULT_OK brings the clues from 0 to 10.
		screen.receiveResult(share, Activity.RESULT_OK, null);
		assertEquals("10", text(game, R.id.showClueBtn));
		assertEquals(10, data.getClue());
		assertEquals("Anda mendapatkan 10 Kunci !", text(game, R.id.infoText));

		tap(game, R.id.fbShareBtn);
		screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		// A cancelled share only shows a toast, which idle() lets appear.
		Screens.idle();
		assertEquals("CANCEL", ShadowToast.getTextOfLatestToast());
		assertEquals(10, data.getClue());
	}

	@Test
	public void aWatchedVideoGivesItsRewardInClues() {
		data.addClue(-10);
		GameScreenActivity game = play(GameLevel.EASY);
		tap(game, R.id.showClueBtn);
		tap(game, R.id.watchVideoBtn);

		// The reward amount is read from the ad class, so the check follows its value.
		int reward = RewardedVideoAd.REWARD_AMOUNT;
		assertFalse(shown(game, R.id.addClueDialog));
		assertEquals("" + reward, text(game, R.id.showClueBtn));
		assertEquals(reward, data.getClue());
		assertEquals("Anda mendapatkan " + reward + " Kunci !", text(game, R.id.infoText));
	}

	@Test
	public void sharingThePuzzleAsksForStorageThenSharesAPictureOrElseTheLink() {
		GameScreenActivity game = play(GameLevel.EASY);
		tap(game, R.id.shareBtn);
		ShadowActivity.PermissionsRequest asked = shadowOf(game).getLastRequestedPermission();
		// Request code 1 is the code that the permission result is fed back with.
		assertEquals(1, asked.requestCode);
		assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);

		// A granted permission shares a picture of the screen; a denied one shares the store link.
		game.onRequestPermissionsResult(1, asked.requestedPermissions,
				new int[] { PackageManager.PERMISSION_GRANTED });
		Intent picture = chooserTarget(shadowOf(game).getNextStartedActivity());
		assertEquals("image/jpeg", picture.getType());
		assertTrue(picture.getParcelableExtra(Intent.EXTRA_STREAM) != null);

		game.onRequestPermissionsResult(1, asked.requestedPermissions,
				new int[] { PackageManager.PERMISSION_DENIED });
		Intent link = chooserTarget(shadowOf(game).getNextStartedActivity());
		assertTrue(link.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.zennovik.susunkata"));
	}

	@Test
	public void everySixthSolvedQuestionAndBackShowTheLoadedInterstitial() {
		// Five solved questions are already counted, so the next question finished is the sixth.
		for (int i = 0; i < 5; i++) {
			data.addSolvedCounter(1);
		}
		keepOnly(1, 100, 1);
		GameScreenActivity game = play(GameLevel.EASY);
		List<ListGridItem> rows = rows(game);
		// Solving the first row alone does not show the ad, so the counter grows per question, not
		// per word.
		type(game, rows.get(0).getCorrectAnswer());
		tap(rows.get(1));
		String word = rows.get(1).getCorrectAnswer();
		type(game, word.substring(0, 3));
		assertTrue(interstitialLoaded(game));
		GridView keyboard = game.findViewById(R.id.gridText);
		// The last letter is clicked without idle so that the shown ad is seen before a new one
		// loads; finishing the question also resets the counter to 0.
		keyboard.getChildAt(keys(game).indexOf(word.charAt(3))).performClick();
		assertFalse(interstitialLoaded(game));
		assertEquals(0, data.getSolvedCounter());

		Screens.idle();
		// After idle a new interstitial has loaded, and back shows it before closing.
		assertTrue(interstitialLoaded(game));
		game.onBackPressed();
		assertFalse(interstitialLoaded(game));
		assertTrue(game.isFinishing());
	}

	@Test
	public void bannersShowOnlyOnceTheirAdHasLoaded() {
		// create() alone, without the later lifecycle steps, leaves the banner hidden until the
		// looper runs and its ad loads.
		GameScreenActivity game = Robolectric.buildActivity(GameScreenActivity.class,
				new Intent().putExtra("GAME_LEVEL", GameLevel.EASY)).create().get();
		View banner = ((LinearLayout) game.findViewById(R.id.topAd)).getChildAt(0);
		assertEquals(View.GONE, banner.getVisibility());
		Screens.idle();
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void soundsPlayOnceThePoolHasLoaded() {
		keepOnly(1, 100, 1);
		GameScreenActivity game = play(GameLevel.EASY);
		SoundPool pool = ReflectionHelpers.getField(SoundManager.getInstance(), "soundPool");
		type(game, "USSU");
		// Before the pool reports any sound loaded, a wrong answer plays nothing.
		assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.incorrect));

		shadowOf(pool).notifyResourceLoaded(R.raw.click, true);
		// The first row is full and wrong, so the second row is selected to type again.
		tap(rows(game).get(1));
		type(game, "USSU");
		// Once a load is reported, the click, wrong-answer and next-button sounds all play.
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.click));
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.incorrect));
		tap(game, R.id.nextGameBtn);
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.zip));
	}

	@Test
	public void pointsCluesAndFinishedQuestionsOutlastARestart() {
		keepOnly(1, 100, 1, 3);
		GameScreenActivity game = play(GameLevel.EASY);
		String solved = sorted(keys(game));
		// One clue brings the stored clues from 10 to 9.
		tap(game, R.id.showClueBtn);
		Screens.solve(game);
		String points = text(game, R.id.gamePoint);
		game.finish();

		GameScreenActivity again = play(GameLevel.EASY);
		assertEquals(points, text(again, R.id.gamePoint));
		assertEquals("9", text(again, R.id.showClueBtn));
		// The solved question is stored as finished, so the new screen shows the other one.
		assertFalse(solved.equals(sorted(keys(again))));
		// The clue count is stored under clue_key in the "#olahkata" preferences.
		assertEquals(9, again.getSharedPreferences("#olahkata", 0).getInt("clue_key", 0));
	}

	@Test
	public void aDrawableIsSharedAsAPhotoThroughTheShareDialog() {
		GameScreenActivity game = play(GameLevel.EASY);
		new FBShareManager(game).sharePhotoContent(R.mipmap.acak_kata);

		Intent photo = chooserTarget(shadowOf(game).getNextStartedActivityForResult().intent);
		// A drawable is shared as one stream in a send-multiple intent, started for a result.
		assertEquals(Intent.ACTION_SEND_MULTIPLE, photo.getAction());
		assertEquals(1, photo.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
	}
}
