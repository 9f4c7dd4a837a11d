package app.editor.preview;

import app.player4.PlayerViewState;

import ol.PropertyReference1;

/**
 * Property reference that reads isStubEnabled from a PlayerViewState so observers react only to
 * that flag.
 */
public final class StubEnabledPropertyRef
extends PropertyReference1 {
    public static final StubEnabledPropertyRef INSTANCE = new StubEnabledPropertyRef();

    public StubEnabledPropertyRef() {
        super(PlayerViewState.class, "isStubEnabled", "isStubEnabled()Z");
    }

    @Override
    public final Object get(Object object) {
        return ((PlayerViewState) object).isStubEnabled;
    }
}
