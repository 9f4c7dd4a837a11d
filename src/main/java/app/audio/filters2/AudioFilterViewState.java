/*
 * Holds one immutable snapshot of the audio filter screen: 31 final fields, set once by the
 * constructor. The constructor rejects null for every non-primitive field except infoMessage,
 * currentExpandedEqualizer, effectPoints, transactionAudioFilter and graphicEQAudioFilter. A
 * changed state is always a new object built by copy, which merges a source state with arguments
 * under a bit mask. copyWith and both copy$default overloads route into copy, and the overload
 * taking a share state then replaces that one field. equals, hashCode and toString walk all fields
 * in declaration order, so states compare by value, and typed getters expose the raw list fields
 * through unchecked casts.
 */
package app.audio.filters2;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.Project;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;

import app.audio.effects2.FilterSourceType;
import app.audio.effects2.PopupWindow2;
import app.model.EffectPoints;
import app.model.InfoMessage;
import app.player4.EditorState;
import app.videofilter2.DeleteUserPresetState;
import app.videofilter2.RenameUserPresetState;
import app.videofilter2.SaveUserPresetState;
import app.videofilter2.ShareUserPresetState;
import app.render.filter.FilterUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * List fields are declared as raw List, so element types are fixed only by the casts in the
 * getters near the end of the class.
 */
public final class AudioFilterViewState {
    public final boolean isResumed;
    public final boolean isLoading;
    /**
     * Nullable: neither the constructor nor copy checks it, equals treats two nulls as equal, and
     * hashCode counts null as 0.
     */
    public final InfoMessage infoMessage;
    public final Project project;
    public final EditorState playerSeekState;
    /**
     * Read back as List<AudioFilter> through getAudioFilters; copy takes its replacement as an
     * ArrayList, which copyWith converts for it.
     */
    public final List audioFilterPresets;
    public final List audioFilterThumbModelList;
    public final List audioFilterSettingsModelList;
    /**
     * Nullable like infoMessage; it is a GraphicEQ, so only that filter kind can be stored here.
     */
    public final AudioFilter.GraphicEQ currentExpandedEqualizer;
    public final FilterSourceType audioFilterTab;
    /**
     * A primitive long, so it needs no null check; getAudioTrackIds returns this same value.
     */
    public final long currentPositionMs;
    public final MediaAsset mediaAsset;
    public final boolean shouldBackFromGarvaTo;
    public final List audioAssetList;
    public final boolean hasKeyPoints;
    /**
     * Nullable, and kept from the source by copy only when mask bit 15 (32768) is set.
     */
    public final EffectPoints effectPoints;
    public final List oscillogramTimeLevelPoints;
    public final boolean isUserUpdating;
    /**
     * Nullable; getPendingUpdate returns it as is, so a null there means the state was built with
     * null.
     */
    public final AudioFilter transactionAudioFilter;
    public final AudioFilter.GraphicEQ graphicEQAudioFilter;
    /**
     * This field and the next are plain ints, so copy keeps or replaces them independently through
     * bits 20 and 21.
     */
    public final int settingsScrollPosition;
    public final int settingsScrollOffset;
    /**
     * Must be non-null; both the constructor and copy check it.
     */
    public final PopupWindow2 activePopupWindow;
    /**
     * This list and the next three are the ones copy takes as ArrayList and copyWith converts; the
     * getters read them as SingleSelectionItem lists.
     */
    public final List audioTrackIdList;
    public final List channelsTypeList;
    public final List distortionPresetList;
    public final List dynamicProcessorPresetList;
    public final SaveUserPresetState saveUserPresetState;
    public final RenameUserPresetState renameUserPresetState;
    public final ShareUserPresetState shareUserPresetState;
    public final DeleteUserPresetState deleteUserPresetState;

    /**
     * All 18 null checks run before any field is assigned, so a bad argument throws before the
     * object is built. Lists are stored by reference and are not copied, so a caller that later
     * changes a list it passed in also changes this state.
     */
    public AudioFilterViewState(boolean isResumed, boolean isLoading, InfoMessage infoMessage, Project project, EditorState playerSeekState, List audioFilterPresets, List audioFilterThumbModelList, List audioFilterSettingsModelList, AudioFilter.GraphicEQ currentExpandedEqualizer, FilterSourceType audioFilterTab, long currentPositionMs, MediaAsset mediaAsset, boolean shouldBackFromGarvaTo, List audioAssetList, boolean hasKeyPoints, EffectPoints effectPoints, List oscillogramTimeLevelPoints, boolean isUserUpdating, AudioFilter transactionAudioFilter, AudioFilter.GraphicEQ graphicEQAudioFilter, int settingsScrollPosition, int settingsScrollOffset, PopupWindow2 activePopupWindow, List audioTrackIdList, List channelsTypeList, List distortionPresetList, List dynamicProcessorPresetList, SaveUserPresetState saveUserPresetState, RenameUserPresetState renameUserPresetState, ShareUserPresetState shareUserPresetState, DeleteUserPresetState deleteUserPresetState) {
        Intrinsics.checkNotNullParameter(project, "project");
        Intrinsics.checkNotNullParameter(playerSeekState, "playerSeekState");
        Intrinsics.checkNotNullParameter(audioFilterPresets, "audioFilterPresets");
        Intrinsics.checkNotNullParameter(audioFilterThumbModelList, "audioFilterThumbModelList");
        Intrinsics.checkNotNullParameter(audioFilterSettingsModelList, "audioFilterSettingsModelList");
        Intrinsics.checkNotNullParameter(audioFilterTab, "audioFilterTab");
        Intrinsics.checkNotNullParameter(mediaAsset, "mediaAsset");
        Intrinsics.checkNotNullParameter(audioAssetList, "audioAssetList");
        Intrinsics.checkNotNullParameter(oscillogramTimeLevelPoints, "oscillogramTimeLevelPoints");
        Intrinsics.checkNotNullParameter(activePopupWindow, "activePopupWindow");
        Intrinsics.checkNotNullParameter(audioTrackIdList, "audioTrackIdList");
        Intrinsics.checkNotNullParameter(channelsTypeList, "channelsTypeList");
        Intrinsics.checkNotNullParameter(distortionPresetList, "distortionPresetList");
        Intrinsics.checkNotNullParameter(dynamicProcessorPresetList, "dynamicProcessorPresetList");
        Intrinsics.checkNotNullParameter(saveUserPresetState, "saveUserPresetState");
        Intrinsics.checkNotNullParameter(renameUserPresetState, "renameUserPresetState");
        Intrinsics.checkNotNullParameter(shareUserPresetState, "shareUserPresetState");
        Intrinsics.checkNotNullParameter(deleteUserPresetState, "deleteUserPresetState");
        this.isResumed = isResumed;
        this.isLoading = isLoading;
        this.infoMessage = infoMessage;
        this.project = project;
        this.playerSeekState = playerSeekState;
        this.audioFilterPresets = audioFilterPresets;
        this.audioFilterThumbModelList = audioFilterThumbModelList;
        this.audioFilterSettingsModelList = audioFilterSettingsModelList;
        this.currentExpandedEqualizer = currentExpandedEqualizer;
        this.audioFilterTab = audioFilterTab;
        this.currentPositionMs = currentPositionMs;
        this.mediaAsset = mediaAsset;
        this.shouldBackFromGarvaTo = shouldBackFromGarvaTo;
        this.audioAssetList = audioAssetList;
        this.hasKeyPoints = hasKeyPoints;
        this.effectPoints = effectPoints;
        this.oscillogramTimeLevelPoints = oscillogramTimeLevelPoints;
        this.isUserUpdating = isUserUpdating;
        this.transactionAudioFilter = transactionAudioFilter;
        this.graphicEQAudioFilter = graphicEQAudioFilter;
        this.settingsScrollPosition = settingsScrollPosition;
        this.settingsScrollOffset = settingsScrollOffset;
        this.activePopupWindow = activePopupWindow;
        this.audioTrackIdList = audioTrackIdList;
        this.channelsTypeList = channelsTypeList;
        this.distortionPresetList = distortionPresetList;
        this.dynamicProcessorPresetList = dynamicProcessorPresetList;
        this.saveUserPresetState = saveUserPresetState;
        this.renameUserPresetState = renameUserPresetState;
        this.shareUserPresetState = shareUserPresetState;
        this.deleteUserPresetState = deleteUserPresetState;
    }

    // Set bits of i3 take the value from the source state; isLoading otherwise falls back to
    // false, and shareUserPresetState is always kept from the source.
    public static AudioFilterViewState copy(AudioFilterViewState audioFilterViewState, boolean z, InfoMessage infoMessage, Project project, EditorState editorState, ArrayList arrayList, List list, List list2, AudioFilter.GraphicEQ graphicEQ, FilterSourceType filterSourceType, long j, MediaAsset mediaAsset, boolean z2, List list3, boolean z3, EffectPoints effectPoints, List list4, boolean z4, AudioFilter audioFilter, AudioFilter.GraphicEQ graphicEQ2, int i, int i2, PopupWindow2 popupWindow2, ArrayList arrayList2, ArrayList arrayList3, ArrayList arrayList4, ArrayList arrayList5, SaveUserPresetState saveUserPresetState, RenameUserPresetState renameUserPresetState, DeleteUserPresetState deleteUserPresetState, int i3) {
        // Example: with mask 1 | 8 | 16, isResumed, project and playerSeekState come from the
        // source and isLoading becomes false. Every other field comes from the arguments,
        // including nulls passed for the nullable fields.
        boolean z5 = (i3 & 1) != 0 ? audioFilterViewState.isResumed : z;
        boolean z7 = (i3 & 2) != 0 ? audioFilterViewState.isLoading : false;
        InfoMessage infoMessage2 = infoMessage;
        if ((i3 & 4) != 0) {
            infoMessage2 = audioFilterViewState.infoMessage;
        }
        Project project2 = project;
        if ((i3 & 8) != 0) {
            project2 = audioFilterViewState.project;
        }
        Project project3 = project2;
        EditorState editorState2 = editorState;
        if ((i3 & 16) != 0) {
            editorState2 = audioFilterViewState.playerSeekState;
        }
        EditorState editorState3 = editorState2;
        List list5 = arrayList;
        if ((i3 & 32) != 0) {
            list5 = audioFilterViewState.audioFilterPresets;
        }
        List list6 = list5;
        List list7 = list;
        if ((i3 & 64) != 0) {
            list7 = audioFilterViewState.audioFilterThumbModelList;
        }
        List list8 = list7;
        List list9 = list2;
        if ((i3 & 128) != 0) {
            list9 = audioFilterViewState.audioFilterSettingsModelList;
        }
        List list10 = list9;
        AudioFilter.GraphicEQ graphicEQ3 = graphicEQ;
        if ((i3 & 256) != 0) {
            graphicEQ3 = audioFilterViewState.currentExpandedEqualizer;
        }
        AudioFilter.GraphicEQ graphicEQ4 = graphicEQ3;
        FilterSourceType filterSourceType2 = filterSourceType;
        if ((i3 & 512) != 0) {
            filterSourceType2 = audioFilterViewState.audioFilterTab;
        }
        FilterSourceType filterSourceType3 = filterSourceType2;
        // For primitives the merge is a single ternary; currentPositionMs uses bit 10, value 1024.
        long j2 = (i3 & 1024) != 0 ? audioFilterViewState.currentPositionMs : j;
        MediaAsset mediaAsset2 = mediaAsset;
        if ((i3 & 2048) != 0) {
            mediaAsset2 = audioFilterViewState.mediaAsset;
        }
        MediaAsset mediaAsset3 = mediaAsset2;
        boolean z8 = (i3 & 4096) != 0 ? audioFilterViewState.shouldBackFromGarvaTo : z2;
        List list11 = list3;
        if ((i3 & 8192) != 0) {
            list11 = audioFilterViewState.audioAssetList;
        }
        List list12 = list11;
        boolean z9 = (i3 & 16384) != 0 ? audioFilterViewState.hasKeyPoints : z3;
        // When bit 15 is clear, a null argument stays null, since effectPoints has no null check
        // further down.
        EffectPoints effectPoints2 = (32768 & i3) != 0 ? audioFilterViewState.effectPoints : effectPoints;
        List list13 = (i3 & 65536) != 0 ? audioFilterViewState.oscillogramTimeLevelPoints : list4;
        boolean z10 = (i3 & 131072) != 0 ? audioFilterViewState.isUserUpdating : z4;
        AudioFilter audioFilter2 = audioFilter;
        if ((i3 & 262144) != 0) {
            audioFilter2 = audioFilterViewState.transactionAudioFilter;
        }
        AudioFilter audioFilter3 = audioFilter2;
        AudioFilter.GraphicEQ graphicEQ5 = graphicEQ2;
        if ((i3 & 524288) != 0) {
            graphicEQ5 = audioFilterViewState.graphicEQAudioFilter;
        }
        AudioFilter.GraphicEQ graphicEQ6 = graphicEQ5;
        // Bits 20 and 21 (1048576 and 2097152) select the two settings scroll values.
        int i4 = (1048576 & i3) != 0 ? audioFilterViewState.settingsScrollPosition : i;
        int i5 = (2097152 & i3) != 0 ? audioFilterViewState.settingsScrollOffset : i2;
        PopupWindow2 popupWindow22 = popupWindow2;
        if ((4194304 & i3) != 0) {
            popupWindow22 = audioFilterViewState.activePopupWindow;
        }
        PopupWindow2 popupWindow23 = popupWindow22;
        List list14 = arrayList2;
        if ((i3 & 8388608) != 0) {
            list14 = audioFilterViewState.audioTrackIdList;
        }
        List list15 = list14;
        List list16 = arrayList3;
        if ((i3 & 16777216) != 0) {
            list16 = audioFilterViewState.channelsTypeList;
        }
        List list17 = list16;
        List list18 = arrayList4;
        if ((i3 & 33554432) != 0) {
            list18 = audioFilterViewState.distortionPresetList;
        }
        List list19 = list18;
        List list20 = arrayList5;
        if ((i3 & 67108864) != 0) {
            list20 = audioFilterViewState.dynamicProcessorPresetList;
        }
        List list21 = list20;
        SaveUserPresetState saveUserPresetState2 = saveUserPresetState;
        // Bits 27 and 28 select the save and rename states; bit 29, which comes between them and
        // delete, belongs to the share state handled below.
        if ((134217728 & i3) != 0) {
            saveUserPresetState2 = audioFilterViewState.saveUserPresetState;
        }
        SaveUserPresetState saveUserPresetState3 = saveUserPresetState2;
        RenameUserPresetState renameUserPresetState2 = renameUserPresetState;
        if ((268435456 & i3) != 0) {
            renameUserPresetState2 = audioFilterViewState.renameUserPresetState;
        }
        RenameUserPresetState renameUserPresetState3 = renameUserPresetState2;
        // There is no shareUserPresetState argument, so the source value is carried into the copy
        // whether or not bit 536870912 is set.
        ShareUserPresetState shareUserPresetState = audioFilterViewState.shareUserPresetState;
        // Bit 30 (1073741824) is the highest bit tested; bit 31 is never read.
        DeleteUserPresetState deleteUserPresetState2 = deleteUserPresetState;
        if ((i3 & 1073741824) != 0) {
            deleteUserPresetState2 = audioFilterViewState.deleteUserPresetState;
        }
        // The checks run after the merge, so a null argument is rejected only when its bit is
        // clear. When the bit is set, the source's value is used instead, and that value passed
        // the same check when the source was built. Example: passing null for project with bit 8
        // set succeeds.
        Intrinsics.checkNotNullParameter(project3, "project");
        Intrinsics.checkNotNullParameter(editorState3, "playerSeekState");
        Intrinsics.checkNotNullParameter(list6, "audioFilterPresets");
        Intrinsics.checkNotNullParameter(list8, "audioFilterThumbModelList");
        Intrinsics.checkNotNullParameter(list10, "audioFilterSettingsModelList");
        Intrinsics.checkNotNullParameter(filterSourceType3, "audioFilterTab");
        Intrinsics.checkNotNullParameter(mediaAsset3, "mediaAsset");
        Intrinsics.checkNotNullParameter(list12, "audioAssetList");
        Intrinsics.checkNotNullParameter(list13, "oscillogramTimeLevelPoints");
        Intrinsics.checkNotNullParameter(popupWindow23, "activePopupWindow");
        Intrinsics.checkNotNullParameter(list15, "audioTrackIdList");
        Intrinsics.checkNotNullParameter(list17, "channelsTypeList");
        Intrinsics.checkNotNullParameter(list19, "distortionPresetList");
        Intrinsics.checkNotNullParameter(list21, "dynamicProcessorPresetList");
        Intrinsics.checkNotNullParameter(saveUserPresetState3, "saveUserPresetState");
        Intrinsics.checkNotNullParameter(renameUserPresetState3, "renameUserPresetState");
        Intrinsics.checkNotNullParameter(shareUserPresetState, "shareUserPresetState");
        Intrinsics.checkNotNullParameter(deleteUserPresetState2, "deleteUserPresetState");
        // The constructor repeats these 18 checks on the merged values before storing them.
        return new AudioFilterViewState(z5, z7, infoMessage2, project3, editorState3, list6, list8, list10, graphicEQ4, filterSourceType3, j2, mediaAsset3, z8, list12, z9, effectPoints2, list13, z10, audioFilter3, graphicEQ6, i4, i5, popupWindow23, list15, list17, list19, list21, saveUserPresetState3, renameUserPresetState3, shareUserPresetState, deleteUserPresetState2);
    }

    @Override
    public final boolean equals(Object other) {
        // The identity test returns early; because the class is final, the instanceof test below
        // admits only this exact type.
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioFilterViewState)) {
            return false;
        }
        AudioFilterViewState audioFilterViewState = (AudioFilterViewState) other;
        // The && chain stops at the first field that differs. audioFilterTab is compared with ==,
        // that is, by reference. Object fields use Intrinsics.areEqual, which is true for two
        // nulls and otherwise calls equals, so lists compare through their own equals. When adding
        // a field, add it here, in hashCode and toString, in the constructor and in copy.
        return this.isResumed == audioFilterViewState.isResumed && this.isLoading == audioFilterViewState.isLoading && Intrinsics.areEqual(this.infoMessage, audioFilterViewState.infoMessage) && Intrinsics.areEqual(this.project, audioFilterViewState.project) && Intrinsics.areEqual(this.playerSeekState, audioFilterViewState.playerSeekState) && Intrinsics.areEqual(this.audioFilterPresets, audioFilterViewState.audioFilterPresets) && Intrinsics.areEqual(this.audioFilterThumbModelList, audioFilterViewState.audioFilterThumbModelList) && Intrinsics.areEqual(this.audioFilterSettingsModelList, audioFilterViewState.audioFilterSettingsModelList) && Intrinsics.areEqual(this.currentExpandedEqualizer, audioFilterViewState.currentExpandedEqualizer) && this.audioFilterTab == audioFilterViewState.audioFilterTab && this.currentPositionMs == audioFilterViewState.currentPositionMs && Intrinsics.areEqual(this.mediaAsset, audioFilterViewState.mediaAsset) && this.shouldBackFromGarvaTo == audioFilterViewState.shouldBackFromGarvaTo && Intrinsics.areEqual(this.audioAssetList, audioFilterViewState.audioAssetList) && this.hasKeyPoints == audioFilterViewState.hasKeyPoints && Intrinsics.areEqual(this.effectPoints, audioFilterViewState.effectPoints) && Intrinsics.areEqual(this.oscillogramTimeLevelPoints, audioFilterViewState.oscillogramTimeLevelPoints) && this.isUserUpdating == audioFilterViewState.isUserUpdating && Intrinsics.areEqual(this.transactionAudioFilter, audioFilterViewState.transactionAudioFilter) && Intrinsics.areEqual(this.graphicEQAudioFilter, audioFilterViewState.graphicEQAudioFilter) && this.settingsScrollPosition == audioFilterViewState.settingsScrollPosition && this.settingsScrollOffset == audioFilterViewState.settingsScrollOffset && Intrinsics.areEqual(this.activePopupWindow, audioFilterViewState.activePopupWindow) && Intrinsics.areEqual(this.audioTrackIdList, audioFilterViewState.audioTrackIdList) && Intrinsics.areEqual(this.channelsTypeList, audioFilterViewState.channelsTypeList) && Intrinsics.areEqual(this.distortionPresetList, audioFilterViewState.distortionPresetList) && Intrinsics.areEqual(this.dynamicProcessorPresetList, audioFilterViewState.dynamicProcessorPresetList) && Intrinsics.areEqual(this.saveUserPresetState, audioFilterViewState.saveUserPresetState) && Intrinsics.areEqual(this.renameUserPresetState, audioFilterViewState.renameUserPresetState) && Intrinsics.areEqual(this.shareUserPresetState, audioFilterViewState.shareUserPresetState) && Intrinsics.areEqual(this.deleteUserPresetState, audioFilterViewState.deleteUserPresetState);
    }

    @Override
    public final int hashCode() {
        // Folds all 31 fields in declaration order, multiplying by 31 at each step, so equal
        // states hash alike. Booleans add 1 or 0. Example: with isResumed true and isLoading
        // false, the running value is 1*31 = 31 and then (31 + 0)*31 = 961.
        int i1 = (this.isResumed ? 1 : 0) * 31;
        int i2 = (i1 + (this.isLoading ? 1 : 0)) * 31;
        InfoMessage infoMessage = this.infoMessage;
        // Nullable fields add 0 when null instead of calling hashCode.
        int i5 = (i2 + (infoMessage == null ? 0 : infoMessage.hashCode())) * 31;
        int i6 = (this.project.hashCode() + i5) * 31;
        int i7 = (this.playerSeekState.hashCode() + i6) * 31;
        // List fields are folded by FilterUtils.combineHash, which is given the list, the running
        // value and 31.
        int b2 = FilterUtils.combineHash(this.audioFilterPresets, i7, 31);
        int b3 = FilterUtils.combineHash(this.audioFilterThumbModelList, b2, 31);
        int b4 = FilterUtils.combineHash(this.audioFilterSettingsModelList, b3, 31);
        AudioFilter.GraphicEQ graphicEQ = this.currentExpandedEqualizer;
        int i9 = (b4 + (graphicEQ == null ? 0 : graphicEQ.hashCode())) * 31;
        int i10 = (this.audioFilterTab.hashCode() + i9) * 31;
        // The long field, and further down the two scroll ints, go through helper calls given the
        // value, the running total and 31.
        int b5 = g6_2.b(this.currentPositionMs, i10, 31);
        int i11 = (this.mediaAsset.hashCode() + b5) * 31;
        int i12 = (i11 + (this.shouldBackFromGarvaTo ? 1 : 0)) * 31;
        int b6 = FilterUtils.combineHash(this.audioAssetList, i12, 31);
        int i13 = (b6 + (this.hasKeyPoints ? 1 : 0)) * 31;
        EffectPoints effectPoints2 = this.effectPoints;
        int i14 = (i13 + (effectPoints2 == null ? 0 : effectPoints2.hashCode())) * 31;
        int b7 = FilterUtils.combineHash(this.oscillogramTimeLevelPoints, i14, 31);
        int i15 = (b7 + (this.isUserUpdating ? 1 : 0)) * 31;
        AudioFilter audioFilter = this.transactionAudioFilter;
        int i16 = (i15 + (audioFilter == null ? 0 : audioFilter.hashCode())) * 31;
        AudioFilter.GraphicEQ graphicEQ2 = this.graphicEQAudioFilter;
        int i17 = (i16 + (graphicEQ2 != null ? graphicEQ2.hashCode() : 0)) * 31;
        int a1 = g6_2.a(this.settingsScrollPosition, i17, 31);
        int a2 = g6_2.a(this.settingsScrollOffset, a1, 31);
        int i18 = (this.activePopupWindow.hashCode() + a2) * 31;
        int b8 = FilterUtils.combineHash(this.audioTrackIdList, i18, 31);
        int b9 = FilterUtils.combineHash(this.channelsTypeList, b8, 31);
        int b10 = FilterUtils.combineHash(this.distortionPresetList, b9, 31);
        int b11 = FilterUtils.combineHash(this.dynamicProcessorPresetList, b10, 31);
        int i19 = (this.saveUserPresetState.hashCode() + b11) * 31;
        int i20 = (this.renameUserPresetState.hashCode() + i19) * 31;
        int i21 = (this.shareUserPresetState.hashCode() + i20) * 31;
        // The last field is added without a trailing *31, ending the fold; int overflow along the
        // way wraps under Java arithmetic.
        return this.deleteUserPresetState.hashCode() + i21;
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order under the label ViewState(, not the class name;
        // null fields print as null through StringBuilder.append.
        StringBuilder sb = new StringBuilder();
        sb.append("ViewState(isResumed=");
        sb.append(this.isResumed);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(", infoMessage=");
        sb.append(this.infoMessage);
        sb.append(", project=");
        sb.append(this.project);
        sb.append(", playerSeekState=");
        sb.append(this.playerSeekState);
        sb.append(", audioFilterPresets=");
        sb.append(this.audioFilterPresets);
        sb.append(", audioFilterThumbModelList=");
        sb.append(this.audioFilterThumbModelList);
        sb.append(", audioFilterSettingsModelList=");
        sb.append(this.audioFilterSettingsModelList);
        sb.append(", currentExpandedEqualizer=");
        sb.append(this.currentExpandedEqualizer);
        sb.append(", audioFilterTab=");
        sb.append(this.audioFilterTab);
        sb.append(", currentPositionMs=");
        sb.append(this.currentPositionMs);
        sb.append(", mediaAsset=");
        sb.append(this.mediaAsset);
        sb.append(", shouldBackFromGarvaTo=");
        sb.append(this.shouldBackFromGarvaTo);
        sb.append(", audioAssetList=");
        sb.append(this.audioAssetList);
        sb.append(", hasKeyPoints=");
        sb.append(this.hasKeyPoints);
        sb.append(", effectPoints=");
        sb.append(this.effectPoints);
        sb.append(", oscillogramTimeLevelPoints=");
        sb.append(this.oscillogramTimeLevelPoints);
        sb.append(", isUserUpdating=");
        sb.append(this.isUserUpdating);
        sb.append(", transactionAudioFilter=");
        sb.append(this.transactionAudioFilter);
        sb.append(", graphicEQAudioFilter=");
        sb.append(this.graphicEQAudioFilter);
        sb.append(", settingsScrollPosition=");
        sb.append(this.settingsScrollPosition);
        sb.append(", settingsScrollOffset=");
        sb.append(this.settingsScrollOffset);
        sb.append(", activePopupWindow=");
        sb.append(this.activePopupWindow);
        sb.append(", audioTrackIdList=");
        sb.append(this.audioTrackIdList);
        sb.append(", channelsTypeList=");
        sb.append(this.channelsTypeList);
        sb.append(", distortionPresetList=");
        sb.append(this.distortionPresetList);
        sb.append(", dynamicProcessorPresetList=");
        sb.append(this.dynamicProcessorPresetList);
        sb.append(", saveUserPresetState=");
        sb.append(this.saveUserPresetState);
        sb.append(", renameUserPresetState=");
        sb.append(this.renameUserPresetState);
        sb.append(", shareUserPresetState=");
        sb.append(this.shareUserPresetState);
        sb.append(", deleteUserPresetState=");
        sb.append(this.deleteUserPresetState);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The name the audio filter screen calls [copy] by; its lists may be any List (copied into an
     * ArrayList where [copy] takes one).
     */
    public static AudioFilterViewState copyWith(AudioFilterViewState audioFilterViewState, boolean z, InfoMessage infoMessage, Project project, EditorState editorState, List list0, List list, List list2, AudioFilter.GraphicEQ graphicEQ, FilterSourceType filterSourceType, long j, MediaAsset mediaAsset, boolean z2, List list3, boolean z3, EffectPoints effectPoints, List list4, boolean z4, AudioFilter audioFilter, AudioFilter.GraphicEQ graphicEQ2, int i, int i2, PopupWindow2 popupWindow2, List list5, List list6, List list7, List list8, SaveUserPresetState saveUserPresetState, RenameUserPresetState renameUserPresetState, DeleteUserPresetState deleteUserPresetState, int i3) {
        // Only the five ArrayList-typed slots go through asArrayList: the presets and the four
        // lists from audioTrackIdList on. The other arguments pass straight to copy. The
        // conversion runs even when the mask bit means copy will discard that argument.
        return copy(audioFilterViewState, z, infoMessage, project, editorState, asArrayList(list0), list, list2, graphicEQ, filterSourceType, j, mediaAsset, z2, list3, z3, effectPoints, list4, z4, audioFilter, graphicEQ2, i, i2, popupWindow2, asArrayList(list5), asArrayList(list6), asArrayList(list7), asArrayList(list8), saveUserPresetState, renameUserPresetState, deleteUserPresetState, i3);
    }

    /**
     * A null returns null, so copy can still fall back to the source when the bit is set. An
     * ArrayList is returned as the same object, not copied. Any other List is copied into a new
     * ArrayList. Example: an immutable two-element list yields a fresh ArrayList with those two
     * elements, while an ArrayList x yields x itself.
     */
    private static ArrayList asArrayList(List list) {
        if (list == null || list instanceof ArrayList) {
            return (ArrayList) list;
        }
        return new ArrayList(list);
    }

    // The fields under the names the filter screen's callbacks read them by.

    public final List<app.audio.effects2.AudioFilterSettingsModel> getSettingsModels() {
        // The cast is unchecked: the list is not inspected, so an element of another type fails
        // only when a caller reads it as AudioFilterSettingsModel.
        return (List<app.audio.effects2.AudioFilterSettingsModel>) audioFilterSettingsModelList;
    }

    /** The presets offered: every filter kind with its preset values. */
    public final List<AudioFilter> getAudioFilters() {
        // Unchecked cast of audioFilterPresets; the list returned is the stored one, not a copy.
        return (List<AudioFilter>) audioFilterPresets;
    }

    /** Rows of the audio track popup. */
    public final List<app.project.sorting.SingleSelectionItem> getChannelItems() {
        // Returns audioTrackIdList itself, so changes made through the result reach this state's
        // list and its equals and hashCode.
        return (List<app.project.sorting.SingleSelectionItem>) audioTrackIdList;
    }

    public final List<app.project.sorting.SingleSelectionItem> getChannelsTypeItems() {
        return (List<app.project.sorting.SingleSelectionItem>) channelsTypeList;
    }

    /**
     * Same pattern as getChannelItems: an unchecked cast of the stored list with no copy.
     */
    public final List<app.project.sorting.SingleSelectionItem> getDistortionItems() {
        return (List<app.project.sorting.SingleSelectionItem>) distortionPresetList;
    }

    public final List<app.project.sorting.SingleSelectionItem> getDynamicsItems() {
        return (List<app.project.sorting.SingleSelectionItem>) dynamicProcessorPresetList;
    }

    /** The playhead position in the clip, where a picked filter is inserted. */
    public final long getAudioTrackIds() {
        return currentPositionMs;
    }

    /** The preset tab shown. */
    public final FilterSourceType getSelectedTab() {
        return audioFilterTab;
    }

    public final EditorState getPlayerState() {
        return playerSeekState;
    }

    /** The filter of the edit not yet ended, if any. */
    public final AudioFilter getPendingUpdate() {
        return transactionAudioFilter;
    }

    /**
     * Kotlin's copy$default with every field as a parameter (the form the user-preset coroutines
     * call): a set bit of [mask] keeps that field of the source (bit 0 isResumed … bit 30
     * deleteUserPresetState); isLoading is kept only with bit 1, as in [copy].
     */
    /** The default-argument copy in the form without the share state (callers that change the delete state); see copy. */
    public static AudioFilterViewState copy$default(AudioFilterViewState audioFilterViewState, boolean z, InfoMessage infoMessage, Project project, EditorState editorState, ArrayList arrayList, List list, List list2, AudioFilter.GraphicEQ graphicEQ, FilterSourceType filterSourceType, long j, MediaAsset mediaAsset, boolean z2, List list3, boolean z3, EffectPoints effectPoints, List list4, boolean z4, AudioFilter audioFilter, AudioFilter.GraphicEQ graphicEQ2, int i, int i2, PopupWindow2 popupWindow2, ArrayList arrayList2, ArrayList arrayList3, ArrayList arrayList4, ArrayList arrayList5, SaveUserPresetState saveUserPresetState, RenameUserPresetState renameUserPresetState, DeleteUserPresetState deleteUserPresetState, int mask) {
        // The mask is passed through unchanged, so bit 29 has no effect here and the result always
        // carries the source's share state.
        return copy(audioFilterViewState, z, infoMessage, project, editorState, arrayList, list, list2, graphicEQ, filterSourceType, j, mediaAsset, z2, list3, z3, effectPoints, list4, z4, audioFilter, graphicEQ2, i, i2, popupWindow2, arrayList2, arrayList3, arrayList4, arrayList5, saveUserPresetState, renameUserPresetState, deleteUserPresetState, mask);
    }

    public static AudioFilterViewState copy$default(AudioFilterViewState audioFilterViewState, boolean z, InfoMessage infoMessage, Project project, EditorState editorState, ArrayList arrayList, List list, List list2, AudioFilter.GraphicEQ graphicEQ, FilterSourceType filterSourceType, long j, MediaAsset mediaAsset, boolean z2, List list3, boolean z3, EffectPoints effectPoints, List list4, boolean z4, AudioFilter audioFilter, AudioFilter.GraphicEQ graphicEQ2, int i, int i2, PopupWindow2 popupWindow2, ArrayList arrayList2, ArrayList arrayList3, ArrayList arrayList4, ArrayList arrayList5, SaveUserPresetState saveUserPresetState, RenameUserPresetState renameUserPresetState, ShareUserPresetState shareUserPresetState, DeleteUserPresetState deleteUserPresetState, int mask) {
        // Setting bit 29 (536870912) leaves copy's result as it would be anyway, since copy takes
        // the share state from the source either way. This reuses copy's merge and checks for the
        // other 30 fields.
        AudioFilterViewState c = copy(audioFilterViewState, z, infoMessage, project, editorState, arrayList, list, list2, graphicEQ, filterSourceType, j, mediaAsset, z2, list3, z3, effectPoints, list4, z4, audioFilter, graphicEQ2, i, i2, popupWindow2, arrayList2, arrayList3, arrayList4, arrayList5, saveUserPresetState, renameUserPresetState, deleteUserPresetState, mask | (1 << 29));
        // The caller's own bit 29 decides: when set, the source's share state is kept; when clear,
        // the argument is used. Example: mask 1 << 29 keeps the source value, and mask 0 takes
        // shareUserPresetState, so passing null then fails in the constructor below.
        ShareUserPresetState share = (mask & (1 << 29)) != 0 ? audioFilterViewState.shareUserPresetState : shareUserPresetState;
        // A second construction is needed because copy has no slot for the share state; every
        // other field is read back from c unchanged, and the constructor checks them all again.
        return new AudioFilterViewState(c.isResumed, c.isLoading, c.infoMessage, c.project, c.playerSeekState, c.audioFilterPresets, c.audioFilterThumbModelList, c.audioFilterSettingsModelList, c.currentExpandedEqualizer, c.audioFilterTab, c.currentPositionMs, c.mediaAsset, c.shouldBackFromGarvaTo, c.audioAssetList, c.hasKeyPoints, c.effectPoints, c.oscillogramTimeLevelPoints, c.isUserUpdating, c.transactionAudioFilter, c.graphicEQAudioFilter, c.settingsScrollPosition, c.settingsScrollOffset, c.activePopupWindow, c.audioTrackIdList, c.channelsTypeList, c.distortionPresetList, c.dynamicProcessorPresetList, c.saveUserPresetState, c.renameUserPresetState, share, c.deleteUserPresetState);
    }
}
