/*
 * Builds a new settings view for the filter kind selected by type, passing each constructor
 * whatever g6_2.d returns for the holder and the label string. Types 0 to 5 have fixed views, and
 * every other value falls to ZoomBlurSettingsView. A fresh view is created on each invoke, and
 * nothing is cached.
 */
package app.filter.adjust;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextSecondaryViewFactory extends Lambda implements Function0 {
    public final int type;
    public final FilterViewHolder containerView;

    public ContextSecondaryViewFactory(FilterViewHolder containerView, int type) {
        super(0);
        this.type = type;
        this.containerView = containerView;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        FilterViewHolder containerView = this.containerView;
        switch (type) {
            case 0:
                return new app.blur.SharpenSettingsView(g6_2.d(containerView, "containerView.context"));
            case 1:
                return new app.filter.settings.ThermalStyleSettingsView(g6_2.d(containerView, "containerView.context"));
            case 2:
                return new distortion.TwirlSettingsView(g6_2.d(containerView, "containerView.context"));
            case 3:
                return new app.blur.UnsharpMaskSettingsView(g6_2.d(containerView, "containerView.context"));
            case 4:
                return new app.filter.settings.VignettesStyleSettingsView(g6_2.d(containerView, "containerView.context"));
            case 5:
                return new app.filter.settings.XRayStyleSettingsView(g6_2.d(containerView, "containerView.context"));
            // Reached for type 6 and for any value outside 0 to 5, so an out-of-range type still
            // yields a view rather than an error.
            default:
                return new app.blur.ZoomBlurSettingsView(g6_2.d(containerView, "containerView.context"));
        }
    }
}
