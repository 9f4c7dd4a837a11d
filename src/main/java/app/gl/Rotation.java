/*
 * Two rotations, each carrying a float angle: 0 for Normal and 90 for Rotated.
 */
package app.gl;

public enum Rotation {
    Normal(0.0f),
    Rotated(90.0f);

    private final float angle;

    Rotation(float angle) {
        this.angle = angle;
    }

    public final float getAngle() {
        return angle;
    }
}
