/*
 * Reference to the trimPreviewState field of PlayerViewState through INSTANCE. The superclass
 * receives the field name and JVM getter signature, and get casts the receiver and returns the
 * field unchanged.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class TrimPreviewStateProperty extends PropertyReference1Impl {
    public static final TrimPreviewStateProperty INSTANCE = new TrimPreviewStateProperty();

    public TrimPreviewStateProperty() {
        super(PlayerViewState.class, "trimPreviewState", "getTrimPreviewState()Lcom/pelnodor/luma/ui/screens/player/core/model/TrimPreviewState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).trimPreviewState;
    }
}
