package app.garvato;

import app.clip.ViewState;

import ol.t_2;

/**
 * Property reference that reads isChromaKeyMaskChecked from a clip ViewState so the mask control
 * can follow it.
 */
public final class ChromaKeyMaskCheckedProperty extends t_2 {
    public static final ChromaKeyMaskCheckedProperty INSTANCE = new ChromaKeyMaskCheckedProperty();

    public ChromaKeyMaskCheckedProperty() {
        super(ViewState.class, "isChromaKeyMaskChecked", "isChromaKeyMaskChecked()Z");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).isChromaKeyMaskChecked;
    }
}
