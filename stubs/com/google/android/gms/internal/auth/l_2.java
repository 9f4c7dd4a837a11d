package com.google.android.gms.internal.auth;

/**
 * Stand-in for the R8 merge class under this name as CustomTabsLauncher builds it (kind 2):
 * androidx.browser's CustomTabsIntent with its Builder inlined, holding the launch intent ({@code w})
 * and the start-animation bundle ({@code x}). The real CustomTabsIntent can't be built from these
 * two (its constructor is package-private).
 */
public final class l_2 {
    public final int kind;
    public final Object w;
    public final Object x;

    public l_2(int kind, Object w, Object x) {
        this.kind = kind;
        this.w = w;
        this.x = x;
    }
}
