package dsp;

/**
 * The two filter wings of the band-limited (sinc) resampler, as in libresample's filterkit: the
 * table holds one wing of the low-pass impulse response at 4096 points a zero crossing, deltas
 * the step to the next point for linear interpolation. Each call sums one wing over the input
 * from index xIndex, stepping inc (-1 for the left wing, 1 for the right one).
 */
public final class FilterMath {
    /** Points of the filter table between two zero crossings. */
    private static final int POINTS_PER_CROSSING = 4096;

    private FilterMath() {
    }

    /**
     * One wing at the unscaled filter (upsampling): ph is the distance (0..1) of the output time
     * from input sample xIndex, in input samples.
     */
    public static float interpolateFilter(float[] imp, float[] impD, int nWing, float[] x, int xIndex, double ph, int inc) {
        double phase = ph * POINTS_PER_CROSSING;
        int h = (int) phase;
        double a = phase - Math.floor(phase);
        int end = nWing;
        if (inc == 1) {
            end--;
            // At phase 0 the right wing would count the centre tap twice.
            if (phase == 0) {
                h += POINTS_PER_CROSSING;
            }
        }
        float v = 0.0F;
        int xp = xIndex;
        while (h < end) {
            float t = (float) (imp[h] + impD[h] * a);
            v += t * x[xp];
            h += POINTS_PER_CROSSING;
            xp += inc;
        }
        return v;
    }

    /**
     * One wing at the filter stretched for downsampling: dhb is the table step a input sample
     * (4096 times the resampling factor), so the cutoff follows the lower output rate.
     */
    public static float interpolateFilterScaled(float[] imp, float[] impD, int nWing, float[] x, int xIndex, double ph, int inc, double dhb) {
        double ho = ph * dhb;
        int end = nWing;
        if (inc == 1) {
            end--;
            if (ph == 0) {
                ho += dhb;
            }
        }
        float v = 0.0F;
        int xp = xIndex;
        int h;
        while ((h = (int) ho) < end) {
            double a = ho - Math.floor(ho);
            float t = (float) (imp[h] + impD[h] * a);
            v += t * x[xp];
            ho += dhb;
            xp += inc;
        }
        return v;
    }
}
