/*
 * Renders a multi-track video and image timeline with OpenGL ES on its own looper thread. run()
 * makes an EGL context current, builds the shader list and calls applyPlayerState, which creates
 * textures and framebuffers for each distinct track level and sends them to mainThreadHandler.
 * startRendering must come after that: it turns those GL resources into an ordered list of
 * TransitionRenderer layers and creates the frame thread. Each frame goes through drawFrame, which
 * checks which video textures have new images, can read back a snapshot or an offscreen capture,
 * and then calls drawLayers; drawLayers sorts the layers and sets each one up through drawLayer.
 * State is shared across threads through atomic flags, queueLock around consumedTextures, and
 * messages to mainThreadHandler.
 */
package rendering;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;

import kotlin.Unit;

import androidx.core.content.res.ResourcesCompat;

import res.ThemeStorage;

import kotlin.collections.EmptyList;

import collections.ListUtils;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;


import app.player.PlaybackController;

import luma.media.ActiveLumaImage;
import luma.media.ActiveLumaPlayer;
import luma.media.ChromaKeyMaskState;
import luma.media.ClipType;
import luma.media.LumaImage;
import luma.media.LumaImageTexture;
import luma.media.MediaInfo2;
import luma.media.PlayAsset;
import luma.media.LumaPlayer;
import luma.media.LumaPlayerTexture;
import luma.media.SoloHideMode;
import luma.media.SoloHideState;
import luma.media.Transition;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import app.filter.VideoFilterType;

import app.datastore.CallbackAdapter;
import app.datastore.DispatchLambda;

import app.render.filter.AspectFitTexture;
import app.render.filter.BlendMode;
import app.render.filter.MatrixHolder;
import app.render.filter.TransitionRenderer;
import app.render.filter.UniformLocations;

import app.utils.AnalyticsModule;
import transform.LayerTransforms;

import app.gl.SortByData;

import math.MatrixUtils;

import app.filter3.AuxiliaryBuffers;
import app.filter3.ProgramData;

import app.shader2.BackgroundShader;
import app.shader2.ShaderId;
import app.shader2.ShaderKeys;
import app.shader2.ShaderStack;

import app.timeline2.SortComparator;

import player.VideoPlayer;

import androidx.core.graphics.drawable.DrawableKt;
import kotlin.math.MathKt;

import kotlinx.coroutines.JobKt;

import app.transition.BarSwipeTransition;
import app.transition.CrossDissolveTransition;
import app.transition.ShrinkTransition;

import egl.EglCore;
import egl.InputWindowSurface;

import app.playback4.PlaybackMessageHandler;
import kotlinx.coroutines.CoroutineScope;

/**
 * A Runnable whose run() becomes the render thread's body. Start it on a thread before calling any
 * method that issues GL calls, because those calls need the EGL context that run() makes current
 * on that thread.
 */
public final class PlaybackRenderer implements Runnable {

    public static final int INITIAL_ID;

    /**
     * When true, drawFrame clears to transparent black and draws no layers. startRendering resets
     * it to false.
     */
    public final AtomicBoolean blackFrame;
    /**
     * Receives messages 0 and 1 from applyPlayerState (1 carries the new LumaTextureData), 2 with
     * a snapshot bitmap, 3 with a capture bitmap, and 5 when startRendering starts the frame
     * thread.
     */
    public final RenderHandler mainThreadHandler;
    /**
     * While false, a consumed or refreshed video texture in drawFrame stops that frame's output
     * from counting as written. drawFrame clears it once every layer reports ready, and
     * applyPlayerState clears it on rebuild.
     */
    public final AtomicBoolean hasPendingFrame;
    /**
     * Gate that drawFrame checks before any drawing, snapshot or capture.
     */
    public final AtomicBoolean drawEnabled;
    /**
     * ImageGlData entries, one per distinct image track level. applyPlayerState rebuilds them and
     * startRendering turns them into layers.
     */
    public final ArrayList imageLayers;
    public final AtomicInteger pendingCount;
    /**
     * Created from renderLock; requestRedraw wakes every thread waiting on it.
     */
    public final Condition renderCondition;
    public final ReentrantLock renderLock;
    /**
     * Must be true for drawFrame to mark the output as updated.
     */
    public final AtomicBoolean spritesEnabled;
    public final AtomicBoolean stoppedFlag;

    public final RenderTask renderTask;
    public final Context context;
    public final boolean previewMode;
    /**
     * SurfaceTexture hash codes, guarded by queueLock. drawFrame removes an entry when it marks
     * the matching layer not ready, and applyPlayerState empties the set.
     */
    public final LinkedHashSet consumedTextures;
    /**
     * While true, drawFrame returns before snapshot, capture or layer drawing. It starts true, and
     * requestRedraw sets it true again.
     */
    public final AtomicBoolean idle;
    public final ReentrantLock queueLock;
    /**
     * True selects a clear to clearColor, the background quad and the Normal blend mode for
     * layers. False draws over existing content with the Transparent blend mode.
     */
    public final AtomicBoolean clearOnDraw;
    public final AtomicBoolean busy;
    /**
     * Set by drawFrame on every pass: true only when that frame's output counted as updated.
     */
    public final AtomicBoolean outputReady;
    /**
     * TransitionRenderers in draw order. startRendering replaces the contents, and each drawLayers
     * call re-sorts the list in place.
     */
    public final ArrayList layers;
    /**
     * PlayerGlData entries, one per distinct video track level, each holding its SurfaceTexture
     * and ProgramData.
     */
    public final ArrayList videoLayers;

    /**
     * Shader sources handed to ShaderKeys in run() to build the shaders list.
     */
    public final Map shaderCodes;

    /**
     * Null until applyPlayerState assigns it. startRendering throws while it is unset.
     */
    public AuxiliaryBuffers auxiliaryBuffers;
    public final VideoPlayer player;
    /**
     * Created in run() on the render thread's looper, so both handlers are null before that;
     * postFrame does nothing until then.
     */
    public Handler frameHandler;
    public PlaybackMessageHandler workHandler;
    public CoroutineScope scope;

    public int pendingOps;
    /**
     * surfaceWidth and surfaceHeight size the background sprite and every layer built in
     * startRendering.
     */
    public int surfaceWidth;
    /**
     * Size of the offscreen capture. drawLayer also uses it for transforms while captureRequested
     * is set.
     */
    public int captureWidth;
    public int minLayer;
    public int pendingFlips;
    public int surfaceHeight;
    public int captureHeight;
    public int maxLayer;
    /**
     * Replaced entirely by each applyPlayerState call; the index layout is described there.
     */
    public int[] textureIds;
    /**
     * Eight framebuffer names, each attached to one of the shared textures in applyPlayerState.
     */
    public int[] framebufferIds;

    /**
     * Holds the player's playbackSpeed after applyPlayerState and is passed as the float argument
     * to AspectFitTexture and every TransitionRenderer.
     */
    public float aspectRatio;
    /**
     * Divides 1,000,000 for the frame delay in startRendering and is passed to the layer
     * transforms.
     */
    public float frameRate;
    public float zoom;
    public float pan;
    public float opacity;
    public boolean prepared;
    public boolean released;
    public boolean dirty;
    /**
     * One-shot request: drawFrame clears it after sending the snapshot bitmap.
     */
    public boolean snapshotRequested;
    /**
     * One-shot request: drawFrame clears it after the capture attempt, whether or not a capture
     * was produced.
     */
    public boolean captureRequested;
    /** Set for the transition preview's player (message 8 from RendererTextureView.setTransitionPreviewMode). */
    public boolean transitionPreviewMode;

    public Job job;
    public Thread renderThread;
    /**
     * Built by startRendering. drawLayers and the capture path throw while it is unset.
     */
    public AspectFitTexture backgroundSprite;
    public EglCore eglCore;
    /**
     * Built in run() from shaderCodes. startRendering needs a BackgroundShader in it, and every
     * other entry becomes a per-layer effect.
     */
    public List shaders;
    public InputWindowSurface primarySurface;
    public InputWindowSurface secondarySurface;
    /**
     * pinnedSelection and soloState are read from the playback state in applyPlayerState and drive
     * chroma-key masking and solo/hide visibility in drawLayer.
     */
    public ChromaKeyMaskState pinnedSelection;
    public SoloHideState soloState;
    /**
     * When set, drawLayers skips the background quad and its blend setup. When its type is
     * ClipType.Video, drawLayer only sets up the video layer whose assetId matches it, with no
     * effects.
     */
    public PlayAsset activeTrack;
    /**
     * ActiveLumaPlayers matched to layers by comparing surfaceTextureHashCode with the layer's
     * SurfaceTexture hash.
     */
    public List videoTracks;
    /**
     * A non-empty list makes drawFrame draw even without updated output, and a matching layer gets
     * the media-not-found placeholder in drawLayer.
     */
    public List missingMediaTracks;
    /**
     * ActiveLumaImages matched to layers by textureId equal to the layer's textureSourceId.
     */
    public List imageTracks;
    /**
     * Color of the background quad; the default is opaque black.
     */
    public Color backgroundColor;
    /**
     * Color for the clear in drawLayers; alpha is forced to 1 there.
     */
    public Color clearColor;

    static {
        INITIAL_ID = 0;
    }

    /**
     * Only context and shaderCodes are null-checked; player is dereferenced later in run() and
     * startRendering. The constructor makes no GL calls, so all GL work waits for run().
     */
    public PlaybackRenderer(Context context, boolean previewMode2, Map shaderCodes, VideoPlayer player, RenderHandler mainThreadHandler) {
        super();

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(shaderCodes, "shaderCodeMap");

        this.context = context;
        this.previewMode = previewMode2;
        this.shaderCodes = shaderCodes;
        this.player = player;
        this.mainThreadHandler = mainThreadHandler;
        this.renderLock = new ReentrantLock();
        this.renderCondition = this.renderLock.newCondition();
        this.queueLock = new ReentrantLock();
        this.clearOnDraw = new AtomicBoolean(true);
        this.busy = new AtomicBoolean(false);
        // Starts true, so drawFrame draws nothing until something clears it.
        this.idle = new AtomicBoolean(true);
        this.drawEnabled = new AtomicBoolean(true);
        this.outputReady = new AtomicBoolean(true);
        this.stoppedFlag = new AtomicBoolean(false);
        this.pendingCount = new AtomicInteger(0);
        this.textureIds = new int[0];
        this.framebufferIds = new int[0];
        this.layers = new ArrayList();
        this.consumedTextures = new LinkedHashSet();
        this.hasPendingFrame = new AtomicBoolean(false);
        this.spritesEnabled = new AtomicBoolean(true);
        // aspectRatio and frameRate start at 1. A startRendering call before applyPlayerState
        // therefore computes a frame delay of 1,000,000.
        this.aspectRatio = 1.0f;
        this.frameRate = 1.0f;
        this.videoLayers = new ArrayList();
        this.imageLayers = new ArrayList();
        this.blackFrame = new AtomicBoolean(false);
        this.zoom = 1.0f;
        this.pan = 1.0f;
        this.opacity = 1.0f;
        // The three track lists share the empty list, so lookups find no match before any state
        // arrives.
        EmptyList emptyList = EmptyList.INSTANCE;
        this.videoTracks = emptyList;
        this.missingMediaTracks = emptyList;
        this.imageTracks = emptyList;
        // Default clear color: opaque grey with equal red, green and blue.
        Color color = Color.valueOf(0.078431375f, 0.078431375f, 0.078431375f, 1.0f);
        Intrinsics.checkNotNullExpressionValue(color, "valueOf(\n        DEFAULT\u2026ULT_COLOR_VALUE, 1f\n    )");
        this.clearColor = color;
        Color color3 = Color.valueOf(0.0f, 0.0f, 0.0f, 1.0f);
        Intrinsics.checkNotNullExpressionValue(color3, "valueOf(0f, 0f, 0f, 1f)");
        this.backgroundColor = color3;
        this.renderTask = new RenderTask(this, 5);
    }

    /**
     * Allocates no real storage: the texture gets a 0×0 RGBA byte image with linear min and mag
     * filtering and edge clamping on both axes. It is then attached as GL_COLOR_ATTACHMENT0 of
     * fbo. The framebuffer stays bound, so callers unbind it themselves, as applyPlayerState does
     * after its eight calls. resetFramebuffer gives the texture a real size later.
     */
    public static final void attachTexture(int fbo, int texId) {
        GLES20.glBindFramebuffer(36160, fbo);
        GLES20.glBindTexture(3553, texId);
        GLES20.glTexParameteri(3553, 10241, 9729);
        GLES20.glTexParameteri(3553, 10240, 9729);
        GLES20.glTexParameteri(3553, 10242, 33071);
        GLES20.glTexParameteri(3553, 10243, 33071);
        GLES20.glTexImage2D(3553, 0, 6408, 0, 0, 0, 6408, 5121, null);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, texId, 0);
    }

    /**
     * Reallocates the attached texture at width×height, clears color and depth to transparent
     * black, and rebinds the default framebuffer. The capture path calls it with 0×0 afterwards,
     * which drops the texture's storage again.
     */
    public static void resetFramebuffer(int fbo, int texId, int width, int height) {
        GLES20.glBindFramebuffer(36160, fbo);
        GLES20.glBindTexture(3553, texId);
        GLES20.glTexImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, null);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, texId, 0);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(16640);
        GLES20.glBindFramebuffer(36160, 0);
    }

    /**
     * Sets idle, which makes drawFrame skip drawing, clears busy, and wakes all waiters on
     * renderCondition. signalAll requires renderLock to be held, so the lock is taken around it.
     */
    public final void requestRedraw() {
        this.idle.set(true);
        this.busy.set(false);
        ReentrantLock lock = this.renderLock;
        lock.lock();
        try {
            this.renderCondition.signalAll();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Posts RenderTask code 4 to the render thread's looper. Before run() has created workHandler,
     * the request is dropped.
     */
    public final void postFrame() {
        Handler handler = this.workHandler;
        if (handler != null) {
            handler.post(new RenderTask(this, 4));
        }
    }

    /**
     * Runs one frame. isOnChanged suppresses snapshot and capture, and f is passed to drawLayers
     * as the aspect scale. The output counts as updated only if no video texture was consumed or
     * refreshed without a pending frame and spritesEnabled holds.
     */
    public final void drawFrame(int width, int height, boolean isOnChanged, float f) {
        boolean shouldWriteToBuffer = true;
        AtomicBoolean pendingFrame = this.hasPendingFrame;
        ReentrantLock lock = this.queueLock;
        lock.lock();
        try {
            // First pass, under queueLock. A video layer whose SurfaceTexture hash is in
            // consumedTextures is marked not ready, and its hash is removed so each entry acts
            // once. Example: consumedTextures {h1}, a layer with hash h1, and hasPendingFrame
            // false give a layer that is not ready, an empty set, and no write this frame.
            Iterator it = this.layers.iterator();
            while (it.hasNext()) {
                TransitionRenderer next = (TransitionRenderer) it.next();
                ActiveLumaPlayer activePlayer = null;
                Iterator itPlayer1 = this.videoTracks.iterator();
                while (itPlayer1.hasNext()) {
                    ActiveLumaPlayer player1 = (ActiveLumaPlayer) itPlayer1.next();
                    SurfaceTexture surfaceTexture = next.surfaceTexture;
                    if (surfaceTexture != null && player1.surfaceTextureHashCode == surfaceTexture.hashCode()) {
                        activePlayer = player1;
                        break;
                    }
                }
                // Layers with no live player, including every image layer, are left alone in this
                // pass.
                if (activePlayer == null) {
                    continue;
                }
                Set consumedSet = this.consumedTextures;
                SurfaceTexture surfaceTexture2 = next.surfaceTexture;
                if (consumedSet.contains(surfaceTexture2 != null ? surfaceTexture2.hashCode() : 0)) {
                    next.isReady = false;
                    SurfaceTexture surfaceTexture3 = next.surfaceTexture;
                    consumedSet.remove(surfaceTexture3 != null ? surfaceTexture3.hashCode() : 0);
                    if (!pendingFrame.get()) {
                        shouldWriteToBuffer = false;
                    }
                }
            }
        } finally {
            lock.unlock();
        }

        AtomicBoolean outputReadyFlag = this.outputReady;
        boolean outputUpdated;
        if (!shouldWriteToBuffer) {
            outputReadyFlag.set(false);
            outputUpdated = false;
        } else {
            // Second pass: collect every layer that is not ready. Image layers with no player are
            // collected too but get no update below.
            ArrayList needToUpdate = new ArrayList();
            Iterator it3 = this.layers.iterator();
            while (it3.hasNext()) {
                Object next2 = it3.next();
                if (!((TransitionRenderer) next2).isReady) {
                    needToUpdate.add(next2);
                }
            }

            Iterator notready = needToUpdate.iterator();
            while (notready.hasNext()) {
                TransitionRenderer layer = (TransitionRenderer) notready.next();
                Iterator it4 = this.videoTracks.iterator();
                Object obj2 = null;
                while (it4.hasNext()) {
                    Object next3 = it4.next();
                    ActiveLumaPlayer player2 = (ActiveLumaPlayer) next3;
                    SurfaceTexture surfaceTexture4 = layer.surfaceTexture;
                    if (surfaceTexture4 != null && player2.surfaceTextureHashCode == surfaceTexture4.hashCode()) {
                        obj2 = next3;
                        break;
                    }
                }

                // Latches the newest decoded image into the layer. Without a pending frame, this
                // frame's output still does not count as written.
                if ((ActiveLumaPlayer) obj2 != null) {
                    layer.updateSurfaceTexture();
                    if (!pendingFrame.get()) {
                        shouldWriteToBuffer = false;
                    }
                }
            }
            // hasPendingFrame is cleared only when every layer, images included, now reports
            // ready.
            if (shouldWriteToBuffer && this.spritesEnabled.get()) {
                outputReadyFlag.set(true);
                Object notReadyLayer = null;
                Iterator it5 = this.layers.iterator();
                while (it5.hasNext()) {
                    Object next4 = it5.next();
                    if (!((TransitionRenderer) next4).isReady) {
                        notReadyLayer = next4;
                        break;
                    }
                }
                if (notReadyLayer == null) {
                    pendingFrame.set(false);
                }
                outputUpdated = true;
            } else {
                outputReadyFlag.set(false);
                outputUpdated = false;
            }
        }
        // Missing-media tracks force drawing, since their placeholder needs no decoded frame.
        boolean hasContent = outputUpdated || !this.missingMediaTracks.isEmpty();
        if (this.drawEnabled.get() && hasContent) {
            // The black-frame path clears color and depth to transparent black and skips snapshot,
            // capture and layers.
            if (this.blackFrame.get()) {
                GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
                GLES20.glClear(16640);
                return;
            }
            if (this.idle.get()) {
                return;
            }
            RenderHandler handler = this.mainThreadHandler;
            // Draws into the currently bound framebuffer, then glFinish blocks until the draw
            // completes before the pixels are read back.
            if (this.snapshotRequested && !isOnChanged) {
                drawLayers(f, width, height);
                GLES20.glFinish();
                int readHeight = height + 0;
                // Two buffers of one int per pixel: at 1920×1080 that is 2,073,600 ints, about 8.3
                // MB each.
                int[] destBuffer = new int[width * readHeight];
                int[] intKeyArgbBuffer = new int[width * height];
                IntBuffer tmpBuffer = IntBuffer.wrap(destBuffer);
                Intrinsics.checkNotNullExpressionValue(tmpBuffer, "wrap(b)");
                tmpBuffer.position(0);
                GLES20.glReadPixels(0, 0, width, readHeight, 6408, 5121, tmpBuffer);
                // GL rows start at the bottom and hold RGBA; the bitmap needs top-down ARGB.
                int destIndex = 0;
                // destIndex always equals y. Row y is read from the bottom and written to row
                // height − 1 − y: with height 1080, row 0 lands in row 1079.
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        int pixelValue = destBuffer[(width * y) + x];
                        // Bits 8–15 and 24–31 stay in place and bits 0–7 and 16–23 trade places:
                        // 0x11223344 becomes 0x11443322.
                        intKeyArgbBuffer[((height - destIndex) - 1) * width + x] = (pixelValue & ~0xff00ff) | (pixelValue << 16 & 0xff0000) | (pixelValue >> 16 & 0xff);
                    }
                    destIndex++;
                }
                // Message 2 carries the snapshot bitmap to mainThreadHandler.
                Bitmap snapshotBitmap = Bitmap.createBitmap(intKeyArgbBuffer, width, height, Bitmap.Config.ARGB_8888);
                if (snapshotBitmap != null) {
                    handler.sendMessage(handler.obtainMessage(2, snapshotBitmap));
                }
                this.snapshotRequested = false;
            }
            // Draws every layer offscreen at captureWidth×captureHeight into the last layer's
            // screenShortBufferId, reads the result back as a bitmap, then restores on-screen
            // sizing. Without a last layer or its programData, nothing is captured, but the flag
            // below is still cleared.
            if (this.captureRequested && !isOnChanged) {
                TransitionRenderer lastLayer = (TransitionRenderer) ListUtils.lastOrNull(this.layers);
                if (lastLayer != null) {
                    ProgramData programData = lastLayer.programData;
                    if (programData != null) {
                        Iterator it6 = this.layers.iterator();
                        while (it6.hasNext()) {
                            TransitionRenderer layer = (TransitionRenderer) it6.next();
                            int i = this.captureWidth;
                            int i2 = this.captureHeight;
                            // Switches each layer to offscreen sizing. The aspect is captureWidth
                            // / captureHeight, for example 1920 / 1080 ≈ 1.778.
                            layer.isOnscreen = false;
                            layer.size = new Size(i, i2);
                            layer.getFrameTarget().size = layer.getSize();
                            float aspect = layer.aspectRatio = (float) i / i2;

                            // matrixScaleX is the scale that fits a widthScale×1 rectangle centred
                            // into aspect×1, which is min(aspect / widthScale, 1). With aspect
                            // 1.778: widthScale 1 gives 1.0 and widthScale 2 gives 0.889. The zero
                            // rotation leaves the bounds unchanged.
                            RectF rectF = new RectF(0.0f, 0.0f, layer.widthScale * 1.0f, 1.0f);
                            RectF rectF2 = new RectF(0.0f, 0.0f, aspect * 1.0f, 1.0f);
                            Matrix abc = new Matrix();
                            abc.postRotate(0.0f);
                            Path path = new Path();
                            path.addRect(rectF, Path.Direction.CW);
                            path.transform(abc);
                            RectF rectF3 = new RectF();
                            path.computeBounds(rectF3, true);
                            abc.reset();
                            abc.setRectToRect(rectF3, rectF2, Matrix.ScaleToFit.CENTER);
                            float[] values = new float[9];
                            abc.getValues(values);
                            layer.matrixScaleX = values[0];
                            // Clears each layer's own frame target so no earlier content shows in
                            // the capture.
                            GLES20.glBindFramebuffer(36160, layer.getFrameTarget().bufferId);
                            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
                            GLES20.glClear(16640);
                        }

                        int i3 = this.captureWidth;
                        int i4 = this.captureHeight;
                        int i5 = programData.screenShortBufferId;
                        int i6 = programData.screenShortTextureId;
                        // Sizes the screenshot framebuffer to the capture dimensions and clears
                        // it, then sets the background scale for that size.
                        resetFramebuffer(i5, i6, i3, i4);
                        AspectFitTexture bgSprite = this.backgroundSprite;
                        if (bgSprite == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("backgroundSprite");
                            throw null;
                        }
                        bgSprite.updateScale(this.captureWidth, this.captureHeight);
                        GLES20.glBindFramebuffer(36160, i5);
                        // width and height here are the surface size, but drawLayer uses the
                        // capture size because captureRequested is still true during this call.
                        drawLayers(f, width, height);
                        GLES20.glFinish();
                        Bitmap bitmap = AnalyticsModule.readFramebufferBitmap(this.captureWidth, this.captureHeight, 4);
                        {
                            // Restores on-screen state: frame targets go back to 0×0, the aspect
                            // comes from sourceWidth / sourceHeight, and matrixScaleX is
                            // recomputed with the same fit as above.
                            Iterator it7 = this.layers.iterator();
                            while (it7.hasNext()) {
                                TransitionRenderer transitionRenderer = (TransitionRenderer) it7.next();
                                transitionRenderer.isOnscreen = true;
                                transitionRenderer.getFrameTarget().size = new Size(0, 0);
                                float aspect = transitionRenderer.aspectRatio = (float) transitionRenderer.sourceWidth / transitionRenderer.sourceHeight;

                                RectF rectF = new RectF(0.0f, 0.0f, transitionRenderer.widthScale * 1.0f, 1.0f);
                                RectF rectF2 = new RectF(0.0f, 0.0f, aspect * 1.0f, 1.0f);

                                Matrix matrix = new Matrix();
                                matrix.postRotate(0.0f);

                                Path path = new Path();
                                path.addRect(rectF, Path.Direction.CW);
                                path.transform(matrix);

                                RectF rectF3 = new RectF();
                                path.computeBounds(rectF3, true);
                                matrix.reset();
                                matrix.setRectToRect(rectF3, rectF2, Matrix.ScaleToFit.CENTER);

                                float[] fArr = new float[9];
                                matrix.getValues(fArr);
                                transitionRenderer.matrixScaleX = fArr[0];
                            }
                            // Shrinks the screenshot framebuffer back to 0×0 and resets the
                            // background scale to the sprite's own width and height.
                            resetFramebuffer(i5, i6, 0, 0);
                            AspectFitTexture spriteTexture11 = this.backgroundSprite;
                            if (spriteTexture11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("backgroundSprite");
                                throw null;
                            }
                            spriteTexture11.updateScale(spriteTexture11.width, spriteTexture11.height);
                            // Rebinds the default framebuffer so the final drawLayers call below
                            // goes to the surface.
                            GLES20.glBindFramebuffer(36160, 0);
                            if (bitmap != null) {
                                handler.sendMessage(handler.obtainMessage(3, bitmap));
                            }
                        }
                    }
                }

                // One-shot: cleared whether or not a bitmap was produced.
                this.captureRequested = false;
            }
            // The normal on-screen draw always follows, so a frame that also takes a snapshot or
            // capture draws the layers two or three times.
            drawLayers(f, width, height);
        }
    }

    // Builds renderers for every video and image layer and starts the frame thread.
    public final synchronized void startRendering(boolean z) {
        // Needs shaders from run() and auxiliaryBuffers from applyPlayerState, or Kotlin's
        // uninitialized-property exception is thrown. layers is emptied first, so a failure leaves
        // no layers. Because the method is synchronized, two calls cannot interleave their
        // rebuilds.
        this.layers.clear();
        float f = this.aspectRatio;
        int i = this.surfaceWidth;
        int i2 = this.surfaceHeight;
        List order = this.shaders;
        if (order == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shaderList");
            throw null;
        }
        // Finds the first BackgroundShader and uses its inputId for the background sprite. If the
        // list has none, NoSuchElementException is thrown.
        Iterator iter = order.iterator();
        Object val;
        while (true) {
            if (!iter.hasNext()) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            val = iter.next();
            if (((ShaderId) val) instanceof BackgroundShader) {
                break;
            }
        }
        int inputId = ((ShaderId) val).inputId;

        this.backgroundSprite = new AspectFitTexture(
                i,
                f,
                i2,
                inputId
        );

        ArrayList playerArray = new ArrayList();
        ArrayList imageArray = new ArrayList();

        // One renderer per video level, in comparator-20 order, each with its own SurfaceTexture.
        // The second argument is true for video and false for images, and the position-save
        // callback is passed only while the player loops.
        List sortedPlayerTextures = ListUtils.sortedWith(this.videoLayers, new SortComparator(20));
        int playerTextures = sortedPlayerTextures.size();
        for (int i3 = 0; i3 < playerTextures; i3++) {
            Context context = this.context;
            float f2 = this.aspectRatio;
            int i1 = this.surfaceWidth;
            int i22 = this.surfaceHeight;
            ProgramData programData = ((PlayerGlData) sortedPlayerTextures.get(i3)).programData;
            AuxiliaryBuffers auxiliaryBuffers = this.auxiliaryBuffers;
            if (auxiliaryBuffers == null) {
                Intrinsics.throwUninitializedPropertyAccessException("auxiliaryBuffers");
                throw null;
            }
            SurfaceTexture surfaceTexture = ((PlayerGlData) sortedPlayerTextures.get(i3)).surfaceTexture;
            DispatchLambda onPositionSaveCallback = (this.player.isLooping)
                    ? new DispatchLambda(this, 15)
                    : null;
            CallbackAdapter callbackAdapter = new CallbackAdapter(this, 11);
            playerArray.add(new TransitionRenderer(
                    context,
                    true,
                    f2,
                    i1,
                    i22,
                    programData,
                    auxiliaryBuffers,
                    surfaceTexture,
                    false,
                    onPositionSaveCallback,
                    callbackAdapter,
                    256
            ));
        }

        // One renderer per image level, in comparator-21 order, with no SurfaceTexture or
        // callbacks.
        List sortedImageTextures = ListUtils.sortedWith(this.imageLayers, new SortComparator(21));
        int i11 = sortedImageTextures.size();
        for (int i32 = 0; i32 < i11; i32++) {
            Context context = this.context;
            float f2 = this.aspectRatio;
            int i1 = this.surfaceWidth;
            int i22 = this.surfaceHeight;
            ProgramData programData = ((ImageGlData) sortedImageTextures.get(i32)).programData;
            AuxiliaryBuffers auxiliaryBuffers = this.auxiliaryBuffers;
            if (auxiliaryBuffers == null) {
                Intrinsics.throwUninitializedPropertyAccessException("auxiliaryBuffers");
                throw null;
            }
            imageArray.add(new TransitionRenderer(
                    context,
                    false,
                    f2,
                    i1,
                    i22,
                    programData,
                    auxiliaryBuffers,
                    null,
                    false,
                    null,
                    null,
                    1792
            ));
        }
        // Images are listed before players, then the combined list is sorted with comparator 22.
        // Kotlin's sortedWith is stable, so ties keep images ahead of players.
        this.layers.addAll(ListUtils.sortedWith(ListUtils.plus(imageArray, playerArray), new SortComparator(22)));
        this.blackFrame.set(false);

        // frameDelay examples: 30 fps gives round(33,333.3) = 33,333, 60 fps gives 16,667, and the
        // floor of 10 applies from about 95,239 fps upward.
        long frameDelay = Math.max(10L, MathKt.roundToLong(1000000 / this.frameRate));

        // A new Thread is built on every call; it is started here only when z is true.
        androidx.media3.exoplayer.audio.c_2 frameLoop = new androidx.media3.exoplayer.audio.c_2(this, frameDelay, 1);
        this.renderThread = new Thread(frameLoop);
        // Drops every pending callback and message on frameHandler, including a delayed RenderTask
        // left by an earlier call.
        Handler handler = this.frameHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (z) {
            Thread thread2 = this.renderThread;
            if (thread2 != null) {
                thread2.start();
            }
            this.mainThreadHandler.sendMessage(this.mainThreadHandler.obtainMessage(5));
        } else {
            // Without z, the thread is not started here; RenderTask code 6 runs on frameHandler
            // after 250 ms.
            Handler handler2 = this.frameHandler;
            if (handler2 != null) {
                handler2.postDelayed(new RenderTask(this, 6), 250L);
            }
        }
    }

    /**
     * Rebuilds all per-track GL resources from the player's current playback state. It must run on
     * the render thread with the EGL context current, as run() does, and after shaders is set. New
     * texture and framebuffer names are generated on every call.
     */
    public final void applyPlayerState(VideoPlayer videoPlayer) {
        RenderHandler handler = this.mainThreadHandler;
        handler.sendMessage(handler.obtainMessage(0));

        this.aspectRatio = videoPlayer.playbackSpeed;
        PlaybackController playbackController = videoPlayer.actionDispatcher;
        this.frameRate = playbackController.getFrameRate();

        this.soloState = playbackController.getPlaybackState().videoSoloHideState;
        this.pinnedSelection = playbackController.getPlaybackState().chromaKeyMaskState;

        this.soloState = playbackController.getPlaybackState().videoSoloHideState;
        this.pinnedSelection = playbackController.getPlaybackState().chromaKeyMaskState;

        // Cleared under queueLock because drawFrame reads and changes the set under that lock.
        ReentrantLock lock = this.queueLock;
        lock.lock();
        try {
            this.consumedTextures.clear();
        } finally {
            lock.unlock();
        }
        this.hasPendingFrame.set(false);

        ArrayList playerTexturesList = new ArrayList();
        ArrayList imageTexturesList = new ArrayList();

        // A track id is kept at most twice.
        ArrayList playersIds = new ArrayList();
        // Each level already in playersIds is counted, so no level gets more than two entries, and
        // distinct then keeps one. Example: levels 1, 1, 1, 2 give [1, 1, 2] and then [1, 2].
        // count below zero after the increment only happens on int overflow.
        for (LumaPlayer playerClip : (List<LumaPlayer>) playbackController.getPlaybackState().playerList) {
            int count = 0;
            for (Object id : playersIds) {
                if (((Number) id).intValue() == playerClip.playerTrack.trackLevel && ++count < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
            if (count < 2) {
                playersIds.add(Integer.valueOf(playerClip.playerTrack.trackLevel));
            }
        }

        List distinctPlayersIds = ListUtils.distinct(playersIds);

        ArrayList imageIds = new ArrayList();
        // Image levels get the same at-most-twice, then distinct treatment.
        for (LumaImage imageClip : (List<LumaImage>) playbackController.getPlaybackState().imageList) {
            int count = 0;
            for (Object id : imageIds) {
                if (((Number) id).intValue() == imageClip.playerTrack.trackLevel && ++count < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
            if (count < 2) {
                imageIds.add(Integer.valueOf(imageClip.playerTrack.trackLevel));
            }
        }

        List distinctedImages = ListUtils.distinct(imageIds);
        int distinctedPlayerCount = distinctPlayersIds.size();
        int texturesCount = distinctedImages.size() + distinctedPlayerCount;

        // lastEnd is the highest level across video and image tracks, or 0 when there are none.
        // Example: video levels [0, 2] and image [1] give 2.
        Integer maxId = (Integer) ListUtils.maxOrNull(ListUtils.plus(distinctedImages, distinctPlayersIds));
        int lastEnd = maxId != null ? maxId.intValue() : 0;

        // Two textures per source, followed by nine shared buffer textures.
        int sharedBase = texturesCount * 2;
        // Example: two video levels and one image level give texturesCount 3, sharedBase 6 and 15
        // textures in all.
        int textureBuffersCount = sharedBase + 2 + 2 + 1 + 1 + 2 + 1;

        // Video i uses indices i and playerCount + i. Image i uses 2·playerCount + i and
        // 2·playerCount + imageCount + i. With two videos and one image: videos take 0, 1 and 2,
        // 3, the image takes 4 and 5, and the shared block is 6 to 14.
        textureIds = new int[textureBuffersCount];
        GLES20.glGenTextures(textureBuffersCount, textureIds, 0);

        // Each of the eight framebuffers gets one of shared textures 0 to 7. Shared texture 8 has
        // no framebuffer and goes only into video ProgramData.
        framebufferIds = new int[8];
        GLES20.glGenFramebuffers(8, framebufferIds, 0);

        int videoBufferFBO = framebufferIds[0];
        int audioBufferFBO = framebufferIds[1];
        int rawVideoBufferFBO = framebufferIds[2];
        int rawAudioBufferFBO = framebufferIds[3];
        int lutBufferFBO = framebufferIds[4];
        int chromaBufferFBO = framebufferIds[5];
        int videoShortBufferFBO = framebufferIds[6];
        int audioShortBufferFBO = framebufferIds[7];

        int videoBufferTexture = textureIds[sharedBase];
        int audioBufferTexture = textureIds[sharedBase + 1];
        int rawVideoTexture = textureIds[sharedBase + 2];
        int rawAudioTexture = textureIds[sharedBase + 3];
        int lutTexture = textureIds[sharedBase + 4];
        int chromaTexture = textureIds[sharedBase + 5];
        int videoShortTexture = textureIds[sharedBase + 6];
        int audioShortTexture = textureIds[sharedBase + 7];
        int shortVideoBuf = textureIds[sharedBase + 8];

        attachTexture(videoBufferFBO, videoBufferTexture);
        attachTexture(audioBufferFBO, audioBufferTexture);
        attachTexture(rawVideoBufferFBO, rawVideoTexture);
        attachTexture(rawAudioBufferFBO, rawAudioTexture);
        attachTexture(lutBufferFBO, lutTexture);
        attachTexture(chromaBufferFBO, chromaTexture);
        attachTexture(videoShortBufferFBO, videoShortTexture);
        attachTexture(audioShortBufferFBO, audioShortTexture);

        // Unbinds the last framebuffer attachTexture left bound.
        GLES20.glBindFramebuffer(36160, 0);

        // With lastEnd 2, ProgramData gets 3 to 7 and AuxiliaryBuffers gets 8, 9 and 10. All of
        // these are greater than every track level.
        int chromaBufNum = lastEnd + 6;
        this.auxiliaryBuffers = new AuxiliaryBuffers(rawVideoBufferFBO, rawAudioBufferFBO, lutBufferFBO, rawVideoTexture, lutTexture,
                rawAudioTexture, chromaBufNum, chromaBufNum + 1, chromaBufNum + 2);

        this.videoLayers.clear();
        this.imageLayers.clear();

        for (int i = 0; i < distinctedPlayerCount; i++) {
            // Negative levels are clamped to 0 for the GL data; the ids list keeps the original
            // values.
            int trackLevel = Math.max(0, ((Number) distinctPlayersIds.get(i)).intValue());

            // The video's SurfaceTexture wraps textureIds[i], and LumaPlayerTexture reports it
            // with the clamped level.
            SurfaceTexture surfaceTexture = new SurfaceTexture(textureIds[i]);
            playerTexturesList.add(new LumaPlayerTexture(surfaceTexture, 0, trackLevel));

            Iterable shaderList = this.shaders;
            if (shaderList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shaderList");
                throw null;
            }
            ArrayList filteredEffects = new ArrayList();

            // The effect list is every shader except BackgroundShader, rebuilt for each layer.
            for (Object id : shaderList) {
                if (!(((ShaderId) id) instanceof BackgroundShader)) {
                    filteredEffects.add(id);
                }
            }

            ProgramData programData = new ProgramData(
                    filteredEffects,
                    textureIds[i],
                    shortVideoBuf,
                    textureIds[distinctedPlayerCount + i],
                    videoBufferFBO,
                    audioBufferFBO,
                    videoBufferTexture,
                    audioBufferTexture,
                    chromaBufferFBO,
                    chromaTexture,
                    videoShortBufferFBO,
                    audioShortBufferFBO,
                    videoShortTexture,
                    audioShortTexture,
                    trackLevel,
                    lastEnd + 1,
                    lastEnd + 2,
                    lastEnd + 3,
                    lastEnd + 4,
                    lastEnd + 5
            );

            this.videoLayers.add(new PlayerGlData(i, programData, surfaceTexture));
        }

        int distinctedImageCount = distinctedImages.size();
        for (int i = 0; i < distinctedImageCount; i++) {
            int trackLevel = Math.max(0, ((Number) distinctedImages.get(i)).intValue());
            // The image's source texture follows the two video blocks; its second texture follows
            // the image source block.
            int screenBufferTexture = textureIds[(distinctPlayersIds.size() * 2) + i];

            imageTexturesList.add(new LumaImageTexture(screenBufferTexture, trackLevel));

            Iterable shaderList = this.shaders;
            if (shaderList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shaderList");
                throw null;
            }
            ArrayList filteredEffects = new ArrayList();

            for (Object id : shaderList) {
                if (!(((ShaderId) id) instanceof BackgroundShader)) {
                    filteredEffects.add(id);
                }
            }

            ProgramData programData = new ProgramData(
                    filteredEffects,
                    screenBufferTexture,
                    textureIds[distinctedImages.size() + (distinctPlayersIds.size() * 2) + i],
                    videoBufferFBO,
                    audioBufferFBO,
                    videoBufferTexture,
                    audioBufferTexture,
                    chromaBufferFBO,
                    chromaTexture,
                    videoShortBufferFBO,
                    audioShortBufferFBO,
                    videoShortTexture,
                    audioShortTexture,
                    trackLevel,
                    lastEnd + 1,
                    lastEnd + 2,
                    lastEnd + 3,
                    lastEnd + 4,
                    lastEnd + 5,
                    4,
                    0
            );

            this.imageLayers.add(new ImageGlData(i, programData));
        }

        // Message 1 hands the new video and image textures to mainThreadHandler.
        handler.sendMessage(handler.obtainMessage(1, new LumaTextureData(playerTexturesList, imageTexturesList)));
    }

    /**
     * Clears, optionally draws the background quad, recomputes sort keys for every layer, sorts
     * layers in place and calls drawLayer for each. aspect scales the background and is passed on
     * to every layer.
     */
    public final void drawLayers(float aspect, int width, int height) {
        AtomicBoolean clear = this.clearOnDraw;
        if (clear.get()) {
            GLES20.glClearColor(clearColor.red(), clearColor.green(), clearColor.blue(), 1.0f);
            GLES20.glClear(16640);
        }

        // Turns dithering and depth testing off and blending on for every draw; run() enabled
        // depth testing globally.
        GLES20.glDisable(3024);
        GLES20.glDisable(2929);
        GLES20.glEnable(3042);

        ArrayList queue = this.layers;
        // Alpha blending with the add equation is set only when layers exist and no activeTrack is
        // set. The quad itself also needs clearOnDraw.
        if (!queue.isEmpty() && this.activeTrack == null) {
            GLES20.glBlendFunc(770, 771);
            GLES20.glBlendEquation(32774);

            if (clear.get()) {
                AspectFitTexture bgSprite = this.backgroundSprite;
                if (bgSprite == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("backgroundSprite");
                    throw null;
                }
                Color backColor = this.backgroundColor;
                Intrinsics.checkNotNullParameter(backColor, "backgroundColor");
                // setViewport sets mvpMatrix to projection times look-at for the given size.
                bgSprite.setViewport(width, height);
                GLES20.glUseProgram(bgSprite.textureId);
                float[] mat = bgSprite.viewMatrix;
                android.opengl.Matrix.setIdentityM(mat, 0);
                // The view matrix is scale(scaleX, scaleY) times scale(aspect), so the x factor is
                // scaleX · aspect. Example: 0.5 and 2 give 1.0.
                android.opengl.Matrix.scaleM(mat, 0, bgSprite.scaleX, bgSprite.scaleY, 1.0f);
                android.opengl.Matrix.scaleM(mat, 0, aspect, aspect, 1.0f);
                UniformLocations program = bgSprite.program;
                GLES20.glUniform4f(((Number) program.colorLocation.getValue()).intValue(), backColor.red(), backColor.green(), backColor.blue(), backColor.alpha());
                MatrixHolder matrixHolder = bgSprite.transform;
                matrixHolder.vertexBuffer.position(0);
                // Positions are the first 3 floats of each 20-byte, five-float vertex.
                GLES20.glVertexAttribPointer(program.getPositionLocation(), 3, 5126, false, 20, matrixHolder.vertexBuffer);
                GLES20.glEnableVertexAttribArray(program.getPositionLocation());
                float[] mat2 = bgSprite.mvpMatrix;
                // setViewport above has just set mvpMatrix to projection times look-at. The view
                // matrix is multiplied in from a copy, as multiplyMM's result must not overlap its
                // factors.
                android.opengl.Matrix.multiplyMM(mat2, 0, mat2.clone(), 0, bgSprite.viewMatrix, 0);
                GLES20.glUniformMatrix4fv(program.getMvpLocation(), 1, false, bgSprite.mvpMatrix, 0);
                // A four-vertex triangle strip draws the quad.
                GLES20.glDrawArrays(5, 0, 4);
                GLES20.glUseProgram(0);
            }
        }

        // Rebuilds each layer's SortByData from its clip: start position plus three transition
        // flags.
        for (Object layer : queue) {
            TransitionRenderer layer2 = (TransitionRenderer) layer;
            Unit unitObj = Unit.INSTANCE;
            if (layer2.isExternal) {
                ActiveLumaPlayer activePlayer = null;
                Iterator it = this.videoTracks.iterator();
                while (it.hasNext()) {
                    ActiveLumaPlayer candidate = (ActiveLumaPlayer) it.next();
                    SurfaceTexture surfaceTexture = layer2.surfaceTexture;
                    if (surfaceTexture != null && candidate.surfaceTextureHashCode == surfaceTexture.hashCode()) {
                        activePlayer = candidate;
                        break;
                    }
                }
                if (activePlayer != null) {
                    PlayAsset playAsset = activePlayer.playAsset;
                    long absoluteStartPosition = playAsset.absoluteStartPosition;
                    Transition startTransition = playAsset.startTransition;
                    editor.Transition startEffect = startTransition != null ? startTransition.effect : null;
                    // A start transition counts only if its effect reports hasPair.
                    boolean hasPair = startEffect != null && startEffect.hasPair();
                    Transition endTransition = playAsset.endTransition;
                    editor.Transition endEffect = endTransition != null ? endTransition.effect : null;
                    boolean hasEndTransition = endEffect != null && endEffect.hasPair();
                    boolean isEndTransitionAlgoNeedsPair = false;
                    // The extra flag is true only for a paired end transition whose effect is
                    // CrossDissolve, Shrink or BarSwipe.
                    if (hasEndTransition) {
                        editor.Transition effect = (endTransition != null) ? endTransition.effect : null;
                        isEndTransitionAlgoNeedsPair = effect instanceof CrossDissolveTransition || effect instanceof ShrinkTransition || effect instanceof BarSwipeTransition;
                    }
                    // getClass() throws NullPointerException if sortData is null before it is
                    // replaced.
                    layer2.sortData.getClass();
                    layer2.sortData = SortByData.create(absoluteStartPosition, isEndTransitionAlgoNeedsPair, hasPair, hasEndTransition);
                } else {
                    // unitObj turns null when no track matched, which selects the fallback key
                    // below.
                    unitObj = null;
                }
                if (unitObj == null) {
                    layer2.sortData.getClass();
                    // A layer with no matching track gets start Long.MAX_VALUE and all flags
                    // false.
                    layer2.sortData = SortByData.create(Long.MAX_VALUE, false, false, false);
                }
                continue;
            }
            // Image layers match an ActiveLumaImage by texture id instead of surface hash.
            Iterator it2 = this.imageTracks.iterator();
            ActiveLumaImage needImage = null;
            while (it2.hasNext()) {
                ActiveLumaImage next2 = (ActiveLumaImage) it2.next();
                if (next2.textureId == layer2.programData.textureSourceId) {
                    needImage = next2;
                    break;
                }
            }
            if (needImage != null) {
                PlayAsset playAsset = needImage.playAsset;
                long absoluteStartPosition = playAsset.absoluteStartPosition;
                Transition startTransition = playAsset.startTransition;
                editor.Transition startEffect = startTransition != null ? startTransition.effect : null;
                boolean hasPair = startEffect != null && startEffect.hasPair();
                Transition endTransition = playAsset.endTransition;
                editor.Transition endEffect = endTransition != null ? endTransition.effect : null;
                boolean hasEndTransition = endEffect != null && endEffect.hasPair();
                boolean isEndTransitionAlgoNeedsPair = false;
                if (hasEndTransition) {
                    editor.Transition effect = (endTransition != null) ? endTransition.effect : null;
                    isEndTransitionAlgoNeedsPair = effect instanceof CrossDissolveTransition || effect instanceof ShrinkTransition || effect instanceof BarSwipeTransition;
                }
                layer2.sortData.getClass();
                layer2.sortData = SortByData.create(absoluteStartPosition, isEndTransitionAlgoNeedsPair, hasPair, hasEndTransition);
            } else {
                unitObj = null;
            }
            if (unitObj == null) {
                layer2.sortData.getClass();
                layer2.sortData = SortByData.create(Long.MAX_VALUE, false, false, false);
            }
        }

        // Two stable sorts in sequence: comparator 24 decides the final order, and comparator 23's
        // order holds among its ties.
        if (queue.size() > 1) {
            CollectionsKt.sortWith(queue, new SortComparator(23));
        }

        if (queue.size() > 1) {
            CollectionsKt.sortWith(queue, new SortComparator(24));
        }

        // A layer that must be drawn last is swapped with the next layer on the same texture unit.
        int trackIter = 0;
        // Example: with [A needing last order on unit 2, B on unit 2, C], the draw order is B, A,
        // C. A flagged layer without such a neighbour is drawn in place.
        while (trackIter < queue.size()) {
            if (((TransitionRenderer) queue.get(trackIter)).sortData.isNeedLastOrderRendering) {
                int next3 = trackIter + 1;
                if (next3 < queue.size() && ((TransitionRenderer) queue.get(trackIter)).programData.textureSourceNumber == ((TransitionRenderer) queue.get(next3)).programData.textureSourceNumber) {
                    drawLayer((TransitionRenderer) queue.get(next3), width, height, aspect);
                    drawLayer((TransitionRenderer) queue.get(trackIter), width, height, aspect);
                    trackIter += 2;
                    continue;
                }
            }
            drawLayer((TransitionRenderer) queue.get(trackIter), width, height, aspect);
            trackIter++;
        }
    }

    /**
     * Prepares one layer's size, rotation, transforms, effects and transition state for this
     * frame. configureTransition is not called for a layer with no matching track, a hidden clip,
     * or a clip excluded by solo/hide.
     */
    public final void drawLayer(TransitionRenderer layer, int width, int height, float f) {
        int srcWidth;
        int srcHeight;
        // Normal blending when the frame was cleared, Transparent when drawing over existing
        // content.
        if (clearOnDraw.get()) {
            BlendMode blendMode = BlendMode.Normal;
            layer.getClass();
            Intrinsics.checkNotNullParameter(blendMode, "<set-?>");
            layer.drawMode = blendMode;
        } else {
            BlendMode blendMode2 = BlendMode.Transparent;
            layer.getClass();
            Intrinsics.checkNotNullParameter(blendMode2, "<set-?>");
            layer.drawMode = blendMode2;
        }
        // During a capture, transforms use the capture size while configureTransition still gets
        // the surface size.
        if (this.captureRequested) {
            srcWidth = this.captureWidth;
            srcHeight = this.captureHeight;
        } else {
            srcWidth = width;
            srcHeight = height;
        }
        EmptyList emptyList = EmptyList.INSTANCE;
        ProgramData programData = layer.programData;
        if (layer.isExternal) {
            SurfaceTexture surfaceTexture = layer.surfaceTexture;
            ActiveLumaPlayer activePlayer = null;
            Iterator it3 = this.videoTracks.iterator();
            while (it3.hasNext()) {
                ActiveLumaPlayer candidate = (ActiveLumaPlayer) it3.next();
                if (surfaceTexture != null && candidate.surfaceTextureHashCode == surfaceTexture.hashCode()) {
                    activePlayer = candidate;
                    break;
                }
            }
            if (activePlayer != null) {
                PlayAsset activeTrack = this.activeTrack;
                ClipType type = activeTrack != null ? activeTrack.type : null;
                PlayAsset other = activePlayer.playAsset;
                // This is the normal path when no video activeTrack is set and the player's level
                // is not negative.
                if (type != ClipType.Video && activePlayer.trackLevel >= 0) {
                    boolean soloHideVisibility = true;
                    SoloHideState state = this.soloState;
                    if (state != null) {
                        int playAssetId = state.playAssetId;
                        // Solo mode shows only the asset whose id equals playAssetId; any other
                        // mode hides only that asset. With playAssetId 7, Solo shows asset 7 alone
                        // and the other mode shows every asset except 7.
                        soloHideVisibility = state.mode == SoloHideMode.Solo ? other.assetId == playAssetId : other.assetId != playAssetId;
                    }

                    if (!other.isHidden && soloHideVisibility) {
                        ChromaKeyMaskState selection = this.pinnedSelection;
                        // Chroma-key masking applies only when the pinned selection is for this
                        // asset.
                        boolean selectionMatch = selection != null && selection.playAssetId == other.assetId;
                        boolean chromaKeyMaskMode = selectionMatch && selection != null ? selection.isChromaKeyMaskMode : false;

                        MediaInfo2 mediaInfo = other.mediaInfo;
                        layer.contentWidth = mediaInfo.width;
                        layer.contentHeight = mediaInfo.height;
                        float rotation = mediaInfo.videoRotation;
                        // Negative rotations are normalized, for example −90 becomes 270.
                        layer.contentRotation = rotation < 0.0f ? rotation + 360.0f : rotation;

                        layer.chromaMask = chromaKeyMaskMode;
                        l3.w1(activePlayer.currentLumaTrackPositionMs, layer, other);
                        LayerTransforms.applyPlayerTransform(this.previewMode, activePlayer.currentLumaTrackPositionMs, srcWidth, srcHeight, layer, activePlayer.playAsset, this.frameRate);
                        TransitionRenderer.configureTransition(layer, f, false, false, width, height, 6);
                    }
                } else if (activeTrack != null && other.assetId == activeTrack.assetId) {
                    MediaInfo2 mediaInfo = other.mediaInfo;
                    layer.contentWidth = mediaInfo.width;
                    layer.contentHeight = mediaInfo.height;
                    float rotation = mediaInfo.videoRotation;
                    layer.contentRotation = rotation < 0.0f ? rotation + 360.0f : rotation;
                    layer.chromaMask = false;

                    l3.J(layer);
                    layer.effectId = VideoFilterType.Nothing.getId();
                    layer.effects = emptyList;

                    TransitionRenderer.configureTransition(layer, f, false, false, width, height, 6);
                }
            }

            // The missing-media check runs for every video layer, whether or not a live player
            // matched above.
            ActiveLumaPlayer missingPlayer = null;
            Iterator it = this.missingMediaTracks.iterator();
            while (it.hasNext()) {
                ActiveLumaPlayer candidate = (ActiveLumaPlayer) it.next();
                if (surfaceTexture != null && candidate.surfaceTextureHashCode == surfaceTexture.hashCode()) {
                    missingPlayer = candidate;
                    break;
                }
            }
            if (missingPlayer != null) {
                l3.w1(missingPlayer.currentLumaTrackPositionMs, layer, missingPlayer.playAsset);
                layer.effectId = VideoFilterType.Nothing.getId();
                layer.effects = emptyList;

                float[] fArr2 = layer.transformMatrix;
                android.opengl.Matrix.setIdentityM(fArr2, 0);
                MatrixUtils.applyTranslation(fArr2, 0.0f);
                // The placeholder is uploaded once per layer; textureLoaded stops reloading on
                // later frames.
                if (!layer.textureLoaded) {
                    Context context = this.context;
                    Resources resources2 = context.getResources();
                    Resources.Theme theme = context.getResources().newTheme();
                    ThreadLocal threadLocal = ThemeStorage.themeLocal;
                    Drawable drawableLoad = ResourcesCompat.getDrawable(resources2, com.luma_touch.lumafusion.edu.R.drawable.ic_media_not_found, theme);
                    if (drawableLoad != null) {
                        Bitmap drawableBitmap = DrawableKt.toBitmap(drawableLoad, drawableLoad.getIntrinsicWidth(), drawableLoad.getIntrinsicHeight(), null);
                        layer.contentWidth = drawableBitmap.getWidth();
                        layer.contentHeight = drawableBitmap.getHeight();
                        layer.contentRotation = 0.0f;

                        if (drawableBitmap.isRecycled()) {
                            Log.w("ue.p", "Bitmap isRecycled when trying to GLUtils.texImage2D(GLES31.GL_TEXTURE_2D, 0, bitmap, 0)");
                        } else {
                            // The upload goes to stubTextureSourceId on texture unit
                            // textureSourceNumber, with linear filtering and edge clamping.
                            GLES20.glActiveTexture(programData.textureSourceNumber + 33984);
                            GLES20.glBindTexture(3553, programData.stubTextureSourceId);
                            GLES20.glTexParameteri(3553, 10241, 9729);
                            GLES20.glTexParameteri(3553, 10240, 9729);
                            GLES20.glTexParameteri(3553, 10242, 33071);
                            GLES20.glTexParameteri(3553, 10243, 33071);
                            GLUtils.texImage2D(3553, 0, drawableBitmap, 0);
                            layer.textureLoaded = true;
                            // The bitmap is recycled right after upload because GL now holds its
                            // own copy.
                            drawableBitmap.recycle();
                        }
                    }
                }
                TransitionRenderer.configureTransition(layer, f, false, true, width, height, 2);
            }
            // Video layers never reach the image path below.
            return;
        }
        ActiveLumaImage needImage = null;
        Iterator it2 = this.imageTracks.iterator();
        while (it2.hasNext()) {
            ActiveLumaImage candidate = (ActiveLumaImage) it2.next();
            if (candidate.textureId == programData.textureSourceId) {
                needImage = candidate;
                break;
            }
        }
        if (needImage != null) {
            SoloHideState soloHideState = this.soloState;
            PlayAsset other2 = needImage.playAsset;
            boolean soloHideVisibility = true;
            if (soloHideState != null) {
                int playAssetId = soloHideState.playAssetId;
                soloHideVisibility = soloHideState.mode == SoloHideMode.Solo ? other2.assetId == playAssetId : other2.assetId != playAssetId;
            }
            if (!other2.isHidden && soloHideVisibility) {
                ChromaKeyMaskState pinnedSelection2 = this.pinnedSelection;
                boolean z3 = pinnedSelection2 != null && pinnedSelection2.playAssetId == other2.assetId;
                boolean chromaKeyMaskMode = (!z3 || pinnedSelection2 == null) ? false : pinnedSelection2.isChromaKeyMaskMode;
                layer.contentWidth = needImage.bitmapWidth;
                layer.contentHeight = needImage.bitmapHeight;
                layer.contentRotation = 0.0f;
                layer.chromaMask = chromaKeyMaskMode;
                // With effects disabled, the image gets no transform or effects.
                if (needImage.isEffectsDisabled) {
                    l3.J(layer);
                    layer.effectId = VideoFilterType.Nothing.getId();
                    layer.effects = emptyList;
                } else {
                    l3.w1(needImage.positionMs, layer, other2);
                    LayerTransforms.applyImageTransform(this.previewMode, this.dirty, needImage.positionMs, srcWidth, srcHeight, layer, needImage.playAsset, this.frameRate);
                }

                // The bitmap is uploaded once, then recycled and cleared, so later frames reuse
                // the texture content.
                Bitmap image = needImage.bitmap;
                if (image != null && !image.isRecycled()) {
                    layer.uploadBitmap(image);
                    Bitmap bitmap = needImage.bitmap;
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    needImage.bitmap = null;
                }
                TransitionRenderer.configureTransition(layer, f, false, false, width, height, 6);
            }
        }
    }

    @Override
    public final void run() {
        // Priority -4 is Process.THREAD_PRIORITY_DISPLAY.
        android.os.Process.setThreadPriority(-4);
        // The looper must be prepared before myLooper; both handlers bind to it, so posted work
        // runs on this thread.
        Looper.prepare();
        Looper looper = Looper.myLooper();
        Object obj;
        if (looper != null) {
            this.frameHandler = new Handler(looper);
            this.workHandler = new PlaybackMessageHandler(this, looper);
            // Coroutines launched in this scope run on the main dispatcher, not on this thread.
            this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getMain()));
            obj = Unit.INSTANCE;
        } else {
            obj = null;
        }

        if (obj != null) {
            EglCore eglCore = new EglCore();

            // A 1×1 surface lets the context become current before any GL call.
            eglCore.createSurface(1, 1);
            eglCore.makeCurrent();
            this.eglCore = eglCore;

            Map map = this.shaderCodes;
            Intrinsics.checkNotNullParameter(map, "shaderCodeMap");
            ShaderKeys shaderKeys = new ShaderKeys(map);
            this.shaders = new ShaderStack(shaderKeys).getEffects();

            // Face culling and depth testing are enabled once here; drawLayers turns depth testing
            // off again on each call.
            GLES20.glEnable(2884);
            GLES20.glEnable(2929);

            // Must follow shader creation, since applyPlayerState reads shaders.
            applyPlayerState(this.player);
            // Blocks, handling posted work, until the looper quits.
            Looper.loop();
        } else {
            // Without a looper, MediaDecoderError is thrown through sneakyThrow.
            throw PlaybackRenderer.<RuntimeException>sneakyThrow(new PlayerException.MediaDecoderError("Can't init PlaybackRenderer thread"));
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
