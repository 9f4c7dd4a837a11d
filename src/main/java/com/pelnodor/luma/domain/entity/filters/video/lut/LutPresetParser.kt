/*
 * Root of a parsed preset; the JSON key videoEffectsArray fills its effect list.
 */
package com.pelnodor.luma.domain.entity.filters.video.lut

import com.google.gson.annotations.SerializedName

class LutPresetParser(
    @SerializedName("videoEffectsArray")
    val presetVideoEffectList: List<PresetVideoEffect>
)
