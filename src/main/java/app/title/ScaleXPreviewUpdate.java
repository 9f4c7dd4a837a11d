/*
 * Slider callback for the horizontal scale. It takes the new value and raises it to at least the
 * stored horizontal percent. It then moves the scale slider to that value and passes the stored,
 * new and raised values, in that order, to the adapter's onEdgeChanged listener.
 */
package app.title;

import app.ui.binding.PercentBinding;
import com.pelnodor.luma.domain.entity.title.TitleStyle;
import com.pelnodor.luma.widget.filters.FilterSliderView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ScaleXPreviewUpdate extends Lambda implements Function1 {
    public final FilterSliderView binding;
    public final TitleStyle.ScaleAttributes scaleAttributes;
    public final TitleSettingsAdapter host;
    public final PercentBinding value;

    public ScaleXPreviewUpdate(TitleStyle.ScaleAttributes scaleAttributes, PercentBinding percentBinding, FilterSliderView filterSliderView, TitleSettingsAdapter listenerHolder) {
        super(1);
        this.scaleAttributes = scaleAttributes;
        this.value = percentBinding;
        this.binding = filterSliderView;
        this.host = listenerHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Number argument fails this cast with ClassCastException before any state changes.
        float f = ((Number) obj).floatValue();
        // Example: new value 40 with a stored ScaleXPercent of 55 gives fMax 55, so the slider is
        // not set below the stored percent.
        float fMax = Math.max(f, this.scaleAttributes.getScaleXPercent());
        // The slider takes an int, so fMax is multiplied by the decimals power and truncated; with
        // a power of 10, 55.3 becomes 553.
        this.value.scaleSlider.setValue((int) (this.binding.getDecimals().getPow() * fMax));
        (this.host).onEdgeChanged.invoke(this.scaleAttributes.getScaleXPercent(), f, fMax);
        return Unit.INSTANCE;
    }
}
