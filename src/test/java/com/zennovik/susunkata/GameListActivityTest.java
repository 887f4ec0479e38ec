/*
 * Opens the list of other games and checks its rows, the store intents that a row tap starts, and
 * the back press. Each test works on the four rows laid out by setup(), and tapRow reads the
 * intent that the tap started from the activity's shadow.
 */
package com.zennovik.susunkata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zennovik.susunkata.ads.AdsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The other games and their store pages, and leaving the list.
 */
@RunWith(RobolectricTestRunner.class)
public class GameListActivityTest {
	private GameListActivity games;
	private ListView list;

	@Before
	public void open() {
		games = Robolectric.buildActivity(GameListActivity.class).setup().get();
		list = games.findViewById(R.id.gameList);
	}

	/**
	 * The child index is used as the position, which holds because all four rows are children of
	 * the list.
	 */
	private Intent tapRow(int position) {
		View row = list.getChildAt(position);
		list.performItemClick(row, position, 0);
		return shadowOf(games).getNextStartedActivity();
	}

	@Test
	public void fourGamesEachOpenTheirPageInTheStoreApp() {
		assertEquals(4, list.getChildCount());
		View row = list.getChildAt(2);
		assertEquals("Hitung Cepat", ((TextView) row.findViewById(R.id.title)).getText().toString());
		assertTrue(((TextView) row.findViewById(R.id.subTitle)).getText().toString().contains("hitung cepat"));
		assertEquals(R.mipmap.jagohitung_round, shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable())
				.getCreatedFromResId());

		Intent store = tapRow(2);
		assertEquals("market://details?id=com.zennovik.educationgame.jagohitung", store.getDataString());
		// The intent names the store app's package, so that app is the one that opens the page.
		assertEquals("com.android.vending", store.getPackage());
	}

	@Test
	public void withoutTheStoreAppTheWebPageOpens() {
		// With activity checking on, only intents that some registered activity resolves can
		// start. The web intent is given a resolver and the store intent is not, so the row falls
		// back to the web page.
		shadowOf(games.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=com.zennovik.carikata"));
		shadowOf(games.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());

		assertEquals(web.getData(), tapRow(1).getData());
	}

	@Test
	public void backShowsTheLoadedInterstitialThenCloses() {
		// The ads manager is read by reflection; a loaded interstitial that reads as not loaded
		// after back shows that it was displayed.
		AdsManager ads = ReflectionHelpers.getField(games, "adm");
		assertTrue(ads.getInterstitialAd().isLoaded());
		games.onBackPressed();
		assertFalse(ads.getInterstitialAd().isLoaded());
		assertTrue(games.isFinishing());
	}
}
