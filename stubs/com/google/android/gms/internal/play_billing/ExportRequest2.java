package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for an obfuscated class of the billing library that R8's cast-error helper
 * (app.render.filter.FilterUtils.throwCastError, called by no file) names; it can't be identified.
 */
public final class ExportRequest2 {
    private ExportRequest2() {
    }
}
