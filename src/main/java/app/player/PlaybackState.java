/*
 * Holds one immutable snapshot of the player: timeline length, the player, texture, image and
 * blank lists, render and playback mode, frame timing, audio routing and level observation, solo
 * and hide states, the chroma key, the trim preview and the play type. The constructor rejects
 * null for every reference field except the two solo states, the chroma key state and the trim
 * preview asset. A state is never changed in place; copy builds a new one, taking each field
 * either from the old state or from an argument, as chosen by one bit of a mask. equals and
 * hashCode cover all 29 fields in constructor order.
 */
package app.player;

import app.render.filter.FilterUtils;
import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import hashing.FloatHashUtil;
import luma.media.ChromaKeyMaskState;
import luma.media.PlayAsset;
import luma.media.PlaybackSpeed;
import luma.media.PlayerDuckingSettings;
import luma.media.ScaleMode;
import luma.media.SoloHideState;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Every field is final and set once, so any change produces a new object through copy, and code
 * holding an old instance keeps seeing the old values.
 */
public final class PlaybackState implements AssetBounds {
    public final float allTracksVolumeFactor;
    /**
     * May be null: the constructor leaves it unchecked, and hashCode counts null as 0.
     */
    public final SoloHideState audioSoloHideState;
    public final ScaleMode audioBufferType;
    /**
     * copy has no parameter for this list, so copy keeps it only when bit 64 is set; otherwise
     * copy picks null and its null check fails.
     */
    public final List blankList;
    /**
     * Nullable like the two solo states; equals compares it null-safely.
     */
    public final ChromaKeyMaskState chromaKeyMaskState;
    public final long currentLumaTrackPositionMs;
    public final long fixedTotalDurationMs;
    /**
     * Stored as given and not derived from the periods. copy treats frameRate, framePeriodNs and
     * framePeriodMs as separate bits (1024, 2048 and 4096), so a caller changing the rate must
     * also pass matching periods.
     */
    public final float frameRate;
    public final long framePeriodMs;
    public final long framePeriodNs;
    public final boolean hasAudioContent;
    public final List imageList;
    public final boolean isAllActiveAudioLevelsObserving;
    public final boolean isChromeOS;
    /**
     * Independent of fixedTotalDurationMs; copy selects the two through separate bits, 4 and 2.
     */
    public final boolean isInfiniteTotalDurationMode;
    public final boolean isRenderEnabled;
    public final List lumaImageTextureList;
    public final List lumaPlayerTextureList;
    public final int observingAudioLevelsPlayAssetId;
    /**
     * Nullable; a null preview asset hashes as 0.
     */
    public final PlayAsset trimPreviewAsset;
    /**
     * Like tracksAudioLevelsFlow, copy has no parameter for it, so copy needs its bit (524288
     * here, 1048576 for the tracks flow) set or the null check fails.
     */
    public final MutableStateFlow playAssetAudioLevelsFlow;
    public final PlaybackMode playbackMode;
    /**
     * Non-null; it is selected by bit 268435456, the highest copy bit.
     */
    public final PlaybackSpeed playType;
    /**
     * One of five lists, each with its own copy bit: playerList 8, lumaPlayerTextureList 16,
     * imageList 32, blankList 64 and lumaImageTextureList 128.
     */
    public final List playerList;
    /**
     * Non-null; in copy, bit 262144 overwrites the argument with this value.
     */
    public final PlayerDuckingSettings playerDuckingSettings;
    public final long startPlaySystemTimeMs;
    public final MutableStateFlow tracksAudioLevelsFlow;
    /**
     * copy has no parameter for it, so copy keeps it only through bit 65536.
     */
    public final Set unsupportedAudioUris;
    /**
     * Nullable; kept apart from audioSoloHideState in copy through bit 16777216.
     */
    public final SoloHideState videoSoloHideState;

    /**
     * The twelve non-null reference parameters are checked before any assignment, so a failed
     * check throws before an object is returned. Primitives and the four nullable fields are
     * stored without checks.
     */
    public PlaybackState(boolean isChromeOS, long fixedTotalDurationMs, boolean isInfiniteTotalDurationMode, List playerList, List lumaPlayerTextureList, List imageList, List blankList, List lumaImageTextureList, boolean isRenderEnabled, PlaybackMode playbackMode, float frameRate, long framePeriodNs, long framePeriodMs, long currentLumaTrackPositionMs, long startPlaySystemTimeMs, boolean hasAudioContent, Set unsupportedAudioUris, ScaleMode audioBufferType, PlayerDuckingSettings playerDuckingSettings, MutableStateFlow playAssetAudioLevelsFlow, MutableStateFlow tracksAudioLevelsFlow, int observingAudioLevelsPlayAssetId, boolean isAllActiveAudioLevelsObserving, float allTracksVolumeFactor, SoloHideState videoSoloHideState, SoloHideState audioSoloHideState, ChromaKeyMaskState chromaKeyMaskState, PlayAsset trimPreviewAsset, PlaybackSpeed playType) {
        Intrinsics.checkNotNullParameter(playerList, "playerList");
        Intrinsics.checkNotNullParameter(lumaPlayerTextureList, "lumaPlayerTextureList");
        Intrinsics.checkNotNullParameter(imageList, "imageList");
        Intrinsics.checkNotNullParameter(blankList, "blankList");
        Intrinsics.checkNotNullParameter(lumaImageTextureList, "lumaImageTextureList");
        Intrinsics.checkNotNullParameter(playbackMode, "playbackMode");
        Intrinsics.checkNotNullParameter(unsupportedAudioUris, "unsupportedAudioUris");
        Intrinsics.checkNotNullParameter(audioBufferType, "audioBufferType");
        Intrinsics.checkNotNullParameter(playerDuckingSettings, "playerDuckingSettings");
        Intrinsics.checkNotNullParameter(playAssetAudioLevelsFlow, "playAssetAudioLevelsFlow");
        Intrinsics.checkNotNullParameter(tracksAudioLevelsFlow, "tracksAudioLevelsFlow");
        Intrinsics.checkNotNullParameter(playType, "playType");
        // Every value is assigned as given with no defensive copy, so a later change a caller
        // makes to a passed list or set shows through this state.
        this.isChromeOS = isChromeOS;
        this.fixedTotalDurationMs = fixedTotalDurationMs;
        this.isInfiniteTotalDurationMode = isInfiniteTotalDurationMode;
        this.playerList = playerList;
        this.lumaPlayerTextureList = lumaPlayerTextureList;
        this.imageList = imageList;
        this.blankList = blankList;
        this.lumaImageTextureList = lumaImageTextureList;
        this.isRenderEnabled = isRenderEnabled;
        this.playbackMode = playbackMode;
        this.frameRate = frameRate;
        this.framePeriodNs = framePeriodNs;
        this.framePeriodMs = framePeriodMs;
        this.currentLumaTrackPositionMs = currentLumaTrackPositionMs;
        this.startPlaySystemTimeMs = startPlaySystemTimeMs;
        this.hasAudioContent = hasAudioContent;
        this.unsupportedAudioUris = unsupportedAudioUris;
        this.audioBufferType = audioBufferType;
        this.playerDuckingSettings = playerDuckingSettings;
        this.playAssetAudioLevelsFlow = playAssetAudioLevelsFlow;
        this.tracksAudioLevelsFlow = tracksAudioLevelsFlow;
        this.observingAudioLevelsPlayAssetId = observingAudioLevelsPlayAssetId;
        this.isAllActiveAudioLevelsObserving = isAllActiveAudioLevelsObserving;
        this.allTracksVolumeFactor = allTracksVolumeFactor;
        this.videoSoloHideState = videoSoloHideState;
        this.audioSoloHideState = audioSoloHideState;
        this.chromaKeyMaskState = chromaKeyMaskState;
        this.trimPreviewAsset = trimPreviewAsset;
        this.playType = playType;
    }

    // A set bit in mask keeps this state's value; fields without a parameter become null otherwise.
    public static PlaybackState copy(PlaybackState playbackState, boolean chromeOS, long totalDurationMs, boolean infiniteDurationMode, List players, List lumaPlayerTextures, ArrayList images, List lumaImageTextures, boolean renderEnabled, PlaybackMode playbackMode, float rate, long periodNs, long periodMs, long trackPositionMs, long startTimeMs, boolean audioContent, ScaleMode bufferType, PlayerDuckingSettings playerDuckingSettings, int audioLevelsPlayAssetId, boolean allAudioLevelsObserving, float volumeFactor, SoloHideState videoSoloState, SoloHideState audioSoloState, ChromaKeyMaskState chromaKeyMaskState, PlayAsset previewAsset, PlaybackSpeed playbackSpeed, int mask) {
        // Bit k, with value 1 << k, belongs to the k-th constructor parameter, from isChromeOS at
        // 1 up to playType at 268435456. Example: 268435455 = 2^28 - 1 sets bits 0 to 27, so every
        // field is kept except playType, which comes from the argument. To change only
        // playbackMode instead, pass 536870911 - 512 = 536870399.
        boolean isChromeOS = (mask & 1) != 0 ? playbackState.isChromeOS : chromeOS;
        long fixedTotalDurationMs = (mask & 2) != 0 ? playbackState.fixedTotalDurationMs : totalDurationMs;
        boolean isInfiniteTotalDurationMode = (mask & 4) != 0 ? playbackState.isInfiniteTotalDurationMode : infiniteDurationMode;
        List plays = (mask & 8) != 0 ? playbackState.playerList : players;
        List lumaPlayerTextureList = (mask & 16) != 0 ? playbackState.lumaPlayerTextureList : lumaPlayerTextures;
        List imageItems = (mask & 32) != 0 ? playbackState.imageList : images;
        List blankList = (mask & 64) != 0 ? playbackState.blankList : null;
        List imageList = (mask & 128) != 0 ? playbackState.lumaImageTextureList : lumaImageTextures;
        boolean isRenderEnabled = (mask & 256) != 0 ? playbackState.isRenderEnabled : renderEnabled;
        PlaybackMode mode = (mask & 512) != 0 ? playbackState.playbackMode : playbackMode;
        float frameRate = (mask & 1024) != 0 ? playbackState.frameRate : rate;
        long framePeriodNs = (mask & 2048) != 0 ? playbackState.framePeriodNs : periodNs;
        long framePeriodMs = (mask & 4096) != 0 ? playbackState.framePeriodMs : periodMs;
        long currentLumaTrackPositionMs = (mask & 8192) != 0 ? playbackState.currentLumaTrackPositionMs : trackPositionMs;
        long startPlaySystemTimeMs = (mask & 16384) != 0 ? playbackState.startPlaySystemTimeMs : startTimeMs;
        boolean hasAudioContent = (mask & 32768) != 0 ? playbackState.hasAudioContent : audioContent;
        Set unsupportedAudioUris = (mask & 65536) != 0 ? playbackState.unsupportedAudioUris : null;
        ScaleMode audioBufferType = (mask & 131072) != 0 ? playbackState.audioBufferType : bufferType;
        // Reuses the parameter variable: with the bit set, the argument is replaced by this
        // state's settings, so a null argument is harmless in that case.
        if ((mask & 262144) != 0) {
            playerDuckingSettings = playbackState.playerDuckingSettings;
        }
        MutableStateFlow playAssetAudioLevelsFlow = (mask & 524288) != 0 ? playbackState.playAssetAudioLevelsFlow : null;
        MutableStateFlow tracksAudioLevelsFlow = (mask & 1048576) != 0 ? playbackState.tracksAudioLevelsFlow : null;
        int observingAudioLevelsPlayAssetId = (mask & 2097152) != 0 ? playbackState.observingAudioLevelsPlayAssetId : audioLevelsPlayAssetId;
        boolean isAllActiveAudioLevelsObserving = (mask & 4194304) != 0 ? playbackState.isAllActiveAudioLevelsObserving : allAudioLevelsObserving;
        float allTracksVolumeFactor = (mask & 8388608) != 0 ? playbackState.allTracksVolumeFactor : volumeFactor;
        SoloHideState videoSoloHideState = (mask & 16777216) != 0 ? playbackState.videoSoloHideState : videoSoloState;
        SoloHideState audioSoloHideState = (mask & 33554432) != 0 ? playbackState.audioSoloHideState : audioSoloState;
        ChromaKeyMaskState maskState = (mask & 67108864) != 0 ? playbackState.chromaKeyMaskState : chromaKeyMaskState;
        PlayAsset asset = (mask & 134217728) != 0 ? playbackState.trimPreviewAsset : previewAsset;
        PlaybackSpeed playType = (mask & 268435456) != 0 ? playbackState.playType : playbackSpeed;

        // These checks repeat the constructor's on the selected values. They fail when a cleared
        // bit picked a null argument, or the fixed null chosen for blankList, unsupportedAudioUris
        // or either flow.
        Intrinsics.checkNotNullParameter(plays, "playerList");
        Intrinsics.checkNotNullParameter(lumaPlayerTextureList, "lumaPlayerTextureList");
        Intrinsics.checkNotNullParameter(imageItems, "imageList");
        Intrinsics.checkNotNullParameter(blankList, "blankList");
        Intrinsics.checkNotNullParameter(imageList, "lumaImageTextureList");
        Intrinsics.checkNotNullParameter(mode, "playbackMode");
        Intrinsics.checkNotNullParameter(unsupportedAudioUris, "unsupportedAudioUris");
        Intrinsics.checkNotNullParameter(audioBufferType, "audioBufferType");
        Intrinsics.checkNotNullParameter(playerDuckingSettings, "playerDuckingSettings");
        Intrinsics.checkNotNullParameter(playAssetAudioLevelsFlow, "playAssetAudioLevelsFlow");
        Intrinsics.checkNotNullParameter(tracksAudioLevelsFlow, "tracksAudioLevelsFlow");
        Intrinsics.checkNotNullParameter(playType, "playType");

        // Selected values pass by reference, so wherever a bit kept them, the new state shares
        // lists, sets and flows with the old one.
        return new PlaybackState(
                isChromeOS, fixedTotalDurationMs, isInfiniteTotalDurationMode,
                plays, lumaPlayerTextureList, imageItems, blankList, imageList,
                isRenderEnabled,
                mode,
                frameRate, framePeriodNs, framePeriodMs, currentLumaTrackPositionMs, startPlaySystemTimeMs,
                hasAudioContent,
                unsupportedAudioUris,
                audioBufferType,
                playerDuckingSettings,
                playAssetAudioLevelsFlow,
                tracksAudioLevelsFlow,
                observingAudioLevelsPlayAssetId,
                isAllActiveAudioLevelsObserving,
                allTracksVolumeFactor,
                videoSoloHideState,
                audioSoloHideState,
                maskState,
                asset,
                playType
        );
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackState)) {
            return false;
        }
        PlaybackState playbackState = (PlaybackState) obj;
        // Fields are compared in constructor order, and the first mismatch returns false.
        if (this.isChromeOS != playbackState.isChromeOS) {
            return false;
        }
        if (this.fixedTotalDurationMs != playbackState.fixedTotalDurationMs) {
            return false;
        }
        if (this.isInfiniteTotalDurationMode != playbackState.isInfiniteTotalDurationMode) {
            return false;
        }
        // areEqual is null-safe and otherwise calls equals, so lists match when they hold equal
        // elements in the same order.
        if (!Intrinsics.areEqual(this.playerList, playbackState.playerList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lumaPlayerTextureList, playbackState.lumaPlayerTextureList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageList, playbackState.imageList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.blankList, playbackState.blankList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lumaImageTextureList, playbackState.lumaImageTextureList)) {
            return false;
        }
        if (this.isRenderEnabled != playbackState.isRenderEnabled) {
            return false;
        }
        // playbackMode is an enum, so identity comparison is exact.
        if (this.playbackMode != playbackState.playbackMode) {
            return false;
        }
        // Float.compare, unlike !=, treats NaN as equal to NaN and tells 0.0f apart from -0.0f,
        // the same as Float.equals.
        if (Float.compare(this.frameRate, playbackState.frameRate) != 0) {
            return false;
        }
        if (this.framePeriodNs != playbackState.framePeriodNs) {
            return false;
        }
        if (this.framePeriodMs != playbackState.framePeriodMs) {
            return false;
        }
        if (this.currentLumaTrackPositionMs != playbackState.currentLumaTrackPositionMs) {
            return false;
        }
        if (this.startPlaySystemTimeMs != playbackState.startPlaySystemTimeMs) {
            return false;
        }
        if (this.hasAudioContent != playbackState.hasAudioContent) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unsupportedAudioUris, playbackState.unsupportedAudioUris)) {
            return false;
        }
        if (this.audioBufferType != playbackState.audioBufferType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playerDuckingSettings, playbackState.playerDuckingSettings)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playAssetAudioLevelsFlow, playbackState.playAssetAudioLevelsFlow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tracksAudioLevelsFlow, playbackState.tracksAudioLevelsFlow)) {
            return false;
        }
        if (this.observingAudioLevelsPlayAssetId != playbackState.observingAudioLevelsPlayAssetId) {
            return false;
        }
        if (this.isAllActiveAudioLevelsObserving != playbackState.isAllActiveAudioLevelsObserving) {
            return false;
        }
        if (Float.compare(this.allTracksVolumeFactor, playbackState.allTracksVolumeFactor) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoSoloHideState, playbackState.videoSoloHideState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.audioSoloHideState, playbackState.audioSoloHideState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chromaKeyMaskState, playbackState.chromaKeyMaskState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trimPreviewAsset, playbackState.trimPreviewAsset)) {
            return false;
        }
        return this.playType == playbackState.playType;
    }

    @Override
    public final int hashCode() {
        // Most steps add one field's hash to the running result and multiply by 31. The g6_2,
        // FilterUtils and FloatHashUtil calls receive the running result and 31 and return the
        // next result. The field order matches equals.
        int trueValue = 1;
        int chromeOS = this.isChromeOS ? 1 : 0;
        // Booleans contribute 1 for true and 0 for false. Example: a true isChromeOS starts the
        // chain at 1 * 31 = 31, and a false one at 0.
        int result = (chromeOS != 0 ? 1 : chromeOS) * 31;
        result = g6_2.b(this.fixedTotalDurationMs, result, 31);
        int infiniteMode = this.isInfiniteTotalDurationMode ? 1 : 0;
        result = (result + (infiniteMode != 0 ? 1 : infiniteMode)) * 31;
        result = FilterUtils.combineHash(this.playerList, result, 31);
        result = FilterUtils.combineHash(this.lumaPlayerTextureList, result, 31);
        result = FilterUtils.combineHash(this.imageList, result, 31);
        result = FilterUtils.combineHash(this.blankList, result, 31);
        result = FilterUtils.combineHash(this.lumaImageTextureList, result, 31);
        int renderEnabled = this.isRenderEnabled ? 1 : 0;
        result = (result + (renderEnabled != 0 ? 1 : renderEnabled)) * 31;
        result = (this.playbackMode.hashCode() + result) * 31;
        result = FloatHashUtil.combineHash(this.frameRate, result, 31);
        result = g6_2.b(this.framePeriodNs, result, 31);
        result = g6_2.b(this.framePeriodMs, result, 31);
        result = g6_2.b(this.currentLumaTrackPositionMs, result, 31);
        result = g6_2.b(this.startPlaySystemTimeMs, result, 31);
        int audioContent = this.hasAudioContent ? 1 : 0;
        result = (result + (audioContent != 0 ? 1 : audioContent)) * 31;
        // Called with no null guard, which relies on the constructor's non-null checks for this
        // set and the four fields after it.
        result = (this.unsupportedAudioUris.hashCode() + result) * 31;
        result = (this.audioBufferType.hashCode() + result) * 31;
        result = (this.playerDuckingSettings.hashCode() + result) * 31;
        result = (this.playAssetAudioLevelsFlow.hashCode() + result) * 31;
        result = (this.tracksAudioLevelsFlow.hashCode() + result) * 31;
        result = g6_2.a(this.observingAudioLevelsPlayAssetId, result, 31);
        int observing = this.isAllActiveAudioLevelsObserving ? 1 : 0;
        // The same 1/0 mapping as the other booleans, written with trueValue.
        result = (result + (observing == 0 ? observing : trueValue)) * 31;
        result = FloatHashUtil.combineHash(this.allTracksVolumeFactor, result, 31);
        // The four fields the constructor leaves unchecked hash as 0 when null, matching the
        // null-safe comparison in equals.
        result = (result + (this.videoSoloHideState == null ? 0 : this.videoSoloHideState.hashCode())) * 31;
        result = (result + (this.audioSoloHideState == null ? 0 : this.audioSoloHideState.hashCode())) * 31;
        result = (result + (this.chromaKeyMaskState == null ? 0 : this.chromaKeyMaskState.hashCode())) * 31;
        result = (result + (this.trimPreviewAsset != null ? this.trimPreviewAsset.hashCode() : 0)) * 31;
        // playType is added last with no trailing multiply, which ends the chain.
        return this.playType.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Prints every field in constructor order, using each value's own toString.
        return "PlaybackState(isChromeOS=" + this.isChromeOS + ", fixedTotalDurationMs=" + this.fixedTotalDurationMs + ", isInfiniteTotalDurationMode=" + this.isInfiniteTotalDurationMode + ", playerList=" + this.playerList + ", lumaPlayerTextureList=" + this.lumaPlayerTextureList + ", imageList=" + this.imageList + ", blankList=" + this.blankList + ", lumaImageTextureList=" + this.lumaImageTextureList + ", isRenderEnabled=" + this.isRenderEnabled + ", playbackMode=" + this.playbackMode + ", frameRate=" + this.frameRate + ", framePeriodNs=" + this.framePeriodNs + ", framePeriodMs=" + this.framePeriodMs + ", currentLumaTrackPositionMs=" + this.currentLumaTrackPositionMs + ", startPlaySystemTimeMs=" + this.startPlaySystemTimeMs + ", hasAudioContent=" + this.hasAudioContent + ", unsupportedAudioUris=" + this.unsupportedAudioUris + ", audioBufferType=" + this.audioBufferType + ", playerDuckingSettings=" + this.playerDuckingSettings + ", playAssetAudioLevelsFlow=" + this.playAssetAudioLevelsFlow + ", tracksAudioLevelsFlow=" + this.tracksAudioLevelsFlow + ", observingAudioLevelsPlayAssetId=" + this.observingAudioLevelsPlayAssetId + ", isAllActiveAudioLevelsObserving=" + this.isAllActiveAudioLevelsObserving + ", allTracksVolumeFactor=" + this.allTracksVolumeFactor + ", videoSoloHideState=" + this.videoSoloHideState + ", audioSoloHideState=" + this.audioSoloHideState + ", chromaKeyMaskState=" + this.chromaKeyMaskState + ", trimPreviewAsset=" + this.trimPreviewAsset + ", playType=" + this.playType + ")";
    }
}
