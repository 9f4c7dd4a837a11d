/*
 * Collects listener events and delivers them in two stages on the handler's looper thread.
 * queueEvent snapshots the current holders into a kind-0 DispatchTask. flushEvents runs the queued
 * tasks in order and keeps one message 0 at the front of the handler queue, so ListenerSetCallback
 * later hands each listener its gathered flags through invoker. remove and release deliver a
 * holder's pending flags at once instead of waiting for that message.
 */
package app.media.core;

import android.os.Looper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import effects.AudioEffect;
import androidx.media3.common.FlagSet;

public final class ListenerSet {
    public final Object lock;
    public final ArrayDeque pendingEvents;
    public final Clock clock;
    public final HandlerWrapper handlerWrapper;
    public final EventListener invoker;

    public final CopyOnWriteArraySet listeners;
    public boolean released;

    /**
     * Holds the tasks an active flushEvents call is draining; if it is non-empty, a flush is
     * already running on this thread.
     */
    public final ArrayDeque queuedEvents;
    public boolean checkThread;

    public final void flushEvents() {
        verifyThread();

        ArrayDeque arrayDeque = this.pendingEvents;
        if (arrayDeque.isEmpty()) {
            return;
        }
        HandlerWrapper handlerWrapper = this.handlerWrapper;
        // At most one message 0 is kept queued, and it goes to the front so flag delivery runs
        // before other queued messages; the wrapper then returns to a pool capped at 50.
        if (!handlerWrapper.handler.hasMessages(0)) {
            PooledMessage pooledMessage = handlerWrapper.obtainMessage(0);
            handlerWrapper.handler.sendMessageAtFrontOfQueue(pooledMessage.message);
            pooledMessage.message = null;
            ArrayList arrayList = HandlerWrapper.messagePool;
            synchronized (arrayList) {
                if (arrayList.size() < 50) {
                    arrayList.add(pooledMessage);
                }
            }
        }
        ArrayDeque arrayDeque2 = this.queuedEvents;
        // A nested call, such as a listener calling sendEvent while it is being notified, finds
        // this queue non-empty and only appends; the outer loop runs those tasks after the current
        // one.
        boolean wasEmpty = arrayDeque2.isEmpty();
        arrayDeque2.addAll(arrayDeque);
        arrayDeque.clear();
        if (wasEmpty) {
            // The running task stays at the head until it finishes, which is what makes nested
            // calls see a non-empty queue.
            while (!arrayDeque2.isEmpty()) {
                ((Runnable) arrayDeque2.peekFirst()).run();
                arrayDeque2.removeFirst();
            }
        }
    }

    public final void queueEvent(int i2, InvokeWrapper invokeWrapper) {
        verifyThread();
        // Copying fixes who receives this event, so listeners added after queueing are not
        // notified; the holders are shared, so a later release is still seen when the task runs.
        CopyOnWriteArraySet<ListenerHolder> copyOnWriteArraySet = new CopyOnWriteArraySet<>(this.listeners);
        this.pendingEvents.add(new DispatchTask(i2, 0, copyOnWriteArraySet, invokeWrapper));
    }

    public final void release() {
        verifyThread();
        synchronized (this.lock) {
            this.released = true;
        }
        for (ListenerHolder listenerHolder : (CopyOnWriteArraySet<ListenerHolder>) this.listeners) {
            EventListener eventListener = this.invoker;
            listenerHolder.released = true;
            if (listenerHolder.pending) {
                listenerHolder.pending = false;
                FlagSet events = listenerHolder.events.build();
                eventListener.invoke(listenerHolder.listener, events);
            }
        }
        this.listeners.clear();
    }

    public final void remove(Object listener) {
        verifyThread();
        CopyOnWriteArraySet copyOnWriteArraySet = this.listeners;
        // The copy-on-write iterator walks a snapshot, so removing inside the loop does not throw;
        // every holder whose listener equals the argument is handled, not just the first.
        Iterator it = copyOnWriteArraySet.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = (ListenerHolder) it.next();
            if (listenerHolder.listener.equals(listener)) {
                listenerHolder.released = true;
                if (listenerHolder.pending) {
                    listenerHolder.pending = false;
                    FlagSet events = listenerHolder.events.build();
                    this.invoker.invoke(listenerHolder.listener, events);
                }
                copyOnWriteArraySet.remove(listenerHolder);
            }
        }
    }

    public final void sendEvent(int i2, InvokeWrapper invokeWrapper) {
        queueEvent(i2, invokeWrapper);
        flushEvents();
    }

    public ListenerSet(Looper looper, Clock clock, EventListener eventListener) {
        this(new CopyOnWriteArraySet(), looper, clock, eventListener, true);
    }

    public ListenerSet(CopyOnWriteArraySet copyOnWriteArraySet, Looper looper, Clock clock, EventListener eventListener, boolean checkThread) {
        this.clock = clock;
        this.listeners = copyOnWriteArraySet;
        this.invoker = eventListener;
        this.lock = new Object();
        this.queuedEvents = new ArrayDeque();
        this.pendingEvents = new ArrayDeque();
        ListenerSetCallback listenerSetCallback = new ListenerSetCallback(this);
        // The clock must be a SystemClock2, or this cast throws.
        this.handlerWrapper = ((SystemClock2) clock).createHandler(looper, listenerSetCallback);
        this.checkThread = checkThread;
    }

    public final void verifyThread() {
        if (!this.checkThread) {
            return;
        }
        AudioEffect.checkState(Thread.currentThread() == this.handlerWrapper.handler.getLooper().getThread());
    }
}
