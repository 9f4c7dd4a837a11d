/*
 * Value object for a named marker with a colour tag at a long position, compared by value on all
 * three fields. The name and the tag must be non-null, and the position is taken as given.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.project.color.ColorTag;

import jo.FloatHashUtil;

public final class MarkerModel {
    public final String name;
    public final ColorTag colorTag;
    public final long position;

    public MarkerModel(String name, ColorTag colorTag, long position) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(colorTag, "colorTag");
        this.name = name;
        this.colorTag = colorTag;
        this.position = position;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MarkerModel)) {
            return false;
        }
        MarkerModel model = (MarkerModel) other;
        if (!Intrinsics.areEqual(name, model.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(colorTag, model.colorTag)) {
            return false;
        }
        // The position is compared as a primitive long, so markers that differ only in position
        // are unequal.
        return position == model.position;
    }

    @Override
    public final int hashCode() {
        int result = name.hashCode();
        result = result * 31;
        result = FloatHashUtil.c(colorTag, result, 31);
        // Long.hashCode folds the 64-bit position into an int by XOR-ing its upper and lower
        // halves, then adds it as the last term.
        return result + Long.hashCode(position);
    }

    @Override
    public final String toString() {
        return FloatHashUtil.j(new StringBuilder("MarkerModel(name=").append(name).append(", colorTag=").append(colorTag)
                .append(", position="), position, ")");
    }
}
