package app.render.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.Matrix;
import android.util.Size;

import app.filter3.AuxiliaryBuffers;
import app.filter3.ProgramData;
import app.gl.GlRenderer;
import app.gl.SortByData;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One drawn layer of the player and the exporter: a video layer (isExternal, fed by a player's
 * SurfaceTexture) or an image layer (fed by a bitmap upload). PlaybackRenderer and
 * VideoEncodeController fill its size, rotation, effects and sort data each frame, then call
 * configureTransition to draw it. OpenGL drawing is not rebuilt (GUIDE): configureTransition keeps
 * the layer state the callers read and sets the GL viewport only.
 */
public final class TransitionRenderer extends GlRenderer {
    public final Context context;
    public final boolean isExternal;
    public float aspectRatio;
    public final int sourceWidth;
    public final int sourceHeight;
    public final ProgramData programData;
    public final AuxiliaryBuffers auxiliaryBuffers;
    public final SurfaceTexture surfaceTexture;
    /** Export mode: the encoder waits for each frame of the SurfaceTexture (FrameAvailableListener). */
    public final boolean waitsForFrames;
    /** Called on the renderer thread when a looping player's position is to be saved. */
    public final Function0 onPositionSave;
    /** Gets the SurfaceTexture's hash code each time a frame arrives. */
    public final Function1 frameCallback;

    public final ReentrantLock lock = new ReentrantLock();
    public final Condition frameCondition = lock.newCondition();
    public boolean frameAvailable;
    public boolean hasNewFrame;
    public boolean isReady;

    public boolean isOnscreen = true;
    public Size size;
    public final FrameBufferData frameTarget;
    public float widthScale = 1.0f;
    public float matrixScaleX = 1.0f;
    public SortByData sortData = new SortByData(Long.MAX_VALUE, false, false, false);
    public BlendMode drawMode = BlendMode.Normal;

    /** Size and rotation of what the layer shows (video frame or bitmap), set before each draw. */
    public int contentWidth;
    public int contentHeight;
    public float contentRotation;
    public boolean chromaMask;
    public int effectId;
    public List effects = Collections.emptyList();
    public final float[] transformMatrix = new float[16];
    public boolean textureLoaded;
    public Bitmap bitmap;

    public TransitionRenderer(Context context, boolean isExternal, float aspectRatio, int width, int height,
            ProgramData programData, AuxiliaryBuffers auxiliaryBuffers, SurfaceTexture surfaceTexture,
            boolean waitsForFrames, Function0 onPositionSave, Function1 frameCallback) {
        super(width, height);
        this.context = context;
        this.isExternal = isExternal;
        this.aspectRatio = aspectRatio;
        this.sourceWidth = width;
        this.sourceHeight = height;
        this.programData = programData;
        this.auxiliaryBuffers = auxiliaryBuffers;
        this.surfaceTexture = surfaceTexture;
        this.waitsForFrames = waitsForFrames;
        this.onPositionSave = onPositionSave;
        this.frameCallback = frameCallback;
        this.size = new Size(width, height);
        this.frameTarget = new FrameBufferData(programData.screenShortBufferId, programData.screenShortTextureId,
                programData.textureSourceNumber, new Size(0, 0));
        Matrix.setIdentityM(this.transformMatrix, 0);
    }

    /** Kotlin default-argument form: bit 8 of mask = waitsForFrames false, bits 9/10 = no callbacks. */
    public TransitionRenderer(Context context, boolean isExternal, float aspectRatio, int width, int height,
            ProgramData programData, AuxiliaryBuffers auxiliaryBuffers, SurfaceTexture surfaceTexture,
            boolean waitsForFrames, Function0 onPositionSave, Function1 frameCallback, int mask) {
        this(context, isExternal, aspectRatio, width, height, programData, auxiliaryBuffers, surfaceTexture,
                (mask & 256) != 0 ? false : waitsForFrames,
                (mask & 512) != 0 ? null : onPositionSave,
                (mask & 1024) != 0 ? null : frameCallback);
    }

    public final FrameBufferData getFrameTarget() {
        return this.frameTarget;
    }

    public final Size getSize() {
        return this.size;
    }

    /** Latches the newest frame of the player's SurfaceTexture; the layer is then ready to draw. */
    public final void updateSurfaceTexture() {
        SurfaceTexture texture = this.surfaceTexture;
        if (texture != null) {
            texture.updateTexImage();
        }
        synchronized (this) {
            this.hasNewFrame = false;
        }
        this.isReady = true;
    }

    /** Keeps the image the layer shows; it is uploaded to the layer's texture when drawn. */
    public final void uploadBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.textureLoaded = true;
    }

    public final void setBitmap(Bitmap bitmap) {
        uploadBitmap(bitmap);
    }

    /**
     * Draws the layer at the given aspect ratio into the current target: width and height 0 keep the
     * layer's own size; isFinal marks the last pass of an export frame, isPlaceholder the
     * missing-media image.
     */
    public final void configureTransition(float aspect, boolean isFinal, boolean isPlaceholder, int width, int height) {
        if (width > 0 && height > 0 && this.isOnscreen) {
            android.opengl.GLES20.glViewport(0, 0, width, height);
        }
    }

    /** Kotlin default-argument form: mask 2 isFinal, 4 isPlaceholder, 8/16 width/height (0 = own size). */
    public static void configureTransition(TransitionRenderer layer, float aspect, boolean isFinal, boolean isPlaceholder,
            int width, int height, int mask) {
        layer.configureTransition(aspect, (mask & 2) != 0 ? false : isFinal, (mask & 4) != 0 ? false : isPlaceholder,
                (mask & 8) != 0 ? 0 : width, (mask & 16) != 0 ? 0 : height);
    }

    public static void configureTransition$default(TransitionRenderer layer, float aspect, boolean isFinal,
            boolean isPlaceholder, int width, int height, int mask) {
        configureTransition(layer, aspect, isFinal, isPlaceholder, width, height, mask);
    }
}
