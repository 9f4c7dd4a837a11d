/*
 * Creates one settings view per call, chosen by the int type from a fixed table of 29 numbered
 * cases plus a default, each built from whatever g6_2.d returns for the holder. The views come
 * from several packages, among them blur, distortion, keying, color filter and LUT. invoke returns
 * them as Object, so the static type says nothing about the view class. The same number means
 * something different here than in ContextSecondaryViewFactory: 0 gives
 * BloomStyleFilterSettingsView here but SharpenSettingsView there.
 */
package app.filter.adjust;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextViewFactory extends Lambda implements Function0 {
    /**
     * Index into the table below. It is fixed for the instance, so repeated invoke calls build
     * views of the same class, each a new object.
     */
    public final int type;
    /**
     * Holder passed to g6_2.d on every call; it is used afresh each time, not resolved once in the
     * constructor.
     */
    public final FilterViewHolder containerView;

    public ContextViewFactory(FilterViewHolder containerView, int type) {
        super(0);
        this.type = type;
        this.containerView = containerView;
    }

    /**
     * Worked example: a factory built with type 23 returns a new LutFilterSettingsView on each
     * invoke, and with type 13 it returns a GaussianBlurSettingsView.
     */
    @Override
    public final Object invoke() {
        int type = this.type;
        FilterViewHolder containerView = this.containerView;
        // The label string passed alongside the holder is the same in every branch, so only the
        // constructed class varies with type.
        switch (type) {
            case 0:
                return new app.filter.settings.BloomStyleFilterSettingsView(g6_2.d(containerView, "containerView.context"));
            case 1:
                return new app.blur.BoxBlurSettingsView(g6_2.d(containerView, "containerView.context"));
            case 2:
                return new distortion.BulgeDistortionSettingsView(g6_2.d(containerView, "containerView.context"));
            case 3:
                return new distortion.BumpDistortionSettingsView(g6_2.d(containerView, "containerView.context"));
            case 4:
                return new app.ui.keying.ChromaKeySettingsView(g6_2.d(containerView, "containerView.context"));
            case 5:
                return new app.filter.settings.CircleScreenStyleFilterSettingsView(g6_2.d(containerView, "containerView.context"));
            case 6:
                return new app.filter.settings.ColorEdgesStyleFilterSettingsView(g6_2.d(containerView, "containerView.context"));
            case 7:
                // Not every view comes from the settings package; this one, like the keying, blur,
                // distortion and LUT cases, is imported from elsewhere by its full name.
                return new app.colorfilter.ColorFilterSettingsView(g6_2.d(containerView, "containerView.context"));
            case 8:
                return new app.filter.settings.ComicStyleFilterSettingsView(g6_2.d(containerView, "containerView.context"));
            case 9:
                return new distortion.CrystallizeDistortionSettingsView(g6_2.d(containerView, "containerView.context"));
            case 10:
                return new app.filter.settings.DotScreenStyleFilterSettingsView(g6_2.d(containerView, "containerView.context"));
            case 11:
                return new app.filter.settings.EdgeWorkStyleFilterSettingsView(g6_2.d(containerView, "containerView.context"));
            case 12:
                return new app.filter.settings.FalseColorStyleFilterSettingsView(g6_2.d(containerView, "containerView.context"));
            case 13:
                return new app.blur.GaussianBlurSettingsView(g6_2.d(containerView, "containerView.context"));
            case 14:
                return new app.filter.settings.GloomStyleFilterSettingsView(g6_2.d(containerView, "containerView.context"));
            case 15:
                return new app.filter.settings.HatchScreenStyleFilterSettingsView(g6_2.d(containerView, "containerView.context"));
            case 16:
                return new distortion.HexPixelateDistortionSettingsView(g6_2.d(containerView, "containerView.context"));
            case 17:
                return new distortion.HoleDistortionSettingsView(g6_2.d(containerView, "containerView.context"));
            case 18:
                return new app.filter.settings.InvertStyleSettingsView(g6_2.d(containerView, "containerView.context"));
            case 19:
                return new distortion.KaleidoscopeDistortionSettingsView(g6_2.d(containerView, "containerView.context"));
            case 20:
                return new distortion.LensDistortionSettingsView(g6_2.d(containerView, "containerView.context"));
            case 21:
                return new distortion.LightTunnelSettingsView(g6_2.d(containerView, "containerView.context"));
            case 22:
                return new app.ui.keying.LumaKeySettingsView(g6_2.d(containerView, "containerView.context"));
            case 23:
                return new lut.LutFilterSettingsView(g6_2.d(containerView, "containerView.context"));
            case 24:
                return new app.blur.MotionBlurSettingsView(g6_2.d(containerView, "containerView.context"));
            case 25:
                return new distortion.OpArtSettingsView(g6_2.d(containerView, "containerView.context"));
            case 26:
                return new distortion.PinchSettingsView(g6_2.d(containerView, "containerView.context"));
            case 27:
                return new distortion.PixellateSettingsView(g6_2.d(containerView, "containerView.context"));
            case 28:
                return new distortion.PointillizeSettingsView(g6_2.d(containerView, "containerView.context"));
            // Reached for anything outside 0 to 28, including negatives and 29, so a wrong type
            // yields a PosterizeStyleSettingsView instead of failing.
            default:
                return new app.filter.settings.PosterizeStyleSettingsView(g6_2.d(containerView, "containerView.context"));
        }
    }
}
