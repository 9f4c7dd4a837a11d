package app.effects.ui;

import app.obvidor.VeldaDexViewState;
import lambdas.PropertyReference;

/**
 * Property reference that reads infoMessage from a VeldaDexViewState.
 */
public final class InfoMessageAccessor extends PropertyReference {
    public static final InfoMessageAccessor INSTANCE = new InfoMessageAccessor();

    public InfoMessageAccessor() {
        // The name and signature must match the field read in get.
        super(VeldaDexViewState.class, "infoMessage", "getInfoMessage()Lcom/pelnodor/luma/ui/model/InfoMessage;");
    }

    @Override
    public final Object get(Object obj) {
        return ((VeldaDexViewState) obj).infoMessage;
    }
}
