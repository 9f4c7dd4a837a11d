/*
 * Holds one clip's playback description as an immutable value: its uri and raw resource, media and
 * codec info, three timeline positions, effect list, transitions, volume and flags. The primary
 * constructor stores every field and copies id into assetId. The mask constructor and the static
 * copy derive assets bit by bit. Both use the same bit per field, counted in primary-constructor
 * parameter order from 0x1 for id up to 0x100000 for isUnfound. getSpeedFactor reads the rate from
 * the effect list, and equals, hashCode and toString cover every field except assetId.
 */
package luma.media;

import android.net.Uri;

import collections.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import player.speed.PlayerSpeedEffect;

public final class PlayAsset {

    /**
     * Copied into assetId by the primary constructor, so the two fields always hold the same
     * value; equals and hashCode read only this one.
     */
    public final int id;

    /** The same id under the name the players and encoders read. */
    public final int assetId;

    /**
     * Compared by reference in equals, not through its equals method; copy sets it to null unless
     * mask bit 0x2 keeps the original's.
     */
    public final ClipType type;

    public final boolean isSelected;

    /**
     * copy sets it to null unless mask bit 0x8 keeps the original's value.
     */
    public final Uri uri;

    /**
     * Always 0 for assets built through the mask constructor, which passes 0 here; copy keeps the
     * original's only under bit 0x10.
     */
    public final int rawResource;

    public final int mediaItemIndex;

    public final MediaInfo2 mediaInfo;

    /**
     * The media codec params
     */
    public final MediaCodecParams mediaCodecParams;

    public final boolean isHidden;

    public final long absoluteStartPosition;

    public final long offset;

    public final long trimPosition;

    /**
     * Stored as the given list reference; getSpeedFactor scans it for Speed entries, and copy
     * shares the original's list under bit 0x1000.
     */
    public final java.util.List<ChangeType> effectList;

    /**
     * May be null: hashCode maps a null transition to 0 and equals compares it with
     * Objects.equals.
     */
    public final Transition startTransition;

    public final Transition endTransition;

    /**
     * Reset to 0 by the mask constructor when bit 0x8000 is set, and by copy when that bit is
     * clear.
     */
    public final long firstFrameTransitionDuration;

    /**
     * Reset to 0 by the mask constructor when bit 0x10000 is set, and by copy when that bit is
     * clear.
     */
    public final long lastFrameTransitionDuration;

    /**
     * copy takes the given factor unless bit 0x20000 keeps the original's.
     */
    public final float trackVolumeFactor;

    /**
     * Forced to false by the mask constructor under bit 0x40000, and by copy when that bit is
     * clear.
     */
    public final boolean isImageScaled;

    /**
     * copy has no parameter for it, so it becomes false unless bit 0x80000 keeps the original's.
     */
    public final boolean hasAudio;

    public final boolean isUnfound;

    public PlayAsset(final int id, final @NotNull ClipType type, final boolean isSelected, final Uri uri, final int rawResource, final int mediaItemIndex,
                      final @NotNull MediaInfo2 mediaInfo,
                      final MediaCodecParams mediaCodecParams,
                      final boolean isHidden,
                      final long absoluteStartPosition,
                      final long offset,
                      final long trimPosition,
                      final @NotNull List<ChangeType> effectList,
                      final Transition startTransition,
                      final Transition endTransition,
                      final long firstFrameTransitionDuration,
                      final long lastFrameTransitionDuration,
                      final float trackVolumeFactor,
                      final boolean isImageScaled,
                      final boolean hasAudio,
                      final boolean isUnfound
    ) {
        this.id = id;
        // assetId takes the same id rather than a separate argument, so no constructor can make
        // the two differ.
        this.assetId = id;
        this.type = type;
        this.isSelected = isSelected;
        this.uri = uri;
        this.rawResource = rawResource;
        this.mediaItemIndex = mediaItemIndex;
        this.mediaInfo = mediaInfo;
        this.mediaCodecParams = mediaCodecParams;
        this.isHidden = isHidden;
        this.absoluteStartPosition = absoluteStartPosition;
        this.offset = offset;
        this.trimPosition = trimPosition;
        this.effectList = effectList;
        this.startTransition = startTransition;
        this.endTransition = endTransition;
        this.firstFrameTransitionDuration = firstFrameTransitionDuration;
        this.lastFrameTransitionDuration = lastFrameTransitionDuration;
        this.trackVolumeFactor = trackVolumeFactor;
        this.isImageScaled = isImageScaled;
        this.hasAudio = hasAudio;
        this.isUnfound = isUnfound;
    }

    /**
     * Bits set in mask reset the matching transition durations and the image scaling flag to their defaults.
     */
    public PlayAsset(final int id, final @NotNull ClipType type, final boolean isSelected, final Uri uri, final int mediaItemIndex,
                     final @NotNull MediaInfo2 mediaInfo,
                     final MediaCodecParams mediaCodecParams,
                     final boolean isHidden,
                     final long absoluteStartPosition,
                     final long offset,
                     final long trimPosition,
                     final @NotNull List<ChangeType> effectList,
                     final Transition startTransition,
                     final Transition endTransition,
                     final long firstFrameTransitionDuration,
                     final long lastFrameTransitionDuration,
                     final float trackVolumeFactor,
                     final boolean isImageScaled,
                     final boolean hasAudio,
                     final boolean isUnfound,
                     final int mask
    ) {
        // rawResource is passed as 0, and only bits 0x8000, 0x10000 and 0x40000 of mask are read;
        // all others are ignored. Example: mask 0x18000 zeroes both transition durations while
        // isImageScaled keeps its argument.
        this(id, type, isSelected, uri, 0, mediaItemIndex, mediaInfo, mediaCodecParams, isHidden, absoluteStartPosition, offset, trimPosition, effectList, startTransition, endTransition, (mask & 0x8000) != 0 ? 0L : firstFrameTransitionDuration, (mask & 0x10000) != 0 ? 0L : lastFrameTransitionDuration, trackVolumeFactor, (mask & 0x40000) != 0 ? false : isImageScaled, hasAudio, isUnfound);

    }


    public final int getId() {
        return id;
    }

    /** The id of the timeline clip this play asset stands for (the audio and video controllers match tracks by it). */
    public final int getAssetId() {
        return this.assetId;
    }

    public final ClipType getType() {
        return type;
    }

    public final Uri getUri() {
        return uri;
    }

    public final boolean isUnfound() {
        return isUnfound;
    }

    public final MediaInfo2 getMediaInfo() {
        return mediaInfo;
    }

    public final long getAbsoluteStartPosition() {
        return absoluteStartPosition;
    }

    public final long getOffset() {
        return offset;
    }

    public final long getTrimPosition() {
        return trimPosition;
    }

    public final java.util.List<ChangeType> getEffectList() {
        return effectList;
    }

    public final @NotNull MediaCodecParams getMediaCodecParams() {
        return mediaCodecParams;
    }

    public final long getFirstFrameTransitionDuration() {
        return firstFrameTransitionDuration;
    }

    public final long getLastFrameTransitionDuration() {
        return lastFrameTransitionDuration;
    }

    public final float getSpeedFactor() {
        java.util.List<ChangeType> effects = getEffectList();
        // Collects every Speed in effect-list order, but only the first is used, so later Speed
        // entries never change the result.
        java.util.List<Speed> resultList = new ArrayList<>();
        for (Object o : effects) {
            if (o instanceof Speed) resultList.add((Speed) o);
        }
        final Speed speedEffect = ListUtils.firstOrNull(resultList);
        if (speedEffect != null) {
            final PlayerSpeedEffect effect = speedEffect.getEffect();
            if (effect != null) {
                return effect.speedFactor;
            }
        }
        // Falls back to 1 when no Speed was found or its effect is null. Example: effects
        // [Transformation, Speed with factor 2, Speed with factor 0.5] give 2; an empty list gives
        // 1.
        return 1f;
    }

    /**
     * Copies an asset: each set bit of mask keeps the original's value for that field,
     * otherwise the given value or the field's default is used.
     */
    public static PlayAsset copy(final PlayAsset asset, final MediaInfo2 mediaInfo, final MediaCodecParams mediaCodecParams, final boolean isHidden, final List<ChangeType> effectList, final Transition startTransition, final Transition endTransition, final float trackVolumeFactor, final boolean isUnfound, final int mask) {
        // Opposite of the mask constructor: here a set bit keeps the original's value. Fields with
        // no parameter fall back to 0, null or false when their bit is clear. Example: mask 0xB
        // keeps id, type and uri, makes isSelected false, and zeroes rawResource, mediaItemIndex
        // and the three positions.
        final int newId = (mask & 1) != 0 ? asset.id : 0;
        final ClipType newType = (mask & 2) != 0 ? asset.type : null;
        final boolean newIsSelected = (mask & 4) != 0 ? asset.isSelected : false;
        final Uri newUri = (mask & 8) != 0 ? asset.uri : null;
        final int newRawResource = (mask & 0x10) != 0 ? asset.rawResource : 0;
        final int newMediaItemIndex = (mask & 0x20) != 0 ? asset.mediaItemIndex : 0;
        // Fields that do have a parameter take the argument when their bit is clear, so mask 0
        // builds the asset purely from the arguments and the defaults.
        final MediaInfo2 newMediaInfo = (mask & 0x40) != 0 ? asset.mediaInfo : mediaInfo;
        final MediaCodecParams newMediaCodecParams = (mask & 0x80) != 0 ? asset.mediaCodecParams : mediaCodecParams;
        final boolean newIsHidden = (mask & 0x100) != 0 ? asset.isHidden : isHidden;
        final long newAbsoluteStartPosition = (mask & 0x200) != 0 ? asset.absoluteStartPosition : 0L;
        final long newOffset = (mask & 0x400) != 0 ? asset.offset : 0L;
        final long newTrimPosition = (mask & 0x800) != 0 ? asset.trimPosition : 0L;
        final List<ChangeType> newEffectList = (mask & 0x1000) != 0 ? asset.effectList : effectList;
        final Transition newStartTransition = (mask & 0x2000) != 0 ? asset.startTransition : startTransition;
        final Transition newEndTransition = (mask & 0x4000) != 0 ? asset.endTransition : endTransition;
        final long newFirstFrameTransitionDuration = (mask & 0x8000) != 0 ? asset.firstFrameTransitionDuration : 0L;
        final long newLastFrameTransitionDuration = (mask & 0x10000) != 0 ? asset.lastFrameTransitionDuration : 0L;
        final float newTrackVolumeFactor = (mask & 0x20000) != 0 ? asset.trackVolumeFactor : trackVolumeFactor;
        final boolean newIsImageScaled = (mask & 0x40000) != 0 ? asset.isImageScaled : false;
        final boolean newHasAudio = (mask & 0x80000) != 0 ? asset.hasAudio : false;
        final boolean newIsUnfound = (mask & 0x100000) != 0 ? asset.isUnfound : isUnfound;
        return new PlayAsset(
                newId,
                newType,
                newIsSelected,
                newUri,
                newRawResource,
                newMediaItemIndex,
                newMediaInfo,
                newMediaCodecParams,
                newIsHidden,
                newAbsoluteStartPosition,
                newOffset,
                newTrimPosition,
                newEffectList,
                newStartTransition,
                newEndTransition,
                newFirstFrameTransitionDuration,
                newLastFrameTransitionDuration,
                newTrackVolumeFactor,
                newIsImageScaled,
                newHasAudio,
                newIsUnfound
        );
    }


    @Override
    public final boolean equals(final Object object) {
        // Checks fields in declaration order and stops at the first mismatch; assetId is skipped
        // because it always equals id.
        if (this != object) {
            if (!(object instanceof PlayAsset)) {
                return false;
            } else {
                PlayAsset other = (PlayAsset) object;
                if (this.id != other.id) {
                    return false;
                } else if (this.type != other.type) {
                    return false;
                } else if (this.isSelected != other.isSelected) {
                    return false;
                } else if (!Objects.equals(this.uri, other.uri)) {
                    return false;
                } else if (this.rawResource != other.rawResource) {
                    return false;
                } else if (this.mediaItemIndex != other.mediaItemIndex) {
                    return false;
                } else if (!Objects.equals(this.mediaInfo, other.mediaInfo)) {
                    return false;
                } else if (!Objects.equals(this.mediaCodecParams, other.mediaCodecParams)) {
                    return false;
                } else if (this.isHidden != other.isHidden) {
                    return false;
                } else if (this.absoluteStartPosition != other.absoluteStartPosition) {
                    return false;
                } else if (this.offset != other.offset) {
                    return false;
                } else if (this.trimPosition != other.trimPosition) {
                    return false;
                } else if (!Objects.equals(this.effectList, other.effectList)) {
                    return false;
                } else if (!Objects.equals(this.startTransition, other.startTransition)) {
                    return false;
                } else if (!Objects.equals(this.endTransition, other.endTransition)) {
                    return false;
                } else if (this.firstFrameTransitionDuration != other.firstFrameTransitionDuration) {
                    return false;
                } else if (this.lastFrameTransitionDuration != other.lastFrameTransitionDuration) {
                    return false;
                } else if (Float.compare(this.trackVolumeFactor, other.trackVolumeFactor) != 0) {
                    return false;
                } else if (this.isImageScaled != other.isImageScaled) {
                    return false;
                } else if (this.hasAudio != other.hasAudio) {
                    return false;
                } else if (this.isUnfound != other.isUnfound) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the same fields as equals, in the same order, multiplying the running result by 31
        // at each step, so equal assets produce equal hashes.
        int result = Integer.hashCode(this.id);
        result = result * 31 + this.type.hashCode();
        result = result * 31 + (this.isSelected ? 1 : 0);
        result = result * 31 + this.uri.hashCode();
        result = result * 31 + Integer.hashCode(this.rawResource);
        result = result * 31 + Integer.hashCode(this.mediaItemIndex);
        result = result * 31 + this.mediaInfo.hashCode();
        result = result * 31 + this.mediaCodecParams.hashCode();
        result = result * 31 + (this.isHidden ? 1 : 0);
        result = result * 31 + Long.hashCode(this.absoluteStartPosition);
        result = result * 31 + Long.hashCode(this.offset);
        result = result * 31 + Long.hashCode(this.trimPosition);
        result = result * 31 + this.effectList.hashCode();
        // A null transition contributes 0, matching the Objects.equals test in equals.
        result = result * 31 + (this.startTransition == null ? 0 : this.startTransition.hashCode());
        result = result * 31 + (this.endTransition == null ? 0 : this.endTransition.hashCode());
        result = result * 31 + Long.hashCode(this.firstFrameTransitionDuration);
        result = result * 31 + Long.hashCode(this.lastFrameTransitionDuration);
        result = result * 31 + Float.hashCode(this.trackVolumeFactor);
        result = result * 31 + (this.isImageScaled ? 1 : 0);
        result = result * 31 + (this.hasAudio ? 1 : 0);
        result = result * 31 + (this.isUnfound ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Lists every field except assetId, which would only repeat id.
        return "PlayAsset(id=" + this.id + ", type=" + this.type + ", isSelected=" + this.isSelected + ", uri=" + this.uri + ", rawResource=" + this.rawResource + ", mediaItemIndex=" + this.mediaItemIndex + ", mediaInfo=" + this.mediaInfo + ", mediaCodecParams=" + this.mediaCodecParams + ", isHidden=" + this.isHidden + ", absoluteStartPosition=" + this.absoluteStartPosition + ", offset=" + this.offset + ", trimPosition=" + this.trimPosition + ", effectList=" + this.effectList + ", startTransition=" + this.startTransition + ", endTransition=" + this.endTransition + ", firstFrameTransitionDuration=" + this.firstFrameTransitionDuration + ", lastFrameTransitionDuration=" + this.lastFrameTransitionDuration + ", trackVolumeFactor=" + this.trackVolumeFactor + ", isImageScaled=" + this.isImageScaled + ", hasAudio=" + this.hasAudio + ", isUnfound=" + this.isUnfound + ")";
    }

}
