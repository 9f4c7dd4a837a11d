/*
 * Supplies the fixed band list that the NBandEQ preset in AudioFilterPresets receives as its
 * bands.
 */
package presets;

import com.pelnodor.luma.domain.entity.filters.audio.model.BandEQ;
import com.pelnodor.luma.domain.entity.filters.audio.model.BandEQType;

import app.media2.ListFactory;

import java.util.List;

public abstract class BandEQPresets {
    /**
     * Eight enabled Parametric bands numbered 1 to 8, each with its fifth argument equal to its
     * second. The second argument grows by about 1.445 per step, for example 57.8 / 40 = 1.445 and
     * 83.52 / 57.8 ≈ 1.445.
     */
    public static final List bands = ListFactory.listOf(new BandEQ[]{
            new BandEQ(1, true, BandEQType.Parametric, 40.000f, 0.000f, 0.508f, 40.000f),
            new BandEQ(2, true, BandEQType.Parametric, 57.800f, 0.000f, 0.508f, 57.800f),
            new BandEQ(3, true, BandEQType.Parametric, 83.520f, 0.000f, 0.508f, 83.520f),
            new BandEQ(4, true, BandEQType.Parametric, 120.680f, 0.000f, 0.508f, 120.680f),
            new BandEQ(5, true, BandEQType.Parametric, 174.390f, 0.000f, 0.508f, 174.390f),
            new BandEQ(6, true, BandEQType.Parametric, 251.980f, 0.000f, 0.508f, 251.980f),
            new BandEQ(7, true, BandEQType.Parametric, 364.110f, 0.000f, 0.508f, 364.110f),
            new BandEQ(8, true, BandEQType.Parametric, 526.140f, 0.000f, 0.508f, 526.140f)
    });
}
