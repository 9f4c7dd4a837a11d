/*
 * Converts domain rotation values to renderer rotations. apply casts its untyped argument to
 * RotateMode and delegates to the static toPlayerRotateMode, which checks for null first.
 */
package app.player.mapping2;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.veldadex.RotateMode;

import app.filters.animation.CommonUtils;

import app.function.Mapper;

import render.transform.RotateMode2;

/**
 * Maps the domain RotateMode to RotateMode2 by name, covering only the four right angles. Any
 * other constant throws NoWhenBranchMatchedException.
 */
public final class RotateModeMapper implements Mapper {
	public static RotateMode2 toPlayerRotateMode(RotateMode what) {
		Intrinsics.checkNotNullParameter(what, "what");
		RotateMode2 result;
		// Each case keeps the same constant name, so ANGLE_90 becomes RotateMode2.ANGLE_90; the
		// mapper never adds to or normalises an angle.
		switch (what) {
			case ANGLE_0:
				result = RotateMode2.ANGLE_0;
				break;
			case ANGLE_90:
				result = RotateMode2.ANGLE_90;
				break;
			case ANGLE_180:
				result = RotateMode2.ANGLE_180;
				break;
			case ANGLE_270:
				result = RotateMode2.ANGLE_270;
				break;
			default:
				throw new NoWhenBranchMatchedException();
		}

		return result;
	}

	@Override
	public final Object apply(final Object what) {
		return toPlayerRotateMode((RotateMode) what);
	}
}
