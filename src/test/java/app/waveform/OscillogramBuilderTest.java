package app.waveform;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;

/** The waveform the decoder draws: samples in [-1, 1) averaged into windows, one pair of points a chunk. */
public class OscillogramBuilderTest {
    private static float[] samples(float... values) {
        return values;
    }

    @Test
    public void aFullChunkGivesTheRootsOfItsPositiveAndNegativeMeans() {
        // 100 Hz at 10 points a second: chunks of 10 windows of 2 samples.
        OscillogramBuilder builder = new OscillogramBuilder(1_000_000L, 100, 2, 10);
        float[] input = new float[22];
        for (int i = 0; i < 10; i++) {
            // Windows alternate between +0.25 and -0.64 (each the mean of its two samples).
            float value = i % 2 == 0 ? 0.25f : -0.64f;
            input[2 * i] = value;
            input[2 * i + 1] = value;
        }
        builder.feed(input);

        assertEquals(2, builder.points.size());
        assertEquals(0.5f, (Float) builder.points.get(0), 1e-6f);
        assertEquals(-0.8f, (Float) builder.points.get(1), 1e-6f);
        assertEquals(0, builder.writeIndex);
    }

    @Test
    public void aChunkWithoutNegativeValuesKeepsItsLowerPointJustBelowZero() {
        OscillogramBuilder builder = new OscillogramBuilder(1_000_000L, 100, 1, 10);
        float[] input = new float[11];
        Arrays.fill(input, 0.09f);
        builder.feed(input);

        assertEquals(0.3f, (Float) builder.points.get(0), 1e-6f);
        assertEquals(-(float) Math.sqrt(1.0E-7f), (Float) builder.points.get(1), 1e-9f);
    }

    @Test
    public void windowsPastTheDurationAreDroppedAndTheRestIsFlushedAtTheEnd() {
        // 10 us a window at 100 kHz; a 30 us clip keeps three windows, short of a chunk of 10.
        OscillogramBuilder builder = new OscillogramBuilder(30L, 100_000, 1, 10_000);
        builder.feed(samples(0.16f, 0.16f, 0.16f, 0.16f, 0.16f, 0.16f));
        assertEquals(0, builder.points.size());
        assertEquals(3, builder.writeIndex);

        builder.finalize();
        assertEquals(0.4f, (Float) builder.points.get(0), 1e-6f);
        assertEquals(-(float) Math.sqrt(1.0E-5f), (Float) builder.points.get(1), 1e-9f);
    }
}
