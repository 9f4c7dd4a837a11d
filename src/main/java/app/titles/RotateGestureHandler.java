/*
 * Holds the box view, the rotation callback and the current angle. calculateAngle turns a
 * two-finger touch into an angle in degrees.
 */
package app.titles;

import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;


public final class RotateGestureHandler {

	public final TitleBoxView host;
	public final RotationHandler onRotate;
	public float currentAngle;
	
	public RotateGestureHandler(TitleBoxView host, RotationHandler handler) {
		Intrinsics.checkNotNullParameter(handler, "onRotate");
		this.host = host;
		onRotate = handler;
	}

	/**
	 * Needs at least two pointers. With pointer 0 at (10,0) and pointer 1 at (0,10), atan2(-10,10)
	 * is -45°, and negation returns 45. Since screen y grows downward, this negation makes
	 * counterclockwise turns positive.
	 */
	public static float calculateAngle(MotionEvent tts) {
		double x = tts.getX(0) - tts.getX(1);
		double y = tts.getY(0) - tts.getY(1);
		return -(float)Math.toDegrees(Math.atan2(y, x));
	}
	
}
