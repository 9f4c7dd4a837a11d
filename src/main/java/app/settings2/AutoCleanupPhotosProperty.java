/*
 * Shared INSTANCE exposes ViewState's autoCleanupSettingsPhotos as a Kotlin property reference;
 * get casts the receiver to ViewState and returns the field boxed as a Boolean.
 */
package app.settings2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AutoCleanupPhotosProperty extends PropertyReference1Impl {

    public static final AutoCleanupPhotosProperty INSTANCE = new AutoCleanupPhotosProperty();

    public AutoCleanupPhotosProperty() {
        super(ViewState.class, "autoCleanupSettingsPhotos", "getAutoCleanupSettingsPhotos()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ViewState) obj).autoCleanupSettingsPhotos);
    }
}
