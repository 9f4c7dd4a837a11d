package com.google.android.gms.internal.measurement;

/** Stand-in for the measurement evaluator's undefined value (sorts after every other value). */
public final class r_2 implements n_2 {
    @Override
    public Double b() {
        return Double.NaN;
    }

    @Override
    public String j() {
        return "undefined";
    }
}
