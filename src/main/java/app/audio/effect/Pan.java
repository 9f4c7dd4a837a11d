/*
 * Holds a named pan setting: a non-null key name, an enabled flag and integer left and right
 * levels. equals compares these exactly and hashCode combines them in that same order.
 */
package app.audio.effect;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import app.audio.effect.AudioEffect;
import util.FloatHashUtil;

public final class Pan extends AudioEffect {
    public final String keyName;
    public final boolean isEnabled;
    public final int leftLevel;
    public final int rightLevel;

    /**
     * The constructor takes the flag before the key name, which differs from the field order and
     * from the other named effects here.
     */
    public Pan(boolean isEnabled, String keyName, int leftLevel, int rightLevel) {
        super();
        Intrinsics.checkNotNullParameter(keyName, "keyName");
        this.keyName = keyName;
        this.isEnabled = isEnabled;
        this.leftLevel = leftLevel;
        this.rightLevel = rightLevel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Pan)) {
            return false;
        } else {
            Pan that = (Pan)other;
            if (!Intrinsics.areEqual(this.keyName, that.keyName)) {
                return false;
            } else if (this.isEnabled != that.isEnabled) {
                return false;
            } else if (this.leftLevel != that.leftLevel) {
                return false;
            } else {
                return this.rightLevel == that.rightLevel;
            }
        }
    }

    @Override
    public final int hashCode() {
        int hash = (this.keyName.hashCode() * 31 + (this.isEnabled ? 1 : 0)) * 31;
        hash = g6_2.a(this.leftLevel, hash, 31);
        // Integer.hashCode returns the value itself, so a rightLevel of 5 adds exactly 5 to the
        // running hash.
        return Integer.hashCode(this.rightLevel) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = (new StringBuilder("Pan(keyName=")).append(this.keyName).append(", isEnabled=").append(this.isEnabled).append(", leftLevel=").append(this.leftLevel).append(", rightLevel=");
        return FloatHashUtil.appendIntAndString(builder, this.rightLevel, ")");
    }
}
