/*
 * Stand-in for the ad service's request (stubs/: no ad server can be reached here). It carries
 * nothing, since the stand-in ads serve a plain house ad.
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
