/*
 * Wraps PlayerViewState.isBackgroundImageStubVisible as a Kotlin property reference, so the shared
 * INSTANCE can read that flag from any PlayerViewState passed to get, where a non-PlayerViewState
 * argument fails the cast.
 */
package app.editor.preview;

import app.player4.PlayerViewState;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class BackgroundStubVisiblePropertyRef
extends PropertyReference1Impl {
    public static final BackgroundStubVisiblePropertyRef INSTANCE = new BackgroundStubVisiblePropertyRef();

    public BackgroundStubVisiblePropertyRef() {
        super(PlayerViewState.class, "isBackgroundImageStubVisible", "isBackgroundImageStubVisible()Z", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((PlayerViewState) object).isBackgroundImageStubVisible;
    }
}
