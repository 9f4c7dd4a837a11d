package app.settings2;

import app.reflect.PropertyRef;

/**
 * Property reference to the isCleanupAllCachedDialogOpen flag of ViewState, used through INSTANCE.
 */
public final class IsCleanupAllCachedDialogOpenRef extends PropertyRef {
    public static final IsCleanupAllCachedDialogOpenRef INSTANCE = new IsCleanupAllCachedDialogOpenRef();

    public IsCleanupAllCachedDialogOpenRef() {
        super(ViewState.class, "isCleanupAllCachedDialogOpen", "isCleanupAllCachedDialogOpen()Z");
    }

    @Override
    public final Object get(Object receiver) {
        return ((ViewState) receiver).isCleanupAllCachedDialogOpen;
    }
}
