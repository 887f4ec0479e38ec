/*
 * Stand-in for the Facebook SDK (stubs/: with no Facebook app or server here, sharing goes through
 * the device's own share sheet, which needs no setting up).
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static void sdkInitialize(Context applicationContext) {
    }
}
