/*
 * Wraps a title layer's style attributes under the JSON key attributes.
 */
package com.pelnodor.luma.domain.entity.project.lumapackage

import com.google.gson.annotations.SerializedName

data class StylePreset(

    @SerializedName("attributes")
    val attributes: LumaProjectTitleLayer.StyleAttributes
)
