package math;

import android.opengl.Matrix;

/** Matrix helper of the renderer (PlaybackRenderer's missing-media layer). */
public final class MatrixUtils {
    private MatrixUtils() {
    }

    /** Moves the matrix by offset along y (the renderer passes 0: the placeholder stays centred). */
    public static void applyTranslation(float[] matrix, float offset) {
        Matrix.translateM(matrix, 0, 0.0f, offset, 0.0f);
    }
}
