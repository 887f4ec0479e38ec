/*
 * Stand-in for the ad service's reward (stubs/: no ad server can be reached here).
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
    int getAmount();
}
