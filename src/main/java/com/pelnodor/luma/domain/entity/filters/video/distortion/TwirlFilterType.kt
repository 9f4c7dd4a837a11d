/*
 * Twirl distortion styles keyed by display name.
 */
package com.pelnodor.luma.domain.entity.filters.video.distortion

enum class TwirlFilterType(val internalName: String) {
    Twist("Twist"),
    Twirl("Twirl"),
    BigTwist("Big Twist");

    companion object {
        /**
         * Case-insensitive lookup: "big twist" gives BigTwist, and an unmatched name gives Twist.
         */
        fun from(internalName: String) =
            values().firstOrNull { internalName.equals(it.internalName, true) }
                ?: values().first()
    }
}
