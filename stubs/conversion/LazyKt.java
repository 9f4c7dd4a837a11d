package conversion;

/** The app's float-to-PCM16 conversion under the name SonicStream calls (rounded, clamped to the short range). */
public final class LazyKt {
    private LazyKt() {
    }

    public static short[] toShorts(float[] samples) {
        short[] out = new short[samples.length];
        for (int i = 0; i < samples.length; i++) {
            out[i] = (short) Math.max(-32768, Math.min(32767, Math.round(samples[i])));
        }
        return out;
    }
}
