package app.garvato;

import app.clip.ViewState;
import ol.t_2;

/**
 * Property reference to ViewState.isSoloHideVisible; get returns the flag boxed as a Boolean.
 */
public final class SoloHideVisibleRef extends t_2 {
    public static final SoloHideVisibleRef INSTANCE = new SoloHideVisibleRef();

    public SoloHideVisibleRef() {
        super(ViewState.class, "isSoloHideVisible", "isSoloHideVisible()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ViewState) obj).isSoloHideVisible);
    }
}
