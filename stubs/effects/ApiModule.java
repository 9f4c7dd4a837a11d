package effects;

/**
 * The cross-fade of media3's Sonic (its private overlapAdd) under the name SonicStream calls:
 * numFrames frames of each channel fade from rampDown to rampUp into out at outPos.
 */
public final class ApiModule {
    public ApiModule() {
    }

    public static void interpolateShortPlanes(int numFrames, int channels, short[] out, int outPos,
            short[] rampDown, int rampDownPos, short[] rampUp, int rampUpPos) {
        for (int c = 0; c < channels; c++) {
            int o = outPos * channels + c;
            int u = rampUpPos * channels + c;
            int d = rampDownPos * channels + c;
            for (int t = 0; t < numFrames; t++) {
                out[o] = (short) ((rampDown[d] * (numFrames - t) + rampUp[u] * t) / numFrames);
                o += channels;
                d += channels;
                u += channels;
            }
        }
    }
}
