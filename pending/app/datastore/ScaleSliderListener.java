package app.datastore;

import app.title.TitleSettingsAdapter;
import app.ui.binding.PercentBinding;
import com.pelnodor.luma.widget.filters.FilterSliderView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument callbacks chosen by kind. Kind 4: the title settings row's overall scale slider
 * while it moves (TitleLayerViewHolder): the horizontal and vertical sliders follow the overall
 * value, and the "changing" scale callback gets it for x, y and overall, as the slider's stop
 * callback (TitleSliderCallback 2) passes it. Other kinds named elsewhere (MediaEventHandler 5)
 * show no body and are not written.
 */
public final class ScaleSliderListener extends Lambda implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ScaleSliderListener(Object first, Object second, Object third, int kind) {
        super(1);
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (kind != 4) {
            throw new UnsupportedOperationException("ScaleSliderListener kind " + kind);
        }
        float scale = ((Number) value).floatValue();
        PercentBinding binding = (PercentBinding) second;
        FilterSliderView scaleX = binding.scaleXSlider;
        FilterSliderView scaleY = binding.scaleYSlider;
        // Scaled by each slider's decimal power and truncated, as the row binds them.
        scaleX.setValue((int) (scale * scaleX.getDecimals().getPow()));
        scaleY.setValue((int) (scale * scaleY.getDecimals().getPow()));
        ((TitleSettingsAdapter) third).onEdgeChanged.invoke(scale, scale, scale);
        return Unit.INSTANCE;
    }
}
