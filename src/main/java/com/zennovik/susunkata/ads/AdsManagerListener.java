/*
 * Receives the reward item when a rewarded video grants it.
 */
package com.zennovik.susunkata.ads;

import com.google.android.gms.ads.reward.RewardItem;

public interface AdsManagerListener {
    public void onRewardedVideoAd(RewardItem rewad);
}
