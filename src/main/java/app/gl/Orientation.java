package app.gl;

/**
 * Whether the frame shows upright (Normal) or turned a quarter (Rotated) once the clip rotation and
 * the global rotation are combined (GlFilterRenderer.getOrientation).
 */
public enum Orientation {
    Normal(0.0F),
    Rotated(90.0F);

    private final float angle;

    Orientation(float angle) {
        this.angle = angle;
    }

    public final float getAngle() {
        return angle;
    }
}
