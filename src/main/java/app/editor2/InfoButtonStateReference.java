/*
 * A singleton property reference that reads infoButtonState from app.tooltip.ViewState. The
 * explicit import takes precedence over this package's own ViewState, so get casts to the tooltip
 * type.
 */
package app.editor2;

import runtime.PropertyReference2;

import app.tooltip.ViewState;

public final class InfoButtonStateReference extends PropertyReference2 {
    public static final InfoButtonStateReference INSTANCE = new InfoButtonStateReference();

    public InfoButtonStateReference() {
        super(ViewState.class, "infoButtonState",
                "getInfoButtonState()Lcom/pelnodor/luma/domain/entity/project/info/InfoButtonState;");
    }

    @Override // runtime.PropertyReference2
    public final Object get(Object obj) {
        return ((ViewState) obj).infoButtonState;
    }
}
