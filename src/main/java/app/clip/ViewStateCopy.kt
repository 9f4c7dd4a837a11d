/*
 * Gives Kotlin callers a named-argument copy of the Java clip editor state ViewState, which
 * GraphicTypeContinuation uses as copy(graphicType = ...). The constructor's fourteenth argument
 * comes from showVideoSoloHide, whose default is the isSoloHideVisible argument, so naming
 * isSoloHideVisible alone still changes it: copy(isSoloHideVisible = true) builds a state with
 * true there. If both are given, showVideoSoloHide wins: copy(isSoloHideVisible = true,
 * showVideoSoloHide = false) gives false.
 */
package app.clip

import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter

/**
 * Named-argument copy of the Java state class [ViewState]: every parameter defaults to the
 * receiver's value, so `state.copy(field = value)` replaces only the fields named.
 */
fun ViewState.copy(
    isResumed: Boolean = this.isResumed,
    projectFrameRate: Float = this.projectFrameRate,
    garvaToType: GarvaToType? = this.garvaToType,
    audioEqualizerHeightFraction: Float? = this.audioEqualizerHeightFraction,
    oscillogramHeightFraction: Float? = this.oscillogramHeightFraction,
    graphicType: GraphicType? = this.graphicType,
    lastGarvaToTypes: LastGarvaToTypes? = this.lastGarvaToTypes,
    audioEQFilter: AudioFilter.GraphicEQ? = this.audioEQFilter,
    oscillogramTimeLevelPoints: List<*>? = this.oscillogramTimeLevelPoints,
    selectedMediaAsset: MediaAsset? = this.selectedMediaAsset,
    trackLevel: Int = this.trackLevel,
    videoSoloHideMode: TrackSoloMode? = this.videoSoloHideMode,
    audioSoloHideMode: TrackSoloMode? = this.audioSoloHideMode,
    isSoloHideVisible: Boolean = this.isSoloHideVisible,
    isChromaKeyMaskChecked: Boolean = this.isChromaKeyMaskChecked,
    isChromaKeyExpanded: Boolean = this.isChromaKeyExpanded,
    isChromaKeyMaskActive: Boolean = this.isChromaKeyMaskActive,
    undoStackSize: Int = this.undoStackSize,
    redoStackSize: Int = this.redoStackSize,
    showVideoSoloHide: Boolean = isSoloHideVisible,
): ViewState = ViewState(
    isResumed,
    projectFrameRate,
    garvaToType,
    audioEqualizerHeightFraction,
    oscillogramHeightFraction,
    graphicType,
    lastGarvaToTypes,
    audioEQFilter,
    oscillogramTimeLevelPoints,
    selectedMediaAsset,
    trackLevel,
    videoSoloHideMode,
    audioSoloHideMode,
    showVideoSoloHide,
    isChromaKeyMaskChecked,
    isChromaKeyExpanded,
    isChromaKeyMaskActive,
    undoStackSize,
    redoStackSize
)

/**
 * The same flag as isSoloHideVisible under the name the copy's last parameter uses.
 */
val ViewState.showVideoSoloHide: Boolean
    get() = isSoloHideVisible
