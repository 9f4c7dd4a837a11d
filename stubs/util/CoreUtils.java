package util;

/**
 * The obfuscated static helper the storyboard renderer calls as {@code util.CoreUtils}.
 */
public final class CoreUtils {
    private CoreUtils() {
    }

    /**
     * An app helper under this name (StoryboardRenderer): turns the frame's texture matrix by the
     * video's rotation in degrees, about the texture centre.
     */
    public static void applyRotation(float[] matrix, float degrees) {
        android.opengl.Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0.0f);
        android.opengl.Matrix.rotateM(matrix, 0, degrees, 0.0f, 0.0f, 1.0f);
        android.opengl.Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0.0f);
    }
}
