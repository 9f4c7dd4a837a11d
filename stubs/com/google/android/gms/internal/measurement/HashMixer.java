package com.google.android.gms.internal.measurement;

/** The R8 outline of a data class hashCode step under the name app.proxy.AssetResolutionValues calls (as HashHelpers beside it). */
public final class HashMixer {
    private HashMixer() {
    }

    /** (Integer.hashCode(value) + hash) * multiplier */
    public static int mix(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }
}
