/*
 * Value holding audio settings: sample rate, bit rate and gain, with the channel count fixed at 1.
 * The equals method compares all four fields, using Float.compare for gain, so NaN equals NaN
 * while 0.0 and -0.0 differ.
 */
package app.player2;

import com.google.android.gms.internal.measurement.g6_2;

public final class FormatData {
    public final int sampleRate;
    public final int channelCount;
    public final int bitRate;
    public final float gain;

    public FormatData(int sampleRate, int bitRate, float gain) {
        this.sampleRate = sampleRate;
        this.channelCount = 1;
        this.bitRate = bitRate;
        this.gain = gain;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FormatData)) return false;
        FormatData that = (FormatData) other;
        return this.sampleRate == that.sampleRate
                && this.channelCount == that.channelCount
                && this.bitRate == that.bitRate
                && Float.compare(this.gain, that.gain) == 0;
    }

    @Override
    public int hashCode() {
        // The hash combines every field that equals compares, so equal objects always produce
        // equal hashes.
        return Float.hashCode(this.gain)
                + g6_2.a(this.bitRate,
                g6_2.a(this.channelCount, Integer.hashCode(this.sampleRate) * 31, 31),
                31);
    }

    @Override
    public String toString() {
        return "FormatData(sampleRate=" + this.sampleRate + ", channelCount=" + this.channelCount + ", bitRate=" + this.bitRate + ", gain=" + this.gain + ')';
    }
}
