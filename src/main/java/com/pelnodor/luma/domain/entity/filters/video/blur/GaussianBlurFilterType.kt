/*
 * Turns a stored or displayed label into a Gaussian blur preset by comparing it against each
 * entry's internalName without regard to case.
 */
package com.pelnodor.luma.domain.entity.filters.video.blur

enum class GaussianBlurFilterType(val internalName: String) {
    Gaussian5("Gaussian 5"),
    Gaussian10("Gaussian 10"),
    Gaussian20("Gaussian 20"),
    Gaussian40("Gaussian 40"),
    Gaussian80("Gaussian 80"),
    Gaussian100("Gaussian 100");

    companion object {

        /**
         * An empty or unknown label yields Gaussian5 because it is declared first. Reordering the
         * entries would silently change that default.
         */
        fun from(internalName: String) =
            GaussianBlurFilterType
                .values()
                .firstOrNull { it.internalName.equals(
                    other = internalName,
                    ignoreCase = true
                ) } ?: GaussianBlurFilterType.values().first()
    }
}
