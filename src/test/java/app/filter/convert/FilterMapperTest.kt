/*
 * Checks how FilterMapper.mapFiltersByType reorders a clip's filters and maps their fields. The
 * mapper is built from one instance of each per-type mapper, plus a LUT resolver over a repository
 * proxy that throws on any call. Each test feeds an alternating list of colour and box blur
 * filters whose sequence numbers mark their input order. It then checks the output's classes in
 * order, the sequence numbers of the chosen type, and some mapped values.
 */
package app.filter.convert

import app.effects.blur.BoxBlurFilterMapper
import app.effects.blur.GaussianBlurFilterMapper
import app.effects.blur.MotionBlurFilterMapper
import app.effects.blur.SharpenFilterMapper
import app.effects.blur.UnsharpMaskFilterMapper
import app.effects.blur.ZoomBlurFilterMapper
import app.filter.BoxBlur
import app.filter.ColorFilter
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
import app.repository.CustomPresetsRepository
import app.videofilter.FilterType
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.filters.video.blur.BoxBlurFilterType
import com.pelnodor.luma.domain.entity.filters.video.color.ColorFilterType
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
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** The player draws a clip's filters in list order; the chosen type goes last, the rest keep their order. */
class FilterMapperTest {
    // No LUT filter is mapped here, so the LUT repository is never asked.
    private fun noLuts() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CustomPresetsRepository::class.java)) { _, m, _ ->
        error("unexpected " + m.name)
    } as CustomPresetsRepository

    /**
     * Arguments are positional, so their order follows FilterMapper's constructor. The proxy
     * handler receives every method, toString included, so any call that reaches the LUT
     * repository fails the test.
     */
    private val mapper = FilterMapper(
        WeightTypeMapper(), LutPresetResolver(noLuts()),
        BloomStyleFilterMapper(), CircleScreenStyleFilterMapper(), ComicStyleFilterMapper(),
        DotScreenStyleFilterMapper(), EdgeWorkStyleFilterMapper(), FalseColorStyleFilterMapper(),
        GloomStyleFilterMapper(), HatchScreenStyleFilterMapper(), InvertStyleFilterMapper(),
        NewFor17StyleFilterMapper(), PosterizeStyleFilterMapper(), VingetteStyleConverter(),
        BoxBlurFilterMapper(), GaussianBlurFilterMapper(), MotionBlurFilterMapper(),
        SharpenFilterMapper(), UnsharpMaskFilterMapper(), ZoomBlurFilterMapper(),
        BulgeFilterMapper(), BumpFilterMapper(), CrystallizeFilterMapper(), HexPixellateFilterMapper(),
        HoleFilterMapper(), KaleidoscopeFilterMapper(), LensFilterMapper(), LightTunnelFilterMapper(),
        OpArtTilesFilterMapper(), PinchFilterMapper(), PixellateFilterMapper(), PointillizeFilterMapper(),
        TwirlFilterMapper(), ChromaKeyTypeMapper(), LumaKeyTypeMapper()
    )

    /**
     * Brightness 0.25 and tintB 0.3 are the values checked after mapping; the sequence number
     * comes from the argument so the output order can be traced.
     */
    private fun color(number: Int) = VideoFilter.ColorFilter(
        sequenceNumber = number, type = ColorFilterType.WarmUp, isModified = true,
        levelMinOut = 0f, levelMin = 0f, levelMiddle = 0.5f, levelMax = 1f, levelMaxOut = 1f,
        brightness = 0.25f, contrast = 1f, saturation = 1f, vibrance = 0f, highlightShadowRadius = 0f,
        highlight = 0f, shadow = 0f, red = 1f, green = 1f, blue = 1f, gamma = 1f, hue = 0f,
        tintR = 0.1f, tintG = 0.2f, tintB = 0.3f
    )

    /**
     * A box blur of radius 40 whose sequence number marks its place in the input.
     */
    private fun blur(number: Int) =
        VideoFilter.BlurFilter.BoxBlur(sequenceNumber = number, type = BoxBlurFilterType.BoxBlur40, isModified = false, radius = 40)

    @Test
    fun filtersOfTheChosenTypeMoveToTheEndInTheirOwnOrder() = runBlocking {
        // Input order is colour 1, blur 2, colour 3, blur 4. With Color chosen, the expected
        // output is blur 2, blur 4, colour 1, colour 3.
        val mapped = mapper.mapFiltersByType(listOf(color(1), blur(2), color(3), blur(4)), FilterType.Color)

        assertEquals(listOf(BoxBlur::class.java, BoxBlur::class.java, ColorFilter::class.java, ColorFilter::class.java), mapped.map { it.javaClass })
        assertEquals(listOf(1, 3), mapped.filterIsInstance<ColorFilter>().map { it.sequenceNumber })
        // Index 2 is the first colour filter, sequence 1. Its brightness passes through unchanged,
        // and tintB arrives as tint.z.
        val first = mapped[2] as ColorFilter
        assertEquals(0.25f, first.brightness, 0f)
        assertEquals(0.3f, first.tint.z, 0f)
    }

    @Test
    fun blurFiltersMoveToTheEndByTheirBaseClass() = runBlocking {
        // Input order is blur 1, colour 2, blur 3, colour 4. With Blur chosen, box blurs count as
        // the chosen type and move behind the colour filters, as blur 1 and then blur 3.
        val mapped = mapper.mapFiltersByType(listOf(blur(1), color(2), blur(3), color(4)), FilterType.Blur)

        assertEquals(listOf(ColorFilter::class.java, ColorFilter::class.java, BoxBlur::class.java, BoxBlur::class.java), mapped.map { it.javaClass })
        assertEquals(listOf(1, 3), mapped.filterIsInstance<BoxBlur>().map { it.sequenceNumber })
    }
}
