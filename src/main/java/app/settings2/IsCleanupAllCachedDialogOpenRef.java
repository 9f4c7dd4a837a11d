/*
 * Kotlin property reference to the ViewState flag isCleanupAllCachedDialogOpen, used through the
 * static INSTANCE; get returns the flag boxed as an Object.
 */
package app.settings2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class IsCleanupAllCachedDialogOpenRef extends PropertyReference1Impl {
    public static final IsCleanupAllCachedDialogOpenRef INSTANCE = new IsCleanupAllCachedDialogOpenRef();

    public IsCleanupAllCachedDialogOpenRef() {
        super(ViewState.class, "isCleanupAllCachedDialogOpen", "isCleanupAllCachedDialogOpen()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ViewState) receiver).isCleanupAllCachedDialogOpen;
    }
}
