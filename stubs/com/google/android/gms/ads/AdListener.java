/*
 * Stand-in for the ad service's listener (stubs/: no ad server can be reached here). The ads in
 * this folder call it as the service would; every callback does nothing until it is overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
