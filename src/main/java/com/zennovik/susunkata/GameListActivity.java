/*
 * Shows a list of four other games, with banner ads above and below it. Tapping a row plays a
 * click and opens that game's store page, chosen by row position from the adapter's packageName
 * array. An interstitial ad is prepared at creation; if it is loaded when the user backs out, it
 * is shown and the activity finishes only after the ad closes.
 */
package com.zennovik.susunkata;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.zennovik.susunkata.ads.ActionAds;
import com.zennovik.susunkata.ads.AdsManager;

public class GameListActivity extends FullScreenActivity
{
    private GameListButtonAdapter adapter;
    private AdsManager adm;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);

        ListView listView = (ListView) findViewById(R.id.gameList);
        adapter = new GameListButtonAdapter(GameListActivity.this);
        listView.setAdapter(adapter);
        listView.setDivider(null);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int position,
                                    long l)
            {
                SoundManager.getInstance().playSound(SoundManager.CLICK);
                // The row position indexes packageName directly, so that array's order must match
                // the adapter's name, text and icon arrays.
                String appPackage = adapter.packageName[position];
                openPlayStore(appPackage);
            }
        });

        // The click handler above uses this instance. It is created during onCreate, before any
        // row can be tapped.
        SoundManager.createInstance(this);
        adm = new AdsManager(this);
        // Preparing the interstitial here is what lets onBackPressed check isLoaded later.
        adm.prepareInterstitialAd();
        displayRandomPositionAds();
    }

    private void openPlayStore(String appPackage)
    {
        try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appPackage));
            // Limiting the intent to the store app makes startActivity throw
            // ActivityNotFoundException when that app is absent. Control then passes to the web
            // fallback below.
            intent.setPackage("com.android.vending"); // Verifies its available on device
            startActivity(intent);
        }
        catch (ActivityNotFoundException e)
        {
            // The https page opens in whatever app handles web links.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage)));
        }
    }

    private void displayRandomPositionAds()
    {
        // Both banners are always added, top first, each into its own container.
        displayTopAds();
        displayBottomAds();
    }

    private void displayBottomAds()
    {
        AdView adView = new AdView(this);
        ((LinearLayout) this.findViewById(R.id.bottomAds)).addView(adView);
        adm.displayAdView(adView, AdsManager.BOTTOM_BANNER);
    }

    private void displayTopAds()
    {
        AdView adView = new AdView(this);
        ((LinearLayout) this.findViewById(R.id.topAds)).addView(adView);
        adm.displayAdView(adView, AdsManager.TOP_BANNER);
    }

    public void onRestart()
    {
        super.onRestart();
    }

    @Override
    public void onBackPressed()
    {
        // If the ad is not loaded yet, back works as usual and no ad is shown.
        if (adm.getInterstitialAd().isLoaded())
        {
            adm.displayInterstitialAd(new ActionAds()
            {
                @Override
                public void onAdClosed()
                {
                    // Finishing from onAdClosed keeps this screen open until the user dismisses
                    // the ad.
                    GameListActivity.super.finish();
                }
            });
        }
        else
        {
            super.onBackPressed();
        }
    }
}
