/*
 * Property reference to the dragOnDropPlayerArea value of PlayerViewState, shared through
 * INSTANCE.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class DragOnDropPlayerAreaProperty extends PropertyReference1Impl {
    public static final DragOnDropPlayerAreaProperty INSTANCE = new DragOnDropPlayerAreaProperty();

    public DragOnDropPlayerAreaProperty() {
        // The name and descriptor passed here serve Kotlin reflection only; get reads the field
        // without them.
        super(PlayerViewState.class, "dragOnDropPlayerArea", "getDragOnDropPlayerArea()Lcom/pelnodor/luma/ui/screens/player/core/model/DragOnDropPlayerArea;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).dragOnDropPlayerArea;
    }
}
