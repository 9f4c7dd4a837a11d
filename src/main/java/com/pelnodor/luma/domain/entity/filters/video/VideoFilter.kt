/*
 * Models video filters as immutable, serializable values: a sealed base holds a key name, a
 * sequence number, visibility and expansion flags and a weight, and each concrete data class adds
 * its own effect parameters and an EFFECT_NAME string constant. Concrete classes sit under sealed
 * blur, distortion, key and style branches, beside standalone color, LUT and user-defined filters.
 * Each data class passes its own constructor's sequence number and flags up to the base, so the
 * base fields and the overridden properties start out equal. sealedCopy rebuilds any filter with
 * new flags or a new sequence number without the caller naming its concrete type.
 */
package com.pelnodor.luma.domain.entity.filters.video

import com.pelnodor.luma.domain.entity.filters.video.blur.BoxBlurFilterType
import java.io.Serializable
import com.pelnodor.luma.domain.entity.filters.video.blur.GaussianBlurFilterType
import com.pelnodor.luma.domain.entity.filters.video.blur.MotionBlurFilterType
import com.pelnodor.luma.domain.entity.filters.video.blur.SharpenFilterType
import com.pelnodor.luma.domain.entity.filters.video.blur.UnsharpMaskFilterType
import com.pelnodor.luma.domain.entity.filters.video.blur.ZoomBlurFilterType
import com.pelnodor.luma.domain.entity.filters.video.color.ColorFilterType
import com.pelnodor.luma.domain.entity.filters.video.distortion.BulgeFilterType
import com.pelnodor.luma.domain.entity.filters.video.distortion.BumpFilterType
import com.pelnodor.luma.domain.entity.filters.video.distortion.CrystallizeFilterType
import com.pelnodor.luma.domain.entity.filters.video.distortion.HexPixellateFilterType
import com.pelnodor.luma.domain.entity.filters.video.distortion.HoleFilterType
import com.pelnodor.luma.domain.entity.filters.video.distortion.KaleidoscopeFilterType
import com.pelnodor.luma.domain.entity.filters.video.distortion.LensFilterType
import com.pelnodor.luma.domain.entity.filters.video.distortion.LightTunnelFilterType
import com.pelnodor.luma.domain.entity.filters.video.distortion.OpArtTilesFilterType
import com.pelnodor.luma.domain.entity.filters.video.distortion.PinchFilterType
import com.pelnodor.luma.domain.entity.filters.video.distortion.PixellateFilterType
import com.pelnodor.luma.domain.entity.filters.video.distortion.PointillizeFilterType
import com.pelnodor.luma.domain.entity.filters.video.distortion.TwirlFilterType
import com.pelnodor.luma.domain.entity.filters.video.key.ChromaKeyFilterType
import com.pelnodor.luma.domain.entity.filters.video.key.LumaKeyFilterType
import com.pelnodor.luma.domain.entity.filters.video.lut.LutFilterType
import com.pelnodor.luma.domain.entity.filters.video.style.BloomStyleFilterType
import com.pelnodor.luma.domain.entity.filters.video.style.CircleScreenStyleFilterType
import com.pelnodor.luma.domain.entity.filters.video.style.ComicStyleFilterType
import com.pelnodor.luma.domain.entity.filters.video.style.DotScreenStyleFilterType
import com.pelnodor.luma.domain.entity.filters.video.style.EdgeWorkStyleFilterType
import com.pelnodor.luma.domain.entity.filters.video.style.FalseColorStyleFilterType
import com.pelnodor.luma.domain.entity.filters.video.style.GloomStyleFilterType
import com.pelnodor.luma.domain.entity.filters.video.style.HatchScreenStyleFilterType
import com.pelnodor.luma.domain.entity.filters.video.style.InvertStyleFilterType
import com.pelnodor.luma.domain.entity.filters.video.style.NewFor17StyleFilterType
import com.pelnodor.luma.domain.entity.filters.video.style.PosterizeStyleFilterType
import com.pelnodor.luma.domain.entity.filters.video.style.VingetteStyleFilterType

// Base of the video filter hierarchy.
sealed class VideoFilter(
    val keyName: String,
    val number: Int,
    val isFilterVisible: Boolean,
    val isFilterExpanded: Boolean,
    val weightType: WeightType,
) : Serializable {

    /**
     * Every data subclass overrides this with a constructor property of the same name and passes
     * that same value up as number, so both report one value. UserFilter does not override it, so
     * it returns number, which UserFilter fills from userFilterSequenceNumber.
     */
    open val sequenceNumber: Int
        get() = number

    /**
     * Each data class overrides these in its own constructor, which puts these flags in the
     * generated equals, hashCode and copy; a class that does not (UserFilter) reads the base values.
     */
    open val isVisible: Boolean
        get() = isFilterVisible
    /**
     * sealedCopy takes its defaults from the base fields isFilterVisible and isFilterExpanded, not
     * from these overridable getters; they agree because every subclass forwards its own flags to
     * the base constructor.
     */
    open val isExpanded: Boolean
        get() = isFilterExpanded

    // Copies the concrete filter with new visibility, expansion and sequence number.
    fun sealedCopy(
        isFilterVisible: Boolean = this.isFilterVisible,
        isFilterExpanded: Boolean = this.isFilterExpanded,
        sequenceNumber: Int = this.number
    ): VideoFilter {
        // This when is used as an expression, so it must cover every sealed subclass: adding a
        // concrete filter stops compilation until a branch is added here. Nested whens narrow to a
        // data class because only data classes have a generated copy. Each copy keeps every other
        // constructor value and runs the constructor again, so keyName and weightType are derived
        // anew from the same type and fixed weight. Example: a Twirl with sequenceNumber 3 given
        // sealedCopy(sequenceNumber = 5) becomes a Twirl whose sequenceNumber and number are both
        // 5, with its flags unchanged.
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
                // UserFilter's copy takes differently named parameters, so this branch cannot
                // share the shape of the others. Data class copy passes the same videoFilterList
                // and videoKeyframesScheme references on, so the nested filters keep their own
                // flags and sequence numbers.
                this.copy(
                    userFilterIsVisible = isFilterVisible,
                    userFilterIsExpanded = isFilterExpanded,
                    userFilterSequenceNumber = sequenceNumber
                )
            }
        }
    }

    /**
     * Groups the blur and sharpening filters and only forwards its arguments to VideoFilter. Each
     * subclass fixes its weight in its own superclass call, so weight is not a parameter of any
     * blur constructor and copy cannot change it.
     */
    sealed class BlurFilter(
        name: String,
        sequenceNumber: Int,
        isVisible: Boolean = true,
        isExpanded: Boolean = false,
        weightType: WeightType,
    ) : VideoFilter(name, sequenceNumber, isVisible, isExpanded, weightType) {
        /**
         * Unlike its siblings, this data class writes toString, equals and hashCode by hand, so
         * the compiler generates none of these three for it. A property added to the constructor
         * must also be added to all three, or it is left out of comparison, hashing and the
         * printed form.
         */
        data class BoxBlur(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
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
             * Prints the six constructor properties in declaration order; the base fields keyName,
             * number and weightType are not shown.
             */
            override fun toString(): String {
                return "BoxBlur(sequenceNumber=$sequenceNumber, isVisible=$isVisible, isExpanded=$isExpanded, type=$type, isModified=$isModified, radius=$radius)"
            }

            /**
             * Compares the same six properties as the constructor declares. Skipping the base
             * fields keeps the result consistent, because keyName comes from type and weightType
             * is always High for this class.
             */
            override fun equals(other: Any?): Boolean {
                // The same reference is equal without any field checks.
                if (this === other) return true
                // Any other class, including another BlurFilter subclass with matching values, is
                // unequal.
                if (other !is BoxBlur) return false
                // Checks run in constructor order and stop at the first difference; reordering
                // them changes only how soon a mismatch is found, not the result.
                if (sequenceNumber != other.sequenceNumber) return false
                if (isVisible != other.isVisible) return false
                if (isExpanded != other.isExpanded) return false
                if (type != other.type) return false
                if (isModified != other.isModified) return false
                if (radius != other.radius) return false
                return true
            }

            /**
             * Folds the same six properties that equals compares with the 31 multiplier, so equal
             * filters always hash alike. Int arithmetic wraps on overflow, and the result stays
             * deterministic. Example: sequenceNumber 2, isVisible true, isExpanded false gives 2,
             * then 31*2+1 = 63, then 31*63+0 = 1953 before type is folded in.
             */
            override fun hashCode(): Int {
                var result = sequenceNumber.hashCode()
                // Booleans map to 1 or 0 here instead of going through Boolean.hashCode; the
                // numbers differ from the generated form, but equal objects still share a hash.
                result = 31 * result + (if (isVisible) 1 else 0)
                result = 31 * result + (if (isExpanded) 1 else 0)
                result = 31 * result + type.hashCode()
                result = 31 * result + (if (isModified) 1 else 0)
                // Int.hashCode returns the value itself, so a radius of 10 adds exactly 10 at this
                // step.
                result = 31 * result + radius.hashCode()
                return result
            }

            companion object {
                /**
                 * A compile-time constant on the companion, read as BoxBlur.EFFECT_NAME without an
                 * instance. It is separate from keyName, which comes from type, and it is not a
                 * constructor property, so it is in neither equals nor the serialized fields.
                 */
                const val EFFECT_NAME = "CIBoxBlur"
            }
        }

        /**
         * Relies on the generated equals, hashCode, toString and copy, which cover only these
         * constructor properties. The weight is passed by name after four positional arguments,
         * which Kotlin allows because the named argument comes last.
         */
        data class GaussianBlur(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: GaussianBlurFilterType,
            val isModified: Boolean,
            val radius: Int,
        ) : BlurFilter(type.name, sequenceNumber, isVisible, isExpanded, weightType = WeightType.High) {
            companion object {
                const val EFFECT_NAME = "CIGaussianBlur"
            }
        }

        /**
         * The only blur carrying both radius and angle, both Floats. Both take part in the
         * generated equals, so two motion blurs that differ only in angle are unequal.
         */
        data class MotionBlur(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: MotionBlurFilterType,
            val isModified: Boolean,
            val radius: Float,
            val angle: Float,
        ) : BlurFilter(type.name, sequenceNumber, isVisible, isExpanded, weightType = WeightType.High) {
            companion object {
                const val EFFECT_NAME = "CIMotionBlur"
            }
        }

        /**
         * Fixed at WeightType.Middle, as is UnsharpMask; the other four blurs use High. sharpness
         * is its only effect parameter.
         */
        data class Sharpen(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: SharpenFilterType,
            val isModified: Boolean,
            val sharpness: Float,
        ) : BlurFilter(type.name, sequenceNumber, isVisible, isExpanded, weightType = WeightType.Middle) {
            companion object {
                const val EFFECT_NAME = "CISharpenLuminance"
            }
        }

        /**
         * Pairs an Int radius with a Float intensity. sealedCopy keeps both values unchanged and
         * touches only the flags and the sequence number.
         */
        data class UnsharpMask(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: UnsharpMaskFilterType,
            val isModified: Boolean,
            val radius: Int,
            val intensity: Float,
        ) : BlurFilter(type.name, sequenceNumber, isVisible, isExpanded, weightType = WeightType.Middle) {
            companion object {
                const val EFFECT_NAME = "CIUnsharpMask"
            }
        }

        /**
         * Passes every base argument by name. centerX, centerY and amount go through with no range
         * checks in this class, so any Float value reaches the stored filter.
         */
        data class ZoomBlur(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: ZoomBlurFilterType,
            val isModified: Boolean,
            val centerX: Float,
            val centerY: Float,
            val amount: Float,
        ) : BlurFilter(
            name = type.name,
            sequenceNumber = sequenceNumber,
            isVisible = isVisible,
            isExpanded = isExpanded,
            weightType = WeightType.High
        ) {
            companion object {
                const val EFFECT_NAME = "CIZoomBlur"
            }
        }
    }

    /**
     * Keeps all of its color controls in one filter rather than one class per control, and sits
     * directly under VideoFilter with WeightType.Low. Apart from the flags, no parameter has a
     * default, so all twenty Float values must be supplied, and each takes part in the generated
     * equals and hashCode. The base call uses named arguments, so listing weightType before the
     * flags there has no effect on which value goes where.
     */
    data class ColorFilter(
        override val sequenceNumber: Int,
        override val isVisible: Boolean = true,
        override val isExpanded: Boolean = false,
        val type: ColorFilterType,
        val isModified: Boolean,
        val levelMinOut: Float,
        val levelMin: Float,
        val levelMiddle: Float,
        val levelMax: Float,
        val levelMaxOut: Float,
        val brightness: Float,
        val contrast: Float,
        val saturation: Float,
        val vibrance: Float,
        val highlightShadowRadius: Float,
        val highlight: Float,
        val shadow: Float,
        val red: Float,
        val green: Float,
        val blue: Float,
        val gamma: Float,
        val hue: Float,
        val tintR: Float,
        val tintG: Float,
        val tintB: Float
    ) : VideoFilter(
        keyName = type.name,
        number = sequenceNumber,
        weightType = WeightType.Low,
        isFilterVisible = isVisible,
        isFilterExpanded = isExpanded
    ) {
        companion object {
            /**
             * Read from the companion without an instance, like the constants of the other
             * filters.
             */
            const val EFFECT_NAME = "BuiltInColorControls"
        }
    }

    /**
     * Unlike BlurFilter, this base declares no defaults for the flags, so each subclass's own
     * defaults are the only ones. It forwards its arguments positionally to VideoFilter.
     */
    sealed class DistortionFilter(
        name: String,
        sequenceNumber: Int,
        isVisible: Boolean,
        isExpanded: Boolean,
        weightType: WeightType
    ) : VideoFilter(name, sequenceNumber, isVisible, isExpanded, weightType) {
        /**
         * Carries a center, radius, scale and blend; like most distortions it is fixed at
         * WeightType.Middle.
         */
        data class Bulge(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: BulgeFilterType,
            val isModified: Boolean,
            val centerX: Float,
            val centerY: Float,
            val radius: Float,
            val scale: Float,
            val blend: Float,
        ) : DistortionFilter(type.name, sequenceNumber, isVisible, isExpanded, WeightType.Middle) {
            companion object {
                const val EFFECT_NAME = "CIBumpDistortion"
            }
        }

        /**
         * Has the same fields as Bulge plus angle. As separate data classes, a Bulge and a Bump
         * never compare equal, even with matching values.
         */
        data class Bump(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: BumpFilterType,
            val isModified: Boolean,
            val centerX: Float,
            val centerY: Float,
            val radius: Float,
            val angle: Float,
            val scale: Float,
            val blend: Float,
        ) : DistortionFilter(type.name, sequenceNumber, isVisible, isExpanded, WeightType.Middle) {
            companion object {
                const val EFFECT_NAME = "CIBumpDistortionLinear"
            }
        }

        /**
         * Takes a Float radius, while Pointillize takes an Int one, so a caller building either
         * must supply the matching numeric type.
         */
        data class Crystallize(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: CrystallizeFilterType,
            val isModified: Boolean,
            val radius: Float,
            val centerX: Float,
            val centerY: Float,
            val blend: Float,
        ) : DistortionFilter(type.name, sequenceNumber, isVisible, isExpanded, WeightType.Middle) {
            companion object {
                const val EFFECT_NAME = "CICrystallize"
            }
        }

        /**
         * Has the same field set as Pixellate; the two differ only in class, type and EFFECT_NAME.
         */
        data class HexPixellate(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: HexPixellateFilterType,
            val isModified: Boolean,
            val centerX: Float,
            val centerY: Float,
            val scale: Float,
            val blend: Float
        ) : DistortionFilter(type.name, sequenceNumber, isVisible, isExpanded, WeightType.Middle) {

            companion object {
                const val EFFECT_NAME = "CIHexagonalPixellate"
            }
        }

        /**
         * Has the same fields as Pinch minus scale, and it keeps Middle weight where Pinch uses
         * High.
         */
        data class Hole(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: HoleFilterType,
            val isModified: Boolean,
            val centerX: Float,
            val centerY: Float,
            val radius: Float,
            val blend: Float
        ) : DistortionFilter(type.name, sequenceNumber, isVisible, isExpanded, WeightType.Middle) {

            companion object {
                const val EFFECT_NAME = "CIHoleDistortion"
            }
        }

        /**
         * count is its only Int parameter; this class sets no bounds on it, so zero or a negative
         * value passes construction.
         */
        data class Kaleidoscope(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: KaleidoscopeFilterType,
            val isModified: Boolean,
            val count: Int,
            val centerX: Float,
            val centerY: Float,
            val angle: Float,
            val blend: Float
        ) : DistortionFilter(type.name, sequenceNumber, isVisible, isExpanded, WeightType.Middle) {

            companion object {
                const val EFFECT_NAME = "CIKaleidoscope"
            }
        }

        /**
         * Carries both radius and width plus refraction, all plain Floats with no checks in this
         * class.
         */
        data class Lens(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: LensFilterType,
            val isModified: Boolean,
            val centerX: Float,
            val centerY: Float,
            val radius: Float,
            val width: Float,
            val refraction: Float,
            val blend: Float
        ) : DistortionFilter(type.name, sequenceNumber, isVisible, isExpanded, WeightType.Middle) {

            companion object {
                const val EFFECT_NAME = "CITorusLensDistortion"
            }
        }

        /**
         * One of three distortions fixed at WeightType.High, along with Pinch and Twirl; every
         * other distortion uses Middle.
         */
        data class LightTunnel(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: LightTunnelFilterType,
            val isModified: Boolean,
            val centerX: Float,
            val centerY: Float,
            val rotation: Float,
            val radius: Float,
            val blend: Float
        ) : DistortionFilter(type.name, sequenceNumber, isVisible, isExpanded, WeightType.High) {

            companion object {
                const val EFFECT_NAME = "CILightTunnel"
            }
        }

        /**
         * Combines scale, angle and width around a center; its constructor arguments and weight
         * are spread over separate lines but forwarded in the same order as the other distortions.
         */
        data class OpArtTiles(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: OpArtTilesFilterType,
            val isModified: Boolean,
            val centerX: Float,
            val centerY: Float,
            val scale: Float,
            val angle: Float,
            val width: Float,
            val blend: Float
        ) : DistortionFilter(
            type.name,
            sequenceNumber,
            isVisible,
            isExpanded,
            WeightType.Middle
        ) {
            companion object {
                const val EFFECT_NAME = "CIOpTile"
            }
        }

        /**
         * Fixed at WeightType.High; its parameters match Bulge's, but the two are separate
         * classes, so their instances never compare equal.
         */
        data class Pinch(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: PinchFilterType,
            val isModified: Boolean,
            val centerX: Float,
            val centerY: Float,
            val radius: Float,
            val scale: Float,
            val blend: Float
        ) : DistortionFilter(
            type.name,
            sequenceNumber,
            isVisible,
            isExpanded,
            WeightType.High
        ) {
            companion object {
                const val EFFECT_NAME = "CIPinchDistortion"
            }
        }

        /**
         * Positional forwarding to DistortionFilter means the argument order here must stay name,
         * sequence number, visible, expanded, weight.
         */
        data class Pixellate(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: PixellateFilterType,
            val isModified: Boolean,
            val centerX: Float,
            val centerY: Float,
            val scale: Float,
            val blend: Float
        ) : DistortionFilter(
            type.name,
            sequenceNumber,
            isVisible,
            isExpanded,
            WeightType.Middle
        ) {
            companion object {
                const val EFFECT_NAME = "CIPixellate"
            }
        }

        /**
         * The type is written fully qualified while the same class is also imported; both forms
         * name one type.
         */
        data class Pointillize(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: com.pelnodor.luma.domain.entity.filters.video.distortion.PointillizeFilterType,

            val isModified: Boolean,
            val radius: Int,
            val centerX: Float,
            val centerY: Float,
            val blend: Float
        ) : DistortionFilter(
            type.name,
            sequenceNumber,
            isVisible,
            isExpanded,
            WeightType.Middle
        ) {
            companion object {
                const val EFFECT_NAME: String = "CIPointillize"
            }
        }

        /**
         * Fixed at WeightType.High; like Pointillize it names its type class fully qualified.
         */
        data class Twirl(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: com.pelnodor.luma.domain.entity.filters.video.distortion.TwirlFilterType,

            val isModified: Boolean,
            val centerX: Float,
            val centerY: Float,
            val radius: Float,
            val angle: Float,
            val blend: Float,
        ) : DistortionFilter(
            type.name,
            sequenceNumber,
            isVisible,
            isExpanded,
            WeightType.High
        ) {
            companion object {
                const val EFFECT_NAME: String = "CITwirlDistortion"
            }
        }
    }

    /**
     * Groups the keying filters. Both subclasses pass their base arguments by name and fix
     * WeightType.High.
     */
    sealed class KeyFilter(
        name: String,
        sequenceNumber: Int,
        isVisible: Boolean,
        isExpanded: Boolean,
        weightType: WeightType
    ) : VideoFilter(
        name,
        sequenceNumber,
        isVisible,
        isExpanded,
        weightType
    ) {
        /**
         * Takes the key color as three separate Floats rather than one color value.
         * erosionDistance and spillSuppression are Ints while the ranges and blur radius are
         * Floats. reverseKey is stored like any other field and takes part in equals.
         */
        data class ChromaKey(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: ChromaKeyFilterType,
            val isModified: Boolean,
            val keyColorR: Float,
            val keyColorG: Float,
            val keyColorB: Float,
            val hueRange: Float,
            val saturationRange: Float,
            val brightnessRange: Float,
            val erosionDistance: Int,
            val edgeBlurRadius: Float,
            val spillSuppression: Int,
            val reverseKey: Boolean
        ) : KeyFilter(
            name = type.name,
            sequenceNumber = sequenceNumber,
            isVisible = isVisible,
            isExpanded = isExpanded,
            weightType = WeightType.High
        ) {
            companion object {
                const val EFFECT_NAME = "SpryChromaKey"
            }
        }

        /**
         * Shares erosionDistance, edgeBlurRadius and reverseKey with ChromaKey, but uses white and
         * black luma ranges and an Int rolloff in place of a key color.
         */
        data class LumaKey(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: LumaKeyFilterType,
            val isModified: Boolean,
            val lumaRangeWhite: Float,
            val lumaRangeBlack: Float,
            val rolloff: Int,
            val erosionDistance: Int,
            val edgeBlurRadius: Float,
            val reverseKey: Boolean
        ) : KeyFilter(
            name = type.name,
            sequenceNumber = sequenceNumber,
            isVisible = isVisible,
            isExpanded = isExpanded,
            weightType = WeightType.High
        ) {
            companion object {
                const val EFFECT_NAME = "SpryLumaKey"
            }
        }
    }

    /**
     * The only concrete filter with defaults for sequenceNumber, isModified and blend, so
     * LutFilter(type = t) is enough to build one: sequenceNumber 0, visible, not expanded,
     * unmodified, blend 0f. Its keyName comes from type.internalName rather than type.name.
     */
    data class LutFilter(
        override val sequenceNumber: Int = 0,
        override val isVisible: Boolean = true,
        override val isExpanded: Boolean = false,
        val type: LutFilterType,
        val isModified: Boolean = false,
        val blend: Float = 0f,
    ) : VideoFilter(type.internalName, sequenceNumber, isVisible, isExpanded, WeightType.Middle) {

        companion object {
            const val EFFECT_NAME = "CIColorCube"
        }
    }

    /**
     * Its weight parameter is called weight, not weightType, so subclasses that pass it by name,
     * such as Posterize and Vignettes, must use that name.
     */
    sealed class StyleFilter(
        name: String,
        sequenceNumber: Int,
        isVisible: Boolean,
        isExpanded: Boolean,
        weight: WeightType
    ) : VideoFilter(name, sequenceNumber, isVisible, isExpanded, weight) {
        /**
         * Bloom and Gloom take the same Int radius and Float intensity but differ in weight: Low
         * here, Middle for Gloom.
         */
        data class Bloom(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: BloomStyleFilterType,
            val isModified: Boolean,
            val radius: Int,
            val intensity: Float,
        ) : StyleFilter(type.name, sequenceNumber, isVisible, isExpanded, WeightType.Low) {

            companion object {
                const val EFFECT_NAME = "CIBloom"
            }
        }

        /**
         * Has a center, width, sharpness and blend but no angle; DotScreen and HatchScreen add
         * angle to this field set.
         */
        data class CircleScreen(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: CircleScreenStyleFilterType,
            val isModified: Boolean,
            val centerX: Float,
            val centerY: Float,
            val width: Float,
            val sharpness: Float,
            val blend: Float,
        ) : StyleFilter(type.name, sequenceNumber, isVisible, isExpanded, WeightType.Middle) {

            companion object {
                const val EFFECT_NAME = "CICircularScreen"
            }
        }

        /**
         * blend is its only effect parameter, and it is fixed at WeightType.High.
         */
        data class Comic(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: ComicStyleFilterType,
            val isModified: Boolean,
            val blend: Float
        ) : StyleFilter(type.name, sequenceNumber, isVisible, isExpanded, WeightType.High) {

            companion object {
                const val EFFECT_NAME = "CIComicEffect"
            }
        }

        /**
         * The explicit constructor keyword changes nothing; it declares the same primary
         * constructor the other classes have.
         */
        data class DotScreen constructor(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: DotScreenStyleFilterType,
            val isModified: Boolean,
            val centerX: Float,
            val centerY: Float,
            val angle: Float,
            val width: Float,
            val sharpness: Float,
            val blend: Float
        ) : StyleFilter(type.name, sequenceNumber, isVisible, isExpanded, WeightType.Middle) {

            companion object {
                const val EFFECT_NAME = "CIDotScreen"
            }
        }

        /**
         * The only class in this file that fixes WeightType.Highest.
         */
        data class EdgeWork(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: EdgeWorkStyleFilterType,
            val isModified: Boolean,
            val radius: Float,
            val blend: Float
        ) : StyleFilter(type.name, sequenceNumber, isVisible, isExpanded, WeightType.Highest) {

            companion object {
                const val EFFECT_NAME = "CIEdgeWork"
            }
        }

        /**
         * Takes two tints, dark then light, each as three Floats, plus a blend.
         */
        data class FalseColor(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: FalseColorStyleFilterType,
            val isModified: Boolean,
            val darkTintR: Float,
            val darkTintG: Float,
            val darkTintB: Float,
            val lightTintR: Float,
            val lightTintG: Float,
            val lightTintB: Float,
            val blend: Float,

            ) : StyleFilter(type.name, sequenceNumber, isVisible, isExpanded, WeightType.Middle) {
            companion object {
                const val EFFECT_NAME: String = "CIFalseColor"
            }
        }

        data class Gloom(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: GloomStyleFilterType,
            val isModified: Boolean,
            val radius: Int,
            val intensity: Float,
        ) : StyleFilter(type.name, sequenceNumber, isVisible, isExpanded, WeightType.Middle) {
            companion object {
                const val EFFECT_NAME: String = "CIGloom"
            }
        }

        /**
         * Has the same fields and weight as DotScreen; only the class, type and EFFECT_NAME
         * differ.
         */
        data class HatchScreen(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: HatchScreenStyleFilterType,
            val isModified: Boolean,
            val centerX: Float,
            val centerY: Float,
            val angle: Float,
            val width: Float,
            val sharpness: Float,
            val blend: Float,
        ) : StyleFilter(type.name, sequenceNumber, isVisible, isExpanded, WeightType.Middle) {
            companion object {
                const val EFFECT_NAME: String = "CIHatchedScreen"
            }
        }

        /**
         * blend is its only effect parameter, and it is fixed at WeightType.Low.
         */
        data class Invert(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,

            override val isExpanded: Boolean = false,
            val type: InvertStyleFilterType,

            val isModified: Boolean,
            val blend: Float,
        ) : StyleFilter(
            type.name,
            sequenceNumber,
            isVisible,
            isExpanded,
            WeightType.Low,
        ) {
            companion object {
                const val EFFECT_NAME = "CIColorInvert"
            }
        }

        /**
         * An extra sealed level under StyleFilter whose parameters are only renamed and forwarded
         * unchanged. Because it is sealed, sealedCopy needs a nested when that covers its three
         * subclasses.
         */
        sealed class NewFor17(
            newFor17KeyName: String,
            newFor17SequenceNumber: Int,
            newFor17IsVisible: Boolean,
            newFor17IsExpanded: Boolean,
            newFor17WeightType: WeightType,
        ) : StyleFilter(
            newFor17KeyName,
            newFor17SequenceNumber,
            newFor17IsVisible,
            newFor17IsExpanded,
            newFor17WeightType,
        ) {

            /**
             * type comes last with a default, so callers can omit it. It is still a constructor
             * property, though, so passing another NewFor17StyleFilterType value changes keyName
             * and is kept by copy.
             */
            data class Thermal(
                override val sequenceNumber: Int,
                override val isVisible: Boolean = true,

                override val isExpanded: Boolean = false,

                val isModified: Boolean,
                val blend: Float,
                val type: NewFor17StyleFilterType = NewFor17StyleFilterType.Thermal,
            ) : NewFor17(
                type.name,
                sequenceNumber,
                isVisible,
                isExpanded,
                WeightType.Low,
            ) {
                companion object {
                    const val EFFECT_NAME = "CIThermal"
                }
            }

            /**
             * Built like Thermal: isModified and blend, with type defaulting to its own constant
             * and weight fixed at Low.
             */
            data class XRay(
                override val sequenceNumber: Int,
                override val isVisible: Boolean = true,

                override val isExpanded: Boolean = false,

                val isModified: Boolean,
                val blend: Float,
                val type: NewFor17StyleFilterType = NewFor17StyleFilterType.XRay,
            ) : NewFor17(
                type.name,
                sequenceNumber,
                isVisible,
                isExpanded,
                WeightType.Low,
            ) {
                companion object {
                    const val EFFECT_NAME = "CIXRay"
                }
            }

            /**
             * Adds intensity ahead of blend; as with its two siblings, type defaults to its own
             * constant and the weight is Low.
             */
            data class ColorEdges(
                override val sequenceNumber: Int,
                override val isVisible: Boolean = true,

                override val isExpanded: Boolean = false,

                val isModified: Boolean,
                val intensity: Float,
                val blend: Float,
                val type: NewFor17StyleFilterType = NewFor17StyleFilterType.ColorEdges,
            ) : NewFor17(
                type.name,
                sequenceNumber,
                isVisible,
                isExpanded,
                WeightType.Low,
            ) {
                companion object {
                    const val EFFECT_NAME = "CIEdges"
                }
            }
        }

        /**
         * levels is an Int with no bounds check in this class; it is passed with blend and a
         * Middle weight.
         */
        data class Posterize(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: PosterizeStyleFilterType,
            val isModified: Boolean,
            val levels: Int,
            val blend: Float,
        ) : StyleFilter(
            name = type.name,
            sequenceNumber = sequenceNumber,
            isVisible = isVisible,
            isExpanded = isExpanded,
            weight = WeightType.Middle
        ) {

            companion object {
                const val EFFECT_NAME = "CIColorPosterize"
            }
        }

        /**
         * intensity and radius are both Floats here, and the weight is Low, passed through
         * StyleFilter's weight parameter by name.
         */
        data class Vignettes(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: VingetteStyleFilterType,
            val isModified: Boolean,
            val intensity: Float,
            val radius: Float,
        ) : StyleFilter(
            name = type.name,
            sequenceNumber = sequenceNumber,
            isVisible = isVisible,
            isExpanded = isExpanded,
            weight = WeightType.Low
        ) {
            companion object {
                const val EFFECT_NAME = "CIVignette"
            }
        }
    }

    /**
     * Wraps a list of other VideoFilter values, which may themselves be UserFilters, together with
     * a list of VideoKeyframesScheme, under its own id and key name. It overrides none of
     * sequenceNumber, isVisible or isExpanded, so those read the base fields filled from the
     * userFilter parameters, and its weight is a constructor value rather than fixed per class.
     * The generated equals compares both lists element by element, so two user filters that differ
     * only in a nested filter's flags are unequal.
     */
    data class UserFilter(
        val id: Int,
        val userFilterKeyName: String,
        val videoFilterList: List<VideoFilter>,
        val videoKeyframesScheme: List<VideoKeyframesScheme>,
        val userFilterSequenceNumber: Int,
        val userFilterIsVisible: Boolean,
        val userFilterIsExpanded: Boolean,
        val userFilterWeight: WeightType
    ) : VideoFilter(
        keyName = userFilterKeyName,
        number = userFilterSequenceNumber,
        isFilterVisible = userFilterIsVisible,
        isFilterExpanded = userFilterIsExpanded,
        weightType = userFilterWeight
    )
}
