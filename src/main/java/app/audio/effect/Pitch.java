/*
 * Holds a named pitch setting: a non-null key name, an enabled flag, a pitch scale, an overlap and
 * a peak-locking flag. equals checks them in that order and stops at the first difference, and
 * hashCode combines them in the same order.
 */
package app.audio.effect;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import app.audio.effect.AudioEffect;
import util.FloatHashUtil;

public final class Pitch extends AudioEffect {
    public final String keyName;
    public final boolean isEnabled;
    public final float pitchScale;
    public final float overlap;
    public final boolean isPeakLocking;

    public Pitch(String keyName, boolean isEnabled, float pitchScale, float overlap, boolean isPeakLocking) {
        super();
        // A null key name throws here, before any field is set.
        Intrinsics.checkNotNullParameter(keyName, "keyName");
        this.keyName = keyName;
        this.isEnabled = isEnabled;
        this.pitchScale = pitchScale;
        this.overlap = overlap;
        this.isPeakLocking = isPeakLocking;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Pitch)) {
            return false;
        } else {
            Pitch that = (Pitch)other;
            // The name uses a null-tolerant equality, the floats use Float.compare (NaN equals
            // NaN, 0.0f differs from -0.0f), and the two booleans use plain comparison.
            if (!Intrinsics.areEqual(this.keyName, that.keyName)) {
                return false;
            } else if (this.isEnabled != that.isEnabled) {
                return false;
            } else if (Float.compare(this.pitchScale, that.pitchScale) != 0) {
                return false;
            } else if (Float.compare(this.overlap, that.overlap) != 0) {
                return false;
            } else {
                return this.isPeakLocking == that.isPeakLocking;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The two flags sit in different places: isEnabled is folded in with the name and scaled,
        // while isPeakLocking is added last as 1 or 0, so two pitches that differ only in peak
        // locking hash exactly one apart.
        int hash = (this.keyName.hashCode() * 31 + (this.isEnabled ? 1 : 0)) * 31;
        hash = FloatHashUtil.combineFloatHash(this.pitchScale, hash, 31);
        hash = FloatHashUtil.combineFloatHash(this.overlap, hash, 31);
        return hash + (this.isPeakLocking ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = (new StringBuilder("Pitch(keyName=")).append(this.keyName).append(", isEnabled=").append(this.isEnabled).append(", pitchScale=").append(this.pitchScale).append(", overlap=").append(this.overlap).append(", isPeakLocking=");
        return g6_2.l(builder, this.isPeakLocking, ")");
    }
}
