/*
 * Runs submitted tasks one at a time, in submission order, on an underlying executor. execute
 * wraps each task in a DispatchRunnable (kind 0 in mode 0, kind 15 otherwise) whose finally calls
 * runNext, so each finished task starts the next one. current holds the task in flight, and null
 * means idle. The lock guards both current and the queue. The two modes differ only in their null
 * checks.
 */
package app.media.handler;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import kotlin.jvm.internal.Intrinsics;

public final class SerialExecutor implements Executor {

    public final Executor executor;
    /**
     * Written only under lock. It becomes null once the queue is drained, and that is what lets
     * the next execute start work immediately.
     */
    public Runnable current;
    public final int kind;
    public final Object lock;
    /**
     * Holds DispatchRunnable wrappers, not the raw commands.
     */
    public final ArrayDeque tasks;

    /**
     * Both branches build the same state. Mode 1 additionally rejects a null executor.
     */
    public SerialExecutor(Executor executor, int n) {
        this.kind = n;
        if (n != 1) {
            this.lock = new Object();
            this.tasks = new ArrayDeque();
            this.executor = executor;
        } else {
            Intrinsics.checkNotNullParameter(executor, "executor");
            this.executor = executor;
            this.tasks = new ArrayDeque();
            this.lock = new Object();
        }
    }

    /**
     * Polls the queue head into current and hands it to the executor while still holding the lock.
     * With an inline executor the task runs inside the lock, and its finally re-enters here; that
     * works because synchronized is reentrant.
     */
    public final void runNext() {
        final int kind = this.kind;
        final Object lock = this.lock;
        switch (kind) {
            case 0: {
                synchronized (lock) {
                    final Runnable runnable = (Runnable) this.tasks.poll();
                    final Runnable current = (Runnable) runnable;
                    this.current = current;
                    if (runnable != null) {
                        this.executor.execute(current);
                        return;
                    }
                    return;
                }
            }
            default: {
                synchronized (lock) {
                    final Runnable runnable = (Runnable) this.tasks.poll();
                    this.current = runnable;
                    if (runnable != null) {
                        this.executor.execute((Runnable) runnable);
                        return;
                    }
                    return;
                }
            }
        }
    }

    @Override
    public final void execute(final Runnable runnable) {
        switch (this.kind) {
            case 0: {
                synchronized (this.lock) {
                    this.tasks.add(new DispatchRunnable(0, this, runnable));
                    // Only a submission that arrives while the executor is idle starts the chain.
                    // Later submissions wait until the running wrapper calls runNext.
                    if (this.current == null) {
                        this.runNext();
                    }
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(runnable, "command");
                synchronized (this.lock) {
                    this.tasks.offer(new DispatchRunnable(this, runnable));
                    if (this.current == null) {
                        this.runNext();
                    }
                }
            }
        }
    }
}
