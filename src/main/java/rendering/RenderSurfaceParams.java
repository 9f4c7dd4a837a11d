/*
 * Immutable value holding an output Surface together with a width and height, compared field by
 * field and printed with all three values.
 */
package rendering;

import android.view.Surface;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;

public final class RenderSurfaceParams {
    public final int width;
    public final int height;
    public final Surface surface;

    public RenderSurfaceParams(int width, int height, Surface surface) {
        this.width = width;
        this.height = height;
        this.surface = surface;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof RenderSurfaceParams) == false) {
            return false;
        }
        RenderSurfaceParams otherData = ((RenderSurfaceParams) other);
        // The integer sizes are compared before the surface.
        if (width != otherData.width) { return false; }
        if (height != otherData.height) { return false; }
        if (Intrinsics.areEqual(surface, otherData.surface) == false) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the width hash times 31, mixes in height through g6_2.a, and adds the
        // surface hash last; a null surface makes this throw, although equals accepts two null
        // surfaces.
        int result = Integer.hashCode(width) * 31;
        result = g6_2.a(height, result, 31);
        result = surface.hashCode() + result;
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("RenderSurfaceParams(")
                .append("width=").append(width).append(", ")
                .append("height=").append(height).append(", ")
                .append("surface=").append(surface)
                .append(")")
                .toString();
    }
}
