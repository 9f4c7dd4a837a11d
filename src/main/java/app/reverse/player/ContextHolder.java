/*
 * Closeable CoroutineScope around a single CoroutineContext: getCoroutineContext returns it and
 * close hands it to l3.s. The constructor overload that is called sets kind, from 0 to 3. The
 * extra argument only selects the overload and is not kept.
 */
package app.reverse.player;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;

import app.filters.animation.CommonUtils;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import java.io.Closeable;

public final class ContextHolder implements Closeable, CoroutineScope {
    public final int kind;
    public final CoroutineContext context;

    @Override
    public final void close() {
        l3.s(this.context);
    }

    public ContextHolder(CoroutineContext context) {
        this.kind = 0;
        this.context = context;
        Intrinsics.checkNotNullParameter(this.context, "context");
    }

    public ContextHolder(CoroutineContext context, int variant) {
        this.kind = 1;
        this.context = context;
        Intrinsics.checkNotNullParameter(this.context, "context");
    }

    /**
     * A CommonUtils argument picks this overload (kind 3) over the Object one (kind 2), because
     * Java chooses the most specific parameter type.
     */
    public ContextHolder(CoroutineContext context, CommonUtils marker) {
        this.kind = 3;
        this.context = context;
        Intrinsics.checkNotNullParameter(this.context, "context");
    }

    public ContextHolder(CoroutineContext context, Object marker) {
        this.kind = 2;
        this.context = context;
        Intrinsics.checkNotNullParameter(this.context, "context");
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }
}
