/*
 * Runs each task according to kind: 0 on a new thread, 1 posted to the main looper, and 2 or any
 * other value inline on the calling thread before execute returns.
 */
package app.media.handler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ThreadExecutor implements Executor {

    public final int kind;

    public ThreadExecutor(int n) {
        this.kind = n;
    }

    @Override
    public final void execute(final Runnable runnable) {
        switch (this.kind) {
            case 0:
                new Thread(runnable).start();
                return;
            case 1:
                // A new main-looper Handler is created for each post, and the task runs on a later
                // loop pass.
                new Handler(Looper.getMainLooper()).post(runnable);
                return;
            case 2:
                runnable.run();
                return;
            default:
                runnable.run();
        }
    }
}
