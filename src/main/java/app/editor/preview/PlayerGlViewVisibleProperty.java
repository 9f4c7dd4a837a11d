/*
 * Property reference that reads isPlayerGlViewVisible from a PlayerViewState and returns it boxed
 * as a Boolean. ToolbarItemsProvider uses its shared INSTANCE as the key of one DiffRule.
 */
package app.editor.preview;

import app.player4.PlayerViewState;

import runtime.PropertyReference2;

public final class PlayerGlViewVisibleProperty extends PropertyReference2 {
    public static final PlayerGlViewVisibleProperty INSTANCE = new PlayerGlViewVisibleProperty();

    public PlayerGlViewVisibleProperty() {
        super(PlayerViewState.class, "isPlayerGlViewVisible", "isPlayerGlViewVisible()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((PlayerViewState) obj).isPlayerGlViewVisible);
    }
}
