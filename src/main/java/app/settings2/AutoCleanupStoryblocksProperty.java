/*
 * Kotlin property reference, shared through INSTANCE, whose property name and getter signature are
 * the strings passed to super; get casts the receiver to ViewState and returns the Boolean field
 * of that name, boxed.
 */
package app.settings2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AutoCleanupStoryblocksProperty extends PropertyReference1Impl {

    public static final AutoCleanupStoryblocksProperty INSTANCE = new AutoCleanupStoryblocksProperty();

    public AutoCleanupStoryblocksProperty() {
        super(ViewState.class, "autoCleanupSettingsStoryblocs", "getAutoCleanupSettingsStoryblocs()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ViewState) obj).autoCleanupSettingsStoryblocs);
    }
}
