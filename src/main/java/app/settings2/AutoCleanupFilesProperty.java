/*
 * Kotlin property reference to ViewState's autoCleanupSettingsFiles Boolean, shared through
 * INSTANCE; get casts its argument to ViewState, so any other type throws ClassCastException, and
 * boxes the field.
 */
package app.settings2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AutoCleanupFilesProperty extends PropertyReference1Impl {

    public static final AutoCleanupFilesProperty INSTANCE = new AutoCleanupFilesProperty();

    public AutoCleanupFilesProperty() {
        super(ViewState.class, "autoCleanupSettingsFiles", "getAutoCleanupSettingsFiles()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ViewState) obj).autoCleanupSettingsFiles);
    }
}
