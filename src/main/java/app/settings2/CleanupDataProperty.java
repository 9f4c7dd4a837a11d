/*
 * Kotlin property reference to ViewState.cleanupData, so callers can select that field from an
 * untyped object. get casts without checking, so any other argument type throws
 * ClassCastException.
 */
package app.settings2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CleanupDataProperty extends PropertyReference1Impl {
    public static final CleanupDataProperty INSTANCE = new CleanupDataProperty();

    public CleanupDataProperty() {
        super(ViewState.class, "cleanupData", "getCleanupData()Lcom/pelnodor/luma/domain/entity/helpsettings/CleanupData;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).cleanupData;
    }
}
