/*
 * Coroutine dispatcher that runs every dispatched block on one executor thread in submission
 * order, so blocks never run concurrently. The thread comes from PriorityThreadFactory wrapping
 * the default factory with priority 10.
 */
package image.decode;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.coroutines.CoroutineContext;

import threads.PriorityThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class SingleThreadDispatcher extends CoroutineDispatcher {

    public final ExecutorService executor;

    public SingleThreadDispatcher() {
        Integer priority = 10;
        ThreadFactory factory = Executors.defaultThreadFactory();
        executor = Executors.newSingleThreadExecutor(new PriorityThreadFactory(factory, null, null, null, priority, null));
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        Intrinsics.checkNotNullParameter(runnable, "block");
        // Only queues the block, so this returns before the block runs.
        this.executor.execute(runnable);
    }
}
