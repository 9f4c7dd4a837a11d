/*
 * Describes one step of a video filter pipeline: which VideoFilterType runs, its sequence number,
 * a resolution scale factor, whether it is auxiliary, whether an auxiliary texture is kept, an
 * auxiliary sequence number and a list of auxiliary filters. Instances come from the plain
 * constructor, from the masked constructor that substitutes a default for each set bit, or from
 * copy, which takes the chosen fields from an existing instance. equals and hashCode use all seven
 * fields, comparing the list by content.
 */
package app.filter;

import app.render.filter.FilterUtils;
import kotlin.collections.EmptyList;
import com.google.android.gms.internal.measurement.HashCodeUtil;
import kotlin.jvm.internal.Intrinsics;
import hashing.FloatHashUtil;

import java.util.List;

public final class VideoFilterSequence {
    public final VideoFilterType shaderVideoFilterType;
    public final int sequenceNumber;
    public final float scaleResolutionFactor;
    public final boolean isAuxiliary;
    public final boolean shouldKeepAuxiliaryTexture;
    public final int auxiliarySequenceNumber;
    /**
     * Raw List stored by reference; equals and hashCode go through List.equals and List.hashCode,
     * so changing the list's contents after construction changes both results.
     */
    public final List auxiliaryVideoFilterList;

    public VideoFilterSequence(VideoFilterType shaderVideoFilterType, int sequenceNumber, float scaleResolutionFactor, boolean isAuxiliary, boolean shouldKeepAuxiliaryTexture, int auxiliarySequenceNumber, List auxiliaryVideoFilterList) {
        Intrinsics.checkNotNull(shaderVideoFilterType, "shaderVideoFilterType");
        Intrinsics.checkNotNull(auxiliaryVideoFilterList, "auxiliaryVideoFilterList");
        this.shaderVideoFilterType = shaderVideoFilterType;
        this.sequenceNumber = sequenceNumber;
        this.scaleResolutionFactor = scaleResolutionFactor;
        this.isAuxiliary = isAuxiliary;
        this.shouldKeepAuxiliaryTexture = shouldKeepAuxiliaryTexture;
        this.auxiliarySequenceNumber = auxiliarySequenceNumber;
        this.auxiliaryVideoFilterList = auxiliaryVideoFilterList;
    }

    /**
     * Each set bit in the mask takes that field from the source; unset fields get
     * the given value (sequence number, scale) or null, false and 0.
     */
    public static VideoFilterSequence copy(VideoFilterSequence source, int sequenceNumber, float scaleResolutionFactor, int mask) {
        // Bits 1 and 64 must be set, otherwise type or list stays null and checkNotNull below
        // throws. Example: mask 127 copies every field from source, while mask 65 (1 | 64) keeps
        // the type and list, uses the passed sequence number and scale, and leaves both flags
        // false and the auxiliary number 0.
        VideoFilterType videoFilterType;
        List list;
        if ((mask & 1) != 0) {
            videoFilterType = source.shaderVideoFilterType;
        } else {
            videoFilterType = null;
        }
        if ((mask & 2) != 0) {
            sequenceNumber = source.sequenceNumber;
        }
        if ((mask & 4) != 0) {
            scaleResolutionFactor = source.scaleResolutionFactor;
        }
        float newScaleResolutionFactor = scaleResolutionFactor;
        boolean keepTexture = false;
        boolean newIsAuxiliary = (mask & 8) != 0 ? source.isAuxiliary : false;
        if ((mask & 16) != 0) {
            keepTexture = source.shouldKeepAuxiliaryTexture;
        }
        boolean newShouldKeepAuxiliaryTexture = keepTexture;
        int auxiliaryNumber = 0;
        if ((mask & 32) != 0) {
            auxiliaryNumber = source.auxiliarySequenceNumber;
        }
        int newAuxiliarySequenceNumber = auxiliaryNumber;
        if ((mask & 64) != 0) {
            list = source.auxiliaryVideoFilterList;
        } else {
            list = null;
        }
        // Dereferences source, so a null source fails here even when no mask bit read from it.
        source.getClass();
        Intrinsics.checkNotNull(videoFilterType, "shaderVideoFilterType");
        Intrinsics.checkNotNull(list, "auxiliaryVideoFilterList");
        return new VideoFilterSequence(videoFilterType, sequenceNumber, newScaleResolutionFactor, newIsAuxiliary, newShouldKeepAuxiliaryTexture, newAuxiliarySequenceNumber, list);
    }

    public final int getSequenceNumber() {
        return this.sequenceNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoFilterSequence)) {
            return false;
        }
        VideoFilterSequence videoFilterSequence = (VideoFilterSequence) obj;
        if (this.shaderVideoFilterType != videoFilterSequence.shaderVideoFilterType) {
            return false;
        }
        if (this.sequenceNumber != videoFilterSequence.sequenceNumber) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f.
        if (Float.compare(this.scaleResolutionFactor, videoFilterSequence.scaleResolutionFactor) != 0) {
            return false;
        }
        if (this.isAuxiliary != videoFilterSequence.isAuxiliary) {
            return false;
        }
        if (this.shouldKeepAuxiliaryTexture != videoFilterSequence.shouldKeepAuxiliaryTexture) {
            return false;
        }
        if (this.auxiliarySequenceNumber != videoFilterSequence.auxiliarySequenceNumber) {
            return false;
        }
        // areEqual delegates to List.equals, so two different list objects holding equal elements
        // in the same order match.
        return Intrinsics.areEqual(this.auxiliaryVideoFilterList, videoFilterSequence.auxiliaryVideoFilterList);
    }

    @Override
    public final int hashCode() {
        // Nested form of the 31-multiplier fold: the type hash times 31, then the sequence number,
        // the scale, the two booleans (each added as 1 or 0, then times 31), the auxiliary number,
        // and finally the list hash, added without a multiply.
        return this.auxiliaryVideoFilterList.hashCode()
                + HashCodeUtil.combineInt(this.auxiliarySequenceNumber, (((FloatHashUtil.combineFloat(this.scaleResolutionFactor, HashCodeUtil.combineInt(this.sequenceNumber, this.shaderVideoFilterType.hashCode() * 31, 31), 31) + (this.isAuxiliary ? 1 : 0)) * 31) + (this.shouldKeepAuxiliaryTexture ? 1 : 0)) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VideoFilterSequence(shaderVideoFilterType=");
        sb.append(this.shaderVideoFilterType);
        sb.append(", sequenceNumber=");
        sb.append(this.sequenceNumber);
        sb.append(", scaleResolutionFactor=");
        sb.append(this.scaleResolutionFactor);
        sb.append(", isAuxiliary=");
        sb.append(this.isAuxiliary);
        sb.append(", shouldKeepAuxiliaryTexture=");
        sb.append(this.shouldKeepAuxiliaryTexture);
        sb.append(", auxiliarySequenceNumber=");
        sb.append(this.auxiliarySequenceNumber);
        sb.append(", auxiliaryVideoFilterList=");
        // The list and the closing text go through FilterUtils.appendListAndString.
        return FilterUtils.appendListAndString(sb, this.auxiliaryVideoFilterList, ")");
    }

    /**
     * Each set bit replaces its argument with a default: 4 gives scale 1.0f, 8 gives isAuxiliary
     * false, 16 gives shouldKeepAuxiliaryTexture false, 32 gives auxiliary number -1 and 64 gives
     * an empty list. Bits 1 and 2 are never checked, so the type and sequence number are always
     * used as passed. Example: mask 124 keeps only those two arguments. copy's default for an
     * unset auxiliary number is 0, not -1.
     */
    public VideoFilterSequence(VideoFilterType shaderVideoFilterType, int sequenceNumber, float scaleResolutionFactor, boolean isAuxiliary, boolean shouldKeepAuxiliaryTexture, int auxiliarySequenceNumber, List auxiliaryVideoFilterList, int defaultsMask) {
        this(shaderVideoFilterType, sequenceNumber, (defaultsMask & 4) != 0 ? 1.0f : scaleResolutionFactor, (defaultsMask & 8) != 0 ? false : isAuxiliary, (defaultsMask & 16) != 0 ? false : shouldKeepAuxiliaryTexture, (defaultsMask & 32) != 0 ? -1 : auxiliarySequenceNumber, (defaultsMask & 64) != 0 ? EmptyList.INSTANCE : auxiliaryVideoFilterList);
    }
}
