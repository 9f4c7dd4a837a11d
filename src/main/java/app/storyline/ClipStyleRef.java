package app.storyline;

import references.PropertyRef;

/**
 * Property reference that reads clipStyle from a ViewState.
 */
public final class ClipStyleRef extends PropertyRef {
    public static final ClipStyleRef INSTANCE = new ClipStyleRef();

    public ClipStyleRef() {
        super(ViewState.class, "clipStyle", "getClipStyle()Lcom/pelnodor/luma/domain/entity/ClipStyle;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).clipStyle;
    }
}
