/*
 * Top-level factory functions, one per player filter class. Each takes a common header (type, id
 * or name, weight type, sequence number and visibility), then a style or preset value and the
 * filter's own settings, and passes them on positionally in the order declared. After the
 * factories come extension functions, one per type mapper, that convert domain filter types into
 * the player's style or preset types. None of these uses its receiver: each calls the static
 * method of the same mapper class, so the mapper instance only makes the call reachable.
 */
package app.filter.convert

import android.renderscript.Float3
import app.effects.blur.BoxBlurFilterMapper
import app.effects.blur.GaussianBlurFilterMapper
import app.effects.blur.MotionBlurFilterMapper
import app.effects.blur.SharpenFilterMapper
import app.effects.blur.UnsharpMaskFilterMapper
import app.effects.blur.ZoomBlurFilterMapper
import app.effects.types.BumpSize
import app.effects.types.CrystalSize
import app.effects.types.DistortType
import app.effects.types.HexPixType
import app.effects.types.HoleSize
import app.effects.types.LightType
import app.effects.types.MirrorType
import app.effects.types.OpArtType
import app.effects.types.PinchType
import app.effects.types.PixellateType
import app.effects.types.PointillizeType
import app.effects.types.RefractionType
import app.effects.types.TwistType
import app.filter.Bloom
import app.filter.BoxBlur
import app.filter.BulgeFilter
import app.filter.BumpFilter
import app.filter.ChromaKeyFilter
import app.filter.CircleScreen
import app.filter.ColorEdgesFilter
import app.filter.ColorFilter
import app.filter.Comic
import app.filter.Cristallize
import app.filter.DotScreen
import app.filter.EdgeWork
import app.filter.FalseColor
import app.filter.FilterWeight
import app.filter.GaussianBlur
import app.filter.Gloom
import app.filter.HatchScreenFilter
import app.filter.HexPixellate
import app.filter.Hole
import app.filter.InvertFilter
import app.filter.Kaleidoscope
import app.filter.Lens
import app.filter.LightTunnelFilter
import app.filter.LumaKeyFilter
import app.filter.LutFilter
import app.filter.MotionBlur
import app.filter.OpArtTilesFilter
import app.filter.PinchFilter
import app.filter.PixellateFilter
import app.filter.PlayerVideoFilter
import app.filter.PlayerVideoFilterAsset
import app.filter.PointillizeFilter
import app.filter.Posterize
import app.filter.Sharpen
import app.filter.ThermalFilter
import app.filter.TwirlFilter
import app.filter.UnsharpMask
import app.filter.UserFilter
import app.filter.Vignettes
import app.filter.XRay
import app.filter.ZoomBlur
import app.filter.kinds.CircleStyle
import app.filter.kinds.ComicStyle
import app.filter.kinds.DotStyle
import app.filter.kinds.FadeStyle
import app.filter.kinds.GlowStyle
import app.filter.kinds.HatchStyle
import app.filter.kinds.InvertStyle
import app.filter.kinds.PosterStyle
import app.filter.kinds.ScanStyle
import app.filter.kinds.SketchStyle
import app.filter.kinds.TintStyle
import app.filter.kinds.VignetteStyle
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
import app.keying.ChromaKeyType
import app.keying.LumaKeyType
import app.player.lut.LutBlendType
import app.presets.BoxBlurPreset
import app.presets.GaussianPreset
import app.presets.MotionSwishPreset
import app.presets.SharpPreset
import app.presets.UnsharpPreset
import app.presets.ZoomPreset
import com.pelnodor.luma.domain.entity.filters.video.blur.BoxBlurFilterType
import com.pelnodor.luma.domain.entity.filters.video.blur.GaussianBlurFilterType
import com.pelnodor.luma.domain.entity.filters.video.blur.MotionBlurFilterType
import com.pelnodor.luma.domain.entity.filters.video.blur.SharpenFilterType
import com.pelnodor.luma.domain.entity.filters.video.blur.UnsharpMaskFilterType
import com.pelnodor.luma.domain.entity.filters.video.blur.ZoomBlurFilterType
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
import filtermapping.ChromaKeyTypeMapper
import filtermapping.LumaKeyTypeMapper

// The player filters are Java classes, whose constructors take no named arguments; FilterMapper
// builds each one by its parameter names, so each gets a factory of the same name taking them.

internal fun ColorFilter(
    type: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    levelMinOut: Float,
    levelMin: Float,
    levelMiddle: Float,
    levelMax: Float,
    levelMaxOut: Float,
    brightness: Float,
    contrast: Float,
    saturation: Float,
    vibrance: Float,
    highlightShadowRadius: Float,
    highlight: Float,
    shadow: Float,
    red: Float,
    green: Float,
    blue: Float,
    gamma: Float,
    hue: Float,
    tint: Float3
): ColorFilter = ColorFilter(type, weightType, sequenceNumber, isFilterVisible, levelMinOut, levelMin, levelMiddle, levelMax, levelMaxOut, brightness, contrast, saturation, vibrance, highlightShadowRadius, highlight, shadow, red, green, blue, gamma, hue, tint)

/**
 * The header opens with an id rather than a type, and the style slot is named name but carries a
 * LutBlendType. A single intensity value follows it.
 */
internal fun LutFilter(
    id: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    name: LutBlendType,
    intensity: Float
): LutFilter = LutFilter(id, weightType, sequenceNumber, isFilterVisible, name, intensity)

/**
 * It takes a ScanStyle method and one blend value. XRay below has exactly the same argument list,
 * so only the function name decides which filter is built.
 */
internal fun ThermalFilter(
    type: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    method: ScanStyle,
    blend: Float
): ThermalFilter = ThermalFilter(type, weightType, sequenceNumber, isFilterVisible, method, blend)

/**
 * Its parameters are identical to ThermalFilter's, so the two calls can be swapped without any
 * type error.
 */
internal fun XRay(
    type: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    method: ScanStyle,
    blend: Float
): XRay = XRay(type, weightType, sequenceNumber, isFilterVisible, method, blend)

/**
 * It also takes a ScanStyle, with intensity placed before blend. Both are Float, so passing them
 * the other way round compiles and silently swaps the two settings.
 */
internal fun ColorEdgesFilter(
    type: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    method: ScanStyle,
    intensity: Float,
    blend: Float
): ColorEdgesFilter = ColorEdgesFilter(type, weightType, sequenceNumber, isFilterVisible, method, intensity, blend)

/**
 * Intensity comes before radius here. Both are Float, so a call that passes the radius first still
 * compiles and exchanges the two values.
 */
internal fun Vignettes(
    type: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    vignetteType: VignetteStyle,
    intensity: Float,
    radius: Float
): Vignettes = Vignettes(type, weightType, sequenceNumber, isFilterVisible, vignetteType, intensity, radius)

/**
 * It takes only an InvertStyle method and a blend value; this filter has no intensity argument.
 */
internal fun InvertFilter(
    type: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    method: InvertStyle,
    blend: Float
): InvertFilter = InvertFilter(type, weightType, sequenceNumber, isFilterVisible, method, blend)

/**
 * It takes a ComicStyle plus blend, the same minimal shape as InvertFilter.
 */
internal fun Comic(
    type: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    method: ComicStyle,
    blend: Float
): Comic = Comic(type, weightType, sequenceNumber, isFilterVisible, method, blend)

/**
 * It takes a SketchStyle method, then intensity, then blend, in the same order as
 * ColorEdgesFilter.
 */
internal fun EdgeWork(
    type: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    method: SketchStyle,
    intensity: Float,
    blend: Float
): EdgeWork = EdgeWork(type, weightType, sequenceNumber, isFilterVisible, method, intensity, blend)

/**
 * The two tints arrive as six separate Floats, dark R, G and B then light R, G and B, followed by
 * blend. For example, a dark tint of (0.1, 0.2, 0.3) fills the first three colour slots in that
 * order.
 */
internal fun FalseColor(
    type: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    method: TintStyle,
    darkTintR: Float,
    darkTintG: Float,
    darkTintB: Float,
    lightTintR: Float,
    lightTintG: Float,
    lightTintB: Float,
    blend: Float
): FalseColor = FalseColor(type, weightType, sequenceNumber, isFilterVisible, method, darkTintR, darkTintG, darkTintB, lightTintR, lightTintG, lightTintB, blend)

/**
 * Radius is an Int while intensity is a Float, so a fractional radius has to be converted by the
 * caller before this call.
 */
internal fun Bloom(
    type: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    method: GlowStyle,
    radius: Int,
    intensity: Float
): Bloom = Bloom(type, weightType, sequenceNumber, isFilterVisible, method, radius, intensity)

/**
 * Same layout as Bloom, with a FadeStyle method and an Int radius ahead of the Float intensity.
 */
internal fun Gloom(
    type: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    method: FadeStyle,
    radius: Int,
    intensity: Float
): Gloom = Gloom(type, weightType, sequenceNumber, isFilterVisible, method, radius, intensity)

/**
 * Levels is an Int count and comes before the Float blend.
 */
internal fun Posterize(
    type: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    method: PosterStyle,
    levels: Int,
    blend: Float
): Posterize = Posterize(type, weightType, sequenceNumber, isFilterVisible, method, levels, blend)

/**
 * After the DotStyle method come seven consecutive Floats: centerX, centerY, angle, width,
 * sharpness and blend. Only their position tells them apart.
 */
internal fun DotScreen(
    type: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    method: DotStyle,
    centerX: Float,
    centerY: Float,
    angle: Float,
    width: Float,
    sharpness: Float,
    blend: Float
): DotScreen = DotScreen(type, weightType, sequenceNumber, isFilterVisible, method, centerX, centerY, angle, width, sharpness, blend)

/**
 * Same argument layout as DotScreen, with a HatchStyle in the method slot.
 */
internal fun HatchScreenFilter(
    type: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    method: HatchStyle,
    centerX: Float,
    centerY: Float,
    angle: Float,
    width: Float,
    sharpness: Float,
    blend: Float
): HatchScreenFilter = HatchScreenFilter(type, weightType, sequenceNumber, isFilterVisible, method, centerX, centerY, angle, width, sharpness, blend)

/**
 * Like DotScreen without the angle: centre, width, sharpness and then blend.
 */
internal fun CircleScreen(
    type: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    method: CircleStyle,
    centerX: Float,
    centerY: Float,
    width: Float,
    sharpness: Float,
    blend: Float
): CircleScreen = CircleScreen(type, weightType, sequenceNumber, isFilterVisible, method, centerX, centerY, width, sharpness, blend)

/**
 * This is the only factory here that converts an argument. The Int radius is widened with toFloat
 * before it is passed on, so a radius of 12 arrives as 12.0f.
 */
internal fun GaussianBlur(
    type: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    model: GaussianPreset,
    radius: Int
): GaussianBlur = GaussianBlur(type, weightType, sequenceNumber, isFilterVisible, model, radius.toFloat())

/**
 * Radius and angle are both Float and pass through unchanged, unlike GaussianBlur's Int radius.
 */
internal fun MotionBlur(
    type: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    model: MotionSwishPreset,
    radius: Float,
    angle: Float
): MotionBlur = MotionBlur(type, weightType, sequenceNumber, isFilterVisible, model, radius, angle)

/**
 * After the ZoomPreset model come the centre point and then the amount, all Float.
 */
internal fun ZoomBlur(
    type: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    model: ZoomPreset,
    centerX: Float,
    centerY: Float,
    amount: Float
): ZoomBlur = ZoomBlur(type, weightType, sequenceNumber, isFilterVisible, model, centerX, centerY, amount)

/**
 * Radius stays an Int and passes through unchanged, in contrast with GaussianBlur, which widens
 * it.
 */
internal fun BoxBlur(
    type: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    model: BoxBlurPreset,
    radius: Int
): BoxBlur = BoxBlur(type, weightType, sequenceNumber, isFilterVisible, model, radius)

/**
 * It takes only a SharpPreset and a single Float sharpness.
 */
internal fun Sharpen(
    type: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    model: SharpPreset,
    sharpness: Float
): Sharpen = Sharpen(type, weightType, sequenceNumber, isFilterVisible, model, sharpness)

/**
 * After the UnsharpPreset it takes an Int radius, then a Float intensity.
 */
internal fun UnsharpMask(
    type: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    model: UnsharpPreset,
    radius: Int,
    intensity: Float
): UnsharpMask = UnsharpMask(type, weightType, sequenceNumber, isFilterVisible, model, radius, intensity)

/**
 * Radius comes before the centre here, whereas TwirlFilter, Hole and most other distortion
 * factories put the centre first. All are Float, so the wrong order compiles.
 */
internal fun Cristallize(
    type: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    filter: CrystalSize,
    radius: Float,
    centerX: Float,
    centerY: Float,
    blend: Float
): Cristallize = Cristallize(type, weightType, sequenceNumber, isFilterVisible, filter, radius, centerX, centerY, blend)

/**
 * After the centre come scale, angle, width and then blend. These are six Floats in a row, so
 * their order is the only thing keeping them apart.
 */
internal fun OpArtTilesFilter(
    type: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    filter: OpArtType,
    centerX: Float,
    centerY: Float,
    scale: Float,
    angle: Float,
    width: Float,
    blend: Float
): OpArtTilesFilter = OpArtTilesFilter(type, weightType, sequenceNumber, isFilterVisible, filter, centerX, centerY, scale, angle, width, blend)

/**
 * Count is an Int and comes before the centre and angle. Blend still comes last.
 */
internal fun Kaleidoscope(
    type: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    filter: MirrorType,
    count: Int,
    centerX: Float,
    centerY: Float,
    angle: Float,
    blend: Float
): Kaleidoscope = Kaleidoscope(type, weightType, sequenceNumber, isFilterVisible, filter, count, centerX, centerY, angle, blend)

/**
 * Radius is an Int here and, as in Cristallize, it comes before the centre.
 */
internal fun PointillizeFilter(
    type: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    filter: PointillizeType,
    radius: Int,
    centerX: Float,
    centerY: Float,
    blend: Float
): PointillizeFilter = PointillizeFilter(type, weightType, sequenceNumber, isFilterVisible, filter, radius, centerX, centerY, blend)

/**
 * The order is centre, then scale, then blend. HexPixellate below uses the same layout with a
 * HexPixType.
 */
internal fun PixellateFilter(
    type: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    filter: PixellateType,
    centerX: Float,
    centerY: Float,
    scale: Float,
    blend: Float
): PixellateFilter = PixellateFilter(type, weightType, sequenceNumber, isFilterVisible, filter, centerX, centerY, scale, blend)

/**
 * The Float order matches PixellateFilter: centerX, centerY, scale, blend.
 */
internal fun HexPixellate(
    type: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    filter: HexPixType,
    centerX: Float,
    centerY: Float,
    scale: Float,
    blend: Float
): HexPixellate = HexPixellate(type, weightType, sequenceNumber, isFilterVisible, filter, centerX, centerY, scale, blend)

/**
 * After the TwistType come the centre, radius, angle and blend, all Float.
 */
internal fun TwirlFilter(
    type: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    filter: TwistType,
    centerX: Float,
    centerY: Float,
    radius: Float,
    angle: Float,
    blend: Float
): TwirlFilter = TwirlFilter(type, weightType, sequenceNumber, isFilterVisible, filter, centerX, centerY, radius, angle, blend)

/**
 * The style slot is named filterType rather than filter, and rotation comes before radius.
 */
internal fun LightTunnelFilter(
    type: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    filterType: LightType,
    centerX: Float,
    centerY: Float,
    rotation: Float,
    radius: Float,
    blend: Float
): LightTunnelFilter = LightTunnelFilter(type, weightType, sequenceNumber, isFilterVisible, filterType, centerX, centerY, rotation, radius, blend)

/**
 * The order is centre, radius, then scale. BulgeFilter below shares this exact order, with a
 * BumpSize in place of the PinchType.
 */
internal fun PinchFilter(
    type: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    filter: PinchType,
    centerX: Float,
    centerY: Float,
    radius: Float,
    scale: Float,
    blend: Float
): PinchFilter = PinchFilter(type, weightType, sequenceNumber, isFilterVisible, filter, centerX, centerY, radius, scale, blend)

/**
 * The style argument is a BumpSize, while BumpFilter below takes a DistortType, so the two mapped
 * values cannot be swapped.
 */
internal fun BulgeFilter(
    type: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    filter: BumpSize,
    centerX: Float,
    centerY: Float,
    radius: Float,
    scale: Float,
    blend: Float
): BulgeFilter = BulgeFilter(type, weightType, sequenceNumber, isFilterVisible, filter, centerX, centerY, radius, scale, blend)

/**
 * An angle sits between radius and scale, which makes six consecutive Floats from centerX to
 * blend.
 */
internal fun BumpFilter(
    type: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    filter: DistortType,
    centerX: Float,
    centerY: Float,
    radius: Float,
    angle: Float,
    scale: Float,
    blend: Float
): BumpFilter = BumpFilter(type, weightType, sequenceNumber, isFilterVisible, filter, centerX, centerY, radius, angle, scale, blend)

/**
 * After the HoleSize it takes only the centre, radius and blend.
 */
internal fun Hole(
    type: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    filter: HoleSize,
    centerX: Float,
    centerY: Float,
    radius: Float,
    blend: Float
): Hole = Hole(type, weightType, sequenceNumber, isFilterVisible, filter, centerX, centerY, radius, blend)

/**
 * Radius, width and refraction follow the centre, with blend last.
 */
internal fun Lens(
    type: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    filter: RefractionType,
    centerX: Float,
    centerY: Float,
    radius: Float,
    width: Float,
    refraction: Float,
    blend: Float
): Lens = Lens(type, weightType, sequenceNumber, isFilterVisible, filter, centerX, centerY, radius, width, refraction, blend)

/**
 * The key colour is passed as three Floats in R, G, B order. ErosionDistance and spillSuppression
 * are Int, while edgeBlurRadius between them is Float. ReverseKey ends the list, and there is no
 * blend value.
 */
internal fun ChromaKeyFilter(
    type: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    chromaKeyType: ChromaKeyType,
    keyColorR: Float,
    keyColorG: Float,
    keyColorB: Float,
    hueRange: Float,
    saturationRange: Float,
    brightnessRange: Float,
    erosionDistance: Int,
    edgeBlurRadius: Float,
    spillSuppression: Int,
    reverseKey: Boolean
): ChromaKeyFilter = ChromaKeyFilter(type, weightType, sequenceNumber, isFilterVisible, chromaKeyType, keyColorR, keyColorG, keyColorB, hueRange, saturationRange, brightnessRange, erosionDistance, edgeBlurRadius, spillSuppression, reverseKey)

/**
 * Rolloff and erosionDistance are Int and bezier is a FloatArray passed on as given. ReverseKey is
 * last, and there is no blend value.
 */
internal fun LumaKeyFilter(
    type: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    lumaKeyType: LumaKeyType,
    lumaRangeWhite: Float,
    lumaRangeBlack: Float,
    rolloff: Int,
    bezier: FloatArray,
    erosionDistance: Int,
    edgeBlurRadius: Float,
    reverseKey: Boolean
): LumaKeyFilter = LumaKeyFilter(type, weightType, sequenceNumber, isFilterVisible, lumaKeyType, lumaRangeWhite, lumaRangeBlack, rolloff, bezier, erosionDistance, edgeBlurRadius, reverseKey)

/**
 * The header opens with a name, and filters is a list of player filters that are already built, so
 * nested filters must be created before this call.
 */
internal fun UserFilter(
    name: String,
    weightType: FilterWeight,
    sequenceNumber: Int,
    isFilterVisible: Boolean,
    filters: List<PlayerVideoFilter>
): UserFilter = UserFilter(name, weightType, sequenceNumber, isFilterVisible, filters)

/**
 * It takes no header. The arguments interleave a time and a filter twice: fromMs with from, then
 * toMs with to.
 */
internal fun PlayerVideoFilterAsset(
    fromMs: Long,
    from: PlayerVideoFilter,
    toMs: Long,
    to: PlayerVideoFilter
): PlayerVideoFilterAsset = PlayerVideoFilterAsset(fromMs, from, toMs, to)

// The type mappers declare their methods static, which Kotlin does not reach through the
// injected instances FilterMapper holds.
internal fun BloomStyleFilterMapper.toBloomStyle(what: BloomStyleFilterType): GlowStyle = BloomStyleFilterMapper.toBloomStyle(what)
/**
 * Turns a domain BoxBlurFilterType into the BoxBlurPreset that BoxBlur takes as its model.
 */
internal fun BoxBlurFilterMapper.toBoxBlurModel(what: BoxBlurFilterType): BoxBlurPreset = BoxBlurFilterMapper.toBoxBlurModel(what)
/**
 * Maps BulgeFilterType to BumpSize, the type BulgeFilter expects in its filter slot.
 */
internal fun BulgeFilterMapper.mapBulgeFilter(what: BulgeFilterType): BumpSize = BulgeFilterMapper.mapBulgeFilter(what)
/**
 * Maps BumpFilterType to DistortType for BumpFilter; this is a different result type from the
 * bulge mapping above.
 */
internal fun BumpFilterMapper.mapBumpFilter(what: BumpFilterType): DistortType = BumpFilterMapper.mapBumpFilter(what)
/**
 * Converts the domain ChromaKeyFilterType to the ChromaKeyType that ChromaKeyFilter takes.
 */
internal fun ChromaKeyTypeMapper.toChromaKeyType(what: ChromaKeyFilterType): ChromaKeyType = ChromaKeyTypeMapper.toChromaKeyType(what)
/**
 * Converts CircleScreenStyleFilterType to the CircleStyle used as CircleScreen's method.
 */
internal fun CircleScreenStyleFilterMapper.toCircleScreenStyle(what: CircleScreenStyleFilterType): CircleStyle = CircleScreenStyleFilterMapper.toCircleScreenStyle(what)
/**
 * Converts ComicStyleFilterType to the ComicStyle that Comic takes.
 */
internal fun ComicStyleFilterMapper.toComicStyle(what: ComicStyleFilterType): ComicStyle = ComicStyleFilterMapper.toComicStyle(what)
/**
 * Converts CrystallizeFilterType to the CrystalSize passed to Cristallize.
 */
internal fun CrystallizeFilterMapper.mapCrystallizeFilter(what: CrystallizeFilterType): CrystalSize = CrystallizeFilterMapper.mapCrystallizeFilter(what)
/**
 * Converts DotScreenStyleFilterType to the DotStyle used as DotScreen's method.
 */
internal fun DotScreenStyleFilterMapper.toDotScreenStyle(what: DotScreenStyleFilterType): DotStyle = DotScreenStyleFilterMapper.toDotScreenStyle(what)
/**
 * Converts EdgeWorkStyleFilterType to SketchStyle, the method type of EdgeWork.
 */
internal fun EdgeWorkStyleFilterMapper.toEdgeWorkStyle(what: EdgeWorkStyleFilterType): SketchStyle = EdgeWorkStyleFilterMapper.toEdgeWorkStyle(what)
/**
 * Converts FalseColorStyleFilterType to the TintStyle that FalseColor takes.
 */
internal fun FalseColorStyleFilterMapper.toFalseColorStyle(what: FalseColorStyleFilterType): TintStyle = FalseColorStyleFilterMapper.toFalseColorStyle(what)
/**
 * Converts GaussianBlurFilterType to GaussianPreset, the model of GaussianBlur.
 */
internal fun GaussianBlurFilterMapper.toGaussianBlurModel(what: GaussianBlurFilterType): GaussianPreset = GaussianBlurFilterMapper.toGaussianBlurModel(what)
/**
 * Converts GloomStyleFilterType to the FadeStyle used by Gloom.
 */
internal fun GloomStyleFilterMapper.toGloomStyle(what: GloomStyleFilterType): FadeStyle = GloomStyleFilterMapper.toGloomStyle(what)
/**
 * Converts HatchScreenStyleFilterType to the HatchStyle used by HatchScreenFilter.
 */
internal fun HatchScreenStyleFilterMapper.toHatchScreenStyle(what: HatchScreenStyleFilterType): HatchStyle = HatchScreenStyleFilterMapper.toHatchScreenStyle(what)
/**
 * Converts HexPixellateFilterType to the HexPixType that HexPixellate takes.
 */
internal fun HexPixellateFilterMapper.mapHexPixellateFilter(what: HexPixellateFilterType): HexPixType = HexPixellateFilterMapper.mapHexPixellateFilter(what)
/**
 * Converts HoleFilterType to the HoleSize that Hole takes.
 */
internal fun HoleFilterMapper.mapHoleFilter(what: HoleFilterType): HoleSize = HoleFilterMapper.mapHoleFilter(what)
/**
 * Converts InvertStyleFilterType to the InvertStyle used by InvertFilter.
 */
internal fun InvertStyleFilterMapper.toInvertStyle(what: InvertStyleFilterType): InvertStyle = InvertStyleFilterMapper.toInvertStyle(what)
/**
 * Converts KaleidoscopeFilterType to the MirrorType that Kaleidoscope takes.
 */
internal fun KaleidoscopeFilterMapper.mapKaleidoscopeFilter(what: KaleidoscopeFilterType): MirrorType = KaleidoscopeFilterMapper.mapKaleidoscopeFilter(what)
/**
 * Converts LensFilterType to the RefractionType that Lens takes.
 */
internal fun LensFilterMapper.mapLensFilter(what: LensFilterType): RefractionType = LensFilterMapper.mapLensFilter(what)
/**
 * Converts LightTunnelFilterType to LightType, which goes into the filterType argument of
 * LightTunnelFilter.
 */
internal fun LightTunnelFilterMapper.mapLightTunnelFilter(what: LightTunnelFilterType): LightType = LightTunnelFilterMapper.mapLightTunnelFilter(what)
/**
 * Converts LumaKeyFilterType to the LumaKeyType that LumaKeyFilter takes.
 */
internal fun LumaKeyTypeMapper.toLumaKeyType(what: LumaKeyFilterType): LumaKeyType = LumaKeyTypeMapper.toLumaKeyType(what)
/**
 * Converts MotionBlurFilterType to MotionSwishPreset, the model of MotionBlur.
 */
internal fun MotionBlurFilterMapper.toMotionBlurModel(what: MotionBlurFilterType): MotionSwishPreset = MotionBlurFilterMapper.toMotionBlurModel(what)
/**
 * Converts NewFor17StyleFilterType to ScanStyle, the method type that ThermalFilter, XRay and
 * ColorEdgesFilter all take.
 */
internal fun NewFor17StyleFilterMapper.toNewFor17Style(what: NewFor17StyleFilterType): ScanStyle = NewFor17StyleFilterMapper.toNewFor17Style(what)
/**
 * Converts OpArtTilesFilterType to the OpArtType that OpArtTilesFilter takes.
 */
internal fun OpArtTilesFilterMapper.mapOpArtTilesFilter(what: OpArtTilesFilterType): OpArtType = OpArtTilesFilterMapper.mapOpArtTilesFilter(what)
/**
 * Converts PinchFilterType to the PinchType that PinchFilter takes.
 */
internal fun PinchFilterMapper.mapPinchFilter(what: PinchFilterType): PinchType = PinchFilterMapper.mapPinchFilter(what)
/**
 * Converts PixellateFilterType to the PixellateType that PixellateFilter takes.
 */
internal fun PixellateFilterMapper.mapPixellateFilter(what: PixellateFilterType): PixellateType = PixellateFilterMapper.mapPixellateFilter(what)
/**
 * Converts PointillizeFilterType to the PointillizeType that PointillizeFilter takes.
 */
internal fun PointillizeFilterMapper.mapPointillizeFilter(what: PointillizeFilterType): PointillizeType = PointillizeFilterMapper.mapPointillizeFilter(what)
/**
 * Converts PosterizeStyleFilterType to the PosterStyle used by Posterize.
 */
internal fun PosterizeStyleFilterMapper.toPosterizeStyle(what: PosterizeStyleFilterType): PosterStyle = PosterizeStyleFilterMapper.toPosterizeStyle(what)
/**
 * Converts SharpenFilterType to SharpPreset, the model of Sharpen.
 */
internal fun SharpenFilterMapper.toSharpenModel(what: SharpenFilterType): SharpPreset = SharpenFilterMapper.toSharpenModel(what)
/**
 * Converts TwirlFilterType to the TwistType that TwirlFilter takes.
 */
internal fun TwirlFilterMapper.mapTwirlFilter(what: TwirlFilterType): TwistType = TwirlFilterMapper.mapTwirlFilter(what)
/**
 * Converts UnsharpMaskFilterType to UnsharpPreset, the model of UnsharpMask.
 */
internal fun UnsharpMaskFilterMapper.toUnsharpMaskModel(what: UnsharpMaskFilterType): UnsharpPreset = UnsharpMaskFilterMapper.toUnsharpMaskModel(what)
/**
 * Unlike its neighbours, the extension name differs from the method it calls: toVingetteStyle
 * delegates to the converter's static toOemStyle. That static method is what decides which
 * VignetteStyle comes back.
 */
internal fun VingetteStyleConverter.toVingetteStyle(what: VingetteStyleFilterType): VignetteStyle = VingetteStyleConverter.toOemStyle(what)
/**
 * Converts ZoomBlurFilterType to ZoomPreset, the model of ZoomBlur.
 */
internal fun ZoomBlurFilterMapper.toZoomBlurModel(what: ZoomBlurFilterType): ZoomPreset = ZoomBlurFilterMapper.toZoomBlurModel(what)
