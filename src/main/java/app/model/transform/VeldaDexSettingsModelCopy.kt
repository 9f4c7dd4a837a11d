package app.model.transform

import com.pelnodor.luma.domain.entity.veldadex.VeldaDex

/**
 * Named-argument copy of the Java state class [VeldaDexSettingsModel]: every parameter defaults to the
 * receiver's value, so `state.copy(field = value)` replaces only the fields named.
 */
fun VeldaDexSettingsModel.copy(
    title: String? = this.title,
    isExpanded: Boolean = this.isExpanded,
    isExpandedBeforeUpdate: Boolean = this.isExpandedBeforeUpdate,
    veldaDex: VeldaDex = this.veldaDex,
    presetVeldaDex: VeldaDex? = this.presetVeldaDex,
    hasKeyPoints: Boolean = this.hasKeyPoints,
): VeldaDexSettingsModel = VeldaDexSettingsModel(
    title,
    isExpanded,
    isExpandedBeforeUpdate,
    veldaDex,
    presetVeldaDex,
    hasKeyPoints
)
