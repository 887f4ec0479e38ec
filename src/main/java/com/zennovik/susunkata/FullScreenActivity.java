/*
 * Base activity for the game's screens. onCreate removes the title bar, makes the window full
 * screen and hides any support action bar, then closes the activity if the package name is not the
 * expected one. Subclasses pass their root view to setFullScreenView, which stores it so onResume
 * can post the delayed runnable again each time the screen returns. It can also log an MD5 hash of
 * the device's Android ID.
 */
package com.zennovik.susunkata;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FullScreenActivity extends AppCompatActivity {
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity.
     */
    private final Handler mHandler = new Handler();
    private View mRootView;

    private final Runnable mHideRunnable = new Runnable() {
        @Override
        @SuppressLint("InlinedApi")
        public void run() {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before any content view is set. That is why it sits here,
        // before subclasses call setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // Runs after the window setup. If it calls finish(), the subclass's onCreate still carries
        // on once super returns.
        protectPackage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stays null until a subclass calls setFullScreenView, so screens that never call it skip
        // the re-post.
        if (mRootView != null) {
            setFullScreenView(mRootView);
        }
    }

    public void setFullScreenView(View rootView) {
        mRootView = rootView;
        // Each call queues one more post of mHideRunnable on mHandler, to run 100 ms later.
        mHandler.postDelayed(mHideRunnable, 100);
    }

    private void protectPackage() {
        // The comparison with the app's own package id ignores case.
        if (!getPackageName().equalsIgnoreCase("com.zennovik.susunkata")) {
            finish();
        }
    }

    public void logDeviceId() {
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // MD5 gives 16 bytes, so the logged id is 32 uppercase hex digits.
        String md5 = md5(android_id).toUpperCase();

        Log.i("device id=", md5);
    }

    private String md5(String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                // Bytes below 0x10 keep their leading zero, so every byte gives two digits.
                if (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable; logDeviceId then logs an empty string.
        return "";
    }
}
