/*
 * Named, immutable volume setting made of a key name, an enabled flag and a factor, compared by
 * all three.
 */
package app.audio.effect;

import kotlin.jvm.internal.Intrinsics;
import app.filters.animation.CommonUtils;
import app.audio.effect.AudioEffect;

public final class VolumeAsset extends AudioEffect {
    public final String keyName;
    public final boolean isEnabled;
    public final float factor;

    /**
     * Only keyName is null-checked. factor is stored unchecked, so negative or NaN values are
     * kept.
     */
    public VolumeAsset(String keyName, boolean isEnabled, float factor) {
        super();
        Intrinsics.checkNotNullParameter(keyName, "keyName");
        this.keyName = keyName;
        this.isEnabled = isEnabled;
        this.factor = factor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VolumeAsset)) {
            return false;
        }
        VolumeAsset v = (VolumeAsset) obj;
        return Intrinsics.areEqual(this.keyName, v.keyName) 
        && this.isEnabled == v.isEnabled 
        && Float.compare(this.factor, v.factor) == 0;
    }

    /**
     * Worked case: keyName "a", enabled, factor 1.0f gives (97 * 31 + 1) * 31 + 1065353216 =
     * 1065446464.
     */
    public final int hashCode() {
        return Float.hashCode(this.factor) 
        + (((this.keyName.hashCode() * 31) + (this.isEnabled ? 1 : 0)) * 31);
    }

    /**
     * The output begins with "Volume(" rather than the class name.
     */
    public final String toString() {
        return CommonUtils.appendFloatAndString(
            new StringBuilder("Volume(keyName=").append(this.keyName).append(", isEnabled=").append(this.isEnabled)
                .append(", factor="), this.factor, ")"
        );
    }
}
