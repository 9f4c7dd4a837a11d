/*
 * Bundles a preset's audio effects, video effects and stream attributes for export, with Gson key
 * names that differ from the property names.
 */
package com.pelnodor.luma.domain.entity.exportimport.exporting

import com.google.gson.annotations.SerializedName
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectEffect
import com.pelnodor.luma.domain.entity.project.lumapackage.StreamAttributes

/**
 * Every property has a default, so an empty preset needs no arguments.
 */
data class ExportedEffectPreset(
        @SerializedName("audioEffectsArray")
        val audioEffects: List<LumaProjectEffect> = emptyList()
        ,
        @SerializedName("streamAttributes")
        val streamAttributes: StreamAttributes = StreamAttributes()
        ,
        @SerializedName("videoEffectsArray")
        val videoEffects: List<LumaProjectEffect> = emptyList()
)
