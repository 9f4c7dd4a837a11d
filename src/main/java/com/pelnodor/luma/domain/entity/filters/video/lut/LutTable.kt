/*
 * Holds a lookup table's size, flat data points and blend amount, using the companion constants as
 * JSON keys.
 */
package com.pelnodor.luma.domain.entity.filters.video.lut

import com.google.gson.annotations.SerializedName

data class LutTable(
    @SerializedName(SIZE)
    val size: Int,
    @SerializedName(DATA_POINTS)
    val dataPoints: FloatArray,
    @SerializedName(BLEND)
    val blend: Float
) {

    companion object {
        const val SIZE = "size"
        const val DATA_POINTS = "dataPoints"
        const val BLEND = "blend"
    }

    /**
     * A data class would compare the FloatArray by reference. contentEquals compares it element by
     * element, so separately loaded tables with the same numbers are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LutTable

        if (size != other.size) return false
        if (!dataPoints.contentEquals(other.dataPoints)) return false
        if (blend != other.blend) return false

        return true
    }

    /**
     * Combines the same three fields as equals and uses contentHashCode for the array, so equal
     * tables hash alike.
     */
    override fun hashCode(): Int {
        var result = size
        result = 31 * result + dataPoints.contentHashCode()
        result = 31 * result + blend.hashCode()
        return result
    }
}
