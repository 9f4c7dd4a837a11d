package uniforms;

import app.render.filter.ImageLoader;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The lazy uniform-location lookups that UniformLocations builds under this name, one per
 * uniform of the filter program (the decompiled lambdas' four shapes). Like
 * FilterUtils.lazyFromIndices, each resolves through ImageLoader on first read: the table of
 * uniform names behind the indices is not in the first commit, so the index is taken as the
 * program's active-uniform index.
 */
public final class FloatHashUtil {
    private FloatHashUtil() {
    }

    public static Lazy lazyUniform(int program, int index) {
        return LazyKt.lazy(new ImageLoader(program, index));
    }

    public static Lazy lazyLocation(int program, int index) {
        return LazyKt.lazy(new ImageLoader(program, index));
    }

    public static Lazy lazyLookup(int program, int index) {
        return LazyKt.lazy(new ImageLoader(program, index));
    }

    public static Lazy lazyHandle(int program, int index) {
        return LazyKt.lazy(new ImageLoader(program, index));
    }
}
