/*
 * Converts domain fit modes to renderer fit modes. apply casts its untyped argument to FitModeType
 * and delegates to the static toPlayerFitMode, which rejects null before switching.
 */
package app.player.mapping2;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.veldadex.FitModeType;

import app.filters.animation.CommonUtils;

import app.function.Mapper;

import render.transform.FitMode2;

/**
 * Maps FitModeType to FitMode2 by name. An unmatched constant throws NoWhenBranchMatchedException.
 */
public final class FitModeMapper implements Mapper {
	public static FitMode2 toPlayerFitMode(FitModeType what) {
		Intrinsics.checkNotNullParameter(what, "what");
		FitMode2 result;
		// There are four cases, each one to one: Fit, Fill, Focus and Stretch keep their names,
		// and no value falls back to a default fit mode.
		switch (what) {
			case Fit:
				result = FitMode2.Fit;
				break;
			case Fill:
				result = FitMode2.Fill;
				break;
			case Focus:
				result = FitMode2.Focus;
				break;
			case Stretch:
				result = FitMode2.Stretch;
				break;
			default:
				throw new NoWhenBranchMatchedException();
		}

		return result;
	}

	@Override
	public final Object apply(final Object what) {
		return toPlayerFitMode((FitModeType) what);
	}
}
