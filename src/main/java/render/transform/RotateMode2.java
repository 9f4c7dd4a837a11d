package render.transform;

/**
 * The [RotateMode2] class is enum to store rotation mode of the image.
 */
public enum RotateMode2 {
    /**
     * without rotation
     */
    ANGLE_0(0f), // without rotation

    /**
     * rotate image by 90 degrees.
     */
    ANGLE_90(90f), // rotate image by 90 degrees

    /**
     * rotate image by 180 degrees.
     */
    ANGLE_180(180f), // rotate image by 180 degrees

    /**
     * rotate image by 270 degrees.
     */
    ANGLE_270(270f); // rotate image by 270 degrees

    private final float angle;

    RotateMode2(float angle) {
        this.angle = angle;
    }

    /**
     * Returns degrees as a float: 0, 90, 180 or 270.
     */
    public final float getAngle() {
        return angle;
    }
}
