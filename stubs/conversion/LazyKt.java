package conversion;

/** The app's float-to-PCM16 conversion under the name SonicStream calls (samples in [-1, 1) scaled by 32768, rounded, clamped to the short range). */
public final class LazyKt {
    private LazyKt() {
    }

    public static short[] toShorts(float[] samples) {
        short[] out = new short[samples.length];
        for (int i = 0; i < samples.length; i++) {
            out[i] = (short) Math.max(-32768, Math.min(32767, Math.round(samples[i] * 32768.0f)));
        }
        return out;
    }
}
