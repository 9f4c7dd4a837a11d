/*
 * Kotlin property reference for the angleRadiusCenterControlState field of PlayerViewState;
 * callers share the INSTANCE singleton instead of building new references.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class AngleRadiusCenterControlStateProperty extends PropertyReference1Impl {
    public static final AngleRadiusCenterControlStateProperty INSTANCE = new AngleRadiusCenterControlStateProperty();

    public AngleRadiusCenterControlStateProperty() {
        // Owner class, property name and JVM getter descriptor are what Kotlin reflection reports
        // for this reference.
        super(PlayerViewState.class, "angleRadiusCenterControlState", "getAngleRadiusCenterControlState()Lcom/pelnodor/luma/ui/screens/player/core/model/effect/AngleRadiusCenterControlState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast fails with ClassCastException for a receiver that is not a PlayerViewState.
        return ((PlayerViewState) obj).angleRadiusCenterControlState;
    }
}
