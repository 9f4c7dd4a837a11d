/*
 * Preview surface that drives a VideoPlayer: it feeds its SurfaceTexture to the player's renderer
 * and forwards playback commands and render settings. attachPlayback publishes the player's
 * position to positionFlow, then either resumes an already built surface or wraps the texture in a
 * Surface and posts a setup task with the size to the renderer's work handler. Later calls go to
 * the actionDispatcher as commands or to the work handler as messages. The texture callbacks keep
 * width, height and needsSurface current, so a resize or destroy makes the next attach build a
 * fresh surface.
 */
package app.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import player.VideoPlayer;

import kotlinx.coroutines.flow.StateFlowKt;

import app.player.PlaybackController;
import app.player.PlayerNoArgCommand;
import app.player.SeekToPosition;
import app.player.SetBitmapToImagePlayAsset;

import app.datastore.CallbackAdapter;

import rendering.PlaybackRenderer;
import rendering.RenderSurfaceParams;
import rendering.RenderTask;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.media.core.DispatchTask;

import app.player3.PlayerCallback2;

public final class RendererTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    public int width;
    public int height;
    public Function0 onSurfaceCreated;
    /**
     * Starts at 0 and takes the dispatcher's position on each attachPlayback.
     */
    public final MutableStateFlow positionFlow = StateFlowKt.MutableStateFlow(0L);
    public boolean needsSurface = true;
    public VideoPlayer playback;
    /**
     * Cached so a new surface setup can copy it into renderer.released; setMirrored also pushes it
     * to a live renderer.
     */
    public boolean mirrored;

    public RendererTextureView(Context context) {
        super(context, null);
        setSurfaceTextureListener(this);
    }

    /** VideoPlayer'ı ve bu TextureView'u bağlar; ilk kurulumda surface oluşturur. */
    public final boolean attachPlayback(VideoPlayer videoPlayback) {
        // Returns false only when a surface is needed but no SurfaceTexture exists yet; then the
        // position callback below isn't installed, though playback is already replaced.
        Intrinsics.checkNotNullParameter(videoPlayback, "playback");
        playback = videoPlayback;

        PlaybackController dispatcher = videoPlayback.actionDispatcher;
        Long positionUs = dispatcher.getPositionUs();
        positionFlow.setValue(positionUs);

        PlaybackRenderer renderer = videoPlayback.renderer;
        // Redraw is requested before the branch, whether or not a surface is built below.
        if (renderer != null) renderer.requestRedraw();

        // Surface already built: only the play state is restored and a task is posted to the
        // existing renderer; size and mirror values are not resent.
        if (!needsSurface) {
            if (dispatcher.isPlaying()) {
                videoPlayback.setRenderState(1);
            } else {
                videoPlayback.prepare();
            }
            PlaybackRenderer r = videoPlayback.renderer;
            if (r != null) {
                Handler wh = r.workHandler;
                if (wh != null) wh.post(new RenderTask(r, 3));
            }
        } else {
            Unit surfaceReady = null;
            SurfaceTexture surfaceTexture = getSurfaceTexture();
            if (surfaceTexture != null) {
                Surface surface = new Surface(surfaceTexture);
                boolean posted = false;
                int w = width, h = height;
                boolean mirror = mirrored;
                // Same state choice as the other branch: a playing dispatcher gets
                // setRenderState(1), otherwise prepare is called.
                if (dispatcher.isPlaying()) {
                    videoPlayback.setRenderState(1);
                } else {
                    videoPlayback.prepare();
                }
                PlaybackRenderer r = videoPlayback.renderer;
                if (r != null) {
                    // Read after the state change above, so the task carries the updated value.
                    int playbackMode = videoPlayback.getPendingCount(); // renderState
                    RenderSurfaceParams params = new RenderSurfaceParams(w, h, surface);

                    // setMirrored compares against this same field, so it must hold the cached
                    // mirrored value.
                    r.released = mirror;
                    r.surfaceWidth = w;
                    r.surfaceHeight = h;

                    Handler wh = r.workHandler;
                    if (wh != null) {
                        // post returns false when the handler's looper is exiting; that, or a
                        // missing renderer or handler, leaves posted false.
                        posted = wh.post(new DispatchTask(playbackMode, 4, r, params));
                    }
                }
                // Cleared only once the surface task is posted; otherwise the surface is released
                // and a later attach makes a new one.
                if (posted) {
                    needsSurface = false;
                } else {
                    surface.release();
                }
                // Set whenever a texture was found, posted or not, so only a missing texture
                // reaches the error below.
                surfaceReady = Unit.INSTANCE;
            }
            if (surfaceReady == null) {
                Log.e("dg.b", "surfaceTexture must not be null");
                return false;
            }
        }
        // Installed on each successful attach, replacing any earlier onPositionChanged on the
        // player.
        videoPlayback.onPositionChanged = new CallbackAdapter(this, 13);
        return true;
    }

    /**
     * onTrackChanged is replaced before the size message is sent; width and height ride in the
     * message's arg1 and arg2, and signalRenderer runs even without a renderer.
     */
    public final void setTransform(int width, int height, PlayerCallback2 playerCallback2) {
        VideoPlayer videoPlayer = this.playback;
        if (videoPlayer != null) {
            videoPlayer.onTrackChanged = playerCallback2;
            PlaybackRenderer r = videoPlayer.renderer;
            if (r != null) {
                Handler wh = r.workHandler;
                if (wh != null) wh.sendMessage(wh.obtainMessage(1, width, height));
            }
            videoPlayer.signalRenderer();
        }
    }

    public final void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
        VideoPlayer player = playback;
        if (player != null) {
            PlaybackRenderer renderer = player.renderer;
            // Posts only when the renderer's value differs, so repeating the current setting just
            // updates the cache.
            if (renderer != null && renderer.released != mirrored) {
                Handler wh = renderer.workHandler;
                if (wh != null) wh.post(new androidx.media3.exoplayer.audio.d_2(mirrored, renderer, 1));
            }
        }
    }

    /**
     * Render state is set before the command; with no player both steps are skipped.
     */
    public final void showFrame() {
        setRendererMode(1);
        VideoPlayer v = playback;
        if (v != null) {
            v.actionDispatcher.handleCommand(PlayerNoArgCommand.EIGHT);
        }
    }

    /** Starts playback (PlayerFragmentUpdater's name for showFrame: render state 1, then the play command EIGHT). */
    public final void startPlayback() {
        showFrame();
    }

    /**
     * Same path as showFrame but sends command TEN instead of EIGHT.
     */
    public final void showBlankFrame() {
        setRendererMode(1);
        VideoPlayer v = playback;
        if (v != null) {
            v.actionDispatcher.handleCommand(PlayerNoArgCommand.TEN);
        }
    }

    /**
     * positionUs is passed to SeekToPosition unchanged, after render state 1 is set.
     */
    public final void seekTo(long positionUs) {
        setRendererMode(1);
        VideoPlayer v = playback;
        if (v != null) {
            v.actionDispatcher.handleCommand(new SeekToPosition(positionUs));
        }
    }

    public final void setOverlayBitmap(int layerId, Bitmap bitmap) {
        // A null bitmap throws even with no player attached; layerId is passed through unchecked.
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        VideoPlayer v = playback;
        if (v != null) {
            v.actionDispatcher.handleCommand(new SetBitmapToImagePlayAsset(layerId, bitmap));
        }
    }
    
    public final void setRenderMode(int mode) {
        setRendererMode(mode);
    }

    public final void setTransitionPreviewMode(boolean paused) {
        VideoPlayer vp = playback;
        if (vp != null) {
            PlaybackRenderer r = vp.renderer;
            if (r != null) {
                Handler wh = r.workHandler;
                if (wh != null) {
                    // paused travels boxed as the message object; unlike setBackgroundColor, no
                    // signalRenderer call follows.
                    wh.sendMessage(wh.obtainMessage(8, Boolean.valueOf(paused)));
                }
            }
        }
    }

    public final void setEmptyRendering(boolean empty) {
        VideoPlayer vp = playback;
        if (vp != null) {
            PlaybackRenderer r = vp.renderer;
            if (r != null) {
                // Written directly rather than posted to the work handler; signalRenderer is then
                // called even if the renderer is null.
                r.blackFrame.set(empty);
            }
            vp.signalRenderer();
        }
    }

    public final void setBackgroundColor(Color backgroundColor) {
        Intrinsics.checkNotNullParameter(backgroundColor, "backgroundColor");
        VideoPlayer videoPlayer = this.playback;
        if (videoPlayer != null) {
            PlaybackRenderer r = videoPlayer.renderer;
            if (r != null) {
                Handler wh = r.workHandler;
                if (wh != null) {
                    // The Color object itself is the message payload; signalRenderer follows
                    // whether or not a message was sent.
                    wh.sendMessage(wh.obtainMessage(10, backgroundColor));
                }
            }
            videoPlayer.signalRenderer();
        }
    }
    
    // ═══════════════════════════════════════════════════════
    // SURFACE CREATION & LIFECYCLE
    // ═══════════════════════════════════════════════════════

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width,
                                                int height) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surfaceTexture");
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
        Intrinsics.checkNotNullParameter(surfaceTexture, "surfaceTexture");
        VideoPlayer player = playback;
        if(player != null) {
            PlaybackRenderer renderer = player.renderer;
            // Destroy only asks for a redraw here; no teardown task is posted to the work handler.
            if(renderer != null)
                renderer.requestRedraw();
        }
        needsSurface = true;
        // Returning false leaves the SurfaceTexture for the app to release, per the TextureView
        // listener contract.
        return false;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width,
                                                  int height) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surfaceTexture");
        if (width > 0 && height > 0) {
            this.width = width;
            this.height = height;
            // A resize marks the surface stale so the next attachPlayback wraps the texture anew
            // at the new size.
            needsSurface = true;
            Function0 listener = onSurfaceCreated;
            if(listener != null)
                listener.invoke();
        }
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surfaceTexture");
    }
    
    private void setRendererMode(int mode) {
        VideoPlayer videoPlayer = this.playback;
        if(videoPlayer != null)
            videoPlayer.setRenderState(mode);
    }

    /**
     * Returns 0 when no player is attached.
     */
    private int getRendererMode() {
        VideoPlayer videoPlayer = this.playback;
        if(videoPlayer == null)
            return 0;
        return videoPlayer.getPendingCount(); // renderState
    }

    public final Function0 getOnSurfaceCreated()  {
        return this.onSurfaceCreated;
    }

    public final void setOnSurfaceCreated(Function0 listener)  {
        this.onSurfaceCreated = listener;
    }
}
