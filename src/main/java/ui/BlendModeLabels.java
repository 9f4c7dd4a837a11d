/*
 * Maps a blend mode value to the string resource id of its on-screen label, keeping no state of
 * its own. One chained conditional compares the argument with each listed constant by reference,
 * top to bottom, and returns the resource of the first match. For example, BlendModeType.Screen
 * fails the first seven tests (Normal through Lighten) and yields
 * R.string.frame_fit__blend_mode_screen. A value that matches none of the branches reaches
 * throwUnknownBlendModeType, so the method either returns a resource id or throws
 * IllegalStateException.
 */
package ui;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.veldadex.BlendModeType;

/**
 * Holds a single static lookup and a helper, with no fields, so callers use it without creating an
 * instance.
 */
public final class BlendModeLabels {

    /**
     * The argument must be one of the 27 constants tested below; any other value makes the call
     * throw at runtime, so a new blend mode needs its own branch added before the final fallback
     * call.
     */
    public static int getBlendModeLabelRes(final BlendModeType blendModeType) {
        // Because the tests use == rather than equals or a switch, a null argument causes no
        // NullPointerException here: every comparison is false and control falls through to the
        // throwing helper. Each constant appears once, so the branch order changes only how many
        // comparisons run, never which resource is returned.
        return (blendModeType == BlendModeType.Normal) ? R.string.frame_fit__blend_mode_normal :
                (blendModeType == BlendModeType.Darken) ? R.string.frame_fit__blend_mode_darken :
                        (blendModeType == BlendModeType.Multiply) ? R.string.frame_fit__blend_mode_multiply :
                                (blendModeType == BlendModeType.ColorBurn) ? R.string.frame_fit__blend_mode_color_burn :
                                        (blendModeType == BlendModeType.LinearBurn) ? R.string.frame_fit__blend_mode_linear_burn :
                                                (blendModeType == BlendModeType.DarkerColor) ? R.string.frame_fit__blend_mode_darken_color :
                                                        (blendModeType == BlendModeType.Lighten) ? R.string.frame_fit__blend_mode_lighten :
                                                                (blendModeType == BlendModeType.Screen) ? R.string.frame_fit__blend_mode_screen :
                                                                        (blendModeType == BlendModeType.ColorDodge) ? R.string.frame_fit__blend_mode_color_dodge :
                                                                                (blendModeType == BlendModeType.LinearDodge) ? R.string.frame_fit__blend_mode_linear_dodge :
                                                                                        (blendModeType == BlendModeType.LighterColor) ? R.string.frame_fit__blend_mode_lighter_color :
                                                                                                (blendModeType == BlendModeType.Overlay) ? R.string.frame_fit__blend_mode_overlay :
                                                                                                        (blendModeType == BlendModeType.SoftLight) ? R.string.frame_fit__blend_mode_soft_light :
                                                                                                                (blendModeType == BlendModeType.HardLight) ? R.string.frame_fit__blend_mode_hard_light :
                                                                                                                        (blendModeType == BlendModeType.PinLight) ? R.string.frame_fit__blend_mode_pin_light :
                                                                                                                                (blendModeType == BlendModeType.Difference) ? R.string.frame_fit__blend_mode_difference :
                                                                                                                                        (blendModeType == BlendModeType.Exclusion) ? R.string.frame_fit__blend_mode_exclusion :
                                                                                                                                                (blendModeType == BlendModeType.Subtract) ? R.string.frame_fit__blend_mode_subtract :
                                                                                                                                                        (blendModeType == BlendModeType.Divide) ? R.string.frame_fit__blend_mode_divide :
                                                                                                                                                                (blendModeType == BlendModeType.Hue) ? R.string.frame_fit__blend_mode_hue :
                                                                                                                                                                        (blendModeType == BlendModeType.Saturation) ? R.string.frame_fit__blend_mode_saturation :
                                                                                                                                                                                (blendModeType == BlendModeType.Color) ? R.string.frame_fit__blend_mode_color :
                                                                                                                                                                                        (blendModeType == BlendModeType.Luminosity) ? R.string.frame_fit__blend_mode_luminosity :
                                                                                                                                                                                                (blendModeType == BlendModeType.StencilAlpha) ? R.string.frame_fit__blend_mode_stencil_alpha :
                                                                                                                                                                                                        (blendModeType == BlendModeType.StencilLuma) ? R.string.frame_fit__blend_mode_stencil_luma :
                                                                                                                                                                                                                (blendModeType == BlendModeType.SilhouetteAlpha) ? R.string.frame_fit__blend_mode_silhouette_alpha :
                                                                                                                                                                                                                        (blendModeType == BlendModeType.SilhouetteLuma) ? R.string.frame_fit__blend_mode_silhouette_luma :
                                                                                                                                                                                                                                throwUnknownBlendModeType();
    }

    /**
     * Declared to return int only so that it can stand as the last operand of the int-valued
     * conditional chain; it never completes normally.
     */
    private static int throwUnknownBlendModeType() {
        // Callers see this exception for null as well as for any unlisted value, since both reach
        // this line the same way.
        throw new IllegalStateException("Can't find such BlendModeType");
    }

}
