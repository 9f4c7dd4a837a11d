package egl;

import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.view.Surface;

/**
 * A window surface of an EglCore's context on a Surface (an encoder's input surface or a
 * preview's). With releaseSurface set, release also releases the Surface itself.
 */
public final class InputWindowSurface {
    public final EglCore eglCore;
    public EGLSurface eglSurface;
    public Surface surface;
    public final boolean releaseSurface;
    /** Takes the frames where the Surface is missing (no encoder input surface on the device). */
    public codec.EncoderInputStandIn frameInput;

    public InputWindowSurface(EglCore eglCore, Surface surface, boolean releaseSurface) {
        this.eglCore = eglCore;
        this.surface = surface;
        this.releaseSurface = releaseSurface;
        this.eglSurface = eglCore.createWindowSurface(surface);
    }

    public final void makeCurrent() {
        eglCore.makeCurrent(eglSurface);
    }

    public final boolean swapBuffers() {
        if (frameInput != null) {
            frameInput.presentFrame();
        }
        return eglCore.swapBuffers(eglSurface);
    }

    public final void release() {
        if (eglSurface != EGL14.EGL_NO_SURFACE) {
            eglCore.releaseSurface(eglSurface);
            eglSurface = EGL14.EGL_NO_SURFACE;
        }
        if (surface != null) {
            if (releaseSurface) {
                surface.release();
            }
            surface = null;
        }
    }
}
