package app.player.ui2;

import app.tooltip.ViewState;

import ol.t_2;

/**
 * Property reference reading infoButtonState from a tooltip ViewState.
 */
public final class InfoButtonStateProperty extends t_2 {

    public static final InfoButtonStateProperty INSTANCE = new InfoButtonStateProperty();

    public InfoButtonStateProperty() {
        super(ViewState.class, "infoButtonState", "getInfoButtonState()Lcom/pelnodor/luma/domain/entity/project/info/InfoButtonState;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).infoButtonState;
    }
}
