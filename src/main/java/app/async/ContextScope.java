/*
 * Wraps a CoroutineContext as a CoroutineScope that is also Closeable. getCoroutineContext returns
 * the constructor's context unchanged, and close passes that same context to l3.s.
 */
package app.async;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.CoroutineContext;

import java.io.Closeable;

public final class ContextScope implements Closeable, CoroutineScope {
	public final CoroutineContext context;

	public ContextScope(final CoroutineContext context) {
		Intrinsics.checkNotNullParameter(context, "context");
		this.context = context;
	}

	@Override
	public final void close() {
		l3.s(this.context);
	}

	@Override
	public final CoroutineContext getCoroutineContext() {
		return this.context;
	}
}
