package app.audio.filters;

import app.audio.filters2.AudioFilterViewState;
import ol.t_2;

/**
 * Property reference that reads infoMessage from an AudioFilterViewState.
 */
public final class InfoMessageProperty extends t_2 {
    public static final InfoMessageProperty INSTANCE = new InfoMessageProperty();

    public InfoMessageProperty() {
        super(AudioFilterViewState.class, "infoMessage", "getInfoMessage()Lcom/pelnodor/luma/ui/model/InfoMessage;");
    }

    @Override
    public Object get(Object obj) {
        return ((AudioFilterViewState) obj).infoMessage;
    }
}
