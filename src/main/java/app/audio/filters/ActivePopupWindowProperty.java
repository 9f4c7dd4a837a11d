package app.audio.filters;

import app.audio.filters2.AudioFilterViewState;
import ol.t_2;

/**
 * Property reference that reads activePopupWindow from an AudioFilterViewState.
 */
public final class ActivePopupWindowProperty extends t_2 {
    public static final ActivePopupWindowProperty INSTANCE = new ActivePopupWindowProperty();

    public ActivePopupWindowProperty() {
        super(AudioFilterViewState.class, "activePopupWindow", "getActivePopupWindow()Lcom/pelnodor/luma/ui/screens/effects/audio/model/AudioFilterPopupWindowType;");
    }

    @Override
    public Object get(Object obj) {
        return ((AudioFilterViewState) obj).activePopupWindow;
    }
}
