package app.player3;

import app.tooltip.ViewState;
import support.PropertyGetter;

/**
 * Reads infoButtonState from a tooltip view state given as its untyped argument.
 */
public final class InfoButtonStateProperty extends PropertyGetter {
    public static final InfoButtonStateProperty INSTANCE = new InfoButtonStateProperty();

    public InfoButtonStateProperty() {
        super(ViewState.class, "infoButtonState", "getInfoButtonState()Lcom/pelnodor/luma/domain/entity/project/info/InfoButtonState;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).infoButtonState;
    }
}
