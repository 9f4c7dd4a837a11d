package app.gl;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy values of GlFilterRenderer (density scale, frame buffers, thermal and x-ray palettes); the
 * cases are those of TableLoader, the same renderer lambdas under the shrinker's name.
 */
public final class RendererLazyInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final GlFilterRenderer renderer;

    public RendererLazyInitializer(GlFilterRenderer renderer, int kind) {
        super(0);
        this.kind = kind;
        this.renderer = renderer;
    }

    @Override
    public final Object invoke() {
        return call(null, null, null);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3: {
                return new TableLoader(renderer, kind).invoke();
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
