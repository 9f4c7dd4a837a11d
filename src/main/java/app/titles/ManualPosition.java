/*
 * Immutable position of a box: its center, size and rotation angle. Equality, hash and text cover
 * all five fields.
 */
package app.titles;

import app.filters.animation.CommonUtils;

import util.FloatHashUtil;

public final class ManualPosition {

	public final float centerX;
	public final float centerY;
	public final float width;
	public final float height;
	public final float angle;
	
	public ManualPosition(float centerX, float centerY, float width, float height, float angle) {
		this.centerX = centerX;
		this.centerY = centerY;
		this.width = width;
		this.height = height;
		this.angle = angle;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof ManualPosition)) {
			return false;
		}
		ManualPosition position = (ManualPosition)other;
		// Float.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0, which
		// keeps equals consistent with Float.hashCode.
		if (Float.compare(centerX, position.centerX) != 0) {
			return false;
		}
		if (Float.compare(centerY, position.centerY) != 0) {
			return false;
		}
		if (Float.compare(width, position.width) != 0) {
			return false;
		}
		if (Float.compare(height, position.height) != 0) {
			return false;
		}
		return Float.compare(angle, position.angle) == 0;
	}

	public int hashCode() {
		// The hash starts from centerX times 31 and passes centerY, width and height in turn
		// through FloatHashUtil.mixHash with 31. The hash of angle is then added last, with no
		// multiplier.
		int result = Float.hashCode(centerX) * 31;
		result = FloatHashUtil.mixHash(centerY, result, 31);
		result = FloatHashUtil.mixHash(width, result, 31);
		result = FloatHashUtil.mixHash(height, result, 31);
		return Float.hashCode(angle) + result;
	}

	public String toString() {
		// The text lists the five fields in order.
		return CommonUtils.finishWith(new StringBuilder("ManualPosition(centerX=").append(centerX).append(", centerY=").append(centerY)
			.append(", width=").append(width).append(", height=").append(height).append(", angle="), angle, ")");
	}
	
}
