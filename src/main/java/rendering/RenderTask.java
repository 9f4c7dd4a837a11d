/*
 * Runs one operation, chosen by an integer code, against a PlaybackRenderer whose fields each case
 * reads and writes directly. Code 0 tears down GL objects, surfaces and EGL and quits the current
 * thread's Looper; code 1 deletes only GL objects; code 2 drops the secondary surface and posts a
 * frame. Code 3 resumes rendering, code 4 recomputes sizes and scales before restarting rendering,
 * and code 5 draws and presents frames. Any other code starts the render thread and sends message
 * 5 to the main-thread handler. The GL calls need the thread running them to hold a current EGL
 * context.
 */
package rendering;

import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import egl.EglCore;
import egl.InputWindowSurface;

public final class RenderTask implements Runnable {
    /**
     * Selects the branch in run: 0 to 5 each have their own case and every other value takes the
     * default.
     */
    public final int operation;
    public final PlaybackRenderer owner;

    public RenderTask(PlaybackRenderer owner, final int operation) {
        this.operation = operation;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (operation) {
            case 0: {
                PlaybackRenderer renderer = owner;
                // Throws if owner is null, before any GL call is made.
                Intrinsics.checkNotNullParameter(renderer, "this$0");
                int[] textures = renderer.textureIds;
                // GL objects are deleted before eglCore is released below, because GL calls need a
                // current context.
                GLES20.glDeleteTextures(textures.length, textures, 0);
                int[] buffers = renderer.framebufferIds;
                GLES20.glDeleteBuffers(buffers.length, buffers, 0);
                InputWindowSurface primary = renderer.primarySurface;
                if (primary != null) {
                    primary.release();
                }

                // minLayer and maxLayer are zeroed whenever the secondary surface is dropped; case
                // 5 draws the secondary at that size.
                renderer.minLayer = 0;
                renderer.maxLayer = 0;
                InputWindowSurface secondary = renderer.secondarySurface;
                if (secondary != null) {
                    secondary.release();
                }

                renderer.secondarySurface = null;
                EglCore eglCore = renderer.eglCore;
                if (eglCore != null) {
                    eglCore.release();
                }

                // The scope is closed only if it implements Closeable; an IOException escapes
                // unchecked through rethrowUnchecked and skips the Looper quit and handler reset
                // that follow.
                Object scope = renderer.scope;
                if (!(scope instanceof Closeable)) {
                    scope = null;
                }

                if (scope != null) {
                    try {
                        ((Closeable) scope).close();
                    } catch (IOException e) {
                        throw RenderTask.<RuntimeException>rethrowUnchecked(e);
                    }
                }

                // Looper.myLooper gives the Looper of the thread running this task, or null if
                // that thread has none, in which case nothing is quit.
                Looper looper = Looper.myLooper();
                if (looper != null) {
                    looper.quit();
                }

                renderer.workHandler = null;
                break;
            }
            case 1: {
                PlaybackRenderer renderer = owner;
                Intrinsics.checkNotNullParameter(renderer, "this$0");
                // Frees only GL objects; surfaces, EGL and the thread stay alive.
                int[] textures = renderer.textureIds;
                GLES20.glDeleteTextures(textures.length, textures, 0);
                int[] buffers = renderer.framebufferIds;
                GLES20.glDeleteBuffers(buffers.length, buffers, 0);
                break;
            }
            case 2: {
                PlaybackRenderer renderer = owner;
                Intrinsics.checkNotNullParameter(renderer, "this$0");
                // With prepared cleared, later case 3 runs go through startRendering instead of
                // postFrame.
                renderer.prepared = false;
                // The primary surface is made current before the secondary is released, so the
                // context is bound to a surface that is still alive when postFrame runs.
                InputWindowSurface primary = renderer.primarySurface;
                if (primary != null) {
                    primary.makeCurrent();
                }

                renderer.minLayer = 0;
                renderer.maxLayer = 0;
                InputWindowSurface secondary = renderer.secondarySurface;
                if (secondary != null) {
                    secondary.release();
                }

                renderer.secondarySurface = null;
                renderer.postFrame();
                break;
            }
            case 3: {
                PlaybackRenderer renderer = owner;
                Intrinsics.checkNotNullParameter(renderer, "this$0");
                if (renderer.prepared) {
                    renderer.postFrame();
                } else {
                    renderer.startRendering(false);
                }
                break;
            }
            case 4: {
                PlaybackRenderer renderer = owner;
                Intrinsics.checkNotNullParameter(renderer, "this$0");
                if (renderer.prepared) {
                    // wide is true when aspectRatio is above 1.0; it picks minLayer against
                    // pendingOps, or maxLayer against pendingFlips, as the comparison that chooses
                    // the size below.
                    boolean wide = !(renderer.aspectRatio <= 1.0F);
                    boolean released = renderer.released;
                    float scale = 1.0F;
                    // Example: wide, minLayer 1920, maxLayer 1080, pendingOps and pendingFlips
                    // both 1000, zoom 1.0 and not released. Since 1920 > 1000, the surface becomes
                    // 1920 by 1080, pan is 1.0, and opacity is min(1.0, (1000 / 1000) / (1920 /
                    // 1080)) = 0.5625.
                    if (!released && (wide && renderer.minLayer > renderer.pendingOps || !wide && renderer.maxLayer > renderer.pendingFlips)) {
                        int width = renderer.minLayer;
                        renderer.surfaceWidth = width;
                        int height = renderer.maxLayer;
                        renderer.surfaceHeight = height;
                        float zoom = renderer.zoom;
                        renderer.pan = zoom;
                        if (wide) {
                            scale = Math.min(zoom, (float) renderer.pendingOps / (float) renderer.pendingFlips / ((float) width / (float) height));
                        } else if (renderer.pendingOps <= renderer.pendingFlips) {
                            scale = (float) renderer.pendingFlips / (float) renderer.pendingOps;
                        }

                        renderer.opacity = scale;
                    } else {
                        // Otherwise the pending size is used, and pan carries the correction
                        // scale; for example, not wide at 720 by 1280 gives pan 1280 / 720, about
                        // 1.78.
                        int width = renderer.pendingOps;
                        renderer.surfaceWidth = width;
                        int height = renderer.pendingFlips;
                        renderer.surfaceHeight = height;
                        if (released) {
                            renderer.opacity = 0.85F;
                        } else {
                            renderer.opacity = renderer.zoom;
                        }

                        if (wide) {
                            if (width < renderer.minLayer) {
                                scale = (float) renderer.minLayer / (float) renderer.maxLayer / ((float) width / (float) height);
                            }
                        } else if (width <= height) {
                            scale = (float) height / (float) width;
                        }

                        renderer.pan = scale;
                    }

                    renderer.startRendering(true);
                } else {
                    // Before preparation no scaling is computed: the pending size and zoom go
                    // straight into startRendering(true).
                    renderer.opacity = renderer.zoom;
                    renderer.surfaceWidth = renderer.pendingOps;
                    renderer.surfaceHeight = renderer.pendingFlips;
                    renderer.startRendering(true);
                }
                break;
            }
            case 5: {
                PlaybackRenderer renderer = owner;
                Intrinsics.checkNotNullParameter(renderer, "this$0");
                // Without a secondary surface, one frame is drawn at surfaceWidth by
                // surfaceHeight. Otherwise the primary is drawn at pendingOps by pendingFlips with
                // opacity, and then the secondary at minLayer by maxLayer with pan. A surface is
                // swapped only while idle is false and outputReady is true; a failed check ends
                // the case before the next swap.
                InputWindowSurface secondary = renderer.secondarySurface;
                AtomicBoolean outputReady = renderer.outputReady;
                AtomicBoolean idle = renderer.idle;

                try {
                    if (secondary == null) {
                        renderer.drawFrame(renderer.surfaceWidth, renderer.surfaceHeight, false, renderer.zoom);
                        if (idle.get() || !outputReady.get()) {
                            break;
                        }

                        InputWindowSurface primary = renderer.primarySurface;
                        if (primary != null) {
                            primary.swapBuffers();
                        }
                    } else {
                        InputWindowSurface surface = renderer.primarySurface;
                        if (surface != null) {
                            surface.makeCurrent();
                        }

                        renderer.drawFrame(renderer.pendingOps, renderer.pendingFlips, false, renderer.opacity);
                        if (!idle.get() && outputReady.get()) {
                            surface = renderer.primarySurface;
                            if (surface != null) {
                                surface.swapBuffers();
                            }
                        }

                        // If prepared was cleared in the meantime, the secondary surface is torn
                        // down instead of drawn.
                        if (renderer.prepared) {
                            surface = renderer.secondarySurface;
                            if (surface != null) {
                                surface.makeCurrent();
                            }

                            renderer.drawFrame(renderer.minLayer, renderer.maxLayer, true, renderer.pan);
                            if (idle.get() || !outputReady.get()) {
                                break;
                            }

                            surface = renderer.secondarySurface;
                            if (surface != null) {
                                surface.swapBuffers();
                            }
                        } else {
                            renderer.minLayer = 0;
                            renderer.maxLayer = 0;
                            surface = renderer.secondarySurface;
                            if (surface != null) {
                                surface.release();
                            }

                            renderer.secondarySurface = null;
                        }
                    }
                } catch (Exception ex) {
                    // Any exception from drawing or swapping is logged as a warning and does not
                    // leave run.
                    Log.w("hf.f", "error drawFrame " + ex.getMessage());
                }
                break;
            }
            default: {
                PlaybackRenderer renderer = owner;
                Intrinsics.checkNotNullParameter(renderer, "this$0");
                Thread thread = renderer.renderThread;
                // Thread.start throws IllegalThreadStateException on a thread that was already
                // started, so this case can succeed only once per renderThread instance.
                if (thread != null) {
                    thread.start();
                }

                Handler handler = renderer.mainThreadHandler;
                // obtainMessage(5) takes a pooled Message whose what field is 5, and it is sent
                // after the render thread has been started.
                handler.sendMessage(handler.obtainMessage(5));
            }
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception object is thrown
        // unchanged; the RuntimeException return type only lets callers write throw, and the
        // method never returns.
        throw (T) thrown;
    }
}
