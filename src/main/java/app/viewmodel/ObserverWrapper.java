/*
 * Observer decorator that forwards a change only while its pending flag is set, clearing the flag
 * as it forwards. This gives one delivery per arming.
 */
package app.viewmodel;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ObserverWrapper implements Observer {
    public final Observer observer;
    public final AtomicBoolean pending;

    public ObserverWrapper(Observer observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        this.observer = observer;
        this.pending = new AtomicBoolean(false);
    }

    @Override
    public final void onChanged(Object obj) {
        // compareAndSet clears the flag in the same atomic step, so a repeat onChanged for the
        // same value, such as on reactivation, is dropped.
        if (pending.compareAndSet(true, false)) {
            observer.onChanged(obj);
        }
    }
}
