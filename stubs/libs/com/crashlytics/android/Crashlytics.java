package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for the Crashlytics crash reporting kit (not served by any registry here); it reports
 * nothing.
 */
public class Crashlytics extends Kit {
}
