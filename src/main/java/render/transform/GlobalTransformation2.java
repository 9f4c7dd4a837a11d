/*
 * Holds an immutable set of player-wide display settings: horizontal flip, rotation, fit mode and
 * blend mode. The no-argument constructor supplies no flip, ANGLE_0, Fit and Normal, and equality
 * compares all four values.
 */
package render.transform;

import kotlin.jvm.internal.Intrinsics;

/**
 * The [GlobalTransformation2] stores the player's horizontal flip, rotation, fit mode and blend mode.
 */
public final class GlobalTransformation2 {
    public final boolean isHorizontalFlipEnabled;
    public final RotateMode2 rotateMode;
    public final FitMode2 fitMode;
    public final BlendMode blendMode;

    public GlobalTransformation2(boolean isHorizontalFlipEnabled, RotateMode2 rotateMode, FitMode2 fitModeType, BlendMode blendModeType) {
        // Null rotate, fit or blend modes are rejected before any field is set, so all three are
        // non-null afterwards.
        Intrinsics.checkNotNullParameter(rotateMode, "rotateMode");
        Intrinsics.checkNotNullParameter(fitModeType, "fitModeType");
        Intrinsics.checkNotNullParameter(blendModeType, "blendModeType");

        this.isHorizontalFlipEnabled = isHorizontalFlipEnabled;
        this.rotateMode = rotateMode;
        this.fitMode = fitModeType;
        this.blendMode = blendModeType;
    }

    /** Whether the picture is mirrored, i.e. the horizontal flip (Kotlin callers read it as mirrored). */
    public final boolean getMirrored() {
        return isHorizontalFlipEnabled;
    }

    public GlobalTransformation2() {
        this(false, RotateMode2.ANGLE_0, FitMode2.Fit, BlendMode.Normal);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GlobalTransformation2)) return false;
        GlobalTransformation2 playerGlobalTransformation = (GlobalTransformation2) other;
        if (this.isHorizontalFlipEnabled != playerGlobalTransformation.isHorizontalFlipEnabled) return false;
        // Enum values are compared by identity, which for enum constants is the same as equals.
        if (this.rotateMode != playerGlobalTransformation.rotateMode) return false;
        if (this.fitMode != playerGlobalTransformation.fitMode) return false;
        if (this.blendMode != playerGlobalTransformation.blendMode) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as ((rotate + flip*31)*31 + fit)*31 + blend, with flip counted as 1
        // or 0. Enum hash codes are identity hashes, so the result can differ from one run to the
        // next.
        return ((((this.rotateMode.hashCode() + ((isHorizontalFlipEnabled ? 1 : 0) * 31)) * 31) + this.fitMode.hashCode()) * 31) + this.blendMode.hashCode();
    }

    @Override
    public final String toString() {
        // The printed labels are PlayerGlobalTransformation, fitModeType and blendModeType, not
        // this class's own type and field names.
        return "PlayerGlobalTransformation(isHorizontalFlipEnabled=" + this.isHorizontalFlipEnabled + ", rotateMode=" + this.rotateMode + ", fitModeType=" + this.fitMode + ", blendModeType=" + this.blendMode + ')';
    }
}
