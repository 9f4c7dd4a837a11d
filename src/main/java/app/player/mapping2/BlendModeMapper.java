/*
 * Converts domain blend mode values to renderer blend modes for the player. The static
 * toPlayerBlendMode holds the whole mapping, and apply is the untyped Mapper entry point that
 * casts its argument and delegates, so both paths return the same constant for a given mode.
 */
package app.player.mapping2;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.veldadex.BlendModeType;

import app.filters.animation.CommonUtils;

import app.function.Mapper;

import render.transform.BlendMode;

/**
 * Maps each BlendModeType to the player BlendMode of the same name. A constant with no case here
 * throws NoWhenBranchMatchedException at runtime, so new modes must be added to both enums and to this switch.
 */
public final class BlendModeMapper implements Mapper {
	public static BlendMode toPlayerBlendMode(BlendModeType what) {
		// A null mode fails here with an exception that names the parameter, before the switch
		// could throw its own NullPointerException on a null enum.
		Intrinsics.checkNotNullParameter(what, "what");
		BlendMode result;
		// The mapping is one to one: each listed domain constant yields the renderer constant of
		// the same name, with no grouping or fallback between modes, including the stencil and
		// silhouette variants.
		switch (what) {
			case Normal:
				result = BlendMode.Normal;
				break;
			case Darken:
				result = BlendMode.Darken;
				break;
			case Multiply:
				result = BlendMode.Multiply;
				break;
			case ColorBurn:
				result = BlendMode.ColorBurn;
				break;
			case LinearBurn:
				result = BlendMode.LinearBurn;
				break;
			case DarkerColor:
				result = BlendMode.DarkerColor;
				break;
			case Lighten:
				result = BlendMode.Lighten;
				break;
			case Screen:
				result = BlendMode.Screen;
				break;
			case ColorDodge:
				result = BlendMode.ColorDodge;
				break;
			case LinearDodge:
				result = BlendMode.LinearDodge;
				break;
			case LighterColor:
				result = BlendMode.LighterColor;
				break;
			case Overlay:
				result = BlendMode.Overlay;
				break;
			case SoftLight:
				result = BlendMode.SoftLight;
				break;
			case HardLight:
				result = BlendMode.HardLight;
				break;
			case PinLight:
				result = BlendMode.PinLight;
				break;
			case Difference:
				result = BlendMode.Difference;
				break;
			case Exclusion:
				result = BlendMode.Exclusion;
				break;
			case Subtract:
				result = BlendMode.Subtract;
				break;
			case Divide:
				result = BlendMode.Divide;
				break;
			case Hue:
				result = BlendMode.Hue;
				break;
			case Saturation:
				result = BlendMode.Saturation;
				break;
			case Color:
				result = BlendMode.Color;
				break;
			case Luminosity:
				result = BlendMode.Luminosity;
				break;
			case StencilAlpha:
				result = BlendMode.StencilAlpha;
				break;
			case StencilLuma:
				result = BlendMode.StencilLuma;
				break;
			case SilhouetteAlpha:
				result = BlendMode.SilhouetteAlpha;
				break;
			case SilhouetteLuma:
				result = BlendMode.SilhouetteLuma;
				break;
			default:
				throw new NoWhenBranchMatchedException();
		}

		return result;
	}

	@Override
	public final Object apply(final Object what) {
		return toPlayerBlendMode((BlendModeType) what);
	}
}
