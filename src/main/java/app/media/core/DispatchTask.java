/*
 * Runs one of several deferred actions, chosen by kind, on the target and extra objects with the
 * int flag2. Kind 0 is the ListenerSet event task, kind 1 reports an acquired DRM session, kinds 2
 * and 3 forward a message, and any other kind swaps the playback renderer's output surface. The
 * four-argument constructor takes the flag first and the kind second.
 */
package app.media.core;

import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.view.Surface;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import egl.EglCore;
import egl.InputWindowSurface;
import renderers.MessageRelay;
import renderers.MessageTarget;
import rendering.PlaybackRenderer;
import rendering.RenderSurfaceParams;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchTask implements Runnable {
    public DispatchTask(int i2, int i3, Object obj, Object obj2) {
        this.kind = i3;
        this.target = obj;
        this.flag2 = i2;
        this.extra = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i2 = this.kind;
        int i3 = this.flag2;
        Object obj = this.extra;
        Object obj2 = this.target;
        switch (i2) {
            case 0:
                CopyOnWriteArraySet copyOnWriteArraySet = (CopyOnWriteArraySet) obj2;
                androidx.media3.common.util.ListenerSet.Event invokeWrapper = (androidx.media3.common.util.ListenerSet.Event) obj;
                Iterator it = copyOnWriteArraySet.iterator();
                while (it.hasNext()) {
                    ListenerHolder listenerHolder = (ListenerHolder) it.next();
                    // Released is checked when the task runs, so holders removed after queueing
                    // are skipped even though they are still in the snapshot.
                    if (!listenerHolder.released) {
                        // A flag of -1 notifies the listener without recording an event flag.
                        if (i3 != -1) {
                            listenerHolder.events.add(i3);
                        }
                        // Marking the holder pending makes the next ListenerSetCallback pass, or a
                        // remove or release, deliver the gathered flags.
                        listenerHolder.pending = true;
                        invokeWrapper.invoke(listenerHolder.listener);
                    }
                }
                break;
            case 1:
                ((DrmSessionEventListener) obj).onDrmSessionAcquired(((DrmSessionEventListener.EventDispatcher) obj2).windowIndex, ((DrmSessionEventListener.EventDispatcher) obj2).mediaPeriodId, i3);
                break;
            case 2:
                ((MessageRelay) obj2).target.handleMessage(i3, obj);
                break;
            case 3:
                ((MessageTarget) obj2).handleMessage(i3, obj);
                break;
            default:
                PlaybackRenderer playbackRenderer = (PlaybackRenderer) obj2;
                RenderSurfaceParams renderSurfaceParams = (RenderSurfaceParams) obj;
                int initialId = PlaybackRenderer.INITIAL_ID;
                Intrinsics.checkNotNullParameter(playbackRenderer, "this$0");
                Intrinsics.checkNotNullParameter(renderSurfaceParams, "$renderSurfaceParams");
                playbackRenderer.pendingCount.set(i3);
                // Waits for all issued GL commands to finish before the old window surface is
                // released.
                GLES20.glFinish();
                InputWindowSurface inputWindowSurface = playbackRenderer.primarySurface;
                if (inputWindowSurface != null) {
                    inputWindowSurface.release();
                }
                EGLDisplay currentDisplay = EGL14.eglGetCurrentDisplay();
                EGLSurface eGLSurface = EGL14.EGL_NO_SURFACE;
                // Unbinds every surface and the context from this thread, so nothing from the old
                // surface stays bound when the new one is made current.
                EGL14.eglMakeCurrent(currentDisplay, eGLSurface, eGLSurface, EGL14.EGL_NO_CONTEXT);
                EglCore eglCore = playbackRenderer.eglCore;
                // eglCore must already be set; otherwise an uninitialized-property exception is
                // thrown.
                if (eglCore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("eglCore");
                    throw null;
                }
                Surface surface = renderSurfaceParams.surface;
                InputWindowSurface inputWindowSurface2 = new InputWindowSurface(eglCore, surface, false);
                playbackRenderer.primarySurface = inputWindowSurface2;
                inputWindowSurface2.makeCurrent();
                // For the first surface, the size comes from the params and rendering starts;
                // later surfaces only get a new frame posted.
                if (!playbackRenderer.prepared) {
                    playbackRenderer.surfaceWidth = renderSurfaceParams.width;
                    playbackRenderer.surfaceHeight = renderSurfaceParams.height;
                    playbackRenderer.startRendering(true);
                } else {
                    playbackRenderer.postFrame();
                }
                break;
        }
    }

    public final int flag2;
    public final Object target;
    public final Object extra;
    public final int kind;

    /**
     * Builds a kind-1 task: the dispatcher supplies the window index and media period, and the int
     * becomes the third argument to onDrmSessionAcquired.
     */
    public DispatchTask(DrmSessionEventListener.EventDispatcher eventDispatcher, DrmSessionEventListener drmSessionEventListener, int i2) {
        this.kind = 1;
        this.target = eventDispatcher;
        this.extra = drmSessionEventListener;
        this.flag2 = i2;
    }
}
