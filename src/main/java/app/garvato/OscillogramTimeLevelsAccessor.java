/*
 * Singleton property reference for ViewState.oscillogramTimeLevelPoints, declared with a List
 * getter signature; get casts its argument to ViewState and returns that field as it is.
 */
package app.garvato;

import app.clip.ViewState;

/** @noinspection ALL*/
public final class OscillogramTimeLevelsAccessor extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final OscillogramTimeLevelsAccessor INSTANCE;

    static {
        INSTANCE = new OscillogramTimeLevelsAccessor();
    }

    public OscillogramTimeLevelsAccessor() {
        super(ViewState.class, "oscillogramTimeLevelPoints", "getOscillogramTimeLevelPoints()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((ViewState) o).oscillogramTimeLevelPoints;
    }
}
