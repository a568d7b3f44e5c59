package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Fabric (not served by any registry here): keeps the kits the app starts and sends
 * nothing anywhere.
 */
public class Fabric {

    private static Fabric instance;

    private final List<Kit> kits;

    private Fabric(Kit[] kits) {
        this.kits = Arrays.asList(kits);
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        instance = new Fabric(kits);
        return instance;
    }

    public static synchronized boolean isInitialized() {
        return instance != null;
    }
}
