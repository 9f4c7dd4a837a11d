/*
 * Property reference for the isTitlesVisible flag of PlayerViewState, exposed as INSTANCE. get
 * casts its argument to PlayerViewState and returns the flag boxed as a Boolean.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class TitlesVisibleProperty extends PropertyReference1Impl {
    public static final TitlesVisibleProperty INSTANCE = new TitlesVisibleProperty();

    public TitlesVisibleProperty() {
        super(PlayerViewState.class, "isTitlesVisible", "isTitlesVisible()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((PlayerViewState) obj).isTitlesVisible);
    }
}
