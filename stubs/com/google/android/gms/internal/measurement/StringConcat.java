package com.google.android.gms.internal.measurement;

/** Facade for the R8 string-concatenation outline the decompiled files call under this name. */
public final class StringConcat {
    private StringConcat() {
    }

    /** prefix followed by value, as StringBuilder appends them. */
    public static String concat(String prefix, int value) {
        return prefix + value;
    }
}
