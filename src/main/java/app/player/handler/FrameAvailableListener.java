/*
 * Routes SurfaceTexture frame-available callbacks to one of three owners, chosen by kind: 0 casts
 * the owner to StoryboardRenderer, 1 to FrameGrabber, and any other value to TransitionRenderer.
 * Each branch raises that owner's frame flag so the thread that consumes frames sees a new image
 * is ready. The lock-based branches also signal the owner's condition while holding its
 * ReentrantLock, which wakes a waiter such as StoryboardRenderer.drawFrame. The owner must really
 * be of the class that kind selects, or the cast throws ClassCastException.
 */
package app.player.handler;

import android.graphics.SurfaceTexture;
import android.util.Log;

import app.frame.FrameGrabber;
import app.gl.GlRenderer;
import app.render.filter.TransitionRenderer;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.locks.ReentrantLock;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {

    public final GlRenderer owner;

    public final int kind;

    public FrameAvailableListener(GlRenderer owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        switch (kind) {
            case 0: {
                StoryboardRenderer renderer = (StoryboardRenderer) owner;
                ReentrantLock lock = renderer.lock;
                lock.lock();
                try {
                    // A flag that is still set means the consumer has not cleared it since the
                    // previous frame. Only a warning is logged, and the flag stays true either
                    // way.
                    if (renderer.frameAvailable) {
                        Log.w("qd.m",
                            "Storyboard frame available before the last frame was process... we dropped some frames");
                    }
                    renderer.frameAvailable = true;
                    renderer.frameCondition.signal();
                } finally {
                    lock.unlock();
                }
                return;
            }
            case 1: {
                FrameGrabber grabber = (FrameGrabber) owner;
                ReentrantLock lock = grabber.frameLock;
                lock.lock();
                try {
                    grabber.frameReady = true;
                    grabber.frameAvailable.signal();
                } finally {
                    lock.unlock();
                }
                return;
            }
            default: {
                TransitionRenderer renderer = (TransitionRenderer) owner;
                // The optional callback receives the SurfaceTexture's hashCode before any flag
                // changes.
                Function1 callback = renderer.frameCallback;
                if (callback != null) {
                    callback.invoke(surfaceTexture.hashCode());
                }
                if (renderer.waitsForFrames) {
                    ReentrantLock lock = renderer.lock;
                    lock.lock();
                    try {
                        if (renderer.frameAvailable) {
                            Log.w("ue.p",
                                "Encoded frame available before the last frame was process... we dropped some frames");
                        }
                        renderer.frameAvailable = true;
                        renderer.frameCondition.signal();
                    } finally {
                        lock.unlock();
                    }
                } else {
                    synchronized (renderer) {
                        renderer.hasNewFrame = true;
                        renderer.frameAvailable = true;
                    }
                }
                return;
            }
        }
    }
}
