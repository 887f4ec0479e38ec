package com.zennovik.susunkata;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.firebase.analytics.FirebaseAnalytics;

public class SplashScreenActivity extends FullScreenActivity {
	// Splash screen timer
	private static int SPLASH_TIME_OUT = 2000;
	private FirebaseAnalytics mFirebaseAnalytics;
	private Animation anim;
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen);

		// Get the Firebase Analytics instance.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		ImageView imgLogo = (ImageView) findViewById(R.id.imgLogo);

		anim = AnimationUtils.loadAnimation(this, R.anim.fade);

		imgLogo.startAnimation(anim);

		// Cancelled in onDestroy, so the menu does not open after the user has left the splash.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// This method will be executed once the timer is over
				// Start your app main activity
				Intent i = new Intent(SplashScreenActivity.this,
						GameMainMenuActivity.class);
				// Removes the splash from the back stack, so Back does not return to it.
				startActivity(i);
				// close this activity
				finish();
			}
		}, SPLASH_TIME_OUT);
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
