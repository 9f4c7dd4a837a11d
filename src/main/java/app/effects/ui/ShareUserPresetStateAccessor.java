/*
 * Turns the shareUserPresetState field of VeldaDexViewState into a Kotlin one-argument property
 * reference, so a selector from view state to that value can be passed as INSTANCE.
 */
package app.effects.ui;

import app.obvidor.VeldaDexViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference that reads shareUserPresetState from a VeldaDexViewState, shared through
 * INSTANCE.
 */
public final class ShareUserPresetStateAccessor extends PropertyReference1Impl {
    public static final ShareUserPresetStateAccessor INSTANCE = new ShareUserPresetStateAccessor();

    public ShareUserPresetStateAccessor() {
        super(VeldaDexViewState.class, "shareUserPresetState", "getShareUserPresetState()Lcom/pelnodor/luma/ui/screens/effects/video/model/ShareUserPresetState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VeldaDexViewState) obj).shareUserPresetState;
    }
}
