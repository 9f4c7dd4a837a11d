/*
 * Inflates the color filter settings layout into this view and keeps a typed reference to each
 * control it needs: one levels slider, twelve filter sliders, two image views and a tint
 * container. Every lookup happens once, in the constructor, so all fields are set before any
 * caller can read them. Callers reach the controls through the public final fields or through the
 * matching getters, which return the same references. The class attaches no listeners and holds no
 * filter values of its own.
 */
package app.colorfilter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.filters.FilterSliderView;
import com.pelnodor.luma.widget.filters.LevelsSliderView;

/**
 * Has only a Context constructor, so it is built in code; XML inflation, which calls the (Context,
 * AttributeSet) constructor, cannot create it.
 */
public final class ColorFilterSettingsView extends LinearLayout {

    public final LevelsSliderView levelsSlider;
    public final ImageView colorDropperView;
    public final ImageView colorSwatchView;
    public final FilterSliderView brightnessSlider;
    public final FilterSliderView contrastSlider;
    public final FilterSliderView saturationSlider;
    public final FilterSliderView vibranceSlider;
    public final FilterSliderView highlightShadowRadiusSlider;
    public final FilterSliderView highlightSlider;
    public final FilterSliderView shadowSlider;
    public final FilterSliderView redSlider;
    public final FilterSliderView greenSlider;
    public final FilterSliderView blueSlider;
    public final FilterSliderView gammaSlider;
    public final FilterSliderView hueSlider;
    public final View tintLayout;

    public ColorFilterSettingsView(Context context) {
        // Passes no attribute set and a zero default style attribute, so only the theme and the
        // inflated children shape this view.
        super(context, null, 0);
        // With attachToRoot true the layout's children are added to this view and inflate returns
        // this view itself, so each findViewById below searches this view's own subtree.
        View root = LayoutInflater.from(context).inflate(R.layout.color_filter_settings_view, this, true);

        View levelsSlider = root.findViewById(R.id.levelsSlider);
        // Throws an exception naming the lookup if the ID is absent from the layout, and the cast
        // on the next line throws ClassCastException if that ID holds another view class. Every
        // control below follows the same pattern, so a layout edit that drops or retypes any of
        // these IDs makes construction fail.
        Intrinsics.checkNotNullExpressionValue(levelsSlider, "root.findViewById(R.id.levelsSlider)");
        this.levelsSlider = (LevelsSliderView) levelsSlider;

        View brightness = root.findViewById(R.id.brightness);
        Intrinsics.checkNotNullExpressionValue(brightness, "root.findViewById(R.id.brightness)");
        this.brightnessSlider = (FilterSliderView) brightness;

        /* Contrast slider */
        View contrast = root.findViewById(R.id.contrast);
        Intrinsics.checkNotNullExpressionValue(contrast, "root.findViewById(R.id.contrast)");
        this.contrastSlider = (FilterSliderView) contrast;

        /* Saturation slider */
        View saturation = root.findViewById(R.id.saturation);
        Intrinsics.checkNotNullExpressionValue(saturation, "root.findViewById(R.id.saturation)");
        this.saturationSlider = (FilterSliderView) saturation;

        /* Vibrance slider */
        View vibrance = root.findViewById(R.id.vibrance);
        Intrinsics.checkNotNullExpressionValue(vibrance, "root.findViewById(R.id.vibrance)");
        this.vibranceSlider = (FilterSliderView) vibrance;

        /* HighlightShadowRadius slider */
        View highlightShadowRadius = root.findViewById(R.id.highlightShadowRadius);
        Intrinsics.checkNotNullExpressionValue(highlightShadowRadius, "root.findViewById(R.id.highlightShadowRadius)");
        this.highlightShadowRadiusSlider = (FilterSliderView) highlightShadowRadius;

        /* Highlight slider */
        View highlight = root.findViewById(R.id.highlight);
        Intrinsics.checkNotNullExpressionValue(highlight, "root.findViewById(R.id.highlight)");
        this.highlightSlider = (FilterSliderView) highlight;

        /* Shadow slider */
        View shadow = root.findViewById(R.id.shadow);
        Intrinsics.checkNotNullExpressionValue(shadow, "root.findViewById(R.id.shadow)");
        this.shadowSlider = (FilterSliderView) shadow;

        /* Red slider */
        View red = root.findViewById(R.id.red);
        Intrinsics.checkNotNullExpressionValue(red, "root.findViewById(R.id.red)");
        this.redSlider = (FilterSliderView) red;

        /* Green slider */
        View green = root.findViewById(R.id.green);
        Intrinsics.checkNotNullExpressionValue(green, "root.findViewById(R.id.green)");
        this.greenSlider = (FilterSliderView) green;

        /* Blue slider */
        View blue = root.findViewById(R.id.blue);
        Intrinsics.checkNotNullExpressionValue(blue, "root.findViewById(R.id.blue)");
        this.blueSlider = (FilterSliderView) blue;

        /* Gamma slider */
        View gamma = root.findViewById(R.id.gamma);
        Intrinsics.checkNotNullExpressionValue(gamma, "root.findViewById(R.id.gamma)");
        this.gammaSlider = (FilterSliderView) gamma;

        /* Hue slider */
        View hue = root.findViewById(R.id.hue);
        Intrinsics.checkNotNullExpressionValue(hue, "root.findViewById(R.id.hue)");
        this.hueSlider = (FilterSliderView) hue;

        /* Color swatch */
        View ivColorSwatch = root.findViewById(R.id.ivColorSwatch);
        Intrinsics.checkNotNullExpressionValue(ivColorSwatch, "root.findViewById(R.id.ivColorSwatch)");
        // Cast to ImageView, so the swatch and dropper IDs must stay image views (or subclasses)
        // in the layout.
        this.colorSwatchView = (ImageView) ivColorSwatch;

        /* ColorDropper */
        View ivColorDropper = root.findViewById(R.id.ivColorDropper);
        Intrinsics.checkNotNullExpressionValue(ivColorDropper, "root.findViewById(R.id.ivColorDropper)");
        this.colorDropperView = (ImageView) ivColorDropper;

        /* TintLayout */
        View tintLayout = root.findViewById(R.id.tintLayout);
        // Unlike the others this one is not cast, so the layout may use any view class for the
        // tint container.
        Intrinsics.checkNotNullExpressionValue(tintLayout, "root.findViewById(R.id.tintLayout)");
        this.tintLayout = tintLayout;

    }

    /**
     * Each getter returns the same reference as its public field, with no check or copy.
     */
    public final FilterSliderView getBlue() {
        return blueSlider;
    }

    public final FilterSliderView getBrightness() {
        return brightnessSlider;
    }

    public final FilterSliderView getContrast() {
        return contrastSlider;
    }

    public final FilterSliderView getGamma() {
        return gammaSlider;
    }

    public final FilterSliderView getGreen() {
        return greenSlider;
    }

    public final FilterSliderView getHighlight() {
        return highlightSlider;
    }

    public final FilterSliderView getHighlightShadowRadius() {
        return highlightShadowRadiusSlider;
    }

    public final FilterSliderView getHue() {
        return hueSlider;
    }

    /**
     * Named after the layout ID while the field is colorDropperView; both give the same view.
     */
    public final ImageView getIvColorDropper() {
        return colorDropperView;
    }

    /**
     * Named after the layout ID while the field is colorSwatchView; both give the same view.
     */
    public final ImageView getIvColorSwatch() {
        return colorSwatchView;
    }

    public final LevelsSliderView getLevelsSlider() {
        return levelsSlider;
    }

    public final FilterSliderView getRed() {
        return redSlider;
    }

    public final FilterSliderView getSaturation() {
        return saturationSlider;
    }

    public final FilterSliderView getShadow() {
        return shadowSlider;
    }

    public final View getTintLayout() {
        return tintLayout;
    }

    public final FilterSliderView getVibrance() {
        return vibranceSlider;
    }
}
