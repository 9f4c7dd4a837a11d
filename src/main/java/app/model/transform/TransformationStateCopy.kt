package app.model.transform

import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import com.pelnodor.luma.domain.entity.veldadex.GlobalTransformation
import com.pelnodor.luma.domain.entity.MediaInfo

/**
 * Named-argument copy of the Java state class [TransformationState]: every parameter defaults to the
 * receiver's value, so `state.copy(field = value)` replaces only the fields named.
 */
fun TransformationState.copy(
    uuid: String? = this.uuid,
    assetId: Int = this.assetId,
    isSelected: Boolean = this.isSelected,
    trackLevel: Int = this.trackLevel,
    absoluteStartTimeMs: Long = this.absoluteStartTimeMs,
    absoluteEndTimeMs: Long = this.absoluteEndTimeMs,
    mediaInfo: MediaInfo? = this.mediaInfo,
    globalTransformation: GlobalTransformation? = this.globalTransformation,
    cropping: VeldaDex.Cropping? = this.cropping,
    sizePosition: VeldaDex.SizePosition? = this.sizePosition,
    blending: VeldaDex.Blending? = this.blending,
): TransformationState = TransformationState(
    uuid,
    assetId,
    isSelected,
    trackLevel,
    absoluteStartTimeMs,
    absoluteEndTimeMs,
    mediaInfo,
    globalTransformation,
    cropping,
    sizePosition,
    blending
)
