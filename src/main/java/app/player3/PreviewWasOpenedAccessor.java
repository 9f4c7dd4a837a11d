/*
 * Singleton property reference that exposes PlayerViewState.previewWasOpened with its owner class
 * and boolean getter signature.
 */
package app.player3;

import app.player4.PlayerViewState;
import runtime.PropertyReference2;

public final class PreviewWasOpenedAccessor extends PropertyReference2 {
    public static final PreviewWasOpenedAccessor INSTANCE = new PreviewWasOpenedAccessor();

    public PreviewWasOpenedAccessor() {
        super(PlayerViewState.class, "previewWasOpened", "getPreviewWasOpened()Z");
    }

    @Override
    public final Object get(Object obj) {
        // Direct field read after a cast that rejects any other type.
        return ((PlayerViewState) obj).previewWasOpened;
    }
}
