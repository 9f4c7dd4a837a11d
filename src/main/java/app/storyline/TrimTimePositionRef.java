/*
 * Property reference that selects trimTimePositionSec from a ViewState through the shared
 * INSTANCE; get returns the double boxed.
 */
package app.storyline;

public final class TrimTimePositionRef extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final TrimTimePositionRef INSTANCE = new TrimTimePositionRef();

    public TrimTimePositionRef() {
        super(ViewState.class, "trimTimePositionSec", "getTrimTimePositionSec()D", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).trimTimePositionSec;
    }
}
