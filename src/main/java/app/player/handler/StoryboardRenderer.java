/*
 * Draws the latest frame of a SurfaceTexture-backed external texture into the current GL target
 * for the storyboard. The constructor registers a FrameAvailableListener of kind 0, which sets
 * frameAvailable and signals frameCondition under lock. drawFrame waits on that condition, latches
 * the image with updateTexImage, builds the texture and view transforms, and draws four vertices
 * with the given program. Shader locations are looked up lazily through ShaderLocationProvider on
 * the first draw, so drawFrame must run on the thread that owns the GL context.
 */
package app.player.handler;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import app.gl.GlRenderer;
import app.render.filter.MatrixHolder;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Lazy;

import kotlin.LazyKt;
import util.CoreUtils;

public final class StoryboardRenderer extends GlRenderer {

    public final int program;

    public final int textureId;

    public final SurfaceTexture surfaceTexture;

    public final ReentrantLock lock;

    public final Condition frameCondition;

    /**
     * Set by the frame listener and cleared by drawFrame; within this code it only changes while
     * lock is held.
     */
    public boolean frameAvailable;

    public final Lazy textureLocation;

    public final Lazy colorStandardLocation;

    public final Lazy colorTransferLocation;

    public final Lazy positionLocation;

    public final Lazy texCoordLocation;

    public final Lazy mvpMatrixLocation;

    /** The product of mvpMatrix and viewMatrix for the frame being drawn, reused on every draw. */
    private final float[] resultMatrix = new float[16];

    public final Lazy stMatrixLocation;

    /**
     * The two color values are sent to the shader as uniforms only when colorStandard is 6 and
     * colorTransfer is 6 or 7.
     */
    public final int colorStandard;

    public final int colorTransfer;

    /**
     * Angle in degrees, applied to the texture transform through CoreUtils.applyRotation and,
     * negated, to the view matrix.
     */
    public final float rotation;

    public final float scaleX;

    public final float scaleY;

    public StoryboardRenderer(
        int textureWidth,
        int textureHeight,
        int colorStandard, int colorTransfer,
        float rotation,
        float scaleX,
        float scaleY,
        int program,
        int textureId,
        SurfaceTexture surfaceTexture
    ) {
        super(textureWidth, textureHeight);
        this.colorStandard = colorStandard;
        this.colorTransfer = colorTransfer;
        this.rotation = rotation;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.program = program;
        this.textureId = textureId;
        this.surfaceTexture = surfaceTexture;
        this.lock = new ReentrantLock();
        this.frameCondition = this.lock.newCondition();
        this.textureLocation = LazyKt.lazy(new ShaderLocationProvider(
            this,
            6
        ));
        this.colorStandardLocation = LazyKt.lazy(new ShaderLocationProvider(
            this,
            4
        ));
        this.colorTransferLocation = LazyKt.lazy(new ShaderLocationProvider(
            this,
            5
        ));
        this.positionLocation = LazyKt.lazy(new ShaderLocationProvider(
            this,
            1
        ));
        this.texCoordLocation = LazyKt.lazy(new ShaderLocationProvider(
            this,
            3
        ));
        this.mvpMatrixLocation = LazyKt.lazy(new ShaderLocationProvider(
            this,
            0
        ));
        this.stMatrixLocation = LazyKt.lazy(new ShaderLocationProvider(
            this,
            2
        ));
        surfaceTexture.setOnFrameAvailableListener(new FrameAvailableListener(
            this,
            0
        ));
    }

    public final void drawFrame() {
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        ReentrantLock lock;
        lock = this.lock;
        lock.lock();
        try {
            // Wait for the next frame; give up waiting after a second
            while (!this.frameAvailable) {
                try {
                    this.frameCondition.await(1000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    // Interruption ends the wait by rethrowing InterruptedException unchecked, and
                    // the finally block still releases lock.
                    throw sneakyThrow(e);
                }
                // After a timeout, or a wakeup with no frame, the flag is forced true so the loop
                // exits and the image the texture already holds is drawn again.
                if (!this.frameAvailable) {
                    Log.e("qd.m", "Storyboard frame wait timed out");
                    this.frameAvailable = true;
                }
            }
            // The flag is consumed here, so the next call waits for a new frame.
            this.frameAvailable = false;
        } finally {
            lock.unlock();
        }
        // A failure in updateTexImage is logged and drawing continues with whatever image the
        // texture holds.
        try {
            surfaceTexture.updateTexImage();
        } catch (Exception e) {
            Log.e("qd.m", "Storyboard error updateTexImage");
        }

        float[] modelMatrix = this.modelMatrix;
        // modelMatrix receives the SurfaceTexture's texture-coordinate transform, which is then
        // adjusted by rotation and later sent as uSTMatrix.
        surfaceTexture.getTransformMatrix(modelMatrix);
        float rotation = this.rotation;
        CoreUtils.applyRotation(modelMatrix, rotation);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(16384 | 256);
        GLES20.glDisable(3024);
        GLES20.glDisable(2929);
        GLES20.glEnable(3042);
        GLES20.glBlendFunc(1, 771);
        setViewport(this.width, this.height);
        float[] viewMatrix = this.viewMatrix;
        Matrix.setIdentityM(viewMatrix, 0);
        // The view matrix is the identity rotated by -rotation about Z, then scaled by scaleX *
        // scaleY in x and scaleY in y. For example, scaleX 0.5 and scaleY 2 give an x scale of 1
        // and a y scale of 2.
        Matrix.rotateM(this.viewMatrix, 0, -rotation, 0.0f, 0.0f, 1.0f);
        Matrix.scaleM(viewMatrix, 0, this.scaleX * this.scaleY, this.scaleY, 1.0f);
        GLES20.glUseProgram(this.program);
        if (this.colorStandard == 6) {
            int colorTransfer = this.colorTransfer;
            if (colorTransfer == 6 || colorTransfer == 7) {
                GLES20.glUniform1i(((Number) this.colorStandardLocation.getValue()).intValue(), this.colorStandard);
                GLES20.glUniform1i(((Number) this.colorTransferLocation.getValue()).intValue(), this.colorTransfer);
            }
        }

        GLES20.glUniform1i(((Number) this.textureLocation.getValue()).intValue(), 0);
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(36197, this.textureId);
        MatrixHolder transformations = this.transform;
        // The vertex buffer interleaves 5 floats per vertex, a 20-byte stride. Position 0 feeds
        // the three position floats, and position 3 feeds the two texture coordinates.
        transformations.vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(((Number) this.positionLocation.getValue()).intValue(), 3, 5126, false, 5 * 4, transformations.vertexBuffer);
        GLES20.glEnableVertexAttribArray(((Number) this.positionLocation.getValue()).intValue());
        transformations.vertexBuffer.position(3);
        GLES20.glVertexAttribPointer(((Number) this.texCoordLocation.getValue()).intValue(), 2, 5126, false, 5 * 4, transformations.vertexBuffer);
        GLES20.glEnableVertexAttribArray(((Number) this.texCoordLocation.getValue()).intValue());

        float[] mvpMatrix = this.mvpMatrix;
        // Multiplies into a separate array, so mvpMatrix keeps its base value across calls.
        float[] resultMatrix = this.resultMatrix;
        Matrix.multiplyMM(resultMatrix, 0, mvpMatrix, 0, this.viewMatrix, 0);
        GLES20.glUniformMatrix4fv(((Number) this.mvpMatrixLocation.getValue()).intValue(), 1, false, resultMatrix, 0);
        GLES20.glUniformMatrix4fv(((Number) this.stMatrixLocation.getValue()).intValue(), 1, false, modelMatrix, 0);
        GLES20.glDrawArrays(5, 0, 4);
        GLES20.glBindTexture(36197, 0);
        GLES20.glUseProgram(0);
        // glFinish blocks until GL has executed the draw, so the frame is complete when drawFrame
        // returns.
        GLES20.glFinish();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
