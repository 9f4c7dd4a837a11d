/*
 * Two orientation modes, each holding a fixed angle value read through getAngle: 0 for Normal and
 * 90 for Rotated.
 */
package app.orientation;

public enum OrientationMode {

    Normal(0.0f),

    Rotated(90.0f);

    private final float angle;

    OrientationMode(float f) {
        this.angle = f;
    }

    public final float getAngle() {
        return this.angle;
    }
}
