package app.gallery;

import lambdas.PropertyReference2;
import app.storyline.ViewState;

/**
 * Property reference for ViewState.clipStyle, shared through INSTANCE.
 */
public final class ClipStyleProperty extends PropertyReference2 {
    public static final ClipStyleProperty INSTANCE = new ClipStyleProperty();

    public ClipStyleProperty() {
        super(ViewState.class, "clipStyle", "getClipStyle()Lcom/pelnodor/luma/domain/entity/ClipStyle;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).clipStyle;
    }
}
