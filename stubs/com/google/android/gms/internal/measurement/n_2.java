package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a value of the measurement SDK's internal expression evaluator (obfuscated in the library):
 * b() its number form, j() its string form. Only SortComparator's merged library case names it.
 */
public interface n_2 {
    Double b();

    String j();
}
