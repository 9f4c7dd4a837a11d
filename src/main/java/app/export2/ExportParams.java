/*
 * Holds one export's settings in final fields: stream selection, frame geometry, codecs, timing,
 * bitrates, audio format, volume and ducking. The constructor only stores its arguments and
 * null-checks three of them. equals, hashCode and toString each cover all eighteen fields in
 * declaration order, so two instances built from equal values compare equal and hash alike.
 */
package app.export2;

import android.graphics.Color;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;

import hashing.FloatHashUtil;

import luma.media.AudioFormat2;
import luma.media.PlayerDuckingSettings;
import luma.media.VideoCodec;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ExportParams {
    /**
     * This is the caller's own map, assigned without a copy, and it may be null. equals compares
     * it by content.
     */
    public final Map shaderCodeMap;
    public final boolean includeVideo;
    public final boolean includeAudio;
    public final int width;
    public final int height;
    public final Color backgroundColor;
    public final VideoCodec videoMimeType;
    public final AudioFormat2 audioEncoderType;
    public final long durationMs;
    public final int videoBitrate;
    public final float frameRate;
    public final int audioBitrate;
    public final int sampleRateHz;
    public final int channelCount;
    public final float allTrackVolumeDb;
    public final boolean isAllTrackMuted;
    public final PlayerDuckingSettings playerDuckingSettings;
    public final boolean isChromeOS;

    /**
     * Only backgroundColor, videoMimeType and audioEncoderType are null-checked. shaderCodeMap and
     * playerDuckingSettings may be null, and equals and hashCode both accept that.
     */
    public ExportParams(LinkedHashMap shaderCodeMap, boolean includeVideo, boolean includeAudio, int width, int height,
            Color backgroundColor, VideoCodec videoMimeType, AudioFormat2 audioEncoderType, long durationMs,
            int videoBitrate, float frameRate, int audioBitrate, int sampleRateHz, int channelCount,
            float allTrackVolumeDb, boolean isAllTrackMuted, PlayerDuckingSettings playerDuckingSettings,
            boolean isChromeOS) {
        // A null argument here throws before any field is assigned.
        Intrinsics.checkNotNullParameter(backgroundColor, "backgroundColor");
        Intrinsics.checkNotNullParameter(videoMimeType, "videoMimeType");
        Intrinsics.checkNotNullParameter(audioEncoderType, "audioEncoderType");
        this.shaderCodeMap = shaderCodeMap;
        this.includeVideo = includeVideo;
        this.includeAudio = includeAudio;
        this.width = width;
        this.height = height;
        this.backgroundColor = backgroundColor;
        this.videoMimeType = videoMimeType;
        this.audioEncoderType = audioEncoderType;
        this.durationMs = durationMs;
        this.videoBitrate = videoBitrate;
        this.frameRate = frameRate;
        this.audioBitrate = audioBitrate;
        this.sampleRateHz = sampleRateHz;
        this.channelCount = channelCount;
        this.allTrackVolumeDb = allTrackVolumeDb;
        this.isAllTrackMuted = isAllTrackMuted;
        this.playerDuckingSettings = playerDuckingSettings;
        this.isChromeOS = isChromeOS;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(other instanceof ExportParams)) {
            return false;
        }
        ExportParams params = (ExportParams) other;
        // Intrinsics.areEqual is null-safe: two null maps are equal, and two non-null maps are
        // compared with Map.equals.
        if (!Intrinsics.areEqual(shaderCodeMap, params.shaderCodeMap)) {
            return false;
        }
        if (includeVideo != params.includeVideo) {
            return false;
        }
        if (includeAudio != params.includeAudio) {
            return false;
        }
        if (width != params.width) {
            return false;
        }
        if (height != params.height) {
            return false;
        }
        if (!Intrinsics.areEqual(backgroundColor, params.backgroundColor)) {
            return false;
        }
        // The codec values are compared by reference, not with equals.
        if (videoMimeType != params.videoMimeType) {
            return false;
        }
        if (audioEncoderType != params.audioEncoderType) {
            return false;
        }
        if (durationMs != params.durationMs) {
            return false;
        }
        if (videoBitrate != params.videoBitrate) {
            return false;
        }
        // Float.compare is used instead of != so that NaN matches NaN and 0.0f differs from -0.0f.
        if (Float.compare(frameRate, params.frameRate) != 0) {
            return false;
        }
        if (audioBitrate != params.audioBitrate) {
            return false;
        }
        if (sampleRateHz != params.sampleRateHz) {
            return false;
        }
        if (channelCount != params.channelCount) {
            return false;
        }
        if (Float.compare(allTrackVolumeDb, params.allTrackVolumeDb) != 0) {
            return false;
        }
        if (isAllTrackMuted != params.isAllTrackMuted) {
            return false;
        }
        if (!Intrinsics.areEqual(playerDuckingSettings, params.playerDuckingSettings)) {
            return false;
        }
        return isChromeOS == params.isChromeOS;
    }

    @Override
    public final int hashCode() {
        // Each step folds one field in as (result + fieldHash) * 31, in field order; reordering
        // these lines changes every hash value.
        // shaderCodeMap is not null-checked in the constructor, so a null map hashes as 0, as
        // equals accepts it.
        int result = (shaderCodeMap == null ? 0 : shaderCodeMap.hashCode()) * 31;
        // With a null map and includeVideo true, result is (0 + 1) * 31 = 31 after this line.
        result = (result + (includeVideo ? 1 : 0)) * 31;
        result = (result + (includeAudio ? 1 : 0)) * 31;
        result = g6_2.a(width, result, 31);
        result = g6_2.a(height, result, 31);
        result = (backgroundColor.hashCode() + result) * 31;
        result = (videoMimeType.hashCode() + result) * 31;
        result = (audioEncoderType.hashCode() + result) * 31;
        result = g6_2.b(durationMs, result, 31);
        result = g6_2.a(videoBitrate, result, 31);
        result = FloatHashUtil.hashFloat(frameRate, result, 31);
        result = g6_2.a(audioBitrate, result, 31);
        result = g6_2.a(sampleRateHz, result, 31);
        result = g6_2.a(channelCount, result, 31);
        result = FloatHashUtil.hashFloat(allTrackVolumeDb, result, 31);
        result = (result + (isAllTrackMuted ? 1 : 0)) * 31;
        // playerDuckingSettings is not null-checked in the constructor, so a null value hashes
        // as 0, matching equals, which accepts it.
        result = ((playerDuckingSettings == null ? 0 : playerDuckingSettings.hashCode()) + result) * 31;
        // The last field is added without the trailing multiplication by 31.
        return result + (isChromeOS ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Produces "ExportParams(field=value, ...)" in declaration order. g6_2.l receives the
        // builder, the final boolean and the closing parenthesis.
        return g6_2.l(new StringBuilder("ExportParams(shaderCodeMap=").append(shaderCodeMap)
                .append(", includeVideo=").append(includeVideo)
                .append(", includeAudio=").append(includeAudio).append(", width=").append(width)
                .append(", height=").append(height)
                .append(", backgroundColor=").append(backgroundColor).append(", videoMimeType=").append(videoMimeType)
                .append(", audioEncoderType=").append(audioEncoderType).append(", durationMs=").append(durationMs)
                .append(", videoBitrate=").append(videoBitrate).append(", frameRate=").append(frameRate)
                .append(", audioBitrate=").append(audioBitrate)
                .append(", sampleRateHz=").append(sampleRateHz).append(", channelCount=").append(channelCount)
                .append(", allTrackVolumeDb=").append(allTrackVolumeDb)
                .append(", isAllTrackMuted=").append(isAllTrackMuted)
                .append(", playerDuckingSettings=").append(playerDuckingSettings)
                .append(", isChromeOS="), isChromeOS, ")");
    }
}
