package androidx.lifecycle;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Stand-in for lifecycle's DispatchQueue under its obfuscated name (its queue and enqueue are private in the
 * library): d is the queue of runnables, a() drains it (drainQueue).
 */
public final class h_2 {
    public final Queue<Runnable> d = new ArrayDeque<>();
    private boolean isDraining;

    public final void a() {
        if (isDraining) {
            return;
        }
        try {
            isDraining = true;
            while (!d.isEmpty()) {
                Runnable runnable = d.poll();
                if (runnable != null) {
                    runnable.run();
                }
            }
        } finally {
            isDraining = false;
        }
    }
}
