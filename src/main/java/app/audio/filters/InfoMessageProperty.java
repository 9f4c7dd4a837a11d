/*
 * Property reference to AudioFilterViewState.infoMessage through one shared INSTANCE; get casts
 * the state and returns the message field.
 */
package app.audio.filters;

import app.audio.filters2.AudioFilterViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class InfoMessageProperty extends PropertyReference1Impl {
    public static final InfoMessageProperty INSTANCE = new InfoMessageProperty();

    public InfoMessageProperty() {
        super(AudioFilterViewState.class, "infoMessage", "getInfoMessage()Lcom/pelnodor/luma/ui/model/InfoMessage;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((AudioFilterViewState) obj).infoMessage;
    }
}
