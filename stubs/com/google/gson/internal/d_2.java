package com.google.gson.internal;

/**
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigValueImpl under its obfuscated name: the value
 * w and its source q (0 static: key found nowhere, 1 default, 2 remote/activated).
 */
public final class d_2 {
    public final String w;
    public final int q;

    public d_2(String value, int source) {
        this.w = value;
        this.q = source;
    }
}
