/*
 * Callback hooks with empty defaults, run when an interstitial opens or closes.
 */
package com.zennovik.susunkata.ads;

public abstract class ActionAds {
    public void onAdClosed() {}

    public void onAdOpened() {}
}
