/*
 * Gson model whose fields each read the JSON key of the same name, through SerializedName imported
 * as FieldName.
 */
package com.pelnodor.luma.domain.entity.filters.video.lut

import com.google.gson.annotations.SerializedName as FieldName

data class EpBlendWithOriginal(
    @FieldName("value") val value: ValueType,
    @FieldName("conversionType") val conversionType: Int,
    @FieldName("identityValue") val identityValue: ValueType,
    @FieldName("keyframes") val keyframes: List<LutKeyframes>
)
