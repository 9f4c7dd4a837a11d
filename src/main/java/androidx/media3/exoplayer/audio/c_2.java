package androidx.media3.exoplayer.audio;

import rendering.PlaybackRenderer;

/**
 * A Runnable of the app that R8 put under this name. Kind 1 is PlaybackRenderer's frame clock
 * (its renderThread, started by startRendering with the frame period in microseconds): it asks
 * the renderer for a frame once per period until the renderer is torn down (its work handler is
 * cleared), a stop is requested (stoppedFlag) or the thread is interrupted.
 */
public final class c_2 implements Runnable {
    public final PlaybackRenderer renderer;
    public final long periodUs;
    public final int kind;

    public c_2(PlaybackRenderer renderer, long periodUs, int kind) {
        this.renderer = renderer;
        this.periodUs = periodUs;
        this.kind = kind;
    }

    @Override
    public void run() {
        while (renderer.workHandler != null && !renderer.stoppedFlag.get() && !Thread.currentThread().isInterrupted()) {
            renderer.postFrame();
            try {
                Thread.sleep(periodUs / 1000L, (int) (periodUs % 1000L) * 1000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
