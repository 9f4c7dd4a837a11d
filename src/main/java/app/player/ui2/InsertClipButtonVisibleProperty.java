/*
 * Kotlin property reference to isInsertClipButtonVisible of PlayerViewState; get casts the
 * argument and boxes the flag with Boolean.valueOf, and any other argument type throws
 * ClassCastException.
 */
package app.player.ui2;

import app.player4.PlayerViewState;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class InsertClipButtonVisibleProperty extends PropertyReference1Impl {

    public static final InsertClipButtonVisibleProperty INSTANCE = new InsertClipButtonVisibleProperty();

    public InsertClipButtonVisibleProperty() {
        super(PlayerViewState.class, "isInsertClipButtonVisible", "isInsertClipButtonVisible()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((PlayerViewState) obj).isInsertClipButtonVisible);
    }
}
