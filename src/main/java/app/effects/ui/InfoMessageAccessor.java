/*
 * Exposes the infoMessage field of VeldaDexViewState as a reusable Kotlin property reference
 * through the shared INSTANCE.
 */
package app.effects.ui;

import app.obvidor.VeldaDexViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference that reads infoMessage from a VeldaDexViewState.
 */
public final class InfoMessageAccessor extends PropertyReference1Impl {
    public static final InfoMessageAccessor INSTANCE = new InfoMessageAccessor();

    public InfoMessageAccessor() {
        super(VeldaDexViewState.class, "infoMessage", "getInfoMessage()Lcom/pelnodor/luma/ui/model/InfoMessage;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VeldaDexViewState) obj).infoMessage;
    }
}
