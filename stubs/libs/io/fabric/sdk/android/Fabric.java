package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric (not served by any registry here): starts no kit and sends nothing anywhere;
 * it only records that the app set it up.
 */
public class Fabric {

    private static Fabric instance;

    public static synchronized Fabric with(Context context, Kit... kits) {
        instance = new Fabric();
        return instance;
    }

    public static synchronized boolean isInitialized() {
        return instance != null;
    }
}
