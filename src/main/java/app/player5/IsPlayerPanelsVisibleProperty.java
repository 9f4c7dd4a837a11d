/*
 * Singleton property reference to ViewState's isPlayerPanelsVisible. get casts the receiver to
 * ViewState and boxes the boolean, so any other receiver type fails its cast.
 */
package app.player5;

import runtime.PropertyReference2;

public final class IsPlayerPanelsVisibleProperty extends PropertyReference2 {
    public static final IsPlayerPanelsVisibleProperty INSTANCE = new IsPlayerPanelsVisibleProperty();

    public IsPlayerPanelsVisibleProperty() {
        super(ViewState.class, "isPlayerPanelsVisible", "isPlayerPanelsVisible()Z");
    }

    @Override
    public final Object get(Object receiver) {
        return Boolean.valueOf(((ViewState) receiver).isPlayerPanelsVisible);
    }
}
