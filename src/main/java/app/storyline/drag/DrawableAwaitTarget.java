package app.storyline.drag;

import android.graphics.drawable.Drawable;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Ref.ObjectRef;

import images.ImageTarget;

/**
 * Image-loader target that hands the loaded drawable to a thread blocked on condition.
 */
public final class DrawableAwaitTarget extends ImageTarget {
    public final ObjectRef resultHolder;
    public final ReentrantLock lock;
    public final Condition condition;

    public DrawableAwaitTarget(ObjectRef resultHolder, ReentrantLock lock, Condition condition) {
        this.resultHolder = resultHolder;
        this.lock = lock;
        this.condition = condition;
    }

    @Override
    public final void onResourceReady(Object resource) {
        // The holder is written before signalling, so a waiter that wakes always sees the value.
        // The loader asks for bitmaps (asBitmap): the resource is kept as it comes.
        resultHolder.element = resource;
        lock.lock();
        try {
            // The lock must be held to call signalAll on its Condition.
            condition.signalAll();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        // A failed load still wakes the waiter, and the holder gets the error drawable, which may
        // be null.
        resultHolder.element = errorDrawable;
        lock.lock();
        try {
            condition.signalAll();
        } finally {
            lock.unlock();
        }
    }

    /** The drawable stays with the waiter that took it; nothing is held here to clear. */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
