// Stand-in for Google Maps' MapsInitializer: the real Maps SDK needs Google Play services and
// Google's servers, which can't be had here. There is nothing to set up, so it only reports success.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    /** Returns 0 (success); the stand-in map needs no set-up. */
    public static synchronized int initialize(Context context) {
        if (context == null) {
            throw new NullPointerException("context must not be null");
        }
        return 0;
    }
}
