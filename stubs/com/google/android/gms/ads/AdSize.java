/*
 * Stand-in for the ad service's banner sizes (stubs/: no ad server can be reached here). The house
 * banner takes the full width and the height of its text, as a smart banner does.
 */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
