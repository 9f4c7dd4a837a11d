/*
 * Thread whose behaviour depends on the constructor that built it. The ThreadGroup constructor
 * sets kind 0, which drops to background priority and blocks on its own monitor until it is
 * interrupted. The no-argument constructor makes a daemon with kind 1. That thread loops taking
 * expired AsyncNode entries under the AsyncNode class lock and calls timedOut on each one outside
 * the lock.
 */
package app.dynamite;

import android.os.Process;

import app.di2.AppContainer;

import timeout.AsyncNode;

public final class WorkerThread extends Thread {
    public final int kind;

    public WorkerThread(ThreadGroup threadGroup) {
        super(threadGroup, "GmsDynamite");
        this.kind = 0;
    }

    public WorkerThread() {
        super("Okio Watchdog");
        this.kind = 1;
        // As a daemon, this watchdog never keeps the process alive on its own.
        setDaemon(true);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Parks the thread at background priority until it is interrupted.
                Process.setThreadPriority(19);
                synchronized (this) {
                    try {
                        // A notify or a spurious wakeup just leads to another wait, so only an
                        // interrupt gets out of the loop, and the thread then ends.
                        while (true) {
                            wait();
                        }
                    } catch (InterruptedException unused) {
                    }
                }
                return;
            default:
                // Watchdog loop: hands each expired node its timeout callback.
                while (true) {
                    try {
                        while (true) {
                            AsyncNode asyncNode;
                            synchronized (AsyncNode.class) {
                                AsyncNode head = AsyncNode.head;
                                asyncNode = AppContainer.awaitNextNode();
                                // Getting the current head back is the stop signal, so head is
                                // cleared and the thread exits.
                                if (asyncNode == AsyncNode.head) {
                                    AsyncNode.head = null;
                                    return;
                                }
                            }
                            // The callback runs after the lock is released, so a slow timedOut
                            // doesn't block other code that locks AsyncNode. A null result just
                            // loops back to wait again.
                            if (asyncNode != null) {
                                asyncNode.timedOut();
                            }
                        }
                    } catch (InterruptedException unused2) {
                    }
                }
        }
    }
}
