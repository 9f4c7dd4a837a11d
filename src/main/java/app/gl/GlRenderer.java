/*
 * Base renderer that holds the frame size and several 4x4 float matrices. Its constructor sets the
 * model and normal matrices to identity and then builds the combined camera and perspective matrix
 * for the given viewport.
 */
package app.gl;

import android.opengl.GLES20;
import android.opengl.Matrix;

import app.render.filter.MatrixHolder;

public abstract class GlRenderer {
    public final int width;
    public final int height;
    public final MatrixHolder transform;
    public final float[] mvpMatrix;
    public final float[] viewMatrix;
    public final float[] modelMatrix;
    public final float[] normalMatrix;

    public GlRenderer(int width, int height) {
        this.width = width;
        this.height = height;
        this.transform = new MatrixHolder();
        this.mvpMatrix = new float[16];
        this.viewMatrix = new float[16];
        this.modelMatrix = new float[16];
        this.normalMatrix = new float[16];
        Matrix.setIdentityM(this.modelMatrix, 0);
        Matrix.setIdentityM(this.normalMatrix, 0);
        setViewport(width, height);
    }

    /**
     * GLES20 calls act on the GL context that is current on the calling thread. mvpMatrix becomes
     * the projection times a view from z=1 toward the origin, using a frustum with near 1 and far
     * 100 that spans plus or minus ratio across and plus or minus 1 up and down. For example,
     * 1920x1080 gives a ratio of about 1.78.
     */
    public final void setViewport(int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        float[] lookAt = new float[16];
        float[] projection = new float[16];
        Matrix.setLookAtM(lookAt, 0, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.1F, 0.0F);
        // This is float division, so a height of 0 gives an infinite or NaN ratio rather than an
        // exception.
        float ratio = (float) width / (float) height;
        Matrix.frustumM(projection, 0, -ratio, ratio, -1.0F, 1.0F, 1.0F, 100.0F);
        Matrix.multiplyMM(mvpMatrix, 0, projection, 0, lookAt, 0);
    }

}
