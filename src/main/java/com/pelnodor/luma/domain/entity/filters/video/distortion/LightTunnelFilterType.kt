/*
 * Resolves an edge-ray or light-tunnel preset from its display label, ignoring case.
 */
package com.pelnodor.luma.domain.entity.filters.video.distortion

enum class LightTunnelFilterType(val internalName: String) {
    EdgeRays("Edge Rays"),
    LightTunnel("Light Tunnel"),
    LightRays("Light Rays");

    companion object {

        /**
         * "light rays" gives LightRays. An empty or unknown label gives EdgeRays, because it is
         * declared first.
         */
        fun from(internalName: String) =
            LightTunnelFilterType
                .values()
                .firstOrNull { it.internalName.equals(
                    other = internalName,
                    ignoreCase = true
                ) } ?: LightTunnelFilterType.values().first()
    }
}
