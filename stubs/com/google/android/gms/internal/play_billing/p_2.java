package com.google.android.gms.internal.play_billing;

import android.os.Bundle;

/**
 * Facade for the billing library's logging and response helper the files name p_2: each member
 * hands on to the library's own helper (play_billing.zze in billing 7.1.1).
 */
public final class p_2 {
    private p_2() {
    }

    /** The response code a billing answer bundle carries. */
    public static int a(Bundle bundle, String tag) {
        return zze.zzb(bundle, tag);
    }

    /** The debug message a billing answer bundle carries. */
    public static String c(Bundle bundle, String tag) {
        return zze.zzh(bundle, tag);
    }

    /** Logs a warning. */
    public static void e(String tag, String message) {
        zze.zzl(tag, message);
    }

    /** Logs a warning with its cause. */
    public static void f(String tag, String message, Throwable error) {
        zze.zzm(tag, message, error);
    }
}
