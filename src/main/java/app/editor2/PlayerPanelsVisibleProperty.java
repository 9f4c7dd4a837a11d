package app.editor2;

import lambdas.PropertyReference2;

/**
 * Reflective reference to ViewState.isPlayerPanelsVisible. get returns the boxed Boolean.
 */
public final class PlayerPanelsVisibleProperty extends PropertyReference2 {
    public static final PlayerPanelsVisibleProperty INSTANCE = new PlayerPanelsVisibleProperty();
    
    public PlayerPanelsVisibleProperty() {
        super(ViewState.class, "isPlayerPanelsVisible", "isPlayerPanelsVisible()Z");
    }
    
    @Override public final Object get(Object obj) {
        return ((ViewState) obj).isPlayerPanelsVisible;
    }
}
