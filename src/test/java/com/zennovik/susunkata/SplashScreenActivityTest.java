/*
 * Runs the launcher splash under Robolectric and checks its timing against the clock that
 * Screens.advance moves forward. The first test creates the activity alone to see the logo's fade,
 * then shows that the main menu is started exactly 2000 ms after creation and not 1 ms sooner. The
 * second test backs out and destroys the activity during the splash and checks that no menu ever
 * starts.
 */
package com.zennovik.susunkata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.animation.AlphaAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The launcher activity, as Android starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
	@Test
	public void logoFadesInThenTheMenuStartsAfterTwoSeconds() {
		// Only create() runs here, so the fade is checked as set up during creation, before start
		// and resume.
		ActivityController<SplashScreenActivity> launch = Robolectric.buildActivity(SplashScreenActivity.class).create();
		SplashScreenActivity splash = launch.get();
		assertTrue(splash.findViewById(R.id.imgLogo).getAnimation() instanceof AlphaAnimation);
		// The two seconds are measured from this moment, so the wait below subtracts whatever time
		// start and resume use; if created is 100 and the clock is still at 100, the first advance
		// is 1999 ms.
		long created = SystemClock.uptimeMillis();
		launch.start().resume().visible();

		Screens.advance((int) (created + 1999 - SystemClock.uptimeMillis()));
		// peek leaves any queued intent in place, so the get below would still see it.
		assertNull(shadowOf(splash).peekNextStartedActivity());
		assertFalse(splash.isFinishing());

		// This last millisecond reaches exactly 2000 ms, so the menu must start right at that
		// mark.
		Screens.advance(1);
		Intent menu = shadowOf(splash).getNextStartedActivity();
		assertEquals(GameMainMenuActivity.class.getName(), menu.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		System.out.println("SplashScreenActivity started " + menu.getComponent().getShortClassName()
				+ " and finished");
	}

	@Test
	public void leavingDuringTheSplashOpensNoMenu() {
		ActivityController<SplashScreenActivity> launch = Robolectric.buildActivity(SplashScreenActivity.class).setup();
		launch.get().onBackPressed();
		launch.pause().stop().destroy();
		// The full two seconds pass after destroy, so any start still pending from creation would
		// have fired by now.
		Screens.advance(2000);
		assertNull(shadowOf(launch.get()).peekNextStartedActivity());
	}
}
