/*
 * Slider callback for the vertical scale. It raises the new value to at least the stored
 * ScaleYPercent and sets the scale slider from it. It then calls onEdgeChanged with the new value
 * first, then the stored percent, then the raised value.
 */
package app.title;

import app.ui.binding.PercentBinding;
import com.pelnodor.luma.domain.entity.title.TitleStyle;
import com.pelnodor.luma.widget.filters.FilterSliderView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ScaleYPreviewUpdate extends Lambda implements Function1 {
    public final FilterSliderView binding;
    public final TitleStyle.ScaleAttributes scaleAttributes;
    public final TitleSettingsAdapter host;
    public final PercentBinding value;

    public ScaleYPreviewUpdate(TitleStyle.ScaleAttributes scaleAttributes, PercentBinding percentBinding, FilterSliderView filterSliderView, TitleSettingsAdapter listenerHolder) {
        super(1);
        this.scaleAttributes = scaleAttributes;
        this.value = percentBinding;
        this.binding = filterSliderView;
        this.host = listenerHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        // The incoming Number is read as a float, and any other type throws ClassCastException.
        float f = ((Number) obj).floatValue();
        // Example: new 20 with a stored ScaleYPercent of 80 gives fMax 80; new 95 gives 95.
        float fMax = Math.max(f, this.scaleAttributes.getScaleYPercent());
        // The int cast truncates toward zero after scaling, so 80.7 at a power of 10 becomes 807.
        this.value.scaleSlider.setValue((int) (this.binding.getDecimals().getPow() * fMax));
        (this.host).onEdgeChanged.invoke(f, this.scaleAttributes.getScaleYPercent(), fMax);
        return Unit.INSTANCE;
    }
}
