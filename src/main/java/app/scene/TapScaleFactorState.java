/*
 * Immutable pair of a float scale factor and a non-null TapMode. copy derives a new state, keeping
 * the fields selected by a bit mask from an existing instance.
 */
package app.scene;

import kotlin.jvm.internal.Intrinsics;

/**
 *
 * @param mainScaleFactor main scale factor
 * @param tapMode tap gesture mode
 */
public final class TapScaleFactorState {
    public final float mainScaleFactor;
    public final TapMode tapMode;

    public TapScaleFactorState(float mainScaleFactor, TapMode tapMode) {
        Intrinsics.checkNotNullParameter(tapMode, "tapMode");
        this.mainScaleFactor = mainScaleFactor;
        this.tapMode = tapMode;
    }

    /**
     * Bit 1 keeps the source's mainScaleFactor and bit 2 keeps its tapMode; other fields take the
     * arguments. Example: mask 1 with scale 2.0 and TripleTap gives (source's factor, TripleTap).
     */
    public static TapScaleFactorState copy(
        TapScaleFactorState tapScaleFactorState,
        float mainScaleFactor,
        TapMode tapMode,
        int defaultsMask
    ) {
        if ((defaultsMask & 1) != 0) {
            mainScaleFactor = tapScaleFactorState.mainScaleFactor;
        }
        if ((defaultsMask & 2) != 0) {
            tapMode = tapScaleFactorState.tapMode;
        }

        // Makes a null source fail with NullPointerException even when mask 0 reads none of its
        // fields.
        tapScaleFactorState.getClass();
        Intrinsics.checkNotNullParameter(tapMode, "tapMode");
        return new TapScaleFactorState(mainScaleFactor, tapMode);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        else if (!(other instanceof TapScaleFactorState)) {
            return false;
        }
        else {
            TapScaleFactorState that = (TapScaleFactorState)other;
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // matches Float.hashCode below and keeps equals and hashCode consistent.
            if (Float.compare(this.mainScaleFactor, that.mainScaleFactor) != 0) {
                return false;
            }
            else {
                return this.tapMode == that.tapMode;
            }
        }
    }

    public final int hashCode() {
        int result = Float.hashCode(mainScaleFactor);
        result = result * 31 + this.tapMode.hashCode();
        return result;
    }

    public final String toString() {
        return "TapScaleFactorState(mainScaleFactor=" + this.mainScaleFactor + ", tapMode=" + this.tapMode + ")";
    }

    /** The name Kotlin's compiled default-argument copy has, which the decompiled callers use. */
    public static TapScaleFactorState copy$default(TapScaleFactorState tapScaleFactorState, float mainScaleFactor, TapMode tapMode, int defaultsMask) {
        // Same mask behavior as copy; it adds no logic of its own.
        return copy(tapScaleFactorState, mainScaleFactor, tapMode, defaultsMask);
    }
}
