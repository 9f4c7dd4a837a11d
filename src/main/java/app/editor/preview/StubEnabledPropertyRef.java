/*
 * Wraps PlayerViewState.isStubEnabled as a Kotlin property reference; the shared INSTANCE reads
 * the flag, boxed, from whatever PlayerViewState get receives.
 */
package app.editor.preview;

import app.player4.PlayerViewState;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class StubEnabledPropertyRef
extends PropertyReference1Impl {
    public static final StubEnabledPropertyRef INSTANCE = new StubEnabledPropertyRef();

    public StubEnabledPropertyRef() {
        super(PlayerViewState.class, "isStubEnabled", "isStubEnabled()Z", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((PlayerViewState) object).isStubEnabled;
    }
}
