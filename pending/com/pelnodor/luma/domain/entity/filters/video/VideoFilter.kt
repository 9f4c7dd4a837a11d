package com.pelnodor.luma.domain.entity.filters.video

import com.pelnodor.luma.domain.entity.filters.video.blur.BoxBlurFilterType
import java.io.Serializable

// Base of the video filter hierarchy.
sealed class VideoFilter(
    val keyName: String,
    val number: Int,
    val isFilterVisible: Boolean,
    val isFilterExpanded: Boolean,
    val weightType: WeightType,
) : Serializable {

    // Copies the concrete filter with new visibility, expansion and sequence number.
    fun sealedCopy(
        isFilterVisible: Boolean = this.isFilterVisible,
        isFilterExpanded: Boolean = this.isFilterExpanded,
        sequenceNumber: Int = this.number
    ): VideoFilter {
        // The when has no else branch, so adding a new VideoFilter subclass fails to compile until
        // it gets its own branch here. Each branch calls the subclass's own data-class copy,
        // because the base class has no copy and the subclasses name these fields isVisible,
        // isExpanded and sequenceNumber rather than the base names.
        return when (this) {
            is ColorFilter -> this.copy(
                isVisible = isFilterVisible,
                isExpanded = isFilterExpanded,
                sequenceNumber = sequenceNumber,
            )

            is LutFilter -> this.copy(
                isVisible = isFilterVisible,
                isExpanded = isFilterExpanded,
                sequenceNumber = sequenceNumber,
            )

            is StyleFilter -> when (this) {
                is StyleFilter.NewFor17 -> when (this) {
                    is StyleFilter.NewFor17.ColorEdges -> this.copy(
                        isVisible = isFilterVisible,
                        isExpanded = isFilterExpanded,
                        sequenceNumber = sequenceNumber,
                    )

                    is StyleFilter.NewFor17.Thermal -> this.copy(
                        isVisible = isFilterVisible,
                        isExpanded = isFilterExpanded,
                        sequenceNumber = sequenceNumber,
                    )

                    is StyleFilter.NewFor17.XRay -> this.copy(
                        isVisible = isFilterVisible,
                        isExpanded = isFilterExpanded,
                        sequenceNumber = sequenceNumber,
                    )
                }

                is StyleFilter.Vignettes -> this.copy(
                    isVisible = isFilterVisible,
                    isExpanded = isFilterExpanded,
                    sequenceNumber = sequenceNumber,
                )

                is StyleFilter.Invert -> this.copy(
                    isVisible = isFilterVisible,
                    isExpanded = isFilterExpanded,
                    sequenceNumber = sequenceNumber,
                )

                is StyleFilter.Comic -> this.copy(
                    isVisible = isFilterVisible,
                    isExpanded = isFilterExpanded,
                    sequenceNumber = sequenceNumber,
                )

                is StyleFilter.EdgeWork -> this.copy(
                    isVisible = isFilterVisible,
                    isExpanded = isFilterExpanded,
                    sequenceNumber = sequenceNumber,
                )

                is StyleFilter.FalseColor -> this.copy(
                    isVisible = isFilterVisible,
                    isExpanded = isFilterExpanded,
                    sequenceNumber = sequenceNumber,
                )

                is StyleFilter.Bloom -> this.copy(
                    isVisible = isFilterVisible,
                    isExpanded = isFilterExpanded,
                    sequenceNumber = sequenceNumber,
                )

                is StyleFilter.Gloom -> this.copy(
                    isVisible = isFilterVisible,
                    isExpanded = isFilterExpanded,
                    sequenceNumber = sequenceNumber,
                )

                is StyleFilter.Posterize -> this.copy(
                    isVisible = isFilterVisible,
                    isExpanded = isFilterExpanded,
                    sequenceNumber = sequenceNumber,
                )

                is StyleFilter.DotScreen -> this.copy(
                    isVisible = isFilterVisible,
                    isExpanded = isFilterExpanded,
                    sequenceNumber = sequenceNumber,
                )

                is StyleFilter.HatchScreen -> this.copy(
                    isVisible = isFilterVisible,
                    isExpanded = isFilterExpanded,
                    sequenceNumber = sequenceNumber,
                )

                is StyleFilter.CircleScreen -> this.copy(
                    isVisible = isFilterVisible,
                    isExpanded = isFilterExpanded,
                    sequenceNumber = sequenceNumber,
                )
            }

            is BlurFilter -> when (this) {
                is BlurFilter.GaussianBlur -> this.copy(
                    isVisible = isFilterVisible,
                    isExpanded = isFilterExpanded,
                    sequenceNumber = sequenceNumber,
                )

                is BlurFilter.MotionBlur -> this.copy(
                    isVisible = isFilterVisible,
                    isExpanded = isFilterExpanded,
                    sequenceNumber = sequenceNumber,
                )

                is BlurFilter.ZoomBlur -> this.copy(
                    isVisible = isFilterVisible,
                    isExpanded = isFilterExpanded,
                    sequenceNumber = sequenceNumber,
                )

                is BlurFilter.BoxBlur -> this.copy(
                    isVisible = isFilterVisible,
                    isExpanded = isFilterExpanded,
                    sequenceNumber = sequenceNumber,
                )

                is BlurFilter.Sharpen -> this.copy(
                    isVisible = isFilterVisible,
                    isExpanded = isFilterExpanded,
                    sequenceNumber = sequenceNumber,
                )

                is BlurFilter.UnsharpMask -> this.copy(
                    isVisible = isFilterVisible,
                    isExpanded = isFilterExpanded,
                    sequenceNumber = sequenceNumber,
                )
            }

            is DistortionFilter -> when (this) {
                is DistortionFilter.Crystallize -> this.copy(
                    isVisible = isFilterVisible,
                    isExpanded = isFilterExpanded,
                    sequenceNumber = sequenceNumber,
                )

                is DistortionFilter.OpArtTiles -> this.copy(
                    isVisible = isFilterVisible,
                    isExpanded = isFilterExpanded,
                    sequenceNumber = sequenceNumber,
                )

                is DistortionFilter.Kaleidoscope -> this.copy(
                    isVisible = isFilterVisible,
                    isExpanded = isFilterExpanded,
                    sequenceNumber = sequenceNumber,
                )

                is DistortionFilter.Pointillize -> this.copy(
                    isVisible = isFilterVisible,
                    isExpanded = isFilterExpanded,
                    sequenceNumber = sequenceNumber,
                )

                is DistortionFilter.Pixellate -> this.copy(
                    isVisible = isFilterVisible,
                    isExpanded = isFilterExpanded,
                    sequenceNumber = sequenceNumber,
                )

                is DistortionFilter.HexPixellate -> this.copy(
                    isVisible = isFilterVisible,
                    isExpanded = isFilterExpanded,
                    sequenceNumber = sequenceNumber,
                )

                is DistortionFilter.Twirl -> this.copy(
                    isVisible = isFilterVisible,
                    isExpanded = isFilterExpanded,
                    sequenceNumber = sequenceNumber,
                )

                is DistortionFilter.LightTunnel -> this.copy(
                    isVisible = isFilterVisible,
                    isExpanded = isFilterExpanded,
                    sequenceNumber = sequenceNumber,
                )

                is DistortionFilter.Pinch -> this.copy(
                    isVisible = isFilterVisible,
                    isExpanded = isFilterExpanded,
                    sequenceNumber = sequenceNumber,
                )

                is DistortionFilter.Bulge -> this.copy(
                    isVisible = isFilterVisible,
                    isExpanded = isFilterExpanded,
                    sequenceNumber = sequenceNumber,
                )

                is DistortionFilter.Bump -> this.copy(
                    isVisible = isFilterVisible,
                    isExpanded = isFilterExpanded,
                    sequenceNumber = sequenceNumber,
                )

                is DistortionFilter.Hole -> this.copy(
                    isVisible = isFilterVisible,
                    isExpanded = isFilterExpanded,
                    sequenceNumber = sequenceNumber,
                )

                is DistortionFilter.Lens -> this.copy(
                    isVisible = isFilterVisible,
                    isExpanded = isFilterExpanded,
                    sequenceNumber = sequenceNumber,
                )
            }

            is KeyFilter -> when (this) {
                is KeyFilter.LumaKey -> this.copy(
                    isVisible = isFilterVisible,
                    isExpanded = isFilterExpanded,
                    sequenceNumber = sequenceNumber,
                )

                is KeyFilter.ChromaKey -> this.copy(
                    isVisible = isFilterVisible,
                    isExpanded = isFilterExpanded,
                    sequenceNumber = sequenceNumber,
                )
            }

            is UserFilter -> {
                this.sealedCopy(
                    isFilterVisible,
                    isFilterExpanded,
                    sequenceNumber
                )
            }
        }
    }

    /**
     * The private constructor means only classes nested inside BlurFilter can extend it. That
     * keeps the set of blur filters closed, so the BlurFilter branch in sealedCopy can list every
     * case.
     */
    sealed class BlurFilter private constructor(
        blurFilterKeyName: String,
        blurFilterSequenceNumber: Int,
        blurFilterIsVisible: Boolean,
        blurFilterIsExpanded: Boolean,
        blurFilterWeightType: WeightType
    ) : VideoFilter(
        blurFilterKeyName,
        blurFilterSequenceNumber,
        blurFilterIsVisible,
        blurFilterIsExpanded,
        blurFilterWeightType
    ) {

        /**
         * The base keyName comes from type.name, so two BoxBlur instances with the same type share
         * a keyName. weightType is fixed to High and cannot be set by callers. isModified and
         * radius have no defaults, so every construction site must supply them.
         */
        data class BoxBlur(
            val sequenceNumber: Int,
            val isVisible: Boolean = true,
            val isExpanded: Boolean = false,
            val type: BoxBlurFilterType,
            val isModified: Boolean,
            val radius: Int,
        ) : BlurFilter(
            type.name,
            sequenceNumber,
            isVisible,
            isExpanded,
            WeightType.High
        ) {
            /**
             * Only the six constructor properties are listed. The inherited keyName, number and
             * weightType are left out because each is derived from these properties or is a
             * constant.
             */
            override fun toString(): String {
                return "BoxBlur(sequenceNumber=$sequenceNumber, isVisible=$isVisible, isExpanded=$isExpanded, type=$type, isModified=$isModified, radius=$radius)"
            }

            /**
             * Equality covers the same six properties as toString and hashCode. The base
             * properties need no check, since keyName follows from type, number from
             * sequenceNumber, and weightType is always High.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // This is an exact type check against BoxBlur, so a BoxBlur is never equal to
                // another BlurFilter, even one with matching visibility and sequence number.
                if (other !is BoxBlur) return false
                if (sequenceNumber != other.sequenceNumber) return false
                if (isVisible != other.isVisible) return false
                if (isExpanded != other.isExpanded) return false
                // This compares the BoxBlurFilterType values. Two filters that differ only in type
                // are unequal even though everything else matches.
                if (type != other.type) return false
                if (isModified != other.isModified) return false
                if (radius != other.radius) return false
                return true
            }

            /**
             * The hash uses the same fields in the same order as equals, so equal instances always
             * hash alike. Changing one of the two without the other would break hash-based
             * collections.
             */
            override fun hashCode(): Int {
                var result = sequenceNumber.hashCode()
                // Booleans count as 1 or 0. For example, with sequenceNumber 2, the result is 2
                // after the first line, then 2*31+1 = 63 if isVisible is true, or 62 if it is
                // false.
                result = 31 * result + (if (isVisible) 1 else 0)
                result = 31 * result + (if (isExpanded) 1 else 0)
                // This step folds in the hash of the type value. Int arithmetic may overflow and
                // wrap around here, which is acceptable for a hash.
                result = 31 * result + type.hashCode()
                result = 31 * result + (if (isModified) 1 else 0)
                // For an Int, hashCode is the value itself, so radius is added directly after the
                // final multiply by 31.
                result = 31 * result + radius.hashCode()
                return result
            }

            /**
             * The companion holds the effect name at class level, so it can be read without a
             * BoxBlur instance. It is not part of toString, equals or hashCode.
             */
            companion object {
                /**
                 * This name is kept separate from keyName, which comes from the filter type rather
                 * than from this constant.
                 */
                const val EFFECT_NAME = "CIBoxBlur"
            }
        }
    }

}
