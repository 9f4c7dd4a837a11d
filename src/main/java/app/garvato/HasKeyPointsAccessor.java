package app.garvato;

import app.obvidor.VeldaDexViewState;

/** @noinspection ALL*/
public final class HasKeyPointsAccessor extends kotlin.jvm.internal.PropertyReference1Impl {
    /**
     * Stateless accessor shared as one instance.
     */
    public static final HasKeyPointsAccessor INSTANCE;

    static {
        INSTANCE = new HasKeyPointsAccessor();
    }

    public HasKeyPointsAccessor() {
        // Exposes VeldaDexViewState.hasKeyPoints by name and JVM getter signature for
        // property-based observation.
        super(VeldaDexViewState.class, "hasKeyPoints", "getHasKeyPoints()Z", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((VeldaDexViewState) o).hasKeyPoints;
    }
}
