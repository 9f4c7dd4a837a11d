/*
 * Binds one row of a video-filter settings list: a header with title, key-point marker, visibility
 * and reorder icons, and an expandable panel that shows the settings view for the row's filter
 * type. bindData fills the header first, then calls updateExpansion to open or close the panel. It
 * then walks a chain of instanceof checks (colour, LUT, blur, distortion, style, key), swaps the
 * matching lazily built view into secondaryPanel, loads its controls from the model and attaches
 * fresh listener objects built with the adapter and the model. Slider positions are model floats
 * scaled to integers, mostly by 100, and the preset's values are drawn as markers; several types
 * also push a centre and a size to the adapter's preview callbacks. updateExpansion compares the
 * model's isExpandedBeforeUpdate flag with the current state and then overwrites it, so the open
 * or close animation plays only when the state changed between binds.
 */
package app.filter.adjust;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.b_2;

import app.ui.binding.PanelBinding;
import app.blur.BoxBlurSettingsView;
import app.blur.GaussianBlurSettingsView;
import app.blur.MotionBlurSettingsView;
import app.blur.SharpenSettingsView;
import app.blur.UnsharpMaskSettingsView;
import app.blur.ZoomBlurSettingsView;
import app.colorfilter.ColorFilterSettingsView;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import distortion.BulgeDistortionSettingsView;
import distortion.BumpDistortionSettingsView;
import distortion.CrystallizeDistortionSettingsView;
import distortion.HexPixelateDistortionSettingsView;
import distortion.HoleDistortionSettingsView;
import distortion.KaleidoscopeDistortionSettingsView;
import distortion.LensDistortionSettingsView;
import distortion.LightTunnelSettingsView;
import distortion.OpArtSettingsView;
import distortion.PinchSettingsView;
import distortion.PixellateSettingsView;
import distortion.PointillizeSettingsView;
import distortion.TwirlSettingsView;
import app.videofilter2.VideoFilterSettingsModel;
import app.ui.keying.ChromaKeySettingsView;
import app.ui.keying.LumaKeySettingsView;
import kotlin.math.MathKt;
import lut.LutFilterSettingsView;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import ui.click.BaseViewHolder;
import app.audio.filters3.Levels;
import app.filter.settings.BloomStyleFilterSettingsView;
import app.filter.settings.CircleScreenStyleFilterSettingsView;
import app.filter.settings.ColorEdgesStyleFilterSettingsView;
import app.filter.settings.ComicStyleFilterSettingsView;
import app.filter.settings.DotScreenStyleFilterSettingsView;
import app.filter.settings.EdgeWorkStyleFilterSettingsView;
import app.filter.settings.FalseColorStyleFilterSettingsView;
import app.filter.settings.GloomStyleFilterSettingsView;
import app.filter.settings.HatchScreenStyleFilterSettingsView;
import app.filter.settings.InvertStyleSettingsView;
import app.filter.settings.PosterizeStyleSettingsView;
import app.filter.settings.ThermalStyleSettingsView;
import app.filter.settings.VignettesStyleSettingsView;
import app.filter.settings.XRayStyleSettingsView;
import app.title.SliderTouchListener;

import com.google.android.gms.internal.measurement.g6_2;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.filters.video.lut.LutFilterType;
import com.pelnodor.luma.widget.CustomSwitch;
import com.pelnodor.luma.widget.filters.FilterSliderView;
import com.pelnodor.luma.widget.filters.LevelsSliderView;
import com.pelnodor.luma.widget.filters.angle.AngleTunerControlView;
import com.pelnodor.luma.widget.filters.range.LumaRangeView;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Each holder owns its own set of lazily created settings views, so a recycled holder reuses the
 * views it built for earlier rows. That is why bindData reloads every value and replaces every
 * listener on every call, instead of doing so only the first time a view is shown.
 */
public final class FilterViewHolder extends BaseViewHolder {

    /**
     * Receives every event from this row: it is handed to each dispatcher and listener object
     * built in bindData. Its two preview callbacks, getSettingChangeCallback and
     * getCroppingListener, are read again on every bind and may be null, in which case the preview
     * call is skipped.
     */
    public final FilterSettingsAdapter listener;
    /**
     * Row views. Several members are cast where they are used, to RelativeLayout, ImageView,
     * LinearLayout or ExpandableLayout, so the layout must keep those widget types or the casts
     * throw ClassCastException during bind.
     */
    public final PanelBinding binding;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Each settings view is created on the first getValue() call, through a factory given this
     * holder and a number, and is then kept for the life of the holder; LazyKt.lazy with no mode
     * argument uses a synchronized initializer. The thirty fields built by this first factory
     * class pass the numbers 0 to 29 once each. Both factory classes use small numbers, and they
     * overlap (bulgeView and twirlView both pass 2), so a view is identified by the factory class
     * and the number together.
     */
    public final Lazy colorFilterView = LazyKt.lazy(new ContextViewFactory(this, 7));
    public final Lazy lutFilterView = LazyKt.lazy(new ContextViewFactory(this, 23));
    public final Lazy gaussianBlurView = LazyKt.lazy(new ContextViewFactory(this, 13));
    public final Lazy motionBlurView = LazyKt.lazy(new ContextViewFactory(this, 24));
    /**
     * Built by the second factory class. The seven views made this way are zoom blur, sharpen,
     * unsharp mask, twirl, thermal, X-ray and vignettes, and together they use the numbers 0 to 6
     * once each.
     */
    public final Lazy zoomBlurView = LazyKt.lazy(new ContextSecondaryViewFactory(this, 6));
    public final Lazy boxBlurView = LazyKt.lazy(new ContextViewFactory(this, 1));
    public final Lazy sharpenView = LazyKt.lazy(new ContextSecondaryViewFactory(this, 0));
    public final Lazy unsharpMaskView = LazyKt.lazy(new ContextSecondaryViewFactory(this, 3));
    public final Lazy crystallizeView = LazyKt.lazy(new ContextViewFactory(this, 9));
    public final Lazy opArtTilesView = LazyKt.lazy(new ContextViewFactory(this, 25));
    public final Lazy kaleidoscopeView = LazyKt.lazy(new ContextViewFactory(this, 19));
    public final Lazy pointillizeView = LazyKt.lazy(new ContextViewFactory(this, 28));
    public final Lazy pixellateView = LazyKt.lazy(new ContextViewFactory(this, 27));
    public final Lazy hexPixellateView = LazyKt.lazy(new ContextViewFactory(this, 16));
    public final Lazy twirlView = LazyKt.lazy(new ContextSecondaryViewFactory(this, 2));
    public final Lazy lightTunnelView = LazyKt.lazy(new ContextViewFactory(this, 21));
    public final Lazy pinchView = LazyKt.lazy(new ContextViewFactory(this, 26));
    public final Lazy bulgeView = LazyKt.lazy(new ContextViewFactory(this, 2));
    public final Lazy bumpView = LazyKt.lazy(new ContextViewFactory(this, 3));
    public final Lazy holeView = LazyKt.lazy(new ContextViewFactory(this, 17));
    public final Lazy lensView = LazyKt.lazy(new ContextViewFactory(this, 20));
    public final Lazy thermalView = LazyKt.lazy(new ContextSecondaryViewFactory(this, 1));
    public final Lazy xRayView = LazyKt.lazy(new ContextSecondaryViewFactory(this, 5));
    public final Lazy colorEdgesView = LazyKt.lazy(new ContextViewFactory(this, 6));
    public final Lazy vignettesView = LazyKt.lazy(new ContextSecondaryViewFactory(this, 4));
    public final Lazy invertView = LazyKt.lazy(new ContextViewFactory(this, 18));
    public final Lazy comicView = LazyKt.lazy(new ContextViewFactory(this, 8));
    public final Lazy edgeWorkView = LazyKt.lazy(new ContextViewFactory(this, 11));
    public final Lazy falseColorView = LazyKt.lazy(new ContextViewFactory(this, 12));
    public final Lazy bloomView = LazyKt.lazy(new ContextViewFactory(this, 0));
    public final Lazy gloomView = LazyKt.lazy(new ContextViewFactory(this, 14));
    public final Lazy posterizeView = LazyKt.lazy(new ContextViewFactory(this, 29));
    public final Lazy dotScreenView = LazyKt.lazy(new ContextViewFactory(this, 10));
    public final Lazy hatchScreenView = LazyKt.lazy(new ContextViewFactory(this, 15));
    public final Lazy circleScreenView = LazyKt.lazy(new ContextViewFactory(this, 5));
    public final Lazy chromaKeyView = LazyKt.lazy(new ContextViewFactory(this, 4));
    public final Lazy lumaKeyView = LazyKt.lazy(new ContextViewFactory(this, 22));

    /**
     * Hands the binding root to BaseViewHolder as the item view. The cast throws
     * ClassCastException if the inflated root is not a RelativeLayout, so the row layout's root
     * type is fixed.
     */
    public FilterViewHolder(FilterSettingsAdapter filterSettingsAdapter, PanelBinding binding) {
        super((RelativeLayout) binding.root);
        this.listener = filterSettingsAdapter;
        this.binding = binding;
    }

    /**
     * The LUT branch uses this to reach a Context for formatting its resolution string. It returns
     * the same root that the constructor gave to BaseViewHolder.
     */
    public final View getRootView() {
        RelativeLayout root = (RelativeLayout) binding.root;
        return root;
    }

    /**
     * Entry point called through BaseViewHolder. The unchecked cast means any item that is not a
     * VideoFilterSettingsModel throws ClassCastException here, before any view is touched.
     */
    @Override
    public final void bind(Object item) {
        bindData((VideoFilterSettingsModel) item);
    }

    /**
     * Rebinds the whole row from one model and changes views directly, so Android requires it to
     * run on the main thread. Steps run in this order: header texts, icons and click handlers;
     * updateExpansion, which reads and then rewrites the model's isExpandedBeforeUpdate flag; the
     * type-specific settings panel; and last a runnable posted to secondaryPanel, which View.post
     * queues so it runs after this method has returned. Every listener is set, not added, so
     * handlers tied to the model a recycled holder showed before are replaced.
     */
    public final void bindData(final VideoFilterSettingsModel data) {
        // One local per settings type holds the preset filter cast to that type, or null when the
        // preset is missing or of another type. Only the local that belongs to the branch that
        // runs gets assigned; it feeds every marker in that branch.
        VideoFilter.LutFilter lutFilter;
        LutFilterType type;
        VideoFilter.BlurFilter.GaussianBlur gaussianBlur;
        VideoFilter.BlurFilter.MotionBlur motionBlur;
        VideoFilter.BlurFilter.ZoomBlur zoomBlur;
        VideoFilter.BlurFilter.BoxBlur boxBlur;
        VideoFilter.BlurFilter.Sharpen sharpen;
        VideoFilter.BlurFilter.UnsharpMask unsharpMask;
        VideoFilter.DistortionFilter.Crystallize crystallize;
        VideoFilter.DistortionFilter.OpArtTiles opArtTiles;
        VideoFilter.DistortionFilter.Kaleidoscope kaleidoscope;
        VideoFilter.DistortionFilter.Pointillize pointillize;
        VideoFilter.DistortionFilter.Pixellate pixellate;
        VideoFilter.DistortionFilter.HexPixellate hexPixellate;
        VideoFilter.DistortionFilter.Twirl twirl;
        VideoFilter.DistortionFilter.LightTunnel lightTunnel;
        VideoFilter.DistortionFilter.Pinch pinch;
        VideoFilter.DistortionFilter.Bulge bulge;
        VideoFilter.DistortionFilter.Bump bump;
        VideoFilter.DistortionFilter.Hole hole;
        VideoFilter.DistortionFilter.Lens lens;
        VideoFilter.StyleFilter.NewFor17.Thermal thermal;
        VideoFilter.StyleFilter.NewFor17.XRay xRay;
        VideoFilter.StyleFilter.NewFor17.ColorEdges colorEdges;
        VideoFilter.StyleFilter.Vignettes vignettes;
        VideoFilter.StyleFilter.Invert invert;
        VideoFilter.StyleFilter.Comic comic;
        VideoFilter.StyleFilter.EdgeWork edgeWork;
        VideoFilter.StyleFilter.FalseColor falseColor;
        VideoFilter.StyleFilter.Bloom bloom;
        VideoFilter.StyleFilter.Gloom gloom;
        VideoFilter.StyleFilter.Posterize posterize;
        VideoFilter.StyleFilter.DotScreen dotScreen;
        VideoFilter.StyleFilter.HatchScreen hatchScreen;
        VideoFilter.StyleFilter.CircleScreen circleScreen;
        VideoFilter.KeyFilter.ChromaKey chromaKey;
        VideoFilter.KeyFilter.LumaKey lumaKey;
        ((RelativeLayout) this.binding.tertiaryPanel).setOnClickListener(new ClickDispatcher(listener, data, 0));
        // The title text comes from the model, and the key-point drawable chosen next goes in the
        // text's start (left) slot.
        this.binding.subtitleText.setText(data.getTitle());
        // Both arms set all four compound drawables. A recycled row that last showed the key-point
        // icon therefore loses it when the new model has no key points; resource id 0 means no
        // drawable.
        if (data.getHasKeyPoints()) {
            this.binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_key_points, 0, 0, 0);
        } else {
            this.binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // The two icons are exclusive. iconFive is shown when the effect is visible and iconThree
        // otherwise, so exactly one of them is on screen in either state.
        if (data.getEffectVisible()) {
            ((ImageView) this.binding.iconFive).setVisibility(View.VISIBLE);
            this.binding.iconThree.setVisibility(View.GONE);
        } else {
            ((ImageView) this.binding.iconFive).setVisibility(View.GONE);
            this.binding.iconThree.setVisibility(View.VISIBLE);
        }
        // iconTwo appears only while the filter is expanded, but its click handler below is
        // attached in both cases, so it is ready as soon as the panel opens.
        if (data.getVideoFilter().isFilterExpanded()) {
            this.binding.iconTwo.setVisibility(View.VISIBLE);
        } else {
            this.binding.iconTwo.setVisibility(View.GONE);
        }
        // Each ClickDispatcher gets a different number per control: 0 for the tertiary panel, 3
        // here, 4 for the footer, 5 and 6 for the colour filter's swatch and dropper, 7 to 10 for
        // false colour, 1 and 2 for chroma key. The number travels with the adapter and model into
        // the dispatcher.
        this.binding.iconTwo.setOnClickListener(new ClickDispatcher(listener, data, 3));
        // Must run exactly once per bind and before anything else reads isExpandedBeforeUpdate,
        // because it overwrites that flag with the current expanded state when it finishes. A
        // second call in the same bind would see no change and skip the animation.
        updateExpansion(data);
        // The selected state of the header views follows expansion, so any selected-state styling
        // on them matches the panel.
        setIconsSelected(data.getVideoFilter().isFilterExpanded());
        // The reorder handle gets its touch listener only while it is shown. SliderTouchListener
        // receives this holder and the adapter, and setDragHandlePressed below is the method that
        // changes this handle's pressed state.
        if (data.getReorderButtonVisible()) {
            ((ImageView) this.binding.iconFour).setVisibility(View.VISIBLE);
            ((ImageView) this.binding.iconFour).setOnTouchListener(new SliderTouchListener(1, this, listener));
        } else {
            ((ImageView) this.binding.iconFour).setVisibility(View.GONE);
        }
        ((LinearLayout) this.binding.footerPanel).setOnClickListener(new ClickDispatcher(listener, data, 4));
        // Tracks whether a preset value was applied. It becomes Unit.INSTANCE when a slider gets a
        // preset marker and stays null otherwise, and each slider clears its marker when it is
        // still null. The preset does not change inside one branch, so either every slider in that
        // branch shows a marker or every marker is cleared. For example, with no preset, unit
        // stays null, and brightness, contrast and the rest each call setMarkerValue(null),
        // removing markers left over from a previous row.
        Unit unit = null;
        // Each matched branch clears secondaryPanel before adding its cached view, so the panel
        // holds one settings view at a time. Without removeAllViews, adding the same cached view
        // again would fail, because ViewGroup.addView throws IllegalStateException for a child
        // that still has a parent.
        if (data.getVideoFilter() instanceof VideoFilter.ColorFilter) {
            ((RelativeLayout) this.binding.secondaryPanel).removeAllViews();
            ((RelativeLayout) this.binding.secondaryPanel).addView(getColorFilterView());
            // titleText works as a "modified" indicator: it is shown when the model says the
            // filter differs from its preset state and hidden otherwise. The same test opens every
            // branch below, each with its own cast.
            if (((VideoFilter.ColorFilter) data.getVideoFilter()).isModified()) {
                this.binding.titleText.setVisibility(View.VISIBLE);
            } else {
                this.binding.titleText.setVisibility(View.GONE);
            }
            // The levels control takes its five values unscaled, in the order minimum output,
            // minimum, middle, maximum and maximum output, all read from the current colour filter
            // rather than the preset. This is the only control in the branch that shows no preset
            // marker.
            LevelsSliderView levelsSlider = getColorFilterView().getLevelsSlider();
            levelsSlider.setLevels(new Levels(((VideoFilter.ColorFilter) data.getVideoFilter()).getLevelMinOut(), ((VideoFilter.ColorFilter) data.getVideoFilter()).getLevelMin(), ((VideoFilter.ColorFilter) data.getVideoFilter()).getLevelMiddle(), ((VideoFilter.ColorFilter) data.getVideoFilter()).getLevelMax(), ((VideoFilter.ColorFilter) data.getVideoFilter()).getLevelMaxOut()));
            // The start and stop of a levels drag go to two dispatcher classes that share the
            // number 29. The class, not the number, tells them apart, and the same number appears
            // again elsewhere in this method with other classes.
            levelsSlider.setOnStartTrackingTouch(new ActionDispatchLambda(listener, data, 29));
            levelsSlider.setOnStopTrackingTouch(new FloatActionLambda(listener, data, 29));
            levelsSlider.setOnProgressChanged(new ColorFilterRgbListener(data, listener));
            // The preset is the reference point whose values become slider markers. The safe cast
            // gives null when the preset is missing or is a different filter type, and then every
            // marker in this branch is cleared through the unit check.
            VideoFilter presetFilter = data.getPresetFilter();
            VideoFilter.ColorFilter colorFilter = presetFilter instanceof VideoFilter.ColorFilter ? (VideoFilter.ColorFilter) presetFilter : null;
            FilterSliderView brightness = getColorFilterView().getBrightness();
            // Model values are fractions and the slider works in whole steps, so each one is
            // multiplied by 100 and rounded to the nearest integer. A brightness of 0.37 shows as
            // 37, and -0.42 shows as -42.
            brightness.setValue(MathKt.roundToInt(((VideoFilter.ColorFilter) data.getVideoFilter()).getBrightness() * 100));
            // The marker uses the same ×100 scale as the value, so both sit on one axis. For
            // example, a preset brightness of 0.5 puts the marker at 50 while the current value
            // might sit at 37.
            if (colorFilter != null) {
                brightness.setMarkerValue(MathKt.roundToInt(colorFilter.getBrightness() * 100));
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                brightness.setMarkerValue(null);
            }
            // Each slider gets three handlers: drag start, drag stop and every progress change.
            // All three are new objects built with this model and the adapter, so nothing from an
            // earlier bind keeps firing for this row.
            brightness.setOnStartTrackingTouch(new ActionDispatcher(listener, data, 2));
            brightness.setOnStopTrackingTouch(new FloatDispatcher(listener, data, 5));
            brightness.setOnProgressChanged(new ColorFilterListener(data, listener));
            FilterSliderView contrast = getColorFilterView().getContrast();
            // Contrast follows the same ×100 rounding, so a contrast of 1.15 lands on step 115.
            contrast.setValue(MathKt.roundToInt(((VideoFilter.ColorFilter) data.getVideoFilter()).getContrast() * 100));
            if (colorFilter != null) {
                contrast.setMarkerValue(MathKt.roundToInt(colorFilter.getContrast() * 100));
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                contrast.setMarkerValue(null);
            }
            contrast.setOnStartTrackingTouch(new ActionDispatcher(listener, data, 15));
            contrast.setOnStopTrackingTouch(new FloatDispatcher(listener, data, 18));
            contrast.setOnProgressChanged(new ColorFilterSaturationListener(data, listener));
            FilterSliderView saturation = getColorFilterView().getSaturation();
            // A saturation of 0.8 shows as 80. The marker below comes from the same preset object
            // as brightness and contrast, so it is present exactly when theirs were.
            saturation.setValue(MathKt.roundToInt(((VideoFilter.ColorFilter) data.getVideoFilter()).getSaturation() * 100));
            if (colorFilter != null) {
                saturation.setMarkerValue(MathKt.roundToInt(colorFilter.getSaturation() * 100));
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                saturation.setMarkerValue(null);
            }
            saturation.setOnStartTrackingTouch(new ActionDispatcher(listener, data, 29));
            // From saturation on, the colour branch mixes in other dispatcher classes for drag
            // stop (ValueChangeLambda here, FloatActionLambda for highlight onward), each numbered
            // on its own.
            saturation.setOnStopTrackingTouch(new ValueChangeLambda(listener, data, 1));
            saturation.setOnProgressChanged(new ColorFilterSaturationValueListener(data, listener));
            FilterSliderView vibrance = getColorFilterView().getVibrance();
            vibrance.setValue(MathKt.roundToInt(((VideoFilter.ColorFilter) data.getVideoFilter()).getVibrance() * 100));
            // Here the no-preset case sets unit to null explicitly instead of relying on it still
            // being null. The outcome is the same, since unit only became non-null on an earlier
            // slider when a preset was present.
            if (colorFilter != null) {
                vibrance.setMarkerValue(MathKt.roundToInt(colorFilter.getVibrance() * 100));
            } else {
                unit = null;
            }
            if (unit == null) {
                vibrance.setMarkerValue(null);
            }
            vibrance.setOnStartTrackingTouch(new SettingsCallbackTask(listener, data, 12));
            vibrance.setOnStopTrackingTouch(new ValueChangeLambda(listener, data, 14));
            vibrance.setOnProgressChanged(new ColorFilterVibranceValueListener(data, listener));
            FilterSliderView highlightShadowRadius = getColorFilterView().getHighlightShadowRadius();
            // The highlight/shadow radius is also a fraction scaled by 100: 0.3 becomes 30 on the
            // slider.
            highlightShadowRadius.setValue(MathKt.roundToInt(((VideoFilter.ColorFilter) data.getVideoFilter()).getHighlightShadowRadius() * 100));
            if (colorFilter != null) {
                highlightShadowRadius.setMarkerValue(MathKt.roundToInt(colorFilter.getHighlightShadowRadius() * 100));
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                highlightShadowRadius.setMarkerValue(null);
            }
            highlightShadowRadius.setOnStartTrackingTouch(new SettingsCallbackTask(listener, data, 23));
            highlightShadowRadius.setOnStopTrackingTouch(new ValueChangeLambda(listener, data, 24));
            highlightShadowRadius.setOnProgressChanged(new HighlightShadowRadiusValueListener(data, listener));
            FilterSliderView highlight = getColorFilterView().getHighlight();
            // Highlight and shadow use the same ×100 mapping; a highlight of -0.2 is step -20.
            highlight.setValue(MathKt.roundToInt(((VideoFilter.ColorFilter) data.getVideoFilter()).getHighlight() * 100));
            if (colorFilter != null) {
                highlight.setMarkerValue(MathKt.roundToInt(colorFilter.getHighlight() * 100));
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                highlight.setMarkerValue(null);
            }
            highlight.setOnStartTrackingTouch(new ActionDispatchLambda(listener, data, 4));
            highlight.setOnStopTrackingTouch(new FloatActionLambda(listener, data, 6));
            highlight.setOnProgressChanged(new HighlightValueListener(data, listener));
            FilterSliderView shadow = getColorFilterView().getShadow();
            shadow.setValue(MathKt.roundToInt(((VideoFilter.ColorFilter) data.getVideoFilter()).getShadow() * 100));
            if (colorFilter != null) {
                shadow.setMarkerValue(MathKt.roundToInt(colorFilter.getShadow() * 100));
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                shadow.setMarkerValue(null);
            }
            shadow.setOnStartTrackingTouch(new ActionDispatchLambda(listener, data, 16));
            shadow.setOnStopTrackingTouch(new FloatActionLambda(listener, data, 17));
            shadow.setOnProgressChanged(new ShadowValueListener(data, listener));
            FilterSliderView red = getColorFilterView().getRed();
            // The red, green and blue gains each map ×100, so a gain of 1.05 is step 105 and 1.0
            // is step 100.
            red.setValue(MathKt.roundToInt(((VideoFilter.ColorFilter) data.getVideoFilter()).getRed() * 100));
            if (colorFilter != null) {
                red.setMarkerValue(MathKt.roundToInt(colorFilter.getRed() * 100));
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                red.setMarkerValue(null);
            }
            red.setOnStartTrackingTouch(new ActionDispatchLambda(listener, data, 26));
            red.setOnStopTrackingTouch(new FloatActionLambda(listener, data, 24));
            red.setOnProgressChanged(new ColorFilterBinding(data, listener));
            FilterSliderView green = getColorFilterView().getGreen();
            green.setValue(MathKt.roundToInt(((VideoFilter.ColorFilter) data.getVideoFilter()).getGreen() * 100));
            if (colorFilter != null) {
                green.setMarkerValue(MathKt.roundToInt(colorFilter.getGreen() * 100));
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                green.setMarkerValue(null);
            }
            green.setOnStartTrackingTouch(new ActionDispatchLambda(listener, data, 27));
            green.setOnStopTrackingTouch(new FloatActionLambda(listener, data, 25));
            green.setOnProgressChanged(new ColorFilterGainBinding(data, listener));
            FilterSliderView blue = getColorFilterView().getBlue();
            blue.setValue(MathKt.roundToInt(((VideoFilter.ColorFilter) data.getVideoFilter()).getBlue() * 100));
            if (colorFilter != null) {
                blue.setMarkerValue(MathKt.roundToInt(colorFilter.getBlue() * 100));
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                blue.setMarkerValue(null);
            }
            blue.setOnStartTrackingTouch(new ActionDispatchLambda(listener, data, 28));
            blue.setOnStopTrackingTouch(new FloatActionLambda(listener, data, 26));
            blue.setOnProgressChanged(new ColorFilterOffsetBinding(data, listener));
            FilterSliderView gamma = getColorFilterView().getGamma();
            // Gamma keeps the ×100 scale: a gamma of 1.25 is step 125.
            gamma.setValue(MathKt.roundToInt(((VideoFilter.ColorFilter) data.getVideoFilter()).getGamma() * 100));
            if (colorFilter != null) {
                gamma.setMarkerValue(MathKt.roundToInt(colorFilter.getGamma() * 100));
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                gamma.setMarkerValue(null);
            }
            // Gamma and hue take their drag-start handlers from StartTrackingAction (numbers 0 and
            // 1); the LUT and blur branches below continue that class's numbering from 2 to 7.
            gamma.setOnStartTrackingTouch(new StartTrackingAction(listener, data, 0));
            gamma.setOnStopTrackingTouch(new FloatActionLambda(listener, data, 27));
            gamma.setOnProgressChanged(new ColorFilterBrightnessListener(data, listener));
            FilterSliderView hue = getColorFilterView().getHue();
            // Hue is scaled by 1000 rather than 100 to give finer steps. A hue of 0.1234 shows as
            // 123, where ×100 would give 12; the marker uses the same factor, so the two stay
            // comparable.
            hue.setValue(MathKt.roundToInt(((VideoFilter.ColorFilter) data.getVideoFilter()).getHue() * 1000));
            if (colorFilter != null) {
                hue.setMarkerValue(MathKt.roundToInt(colorFilter.getHue() * 1000));
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                hue.setMarkerValue(null);
            }
            hue.setOnStartTrackingTouch(new StartTrackingAction(listener, data, 1));
            hue.setOnStopTrackingTouch(new FloatActionLambda(listener, data, 28));
            hue.setOnProgressChanged(new ColorFilterContrastListener(data, listener));
            ImageView ivColorSwatch = getColorFilterView().getIvColorSwatch();
            // The tint floats are truncated by the int casts (127.9 becomes 127), and Color.rgb
            // packs the three channels into one opaque colour. MULTIPLY then tints the swatch
            // image with that colour, so a white swatch shows the tint itself.
            ivColorSwatch.setColorFilter(Color.rgb((int) ((VideoFilter.ColorFilter) data.getVideoFilter()).getTintR(), (int) ((VideoFilter.ColorFilter) data.getVideoFilter()).getTintG(), (int) ((VideoFilter.ColorFilter) data.getVideoFilter()).getTintB()), PorterDuff.Mode.MULTIPLY);
            // The swatch and the dropper next to it open separate actions, numbered 5 and 6 in
            // ClickDispatcher; both are bound again on every call, like the sliders.
            ivColorSwatch.setOnClickListener(new ClickDispatcher(listener, data, 5));
            getColorFilterView().getIvColorDropper().setOnClickListener(new ClickDispatcher(listener, data, 6));
        } else if (data.getVideoFilter() instanceof VideoFilter.LutFilter) {
            ((RelativeLayout) this.binding.secondaryPanel).removeAllViews();
            RelativeLayout relativeLayout = (RelativeLayout) this.binding.secondaryPanel;
            // The LUT view is read through the Lazy field directly instead of a getter, with the
            // same effect: the first getValue builds it and later calls return that instance.
            Lazy lutView = this.lutFilterView;
            relativeLayout.addView((LutFilterSettingsView) lutView.getValue());
            // Same modified indicator as every branch, read from the current LUT filter.
            if (((VideoFilter.LutFilter) data.getVideoFilter()).isModified()) {
                this.binding.titleText.setVisibility(View.VISIBLE);
            } else {
                this.binding.titleText.setVisibility(View.GONE);
            }
            ((LutFilterSettingsView) lutView.getValue()).getTvLutFilterName().setText(data.getTitle());
            // Here the preset feeds both the blend marker and the resolution label.
            VideoFilter presetFilter = data.getPresetFilter();
            if (presetFilter instanceof VideoFilter.LutFilter) {
                lutFilter = (VideoFilter.LutFilter) presetFilter;
            } else {
                lutFilter = null;
            }
            // falls back to 32 points when the preset has no LUT type
            int i = 32;
            // The assignment inside the condition reads the preset's type only once. The point
            // size replaces the fallback only when both the preset LUT and its type exist; for
            // example, a preset type with a point size of 17 shows 17. The label therefore follows
            // the preset's type, not the current filter's.
            if (!(lutFilter == null || (type = lutFilter.getType()) == null)) {
                i = type.getPointSize();
            }
            ((LutFilterSettingsView) lutView.getValue()).getTvResolution().setText(getRootView().getContext().getString(R.string.video_filters__custom_point, new Object[]{Integer.valueOf(i)}));
            FilterSliderView blend = ((LutFilterSettingsView) lutView.getValue()).getBlend();
            // Blend maps ×100, so a blend of 0.8 is step 80 and the preset's blend becomes the
            // marker.
            blend.setValue(MathKt.roundToInt(((VideoFilter.LutFilter) data.getVideoFilter()).getBlend() * 100));
            if (lutFilter != null) {
                blend.setMarkerValue(MathKt.roundToInt(lutFilter.getBlend() * 100));
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                blend.setMarkerValue(null);
            }
            blend.setOnStartTrackingTouch(new StartTrackingAction(listener, data, 2));
            blend.setOnStopTrackingTouch(new SingleFloatLambda(listener, data, 0));
            blend.setOnProgressChanged(new LutIntensityListener(data, listener));
        } else if (data.getVideoFilter() instanceof VideoFilter.BlurFilter) {
            // Blur subtypes are tested one after another, and only the matching arm clears and
            // refills secondaryPanel.
            if (data.getVideoFilter() instanceof VideoFilter.BlurFilter.GaussianBlur) {
                ((RelativeLayout) this.binding.secondaryPanel).removeAllViews();
                ((RelativeLayout) this.binding.secondaryPanel).addView((GaussianBlurSettingsView) this.gaussianBlurView.getValue());
                if (((VideoFilter.BlurFilter.GaussianBlur) data.getVideoFilter()).isModified()) {
                    this.binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    this.binding.titleText.setVisibility(View.GONE);
                }
                VideoFilter presetFilter = data.getPresetFilter();
                if (presetFilter instanceof VideoFilter.BlurFilter.GaussianBlur) {
                    gaussianBlur = (VideoFilter.BlurFilter.GaussianBlur) presetFilter;
                } else {
                    gaussianBlur = null;
                }
                FilterSliderView radius = ((GaussianBlurSettingsView) this.gaussianBlurView.getValue()).getRadius();
                // The Gaussian radius goes to the slider unscaled, unlike the fractional settings,
                // so one slider step is one unit of the model's radius; the marker is unscaled
                // too.
                radius.setValue(((VideoFilter.BlurFilter.GaussianBlur) data.getVideoFilter()).getRadius());
                if (gaussianBlur != null) {
                    radius.setMarkerValue(gaussianBlur.getRadius());
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    radius.setMarkerValue(null);
                }
                radius.setOnStartTrackingTouch(new StartTrackingAction(listener, data, 3));
                radius.setOnStopTrackingTouch(new SingleFloatLambda(listener, data, 1));
                radius.setOnProgressChanged(new GaussianBlurRadiusListener(data, listener));
            } else if (data.getVideoFilter() instanceof VideoFilter.BlurFilter.MotionBlur) {
                ((RelativeLayout) this.binding.secondaryPanel).removeAllViews();
                ((RelativeLayout) this.binding.secondaryPanel).addView((MotionBlurSettingsView) this.motionBlurView.getValue());
                // Motion blur reports to the adapter's five-argument callback: filter class,
                // expanded flag, a centre point, angle and radius. The centre is always (0, 0)
                // because this branch reads no centre from the model. The call is skipped when the
                // adapter has no callback set.
                Function5 settingChangeCallback = listener.getSettingChangeCallback();
                if (settingChangeCallback != null) {
                    settingChangeCallback.invoke(data.getVideoFilter().getClass(), data.getVideoFilter().isFilterExpanded(), new PointF(0.0f, 0.0f), ((VideoFilter.BlurFilter.MotionBlur) data.getVideoFilter()).getAngle(), ((VideoFilter.BlurFilter.MotionBlur) data.getVideoFilter()).getRadius());
                }
                if (((VideoFilter.BlurFilter.MotionBlur) data.getVideoFilter()).isModified()) {
                    this.binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    this.binding.titleText.setVisibility(View.GONE);
                }
                VideoFilter presetFilter = data.getPresetFilter();
                if (presetFilter instanceof VideoFilter.BlurFilter.MotionBlur) {
                    motionBlur = (VideoFilter.BlurFilter.MotionBlur) presetFilter;
                } else {
                    motionBlur = null;
                }
                FilterSliderView motionRadius = ((MotionBlurSettingsView) this.motionBlurView.getValue()).getMotionRadius();
                // The slider shows the radius ×100, while the callback above received the same
                // radius unscaled. A radius of 0.25 is step 25 here and 0.25 in the callback.
                motionRadius.setValue(MathKt.roundToInt(((VideoFilter.BlurFilter.MotionBlur) data.getVideoFilter()).getRadius() * 100));
                if (motionBlur != null) {
                    motionRadius.setMarkerValue(MathKt.roundToInt(motionBlur.getRadius() * 100));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    motionRadius.setMarkerValue(null);
                }
                motionRadius.setOnStartTrackingTouch(new StartTrackingAction(listener, data, 4));
                motionRadius.setOnStopTrackingTouch(new SingleFloatLambda(listener, data, 2));
                motionRadius.setOnProgressChanged(new MotionBlurDistanceUpdate(data, listener));
                // The angle control takes the model angle unscaled and gets no preset marker; its
                // value changes go to MotionBlurAngleUpdate rather than a progress handler.
                AngleTunerControlView motionAngle = ((MotionBlurSettingsView) this.motionBlurView.getValue()).getMotionAngle();
                motionAngle.setValue(((VideoFilter.BlurFilter.MotionBlur) data.getVideoFilter()).getAngle());
                motionAngle.setOnStartTrackingTouch(new StartTrackingAction(listener, data, 5));
                motionAngle.setOnStopTrackingTouch(new SingleFloatLambda(listener, data, 3));
                motionAngle.setOnAngleChanged(new MotionBlurAngleUpdate(data, listener));
            } else if (data.getVideoFilter() instanceof VideoFilter.BlurFilter.ZoomBlur) {
                ((RelativeLayout) this.binding.secondaryPanel).removeAllViews();
                ((RelativeLayout) this.binding.secondaryPanel).addView((ZoomBlurSettingsView) this.zoomBlurView.getValue());
                // Zoom blur uses the four-argument cropping callback instead: filter class,
                // expanded flag, the centre taken from the model, and the amount. The call is
                // skipped when the adapter has none.
                Function4 croppingListener = listener.getCroppingListener();
                if (croppingListener != null) {
                    croppingListener.invoke(data.getVideoFilter().getClass(), data.getVideoFilter().isFilterExpanded(), new PointF(((VideoFilter.BlurFilter.ZoomBlur) data.getVideoFilter()).getCenterX(), ((VideoFilter.BlurFilter.ZoomBlur) data.getVideoFilter()).getCenterY()), ((VideoFilter.BlurFilter.ZoomBlur) data.getVideoFilter()).getAmount());
                }
                if (((VideoFilter.BlurFilter.ZoomBlur) data.getVideoFilter()).isModified()) {
                    this.binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    this.binding.titleText.setVisibility(View.GONE);
                }
                VideoFilter presetFilter = data.getPresetFilter();
                if (presetFilter instanceof VideoFilter.BlurFilter.ZoomBlur) {
                    zoomBlur = (VideoFilter.BlurFilter.ZoomBlur) presetFilter;
                } else {
                    zoomBlur = null;
                }
                FilterSliderView zoomAmount = ((ZoomBlurSettingsView) this.zoomBlurView.getValue()).getZoomAmount();
                // The amount is shown ×100, so 0.5 is step 50.
                zoomAmount.setValue(MathKt.roundToInt(((VideoFilter.BlurFilter.ZoomBlur) data.getVideoFilter()).getAmount() * 100));
                if (zoomBlur != null) {
                    zoomAmount.setMarkerValue(MathKt.roundToInt(zoomBlur.getAmount() * 100));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    zoomAmount.setMarkerValue(null);
                }
                zoomAmount.setOnStartTrackingTouch(new StartTrackingAction(listener, data, 6));
                zoomAmount.setOnStopTrackingTouch(new SingleFloatLambda(listener, data, 4));
                // The zoom centre is shown after this as plain text through String.valueOf, so
                // 0.5f prints as "0.5". The centre has no slider or listener in this panel.
                zoomAmount.setOnProgressChanged(new ZoomBlurCenterUpdate(data, listener));
                ((ZoomBlurSettingsView) this.zoomBlurView.getValue()).getZoomCenterX().setText(String.valueOf(((VideoFilter.BlurFilter.ZoomBlur) data.getVideoFilter()).getCenterX()));
                ((ZoomBlurSettingsView) this.zoomBlurView.getValue()).getZoomCenterY().setText(String.valueOf(((VideoFilter.BlurFilter.ZoomBlur) data.getVideoFilter()).getCenterY()));
            } else if (data.getVideoFilter() instanceof VideoFilter.BlurFilter.BoxBlur) {
                ((RelativeLayout) this.binding.secondaryPanel).removeAllViews();
                ((RelativeLayout) this.binding.secondaryPanel).addView((BoxBlurSettingsView) this.boxBlurView.getValue());
                if (((VideoFilter.BlurFilter.BoxBlur) data.getVideoFilter()).isModified()) {
                    this.binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    this.binding.titleText.setVisibility(View.GONE);
                }
                VideoFilter presetFilter = data.getPresetFilter();
                if (presetFilter instanceof VideoFilter.BlurFilter.BoxBlur) {
                    boxBlur = (VideoFilter.BlurFilter.BoxBlur) presetFilter;
                } else {
                    boxBlur = null;
                }
                FilterSliderView boxRadius = ((BoxBlurSettingsView) this.boxBlurView.getValue()).getBoxRadius();
                // The box radius, like the Gaussian one, is passed without scaling, and so is its
                // marker.
                boxRadius.setValue(((VideoFilter.BlurFilter.BoxBlur) data.getVideoFilter()).getRadius());
                if (boxBlur != null) {
                    boxRadius.setMarkerValue(boxBlur.getRadius());
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    boxRadius.setMarkerValue(null);
                }
                boxRadius.setOnStartTrackingTouch(new StartTrackingAction(listener, data, 7));
                boxRadius.setOnStopTrackingTouch(new SingleFloatLambda(listener, data, 5));
                boxRadius.setOnProgressChanged(new BoxBlurRadiusUpdate(data, listener));
            } else if (data.getVideoFilter() instanceof VideoFilter.BlurFilter.Sharpen) {
                ((RelativeLayout) this.binding.secondaryPanel).removeAllViews();
                ((RelativeLayout) this.binding.secondaryPanel).addView((SharpenSettingsView) this.sharpenView.getValue());
                if (((VideoFilter.BlurFilter.Sharpen) data.getVideoFilter()).isModified()) {
                    this.binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    this.binding.titleText.setVisibility(View.GONE);
                }
                VideoFilter presetFilter = data.getPresetFilter();
                if (presetFilter instanceof VideoFilter.BlurFilter.Sharpen) {
                    sharpen = (VideoFilter.BlurFilter.Sharpen) presetFilter;
                } else {
                    sharpen = null;
                }
                FilterSliderView sharpness = ((SharpenSettingsView) this.sharpenView.getValue()).getSharpness();
                // Sharpness maps ×100: 0.4 is step 40.
                sharpness.setValue(MathKt.roundToInt(((VideoFilter.BlurFilter.Sharpen) data.getVideoFilter()).getSharpness() * 100));
                if (sharpen != null) {
                    sharpness.setMarkerValue(MathKt.roundToInt(sharpen.getSharpness() * 100));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    sharpness.setMarkerValue(null);
                }
                // The blur and distortion controls mostly use ActionDispatcher and
                // FloatDispatcher, numbered per control: 0 here, 1 to 3 for unsharp mask, and
                // rising through the distortion branches.
                sharpness.setOnStartTrackingTouch(new ActionDispatcher(listener, data, 0));
                sharpness.setOnStopTrackingTouch(new FloatDispatcher(listener, data, 0));
                sharpness.setOnProgressChanged(new SharpenAmountUpdate(data, listener));
            } else if (data.getVideoFilter() instanceof VideoFilter.BlurFilter.UnsharpMask) {
                ((RelativeLayout) this.binding.secondaryPanel).removeAllViews();
                ((RelativeLayout) this.binding.secondaryPanel).addView((UnsharpMaskSettingsView) this.unsharpMaskView.getValue());
                if (((VideoFilter.BlurFilter.UnsharpMask) data.getVideoFilter()).isModified()) {
                    this.binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    this.binding.titleText.setVisibility(View.GONE);
                }
                VideoFilter presetFilter = data.getPresetFilter();
                if (presetFilter instanceof VideoFilter.BlurFilter.UnsharpMask) {
                    unsharpMask = (VideoFilter.BlurFilter.UnsharpMask) presetFilter;
                } else {
                    unsharpMask = null;
                }
                // Unsharp mask has two sliders: the radius unscaled and the intensity ×100. Both
                // markers come from the same preset, so they appear or clear together.
                FilterSliderView unsharpRadius = ((UnsharpMaskSettingsView) this.unsharpMaskView.getValue()).getUnsharpRadius();
                unsharpRadius.setValue(((VideoFilter.BlurFilter.UnsharpMask) data.getVideoFilter()).getRadius());
                if (unsharpMask != null) {
                    unsharpRadius.setMarkerValue(unsharpMask.getRadius());
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    unsharpRadius.setMarkerValue(null);
                }
                unsharpRadius.setOnStartTrackingTouch(new ActionDispatcher(listener, data, 1));
                unsharpRadius.setOnStopTrackingTouch(new FloatDispatcher(listener, data, 1));
                unsharpRadius.setOnProgressChanged(new UnsharpMaskRadiusUpdate(data, listener));
                FilterSliderView unsharpIntensity = ((UnsharpMaskSettingsView) this.unsharpMaskView.getValue()).getUnsharpIntensity();
                // An intensity of 0.6 is step 60, while a radius of 3 stays 3 on the slider above.
                unsharpIntensity.setValue(MathKt.roundToInt(((VideoFilter.BlurFilter.UnsharpMask) data.getVideoFilter()).getIntensity() * 100));
                if (unsharpMask != null) {
                    unsharpIntensity.setMarkerValue(MathKt.roundToInt(unsharpMask.getIntensity() * 100));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    unsharpIntensity.setMarkerValue(null);
                }
                unsharpIntensity.setOnStartTrackingTouch(new ActionDispatcher(listener, data, 3));
                unsharpIntensity.setOnStopTrackingTouch(new FloatDispatcher(listener, data, 2));
                unsharpIntensity.setOnProgressChanged(new UnsharpMaskListener(data, listener));
            }
        } else if (data.getVideoFilter() instanceof VideoFilter.DistortionFilter) {
            // For many distortion subtypes, the centre and a size are sent to one of the adapter's
            // preview callbacks before the controls are filled.
            if (data.getVideoFilter() instanceof VideoFilter.DistortionFilter.Crystallize) {
                ((RelativeLayout) this.binding.secondaryPanel).removeAllViews();
                ((RelativeLayout) this.binding.secondaryPanel).addView(getCrystallizeView());
                Function4 croppingListener = listener.getCroppingListener();
                if (croppingListener != null) {
                    // Crystallize sends its centre and radius unscaled through the cropping
                    // callback, while the slider below shows the radius ×100.
                    croppingListener.invoke(data.getVideoFilter().getClass(), data.getVideoFilter().isFilterExpanded(), new PointF(((VideoFilter.DistortionFilter.Crystallize) data.getVideoFilter()).getCenterX(), ((VideoFilter.DistortionFilter.Crystallize) data.getVideoFilter()).getCenterY()), ((VideoFilter.DistortionFilter.Crystallize) data.getVideoFilter()).getRadius());
                }
                if (((VideoFilter.DistortionFilter.Crystallize) data.getVideoFilter()).isModified()) {
                    this.binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    this.binding.titleText.setVisibility(View.GONE);
                }
                VideoFilter presetFilter = data.getPresetFilter();
                if (presetFilter instanceof VideoFilter.DistortionFilter.Crystallize) {
                    crystallize = (VideoFilter.DistortionFilter.Crystallize) presetFilter;
                } else {
                    crystallize = null;
                }
                // The centre coordinates are displayed as text only; they are refreshed on each
                // bind from the current filter.
                getCrystallizeView().getCenterX().setText(String.valueOf(((VideoFilter.DistortionFilter.Crystallize) data.getVideoFilter()).getCenterX()));
                getCrystallizeView().getCenterY().setText(String.valueOf(((VideoFilter.DistortionFilter.Crystallize) data.getVideoFilter()).getCenterY()));
                FilterSliderView radius = getCrystallizeView().getRadius();
                // The radius maps ×100: 0.05 is step 5.
                radius.setValue(MathKt.roundToInt(((VideoFilter.DistortionFilter.Crystallize) data.getVideoFilter()).getRadius() * 100));
                radius.setOnStartTrackingTouch(new ActionDispatcher(listener, data, 4));
                radius.setOnStopTrackingTouch(new FloatDispatcher(listener, data, 3));
                radius.setOnProgressChanged(new CrystallizeValueListener(data, listener));
                FilterSliderView blend = getCrystallizeView().getBlend();
                blend.setValue(MathKt.roundToInt(((VideoFilter.DistortionFilter.Crystallize) data.getVideoFilter()).getBlend() * 100));
                if (crystallize != null) {
                    blend.setMarkerValue(MathKt.roundToInt(crystallize.getBlend() * 100));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    blend.setMarkerValue(null);
                }
                blend.setOnStartTrackingTouch(new ActionDispatcher(listener, data, 5));
                blend.setOnStopTrackingTouch(new FloatDispatcher(listener, data, 4));
                blend.setOnProgressChanged(new CrystallizeListener(data, listener));
            } else if (data.getVideoFilter() instanceof VideoFilter.DistortionFilter.OpArtTiles) {
                ((RelativeLayout) this.binding.secondaryPanel).removeAllViews();
                ((RelativeLayout) this.binding.secondaryPanel).addView(getOpArtTilesView());
                Function5 settingChangeCallback = listener.getSettingChangeCallback();
                if (settingChangeCallback != null) {
                    // Op art tiles report the centre, angle and tile width through the
                    // five-argument callback, each passed unscaled.
                    settingChangeCallback.invoke(data.getVideoFilter().getClass(), data.getVideoFilter().isFilterExpanded(), new PointF(((VideoFilter.DistortionFilter.OpArtTiles) data.getVideoFilter()).getCenterX(), ((VideoFilter.DistortionFilter.OpArtTiles) data.getVideoFilter()).getCenterY()), ((VideoFilter.DistortionFilter.OpArtTiles) data.getVideoFilter()).getAngle(), ((VideoFilter.DistortionFilter.OpArtTiles) data.getVideoFilter()).getWidth());
                }
                if (((VideoFilter.DistortionFilter.OpArtTiles) data.getVideoFilter()).isModified()) {
                    this.binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    this.binding.titleText.setVisibility(View.GONE);
                }
                VideoFilter presetFilter = data.getPresetFilter();
                if (presetFilter instanceof VideoFilter.DistortionFilter.OpArtTiles) {
                    opArtTiles = (VideoFilter.DistortionFilter.OpArtTiles) presetFilter;
                } else {
                    opArtTiles = null;
                }
                // The centre Y label, on the next line, is looked up by the id R.id.tvOpArtCenterY
                // instead of through a getter. That id must stay in the op art layout, or
                // findViewById returns null and the setText call throws.
                getOpArtTilesView().getCenterX().setText(String.valueOf(((VideoFilter.DistortionFilter.OpArtTiles) data.getVideoFilter()).getCenterX()));
                ((TextView) getOpArtTilesView().findViewById(R.id.tvOpArtCenterY)).setText(String.valueOf(((VideoFilter.DistortionFilter.OpArtTiles) data.getVideoFilter()).getCenterY()));
                FilterSliderView scale = getOpArtTilesView().getScale();
                // Scale and width both map ×100; a scale of 1.5 is step 150.
                scale.setValue(MathKt.roundToInt(((VideoFilter.DistortionFilter.OpArtTiles) data.getVideoFilter()).getScale() * 100));
                if (opArtTiles != null) {
                    scale.setMarkerValue(MathKt.roundToInt(opArtTiles.getScale() * 100));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    scale.setMarkerValue(null);
                }
                scale.setOnStartTrackingTouch(new ActionDispatcher(listener, data, 6));
                scale.setOnStopTrackingTouch(new FloatDispatcher(listener, data, 6));
                scale.setOnProgressChanged(new OpArtTilesListener(data, listener));
                AngleTunerControlView angle = getOpArtTilesView().getAngle();
                // The angle control takes the raw angle; only scale and blend in this branch carry
                // preset markers.
                angle.setValue(((VideoFilter.DistortionFilter.OpArtTiles) data.getVideoFilter()).getAngle());
                angle.setOnStartTrackingTouch(new ActionDispatcher(listener, data, 7));
                angle.setOnStopTrackingTouch(new FloatDispatcher(listener, data, 7));
                angle.setOnAngleChanged(new OpArtTilesValueListener(data, listener));
                FilterSliderView width = getOpArtTilesView().getOpArtWidth();
                width.setValue(MathKt.roundToInt(((VideoFilter.DistortionFilter.OpArtTiles) data.getVideoFilter()).getWidth() * 100));
                width.setOnStartTrackingTouch(new ActionDispatcher(listener, data, 8));
                width.setOnStopTrackingTouch(new FloatDispatcher(listener, data, 8));
                width.setOnProgressChanged(new OpArtTilesDistortListener(data, listener));
                FilterSliderView blend = getOpArtTilesView().getBlend();
                blend.setValue(MathKt.roundToInt(((VideoFilter.DistortionFilter.OpArtTiles) data.getVideoFilter()).getBlend() * 100));
                if (opArtTiles != null) {
                    blend.setMarkerValue(MathKt.roundToInt(opArtTiles.getBlend() * 100));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    blend.setMarkerValue(null);
                }
                blend.setOnStartTrackingTouch(new ActionDispatcher(listener, data, 9));
                blend.setOnStopTrackingTouch(new FloatDispatcher(listener, data, 9));
                blend.setOnProgressChanged(new OpArtTilesBinding(data, listener));
            } else if (data.getVideoFilter() instanceof VideoFilter.DistortionFilter.Kaleidoscope) {
                ((RelativeLayout) this.binding.secondaryPanel).removeAllViews();
                ((RelativeLayout) this.binding.secondaryPanel).addView(getKaleidoscopeView());
                Function5 settingChangeCallback = listener.getSettingChangeCallback();
                if (settingChangeCallback != null) {
                    // Kaleidoscope has no fifth setting to report, so 0.0f fills the callback's
                    // last slot after the centre and angle.
                    settingChangeCallback.invoke(data.getVideoFilter().getClass(), data.getVideoFilter().isFilterExpanded(), new PointF(((VideoFilter.DistortionFilter.Kaleidoscope) data.getVideoFilter()).getCenterX(), ((VideoFilter.DistortionFilter.Kaleidoscope) data.getVideoFilter()).getCenterY()), ((VideoFilter.DistortionFilter.Kaleidoscope) data.getVideoFilter()).getAngle(), 0.0f);
                }
                if (((VideoFilter.DistortionFilter.Kaleidoscope) data.getVideoFilter()).isModified()) {
                    this.binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    this.binding.titleText.setVisibility(View.GONE);
                }
                VideoFilter presetFilter = data.getPresetFilter();
                if (presetFilter instanceof VideoFilter.DistortionFilter.Kaleidoscope) {
                    kaleidoscope = (VideoFilter.DistortionFilter.Kaleidoscope) presetFilter;
                } else {
                    kaleidoscope = null;
                }
                FilterSliderView count = getKaleidoscopeView().getCount();
                // The segment count is passed unscaled, so a count of 6 shows as step 6 and the
                // preset count becomes the marker.
                count.setValue(((VideoFilter.DistortionFilter.Kaleidoscope) data.getVideoFilter()).getCount());
                if (kaleidoscope != null) {
                    count.setMarkerValue(kaleidoscope.getCount());
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    count.setMarkerValue(null);
                }
                count.setOnStartTrackingTouch(new ActionDispatcher(listener, data, 10));
                count.setOnStopTrackingTouch(new FloatDispatcher(listener, data, 10));
                count.setOnProgressChanged(new KaleidoscopeSegmentsBinding(data, listener));
                getKaleidoscopeView().getCenterX().setText(String.valueOf(((VideoFilter.DistortionFilter.Kaleidoscope) data.getVideoFilter()).getCenterX()));
                getKaleidoscopeView().getCenterY().setText(String.valueOf(((VideoFilter.DistortionFilter.Kaleidoscope) data.getVideoFilter()).getCenterY()));
                AngleTunerControlView angle = getKaleidoscopeView().getAngle();
                angle.setValue(((VideoFilter.DistortionFilter.Kaleidoscope) data.getVideoFilter()).getAngle());
                angle.setOnStartTrackingTouch(new ActionDispatcher(listener, data, 11));
                angle.setOnStopTrackingTouch(new FloatDispatcher(listener, data, 11));
                angle.setOnAngleChanged(new KaleidoscopeAngleBinding(data, listener));
                FilterSliderView blend = getKaleidoscopeView().getBlend();
                // Blend stays ×100 even where other sliders in the same panel are unscaled.
                blend.setValue(MathKt.roundToInt(((VideoFilter.DistortionFilter.Kaleidoscope) data.getVideoFilter()).getBlend() * 100));
                if (kaleidoscope != null) {
                    blend.setMarkerValue(MathKt.roundToInt(kaleidoscope.getBlend() * 100));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    blend.setMarkerValue(null);
                }
                blend.setOnStartTrackingTouch(new ActionDispatcher(listener, data, 12));
                blend.setOnStopTrackingTouch(new FloatDispatcher(listener, data, 12));
                blend.setOnProgressChanged(new KaleidoscopeSizeBinding(data, listener));
            } else if (data.getVideoFilter() instanceof VideoFilter.DistortionFilter.Pointillize) {
                ((RelativeLayout) this.binding.secondaryPanel).removeAllViews();
                ((RelativeLayout) this.binding.secondaryPanel).addView(getPointillizeView());
                Function4 croppingListener = listener.getCroppingListener();
                if (croppingListener != null) {
                    // The Pointillize radius is cast to float for the callback and passed unscaled
                    // to the slider below.
                    croppingListener.invoke(data.getVideoFilter().getClass(), data.getVideoFilter().isFilterExpanded(), new PointF(((VideoFilter.DistortionFilter.Pointillize) data.getVideoFilter()).getCenterX(), ((VideoFilter.DistortionFilter.Pointillize) data.getVideoFilter()).getCenterY()), (float) ((VideoFilter.DistortionFilter.Pointillize) data.getVideoFilter()).getRadius());
                }
                if (((VideoFilter.DistortionFilter.Pointillize) data.getVideoFilter()).isModified()) {
                    this.binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    this.binding.titleText.setVisibility(View.GONE);
                }
                VideoFilter presetFilter = data.getPresetFilter();
                if (presetFilter instanceof VideoFilter.DistortionFilter.Pointillize) {
                    pointillize = (VideoFilter.DistortionFilter.Pointillize) presetFilter;
                } else {
                    pointillize = null;
                }
                getPointillizeView().getCenterX().setText(String.valueOf(((VideoFilter.DistortionFilter.Pointillize) data.getVideoFilter()).getCenterX()));
                getPointillizeView().getCenterY().setText(String.valueOf(((VideoFilter.DistortionFilter.Pointillize) data.getVideoFilter()).getCenterY()));
                FilterSliderView radius = getPointillizeView().getRadius();
                radius.setValue(((VideoFilter.DistortionFilter.Pointillize) data.getVideoFilter()).getRadius());
                if (pointillize != null) {
                    radius.setMarkerValue(pointillize.getRadius());
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    radius.setMarkerValue(null);
                }
                radius.setOnStartTrackingTouch(new ActionDispatcher(listener, data, 13));
                radius.setOnStopTrackingTouch(new FloatDispatcher(listener, data, 13));
                radius.setOnProgressChanged(new PointillizeBinding(data, listener));
                FilterSliderView blend = getPointillizeView().getBlend();
                blend.setValue(MathKt.roundToInt(((VideoFilter.DistortionFilter.Pointillize) data.getVideoFilter()).getBlend() * 100));
                if (pointillize != null) {
                    blend.setMarkerValue(MathKt.roundToInt(pointillize.getBlend() * 100));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    blend.setMarkerValue(null);
                }
                blend.setOnStartTrackingTouch(new ActionDispatcher(listener, data, 14));
                blend.setOnStopTrackingTouch(new FloatDispatcher(listener, data, 14));
                blend.setOnProgressChanged(new PointillizeSpacingBinding(data, listener));
            } else if (data.getVideoFilter() instanceof VideoFilter.DistortionFilter.Pixellate) {
                ((RelativeLayout) this.binding.secondaryPanel).removeAllViews();
                ((RelativeLayout) this.binding.secondaryPanel).addView(getPixellateView());
                Function4 croppingListener = listener.getCroppingListener();
                if (croppingListener != null) {
                    // Pixellate reports its scale as the size argument of the cropping callback,
                    // unscaled.
                    croppingListener.invoke(data.getVideoFilter().getClass(), data.getVideoFilter().isFilterExpanded(), new PointF(((VideoFilter.DistortionFilter.Pixellate) data.getVideoFilter()).getCenterX(), ((VideoFilter.DistortionFilter.Pixellate) data.getVideoFilter()).getCenterY()), ((VideoFilter.DistortionFilter.Pixellate) data.getVideoFilter()).getScale());
                }
                if (((VideoFilter.DistortionFilter.Pixellate) data.getVideoFilter()).isModified()) {
                    this.binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    this.binding.titleText.setVisibility(View.GONE);
                }
                VideoFilter presetFilter = data.getPresetFilter();
                if (presetFilter instanceof VideoFilter.DistortionFilter.Pixellate) {
                    pixellate = (VideoFilter.DistortionFilter.Pixellate) presetFilter;
                } else {
                    pixellate = null;
                }
                // As with op art, the centre Y label on the next line is found by the id
                // R.id.tvPixellateCenterY, which must stay in that layout.
                getPixellateView().getCenterX().setText(String.valueOf(((VideoFilter.DistortionFilter.Pixellate) data.getVideoFilter()).getCenterX()));
                ((TextView) getPixellateView().findViewById(R.id.tvPixellateCenterY)).setText(String.valueOf(((VideoFilter.DistortionFilter.Pixellate) data.getVideoFilter()).getCenterY()));
                FilterSliderView scale = getPixellateView().getScale();
                // Scale uses ×1000 for finer steps. A scale of 0.034 becomes 34, where ×100 would
                // round 3.4 down to 3.
                scale.setValue(MathKt.roundToInt(((VideoFilter.DistortionFilter.Pixellate) data.getVideoFilter()).getScale() * 1000));
                scale.setOnStartTrackingTouch(new ActionDispatcher(listener, data, 16));
                scale.setOnStopTrackingTouch(new FloatDispatcher(listener, data, 15));
                scale.setOnProgressChanged(new PixellateBinding(data, listener));
                FilterSliderView blend = getPixellateView().getBlend();
                blend.setValue(MathKt.roundToInt(((VideoFilter.DistortionFilter.Pixellate) data.getVideoFilter()).getBlend() * 100));
                if (pixellate != null) {
                    blend.setMarkerValue(MathKt.roundToInt(pixellate.getBlend() * 100));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    blend.setMarkerValue(null);
                }
                blend.setOnStartTrackingTouch(new ActionDispatcher(listener, data, 17));
                blend.setOnStopTrackingTouch(new FloatDispatcher(listener, data, 16));
                blend.setOnProgressChanged(new PixellateSizeListener(data, listener));
            } else if (data.getVideoFilter() instanceof VideoFilter.DistortionFilter.HexPixellate) {
                ((RelativeLayout) this.binding.secondaryPanel).removeAllViews();
                ((RelativeLayout) this.binding.secondaryPanel).addView(getHexPixellateView());
                Function4 croppingListener = listener.getCroppingListener();
                if (croppingListener != null) {
                    croppingListener.invoke(data.getVideoFilter().getClass(), data.getVideoFilter().isFilterExpanded(), new PointF(((VideoFilter.DistortionFilter.HexPixellate) data.getVideoFilter()).getCenterX(), ((VideoFilter.DistortionFilter.HexPixellate) data.getVideoFilter()).getCenterY()), ((VideoFilter.DistortionFilter.HexPixellate) data.getVideoFilter()).getScale());
                }
                if (((VideoFilter.DistortionFilter.HexPixellate) data.getVideoFilter()).isModified()) {
                    this.binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    this.binding.titleText.setVisibility(View.GONE);
                }
                VideoFilter presetFilter = data.getPresetFilter();
                if (presetFilter instanceof VideoFilter.DistortionFilter.HexPixellate) {
                    hexPixellate = (VideoFilter.DistortionFilter.HexPixellate) presetFilter;
                } else {
                    hexPixellate = null;
                }
                getHexPixellateView().getCenterX().setText(String.valueOf(((VideoFilter.DistortionFilter.HexPixellate) data.getVideoFilter()).getCenterX()));
                getHexPixellateView().getCenterY().setText(String.valueOf(((VideoFilter.DistortionFilter.HexPixellate) data.getVideoFilter()).getCenterY()));
                FilterSliderView scale = getHexPixellateView().getScale();
                // Hex pixellate uses the same ×1000 scale as pixellate, so 0.02 is step 20.
                scale.setValue(MathKt.roundToInt(((VideoFilter.DistortionFilter.HexPixellate) data.getVideoFilter()).getScale() * 1000));
                scale.setOnStartTrackingTouch(new ActionDispatcher(listener, data, 18));
                scale.setOnStopTrackingTouch(new FloatDispatcher(listener, data, 17));
                scale.setOnProgressChanged(new HexPixellateSizeListener(data, listener));
                FilterSliderView blend = getHexPixellateView().getBlend();
                blend.setValue(MathKt.roundToInt(((VideoFilter.DistortionFilter.HexPixellate) data.getVideoFilter()).getBlend() * 100));
                if (hexPixellate != null) {
                    blend.setMarkerValue(MathKt.roundToInt(hexPixellate.getBlend() * 100));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    blend.setMarkerValue(null);
                }
                blend.setOnStartTrackingTouch(new ActionDispatcher(listener, data, 19));
                blend.setOnStopTrackingTouch(new FloatDispatcher(listener, data, 19));
                blend.setOnProgressChanged(new HexPixellateAmountListener(data, listener));
            } else if (data.getVideoFilter() instanceof VideoFilter.DistortionFilter.Twirl) {
                ((RelativeLayout) this.binding.secondaryPanel).removeAllViews();
                ((RelativeLayout) this.binding.secondaryPanel).addView(getTwirlView());
                Function5 settingChangeCallback = listener.getSettingChangeCallback();
                if (settingChangeCallback != null) {
                    // Twirl sends the centre, angle and radius through the five-argument callback.
                    settingChangeCallback.invoke(data.getVideoFilter().getClass(), data.getVideoFilter().isFilterExpanded(), new PointF(((VideoFilter.DistortionFilter.Twirl) data.getVideoFilter()).getCenterX(), ((VideoFilter.DistortionFilter.Twirl) data.getVideoFilter()).getCenterY()), ((VideoFilter.DistortionFilter.Twirl) data.getVideoFilter()).getAngle(), ((VideoFilter.DistortionFilter.Twirl) data.getVideoFilter()).getRadius());
                }
                if (((VideoFilter.DistortionFilter.Twirl) data.getVideoFilter()).isModified()) {
                    this.binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    this.binding.titleText.setVisibility(View.GONE);
                }
                VideoFilter presetFilter = data.getPresetFilter();
                if (presetFilter instanceof VideoFilter.DistortionFilter.Twirl) {
                    twirl = (VideoFilter.DistortionFilter.Twirl) presetFilter;
                } else {
                    twirl = null;
                }
                getTwirlView().getCenterX().setText(String.valueOf(((VideoFilter.DistortionFilter.Twirl) data.getVideoFilter()).getCenterX()));
                getTwirlView().getCenterY().setText(String.valueOf(((VideoFilter.DistortionFilter.Twirl) data.getVideoFilter()).getCenterY()));
                FilterSliderView radius = getTwirlView().getRadius();
                // The radius is ×100 on the slider; the angle control below takes the angle as it
                // is.
                radius.setValue(MathKt.roundToInt(((VideoFilter.DistortionFilter.Twirl) data.getVideoFilter()).getRadius() * 100));
                radius.setOnStartTrackingTouch(new ActionDispatcher(listener, data, 20));
                radius.setOnStopTrackingTouch(new FloatDispatcher(listener, data, 20));
                radius.setOnProgressChanged(new TwirlRadiusListener(data, listener));
                AngleTunerControlView twirlAngle = getTwirlView().getTwirlAngle();
                twirlAngle.setValue(((VideoFilter.DistortionFilter.Twirl) data.getVideoFilter()).getAngle());
                twirlAngle.setOnStartTrackingTouch(new ActionDispatcher(listener, data, 21));
                twirlAngle.setOnStopTrackingTouch(new FloatDispatcher(listener, data, 21));
                twirlAngle.setOnAngleChanged(new TwirlAngleListener(data, listener));
                FilterSliderView blend = getTwirlView().getBlend();
                blend.setValue(MathKt.roundToInt(((VideoFilter.DistortionFilter.Twirl) data.getVideoFilter()).getBlend() * 100));
                if (twirl != null) {
                    blend.setMarkerValue(MathKt.roundToInt(twirl.getBlend() * 100));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    blend.setMarkerValue(null);
                }
                blend.setOnStartTrackingTouch(new ActionDispatcher(listener, data, 22));
                blend.setOnStopTrackingTouch(new FloatDispatcher(listener, data, 22));
                blend.setOnProgressChanged(new TwirlStrengthListener(data, listener));
            } else if (data.getVideoFilter() instanceof VideoFilter.DistortionFilter.LightTunnel) {
                ((RelativeLayout) this.binding.secondaryPanel).removeAllViews();
                ((RelativeLayout) this.binding.secondaryPanel).addView(getLightTunnelView());
                Function5 settingChangeCallback = listener.getSettingChangeCallback();
                if (settingChangeCallback != null) {
                    // Light tunnel passes its rotation in the slot other types use for an angle,
                    // followed by its radius.
                    settingChangeCallback.invoke(data.getVideoFilter().getClass(), data.getVideoFilter().isFilterExpanded(), new PointF(((VideoFilter.DistortionFilter.LightTunnel) data.getVideoFilter()).getCenterX(), ((VideoFilter.DistortionFilter.LightTunnel) data.getVideoFilter()).getCenterY()), ((VideoFilter.DistortionFilter.LightTunnel) data.getVideoFilter()).getRotation(), ((VideoFilter.DistortionFilter.LightTunnel) data.getVideoFilter()).getRadius());
                }
                if (((VideoFilter.DistortionFilter.LightTunnel) data.getVideoFilter()).isModified()) {
                    this.binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    this.binding.titleText.setVisibility(View.GONE);
                }
                VideoFilter presetFilter = data.getPresetFilter();
                if (presetFilter instanceof VideoFilter.DistortionFilter.LightTunnel) {
                    lightTunnel = (VideoFilter.DistortionFilter.LightTunnel) presetFilter;
                } else {
                    lightTunnel = null;
                }
                getLightTunnelView().getCenterX().setText(String.valueOf(((VideoFilter.DistortionFilter.LightTunnel) data.getVideoFilter()).getCenterX()));
                getLightTunnelView().getCenterY().setText(String.valueOf(((VideoFilter.DistortionFilter.LightTunnel) data.getVideoFilter()).getCenterY()));
                AngleTunerControlView angle = getLightTunnelView().getAngle();
                // The rotation goes unscaled into the angle control, so the control and the
                // callback receive the same number.
                angle.setValue(((VideoFilter.DistortionFilter.LightTunnel) data.getVideoFilter()).getRotation());
                angle.setOnStartTrackingTouch(new ActionDispatcher(listener, data, 23));
                angle.setOnStopTrackingTouch(new FloatDispatcher(listener, data, 23));
                angle.setOnAngleChanged(new LightTunnelHeightUpdate(data, listener));
                FilterSliderView radius = getLightTunnelView().getRadius();
                radius.setValue(MathKt.roundToInt(((VideoFilter.DistortionFilter.LightTunnel) data.getVideoFilter()).getRadius() * 100));
                radius.setOnStartTrackingTouch(new ActionDispatcher(listener, data, 24));
                radius.setOnStopTrackingTouch(new FloatDispatcher(listener, data, 24));
                radius.setOnProgressChanged(new LightTunnelWidthUpdate(data, listener));
                FilterSliderView blend = getLightTunnelView().getBlend();
                blend.setValue(MathKt.roundToInt(((VideoFilter.DistortionFilter.LightTunnel) data.getVideoFilter()).getBlend() * 100));
                if (lightTunnel != null) {
                    blend.setMarkerValue(MathKt.roundToInt(lightTunnel.getBlend() * 100));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    blend.setMarkerValue(null);
                }
                blend.setOnStartTrackingTouch(new ActionDispatcher(listener, data, 25));
                blend.setOnStopTrackingTouch(new FloatDispatcher(listener, data, 25));
                blend.setOnProgressChanged(new LightTunnelDepthUpdate(data, listener));
            } else if (data.getVideoFilter() instanceof VideoFilter.DistortionFilter.Pinch) {
                ((RelativeLayout) this.binding.secondaryPanel).removeAllViews();
                ((RelativeLayout) this.binding.secondaryPanel).addView(getPinchView());
                Function4 croppingListener = listener.getCroppingListener();
                if (croppingListener != null) {
                    // Pinch reports its centre and radius through the cropping callback.
                    croppingListener.invoke(data.getVideoFilter().getClass(), data.getVideoFilter().isFilterExpanded(), new PointF(((VideoFilter.DistortionFilter.Pinch) data.getVideoFilter()).getCenterX(), ((VideoFilter.DistortionFilter.Pinch) data.getVideoFilter()).getCenterY()), ((VideoFilter.DistortionFilter.Pinch) data.getVideoFilter()).getRadius());
                }
                if (((VideoFilter.DistortionFilter.Pinch) data.getVideoFilter()).isModified()) {
                    this.binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    this.binding.titleText.setVisibility(View.GONE);
                }
                VideoFilter presetFilter = data.getPresetFilter();
                if (presetFilter instanceof VideoFilter.DistortionFilter.Pinch) {
                    pinch = (VideoFilter.DistortionFilter.Pinch) presetFilter;
                } else {
                    pinch = null;
                }
                getPinchView().getCenterX().setText(String.valueOf(((VideoFilter.DistortionFilter.Pinch) data.getVideoFilter()).getCenterX()));
                getPinchView().getCenterY().setText(String.valueOf(((VideoFilter.DistortionFilter.Pinch) data.getVideoFilter()).getCenterY()));
                FilterSliderView radius = getPinchView().getRadius();
                // Pinch has three sliders, radius, scale and blend; only scale and blend get
                // preset markers, and all three map ×100.
                radius.setValue(MathKt.roundToInt(((VideoFilter.DistortionFilter.Pinch) data.getVideoFilter()).getRadius() * 100));
                radius.setOnStartTrackingTouch(new ActionDispatcher(listener, data, 26));
                radius.setOnStopTrackingTouch(new FloatDispatcher(listener, data, 26));
                radius.setOnProgressChanged(new PinchRadiusUpdate(data, listener));
                FilterSliderView scale = getPinchView().getScale();
                scale.setValue(MathKt.roundToInt(((VideoFilter.DistortionFilter.Pinch) data.getVideoFilter()).getScale() * 100));
                if (pinch != null) {
                    scale.setMarkerValue(MathKt.roundToInt(pinch.getScale() * 100));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    scale.setMarkerValue(null);
                }
                scale.setOnStartTrackingTouch(new ActionDispatcher(listener, data, 27));
                scale.setOnStopTrackingTouch(new FloatDispatcher(listener, data, 27));
                scale.setOnProgressChanged(new PinchAmountUpdate(data, listener));
                FilterSliderView blend = getPinchView().getBlend();
                blend.setValue(MathKt.roundToInt(((VideoFilter.DistortionFilter.Pinch) data.getVideoFilter()).getBlend() * 100));
                if (pinch != null) {
                    blend.setMarkerValue(MathKt.roundToInt(pinch.getBlend() * 100));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    blend.setMarkerValue(null);
                }
                blend.setOnStartTrackingTouch(new ActionDispatcher(listener, data, 28));
                blend.setOnStopTrackingTouch(new FloatDispatcher(listener, data, 28));
                blend.setOnProgressChanged(new PinchSmoothnessUpdate(data, listener));
            } else if (data.getVideoFilter() instanceof VideoFilter.DistortionFilter.Bulge) {
                ((RelativeLayout) this.binding.secondaryPanel).removeAllViews();
                ((RelativeLayout) this.binding.secondaryPanel).addView(getBulgeView());
                Function4 croppingListener = listener.getCroppingListener();
                if (croppingListener != null) {
                    // Bulge follows the pinch pattern: centre plus radius to the cropping
                    // callback.
                    croppingListener.invoke(data.getVideoFilter().getClass(), data.getVideoFilter().isFilterExpanded(), new PointF(((VideoFilter.DistortionFilter.Bulge) data.getVideoFilter()).getCenterX(), ((VideoFilter.DistortionFilter.Bulge) data.getVideoFilter()).getCenterY()), ((VideoFilter.DistortionFilter.Bulge) data.getVideoFilter()).getRadius());
                }
                if (((VideoFilter.DistortionFilter.Bulge) data.getVideoFilter()).isModified()) {
                    this.binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    this.binding.titleText.setVisibility(View.GONE);
                }
                VideoFilter presetFilter = data.getPresetFilter();
                if (presetFilter instanceof VideoFilter.DistortionFilter.Bulge) {
                    bulge = (VideoFilter.DistortionFilter.Bulge) presetFilter;
                } else {
                    bulge = null;
                }
                getBulgeView().getCenterX().setText(String.valueOf(((VideoFilter.DistortionFilter.Bulge) data.getVideoFilter()).getCenterX()));
                getBulgeView().getCenterY().setText(String.valueOf(((VideoFilter.DistortionFilter.Bulge) data.getVideoFilter()).getCenterY()));
                FilterSliderView radius = getBulgeView().getRadius();
                radius.setValue(MathKt.roundToInt(((VideoFilter.DistortionFilter.Bulge) data.getVideoFilter()).getRadius() * 100));
                // From bulge on, distortion drag-start handlers switch to SettingsCallbackTask,
                // numbered from 0. Drag stop here is still FloatDispatcher 29, and
                // ValueChangeLambda takes over from the next slider.
                radius.setOnStartTrackingTouch(new SettingsCallbackTask(listener, data, 0));
                radius.setOnStopTrackingTouch(new FloatDispatcher(listener, data, 29));
                radius.setOnProgressChanged(new BulgeValueListener(data, listener));
                FilterSliderView scale = getBulgeView().getScale();
                scale.setValue(MathKt.roundToInt(((VideoFilter.DistortionFilter.Bulge) data.getVideoFilter()).getScale() * 100));
                if (bulge != null) {
                    scale.setMarkerValue(MathKt.roundToInt(bulge.getScale() * 100));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    scale.setMarkerValue(null);
                }
                scale.setOnStartTrackingTouch(new SettingsCallbackTask(listener, data, 1));
                scale.setOnStopTrackingTouch(new ValueChangeLambda(listener, data, 0));
                scale.setOnProgressChanged(new BulgeListener(data, listener));
                FilterSliderView blend = getBulgeView().getBlend();
                blend.setValue(MathKt.roundToInt(((VideoFilter.DistortionFilter.Bulge) data.getVideoFilter()).getBlend() * 100));
                if (bulge != null) {
                    blend.setMarkerValue(MathKt.roundToInt(bulge.getBlend() * 100));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    blend.setMarkerValue(null);
                }
                blend.setOnStartTrackingTouch(new SettingsCallbackTask(listener, data, 2));
                blend.setOnStopTrackingTouch(new ValueChangeLambda(listener, data, 2));
                blend.setOnProgressChanged(new BulgeAmountListener(data, listener));
            } else if (data.getVideoFilter() instanceof VideoFilter.DistortionFilter.Bump) {
                ((RelativeLayout) this.binding.secondaryPanel).removeAllViews();
                ((RelativeLayout) this.binding.secondaryPanel).addView(getBumpView());
                Function5 settingChangeCallback = listener.getSettingChangeCallback();
                if (settingChangeCallback != null) {
                    // Bump sends its centre, angle and radius through the five-argument callback.
                    settingChangeCallback.invoke(data.getVideoFilter().getClass(), data.getVideoFilter().isFilterExpanded(), new PointF(((VideoFilter.DistortionFilter.Bump) data.getVideoFilter()).getCenterX(), ((VideoFilter.DistortionFilter.Bump) data.getVideoFilter()).getCenterY()), ((VideoFilter.DistortionFilter.Bump) data.getVideoFilter()).getAngle(), ((VideoFilter.DistortionFilter.Bump) data.getVideoFilter()).getRadius());
                }
                if (((VideoFilter.DistortionFilter.Bump) data.getVideoFilter()).isModified()) {
                    this.binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    this.binding.titleText.setVisibility(View.GONE);
                }
                VideoFilter presetFilter = data.getPresetFilter();
                if (presetFilter instanceof VideoFilter.DistortionFilter.Bump) {
                    bump = (VideoFilter.DistortionFilter.Bump) presetFilter;
                } else {
                    bump = null;
                }
                getBumpView().getCenterX().setText(String.valueOf(((VideoFilter.DistortionFilter.Bump) data.getVideoFilter()).getCenterX()));
                getBumpView().getCenterY().setText(String.valueOf(((VideoFilter.DistortionFilter.Bump) data.getVideoFilter()).getCenterY()));
                FilterSliderView radius = getBumpView().getRadius();
                radius.setValue(MathKt.roundToInt(((VideoFilter.DistortionFilter.Bump) data.getVideoFilter()).getRadius() * 100));
                radius.setOnStartTrackingTouch(new SettingsCallbackTask(listener, data, 3));
                radius.setOnStopTrackingTouch(new ValueChangeLambda(listener, data, 3));
                radius.setOnProgressChanged(new BumpValueListener(data, listener));
                AngleTunerControlView angle = getBumpView().getAngle();
                // The angle is unscaled; the radius, scale and blend sliders around it are ×100.
                angle.setValue(((VideoFilter.DistortionFilter.Bump) data.getVideoFilter()).getAngle());
                angle.setOnStartTrackingTouch(new SettingsCallbackTask(listener, data, 4));
                angle.setOnStopTrackingTouch(new ValueChangeLambda(listener, data, 4));
                angle.setOnAngleChanged(new BumpListener(data, listener));
                FilterSliderView scale = getBumpView().getScale();
                scale.setValue(MathKt.roundToInt(((VideoFilter.DistortionFilter.Bump) data.getVideoFilter()).getScale() * 100));
                if (bump != null) {
                    scale.setMarkerValue(MathKt.roundToInt(bump.getScale() * 100));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    scale.setMarkerValue(null);
                }
                scale.setOnStartTrackingTouch(new SettingsCallbackTask(listener, data, 5));
                scale.setOnStopTrackingTouch(new ValueChangeLambda(listener, data, 5));
                scale.setOnProgressChanged(new BumpScaleBinding(data, listener));
                FilterSliderView blend = getBumpView().getBlend();
                blend.setValue(MathKt.roundToInt(((VideoFilter.DistortionFilter.Bump) data.getVideoFilter()).getBlend() * 100));
                if (bump != null) {
                    blend.setMarkerValue(MathKt.roundToInt(bump.getBlend() * 100));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    blend.setMarkerValue(null);
                }
                blend.setOnStartTrackingTouch(new SettingsCallbackTask(listener, data, 6));
                blend.setOnStopTrackingTouch(new ValueChangeLambda(listener, data, 6));
                blend.setOnProgressChanged(new BumpRadiusBinding(data, listener));
            } else if (data.getVideoFilter() instanceof VideoFilter.DistortionFilter.Hole) {
                ((RelativeLayout) this.binding.secondaryPanel).removeAllViews();
                ((RelativeLayout) this.binding.secondaryPanel).addView(getHoleView());
                Function4 croppingListener = listener.getCroppingListener();
                if (croppingListener != null) {
                    // Hole sends its centre and radius through the cropping callback.
                    croppingListener.invoke(data.getVideoFilter().getClass(), data.getVideoFilter().isFilterExpanded(), new PointF(((VideoFilter.DistortionFilter.Hole) data.getVideoFilter()).getCenterX(), ((VideoFilter.DistortionFilter.Hole) data.getVideoFilter()).getCenterY()), ((VideoFilter.DistortionFilter.Hole) data.getVideoFilter()).getRadius());
                }
                if (((VideoFilter.DistortionFilter.Hole) data.getVideoFilter()).isModified()) {
                    this.binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    this.binding.titleText.setVisibility(View.GONE);
                }
                VideoFilter presetFilter = data.getPresetFilter();
                if (presetFilter instanceof VideoFilter.DistortionFilter.Hole) {
                    hole = (VideoFilter.DistortionFilter.Hole) presetFilter;
                } else {
                    hole = null;
                }
                getHoleView().getCenterX().setText(String.valueOf(((VideoFilter.DistortionFilter.Hole) data.getVideoFilter()).getCenterX()));
                getHoleView().getCenterY().setText(String.valueOf(((VideoFilter.DistortionFilter.Hole) data.getVideoFilter()).getCenterY()));
                FilterSliderView radius = getHoleView().getRadius();
                // The radius maps ×100, so 0.25 is step 25.
                radius.setValue(MathKt.roundToInt(((VideoFilter.DistortionFilter.Hole) data.getVideoFilter()).getRadius() * 100));
                radius.setOnStartTrackingTouch(new SettingsCallbackTask(listener, data, 7));
                radius.setOnStopTrackingTouch(new ValueChangeLambda(listener, data, 7));
                radius.setOnProgressChanged(new HoleRadiusBinding(data, listener));
                FilterSliderView blend = getHoleView().getBlend();
                blend.setValue(MathKt.roundToInt(((VideoFilter.DistortionFilter.Hole) data.getVideoFilter()).getBlend() * 100));
                if (hole != null) {
                    blend.setMarkerValue(MathKt.roundToInt(hole.getBlend() * 100));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    blend.setMarkerValue(null);
                }
                blend.setOnStartTrackingTouch(new SettingsCallbackTask(listener, data, 8));
                blend.setOnStopTrackingTouch(new ValueChangeLambda(listener, data, 8));
                blend.setOnProgressChanged(new HoleBinding(data, listener));
            } else if (data.getVideoFilter() instanceof VideoFilter.DistortionFilter.Lens) {
                ((RelativeLayout) this.binding.secondaryPanel).removeAllViews();
                ((RelativeLayout) this.binding.secondaryPanel).addView(getLensView());
                Function4 croppingListener = listener.getCroppingListener();
                if (croppingListener != null) {
                    // Lens sends its centre and radius through the cropping callback.
                    croppingListener.invoke(data.getVideoFilter().getClass(), data.getVideoFilter().isFilterExpanded(), new PointF(((VideoFilter.DistortionFilter.Lens) data.getVideoFilter()).getCenterX(), ((VideoFilter.DistortionFilter.Lens) data.getVideoFilter()).getCenterY()), ((VideoFilter.DistortionFilter.Lens) data.getVideoFilter()).getRadius());
                }
                if (((VideoFilter.DistortionFilter.Lens) data.getVideoFilter()).isModified()) {
                    this.binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    this.binding.titleText.setVisibility(View.GONE);
                }
                VideoFilter presetFilter = data.getPresetFilter();
                if (presetFilter instanceof VideoFilter.DistortionFilter.Lens) {
                    lens = (VideoFilter.DistortionFilter.Lens) presetFilter;
                } else {
                    lens = null;
                }
                // The lens centre Y label on the next line is found by the id R.id.tvLensCenterY
                // rather than a getter, so that id must stay in the lens layout.
                getLensView().getCenterX().setText(String.valueOf(((VideoFilter.DistortionFilter.Lens) data.getVideoFilter()).getCenterX()));
                ((TextView) getLensView().findViewById(R.id.tvLensCenterY)).setText(String.valueOf(((VideoFilter.DistortionFilter.Lens) data.getVideoFilter()).getCenterY()));
                FilterSliderView radius = getLensView().getRadius();
                radius.setValue(MathKt.roundToInt(((VideoFilter.DistortionFilter.Lens) data.getVideoFilter()).getRadius() * 100));
                radius.setOnStartTrackingTouch(new SettingsCallbackTask(listener, data, 9));
                radius.setOnStopTrackingTouch(new ValueChangeLambda(listener, data, 9));
                radius.setOnProgressChanged(new LensBinding(data, listener));
                FilterSliderView width = getLensView().getLensWidth();
                // Lens width uses ×1000 on both the value and the marker: a width of 0.012 is step
                // 12.
                width.setValue(MathKt.roundToInt(((VideoFilter.DistortionFilter.Lens) data.getVideoFilter()).getWidth() * 1000));
                if (lens != null) {
                    width.setMarkerValue(MathKt.roundToInt(lens.getWidth() * 1000));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    width.setMarkerValue(null);
                }
                width.setOnStartTrackingTouch(new SettingsCallbackTask(listener, data, 10));
                width.setOnStopTrackingTouch(new ValueChangeLambda(listener, data, 10));
                width.setOnProgressChanged(new LensRadiusBinding(data, listener));
                FilterSliderView refraction = getLensView().getRefraction();
                // Refraction maps ×100, so 1.7 is step 170.
                refraction.setValue(MathKt.roundToInt(((VideoFilter.DistortionFilter.Lens) data.getVideoFilter()).getRefraction() * 100));
                if (lens != null) {
                    refraction.setMarkerValue(MathKt.roundToInt(lens.getRefraction() * 100));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    refraction.setMarkerValue(null);
                }
                refraction.setOnStartTrackingTouch(new SettingsCallbackTask(listener, data, 11));
                refraction.setOnStopTrackingTouch(new ValueChangeLambda(listener, data, 11));
                refraction.setOnProgressChanged(new LensSizeListener(data, listener));
                FilterSliderView blend = getLensView().getBlend();
                blend.setValue(MathKt.roundToInt(((VideoFilter.DistortionFilter.Lens) data.getVideoFilter()).getBlend() * 100));
                if (lens != null) {
                    blend.setMarkerValue(MathKt.roundToInt(lens.getBlend() * 100));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    blend.setMarkerValue(null);
                }
                // The start and stop numbers of one control need not match: blend here uses 13 for
                // start and 12 for stop.
                blend.setOnStartTrackingTouch(new SettingsCallbackTask(listener, data, 13));
                blend.setOnStopTrackingTouch(new ValueChangeLambda(listener, data, 12));
                blend.setOnProgressChanged(new LensAmountListener(data, listener));
            }
        } else if (data.getVideoFilter() instanceof VideoFilter.StyleFilter) {
            // The Thermal, XRay and ColorEdges types sit one level deeper, under NewFor17, and are
            // tested before the other style filters.
            if (data.getVideoFilter() instanceof VideoFilter.StyleFilter.NewFor17.Thermal) {
                ((RelativeLayout) this.binding.secondaryPanel).removeAllViews();
                ((RelativeLayout) this.binding.secondaryPanel).addView((ThermalStyleSettingsView) this.thermalView.getValue());
                if (((VideoFilter.StyleFilter.NewFor17.Thermal) data.getVideoFilter()).isModified()) {
                    this.binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    this.binding.titleText.setVisibility(View.GONE);
                }
                VideoFilter presetFilter = data.getPresetFilter();
                if (presetFilter instanceof VideoFilter.StyleFilter.NewFor17.Thermal) {
                    thermal = (VideoFilter.StyleFilter.NewFor17.Thermal) presetFilter;
                } else {
                    thermal = null;
                }
                FilterSliderView blend = ((ThermalStyleSettingsView) this.thermalView.getValue()).getBlend();
                // Thermal has a single blend slider, mapped ×100 with a preset marker.
                blend.setValue(MathKt.roundToInt(((VideoFilter.StyleFilter.NewFor17.Thermal) data.getVideoFilter()).getBlend() * 100));
                if (thermal != null) {
                    blend.setMarkerValue(MathKt.roundToInt(thermal.getBlend() * 100));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    blend.setMarkerValue(null);
                }
                blend.setOnStartTrackingTouch(new SettingsCallbackTask(listener, data, 14));
                blend.setOnStopTrackingTouch(new ValueChangeLambda(listener, data, 13));
                blend.setOnProgressChanged(new ThermalIntensityListener(data, listener));
            } else if (data.getVideoFilter() instanceof VideoFilter.StyleFilter.NewFor17.XRay) {
                ((RelativeLayout) this.binding.secondaryPanel).removeAllViews();
                ((RelativeLayout) this.binding.secondaryPanel).addView((XRayStyleSettingsView) this.xRayView.getValue());
                if (((VideoFilter.StyleFilter.NewFor17.XRay) data.getVideoFilter()).isModified()) {
                    this.binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    this.binding.titleText.setVisibility(View.GONE);
                }
                VideoFilter presetFilter = data.getPresetFilter();
                if (presetFilter instanceof VideoFilter.StyleFilter.NewFor17.XRay) {
                    xRay = (VideoFilter.StyleFilter.NewFor17.XRay) presetFilter;
                } else {
                    xRay = null;
                }
                FilterSliderView blend = ((XRayStyleSettingsView) this.xRayView.getValue()).getBlend();
                // X-ray has the same single blend slider, ×100.
                blend.setValue(MathKt.roundToInt(((VideoFilter.StyleFilter.NewFor17.XRay) data.getVideoFilter()).getBlend() * 100));
                if (xRay != null) {
                    blend.setMarkerValue(MathKt.roundToInt(xRay.getBlend() * 100));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    blend.setMarkerValue(null);
                }
                blend.setOnStartTrackingTouch(new SettingsCallbackTask(listener, data, 15));
                blend.setOnStopTrackingTouch(new ValueChangeLambda(listener, data, 15));
                blend.setOnProgressChanged(new XRayIntensityListener(data, listener));
            } else if (data.getVideoFilter() instanceof VideoFilter.StyleFilter.NewFor17.ColorEdges) {
                ((RelativeLayout) this.binding.secondaryPanel).removeAllViews();
                ((RelativeLayout) this.binding.secondaryPanel).addView((ColorEdgesStyleFilterSettingsView) this.colorEdgesView.getValue());
                if (((VideoFilter.StyleFilter.NewFor17.ColorEdges) data.getVideoFilter()).isModified()) {
                    this.binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    this.binding.titleText.setVisibility(View.GONE);
                }
                VideoFilter presetFilter = data.getPresetFilter();
                if (presetFilter instanceof VideoFilter.StyleFilter.NewFor17.ColorEdges) {
                    colorEdges = (VideoFilter.StyleFilter.NewFor17.ColorEdges) presetFilter;
                } else {
                    colorEdges = null;
                }
                FilterSliderView intensity = ((ColorEdgesStyleFilterSettingsView) this.colorEdgesView.getValue()).getIntensity();
                // The ColorEdges intensity is ×1000 while its blend is ×100: an intensity of 0.005
                // is step 5 and a blend of 0.5 is step 50.
                intensity.setValue(MathKt.roundToInt(((VideoFilter.StyleFilter.NewFor17.ColorEdges) data.getVideoFilter()).getIntensity() * 1000));
                if (colorEdges != null) {
                    intensity.setMarkerValue(MathKt.roundToInt(colorEdges.getIntensity() * 1000));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    intensity.setMarkerValue(null);
                }
                intensity.setOnStartTrackingTouch(new SettingsCallbackTask(listener, data, 16));
                intensity.setOnStopTrackingTouch(new ValueChangeLambda(listener, data, 16));
                intensity.setOnProgressChanged(new ColorEdgesListener(data, listener));
                FilterSliderView blend = ((ColorEdgesStyleFilterSettingsView) this.colorEdgesView.getValue()).getBlend();
                blend.setValue(MathKt.roundToInt(((VideoFilter.StyleFilter.NewFor17.ColorEdges) data.getVideoFilter()).getBlend() * 100));
                if (colorEdges != null) {
                    blend.setMarkerValue(MathKt.roundToInt(colorEdges.getBlend() * 100));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    blend.setMarkerValue(null);
                }
                blend.setOnStartTrackingTouch(new SettingsCallbackTask(listener, data, 17));
                blend.setOnStopTrackingTouch(new ValueChangeLambda(listener, data, 17));
                blend.setOnProgressChanged(new ColorEdgesThresholdUpdate(data, listener));
            } else if (data.getVideoFilter() instanceof VideoFilter.StyleFilter.Vignettes) {
                ((RelativeLayout) this.binding.secondaryPanel).removeAllViews();
                ((RelativeLayout) this.binding.secondaryPanel).addView((VignettesStyleSettingsView) this.vignettesView.getValue());
                if (((VideoFilter.StyleFilter.Vignettes) data.getVideoFilter()).isModified()) {
                    this.binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    this.binding.titleText.setVisibility(View.GONE);
                }
                VideoFilter presetFilter = data.getPresetFilter();
                if (presetFilter instanceof VideoFilter.StyleFilter.Vignettes) {
                    vignettes = (VideoFilter.StyleFilter.Vignettes) presetFilter;
                } else {
                    vignettes = null;
                }
                FilterSliderView intensity = ((VignettesStyleSettingsView) this.vignettesView.getValue()).getIntensity();
                // The vignette intensity and radius both map ×100 and share the vignette preset
                // for their markers.
                intensity.setValue(MathKt.roundToInt(((VideoFilter.StyleFilter.Vignettes) data.getVideoFilter()).getIntensity() * 100));
                if (vignettes != null) {
                    intensity.setMarkerValue(MathKt.roundToInt(vignettes.getIntensity() * 100));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    intensity.setMarkerValue(null);
                }
                intensity.setOnStartTrackingTouch(new SettingsCallbackTask(listener, data, 18));
                intensity.setOnStopTrackingTouch(new ValueChangeLambda(listener, data, 18));
                intensity.setOnProgressChanged(new VignettesStrengthUpdate(data, listener));
                FilterSliderView radius = ((VignettesStyleSettingsView) this.vignettesView.getValue()).getRadius();
                radius.setValue(MathKt.roundToInt(((VideoFilter.StyleFilter.Vignettes) data.getVideoFilter()).getRadius() * 100));
                if (vignettes != null) {
                    radius.setMarkerValue(MathKt.roundToInt(vignettes.getRadius() * 100));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    radius.setMarkerValue(null);
                }
                radius.setOnStartTrackingTouch(new SettingsCallbackTask(listener, data, 19));
                radius.setOnStopTrackingTouch(new ValueChangeLambda(listener, data, 19));
                radius.setOnProgressChanged(new VignettesRadiusUpdate(data, listener));
            } else if (data.getVideoFilter() instanceof VideoFilter.StyleFilter.Invert) {
                ((RelativeLayout) this.binding.secondaryPanel).removeAllViews();
                ((RelativeLayout) this.binding.secondaryPanel).addView((InvertStyleSettingsView) this.invertView.getValue());
                if (((VideoFilter.StyleFilter.Invert) data.getVideoFilter()).isModified()) {
                    this.binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    this.binding.titleText.setVisibility(View.GONE);
                }
                VideoFilter presetFilter = data.getPresetFilter();
                if (presetFilter instanceof VideoFilter.StyleFilter.Invert) {
                    invert = (VideoFilter.StyleFilter.Invert) presetFilter;
                } else {
                    invert = null;
                }
                FilterSliderView blend = ((InvertStyleSettingsView) this.invertView.getValue()).getBlend();
                // Invert has only a blend slider, ×100.
                blend.setValue(MathKt.roundToInt(((VideoFilter.StyleFilter.Invert) data.getVideoFilter()).getBlend() * 100));
                if (invert != null) {
                    blend.setMarkerValue(MathKt.roundToInt(invert.getBlend() * 100));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    blend.setMarkerValue(null);
                }
                blend.setOnStartTrackingTouch(new SettingsCallbackTask(listener, data, 20));
                blend.setOnStopTrackingTouch(new ValueChangeLambda(listener, data, 20));
                blend.setOnProgressChanged(new InvertAmountUpdate(data, listener));
            } else if (data.getVideoFilter() instanceof VideoFilter.StyleFilter.Comic) {
                ((RelativeLayout) this.binding.secondaryPanel).removeAllViews();
                ((RelativeLayout) this.binding.secondaryPanel).addView((ComicStyleFilterSettingsView) this.comicView.getValue());
                if (((VideoFilter.StyleFilter.Comic) data.getVideoFilter()).isModified()) {
                    this.binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    this.binding.titleText.setVisibility(View.GONE);
                }
                VideoFilter presetFilter = data.getPresetFilter();
                if (presetFilter instanceof VideoFilter.StyleFilter.Comic) {
                    comic = (VideoFilter.StyleFilter.Comic) presetFilter;
                } else {
                    comic = null;
                }
                FilterSliderView blend = ((ComicStyleFilterSettingsView) this.comicView.getValue()).getBlend();
                // Comic has only a blend slider, ×100.
                blend.setValue(MathKt.roundToInt(((VideoFilter.StyleFilter.Comic) data.getVideoFilter()).getBlend() * 100));
                if (comic != null) {
                    blend.setMarkerValue(MathKt.roundToInt(comic.getBlend() * 100));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    blend.setMarkerValue(null);
                }
                blend.setOnStartTrackingTouch(new SettingsCallbackTask(listener, data, 21));
                blend.setOnStopTrackingTouch(new ValueChangeLambda(listener, data, 21));
                blend.setOnProgressChanged(new ComicAmountUpdate(data, listener));
            } else if (data.getVideoFilter() instanceof VideoFilter.StyleFilter.EdgeWork) {
                ((RelativeLayout) this.binding.secondaryPanel).removeAllViews();
                ((RelativeLayout) this.binding.secondaryPanel).addView((EdgeWorkStyleFilterSettingsView) this.edgeWorkView.getValue());
                if (((VideoFilter.StyleFilter.EdgeWork) data.getVideoFilter()).isModified()) {
                    this.binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    this.binding.titleText.setVisibility(View.GONE);
                }
                VideoFilter presetFilter = data.getPresetFilter();
                if (presetFilter instanceof VideoFilter.StyleFilter.EdgeWork) {
                    edgeWork = (VideoFilter.StyleFilter.EdgeWork) presetFilter;
                } else {
                    edgeWork = null;
                }
                FilterSliderView radius = ((EdgeWorkStyleFilterSettingsView) this.edgeWorkView.getValue()).getRadius();
                // The EdgeWork radius is scaled by 10, so one step is 0.1: a radius of 2.4 is step
                // 24. The marker uses the same factor.
                radius.setValue(MathKt.roundToInt(((VideoFilter.StyleFilter.EdgeWork) data.getVideoFilter()).getRadius() * 10));
                if (edgeWork != null) {
                    radius.setMarkerValue(MathKt.roundToInt(edgeWork.getRadius() * 10));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    radius.setMarkerValue(null);
                }
                radius.setOnStartTrackingTouch(new SettingsCallbackTask(listener, data, 22));
                radius.setOnStopTrackingTouch(new ValueChangeLambda(listener, data, 22));
                radius.setOnProgressChanged(new EdgeWorkRadiusUpdate(data, listener));
                FilterSliderView blend = ((EdgeWorkStyleFilterSettingsView) this.edgeWorkView.getValue()).getBlend();
                blend.setValue(MathKt.roundToInt(((VideoFilter.StyleFilter.EdgeWork) data.getVideoFilter()).getBlend() * 100));
                if (edgeWork != null) {
                    blend.setMarkerValue(MathKt.roundToInt(edgeWork.getBlend() * 100));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    blend.setMarkerValue(null);
                }
                blend.setOnStartTrackingTouch(new SettingsCallbackTask(listener, data, 24));
                blend.setOnStopTrackingTouch(new ValueChangeLambda(listener, data, 23));
                blend.setOnProgressChanged(new EdgeWorkListener(data, listener));
            } else if (data.getVideoFilter() instanceof VideoFilter.StyleFilter.FalseColor) {
                ((RelativeLayout) this.binding.secondaryPanel).removeAllViews();
                ((RelativeLayout) this.binding.secondaryPanel).addView(getFalseColorView());
                if (((VideoFilter.StyleFilter.FalseColor) data.getVideoFilter()).isModified()) {
                    this.binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    this.binding.titleText.setVisibility(View.GONE);
                }
                VideoFilter presetFilter = data.getPresetFilter();
                if (presetFilter instanceof VideoFilter.StyleFilter.FalseColor) {
                    falseColor = (VideoFilter.StyleFilter.FalseColor) presetFilter;
                } else {
                    falseColor = null;
                }
                ImageView ivDarkColorSwatch = getFalseColorView().getIvDarkColorSwatch();
                // The dark tint is truncated and packed the same way as the colour-filter tint;
                // the light tint below uses its own three fields.
                ivDarkColorSwatch.setColorFilter(Color.rgb((int) ((VideoFilter.StyleFilter.FalseColor) data.getVideoFilter()).getDarkTintR(), (int) ((VideoFilter.StyleFilter.FalseColor) data.getVideoFilter()).getDarkTintG(), (int) ((VideoFilter.StyleFilter.FalseColor) data.getVideoFilter()).getDarkTintB()), PorterDuff.Mode.MULTIPLY);
                // False colour has four click targets, a swatch and a dropper for each of the dark
                // and light colours, numbered 7 to 10 in ClickDispatcher.
                ivDarkColorSwatch.setOnClickListener(new ClickDispatcher(listener, data, 7));
                getFalseColorView().getIvDarkColorDropper().setOnClickListener(new ClickDispatcher(listener, data, 8));
                ImageView ivLightColorSwatch = getFalseColorView().getIvLightColorSwatch();
                ivLightColorSwatch.setColorFilter(Color.rgb((int) ((VideoFilter.StyleFilter.FalseColor) data.getVideoFilter()).getLightTintR(), (int) ((VideoFilter.StyleFilter.FalseColor) data.getVideoFilter()).getLightTintG(), (int) ((VideoFilter.StyleFilter.FalseColor) data.getVideoFilter()).getLightTintB()), PorterDuff.Mode.MULTIPLY);
                ivLightColorSwatch.setOnClickListener(new ClickDispatcher(listener, data, 9));
                getFalseColorView().getIvLightColorDropper().setOnClickListener(new ClickDispatcher(listener, data, 10));
                FilterSliderView blend = getFalseColorView().getBlend();
                blend.setValue(MathKt.roundToInt(((VideoFilter.StyleFilter.FalseColor) data.getVideoFilter()).getBlend() * 100));
                if (falseColor != null) {
                    blend.setMarkerValue(MathKt.roundToInt(falseColor.getBlend() * 100));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    blend.setMarkerValue(null);
                }
                blend.setOnStartTrackingTouch(new SettingsCallbackTask(listener, data, 25));
                blend.setOnStopTrackingTouch(new ValueChangeLambda(listener, data, 25));
                blend.setOnProgressChanged(new FalseColorListener(data, listener));
            } else if (data.getVideoFilter() instanceof VideoFilter.StyleFilter.Bloom) {
                ((RelativeLayout) this.binding.secondaryPanel).removeAllViews();
                ((RelativeLayout) this.binding.secondaryPanel).addView((BloomStyleFilterSettingsView) this.bloomView.getValue());
                if (((VideoFilter.StyleFilter.Bloom) data.getVideoFilter()).isModified()) {
                    this.binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    this.binding.titleText.setVisibility(View.GONE);
                }
                VideoFilter presetFilter = data.getPresetFilter();
                if (presetFilter instanceof VideoFilter.StyleFilter.Bloom) {
                    bloom = (VideoFilter.StyleFilter.Bloom) presetFilter;
                } else {
                    bloom = null;
                }
                FilterSliderView radius = ((BloomStyleFilterSettingsView) this.bloomView.getValue()).getRadius();
                // The Bloom radius is passed unscaled while its intensity below is ×100; Gloom
                // uses the same split.
                radius.setValue(((VideoFilter.StyleFilter.Bloom) data.getVideoFilter()).getRadius());
                if (bloom != null) {
                    radius.setMarkerValue(bloom.getRadius());
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    radius.setMarkerValue(null);
                }
                radius.setOnStartTrackingTouch(new SettingsCallbackTask(listener, data, 26));
                radius.setOnStopTrackingTouch(new ValueChangeLambda(listener, data, 26));
                radius.setOnProgressChanged(new BloomListener(data, listener));
                FilterSliderView intensity = ((BloomStyleFilterSettingsView) this.bloomView.getValue()).getIntensity();
                intensity.setValue(MathKt.roundToInt(((VideoFilter.StyleFilter.Bloom) data.getVideoFilter()).getIntensity() * 100));
                if (bloom != null) {
                    intensity.setMarkerValue(MathKt.roundToInt(bloom.getIntensity() * 100));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    intensity.setMarkerValue(null);
                }
                intensity.setOnStartTrackingTouch(new SettingsCallbackTask(listener, data, 27));
                intensity.setOnStopTrackingTouch(new ValueChangeLambda(listener, data, 27));
                intensity.setOnProgressChanged(new BloomAmountListener(data, listener));
            } else if (data.getVideoFilter() instanceof VideoFilter.StyleFilter.Gloom) {
                ((RelativeLayout) this.binding.secondaryPanel).removeAllViews();
                ((RelativeLayout) this.binding.secondaryPanel).addView((GloomStyleFilterSettingsView) this.gloomView.getValue());
                if (((VideoFilter.StyleFilter.Gloom) data.getVideoFilter()).isModified()) {
                    this.binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    this.binding.titleText.setVisibility(View.GONE);
                }
                VideoFilter presetFilter = data.getPresetFilter();
                if (presetFilter instanceof VideoFilter.StyleFilter.Gloom) {
                    gloom = (VideoFilter.StyleFilter.Gloom) presetFilter;
                } else {
                    gloom = null;
                }
                FilterSliderView radius = ((GloomStyleFilterSettingsView) this.gloomView.getValue()).getRadius();
                // The Gloom radius is unscaled, like Bloom's, so a radius of 10 is step 10.
                radius.setValue(((VideoFilter.StyleFilter.Gloom) data.getVideoFilter()).getRadius());
                if (gloom != null) {
                    radius.setMarkerValue(gloom.getRadius());
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    radius.setMarkerValue(null);
                }
                radius.setOnStartTrackingTouch(new SettingsCallbackTask(listener, data, 28));
                radius.setOnStopTrackingTouch(new ValueChangeLambda(listener, data, 28));
                radius.setOnProgressChanged(new GloomListener(data, listener));
                FilterSliderView intensity = ((GloomStyleFilterSettingsView) this.gloomView.getValue()).getIntensity();
                intensity.setValue(MathKt.roundToInt(((VideoFilter.StyleFilter.Gloom) data.getVideoFilter()).getIntensity() * 100));
                if (gloom != null) {
                    intensity.setMarkerValue(MathKt.roundToInt(gloom.getIntensity() * 100));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    intensity.setMarkerValue(null);
                }
                intensity.setOnStartTrackingTouch(new SettingsCallbackTask(listener, data, 29));
                intensity.setOnStopTrackingTouch(new ValueChangeLambda(listener, data, 29));
                intensity.setOnProgressChanged(new GloomAmountListener(data, listener));
            } else if (data.getVideoFilter() instanceof VideoFilter.StyleFilter.Posterize) {
                ((RelativeLayout) this.binding.secondaryPanel).removeAllViews();
                ((RelativeLayout) this.binding.secondaryPanel).addView((PosterizeStyleSettingsView) this.posterizeView.getValue());
                if (((VideoFilter.StyleFilter.Posterize) data.getVideoFilter()).isModified()) {
                    this.binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    this.binding.titleText.setVisibility(View.GONE);
                }
                VideoFilter presetFilter = data.getPresetFilter();
                if (presetFilter instanceof VideoFilter.StyleFilter.Posterize) {
                    posterize = (VideoFilter.StyleFilter.Posterize) presetFilter;
                } else {
                    posterize = null;
                }
                FilterSliderView levels = ((PosterizeStyleSettingsView) this.posterizeView.getValue()).getLevels();
                // The posterize level count is passed unscaled, so 8 levels is step 8.
                levels.setValue(((VideoFilter.StyleFilter.Posterize) data.getVideoFilter()).getLevels());
                if (posterize != null) {
                    levels.setMarkerValue(posterize.getLevels());
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    levels.setMarkerValue(null);
                }
                // From posterize on, the style and key branches use ActionDispatchLambda and
                // FloatActionLambda, numbered from 0, for drag start and stop.
                levels.setOnStartTrackingTouch(new ActionDispatchLambda(listener, data, 0));
                levels.setOnStopTrackingTouch(new FloatActionLambda(listener, data, 0));
                levels.setOnProgressChanged(new PosterizeLevelsBinding(data, listener));
                FilterSliderView blend = ((PosterizeStyleSettingsView) this.posterizeView.getValue()).getBlend();
                blend.setValue(MathKt.roundToInt(((VideoFilter.StyleFilter.Posterize) data.getVideoFilter()).getBlend() * 100));
                if (posterize != null) {
                    blend.setMarkerValue(MathKt.roundToInt(posterize.getBlend() * 100));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    blend.setMarkerValue(null);
                }
                blend.setOnStartTrackingTouch(new ActionDispatchLambda(listener, data, 1));
                blend.setOnStopTrackingTouch(new FloatActionLambda(listener, data, 1));
                blend.setOnProgressChanged(new PosterizeAmountBinding(data, listener));
            } else if (data.getVideoFilter() instanceof VideoFilter.StyleFilter.DotScreen) {
                ((RelativeLayout) this.binding.secondaryPanel).removeAllViews();
                ((RelativeLayout) this.binding.secondaryPanel).addView(getDotScreenView());
                Function5 settingChangeCallback = listener.getSettingChangeCallback();
                if (settingChangeCallback != null) {
                    // Dot screen sends its centre, angle and dot width through the five-argument
                    // callback.
                    settingChangeCallback.invoke(data.getVideoFilter().getClass(), data.getVideoFilter().isFilterExpanded(), new PointF(((VideoFilter.StyleFilter.DotScreen) data.getVideoFilter()).getCenterX(), ((VideoFilter.StyleFilter.DotScreen) data.getVideoFilter()).getCenterY()), ((VideoFilter.StyleFilter.DotScreen) data.getVideoFilter()).getAngle(), ((VideoFilter.StyleFilter.DotScreen) data.getVideoFilter()).getWidth());
                }
                if (((VideoFilter.StyleFilter.DotScreen) data.getVideoFilter()).isModified()) {
                    this.binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    this.binding.titleText.setVisibility(View.GONE);
                }
                VideoFilter presetFilter = data.getPresetFilter();
                if (presetFilter instanceof VideoFilter.StyleFilter.DotScreen) {
                    dotScreen = (VideoFilter.StyleFilter.DotScreen) presetFilter;
                } else {
                    dotScreen = null;
                }
                getDotScreenView().getCenterX().setText(String.valueOf(((VideoFilter.StyleFilter.DotScreen) data.getVideoFilter()).getCenterX()));
                getDotScreenView().getCenterY().setText(String.valueOf(((VideoFilter.StyleFilter.DotScreen) data.getVideoFilter()).getCenterY()));
                AngleTunerControlView angle = getDotScreenView().getAngle();
                angle.setValue(((VideoFilter.StyleFilter.DotScreen) data.getVideoFilter()).getAngle());
                angle.setOnStartTrackingTouch(new ActionDispatchLambda(listener, data, 2));
                angle.setOnStopTrackingTouch(new FloatActionLambda(listener, data, 2));
                angle.setOnAngleChanged(new DotScreenAngleBinding(data, listener));
                FilterSliderView width = getDotScreenView().getWidthSlider();
                // Width and sharpness map ×100; only sharpness and blend carry preset markers.
                width.setValue(MathKt.roundToInt(((VideoFilter.StyleFilter.DotScreen) data.getVideoFilter()).getWidth() * 100));
                width.setOnStartTrackingTouch(new ActionDispatchLambda(listener, data, 3));
                width.setOnStopTrackingTouch(new FloatActionLambda(listener, data, 3));
                width.setOnProgressChanged(new DotScreenBinding(data, listener));
                FilterSliderView sharpness = getDotScreenView().getSharpness();
                sharpness.setValue(MathKt.roundToInt(((VideoFilter.StyleFilter.DotScreen) data.getVideoFilter()).getSharpness() * 100));
                if (dotScreen != null) {
                    sharpness.setMarkerValue(MathKt.roundToInt(dotScreen.getSharpness() * 100));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    sharpness.setMarkerValue(null);
                }
                sharpness.setOnStartTrackingTouch(new ActionDispatchLambda(listener, data, 5));
                sharpness.setOnStopTrackingTouch(new FloatActionLambda(listener, data, 4));
                sharpness.setOnProgressChanged(new DotScreenScaleBinding(data, listener));
                FilterSliderView blend = getDotScreenView().getBlend();
                blend.setValue(MathKt.roundToInt(((VideoFilter.StyleFilter.DotScreen) data.getVideoFilter()).getBlend() * 100));
                if (dotScreen != null) {
                    // The same explicit null assignment as in the colour branch; it only repeats
                    // what a missing preset already implies.
                    blend.setMarkerValue(MathKt.roundToInt(dotScreen.getBlend() * 100));
                } else {
                    unit = null;
                }
                if (unit == null) {
                    blend.setMarkerValue(null);
                }
                blend.setOnStartTrackingTouch(new ActionDispatchLambda(listener, data, 6));
                blend.setOnStopTrackingTouch(new FloatActionLambda(listener, data, 5));
                blend.setOnProgressChanged(new DotScreenAngleListener(data, listener));
            } else if (data.getVideoFilter() instanceof VideoFilter.StyleFilter.HatchScreen) {
                ((RelativeLayout) this.binding.secondaryPanel).removeAllViews();
                ((RelativeLayout) this.binding.secondaryPanel).addView(getHatchScreenView());
                Function5 settingChangeCallback = listener.getSettingChangeCallback();
                if (settingChangeCallback != null) {
                    // Hatch screen sends its centre, angle and width through the five-argument
                    // callback, like dot screen.
                    settingChangeCallback.invoke(data.getVideoFilter().getClass(), data.getVideoFilter().isFilterExpanded(), new PointF(((VideoFilter.StyleFilter.HatchScreen) data.getVideoFilter()).getCenterX(), ((VideoFilter.StyleFilter.HatchScreen) data.getVideoFilter()).getCenterY()), ((VideoFilter.StyleFilter.HatchScreen) data.getVideoFilter()).getAngle(), ((VideoFilter.StyleFilter.HatchScreen) data.getVideoFilter()).getWidth());
                }
                if (((VideoFilter.StyleFilter.HatchScreen) data.getVideoFilter()).isModified()) {
                    this.binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    this.binding.titleText.setVisibility(View.GONE);
                }
                VideoFilter presetFilter = data.getPresetFilter();
                if (presetFilter instanceof VideoFilter.StyleFilter.HatchScreen) {
                    hatchScreen = (VideoFilter.StyleFilter.HatchScreen) presetFilter;
                } else {
                    hatchScreen = null;
                }
                getHatchScreenView().getCenterX().setText(String.valueOf(((VideoFilter.StyleFilter.HatchScreen) data.getVideoFilter()).getCenterX()));
                getHatchScreenView().getCenterY().setText(String.valueOf(((VideoFilter.StyleFilter.HatchScreen) data.getVideoFilter()).getCenterY()));
                AngleTunerControlView angle = getHatchScreenView().getAngle();
                angle.setValue(((VideoFilter.StyleFilter.HatchScreen) data.getVideoFilter()).getAngle());
                angle.setOnStartTrackingTouch(new ActionDispatchLambda(listener, data, 7));
                angle.setOnStopTrackingTouch(new FloatActionLambda(listener, data, 7));
                angle.setOnAngleChanged(new HatchScreenSpacingListener(data, listener));
                FilterSliderView width = getHatchScreenView().getWidthSlider();
                // The hatch width maps ×100: 0.1 is step 10.
                width.setValue(MathKt.roundToInt(((VideoFilter.StyleFilter.HatchScreen) data.getVideoFilter()).getWidth() * 100));
                width.setOnStartTrackingTouch(new ActionDispatchLambda(listener, data, 8));
                width.setOnStopTrackingTouch(new FloatActionLambda(listener, data, 8));
                width.setOnProgressChanged(new HatchScreenWidthListener(data, listener));
                FilterSliderView sharpness = getHatchScreenView().getSharpness();
                sharpness.setValue(MathKt.roundToInt(((VideoFilter.StyleFilter.HatchScreen) data.getVideoFilter()).getSharpness() * 100));
                if (hatchScreen != null) {
                    sharpness.setMarkerValue(MathKt.roundToInt(hatchScreen.getSharpness() * 100));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    sharpness.setMarkerValue(null);
                }
                sharpness.setOnStartTrackingTouch(new ActionDispatchLambda(listener, data, 9));
                sharpness.setOnStopTrackingTouch(new FloatActionLambda(listener, data, 9));
                sharpness.setOnProgressChanged(new HatchScreenLengthListener(data, listener));
                FilterSliderView blend = getHatchScreenView().getBlend();
                blend.setValue(MathKt.roundToInt(((VideoFilter.StyleFilter.HatchScreen) data.getVideoFilter()).getBlend() * 100));
                if (hatchScreen != null) {
                    blend.setMarkerValue(MathKt.roundToInt(hatchScreen.getBlend() * 100));
                } else {
                    unit = null;
                }
                if (unit == null) {
                    blend.setMarkerValue(null);
                }
                blend.setOnStartTrackingTouch(new ActionDispatchLambda(listener, data, 10));
                blend.setOnStopTrackingTouch(new FloatActionLambda(listener, data, 10));
                blend.setOnProgressChanged(new HatchScreenAngleListener(data, listener));
            } else if (data.getVideoFilter() instanceof VideoFilter.StyleFilter.CircleScreen) {
                ((RelativeLayout) this.binding.secondaryPanel).removeAllViews();
                ((RelativeLayout) this.binding.secondaryPanel).addView(getCircleScreenView());
                Function4 croppingListener = listener.getCroppingListener();
                if (croppingListener != null) {
                    // Circle screen reports its centre and width through the four-argument
                    // cropping callback.
                    croppingListener.invoke(data.getVideoFilter().getClass(), data.getVideoFilter().isFilterExpanded(), new PointF(((VideoFilter.StyleFilter.CircleScreen) data.getVideoFilter()).getCenterX(), ((VideoFilter.StyleFilter.CircleScreen) data.getVideoFilter()).getCenterY()), ((VideoFilter.StyleFilter.CircleScreen) data.getVideoFilter()).getWidth());
                }
                if (((VideoFilter.StyleFilter.CircleScreen) data.getVideoFilter()).isModified()) {
                    this.binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    this.binding.titleText.setVisibility(View.GONE);
                }
                VideoFilter presetFilter = data.getPresetFilter();
                if (presetFilter instanceof VideoFilter.StyleFilter.CircleScreen) {
                    circleScreen = (VideoFilter.StyleFilter.CircleScreen) presetFilter;
                } else {
                    circleScreen = null;
                }
                getCircleScreenView().getCenterX().setText(String.valueOf(((VideoFilter.StyleFilter.CircleScreen) data.getVideoFilter()).getCenterX()));
                getCircleScreenView().getCenterY().setText(String.valueOf(((VideoFilter.StyleFilter.CircleScreen) data.getVideoFilter()).getCenterY()));
                FilterSliderView width = getCircleScreenView().getWidthSlider();
                // The width maps ×100; sharpness and blend follow with preset markers.
                width.setValue(MathKt.roundToInt(((VideoFilter.StyleFilter.CircleScreen) data.getVideoFilter()).getWidth() * 100));
                width.setOnStartTrackingTouch(new ActionDispatchLambda(listener, data, 11));
                width.setOnStopTrackingTouch(new FloatActionLambda(listener, data, 11));
                width.setOnProgressChanged(new CircleScreenSizeUpdate(data, listener));
                FilterSliderView sharpness = getCircleScreenView().getSharpness();
                sharpness.setValue(MathKt.roundToInt(((VideoFilter.StyleFilter.CircleScreen) data.getVideoFilter()).getSharpness() * 100));
                if (circleScreen != null) {
                    sharpness.setMarkerValue(MathKt.roundToInt(circleScreen.getSharpness() * 100));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    sharpness.setMarkerValue(null);
                }
                sharpness.setOnStartTrackingTouch(new ActionDispatchLambda(listener, data, 12));
                sharpness.setOnStopTrackingTouch(new FloatActionLambda(listener, data, 12));
                sharpness.setOnProgressChanged(new CircleScreenRadiusUpdate(data, listener));
                FilterSliderView blend = getCircleScreenView().getBlend();
                blend.setValue(MathKt.roundToInt(((VideoFilter.StyleFilter.CircleScreen) data.getVideoFilter()).getBlend() * 100));
                if (circleScreen != null) {
                    blend.setMarkerValue(MathKt.roundToInt(circleScreen.getBlend() * 100));
                } else {
                    unit = null;
                }
                if (unit == null) {
                    blend.setMarkerValue(null);
                }
                blend.setOnStartTrackingTouch(new ActionDispatchLambda(listener, data, 13));
                blend.setOnStopTrackingTouch(new FloatActionLambda(listener, data, 13));
                blend.setOnProgressChanged(new CircleScreenFadeUpdate(data, listener));
            }
        } else if (data.getVideoFilter() instanceof VideoFilter.KeyFilter) {
            // Key filters: ChromaKey and LumaKey each fill their own settings view.
            if (data.getVideoFilter() instanceof VideoFilter.KeyFilter.ChromaKey) {
                ((RelativeLayout) this.binding.secondaryPanel).removeAllViews();
                ((RelativeLayout) this.binding.secondaryPanel).addView(getChromaKeyView());
                if (((VideoFilter.KeyFilter.ChromaKey) data.getVideoFilter()).isModified()) {
                    this.binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    this.binding.titleText.setVisibility(View.GONE);
                }
                VideoFilter presetFilter = data.getPresetFilter();
                if (presetFilter instanceof VideoFilter.KeyFilter.ChromaKey) {
                    chromaKey = (VideoFilter.KeyFilter.ChromaKey) presetFilter;
                } else {
                    chromaKey = null;
                }
                ImageView ivKeyColorSwatch = getChromaKeyView().getIvKeyColorSwatch();
                // The key colour is built from truncated channel floats by Color.rgb and tinted
                // onto the swatch, as for the other swatches.
                ivKeyColorSwatch.setColorFilter(Color.rgb((int) ((VideoFilter.KeyFilter.ChromaKey) data.getVideoFilter()).getKeyColorR(), (int) ((VideoFilter.KeyFilter.ChromaKey) data.getVideoFilter()).getKeyColorG(), (int) ((VideoFilter.KeyFilter.ChromaKey) data.getVideoFilter()).getKeyColorB()), PorterDuff.Mode.MULTIPLY);
                ivKeyColorSwatch.setOnClickListener(new ClickDispatcher(listener, data, 1));
                getChromaKeyView().getIvKeyColorDropper().setOnClickListener(new ClickDispatcher(listener, data, 2));
                FilterSliderView hue = getChromaKeyView().getHue();
                // The chroma key ranges are scaled by 10: a hue range of 12.5 is step 125.
                // Saturation, brightness and the edge blur radius use the same factor.
                hue.setValue(MathKt.roundToInt(((VideoFilter.KeyFilter.ChromaKey) data.getVideoFilter()).getHueRange() * 10));
                if (chromaKey != null) {
                    hue.setMarkerValue(MathKt.roundToInt(chromaKey.getHueRange() * 10));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    hue.setMarkerValue(null);
                }
                hue.setOnStartTrackingTouch(new ActionDispatchLambda(listener, data, 14));
                hue.setOnStopTrackingTouch(new FloatActionLambda(listener, data, 14));
                hue.setOnProgressChanged(new ChromaKeyToleranceUpdate(data, listener));
                FilterSliderView saturation = getChromaKeyView().getSaturation();
                saturation.setValue(MathKt.roundToInt(((VideoFilter.KeyFilter.ChromaKey) data.getVideoFilter()).getSaturationRange() * 10));
                if (chromaKey != null) {
                    saturation.setMarkerValue(MathKt.roundToInt(chromaKey.getSaturationRange() * 10));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    saturation.setMarkerValue(null);
                }
                saturation.setOnStartTrackingTouch(new ActionDispatchLambda(listener, data, 15));
                saturation.setOnStopTrackingTouch(new FloatActionLambda(listener, data, 15));
                saturation.setOnProgressChanged(new ChromaKeySoftnessUpdate(data, listener));
                FilterSliderView brightness = getChromaKeyView().getBrightness();
                brightness.setValue(MathKt.roundToInt(((VideoFilter.KeyFilter.ChromaKey) data.getVideoFilter()).getBrightnessRange() * 10));
                if (chromaKey != null) {
                    brightness.setMarkerValue(MathKt.roundToInt(chromaKey.getBrightnessRange() * 10));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    brightness.setMarkerValue(null);
                }
                brightness.setOnStartTrackingTouch(new ActionDispatchLambda(listener, data, 17));
                brightness.setOnStopTrackingTouch(new FloatActionLambda(listener, data, 16));
                brightness.setOnProgressChanged(new ChromaKeyIntensityListener(data, listener));
                FilterSliderView erosion = getChromaKeyView().getErosion();
                // The erosion distance is passed unscaled, as is the spill suppression below.
                erosion.setValue(((VideoFilter.KeyFilter.ChromaKey) data.getVideoFilter()).getErosionDistance());
                if (chromaKey != null) {
                    erosion.setMarkerValue(chromaKey.getErosionDistance());
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    erosion.setMarkerValue(null);
                }
                erosion.setOnStartTrackingTouch(new ActionDispatchLambda(listener, data, 18));
                erosion.setOnStopTrackingTouch(new FloatActionLambda(listener, data, 18));
                erosion.setOnProgressChanged(new ChromaKeyOffsetListener(data, listener));
                FilterSliderView blur = getChromaKeyView().getBlur();
                // The edge blur radius is ×10: 1.5 is step 15.
                blur.setValue(MathKt.roundToInt(((VideoFilter.KeyFilter.ChromaKey) data.getVideoFilter()).getEdgeBlurRadius() * 10));
                if (chromaKey != null) {
                    blur.setMarkerValue(MathKt.roundToInt(chromaKey.getEdgeBlurRadius() * 10));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    blur.setMarkerValue(null);
                }
                blur.setOnStartTrackingTouch(new ActionDispatchLambda(listener, data, 19));
                blur.setOnStopTrackingTouch(new FloatActionLambda(listener, data, 19));
                blur.setOnProgressChanged(new ChromaKeyColorUpdate(data, listener));
                FilterSliderView spill = getChromaKeyView().getSpill();
                spill.setValue(((VideoFilter.KeyFilter.ChromaKey) data.getVideoFilter()).getSpillSuppression());
                if (chromaKey != null) {
                    spill.setMarkerValue(chromaKey.getSpillSuppression());
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    spill.setMarkerValue(null);
                }
                spill.setOnStartTrackingTouch(new ActionDispatchLambda(listener, data, 20));
                spill.setOnStopTrackingTouch(new FloatActionLambda(listener, data, 20));
                spill.setOnProgressChanged(new ChromaKeyThresholdListener(data, listener));
                CustomSwitch reverse = getChromaKeyView().getReverse();
                // The reverse switch is loaded from the model, and its change handler is rebound
                // on each call.
                reverse.setChecked(((VideoFilter.KeyFilter.ChromaKey) data.getVideoFilter()).getReverseKey());
                reverse.setOnChanged(new ChromaKeyToggleListener(data, listener));
            } else if (data.getVideoFilter() instanceof VideoFilter.KeyFilter.LumaKey) {
                ((RelativeLayout) this.binding.secondaryPanel).removeAllViews();
                ((RelativeLayout) this.binding.secondaryPanel).addView(getLumaKeyView());
                if (((VideoFilter.KeyFilter.LumaKey) data.getVideoFilter()).isModified()) {
                    this.binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    this.binding.titleText.setVisibility(View.GONE);
                }
                VideoFilter presetFilter = data.getPresetFilter();
                if (presetFilter instanceof VideoFilter.KeyFilter.LumaKey) {
                    lumaKey = (VideoFilter.KeyFilter.LumaKey) presetFilter;
                } else {
                    lumaKey = null;
                }
                // The luma range control receives the reversed flag, the rolloff, and the black
                // and white ranges from the current filter. Its drag start and stop go to
                // ActionDispatchLambda 21 and 22, and range edits go to LumaKeyListener.
                LumaRangeView lumaRange = getLumaKeyView().getLumaRange();
                lumaRange.setReversed(((VideoFilter.KeyFilter.LumaKey) data.getVideoFilter()).getReverseKey());
                lumaRange.setRolloff(((VideoFilter.KeyFilter.LumaKey) data.getVideoFilter()).getRolloff());
                lumaRange.setBlackRange(((VideoFilter.KeyFilter.LumaKey) data.getVideoFilter()).getLumaRangeBlack());
                lumaRange.setWhiteRange(((VideoFilter.KeyFilter.LumaKey) data.getVideoFilter()).getLumaRangeWhite());
                lumaRange.setOnStartDragging(new ActionDispatchLambda(listener, data, 21));
                lumaRange.setOnChangeRangesListener(new LumaKeyListener(data, listener));
                lumaRange.setOnStopDragging(new ActionDispatchLambda(listener, data, 22));
                FilterSliderView rolloff = getLumaKeyView().getRolloff();
                // Rolloff is passed unscaled; the same value was given to the range control just
                // above, so the two controls start out in agreement.
                rolloff.setValue(((VideoFilter.KeyFilter.LumaKey) data.getVideoFilter()).getRolloff());
                if (lumaKey != null) {
                    rolloff.setMarkerValue(lumaKey.getRolloff());
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    rolloff.setMarkerValue(null);
                }
                rolloff.setOnStartTrackingTouch(new ActionDispatchLambda(listener, data, 23));
                rolloff.setOnStopTrackingTouch(new FloatActionLambda(listener, data, 21));
                // The rolloff handler also receives the range control and this slider, besides the
                // model and adapter, since rolloff appears in both places.
                rolloff.setOnProgressChanged(new LumaKeyRolloffBinding(data, listener, lumaRange, rolloff));
                FilterSliderView erosion = getLumaKeyView().getErosion();
                // The luma key erosion is unscaled, matching the chroma key erosion.
                erosion.setValue(((VideoFilter.KeyFilter.LumaKey) data.getVideoFilter()).getErosionDistance());
                if (lumaKey != null) {
                    erosion.setMarkerValue(lumaKey.getErosionDistance());
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    erosion.setMarkerValue(null);
                }
                erosion.setOnStartTrackingTouch(new ActionDispatchLambda(listener, data, 24));
                erosion.setOnStopTrackingTouch(new FloatActionLambda(listener, data, 22));
                erosion.setOnProgressChanged(new LumaKeyThresholdBinding(data, listener));
                FilterSliderView blur = getLumaKeyView().getBlur();
                // The edge blur is ×10, like chroma key's: 0.5 is step 5.
                blur.setValue(MathKt.roundToInt(((VideoFilter.KeyFilter.LumaKey) data.getVideoFilter()).getEdgeBlurRadius() * 10));
                if (lumaKey != null) {
                    blur.setMarkerValue(MathKt.roundToInt(lumaKey.getEdgeBlurRadius() * 10));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    blur.setMarkerValue(null);
                }
                blur.setOnStartTrackingTouch(new ActionDispatchLambda(listener, data, 25));
                blur.setOnStopTrackingTouch(new FloatActionLambda(listener, data, 23));
                blur.setOnProgressChanged(new LumaKeyFloatBinding(data, listener));
                CustomSwitch reverse = getLumaKeyView().getReverse();
                reverse.setChecked(((VideoFilter.KeyFilter.LumaKey) data.getVideoFilter()).getReverseKey());
                // The reverse handler receives the range control too, which also shows the
                // reversed state set by setReversed above.
                reverse.setOnChanged(new LumaKeyReversedBinding(data, listener, lumaRange));
            }
        }
        ((RelativeLayout) this.binding.secondaryPanel).post(new b_2(this, 25));
    }

    /**
     * Each getter forces its Lazy: the first call builds the view through the factory, and later
     * calls return the same instance. The cast must match the type that factory produces.
     */
    public final ColorFilterSettingsView getColorFilterView() {
        return (ColorFilterSettingsView) this.colorFilterView.getValue();
    }

    public final CrystallizeDistortionSettingsView getCrystallizeView() {
        return (CrystallizeDistortionSettingsView) this.crystallizeView.getValue();
    }

    public final OpArtSettingsView getOpArtTilesView() {
        return (OpArtSettingsView) this.opArtTilesView.getValue();
    }

    public final HexPixelateDistortionSettingsView getHexPixellateView() {
        return (HexPixelateDistortionSettingsView) this.hexPixellateView.getValue();
    }

    public final KaleidoscopeDistortionSettingsView getKaleidoscopeView() {
        return (KaleidoscopeDistortionSettingsView) this.kaleidoscopeView.getValue();
    }

    public final HoleDistortionSettingsView getHoleView() {
        return (HoleDistortionSettingsView) this.holeView.getValue();
    }

    public final PointillizeSettingsView getPointillizeView() {
        return (PointillizeSettingsView) this.pointillizeView.getValue();
    }

    public final LensDistortionSettingsView getLensView() {
        return (LensDistortionSettingsView) this.lensView.getValue();
    }

    public final PixellateSettingsView getPixellateView() {
        return (PixellateSettingsView) this.pixellateView.getValue();
    }

    public final LightTunnelSettingsView getLightTunnelView() {
        return (LightTunnelSettingsView) this.lightTunnelView.getValue();
    }

    public final TwirlSettingsView getTwirlView() {
        return (TwirlSettingsView) this.twirlView.getValue();
    }

    public final PinchSettingsView getPinchView() {
        return (PinchSettingsView) this.pinchView.getValue();
    }

    public final BulgeDistortionSettingsView getBulgeView() {
        return (BulgeDistortionSettingsView) this.bulgeView.getValue();
    }

    public final BumpDistortionSettingsView getBumpView() {
        return (BumpDistortionSettingsView) this.bumpView.getValue();
    }

    public final FalseColorStyleFilterSettingsView getFalseColorView() {
        return (FalseColorStyleFilterSettingsView) this.falseColorView.getValue();
    }

    public final DotScreenStyleFilterSettingsView getDotScreenView() {
        return (DotScreenStyleFilterSettingsView) this.dotScreenView.getValue();
    }

    public final HatchScreenStyleFilterSettingsView getHatchScreenView() {
        return (HatchScreenStyleFilterSettingsView) this.hatchScreenView.getValue();
    }

    public final CircleScreenStyleFilterSettingsView getCircleScreenView() {
        return (CircleScreenStyleFilterSettingsView) this.circleScreenView.getValue();
    }

    public final ChromaKeySettingsView getChromaKeyView() {
        return (ChromaKeySettingsView) this.chromaKeyView.getValue();
    }

    public final LumaKeySettingsView getLumaKeyView() {
        return (LumaKeySettingsView) this.lumaKeyView.getValue();
    }

    /** Shows the reorder handle (iconFour) pressed while a drag from it is under way. */
    public final void setDragHandlePressed(boolean pressed) {
        ((ImageView) this.binding.iconFour).setPressed(pressed);
    }

    /**
     * Sets the selected flag on six header views at once; bindData passes the expanded state, so
     * selection and expansion change together.
     */
    public final void setIconsSelected(boolean z) {
        this.binding.iconTwo.setSelected(z);
        ((ImageView) this.binding.iconFive).setSelected(z);
        this.binding.iconThree.setSelected(z);
        this.binding.subtitleText.setSelected(z);
        this.binding.titleText.setSelected(z);
        this.binding.iconOne.setSelected(z);
    }

    /**
     * Moves the panel and the arrow icon to match the filter's expanded state. It animates only
     * when that state differs from isExpandedBeforeUpdate; otherwise it sets the end state
     * directly, which matters for recycled holders left in another row's state. The four cases
     * are: newly opened (animate open), still open (snap open), newly closed (animate closed), and
     * still closed (snap closed).
     */
    public final void updateExpansion(VideoFilterSettingsModel data)
    {
        // The expanded state is read from the filter itself, the same value bindData used for
        // iconTwo and the icon selection.
        if (data.videoFilter.isFilterExpanded()) {
            // Newly expanded since the last bind: the layout is first snapped closed without
            // animation, so that the animated open starts from the closed size even if the
            // recycled layout was left open.
            if (!data.isExpandedBeforeUpdate)
            {
                ((ExpandableLayout) this.binding.expandable).setExpanded(false, false);
                ((ExpandableLayout) this.binding.expandable).setExpanded(true, true);

                // The arrow turns from 0 to 180 degrees over 300 ms alongside the panel opening.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this.binding.iconOne, "rotation",
                        new float[]{0.0F, 180.0F});
                objectAnimator.setDuration(300L);
                objectAnimator.start();
            }
            else
            {
                // Already open at the last bind: the arrow and the layout are set to their final
                // state without animation, which also corrects a recycled holder's arrow angle.
                this.binding.iconOne.setRotation(180.0F);
                ((ExpandableLayout) this.binding.expandable).setExpanded(true, false);
            }
        }
        else
        {
            // Just collapsed: the layout is snapped open first and then animated closed, so the
            // closing animation has a full height to shrink from.
            if (data.isExpandedBeforeUpdate)
            {
                // The arrow turns back from 180 to 0 degrees over the same 300 ms.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this.binding.iconOne, "rotation",
                        new float[]{180.0F, 0.0F});
                objectAnimator.setDuration(300L);
                objectAnimator.start();

                ((ExpandableLayout) this.binding.expandable).setExpanded(true, false);
                ((ExpandableLayout) this.binding.expandable).setExpanded(false, true);
            }
            else
            {
                // Still collapsed: the arrow is reset to 0 and the layout is closed without
                // animation.
                this.binding.iconOne.setRotation(0.0F);
                ((ExpandableLayout) this.binding.expandable).setExpanded(false, false);
            }
        }

        // Records the state for the next bind of this model. Two binds in a row with the filter
        // expanded animate only on the first, if the flag was false before it; the second finds
        // the flag true and snaps.
        data.isExpandedBeforeUpdate = data.videoFilter.isFilterExpanded();
    }
}
