/*
 * Immutable value holding one play asset's id, its position on the luma track, a volume factor, a
 * balance and an AssetBounds audio level. Equality, hashing and the text form all use these five
 * fields.
 */
package app.sonic;

import com.google.android.gms.internal.measurement.HashHelpers;
import kotlin.jvm.internal.Intrinsics;
import hashing.FloatHashUtil;

public final class PlayAssetAudioLevel {
    public final int playAssetId;
    public final long lumaTrackPositionUs;
    public final float volumeFactor;
    public final float balance;
    public final AssetBounds audioLevel;

    public PlayAssetAudioLevel() {
        // Defaults are id 0, position 0, unity volume factor, balance 0 and zero audio bounds.
        this(0, 0L, 1.0F, 0.0F, new AssetBounds(0.0F, 0.0F));
    }

    public PlayAssetAudioLevel(int id, long position, float volumeFactor, float balance, AssetBounds audioLevel) {
        // A null audioLevel is rejected here, so equals, hashCode and toString can use it without
        // null checks.
        Intrinsics.checkNotNullParameter(audioLevel, "audioLevel");
        this.playAssetId = id;
        this.lumaTrackPositionUs = position;
        this.volumeFactor = volumeFactor;
        this.balance = balance;
        this.audioLevel = audioLevel;
    }

    public final boolean equals(final Object other) {
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==.
        return this == other || other instanceof PlayAssetAudioLevel && this.playAssetId == ((PlayAssetAudioLevel) other).playAssetId && this.lumaTrackPositionUs == ((PlayAssetAudioLevel) other).lumaTrackPositionUs && Float.compare(this.volumeFactor, ((PlayAssetAudioLevel) other).volumeFactor) == 0 && Float.compare(this.balance, ((PlayAssetAudioLevel) other).balance) == 0 && Intrinsics.areEqual(this.audioLevel, ((PlayAssetAudioLevel) other).audioLevel);
    }

    public final int hashCode() {
        // Starts from playAssetId * 31, folds in position, volume factor and balance in that order
        // through the helpers with 31 passed to each, then adds audioLevel's hash.
        return this.audioLevel.hashCode() + FloatHashUtil.combineFloatHash(this.balance, FloatHashUtil.combineFloatHash(this.volumeFactor, HashHelpers.combineLongHash(this.lumaTrackPositionUs, Integer.hashCode(this.playAssetId) * 31, 31), 31), 31);
    }

    public final String toString() {
        return "PlayAssetAudioLevel(playAssetId=" + this.playAssetId + ", lumaTrackPositionUs=" + this.lumaTrackPositionUs + ", volumeFactor=" + this.volumeFactor + ", balance=" + this.balance + ", audioLevel=" + this.audioLevel + ")";
    }
}
