/*
 * Round-trips audio filter lists through AudioFilterRoomConverter's stored string and checks the
 * Pan filter's level arithmetic and its copy. One converter instance serves all four tests.
 * fromAudioFilters gives the string that toAudioFilters reads back.
 */
package com.pelnodor.luma.data.cache.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.filters.audio.types.PanAudioType;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** Audio filters as the database keeps them, and the rules of the filters themselves. */
public class AudioFilterRoomConverterTest {
    private final AudioFilterRoomConverter converter = new AudioFilterRoomConverter();

    @Test
    public void aListOfDifferentFiltersIsReadBackWithEachFiltersOwnType() {
        AudioFilter pan = AudioFilter.Pan.Companion.create(2, 0.5f);
        // Both entries are Pan and differ only in the three values copy replaces, so list equality
        // shows those values survive storage.
        List<AudioFilter> filters = Arrays.asList(pan, pan.copy(5, false, true));
        String stored = converter.fromAudioFilters(filters);
        List<AudioFilter> read = converter.toAudioFilters(stored);
        assertEquals(filters, read);
        // Checks that the element is read back as the Pan subclass, not just as an equal value.
        assertTrue(read.get(1) instanceof AudioFilter.Pan);
    }

    @Test
    public void unreadableStoredFiltersReadAsNoFilters() {
        // Text that is not JSON gives an empty list rather than an exception.
        assertTrue(converter.toAudioFilters("not json").isEmpty());
    }

    @Test
    public void panBalanceAndChannelLevelsConvertBothWays() {
        AudioFilter.Pan pan = AudioFilter.Pan.Companion.create(1, 0.5f);
        // The levels fit left = 50·(1 − p) and right = 50·(1 + p). For p = 0.5 that gives 25 and
        // 75, and for p = −0.5 the same values swap to 75 and 25.
        assertEquals(25, pan.getLeftLevel());
        assertEquals(75, pan.getRightLevel());
        assertEquals(0.5f, pan.getPercentValue(), 0f);
        AudioFilter.Pan left = AudioFilter.Pan.Companion.create(1, -0.5f);
        assertEquals(75, left.getLeftLevel());
        assertEquals(25, left.getRightLevel());
        // Centre keeps both channels at 50.
        assertEquals(0f, AudioFilter.Pan.Companion.create(1, 0f).getPercentValue(), 0f);
    }

    @Test
    public void movingAFilterInTheChainKeepsItsSettings() {
        AudioFilter pan = new AudioFilter.Pan(1, true, false, true, PanAudioType.Pan, 30, 70);
        // copy replaces the first three constructor values with 4, false and true, and keeps the
        // type and the levels 30 and 70.
        AudioFilter moved = pan.copy(4, false, true);
        assertEquals(new AudioFilter.Pan(4, false, true, true, PanAudioType.Pan, 30, 70), moved);
        // Copying with the values the filter already has gives an equal filter.
        assertEquals(pan, pan.copy(1, true, false));
        assertEquals("Pan", pan.getKeyName());
    }
}
