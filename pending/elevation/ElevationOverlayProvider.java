/*
 * Tints a surface color according to elevation, using theme settings. The constructor reads the
 * overlay switch, overlay color, accent color, surface color and display density once.
 * compositeOverlay uses them to turn an elevation into a blend fraction, and it keeps the input's
 * alpha.
 */
package elevation;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.resources.MaterialAttributes;

import com.luma_touch.lumafusion.edu.R;

import androidx.core.graphics.ColorUtils;

import material.PlayerEvent;

public final class ElevationOverlayProvider {
    /**
     * Rounds to 5. It is the alpha, out of 255, given to the accent layer in compositeOverlay.
     */
    public static final int MAX_ALPHA_DIVISOR = (int) Math.round(5.1000000000000005);
    public final int accentColor;
    public final float displayDensity;
    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayProvider(Context context) {
        boolean enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int overlay = PlayerEvent.resolveColor(context, R.attr.elevationOverlayColor, 0);
        int accent = PlayerEvent.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surface = PlayerEvent.resolveColor(context, R.attr.colorSurface, 0);
        float density = context.getResources().getDisplayMetrics().density;
        this.overlayEnabled = enabled;
        this.overlayColor = overlay;
        this.accentColor = accent;
        this.surfaceColor = surface;
        this.displayDensity = density;
    }

    public final int compositeOverlay(int color, float elevation) {
        float alphaFraction;
        // Only an enabled provider changes a color, and only when that color, made opaque, equals
        // the surface color. Every other color is returned unchanged.
        if (this.overlayEnabled && ColorUtils.setAlphaComponent(color, 255) == this.surfaceColor) {
            float density = this.displayDensity;
            if (density <= 0.0f || elevation <= 0.0f) {
                alphaFraction = 0.0f;
            } else {
                // Elevation is divided by density, grown with log1p and capped at 100. For
                // example, elevation 8 at density 2 gives log1p(4)≈1.609, then ×4.5+2≈9.24, so the
                // fraction is ≈0.092.
                alphaFraction = Math.min((((float) Math.log1p((double) (elevation / density))) * 4.5f) + 2.0f, 100.0f) / 100.0f;
            }
            int alpha = Color.alpha(color);
            int opaque = ColorUtils.setAlphaComponent(color, 255);
            int overlaid = PlayerEvent.layer(alphaFraction, opaque, this.overlayColor);
            // The accent layer is added only for a positive fraction and a non-zero accent color.
            if (alphaFraction > 0.0f && (color = this.accentColor) != 0) {
                overlaid = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(color, MAX_ALPHA_DIVISOR), overlaid);
            }
            // The blend works on the opaque color, so the caller's alpha is put back last.
            return ColorUtils.setAlphaComponent(overlaid, alpha);
        }
        return color;
    }
}
