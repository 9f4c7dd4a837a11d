/*
 * Kotlin property reference that reads ViewState.isCleanupUnusedCachedDialogOpen; the single
 * static INSTANCE is shared, and get expects a ViewState receiver and boxes the boolean.
 */
package app.settings2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class IsCleanupUnusedCachedDialogOpenRef extends PropertyReference1Impl {
    public static final IsCleanupUnusedCachedDialogOpenRef INSTANCE = new IsCleanupUnusedCachedDialogOpenRef();

    public IsCleanupUnusedCachedDialogOpenRef() {
        super(ViewState.class, "isCleanupUnusedCachedDialogOpen", "isCleanupUnusedCachedDialogOpen()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ViewState) receiver).isCleanupUnusedCachedDialogOpen;
    }
}
