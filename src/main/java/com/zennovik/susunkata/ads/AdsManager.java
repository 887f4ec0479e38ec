/*
 * Loads and shows Google Mobile Ads banner, interstitial and rewarded video ads for one Context,
 * with itself as the listener for all three. Callers must call prepareInterstitialAd before
 * displayInterstitialAd, and prepareRewardedVideoAd before loading or showing the rewarded video,
 * because those paths use fields that only those methods set. Banner and interstitial share the
 * AdListener callbacks below, so each callback checks which ad fields are set. Interstitial open
 * and close events go to the ActionAds given at display time, and rewards go to the
 * AdsManagerListener. Closed or rewarded ads start a new load so the next show has an ad ready.
 */
package com.zennovik.susunkata.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AdsManager extends AdListener implements RewardedVideoAdListener {
    private Context context;

    private String adUnitBaner;
    private String adUnitInterstitial;
    private String adUnitRewardedVideo;

    private AdView adView;
    /**
     * Banner position as passed to displayAdView; it is only stored and returned by
     * getBannerPosisition, and TOP_BANNER and BOTTOM_BANNER are its named values.
     */
    private int position;
    private InterstitialAd interstitial;
    private RewardedVideoAd rVideoAd;
    /**
     * Holds the last request built; each load builds a fresh one and overwrites it.
     */
    private AdRequest adRequest;

    private ActionAds actionAds;

    private AdsManagerListener amListener;

    public static final int TOP_BANNER = 1;
    public static final int BOTTOM_BANNER = 2;


    /**
     * Stores the context used to create the interstitial and rewarded ads and to show toasts, and
     * fixes the three ad unit IDs; no ad is created or loaded here.
     */
    public AdsManager(Context context) {
        this.context = context;

        this.adUnitBaner = "ca-app-pub-0000000000000000/0000000000";
        this.adUnitInterstitial = "ca-app-pub-0000000000000000/0000000001";
        this.adUnitRewardedVideo = "ca-app-pub-0000000000000000/0000000002";
    }

    /**
     * Only one listener is held, and a later call replaces the earlier one.
     */
    public void addAdsManagerListener(AdsManagerListener _amListener) {
        this.amListener = _amListener;
    }

    public void prepareRewardedVideoAd() {
        rVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        rVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
    }

    /**
     * Skips the request while an ad is already loaded, so repeated calls from the close and reward
     * callbacks don't fetch twice; needs prepareRewardedVideoAd first.
     */
    public void loadRewardedVideoAd() {

        if (!rVideoAd.isLoaded()) {
            adRequest = new AdRequest.Builder().build();
            rVideoAd.loadAd(adUnitRewardedVideo, adRequest);
        }

    }

    public RewardedVideoAd getRewardedVideoAd() {
        return rVideoAd;
    }

    /**
     * Each call creates a new interstitial, replacing any earlier one, and starts loading it at
     * once.
     */
    public void prepareInterstitialAd() {
        interstitial = new InterstitialAd(this.context);
        interstitial.setAdUnitId(adUnitInterstitial);

        interstitial.setAdListener(this);

        requestInterstitialAd();
    }

    public void requestInterstitialAd() {
        adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }

    /**
     * The banner starts hidden, is made visible in onAdLoaded and hidden again in
     * onAdFailedToLoad, so the slot stays hidden until an ad arrives.
     */
    public void displayAdView(AdView _adView, int _position) {
        adView = _adView;
        position = _position;

        adView.setVisibility(View.GONE);
        adView.setAdUnitId(adUnitBaner);
        adView.setAdSize(AdSize.SMART_BANNER);

        adView.setAdListener(this);

        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * The ActionAds is stored before show so the open and close callbacks can reach it; show is
     * called whether or not an ad has loaded.
     */
    public void displayInterstitialAd(ActionAds _actionAds) {
        this.actionAds = _actionAds;

        interstitial.show();
    }

    public void displayRewardedVideoAd() {
            rVideoAd.show();
    }

    public InterstitialAd getInterstitialAd() {
        return interstitial;
    }

    public void hideAdView() {
        if (adView != null) {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Reverses hideAdView, and does nothing before displayAdView has set a banner.
     */
    public void reDisplayAdView() {
        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
        }
    }

    public int getBannerPosisition() {
        return position;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();

        // Requires that an interstitial was shown through displayInterstitialAd; it then notifies
        // the caller and loads the next interstitial.
        if (actionAds != null && interstitial != null) {
            actionAds.onAdClosed();

            requestInterstitialAd();
        }
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);

        // Banner and interstitial share this callback, so a failure of either hides the banner
        // when one has been set.
        if (adView != null) {
            adView.setVisibility(View.GONE);
        }

        Log.e("Failed ADS", "FFFFFF");
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();

        // Any ad that leaves the app, the banner included, starts a new interstitial load once one
        // has been prepared.
        if (interstitial != null) {
            requestInterstitialAd();
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

        // This runs for both ad types, so any load event shows the banner once it is set; the
        // interstitial check only logs.
        if (adView != null) {
            adView.setVisibility(View.VISIBLE);

            Log.e("AdView", "is Loaded...");
        }

        if (interstitial != null && interstitial.isLoaded()) {
            Log.e("Interstitial Ad", "is Loaded...");
        }
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();

        if (interstitial != null && actionAds != null) {
            actionAds.onAdOpened();
        }
    }

    // Metode interface RewardedVideoAdListener
    @Override
    public void onRewardedVideoAdLoaded() {
        Toast.makeText(context, "Ad loaded.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Toast.makeText(context, "Ad opened.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoStarted() { }

    @Override
    public void onRewardedVideoAdClosed() {
        // Reloads after every close, whether or not a reward was earned.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // This reload happens only when a listener is set; onRewardedVideoAdClosed reloads in
        // every case, and loadRewardedVideoAd skips the request while an ad is loaded.
        if (amListener != null) {
            amListener.onRewardedVideoAd(rewardItem);

            // Load ulang ad nya
            loadRewardedVideoAd();
        }

    }

    @Override
    public void onRewardedVideoAdLeftApplication() { }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) { }

}
