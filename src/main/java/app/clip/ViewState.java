/*
 * An immutable snapshot of the clip editor's screen state with nineteen fields. Changes go through
 * copy$default, whose mask has one bit per constructor parameter in order, from 1 for isResumed up
 * to 262144 for redoStackSize, so 524287 keeps every field. equals and hashCode cover the same
 * nineteen fields, and toString prints them in constructor order. Seven reference fields must be
 * non-null, while both height fractions and audioEQFilter may be null.
 */
package app.clip;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;

import app.render.filter.FilterUtils;
import app.util.FloatHashUtil;

import java.util.List;

public final class ViewState {

    /**
     * The pipette events GarvaToFragment.onEvent compares with. No source sends them (the clip editor's
     * events are OpenEditTitleTextDialog, GarvaToViewBinder case 13), so they are plain markers.
     */
    public static final Object PIPETTE_PLACEHOLDER = new Object();
    public static final Object PIPETTE_CANCEL = new Object();

    /**
     * The open tool kind, which is Nothing when none is open, for example after picking the open
     * kind again.
     */
    public final GarvaToType garvaToType;
    public final boolean isChromaKeyExpanded;
    /**
     * The view model keeps this equal to isChromaKeyExpanded and isChromaKeyMaskChecked together,
     * so it is true only when both are.
     */
    public final boolean isChromaKeyMaskActive;
    public final boolean isChromaKeyMaskChecked;
    /**
     * When true, a new project selection also resolves and records the tool kind.
     */
    public final boolean isResumed;
    /**
     * Written by the project collector with whether a clip on another track level overlaps the
     * selected clip in time.
     */
    public final boolean isSoloHideVisible;

    /**
     * Nullable; the view model starts it null, as it does oscillogramHeightFraction.
     */
    public final Float audioEqualizerHeightFraction;

    /**
     * When set while AudioEffects is open, the graphic is the equalizer rather than the
     * oscillogram.
     */
    public final AudioFilter.GraphicEQ audioEQFilter;

    public final TrackSoloMode audioSoloHideMode;

    /**
     * Derived by updateGraphicType from garvaToType and audioEQFilter rather than chosen directly.
     */
    public final GraphicType graphicType;

    /**
     * The last kind picked for each asset kind (video, image, audio and title), read back when the
     * editor resumes or the selection changes.
     */
    public final LastGarvaToTypes lastGarvaToTypes;

    public final Float oscillogramHeightFraction;

    /**
     * Must not be null. The view model starts it with CollectionsKt.emptyList().
     */
    public final List oscillogramTimeLevelPoints;

    /**
     * This is 30 at first, then the frame rate of the project's frame rate type on each project
     * emission.
     */
    public final float projectFrameRate;

    /**
     * Non-null; it starts as the project's empty asset for the default frame rate type.
     */
    public final MediaAsset selectedMediaAsset;
    /**
     * The level of the track holding the selection; a negative level routes any asset to the audio
     * slot.
     */
    public final int trackLevel;
    /**
     * The undo and redo stack sizes, each written by its own collector.
     */
    public final int undoStackSize;
    public final int redoStackSize;

    /**
     * Replaced only by setVideoSoloHideMode, as audioSoloHideMode is only by setAudioSoloHideMode.
     */
    public final TrackSoloMode videoSoloHideMode;

    /**
     * Fails on a null for any of the seven checked references; the nullable fields are stored as
     * given.
     */
    public ViewState(boolean isResumed, float projectFrameRate, GarvaToType garvaToType, Float audioEqualizerHeightFraction, Float oscillogramHeightFraction, GraphicType graphicType, LastGarvaToTypes lastGarvaToTypes, AudioFilter.GraphicEQ audioEQFilter, List oscillogramTimeLevelPoints, MediaAsset selectedMediaAsset, int trackLevel, TrackSoloMode videoSoloHideMode, TrackSoloMode audioSoloHideMode, boolean isSoloHideVisible, boolean isChromaKeyMaskChecked, boolean isChromaKeyExpanded, boolean isChromaKeyMaskActive, int undoStackSize, int redoStackSize) {
        Intrinsics.checkNotNullParameter(garvaToType, "garvaToType");
        Intrinsics.checkNotNullParameter(graphicType, "graphicType");
        Intrinsics.checkNotNullParameter(lastGarvaToTypes, "lastGarvaToTypes");
        Intrinsics.checkNotNullParameter(oscillogramTimeLevelPoints, "oscillogramTimeLevelPoints");
        Intrinsics.checkNotNullParameter(selectedMediaAsset, "selectedMediaAsset");
        Intrinsics.checkNotNullParameter(videoSoloHideMode, "videoSoloHideMode");
        Intrinsics.checkNotNullParameter(audioSoloHideMode, "audioSoloHideMode");
        this.isResumed = isResumed;
        this.projectFrameRate = projectFrameRate;
        this.garvaToType = garvaToType;
        this.audioEqualizerHeightFraction = audioEqualizerHeightFraction;
        this.oscillogramHeightFraction = oscillogramHeightFraction;
        this.graphicType = graphicType;
        this.lastGarvaToTypes = lastGarvaToTypes;
        this.audioEQFilter = audioEQFilter;
        this.oscillogramTimeLevelPoints = oscillogramTimeLevelPoints;
        this.selectedMediaAsset = selectedMediaAsset;
        this.trackLevel = trackLevel;
        this.videoSoloHideMode = videoSoloHideMode;
        this.audioSoloHideMode = audioSoloHideMode;
        this.isSoloHideVisible = isSoloHideVisible;
        this.isChromaKeyMaskChecked = isChromaKeyMaskChecked;
        this.isChromaKeyExpanded = isChromaKeyExpanded;
        this.isChromaKeyMaskActive = isChromaKeyMaskActive;
        this.undoStackSize = undoStackSize;
        this.redoStackSize = redoStackSize;
    }

    // Each set bit of mask keeps the current value of the matching field instead of the passed one.
    /** {@link #copy$default} under the name AudioFiltersAction 24 calls it by (the oscillogram level points). */
    public static ViewState copyWith(ViewState viewState, boolean isResumed, float projectFrameRate, GarvaToType garvaToType, Float audioEqualizerHeightFraction, Float oscillogramHeightFraction, GraphicType graphicType, LastGarvaToTypes lastGarvaToTypes, AudioFilter.GraphicEQ audioEQFilter, List oscillogramTimeLevelPoints, MediaAsset selectedMediaAsset, int trackLevel, TrackSoloMode videoSoloHideMode, TrackSoloMode audioSoloHideMode, boolean isSoloHideVisible, boolean isChromaKeyMaskChecked, boolean isChromaKeyExpanded, boolean isChromaKeyMaskActive, int undoStackSize, int redoStackSize, int mask) {
        return copy$default(viewState, isResumed, projectFrameRate, garvaToType, audioEqualizerHeightFraction, oscillogramHeightFraction, graphicType, lastGarvaToTypes, audioEQFilter, oscillogramTimeLevelPoints, selectedMediaAsset, trackLevel, videoSoloHideMode, audioSoloHideMode, isSoloHideVisible, isChromaKeyMaskChecked, isChromaKeyExpanded, isChromaKeyMaskActive, undoStackSize, redoStackSize, mask);
    }

    /**
     * Worked example: mask 524283 is every bit but 4, so only garvaToType comes from the arguments
     * and every other argument is ignored.
     */
    public static ViewState copy$default(ViewState viewState, boolean isResumed, float projectFrameRate, GarvaToType garvaToType, Float audioEqualizerHeightFraction, Float oscillogramHeightFraction, GraphicType graphicType, LastGarvaToTypes lastGarvaToTypes, AudioFilter.GraphicEQ audioEQFilter, List oscillogramTimeLevelPoints, MediaAsset selectedMediaAsset, int trackLevel, TrackSoloMode videoSoloHideMode, TrackSoloMode audioSoloHideMode, boolean isSoloHideVisible, boolean isChromaKeyMaskChecked, boolean isChromaKeyExpanded, boolean isChromaKeyMaskActive, int undoStackSize, int redoStackSize, int mask) {
        // A field added after redoStackSize would need bit 524288, which none of the existing
        // masks set, so it would take the passed value on every copy.
        if ((mask & 1) != 0) {
            isResumed = viewState.isResumed;
        }
        if ((mask & 2) != 0) {
            projectFrameRate = viewState.projectFrameRate;
        }
        if ((mask & 4) != 0) {
            garvaToType = viewState.garvaToType;
        }
        if ((mask & 8) != 0) {
            audioEqualizerHeightFraction = viewState.audioEqualizerHeightFraction;
        }
        if ((mask & 16) != 0) {
            oscillogramHeightFraction = viewState.oscillogramHeightFraction;
        }
        if ((mask & 32) != 0) {
            graphicType = viewState.graphicType;
        }
        if ((mask & 64) != 0) {
            lastGarvaToTypes = viewState.lastGarvaToTypes;
        }
        if ((mask & 128) != 0) {
            audioEQFilter = viewState.audioEQFilter;
        }
        if ((mask & 256) != 0) {
            oscillogramTimeLevelPoints = viewState.oscillogramTimeLevelPoints;
        }
        if ((mask & 512) != 0) {
            selectedMediaAsset = viewState.selectedMediaAsset;
        }
        if ((mask & 1024) != 0) {
            trackLevel = viewState.trackLevel;
        }
        if ((mask & 2048) != 0) {
            videoSoloHideMode = viewState.videoSoloHideMode;
        }
        if ((mask & 4096) != 0) {
            audioSoloHideMode = viewState.audioSoloHideMode;
        }
        if ((mask & 8192) != 0) {
            isSoloHideVisible = viewState.isSoloHideVisible;
        }
        if ((mask & 16384) != 0) {
            isChromaKeyMaskChecked = viewState.isChromaKeyMaskChecked;
        }
        if ((32768 & mask) != 0) {
            isChromaKeyExpanded = viewState.isChromaKeyExpanded;
        }
        if ((65536 & mask) != 0) {
            isChromaKeyMaskActive = viewState.isChromaKeyMaskActive;
        }
        if ((131072 & mask) != 0) {
            undoStackSize = viewState.undoStackSize;
        }
        if ((mask & 262144) != 0) {
            redoStackSize = viewState.redoStackSize;
        }
        // These checks run after the merge, so a null argument passes whenever the mask keeps that
        // field's current value.
        Intrinsics.checkNotNullParameter(garvaToType, "garvaToType");
        Intrinsics.checkNotNullParameter(graphicType, "graphicType");
        Intrinsics.checkNotNullParameter(lastGarvaToTypes, "lastGarvaToTypes");
        Intrinsics.checkNotNullParameter(oscillogramTimeLevelPoints, "oscillogramTimeLevelPoints");
        Intrinsics.checkNotNullParameter(selectedMediaAsset, "selectedMediaAsset");
        Intrinsics.checkNotNullParameter(videoSoloHideMode, "videoSoloHideMode");
        Intrinsics.checkNotNullParameter(audioSoloHideMode, "audioSoloHideMode");
        return new ViewState(isResumed, projectFrameRate, garvaToType, audioEqualizerHeightFraction, oscillogramHeightFraction, graphicType, lastGarvaToTypes, audioEQFilter, oscillogramTimeLevelPoints, selectedMediaAsset, trackLevel, videoSoloHideMode, audioSoloHideMode, isSoloHideVisible, isChromaKeyMaskChecked, isChromaKeyExpanded, isChromaKeyMaskActive, undoStackSize, redoStackSize);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewState)) {
            return false;
        }
        ViewState viewState = (ViewState) obj;
        if (this.isResumed != viewState.isResumed) {
            return false;
        }
        // Float.compare is used rather than ==, so NaN equals NaN and 0.0 differs from -0.0.
        if (Float.compare(this.projectFrameRate, viewState.projectFrameRate) != 0) {
            return false;
        }
        // Enum fields compare by identity.
        if (this.garvaToType != viewState.garvaToType) {
            return false;
        }
        // Intrinsics.areEqual compares the nullable fields null-safely, with two nulls counting as
        // equal.
        if (!Intrinsics.areEqual((Object) this.audioEqualizerHeightFraction, viewState.audioEqualizerHeightFraction)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.oscillogramHeightFraction, viewState.oscillogramHeightFraction)) {
            return false;
        }
        if (this.graphicType != viewState.graphicType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastGarvaToTypes, viewState.lastGarvaToTypes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.audioEQFilter, viewState.audioEQFilter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oscillogramTimeLevelPoints, viewState.oscillogramTimeLevelPoints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedMediaAsset, viewState.selectedMediaAsset)) {
            return false;
        }
        if (this.trackLevel != viewState.trackLevel) {
            return false;
        }
        if (this.videoSoloHideMode != viewState.videoSoloHideMode) {
            return false;
        }
        if (this.audioSoloHideMode != viewState.audioSoloHideMode) {
            return false;
        }
        if (this.isSoloHideVisible != viewState.isSoloHideVisible) {
            return false;
        }
        if (this.isChromaKeyMaskChecked != viewState.isChromaKeyMaskChecked) {
            return false;
        }
        if (this.isChromaKeyExpanded != viewState.isChromaKeyExpanded) {
            return false;
        }
        if (this.isChromaKeyMaskActive != viewState.isChromaKeyMaskActive) {
            return false;
        }
        return this.undoStackSize == viewState.undoStackSize && this.redoStackSize == viewState.redoStackSize;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order, multiplying the running value by 31 between steps
        // and starting from isResumed as 1 or 0.
        int typeHash = (this.garvaToType.hashCode() + FloatHashUtil.combineFloatHash(this.projectFrameRate, (this.isResumed ? 1 : 0) * 31, 31)) * 31;
        Float equalizerFraction = this.audioEqualizerHeightFraction;
        // A null fraction or filter contributes 0.
        int fractionHash = (typeHash + (equalizerFraction == null ? 0 : equalizerFraction.hashCode())) * 31;
        Float oscillogramFraction = this.oscillogramHeightFraction;
        int graphicHash = (this.lastGarvaToTypes.hashCode() + ((this.graphicType.hashCode() + ((fractionHash + (oscillogramFraction == null ? 0 : oscillogramFraction.hashCode())) * 31)) * 31)) * 31;
        AudioFilter.GraphicEQ eqFilter = this.audioEQFilter;
        // Booleans contribute 1 or 0, and redoStackSize is added last without a further multiply.
        return Integer.hashCode(this.redoStackSize) + g6_2.a(this.undoStackSize, ((this.isChromaKeyMaskActive ? 1 : 0) + (((this.isChromaKeyExpanded ? 1 : 0) + (((this.isChromaKeyMaskChecked ? 1 : 0) + (((this.isSoloHideVisible ? 1 : 0) + ((this.audioSoloHideMode.hashCode() + ((this.videoSoloHideMode.hashCode() + g6_2.a(this.trackLevel, (this.selectedMediaAsset.hashCode() + FilterUtils.combineHash(this.oscillogramTimeLevelPoints, (graphicHash + (eqFilter != null ? eqFilter.hashCode() : 0)) * 31, 31)) * 31, 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        // Prints each field as name=value in constructor order.
        StringBuilder builder = new StringBuilder("ViewState(isResumed=");
        builder.append(this.isResumed);
        builder.append(", projectFrameRate=");
        builder.append(this.projectFrameRate);
        builder.append(", garvaToType=");
        builder.append(this.garvaToType);
        builder.append(", audioEqualizerHeightFraction=");
        builder.append(this.audioEqualizerHeightFraction);
        builder.append(", oscillogramHeightFraction=");
        builder.append(this.oscillogramHeightFraction);
        builder.append(", graphicType=");
        builder.append(this.graphicType);
        builder.append(", lastGarvaToTypes=");
        builder.append(this.lastGarvaToTypes);
        builder.append(", audioEQFilter=");
        builder.append(this.audioEQFilter);
        builder.append(", oscillogramTimeLevelPoints=");
        builder.append(this.oscillogramTimeLevelPoints);
        builder.append(", selectedMediaAsset=");
        builder.append(this.selectedMediaAsset);
        builder.append(", trackLevel=");
        builder.append(this.trackLevel);
        builder.append(", videoSoloHideMode=");
        builder.append(this.videoSoloHideMode);
        builder.append(", audioSoloHideMode=");
        builder.append(this.audioSoloHideMode);
        builder.append(", isSoloHideVisible=");
        builder.append(this.isSoloHideVisible);
        builder.append(", isChromaKeyMaskChecked=");
        builder.append(this.isChromaKeyMaskChecked);
        builder.append(", isChromaKeyExpanded=");
        builder.append(this.isChromaKeyExpanded);
        builder.append(", isChromaKeyMaskActive=");
        builder.append(this.isChromaKeyMaskActive);
        builder.append(", undoStackSize=");
        builder.append(this.undoStackSize);
        builder.append(", redoStackSize=");
        return FloatHashUtil.appendTail(builder, this.redoStackSize, ")");
    }
}
