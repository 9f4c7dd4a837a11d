/*
 * Singleton property reference for ViewState.oscillogramHeightFraction, a nullable Float; get
 * casts its argument to ViewState and reads the field directly instead of calling the named
 * getter.
 */
package app.garvato;

import app.clip.ViewState;

/** @noinspection ALL*/
public final class OscillogramHeightAccessor extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final OscillogramHeightAccessor INSTANCE;

    static {
        INSTANCE = new OscillogramHeightAccessor();
    }

    public OscillogramHeightAccessor() {
        super(ViewState.class, "oscillogramHeightFraction", "getOscillogramHeightFraction()Ljava/lang/Float;", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((ViewState) o).oscillogramHeightFraction;
    }
}
