package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the play-services measurement class the code names r3_2: app.utils.AnalyticsModule's
 * int constructor only reads its static field f, to force the class to load. Nothing else is known of it.
 */
public final class r3_2 {
    public static final Object f = new Object();

    private r3_2() {
    }
}
