package app.editor2;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Singleton property reference to ViewState.isPlayerPanelsVisible. get casts its argument to
 * ViewState and returns the flag boxed as a Boolean.
 */
public final class PlayerPanelsVisibleProperty extends PropertyReference1Impl {
    public static final PlayerPanelsVisibleProperty INSTANCE = new PlayerPanelsVisibleProperty();
    
    public PlayerPanelsVisibleProperty() {
        super(ViewState.class, "isPlayerPanelsVisible", "isPlayerPanelsVisible()Z", 0);
    }
    
    @Override public final Object get(Object obj) {
        return ((ViewState) obj).isPlayerPanelsVisible;
    }
}
