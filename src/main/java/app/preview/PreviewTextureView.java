/*
 * Preview surface that hands its SurfaceTexture to a VideoPlayer's renderer as an EGL window
 * surface. It listens to its own texture: availability and resizes record the latest positive size
 * and call onSurfaceCreated, while destruction may post a renderer task to the renderer's work
 * handler. bindPlayback builds the window surface only when needsSurface is set and a texture
 * exists. Resize and destroy set the flag again, so a later bind rebuilds the surface at the
 * current size.
 */
package app.preview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;
import android.view.TextureView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import player.VideoPlayer;

import rendering.PlaybackRenderer;
import rendering.RenderTask;

import egl.EglCore;
import egl.InputWindowSurface;

public final class PreviewTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    public VideoPlayer playback;
    public Function0 onSurfaceCreated;
    public int width;
    public int height;
    public boolean needsSurface = true;

    public PreviewTextureView(Context context) {
        super(context, null);
        setSurfaceTextureListener(this);
    }

    public final void bindPlayback(VideoPlayer videoPlayback) {
        playback = videoPlayback;
        // When false, the call only swaps the playback reference and keeps the existing surface.
        if(needsSurface) {
            SurfaceTexture surfaceTexture = getSurfaceTexture();
            if (surfaceTexture != null) {
                Surface surface = new Surface(surfaceTexture);
                // These are still 0 if no positive size callback has arrived yet.
                int width = this.width;
                int height = this.height;
                PlaybackRenderer renderer = videoPlayback.renderer;
                if (renderer != null) {
                    renderer.prepared = true;
                    renderer.minLayer = width;
                    renderer.maxLayer = height;
                    InputWindowSurface inputWindowSurface = renderer.secondarySurface;
                    if (inputWindowSurface != null) {
                        // The earlier window surface is released before its replacement is made,
                        // so repeated binds after resizes keep just one.
                        inputWindowSurface.release();
                    }
                    EglCore eglCore = renderer.eglCore;
                    if (eglCore != null) {
                        renderer.secondarySurface = new InputWindowSurface(eglCore, surface, false);
                    } else {
                        // A renderer without eglCore throws here, leaving needsSurface true.
                        Intrinsics.throwUninitializedPropertyAccessException("eglCore");
                        throw null;
                    }
                    renderer.postFrame();
                }
                // Cleared whenever a texture existed, with or without a renderer; only a destroy
                // or resize sets it again.
                needsSurface = false;
            }
        }
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width,
                                                int height) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
        // Zero or negative sizes are ignored: nothing is stored and the listener isn't called.
        if (width > 0 && height > 0) {
            this.width = width;
            this.height = height;
            Function0 listener = onSurfaceCreated;
            if(listener != null)
                listener.invoke();
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
        VideoPlayer player = playback;
        if(player != null) {
            PlaybackRenderer renderer = player.renderer;
            if(renderer != null) {
                Handler handler = renderer.workHandler;
                // Without a handler nothing is posted, but the flag below is still reset.
                if (handler != null)
                    handler.post(new RenderTask(renderer, 2));
            }
        }
        needsSurface = true;
        // Returning false tells TextureView not to release the SurfaceTexture after this callback,
        // per the Android listener contract.
        return false;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width,
                                                  int height) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
        if (width > 0 && height > 0) {
            this.width = width;
            this.height = height;
            // A resize marks the surface stale so the next bindPlayback rebuilds it at the new
            // size.
            needsSurface = true;
            Function0 listener = onSurfaceCreated;
            if(listener != null)
                listener.invoke();
        }
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
    }

    public final Function0 getOnSurfaceCreated()  {
        return this.onSurfaceCreated;
    }

    public final void setOnSurfaceCreated(Function0 listener)  {
        this.onSurfaceCreated = listener;
    }

    public final VideoPlayer getPlayback() {
        return this.playback;
    }

    public final void setPlayback(VideoPlayer playback) {
        this.playback = playback;
    }
}
