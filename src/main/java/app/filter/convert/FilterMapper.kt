/*
 * Converts the app's VideoFilter values into PlayerVideoFilter objects for the player, with one
 * branch per VideoFilter subtype. Every branch copies the shared fields (type name, weight type,
 * sequence number, visibility) and hands the subtype's own type value to a matching injected
 * converter. mapFilter converts one filter, and mapFilterList applies it to a list in order.
 * mapFiltersByType converts a whole list and then reorders it so the filters of one FilterType
 * come last. A user filter converts its nested filters through mapFilterList and drops nested user
 * filters. The luma key branch first works out four curve control points from the range and
 * rolloff, then builds its player filter.
 */
package app.filter.convert

import android.graphics.PointF
import android.renderscript.Float3
import app.effects.blur.BoxBlurFilterMapper
import app.effects.blur.GaussianBlurFilterMapper
import app.effects.blur.MotionBlurFilterMapper
import app.effects.blur.SharpenFilterMapper
import app.effects.blur.UnsharpMaskFilterMapper
import app.effects.blur.ZoomBlurFilterMapper
import app.filter.Bloom
import app.filter.BoxBlur
import app.filter.BulgeFilter
import app.filter.BumpFilter
import app.filter.ChromaKeyFilter
import app.filter.CircleScreen
import app.filter.Comic
import app.filter.ColorEdgesFilter
import app.filter.ColorFilter
import app.filter.Cristallize
import app.filter.DotScreen
import app.filter.EdgeWork
import app.filter.FalseColor
import app.filter.Gloom
import app.filter.GaussianBlur
import app.filter.HatchScreenFilter
import app.filter.Hole
import app.filter.HexPixellate
import app.filter.InvertFilter
import app.filter.Kaleidoscope
import app.filter.LightTunnelFilter
import app.filter.Lens
import app.filter.LumaKeyFilter
import app.filter.LutFilter
import app.filter.MotionBlur
import app.filter.OpArtTilesFilter
import app.filter.PinchFilter
import app.filter.PixellateFilter
import app.filter.PlayerVideoFilter
import app.filter.PointillizeFilter
import app.filter.Posterize
import app.filter.SequencedFilter
import app.filter.Sharpen
import app.filter.ShaderVideoFilter
import app.filter.ThermalFilter
import app.filter.TwirlFilter
import app.filter.UnsharpMask
import app.filter.UserFilter
import app.filter.Vignettes
import app.filter.WeightedFilter
import app.filter.XRay
import app.filter.ZoomBlur
import app.filter.BaseSequencedFilter
import app.filters.mapping.BloomStyleFilterMapper
import app.filters.mapping.CircleScreenStyleFilterMapper
import app.filters.mapping.ComicStyleFilterMapper
import app.filters.mapping.DotScreenStyleFilterMapper
import app.filters.mapping.EdgeWorkStyleFilterMapper
import app.filters.mapping.FalseColorStyleFilterMapper
import app.filters.mapping.GloomStyleFilterMapper
import app.filters.mapping.HatchScreenStyleFilterMapper
import app.filters.mapping.InvertStyleFilterMapper
import app.filters.mapping.NewFor17StyleFilterMapper
import app.filters.mapping.PosterizeStyleFilterMapper
import app.filters.mapping.VingetteStyleConverter
import app.lut.LutPresetResolver
import app.preview2.WeightTypeMapper
import app.videofilter.FilterType
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import filterweight.toWeightType
import distortion2.BulgeFilterMapper
import distortion2.BumpFilterMapper
import distortion2.CrystallizeFilterMapper
import distortion2.HexPixellateFilterMapper
import distortion2.HoleFilterMapper
import distortion2.KaleidoscopeFilterMapper
import distortion2.LensFilterMapper
import distortion2.LightTunnelFilterMapper
import distortion2.OpArtTilesFilterMapper
import distortion2.PinchFilterMapper
import distortion2.PixellateFilterMapper
import distortion2.PointillizeFilterMapper
import distortion2.TwirlFilterMapper
import filtermapping.ChromaKeyTypeMapper as ChromaKeyMapper
import filtermapping.LumaKeyTypeMapper as LumaKeyMapper
import curves.AudioEffect

/**
 * Holds only the injected converters as read-only fields, so one instance can be reused across
 * calls. playerWeightTypeMapper is passed to toWeightType in every branch of mapFilter.
 * playerLutTypeMapper is used only by the LUT branch, and playerNewFor17TypeMapper serves the
 * Thermal, XRay and ColorEdges branches. Each other converter is used by exactly one branch, the
 * one for its subtype. Adding a new VideoFilter subtype means adding a converter parameter here
 * and a branch in mapFilter. The when in mapFilter must stay exhaustive over the sealed
 * VideoFilter hierarchy.
 */
class FilterMapper(
    private val playerWeightTypeMapper: WeightTypeMapper,
    private val playerLutTypeMapper: LutPresetResolver,

    private val playerBloomTypeMapper: BloomStyleFilterMapper,
    private val playerCircleScreenTypeMapper: CircleScreenStyleFilterMapper,
    private val playerComicTypeMapper: ComicStyleFilterMapper,
    private val playerDotScreenTypeMapper: DotScreenStyleFilterMapper,
    private val playerEdgeWorkTypeMapper: EdgeWorkStyleFilterMapper,
    private val playerFalseColorTypeMapper: FalseColorStyleFilterMapper,
    private val playerGloomTypeMapper: GloomStyleFilterMapper,
    private val playerHatchScreenTypeMapper: HatchScreenStyleFilterMapper,
    private val playerInvertTypeMapper: InvertStyleFilterMapper,
    private val playerNewFor17TypeMapper: NewFor17StyleFilterMapper,
    private val playerPosterizeTypeMapper: PosterizeStyleFilterMapper,
    private val playerVingetteTypeMapper: VingetteStyleConverter,

    private val playerBoxBlurTypeMapper: BoxBlurFilterMapper,
    private val playerGaussianBlurTypeMapper: GaussianBlurFilterMapper,
    private val playerMotionBlurTypeMapper: MotionBlurFilterMapper,
    private val playerSharpenTypeMapper: SharpenFilterMapper,
    private val playerUnsharpMaskTypeMapper: UnsharpMaskFilterMapper,
    private val playerZoomBlurTypeMapper: ZoomBlurFilterMapper,

    private val playerBulgeTypeMapper: BulgeFilterMapper,
    private val playerBumpTypeMapper: BumpFilterMapper,
    private val playerCrystallizeTypeMapper: CrystallizeFilterMapper,
    private val playerHexPixellateTypeMapper: HexPixellateFilterMapper,
    private val playerHoleTypeMapper: HoleFilterMapper,
    private val playerKaleidoscopeTypeMapper: KaleidoscopeFilterMapper,
    private val playerLensTypeMapper: LensFilterMapper,
    private val playerLightTunnelTypeMapper: LightTunnelFilterMapper,
    private val playerOpArtTilesTypeMapper: OpArtTilesFilterMapper,
    private val playerPinchTypeMapper: PinchFilterMapper,
    private val playerPixellateTypeMapper: PixellateFilterMapper,
    private val playerPointillizeTypeMapper: PointillizeFilterMapper,
    private val playerTwirlTypeMapper: TwirlFilterMapper,

    private val playerChromaKeyTypeMapper: ChromaKeyMapper,
    private val playerLumaKeyTypeMapper: LumaKeyMapper
) {

    // Returns every input filter converted, not just the matches, with the matches of the given
    // type moved to the end. Take three filters a, b, c where only a and c convert to instances of
    // the chosen player class: matching is [a, c], others is [b], and the result is [b, a, c].
    // Within each group the relative order is kept. If nothing matches, the order is unchanged,
    // and an empty input gives an empty result.
    suspend fun mapFiltersByType(filterList: List<VideoFilter>, type: FilterType): List<PlayerVideoFilter> {
        // Conversion happens before the type test, so the test sees player classes, not the
        // VideoFilter branch each value came from. The suspending mapFilter calls run one after
        // another in list order, because map is inline and each call finishes before the next
        // starts.
        val filters = filterList.map {
            mapFilter(it)
        }
        // Each FilterType is matched by one player class. The test is an instanceof check, so a
        // filter belongs to a group when it is that class or subclasses it.
        val typeClassName = when (type) {
            // Color uses ColorFilter, so any player class that extends ColorFilter is also moved
            // with the color filters.
            FilterType.Color   -> ColorFilter::class.java
            // A LUT branch result is a LutFilter, with intensity taken from the domain blend.
            FilterType.LUT     -> LutFilter::class.java
            FilterType.Style   -> BaseSequencedFilter::class.java
            // Blur is matched by WeightedFilter and Style by BaseSequencedFilter, so which
            // filters move to the end depends on the player class hierarchy, not on which
            // VideoFilter branch produced them.
            FilterType.Blur    -> WeightedFilter::class.java
            // Distortion is tested against SequencedFilter, a separate class from the
            // BaseSequencedFilter used for Style. Which distortion results match therefore depends
            // on whether each player distortion class extends SequencedFilter.
            FilterType.Distortion  -> SequencedFilter::class.java
            // Key is tested against ShaderVideoFilter. ChromaKeyFilter and LumaKeyFilter results
            // move only if they are instances of it, along with any other player class that is.
            FilterType.Key     -> ShaderVideoFilter::class.java
            // Only top-level list elements are tested. The filters nested inside a converted
            // UserFilter stay inside it and are never moved on their own.
            FilterType.User    -> UserFilter::class.java
        }
        // Filters of the requested type are moved to the end of the list
        val matching = filters.filter { typeClassName.isInstance(it) }
        // The complement is found with contains, which uses the player classes' equals, not
        // identity. Two equal matching filters both land in matching and neither stays in others,
        // so the output still has the same count as the input. Each contains call scans matching,
        // so the cost grows with the list length times the number of matches.
        val others = filters.filterNot { matching.contains(it) }
        // The matches go last, for example [b] + [a, c] gives [b, a, c]. When type matches every
        // filter, others is empty and the result keeps the input order.
        return others + matching
    }

    // Converts one domain filter into its player class. Most branches copy type.name, the weight
    // type from toWeightType(playerWeightTypeMapper), sequenceNumber and isVisible, then pass
    // filter.type through that subtype's converter to fill method, model, filter, filterType or a
    // key type. The LUT branch differs: it uses type.internalName as id and the resolved preset as
    // name. The UserFilter branch reads its own userFilter-prefixed fields instead of the shared
    // ones.
    suspend fun mapFilter(filter: VideoFilter): PlayerVideoFilter {
        // The when is an expression over the sealed VideoFilter type, so it must name every
        // subtype and the first matching is-branch wins. The three NewFor17 subtypes are distinct
        // types, each with its own branch. Most numeric values are copied under the same name. In
        // the EdgeWork branch, though, the player intensity is given the domain radius. The color
        // branch packs tintR, tintG and tintB into one Float3.
        return when (filter) {
            is VideoFilter.ColorFilter -> ColorFilter(
                type = filter.type.name,
                weightType = filter.toWeightType(playerWeightTypeMapper),
                sequenceNumber = filter.sequenceNumber,
                isFilterVisible = filter.isVisible,

                levelMinOut = filter.levelMinOut,
                levelMin = filter.levelMin,
                levelMiddle = filter.levelMiddle,
                levelMax = filter.levelMax,
                levelMaxOut = filter.levelMaxOut,

                brightness = filter.brightness,
                contrast = filter.contrast,
                saturation = filter.saturation,
                vibrance = filter.vibrance,
                highlightShadowRadius = filter.highlightShadowRadius,
                highlight = filter.highlight,
                shadow = filter.shadow,
                red = filter.red,
                green = filter.green,
                blue = filter.blue,
                gamma = filter.gamma,
                hue = filter.hue,
                tint = Float3(
                    filter.tintR,
                    filter.tintG,
                    filter.tintB
                )

            )
            is VideoFilter.LutFilter ->  LutFilter(
                id = filter.type.internalName,
                weightType = filter.toWeightType(playerWeightTypeMapper),
                sequenceNumber = filter.sequenceNumber,
                isFilterVisible = filter.isVisible,
                name = playerLutTypeMapper.resolvePreset(filter.type),
                intensity = filter.blend
            )
            is VideoFilter.StyleFilter.NewFor17.Thermal -> ThermalFilter(
                type = filter.type.name,
                weightType = filter.toWeightType(playerWeightTypeMapper),
                sequenceNumber = filter.sequenceNumber,
                isFilterVisible = filter.isVisible,

                method = playerNewFor17TypeMapper.toNewFor17Style(filter.type),
                blend = filter.blend
            )
            is VideoFilter.StyleFilter.NewFor17.XRay -> XRay(
                type = filter.type.name,
                weightType = filter.toWeightType(playerWeightTypeMapper),
                sequenceNumber = filter.sequenceNumber,
                isFilterVisible = filter.isVisible,

                method = playerNewFor17TypeMapper.toNewFor17Style(filter.type),
                blend = filter.blend
            )
            is VideoFilter.StyleFilter.NewFor17.ColorEdges -> ColorEdgesFilter(
                type = filter.type.name,
                weightType = filter.toWeightType(playerWeightTypeMapper),
                sequenceNumber = filter.sequenceNumber,
                isFilterVisible = filter.isVisible,

                method = playerNewFor17TypeMapper.toNewFor17Style(filter.type),
                intensity = filter.intensity,
                blend = filter.blend
            )
            is VideoFilter.StyleFilter.Vignettes -> Vignettes(
                type = filter.type.name,
                weightType = filter.toWeightType(playerWeightTypeMapper),
                sequenceNumber = filter.sequenceNumber,
                isFilterVisible = filter.isVisible,
                vignetteType = playerVingetteTypeMapper.toVingetteStyle(filter.type),
                intensity = filter.intensity,
                radius = filter.radius
            )
            is VideoFilter.StyleFilter.Invert -> InvertFilter(
                type = filter.type.name,
                weightType = filter.toWeightType(playerWeightTypeMapper),
                sequenceNumber = filter.sequenceNumber,
                isFilterVisible = filter.isVisible,

                method = playerInvertTypeMapper.toInvertStyle(filter.type),
                blend = filter.blend
            )
            is VideoFilter.StyleFilter.Comic -> Comic(
                type = filter.type.name,
                weightType = filter.toWeightType(playerWeightTypeMapper),
                sequenceNumber = filter.sequenceNumber,
                isFilterVisible = filter.isVisible,

                method = playerComicTypeMapper.toComicStyle(filter.type),
                blend = filter.blend
            )
            is VideoFilter.StyleFilter.EdgeWork -> EdgeWork(
                type = filter.type.name,
                weightType = filter.toWeightType(playerWeightTypeMapper),
                sequenceNumber = filter.sequenceNumber,
                isFilterVisible = filter.isVisible,
                method = playerEdgeWorkTypeMapper.toEdgeWorkStyle(filter.type),
                intensity = filter.radius,
                blend = filter.blend
            )
            is VideoFilter.StyleFilter.FalseColor -> FalseColor(
                type = filter.type.name,
                weightType = filter.toWeightType(playerWeightTypeMapper),
                sequenceNumber = filter.sequenceNumber,
                isFilterVisible = filter.isVisible,

                method = playerFalseColorTypeMapper.toFalseColorStyle(filter.type),
                darkTintR = filter.darkTintR,
                darkTintG = filter.darkTintG,
                darkTintB = filter.darkTintB,
                lightTintR = filter.lightTintR,
                lightTintG = filter.lightTintG,
                lightTintB = filter.lightTintB,
                blend = filter.blend
            )
            is VideoFilter.StyleFilter.Bloom -> Bloom(
                type = filter.type.name,
                weightType = filter.toWeightType(playerWeightTypeMapper),
                sequenceNumber = filter.sequenceNumber,
                isFilterVisible = filter.isVisible,
                method = playerBloomTypeMapper.toBloomStyle(filter.type),
                radius = filter.radius,
                intensity = filter.intensity
            )
            is VideoFilter.StyleFilter.Gloom -> Gloom(
                type = filter.type.name,
                weightType = filter.toWeightType(playerWeightTypeMapper),
                sequenceNumber = filter.sequenceNumber,
                isFilterVisible = filter.isVisible,
                method = playerGloomTypeMapper.toGloomStyle(filter.type),
                radius = filter.radius,
                intensity = filter.intensity
            )
            is VideoFilter.StyleFilter.Posterize -> Posterize(
                type = filter.type.name,
                weightType = filter.toWeightType(playerWeightTypeMapper),
                sequenceNumber = filter.sequenceNumber,
                isFilterVisible = filter.isVisible,

                method = playerPosterizeTypeMapper.toPosterizeStyle(filter.type),
                levels = filter.levels,
                blend = filter.blend
            )
            is VideoFilter.StyleFilter.DotScreen -> DotScreen(
                type = filter.type.name,
                weightType = filter.toWeightType(playerWeightTypeMapper),
                sequenceNumber = filter.sequenceNumber,
                isFilterVisible = filter.isVisible,

                method = playerDotScreenTypeMapper.toDotScreenStyle(filter.type),
                centerX = filter.centerX,
                centerY = filter.centerY,
                angle = filter.angle,
                width = filter.width,
                sharpness = filter.sharpness,
                blend = filter.blend
            )
            is VideoFilter.StyleFilter.HatchScreen -> HatchScreenFilter(
                type = filter.type.name,
                weightType = filter.toWeightType(playerWeightTypeMapper),
                sequenceNumber = filter.sequenceNumber,
                isFilterVisible = filter.isVisible,

                method = playerHatchScreenTypeMapper.toHatchScreenStyle(filter.type),
                centerX = filter.centerX,
                centerY = filter.centerY,
                angle = filter.angle,
                width = filter.width,
                sharpness = filter.sharpness,
                blend = filter.blend
            )
            is VideoFilter.StyleFilter.CircleScreen -> CircleScreen(
                type = filter.type.name,
                weightType = filter.toWeightType(playerWeightTypeMapper),
                sequenceNumber = filter.sequenceNumber,
                isFilterVisible = filter.isVisible,

                method = playerCircleScreenTypeMapper.toCircleScreenStyle(filter.type),
                centerX = filter.centerX,
                centerY = filter.centerY,
                width = filter.width,
                sharpness = filter.sharpness,
                blend = filter.blend
            )
            is VideoFilter.BlurFilter.GaussianBlur -> GaussianBlur(
                type = filter.type.name,
                weightType = filter.toWeightType(playerWeightTypeMapper),
                sequenceNumber = filter.sequenceNumber,
                isFilterVisible = filter.isVisible,

                model = playerGaussianBlurTypeMapper.toGaussianBlurModel(filter.type),
                radius = filter.radius
            )
            is VideoFilter.BlurFilter.MotionBlur -> MotionBlur(
                type = filter.type.name,
                weightType = filter.toWeightType(playerWeightTypeMapper),
                sequenceNumber = filter.sequenceNumber,
                isFilterVisible = filter.isVisible,

                model = playerMotionBlurTypeMapper.toMotionBlurModel(filter.type),
                radius = filter.radius,
                angle = filter.angle
            )
            is VideoFilter.BlurFilter.ZoomBlur -> ZoomBlur(
                type = filter.type.name,
                weightType = filter.toWeightType(playerWeightTypeMapper),
                sequenceNumber = filter.sequenceNumber,
                isFilterVisible = filter.isVisible,

                model = playerZoomBlurTypeMapper.toZoomBlurModel(filter.type),
                centerX = filter.centerX,
                centerY = filter.centerY,
                amount = filter.amount
            )
            is VideoFilter.BlurFilter.BoxBlur -> BoxBlur(
                type = filter.type.name,
                weightType = filter.toWeightType(playerWeightTypeMapper),
                sequenceNumber = filter.sequenceNumber,
                isFilterVisible = filter.isVisible,

                model = playerBoxBlurTypeMapper.toBoxBlurModel(filter.type),
                radius = filter.radius
            )
            is VideoFilter.BlurFilter.Sharpen -> Sharpen(
                type = filter.type.name,
                weightType = filter.toWeightType(playerWeightTypeMapper),
                sequenceNumber = filter.sequenceNumber,
                isFilterVisible = filter.isVisible,

                model = playerSharpenTypeMapper.toSharpenModel(filter.type),
                sharpness = filter.sharpness
            )
            is VideoFilter.BlurFilter.UnsharpMask -> UnsharpMask(
                type = filter.type.name,
                weightType = filter.toWeightType(playerWeightTypeMapper),
                sequenceNumber = filter.sequenceNumber,
                isFilterVisible = filter.isVisible,

                model = playerUnsharpMaskTypeMapper.toUnsharpMaskModel(filter.type),
                radius = filter.radius,
                intensity = filter.intensity
            )
            is VideoFilter.DistortionFilter.Crystallize -> Cristallize(
                type = filter.type.name,
                weightType = filter.toWeightType(playerWeightTypeMapper),
                sequenceNumber = filter.sequenceNumber,
                isFilterVisible = filter.isVisible,
                filter = playerCrystallizeTypeMapper.mapCrystallizeFilter(filter.type),
                radius = filter.radius,
                centerX = filter.centerX,
                centerY = filter.centerY,
                blend = filter.blend
            )
            is VideoFilter.DistortionFilter.OpArtTiles -> OpArtTilesFilter(
                type = filter.type.name,
                weightType = filter.toWeightType(playerWeightTypeMapper),
                sequenceNumber = filter.sequenceNumber,
                isFilterVisible = filter.isVisible,
                filter = playerOpArtTilesTypeMapper.mapOpArtTilesFilter(filter.type),
                centerX = filter.centerX,
                centerY = filter.centerY,
                scale = filter.scale,
                angle = filter.angle,
                width = filter.width,
                blend = filter.blend
            )
            is VideoFilter.DistortionFilter.Kaleidoscope -> Kaleidoscope(
                type = filter.type.name,
                weightType = filter.toWeightType(playerWeightTypeMapper),
                sequenceNumber = filter.sequenceNumber,
                isFilterVisible = filter.isVisible,
                filter = playerKaleidoscopeTypeMapper.mapKaleidoscopeFilter(filter.type),
                count = filter.count,
                centerX = filter.centerX,
                centerY = filter.centerY,
                angle = filter.angle,
                blend = filter.blend
            )
            is VideoFilter.DistortionFilter.Pointillize -> PointillizeFilter(
                type = filter.type.name,
                weightType = filter.toWeightType(playerWeightTypeMapper),
                sequenceNumber = filter.sequenceNumber,
                isFilterVisible = filter.isVisible,
                filter = playerPointillizeTypeMapper.mapPointillizeFilter(filter.type),
                radius = filter.radius,
                centerX = filter.centerX,
                centerY = filter.centerY,
                blend = filter.blend
            )
            is VideoFilter.DistortionFilter.Pixellate -> PixellateFilter(
                type = filter.type.name,
                weightType = filter.toWeightType(playerWeightTypeMapper),
                sequenceNumber = filter.sequenceNumber,
                isFilterVisible = filter.isVisible,
                filter = playerPixellateTypeMapper.mapPixellateFilter(filter.type),
                centerX = filter.centerX,
                centerY = filter.centerY,
                scale = filter.scale,
                blend = filter.blend
            )
            is VideoFilter.DistortionFilter.HexPixellate -> HexPixellate(
                type = filter.type.name,
                weightType = filter.toWeightType(playerWeightTypeMapper),
                sequenceNumber = filter.sequenceNumber,
                isFilterVisible = filter.isVisible,
                filter = playerHexPixellateTypeMapper.mapHexPixellateFilter(filter.type),
                centerX = filter.centerX,
                centerY = filter.centerY,
                scale = filter.scale,
                blend = filter.blend
            )
            is VideoFilter.DistortionFilter.Twirl -> TwirlFilter(
                type = filter.type.name,
                weightType = filter.toWeightType(playerWeightTypeMapper),
                sequenceNumber = filter.sequenceNumber,
                isFilterVisible = filter.isVisible,
                filter = playerTwirlTypeMapper.mapTwirlFilter(filter.type),
                centerX = filter.centerX,
                centerY = filter.centerY,
                radius = filter.radius,
                angle = filter.angle,
                blend = filter.blend
            )
            is VideoFilter.DistortionFilter.LightTunnel -> LightTunnelFilter(
                type = filter.type.name,
                weightType = filter.toWeightType(playerWeightTypeMapper),
                sequenceNumber = filter.sequenceNumber,
                isFilterVisible = filter.isVisible,
                filterType = playerLightTunnelTypeMapper.mapLightTunnelFilter(filter.type),
                centerX = filter.centerX,
                centerY = filter.centerY,
                rotation = filter.rotation,
                radius = filter.radius,
                blend = filter.blend
            )
            is VideoFilter.DistortionFilter.Pinch -> PinchFilter(
                type = filter.type.name,
                weightType = filter.toWeightType(playerWeightTypeMapper),
                sequenceNumber = filter.sequenceNumber,
                isFilterVisible = filter.isVisible,
                filter = playerPinchTypeMapper.mapPinchFilter(filter.type),
                centerX = filter.centerX,
                centerY = filter.centerY,
                radius = filter.radius,
                scale = filter.scale,
                blend = filter.blend
            )
            is VideoFilter.DistortionFilter.Bulge -> BulgeFilter(
                type = filter.type.name,
                weightType = filter.toWeightType(playerWeightTypeMapper),
                sequenceNumber = filter.sequenceNumber,
                isFilterVisible = filter.isVisible,
                filter = playerBulgeTypeMapper.mapBulgeFilter(filter.type),
                centerX = filter.centerX,
                centerY = filter.centerY,
                radius = filter.radius,
                scale = filter.scale,
                blend = filter.blend
            )
            is VideoFilter.DistortionFilter.Bump -> BumpFilter(
                type = filter.type.name,
                weightType = filter.toWeightType(playerWeightTypeMapper),
                sequenceNumber = filter.sequenceNumber,
                isFilterVisible = filter.isVisible,
                filter = playerBumpTypeMapper.mapBumpFilter(filter.type),
                centerX = filter.centerX,
                centerY = filter.centerY,
                radius = filter.radius,
                angle = filter.angle,
                scale = filter.scale,
                blend = filter.blend
            )
            is VideoFilter.DistortionFilter.Hole -> Hole(
                type = filter.type.name,
                weightType = filter.toWeightType(playerWeightTypeMapper),
                sequenceNumber = filter.sequenceNumber,
                isFilterVisible = filter.isVisible,
                filter = playerHoleTypeMapper.mapHoleFilter(filter.type),
                centerX = filter.centerX,
                centerY = filter.centerY,
                radius = filter.radius,
                blend = filter.blend
            )
            is VideoFilter.DistortionFilter.Lens -> Lens(
                type = filter.type.name,
                weightType = filter.toWeightType(playerWeightTypeMapper),
                sequenceNumber = filter.sequenceNumber,
                isFilterVisible = filter.isVisible,
                filter = playerLensTypeMapper.mapLensFilter(filter.type),
                centerX = filter.centerX,
                centerY = filter.centerY,
                radius = filter.radius,
                width = filter.width,
                refraction = filter.refraction,
                blend = filter.blend
            )
            is VideoFilter.KeyFilter.ChromaKey -> ChromaKeyFilter(
                type = filter.type.name,
                weightType = filter.toWeightType(playerWeightTypeMapper),
                sequenceNumber = filter.sequenceNumber,
                isFilterVisible = filter.isVisible,

                chromaKeyType = playerChromaKeyTypeMapper.toChromaKeyType(filter.type),
                keyColorR = filter.keyColorR,
                keyColorG = filter.keyColorG,
                keyColorB = filter.keyColorB,
                hueRange = filter.hueRange,
                saturationRange = filter.saturationRange,
                brightnessRange = filter.brightnessRange,
                erosionDistance = filter.erosionDistance,
                edgeBlurRadius = filter.edgeBlurRadius,
                spillSuppression = filter.spillSuppression,
                reverseKey = filter.reverseKey
            )
            is VideoFilter.KeyFilter.LumaKey -> {

                // The rolloff is treated as a percentage of the gap between the two luma limits. A
                // rolloff of 0 gives a factor of 0, and 100 gives 1. Values outside 0 to 100 are
                // not clamped here.
                val rolloffFactor = filter.rolloff / 100f // 80/100 = 0.8f

                // The signed offset is a share of the distance from lumaRangeWhite to
                // lumaRangeBlack. With white 0.2, black 0.8 and rolloff 50, the offset is (0.8 -
                // 0.2) * 0.5 = 0.3. If black is below white, the offset turns negative and the
                // inner points move the other way.
                val deltaX = ((filter.lumaRangeBlack - filter.lumaRangeWhite) * rolloffFactor)

                // Control points of the luma transition curve
                val p0 = PointF(filter.lumaRangeWhite, 0f)
                // The second point starts at the white limit and moves toward the black limit by
                // the offset, keeping y at 0. In the example this is (0.2 + 0.3, 0) = (0.5, 0).
                // With rolloff 0 it sits on the first point.
                val p1 = PointF(filter.lumaRangeWhite + deltaX, 0f)

                // The third point moves back from the black limit by the same offset, at y 1. In
                // the example this is (0.8 - 0.3, 1) = (0.5, 1), so both inner points share x 0.5.
                // With rolloff 100, the second point lands at x 0.8 and the third at x 0.2.
                val p2 = PointF(filter.lumaRangeBlack - deltaX, 1f)
                // The curve ends at the black limit with y 1, so it rises from 0 at lumaRangeWhite
                // to 1 at lumaRangeBlack. The first point, at the white limit, is fixed at y 0.
                val p3 = PointF(filter.lumaRangeBlack, 1f)

                // The four points go to AudioEffect.bezierCurve in order: start, two inner control
                // points, end. Its result is stored unchanged as the player filter's bezier.
                val filterBezierCurve = AudioEffect.bezierCurve(p0, p1, p2, p3)

                // The player filter gets both the derived curve and the raw lumaRangeWhite,
                // lumaRangeBlack and rolloff it was built from. Changing how the curve is derived
                // does not change those raw fields.
                LumaKeyFilter(
                    type = filter.type.name,
                    weightType = filter.toWeightType(playerWeightTypeMapper),
                    sequenceNumber = filter.sequenceNumber,
                    isFilterVisible = filter.isVisible,
                    lumaKeyType = playerLumaKeyTypeMapper.toLumaKeyType(filter.type),
                    lumaRangeWhite = filter.lumaRangeWhite,
                    lumaRangeBlack = filter.lumaRangeBlack,
                    rolloff = filter.rolloff,
                    bezier = filterBezierCurve,
                    erosionDistance = filter.erosionDistance,
                    edgeBlurRadius = filter.edgeBlurRadius,
                    reverseKey = filter.reverseKey
                )
            }
            is VideoFilter.UserFilter -> {
                // A user filter reads its name from userFilterKeyName, its order from
                // userFilterSequenceNumber and its visibility from isFilterVisible, not from the
                // shared fields the other branches read. Nested entries that are themselves
                // UserFilter are dropped before conversion, so the result holds only one level of
                // nesting. The rest are converted in order through mapFilterList. The cast to
                // ArrayList is there because mapFilterList declares that parameter type.
                UserFilter(
                    name = filter.userFilterKeyName,
                    weightType = filter.toWeightType(playerWeightTypeMapper),
                    sequenceNumber = filter.userFilterSequenceNumber,
                    isFilterVisible = filter.isFilterVisible,
                    filters = mapFilterList(filter.videoFilterList.filterNot { it is VideoFilter.UserFilter } as ArrayList<VideoFilter>)
                )
            }
        }
    }

    // Converts each element through mapFilter, one after another, and keeps the input order and
    // size. An empty list gives an empty list. Unlike mapFiltersByType, it does no reordering.
    suspend fun mapFilterList(originList: ArrayList<VideoFilter>) =
        originList.map { mapFilter(it) }
}
