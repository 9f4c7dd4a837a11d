package app.defaults;

import kotlin.jvm.functions.Function0;

/**
 * Shared factories of default values, made lazily by their users (app.gl.GlFilterRenderer's
 * blurWeightsValue = LazyInit.of(BLUR_WEIGHTS)).
 */
public final class DefaultValueFactories {
    /**
     * The sample weights the Gaussian, motion and zoom blur shaders get as their blurWeights array.
     * Behaviour not shown by any caller: the app's weight table is lost; these are the plainest
     * weights of the name, a normalised 9-tap Gaussian (sigma 2), centre first.
     */
    public static final Function0<float[]> BLUR_WEIGHTS = DefaultValueFactories::gaussianWeights;

    private DefaultValueFactories() {
    }

    private static float[] gaussianWeights() {
        int taps = 9;
        double sigma = 2.0;
        float[] weights = new float[taps];
        double sum = 0.0;
        for (int i = 0; i < taps; i++) {
            double w = Math.exp(-(i * i) / (2.0 * sigma * sigma));
            weights[i] = (float) w;
            // Every weight but the centre one is used on both sides of the sample.
            sum += i == 0 ? w : 2.0 * w;
        }
        for (int i = 0; i < taps; i++) {
            weights[i] = (float) (weights[i] / sum);
        }
        return weights;
    }
}
