/*
 * Three style entries, each with an internalName, and unlike the sibling enums there is no lookup
 * by name.
 */
package com.pelnodor.luma.domain.entity.filters.video.style

public enum class NewFor17StyleFilterType(public val internalName: String) {
    Thermal(internalName = "Thermal"),
    XRay(internalName = "X-Ray"),
    ColorEdges(internalName = "Color Edges")
}
