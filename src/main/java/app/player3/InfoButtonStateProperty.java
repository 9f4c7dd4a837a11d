/*
 * Property reference to infoButtonState of the tooltip ViewState, not of PlayerViewState, shared
 * as INSTANCE.
 */
package app.player3;

import app.tooltip.ViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class InfoButtonStateProperty extends PropertyReference1Impl {
    public static final InfoButtonStateProperty INSTANCE = new InfoButtonStateProperty();

    public InfoButtonStateProperty() {
        super(ViewState.class, "infoButtonState", "getInfoButtonState()Lcom/pelnodor/luma/domain/entity/project/info/InfoButtonState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any receiver that is not that ViewState throws ClassCastException.
        return ((ViewState) obj).infoButtonState;
    }
}
