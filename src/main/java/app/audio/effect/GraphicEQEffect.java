/*
 * Immutable GraphicEQ setting: a key name, an enabled flag and a list of band entries, with value
 * equality and hashing over all three, printed under the label GraphicEQ.
 */
package app.audio.effect;

import app.audio.effect.AudioEffect;
import kotlin.jvm.internal.Intrinsics;
import app.render.filter.FilterUtils;

import java.util.ArrayList;
import java.util.List;

public final class GraphicEQEffect extends AudioEffect {

    public final String keyName;

    public final boolean isEnabled;

    public final List graphicbandEQList;

    /**
     * Takes an ArrayList and stores it by reference in the List-typed field, so later changes to
     * the caller's list show up in equals, hashCode and toString. The parameter order also differs
     * from the field order.
     */
    public GraphicEQEffect(String keyName, ArrayList graphicbandEQList, boolean isEnabled) {
        this.keyName = keyName;
        this.isEnabled = isEnabled;
        this.graphicbandEQList = graphicbandEQList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GraphicEQEffect)) {
            return false;
        } else {
            GraphicEQEffect that = (GraphicEQEffect) other;
            if (!Intrinsics.areEqual(this.keyName, that.keyName)) {
                return false;
            } else if (this.isEnabled != that.isEnabled) {
                return false;
            } else {
                // List comparison is delegated to Intrinsics.areEqual, so two equal lists of the same bands in
                // the same order count as equal.
                return Intrinsics.areEqual(this.graphicbandEQList, that.graphicbandEQList);
            }
        }
    }

    /**
     * Computes (keyName hash * 31 + flag) * 31 + list hash, so toggling isEnabled alone moves the
     * result by exactly 31. With keyName "a", enabled, and an empty ArrayList (hash 1), the result
     * is 93249.
     */
    @Override
    public final int hashCode() {
        int result = this.keyName.hashCode() * 31;
        result = (result + (this.isEnabled ? 1 : 0)) * 31;
        return this.graphicbandEQList.hashCode() + result;
    }


    @Override
    public final String toString() {
        return FilterUtils.appendListAndString(new StringBuilder()
                        .append("GraphicEQ(keyName=")
                        .append(this.keyName)
                        .append(", isEnabled=")
                        .append(this.isEnabled)
                        .append(", graphicbandEQList="),
                this.graphicbandEQList, ")");
    }
}
