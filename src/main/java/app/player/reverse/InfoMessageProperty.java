/*
 * Describes the infoMessage property of ViewState by owner class, name and getter descriptor, and
 * reads it from a given state object.
 */
package app.player.reverse;

import speed.ViewState;

import runtime.PropertyReference2;

public final class InfoMessageProperty extends PropertyReference2 {
    public static final InfoMessageProperty INSTANCE = new InfoMessageProperty();

    public InfoMessageProperty() {
        super(ViewState.class, "infoMessage", "getInfoMessage()Lcom/pelnodor/luma/ui/model/InfoMessage;");
    }

    @Override
    public final Object get(Object obj) {
        // Returned as stored, with no boxing, because the field already holds an object.
        return ((ViewState) obj).infoMessage;
    }
}
