/*
 * Keeps the clip editor's ViewState and changes it only by copying the current state through
 * ViewState.copy$default, whose mask says which fields stay as they were. The constructor passes
 * three blocks, for the project and for the undo and redo stacks, to l3.R0 together with the view
 * model's scope. Choosing a tool kind records it per asset kind in LastGarvaToTypes and then
 * recomputes graphicType from it, and resuming restores the remembered kind for the selected
 * asset. The chroma key setters keep isChromaKeyMaskActive equal to expanded and checked together.
 */
package app.clip;

import android.util.Log;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.Project;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;

import app.playback.ProjectInteractor;
import app.media3.EditorSettingsKeys;
import app.viewmodel.StateViewModel;

public final class GarvaToViewModel extends StateViewModel<ViewState> {
    public static final int INITIAL_VALUE;

    public final EditorSettingsKeys garvaToSettingsRepo;
    public boolean isEditing;

    public final ProjectInteractor projectInteractor;

    static {
        INITIAL_VALUE = 0;
    }

    public GarvaToViewModel(ProjectInteractor projectInteractor, EditorSettingsKeys garvaToSettingsRepo) {
        // The initial state is not resumed, at 30 frames per second, with no tool kind and no
        // graphic. It has empty remembered kinds, no EQ filter, no oscillogram points, the
        // project's empty asset for the default frame rate type as selection, level 0, both solo
        // modes Nothing, all flags false and both stack sizes 0.
        super(new ViewState(false, 30.0f, GarvaToType.Nothing, null, null, GraphicType.NOTHING, new LastGarvaToTypes(), null, CollectionsKt.emptyList(), Project.Companion.getEmptyAsset(Project.Companion.getDefaultFrameRateType()), 0, TrackSoloMode.Nothing, TrackSoloMode.Nothing, false, false, false, false, 0, 0));
        Intrinsics.checkNotNullParameter(projectInteractor, "projectInteractor");
        Intrinsics.checkNotNullParameter(garvaToSettingsRepo, "garvaToSettingsRepo");
        this.projectInteractor = projectInteractor;
        this.garvaToSettingsRepo = garvaToSettingsRepo;
        kotlinx.coroutines.CoroutineScope coroutineScope = getScope();
        l3.R0(coroutineScope, null, null, new CollectProjectBlock(this, null), 3);
        l3.R0(coroutineScope, null, null, new CollectUndoStackBlock(this, null), 3);
        l3.R0(coroutineScope, null, null, new CollectRedoStackBlock(this, null), 3);
    }

    /** The clip editor is open for editing (kept in {@link #isEditing}). */
    public final void setEditing(boolean editing) {
        this.isEditing = editing;
    }

    public final GarvaToType getGarvaToType() {
        return ((ViewState) getCurrentValue()).garvaToType;
    }

    /**
     * For video on a non-negative level, the last video panel is reused if it is VeldaDex,
     * SortFrameRate or VideoEffects, or AudioEffects when the clip has audio. Otherwise it falls
     * back to VeldaDex. A negative level sends any non-video, non-image asset to the audio slot,
     * and an unknown asset kind gets Nothing.
     */
    public final GarvaToType resolveGarvaToType(int trackLevel, MediaAsset mediaAsset) {
        // Trace: on level 0, a video without audio whose remembered video kind is AudioEffects
        // matches none of the four tests, so the result is VeldaDex. Level -1 skips both the video
        // and the image tests, so even a video there returns the audio slot. An image on level 0
        // returns its slot as stored.
        return (trackLevel >= 0 && (mediaAsset instanceof MediaAsset.Video)) ? ((((ViewState) getCurrentValue()).lastGarvaToTypes.videoGarvaToType == GarvaToType.VeldaDex || ((ViewState) getCurrentValue()).lastGarvaToTypes.videoGarvaToType == GarvaToType.SortFrameRate || (((ViewState) getCurrentValue()).lastGarvaToTypes.videoGarvaToType == GarvaToType.AudioEffects && mediaAsset.getHasAudio()) || ((ViewState) getCurrentValue()).lastGarvaToTypes.videoGarvaToType == GarvaToType.VideoEffects) ? ((ViewState) getCurrentValue()).lastGarvaToTypes.videoGarvaToType : GarvaToType.VeldaDex) : (trackLevel >= 0 && (mediaAsset instanceof MediaAsset.Image)) ? ((ViewState) getCurrentValue()).lastGarvaToTypes.imageGarvaToType : ((mediaAsset instanceof MediaAsset.Audio) || trackLevel < 0) ? ((ViewState) getCurrentValue()).lastGarvaToTypes.audioGarvaToType : mediaAsset instanceof MediaAsset.Title ? ((ViewState) getCurrentValue()).lastGarvaToTypes.titleGarvaToType : GarvaToType.Nothing;
    }

    public final MediaAsset getSelectedMediaAsset() {
        return ((ViewState) getCurrentValue()).selectedMediaAsset;
    }

    public final int getTrackLevel() {
        return ((ViewState) getCurrentValue()).trackLevel;
    }

    /**
     * Records garvaToType in the slot for the asset's kind, with the same kind rules as
     * resolveGarvaToType. The masks 14, 13, 11 and 7 each clear the bit of the one slot being
     * replaced. An unknown kind logs an error and resets every slot.
     */
    public final LastGarvaToTypes buildLastGarvaToTypes(MediaAsset mediaAsset, int trackLevel, GarvaToType garvaToType) {
        LastGarvaToTypes lastGarvaToTypes;
        // Trace: a video on level -1 fails this test and the image test, then passes the
        // audio-or-negative test, so its kind is stored in the audio slot.
        if (trackLevel < 0 || !(mediaAsset instanceof MediaAsset.Video)) {
            if (trackLevel < 0 || !(mediaAsset instanceof MediaAsset.Image)) {
                if (!(mediaAsset instanceof MediaAsset.Audio) && trackLevel >= 0) {
                    if (mediaAsset instanceof MediaAsset.Title) {
                        lastGarvaToTypes = LastGarvaToTypes.copy$default(((ViewState) getCurrentValue()).lastGarvaToTypes, null, null, null, garvaToType, 7);
                    } else {
                        // Unknown kinds reach here only on level 0 or above, since a negative
                        // level takes the audio branch first.
                        Log.e("q", "Illegal GarvaToType");
                        lastGarvaToTypes = new LastGarvaToTypes();
                    }
                } else {
                    lastGarvaToTypes = LastGarvaToTypes.copy$default(((ViewState) getCurrentValue()).lastGarvaToTypes, null, null, garvaToType, null, 11);
                }
            } else {
                lastGarvaToTypes = LastGarvaToTypes.copy$default(((ViewState) getCurrentValue()).lastGarvaToTypes, null, garvaToType, null, null, 13);
            }
        } else {
            lastGarvaToTypes = LastGarvaToTypes.copy$default(((ViewState) getCurrentValue()).lastGarvaToTypes, garvaToType, null, null, null, 14);
        }
        return lastGarvaToTypes;
    }

    public final void setAudioEQFilter(AudioFilter.GraphicEQ graphicEQ) {
        // Mask 524159 is every bit but 128, so only audioEQFilter changes, and null clears it.
        // graphicType is not recomputed here and follows the filter only once updateGraphicType
        // runs.
        setViewState(ViewState.copy$default((ViewState) getCurrentValue(), false, 0.0f, null, null, null, null, null, graphicEQ, null, null, 0, null, null, false, false, false, false, 0, 0, 524159));
    }

    public final void setAudioSoloHideMode(TrackSoloMode trackSoloMode) {
        // Mask 520191 is every bit but 4096, so only audioSoloHideMode is replaced; a null mode
        // fails the non-null check in copy$default.
        setViewState(ViewState.copy$default((ViewState) getCurrentValue(), false, 0.0f, null, null, null, null, null, null, null, null, 0, null, trackSoloMode, false, false, false, false, 0, 0, 520191));
    }

    public final void setChromaKeyExpanded(boolean expanded) {
        // The mask is active only when the section is expanded and the mask box is already
        // checked, so collapsing always turns it off.
        boolean maskActive = false;
        if (expanded && ((ViewState) getCurrentValue()).isChromaKeyMaskChecked) {
            maskActive = true;
        }
        // Mask 425983 clears bits 32768 and 65536, so expanded and maskActive are written together
        // and every other field is kept.
        setViewState(ViewState.copy$default((ViewState) getCurrentValue(), false, 0.0f, null, null, null, null, null, null, null, null, 0, null, null, false, false, expanded, maskActive, 0, 0, 425983));
    }

    public final void setChromaKeyMaskChecked(boolean checked) {
        // Checking the box activates the mask only if the section is already expanded; for
        // example, checked true with expanded false gives maskActive false.
        boolean maskActive = false;
        if (checked && ((ViewState) getCurrentValue()).isChromaKeyExpanded) {
            maskActive = true;
        }
        // Mask 442367 clears bits 16384 and 65536; the false passed for expanded is ignored
        // because its bit stays set.
        setViewState(ViewState.copy$default((ViewState) getCurrentValue(), false, 0.0f, null, null, null, null, null, null, null, null, 0, null, null, false, checked, false, maskActive, 0, 0, 442367));
    }

    public final void setGarvaToType(GarvaToType garvaToType) {
        Intrinsics.checkNotNullParameter(garvaToType, "garvaToType");
        // Choosing the kind that is already open closes it to Nothing. Mask 524283 replaces only
        // garvaToType, so the remembered slots still hold the kind that was closed.
        if (((ViewState) getCurrentValue()).garvaToType == garvaToType) {
            setViewState(ViewState.copy$default((ViewState) getCurrentValue(), false, 0.0f, GarvaToType.Nothing, null, null, null, null, null, null, null, 0, null, null, false, false, false, false, 0, 0, 524283));
        } else {
            // A different kind is first stored in the slot for the selected asset's kind; mask
            // 524219 clears bits 4 and 64 to write the kind and the slots together.
            LastGarvaToTypes lastGarvaToTypes = buildLastGarvaToTypes(getSelectedMediaAsset(), getTrackLevel(), garvaToType);
            setViewState(ViewState.copy$default((ViewState) getCurrentValue(), false, 0.0f, garvaToType, null, null, null, lastGarvaToTypes, null, null, null, 0, null, null, false, false, false, false, 0, 0, 524219));
        }
        // Runs on both branches because graphicType depends on garvaToType.
        updateGraphicType();
    }

    public final void setResumed(boolean resumed) {
        if (resumed) {
            MediaAsset selectedMediaAsset = getSelectedMediaAsset();
            // The remembered kind for the current selection is resolved and written back into the
            // same slot, so a silent video's AudioEffects slot becomes VeldaDex.
            GarvaToType resolvedType = resolveGarvaToType(getTrackLevel(), selectedMediaAsset);
            // Mask 516026 clears bits 1, 4, 64 and 8192; isSoloHideVisible is passed its own
            // current value, so it is unchanged.
            setViewState(ViewState.copy$default((ViewState) getCurrentValue(), resumed, 0.0f, resolvedType, null, null, null, buildLastGarvaToTypes(getSelectedMediaAsset(), getTrackLevel(), resolvedType), null, null, null, 0, null, null, ((ViewState) getCurrentValue()).isSoloHideVisible, false, false, false, 0, 0, 516026));
            // graphicType must follow the restored kind, so it is recomputed after the state is
            // written.
            updateGraphicType();
        } else {
            // Mask 524286 replaces only isResumed, so the open kind and every other field survive
            // a pause.
            setViewState(ViewState.copy$default((ViewState) getCurrentValue(), resumed, 0.0f, null, null, null, null, null, null, null, null, 0, null, null, false, false, false, false, 0, 0, 524286));
        }
    }

    /** The key mask button's selection is the chroma key mask's checked flag (GarvaToViewBinder case 23 clears it when the pipette shows). */
    public final void setKeyMaskSelected(boolean selected) {
        setChromaKeyMaskChecked(selected);
    }

    public final void setVideoSoloHideMode(TrackSoloMode trackSoloMode) {
        // Mask 522239 is every bit but 2048, so only videoSoloHideMode is replaced; a null mode
        // fails the non-null check.
        setViewState(ViewState.copy$default((ViewState) getCurrentValue(), false, 0.0f, null, null, null, null, null, null, null, null, 0, trackSoloMode, null, false, false, false, false, 0, 0, 522239));
    }

    public final void updateGraphicType() {
        // AudioEffects with an EQ filter gives AUDIO_EQUALIZER, AudioEffects without one gives
        // AUDIO_OSCILLOGRAM, and any other kind gives NOTHING; mask 524255 writes only
        // graphicType.
        setViewState(ViewState.copy$default((ViewState) getCurrentValue(), false, 0.0f, null, null, null, ((ViewState) getCurrentValue()).audioEQFilter != null && getGarvaToType() == GarvaToType.AudioEffects ? GraphicType.AUDIO_EQUALIZER : getGarvaToType() == GarvaToType.AudioEffects ? GraphicType.AUDIO_OSCILLOGRAM : GraphicType.NOTHING, null, null, null, null, 0, null, null, false, false, false, false, 0, 0, 524255));
    }

    // members other files call
    /** The values last picked for the selected clip's text, background and outline (ProjectUiUpdater case 6). */
    public Object textValue;
    public Object backgroundValue;
    public Object outlineValue;

    /** A picked text value is kept and handed to [applied] (a GarvaToCallback, which marks the clip edited). */
    public final void applyTextValue(Object value, kotlin.jvm.functions.Function1 applied) {
        this.textValue = value;
        applied.invoke(value);
    }

    /**
     * The same order as applyTextValue: backgroundValue is stored before applied runs, so the
     * callback already sees it, and an exception from applied leaves the value stored.
     */
    public final void applyBackgroundValue(Object value, kotlin.jvm.functions.Function1 applied) {
        this.backgroundValue = value;
        applied.invoke(value);
    }

    /**
     * The outline counterpart of applyBackgroundValue, with the same store-then-invoke order.
     */
    public final void applyOutlineValue(Object value, kotlin.jvm.functions.Function1 applied) {
        this.outlineValue = value;
        applied.invoke(value);
    }
}
