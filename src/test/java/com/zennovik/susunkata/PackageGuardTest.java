package com.zennovik.susunkata;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A copy of the app under another package name closes each screen as it is created.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageGuardTest {
	public static class RepackagedSplash extends SplashScreenActivity {
		@Override
		public String getPackageName() {
			return "com.example.copy";
		}
	}

	@Test
	public void anotherPackageNameFinishesTheScreenAtCreation() {
		assertTrue(Robolectric.buildActivity(RepackagedSplash.class).create().get().isFinishing());
		assertFalse(Robolectric.buildActivity(SplashScreenActivity.class).create().get().isFinishing());
	}
}
