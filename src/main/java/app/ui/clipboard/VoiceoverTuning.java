/*
 * Immutable value holding a float gain and an int sample rate and channel count, with equals,
 * hashCode and toString each covering all three fields.
 */
package app.ui.clipboard;

import com.google.android.gms.internal.measurement.g6_2;

import strings.FloatHashUtil;

public final class VoiceoverTuning {

    public final float gain;
    public final int sampleRate;
    public final int channelCount;

    public VoiceoverTuning(float gain, int sampleRate, int channelCount) {
        this.gain = gain;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VoiceoverTuning)) {
            return false;
        }
        VoiceoverTuning other = (VoiceoverTuning) obj;
        // Float.compare is used rather than ==, so two NaN gains count as equal and 0.0f differs
        // from -0.0f. This keeps equals consistent with Float.hashCode.
        if (Float.compare(this.gain, other.gain) != 0) {
            return false;
        }
        if (this.sampleRate != other.sampleRate) {
            return false;
        }
        return this.channelCount == other.channelCount;
    }
    @Override
    public final int hashCode() {
        // Gain's hash times 31 is combined with sampleRate through g6_2.a, then channelCount's
        // hash is added.
        return Integer.hashCode(this.channelCount) + g6_2.a(this.sampleRate, Float.hashCode(this.gain) * 31, 31);
    }
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VoiceoverTuning(gain=");
        sb.append(this.gain);
        sb.append(", sampleRate=");
        sb.append(this.sampleRate);
        sb.append(", channelCount=");
        return FloatHashUtil.appendAndBuild(sb, this.channelCount, ")");
    }
}
