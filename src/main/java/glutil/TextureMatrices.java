package glutil;

import android.opengl.Matrix;

/**
 * Helpers for 4x4 texture-coordinate matrices (the SurfaceTexture transform FrameGrabber sends as
 * its texture matrix).
 */
public final class TextureMatrices {
    private TextureMatrices() {
    }

    /**
     * Turns the texture matrix by degrees about the texture centre (0.5, 0.5), in place, so the
     * sampled picture keeps its centre while it rotates.
     */
    public static void rotate(float[] textureMatrix, float degrees) {
        Matrix.translateM(textureMatrix, 0, 0.5f, 0.5f, 0.0f);
        Matrix.rotateM(textureMatrix, 0, degrees, 0.0f, 0.0f, 1.0f);
        Matrix.translateM(textureMatrix, 0, -0.5f, -0.5f, 0.0f);
    }
}
