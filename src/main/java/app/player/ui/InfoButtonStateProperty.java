/*
 * Singleton reader for infoButtonState. The ViewState here is the imported tooltip state, not this
 * package's own ViewState, because the import shadows the same-package class.
 */
package app.player.ui;

import app.tooltip.ViewState;

import runtime.PropertyReference2;

public final class InfoButtonStateProperty extends PropertyReference2 {
    public static final InfoButtonStateProperty INSTANCE = new InfoButtonStateProperty();

    public InfoButtonStateProperty() {
        super(ViewState.class, "infoButtonState", "getInfoButtonState()Lcom/pelnodor/luma/domain/entity/project/info/InfoButtonState;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).infoButtonState;
    }
}
