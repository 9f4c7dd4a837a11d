package app.garvato;

import app.audio.filters2.AudioFilterViewState;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference that reads shouldBackFromGarvaTo from an AudioFilterViewState so a change
 * to it can trigger leaving.
 */
public final class ShouldBackFromGarvaToProperty2 extends PropertyReference1Impl {
    public static final ShouldBackFromGarvaToProperty2 INSTANCE = new ShouldBackFromGarvaToProperty2();

    public ShouldBackFromGarvaToProperty2() {
        super(AudioFilterViewState.class, "shouldBackFromGarvaTo", "getShouldBackFromGarvaTo()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AudioFilterViewState) obj).shouldBackFromGarvaTo;
    }
}
