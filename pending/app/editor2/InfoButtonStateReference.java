package app.editor2;

import runtime.PropertyReference2;

import tooltip.InfoViewState;

/**
 * Singleton reference that reads infoButtonState from an InfoViewState, for use as a property
 * selector.
 */
public final class InfoButtonStateReference extends PropertyReference2 {
    public static final InfoButtonStateReference INSTANCE = new InfoButtonStateReference();

    public InfoButtonStateReference() {
        super(InfoViewState.class, "infoButtonState",
                "getInfoButtonState()Lcom/pelnodor/luma/domain/entity/project/info/InfoButtonState;");
    }

    @Override // runtime.PropertyReference2
    public final Object get(Object obj) {
        return ((InfoViewState) obj).infoButtonState;
    }
}
