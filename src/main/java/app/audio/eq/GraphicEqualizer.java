package app.audio.eq;

import collections.CollectionUtils;
import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.filters.audio.model.GraphicBandEQ;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Response of a chain of stages; an empty chain has a magnitude of 1.0 at every frequency.
 */
public final class GraphicEqualizer implements app.audio.eq.FrequencyResponse {
    /**
     * Set to a new list on each setFilter call, never changed in place.
     */
    public List stages = EmptyList.INSTANCE;

    /**
     * Combined response of all stages: the product of their magnitudes.
     */
    @java.lang.Override()
    public final double getMagnitude(float frequency) {
        Iterator iterator = stages.iterator();
        double magnitude = 1.0;
        while (iterator.hasNext()) {
            magnitude *= ((FrequencyResponse) iterator.next()).getMagnitude(frequency);
        }
        return magnitude;
    }

    /**
     * Rebuilds the stages from the bands: the first band becomes a low shelf, the last a high shelf,
     * the others peaking bands.
     */
    /** The bands last given, as the graphic EQ view sets them (see [setFilter]). */
    public AudioFilter.GraphicEQ graphicEqBands;

    public final AudioFilter.GraphicEQ getGraphicEqBands() {
        return graphicEqBands;
    }

    public final void setGraphicEqBands(AudioFilter.GraphicEQ filter) {
        graphicEqBands = filter;
        setFilter(filter);
    }

    /** GraphicEqViewUpdater's name for handing the view's filter the new bands ({@link #setGraphicEqBands}). */
    public final void applyFilter(AudioFilter.GraphicEQ filter) {
        setGraphicEqBands(filter);
    }

    public final void setFilter(AudioFilter.GraphicEQ filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        Iterable graphicEQList = filter.getGraphicEQList();
        // Sizes the list to the band count, or 10 when the size is not known in advance.
        ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(graphicEQList, 10));
        int index = 0;
        for (Object o : graphicEQList) {
            int nextIndex = index + 1;
            // The index goes negative only after int overflow, and then iteration stops with an
            // error.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            GraphicBandEQ eq = (GraphicBandEQ) o;
            double frequency = eq.getFreq();
            double gain = eq.getGain();
            // The first shelf is moved up by a factor of 1.5 and the last one down, so 100 Hz
            // becomes 150 Hz and 10000 Hz becomes about 6667 Hz. With a single band, index 0 wins
            // and it is a low shelf.
            list.add(index == 0 ? new BiquadFilter(frequency * 1.5, gain, 1)
                    : index == filter.getGraphicEQList().size() - 1 ? new BiquadFilter(frequency / 1.5, gain, 0)
                            : new BiquadFilter(frequency, gain, 2));
            index = nextIndex;
        }
        stages = list;
    }
}
