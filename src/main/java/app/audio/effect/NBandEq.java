/*
 * Holds a named multi-band EQ setting: a non-null key name, an enabled flag, a global gain and a
 * list of band settings. The list is compared and hashed by content, so two instances built from
 * separate but equal lists are equal.
 */
package app.audio.effect;

import app.render.filter.FilterUtils;
import kotlin.jvm.internal.Intrinsics;
import app.audio.effect.AudioEffect;
import java.util.List;
import util.FloatHashUtil;

public final class NBandEq extends AudioEffect {
    public final String keyName;
    public final boolean isEnabled;
    public final float globalGain;
    public final List bandEqList;

    public NBandEq(
            String keyName,
            boolean isEnabled,
            float globalGain,
            List bandEqList
    ) {
        super();
        Intrinsics.checkNotNullParameter(keyName, "keyName");
        this.keyName = keyName;
        this.isEnabled = isEnabled;
        this.globalGain = globalGain;
        // The list reference is stored as given, not copied, so changes made through the caller's
        // list show up in equals, hashCode and toString.
        this.bandEqList = bandEqList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NBandEq)) {
            return false;
        } else {
            NBandEq that = (NBandEq)other;
            if (!Intrinsics.areEqual(this.keyName, that.keyName)) {
                return false;
            } else if (this.isEnabled != that.isEnabled) {
                return false;
            } else if (Float.compare(this.globalGain, that.globalGain) != 0) {
                return false;
            } else {
                // Intrinsics.areEqual calls the list's own equals, which for standard lists
                // compares the elements in order.
                return Intrinsics.areEqual(this.bandEqList, that.bandEqList);
            }
        }
    }

    @Override
    public final int hashCode() {
        int hash = (this.keyName.hashCode() * 31 + (this.isEnabled ? 1 : 0)) * 31;
        hash = FloatHashUtil.combineFloatHash(this.globalGain, hash, 31);
        // The list's hash is added unscaled as the final term, and an empty standard list
        // contributes 1.
        return this.bandEqList.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = (new StringBuilder("NBandEQ(keyName=")).append(this.keyName).append(", isEnabled=").append(this.isEnabled).append(", globalGain=").append(this.globalGain).append(", bandEQList=");
        return FilterUtils.appendListAndString(builder, this.bandEqList, ")");
    }
}
