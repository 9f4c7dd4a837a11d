/*
 * Immutable bundle of the audio settings each AudioPlayerController is built with: buffer type,
 * frame rate, channel count, sample rate, a volume factor for all tracks and ducking settings.
 * Equality and hashing cover all seven fields, so two params built from the same values compare
 * equal.
 */
package app.playback4;

import com.google.android.gms.internal.measurement.g6_2;

import hashing.FloatHashUtil;

import luma.media.PlayerDuckingSettings;

import luma.media.ScaleMode;
import kotlin.jvm.internal.Intrinsics;

public final class AudioPlayerParams {
    public final boolean isChromeOS;
    public final ScaleMode audioBufferType;
    public final float projectFrameRate;
    public final int channelCount;
    public final int sampleRateHz;
    public final float allTracksVolumeFactor;
    public final PlayerDuckingSettings playerDuckingSettings;

    /**
     * Buffer type and ducking settings must be non-null; the numeric values are stored without
     * range checks.
     */
    public AudioPlayerParams(boolean z, ScaleMode scaleMode, float f, int i, int i2, float f2, PlayerDuckingSettings playerDuckingSettings) {
        Intrinsics.checkNotNullParameter(scaleMode, "audioBufferType");
        Intrinsics.checkNotNullParameter(playerDuckingSettings, "playerDuckingSettings");
        this.isChromeOS = z;
        this.audioBufferType = scaleMode;
        this.projectFrameRate = f;
        this.channelCount = i;
        this.sampleRateHz = i2;
        this.allTracksVolumeFactor = f2;
        this.playerDuckingSettings = playerDuckingSettings;
    }

    /**
     * A set bit in mask i keeps the matching field of the source, from bit 1 for isChromeOS
     * through 0x40 for ducking. A clear bit takes false, null or 0 for the first five fields and
     * the passed f or ducking settings for the last two. With mask 0x1F the copy keeps the first
     * five fields and takes its volume and ducking from the arguments. With bit 2 clear, the
     * buffer type is null and the non-null check rejects it.
     */
    public static AudioPlayerParams copy$default(AudioPlayerParams audioPlayerParams, float f, PlayerDuckingSettings playerDuckingSettings, int i) {
        boolean z = (i & 1) != 0 ? audioPlayerParams.isChromeOS : false;
        ScaleMode scaleMode = (i & 2) != 0 ? audioPlayerParams.audioBufferType : null;
        float f2 = (i & 4) != 0 ? audioPlayerParams.projectFrameRate : 0.0f;
        int i2 = (i & 8) != 0 ? audioPlayerParams.channelCount : 0;
        int i3 = (i & 0x10) != 0 ? audioPlayerParams.sampleRateHz : 0;
        float f3 = (i & 0x20) != 0 ? audioPlayerParams.allTracksVolumeFactor : f;
        PlayerDuckingSettings playerDuckingSettings2 = (i & 0x40) != 0 ? audioPlayerParams.playerDuckingSettings : playerDuckingSettings;
        Intrinsics.checkNotNullParameter(scaleMode, "audioBufferType");
        Intrinsics.checkNotNullParameter(playerDuckingSettings2, "playerDuckingSettings");
        return new AudioPlayerParams(z, scaleMode, f2, i2, i3, f3, playerDuckingSettings2);
    }

    public final int getChannelCount() {
        return this.channelCount;
    }

    public final int getSampleRateHz() {
        return this.sampleRateHz;
    }

    /**
     * Float.compare gives exact float equality: NaN equals NaN, and 0.0 differs from -0.0.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioPlayerParams)) {
            return false;
        }
        AudioPlayerParams audioPlayerParams = (AudioPlayerParams) obj;
        if (this.isChromeOS != audioPlayerParams.isChromeOS) {
            return false;
        }
        if (this.audioBufferType != audioPlayerParams.audioBufferType) {
            return false;
        }
        if (Float.compare(this.projectFrameRate, audioPlayerParams.projectFrameRate) != 0) {
            return false;
        }
        if (this.channelCount != audioPlayerParams.channelCount) {
            return false;
        }
        if (this.sampleRateHz != audioPlayerParams.sampleRateHz) {
            return false;
        }
        return Float.compare(this.allTracksVolumeFactor, audioPlayerParams.allTracksVolumeFactor) == 0 && Intrinsics.areEqual(this.playerDuckingSettings, audioPlayerParams.playerDuckingSettings);
    }

    @Override
    public final int hashCode() {
        // Starts from the boolean as 0 or 1, then folds in each field in the order equals checks
        // them, passing 31 to every helper call, and adds the ducking hash last.
        int i = (this.isChromeOS ? 1 : 0) * 31;
        return this.playerDuckingSettings.hashCode() + FloatHashUtil.combine(this.allTracksVolumeFactor, g6_2.a(this.sampleRateHz, g6_2.a(this.channelCount, FloatHashUtil.combine(this.projectFrameRate, (this.audioBufferType.hashCode() + i) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "AudioPlayerParams(isChromeOS=" + this.isChromeOS + ", audioBufferType=" + this.audioBufferType + ", projectFrameRate=" + this.projectFrameRate + ", channelCount=" + this.channelCount + ", sampleRateHz=" + this.sampleRateHz + ", allTracksVolumeFactor=" + this.allTracksVolumeFactor + ", playerDuckingSettings=" + this.playerDuckingSettings + ")";
    }
}
