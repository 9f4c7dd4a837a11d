/*
 * Immutable value holding an optional projectRatio, two flags and a render scale factor.
 * copy$default builds a changed instance from an existing one, and equals and hashCode compare all
 * four fields so equal states hash alike.
 */
package sytarel;

import kotlin.jvm.internal.Intrinsics;

public final class SytaRelState {
    public final boolean isBordersTranslucent;
    public final boolean isControlMode;
    public final Float projectRatio;
    public final float renderScaleFactor;

    /**
     * Defaults: no projectRatio, both flags false, scale factor 1.0.
     */
    public SytaRelState() {
        this(null, false, false, 1.0f);
    }

    public SytaRelState(Float f, boolean z, boolean z2, float f2) {
        this.projectRatio = f;
        this.isBordersTranslucent = z;
        this.isControlMode = z2;
        this.renderScaleFactor = f2;
    }

    // Bits of i select which fields are taken from the given state instead of the arguments.
    public static SytaRelState copy$default(SytaRelState sytaRelState, Float f, boolean z, boolean z2, float f2, int i) {
        // Example: a mask of 9 (bits 1 and 8) keeps projectRatio and renderScaleFactor from the
        // source and takes both flags from the arguments; a mask of 0 uses the arguments alone.
        if ((i & 1) != 0) {
            f = sytaRelState.projectRatio;
        }
        if ((i & 2) != 0) {
            z = sytaRelState.isBordersTranslucent;
        }
        if ((i & 4) != 0) {
            z2 = sytaRelState.isControlMode;
        }
        if ((i & 8) != 0) {
            f2 = sytaRelState.renderScaleFactor;
        }
        // Makes a null source fail with NullPointerException even when no mask bit read from it.
        sytaRelState.getClass();
        return new SytaRelState(f, z, z2, f2);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SytaRelState)) {
            return false;
        }
        SytaRelState sytaRelState = (SytaRelState) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0; a null
        // projectRatio equals only null.
        return Intrinsics.areEqual((Object) this.projectRatio, sytaRelState.projectRatio) && this.isBordersTranslucent == sytaRelState.isBordersTranslucent && this.isControlMode == sytaRelState.isControlMode && Float.compare(this.renderScaleFactor, sytaRelState.renderScaleFactor) == 0;
    }

    public final int hashCode() {
        Float f = this.projectRatio;
        // A null projectRatio contributes 0 and each true flag contributes 1 before the
        // multiplications by 31.
        return Float.hashCode(this.renderScaleFactor) + ((((((f == null ? 0 : f.hashCode()) * 31) + (this.isBordersTranslucent ? 1 : 0)) * 31) + (this.isControlMode ? 1 : 0)) * 31);
    }

    public final String toString() {
        return "VeldaDexWidowState(projectRatio=" + this.projectRatio + ", isBordersTranslucent=" + this.isBordersTranslucent + ", isControlMode=" + this.isControlMode + ", renderScaleFactor=" + this.renderScaleFactor + ")";
    }
}
