/*
 * Declares the fixed catalog of distortion video filter presets as one static list of
 * VideoFilter.DistortionFilter values, built once when the class loads. It holds forty-two entries
 * in thirteen groups, one per subclass: six Kaleidoscope presets, and three each of Crystallize,
 * OpArtTiles, Pointillize, Pixellate, HexPixellate, Twirl, LightTunnel, Pinch, Bulge, Bump, Hole
 * and Lens. Each entry pairs a subclass with a type constant from its own enum. Apart from that
 * constant, only the numbers after it set the presets of one subclass apart.
 */
package app.filter2;

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.filters.video.distortion.BulgeFilterType;
import com.pelnodor.luma.domain.entity.filters.video.distortion.BumpFilterType;
import com.pelnodor.luma.domain.entity.filters.video.distortion.CrystallizeFilterType;
import com.pelnodor.luma.domain.entity.filters.video.distortion.HexPixellateFilterType;
import com.pelnodor.luma.domain.entity.filters.video.distortion.HoleFilterType;
import com.pelnodor.luma.domain.entity.filters.video.distortion.KaleidoscopeFilterType;
import com.pelnodor.luma.domain.entity.filters.video.distortion.LensFilterType;
import com.pelnodor.luma.domain.entity.filters.video.distortion.LightTunnelFilterType;
import com.pelnodor.luma.domain.entity.filters.video.distortion.OpArtTilesFilterType;
import com.pelnodor.luma.domain.entity.filters.video.distortion.PinchFilterType;
import com.pelnodor.luma.domain.entity.filters.video.distortion.PixellateFilterType;
import com.pelnodor.luma.domain.entity.filters.video.distortion.PointillizeFilterType;
import com.pelnodor.luma.domain.entity.filters.video.distortion.TwirlFilterType;

import app.media2.ListFactory;

import java.util.List;

/**
 * Abstract and without members other than distortionFilters, so it cannot be instantiated directly
 * and serves only as the holder of that list.
 */
public abstract class DistortionFilters {

    /**
     * Every entry begins with 0, true, false, its type constant and false, and every one ends with
     * 0f. Pixellate and HexPixellate share one shape, 0f, 0f, a float, 0f, where that float rises
     * across each group: 0.01f, 0.03f, 0.07f and 0.01f, 0.03f, 0.08f. Kaleidoscope and Pointillize
     * take an int after the second false. Mirror and Reflection both use 1 and differ only in 90f
     * against 0f. Kaleidoscope1 and Kaleidoscope4 share 6 and differ only in 0f against 180f.
     * Twist and BigTwist differ only in 0.29f against 0.52f, and all three Lens presets share
     * 0.53f.
     */
    public static final List<VideoFilter.DistortionFilter> distortionFilters = ListFactory.listOf(
            new VideoFilter.DistortionFilter[]{
            new VideoFilter.DistortionFilter.Crystallize(0, true, false,
                    CrystallizeFilterType.TinyCrystals, false, 0.01f, 0f, 0f, 0f
            ),
            new VideoFilter.DistortionFilter.Crystallize(0, true, false,
                    CrystallizeFilterType.Crystals, false, 0.02f, 0f, 0f, 0f
            ),
            new VideoFilter.DistortionFilter.Crystallize(0, true, false,
                    CrystallizeFilterType.BigCrystals, false, 0.09f, 0f, 0f, 0f
            ),
            new VideoFilter.DistortionFilter.OpArtTiles(0, true, false,
                    OpArtTilesFilterType.OpArt, false, 0f, 0f, 2f, 0f, 0.15f, 0f
            ),
            new VideoFilter.DistortionFilter.OpArtTiles(0, true, false,
                    OpArtTilesFilterType.Angles, false, 0f, 0f, 4.8f, 45f, 0.16f, 0f
            ),
            new VideoFilter.DistortionFilter.OpArtTiles(0, true, false,
                    OpArtTilesFilterType.GlassDistort, false, 0f, 0f, 1.8f, 0f, 0.02f, 0f
            ),
            new VideoFilter.DistortionFilter.Kaleidoscope(0, true, false,
                    KaleidoscopeFilterType.Mirror, false, 1, 0f, 0f, 90f, 0f
            ),
            new VideoFilter.DistortionFilter.Kaleidoscope(0, true, false,
                    KaleidoscopeFilterType.Reflection, false, 1, 0f, 0f, 0f, 0f
            ),
            new VideoFilter.DistortionFilter.Kaleidoscope(0, true, false,
                    KaleidoscopeFilterType.Kaleidoscope1, false, 6, 0f, 0f, 0f, 0f
            ),
            new VideoFilter.DistortionFilter.Kaleidoscope(0, true, false,
                    KaleidoscopeFilterType.Kaleidoscope2, false, 20, 0f, 0f, 0f, 0f
            ),
            new VideoFilter.DistortionFilter.Kaleidoscope(0, true, false,
                    KaleidoscopeFilterType.Kaleidoscope3, false, 40, 0f, 0f, 0f, 0f
            ),
            new VideoFilter.DistortionFilter.Kaleidoscope(0, true, false,
                    KaleidoscopeFilterType.Kaleidoscope4, false, 6, 0f, 0f, 180f, 0f
            ),
            new VideoFilter.DistortionFilter.Pointillize(0, true, false,
                    PointillizeFilterType.Pointillize, false, 50, 0f, 0f, 0f
            ),
            new VideoFilter.DistortionFilter.Pointillize(0, true, false,
                    PointillizeFilterType.Seurat, false, 20, 0f, 0f, 0f
            ),
            new VideoFilter.DistortionFilter.Pointillize(0, true, false,
                    PointillizeFilterType.Screen, false, 1, 0f, 0f, 0f
            ),
            new VideoFilter.DistortionFilter.Pixellate(0, true, false,
                    PixellateFilterType.Pixellate1, false, 0f, 0f, 0.01f, 0f
            ),
            new VideoFilter.DistortionFilter.Pixellate(0, true, false,
                    PixellateFilterType.Pixellate2, false, 0f, 0f, 0.03f, 0f
            ),
            new VideoFilter.DistortionFilter.Pixellate(0, true, false,
                    PixellateFilterType.Pixellate3, false, 0f, 0f, 0.07f, 0f
            ),
            new VideoFilter.DistortionFilter.HexPixellate(0, true, false,
                    HexPixellateFilterType.HexPix1, false, 0f, 0f, 0.01f, 0f
            ),
            new VideoFilter.DistortionFilter.HexPixellate(0, true, false,
                    HexPixellateFilterType.HexPix2, false, 0f, 0f, 0.03f, 0f
            ),
            new VideoFilter.DistortionFilter.HexPixellate(0, true, false,
                    HexPixellateFilterType.HexPix3, false, 0f, 0f, 0.08f, 0f
            ),
            new VideoFilter.DistortionFilter.Twirl(0, true, false,
                    TwirlFilterType.Twist, false, 0f, 0f, 0.29f, 298.2f, 0f
            ),
            new VideoFilter.DistortionFilter.Twirl(0, true, false,
                    TwirlFilterType.Twirl, false, 0f, 0f, 0.96f, 67.1f, 0f
            ),
            new VideoFilter.DistortionFilter.Twirl(0, true, false,
                    TwirlFilterType.BigTwist, false, 0f, 0f, 0.52f, 298.2f, 0f
            ),
            new VideoFilter.DistortionFilter.LightTunnel(0, true, false,
                    LightTunnelFilterType.EdgeRays, false, 0f, 0f, 0f, 0.35f, 0f
            ),
            new VideoFilter.DistortionFilter.LightTunnel(0, true, false,
                    LightTunnelFilterType.LightTunnel, false, 0f, 0f, 0f, 0.25f, 0f
            ),
            new VideoFilter.DistortionFilter.LightTunnel(0, true, false,
                    LightTunnelFilterType.LightRays, false, 0f, 0f, 85.9f, 0.01f, 0f
            ),
            new VideoFilter.DistortionFilter.Pinch(0, true, false,
                    PinchFilterType.BigPinch, false, 0f, 0f, 0.28f, 1f, 0f
            ),
            new VideoFilter.DistortionFilter.Pinch(0, true, false,
                    PinchFilterType.SmallPinch, false, 0f, 0f, 0.27f, 0.23f, 0f
            ),
            new VideoFilter.DistortionFilter.Pinch(0, true, false,
                    PinchFilterType.Butterfly, false, 0f, 0f, 0.66f, 1.5f, 0f
            ),
            new VideoFilter.DistortionFilter.Bulge(0, true, false,
                    BulgeFilterType.SmallBump, false, 0f, 0f, 300f, 0.25f, 0f
            ),
            new VideoFilter.DistortionFilter.Bulge(0, true, false,
                    BulgeFilterType.Bump, false, 0f, 0f, 600f, 0.75f, 0f
            ),
            new VideoFilter.DistortionFilter.Bulge(0, true, false,
                    BulgeFilterType.BigBump, false, 0f, 0f, 600f, 1f, 0f
            ),
            new VideoFilter.DistortionFilter.Bump(0, true, false,
                    BumpFilterType.Distort, false, 0f, 0f, 2f, 29.3f, 0.75f, 0f
            ),
            new VideoFilter.DistortionFilter.Bump(0, true, false,
                    BumpFilterType.Tail, false, 0f, 0f, 2f, 0f, 0.75f, 0f
            ),
            new VideoFilter.DistortionFilter.Bump(0, true, false,
                    BumpFilterType.Wide, false, 0f, 0f, 1.3f, 90f, 0.5f, 0f
            ),
            new VideoFilter.DistortionFilter.Hole(0, true, false,
                    HoleFilterType.SmallHole, false, 0f, 0f, 0.06f, 0f
            ),
            new VideoFilter.DistortionFilter.Hole(0, true, false,
                    HoleFilterType.Hole, false, 0f, 0f, 0.25f, 0f
            ),
            new VideoFilter.DistortionFilter.Hole(0, true, false,
                    HoleFilterType.BigHole, false, 0f, 0f, 0.45f, 0f
            ),
            new VideoFilter.DistortionFilter.Lens(0, true, false,
                    LensFilterType.Refraction, false, 0f, 0f, 0.53f, 0.667f, 1.7f, 0f
            ),
            new VideoFilter.DistortionFilter.Lens(0, true, false,
                    LensFilterType.Telescope, false, 0f, 0f, 0.53f, 0.251f, -0.04f, 0f
            ),
            new VideoFilter.DistortionFilter.Lens(0, true, false,
                    LensFilterType.TorusLens, false, 0f, 0f, 0.53f, 0.267f, 1.7f, 0f
            )
    });
}
