/*
 * Singleton property reference that exposes PlayerViewState.isInsertClipButtonVisible together
 * with its owner class and boolean getter signature.
 */
package app.player3;

import app.player4.PlayerViewState;
import runtime.PropertyReference2;

public final class InsertClipButtonVisibleAccessor extends PropertyReference2 {
    public static final InsertClipButtonVisibleAccessor INSTANCE = new InsertClipButtonVisibleAccessor();

    public InsertClipButtonVisibleAccessor() {
        super(PlayerViewState.class, "isInsertClipButtonVisible", "isInsertClipButtonVisible()Z");
    }

    @Override
    public final Object get(Object obj) {
        // Direct field read; the cast rejects any other type.
        return ((PlayerViewState) obj).isInsertClipButtonVisible;
    }
}
