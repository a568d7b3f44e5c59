package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for Google Analytics (not served by any registry here): hands out trackers that keep
 * what they are given on this device and send nothing anywhere.
 */
public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * The configuration resource names the tracker's settings; the stand-in needs none of them.
     */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
