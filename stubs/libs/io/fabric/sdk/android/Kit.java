package io.fabric.sdk.android;

/**
 * Stand-in for Fabric's kit type (Fabric is not served by any registry here).
 */
public abstract class Kit {
}
