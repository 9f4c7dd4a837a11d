package app.storyline;

/**
 * Property reference exposing ViewState.trimTimePositionSec, boxed as a Double.
 */
public final class TrimTimePositionRef extends ol.t_2 {
    public static final TrimTimePositionRef INSTANCE = new TrimTimePositionRef();

    public TrimTimePositionRef() {
        super(ViewState.class, "trimTimePositionSec", "getTrimTimePositionSec()D");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).trimTimePositionSec;
    }
}
