/*
 * Property reference that reads the useShortStorylineButtonPanel flag from a storyline ViewState
 * and returns it boxed.
 */
package app.storyline;

import runtime.PropertyReference2;

public final class UseShortStorylineButtonPanelProperty extends PropertyReference2 {
    public static final UseShortStorylineButtonPanelProperty INSTANCE = new UseShortStorylineButtonPanelProperty();

    public UseShortStorylineButtonPanelProperty() {
        super(ViewState.class, "useShortStorylineButtonPanel", "getUseShortStorylineButtonPanel()Z");
    }

    @Override
    public final Object get(Object state) {
        return ((ViewState)state).useShortStorylineButtonPanel;
    }
}
