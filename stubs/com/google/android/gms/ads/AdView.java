/*
 * Stand-in for the ad service's banner view (stubs/: no ad server can be reached here). A load
 * answers later on the main thread, as the network would, with a plain house ad: the game's name.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setAdUnitId(String adUnitId) {
        // There is one house ad, whatever the unit.
    }

    public void setAdSize(AdSize adSize) {
        // The only size is SMART_BANNER, which this view's layout already gives.
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            setText("Susun Kata");
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }
}
