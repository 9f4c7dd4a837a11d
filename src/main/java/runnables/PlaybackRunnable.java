package runnables;

import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.view.Surface;

import egl.EglCore;
import egl.InputWindowSurface;
import rendering.PlaybackRenderer;
import rendering.RenderSurfaceParams;

/**
 * Work posted to a PlaybackRenderer's work thread: (state, kind, renderer, extra). Only kind 4 is
 * used (RendererTextureView, a new window surface): its body is the own case of the merged
 * runnable app.media.core.DispatchTask (a media3 ListenerSet copy that stays out of the build).
 */
public final class PlaybackRunnable implements Runnable {
    public final int state;
    public final int kind;
    public final Object target;
    public final Object extra;

    public PlaybackRunnable(int state, int kind, Object target, Object extra) {
        this.state = state;
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // kind 4: the renderer draws into the new surface of params
        PlaybackRenderer renderer = (PlaybackRenderer) this.target;
        RenderSurfaceParams params = (RenderSurfaceParams) this.extra;
        renderer.pendingCount.set(this.state);
        // Queued GL work finishes before the old window surface is released.
        GLES20.glFinish();
        InputWindowSurface old = renderer.primarySurface;
        if (old != null) {
            old.release();
        }
        // Unbinds any surface and context from this thread before the new window surface is built.
        EGLDisplay currentDisplay = EGL14.eglGetCurrentDisplay();
        EGLSurface noSurface = EGL14.EGL_NO_SURFACE;
        EGL14.eglMakeCurrent(currentDisplay, noSurface, noSurface, EGL14.EGL_NO_CONTEXT);
        EglCore eglCore = renderer.eglCore;
        if (eglCore == null) {
            throw new IllegalStateException("lateinit property eglCore has not been initialized");
        }
        Surface surface = params.surface;
        InputWindowSurface windowSurface = new InputWindowSurface(eglCore, surface, false);
        renderer.primarySurface = windowSurface;
        windowSurface.makeCurrent();
        // On the first surface its size is stored and rendering starts; later surfaces only get a frame.
        if (!renderer.prepared) {
            renderer.surfaceWidth = params.width;
            renderer.surfaceHeight = params.height;
            renderer.startRendering(true);
        } else {
            renderer.postFrame();
        }
    }
}
