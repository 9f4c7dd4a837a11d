/*
 * Single-channel band-limited resampler. The constructor precomputes one wing of a Kaiser-windowed
 * sinc filter plus differences between neighbouring entries. processFloats streams input through a
 * buffer that keeps delay frames of history on each side and produces output at a fractional time
 * position that advances by 1/factor per sample. Input position, fill level, time offset and any
 * output that did not fit are kept in fields, so successive calls on one instance continue the
 * same stream.
 */
package audio.resample;

import dsp.FilterMath;

import java.nio.FloatBuffer;

import org.jetbrains.annotations.NotNull;

public final class SincResampler {

    /**
     * One half of the symmetric filter, 4096 entries per zero crossing, with the centre at index
     * 0.
     */
    public final float[] filterTable;
    /**
     * Differences between neighbouring table entries, passed with the table to FilterMath.
     */
    public final float[] filterDeltas;
    public final float gain;
    public final int zeroCrossings;
    public final int tableSize;
    /**
     * Allowed factor range; processFloats checks against it, and it also sizes delay and outBuf.
     */
    public final double minFactor;
    public final double maxFactor;
    public final int bufferSize;

    /**
     * Input history; the sample at inputPos has delay samples of history kept before it.
     */
    public final float[] buffer;
    public int inputPos;
    public int fillLevel;
    public final int delay;

    /**
     * Output of the last block; its first pendingCount samples did not yet fit into a caller's
     * array.
     */
    public final float[] outBuf;
    public int pendingCount;

    /**
     * Fractional read position in buffer, kept with whole part equal to delay between blocks.
     */
    public double timeOffset;

    /**
     * Clones every array, so the copy shares no mutable state with base and skips the table
     * computation.
     */
    public SincResampler(@NotNull SincResampler base) {
        this.filterTable = base.filterTable.clone();
        this.filterDeltas = base.filterDeltas.clone();
        this.gain = base.gain;
        this.zeroCrossings = base.zeroCrossings;
        this.tableSize = base.tableSize;
        this.minFactor = base.minFactor;
        this.maxFactor = base.maxFactor;
        this.bufferSize = base.bufferSize;
        this.buffer = base.buffer.clone();
        this.inputPos = base.inputPos;
        this.fillLevel = base.fillLevel;
        this.delay = base.delay;
        this.outBuf = base.outBuf.clone();
        this.pendingCount = base.pendingCount;
        this.timeOffset = base.timeOffset;
    }

    public SincResampler() {
        this.minFactor = 0.1d;
        this.maxFactor = 4.0d;

        // Gives nWings = 4096*34 = 139264 and tableSize = 69632.
        this.zeroCrossings = 35;

        this.gain = 1.0F;

        int nWings = 4096 * (this.zeroCrossings - 1);

        // Allocate the sinc table

        this.tableSize = nWings / 2;

        double[] sincTable = new double[tableSize];

        // sin(2*0.45*d)/d tends to 0.9 as d goes to 0, so entry 0 is set directly instead of
        // dividing by zero.
        sincTable[0] = 0.9d;
        for (int i = 1; i < tableSize; i++) {
            double d = ((double) i * Math.PI) / 4096;
            sincTable[i] = Math.sin(2 * d * 0.45d) / d;
        }

        {
            // Calculate bessel_i0(6.0)
            double acc = 1;
            // Power series of I0(6): terms ((3/k!)^k)^2 summed until a term falls below 1e-21 of
            // the sum; bessel_i0(6.0) computes the same value.
            double sum = acc;
            double d = 6.0d / 2.0d;
            int i = 1;

            do {
                double t = d / i;
                i += 1;
                acc *= t * t;
                sum += acc;
            } while (acc >= sum * 1e-21d);

            double besselI0Beta = sum;

            // Apply Kaiser window
            double windowDelta = 1.0d / (tableSize - 1);

            for (int i1 = 1; i1 < tableSize; i1++) {
                double d1 = i1 * windowDelta;
                double windowScaling = 1 - d1 * d1;
                if (windowScaling < 0.0d) {
                    windowScaling = 0.0d;
                }
                sincTable[i1] = bessel_i0(Math.sqrt(windowScaling) * 6.0d) * (1.0d / besselI0Beta) * sincTable[i1];
            }

            // Compute deltas between values
            {
                this.filterTable = new float[tableSize];
                this.filterDeltas = new float[tableSize];

                for (int i1 = 0; i1 < tableSize; i1++) {
                    filterTable[i1] = (float) sincTable[i1];
                }

                for (int i2 = 0; i2 < tableSize - 1; i2++) {
                    filterDeltas[i2] = filterTable[i2 + 1] - filterTable[i2];
                }
                // The last delta falls to zero, so interpolation beyond the table ramps to zero.
                filterDeltas[tableSize - 1] = -filterTable[tableSize - 1];
            }
        }

        // Configure initial, maximum and actual buffer sizes.
        this.delay = Math.max(
                (int) (10 + (this.zeroCrossings + 1) / 2.0d * Math.max(1.0d, 1.0d / this.minFactor)),
                (int) (10 + (this.zeroCrossings + 1) / 2.0d * Math.max(1.0d, 1.0d / this.maxFactor))
        );

        // delay is max(10 + 18*10, 10 + 18*1) = 190, so bufferSize is max(390, 4096) = 4096.
        this.bufferSize = Math.max(2 * this.delay + 10, 4096);

        // fillLevel never exceeds bufferSize because loading is capped by bufSpace.
        this.buffer = new float[this.bufferSize + this.delay];
        // Starting at delay puts the first real input sample at the first output time, with delay
        // zero samples before it.
        this.inputPos = this.delay;
        this.fillLevel = this.delay;

        // 4096*4 + 2 = 16386 slots, sized for one block at maxFactor.
        this.outBuf = new float[(int) (this.bufferSize * this.maxFactor + 2.0d)];

        this.pendingCount = 0;

        this.timeOffset = this.delay;
    }

    /**
     * Same series as the constructor's inline loop; an argument of 0 returns 1.
     */
    private static double bessel_i0(double d) {
        double acc = 1;
        double sum = acc;
        double d1 = d / 2.0d;
        int i = 1;
        do {
            double t = d1 / i;
            i += 1;
            acc *= t * t;
            sum += acc;
        } while (acc >= sum * 1.0e-21d);
        return sum;
    }


    /**
     * Resamples one channel by the given factor (output rate / input rate).
     *
     * @return wrapper around the output buffer; its position() is the number of output samples written
     */
    public ResampleOutput processFloats(double factor, @NotNull float[] in, @NotNull float[] out) {

        // создаю буферы с начала после присвоения в них массивов
        FloatBuffer inputBuffer = FloatBuffer.wrap(in);
        // A freshly wrapped buffer starts at position 0, so its final position is the count
        // written in this call.
        FloatBuffer outputBuffer = FloatBuffer.wrap(out);

        ResampleOutput result = new ResampleOutput(inputBuffer, outputBuffer);

        // Checked before any field changes, so a rejected factor leaves the stream state intact.
        if (factor < this.minFactor || factor > this.maxFactor) {
            throw new IllegalArgumentException("factor " + factor + " is not between " +
                    "minFactor=" + this.minFactor + " and maxFactor=" + this.maxFactor);
        }


        int lastOutputSize = outputBuffer.remaining();
        int lastInputSize = inputBuffer.remaining();

        // Local variables for filtering

        int i;

        // These fields are worked on as locals and written back at the end; pendingCount and
        // outBuf are updated directly.
        final float[] filterTable = this.filterTable;
        final float[] filterDeltas = this.filterDeltas;
        final int tableSize = this.tableSize;

        final float[] buf = this.buffer;
        int inputPos = this.inputPos;
        int fillLevel = this.fillLevel;
        double timeOffset = this.timeOffset;

        // Start by copying any pending data from end of output buffer
        i = 0;
        // Leftover output from the previous call goes out first; i counts the samples written in
        // this call. Example: 10 pending with room for 4 writes 4, moves 6 down, leaving
        // pendingCount 6.
        if (this.pendingCount != 0 && (lastOutputSize - i) > 0) {
            int outputCount = Math.min(lastOutputSize - i, this.pendingCount);
            int outputCount2 = outputCount;
            float[] fArr = this.outBuf;
            outputBuffer.put(fArr, 0, outputCount2);

            i += outputCount;

            // Shift remaining samples down.
            int extraPendingSamples = this.pendingCount - outputCount;
            for (int i2 = 0; i2 < extraPendingSamples; i2++) {
                this.outBuf[i2] = this.outBuf[i2 + outputCount];
            }
            this.pendingCount -= outputCount;
        }


        // Main processing loop
        float g2 = this.gain;

        // New input is read only once all pending output has been delivered; otherwise in is not
        // read in this call.
        if (this.pendingCount == 0) {

            if (factor < 1.0) {
                // Example: a factor of 0.5 halves the gain.
                g2 *= factor; // Low-pass filter has lower gain
            }

            while (true) {
                // Load as many frames of input as possible
                int bufSpace = this.bufferSize - fillLevel;
                // get advances the input buffer's position, so each loop iteration takes the next
                // unread samples.
                int inputCount = Math.min(bufSpace, lastInputSize);

                inputBuffer.get(buf, fillLevel, inputCount);


                lastInputSize -= inputCount;

                fillLevel += inputCount;


                // Calculate how much lowpass-filtered data we can generate with the available frames
                int readMax = fillLevel - 2 * delay;

                if (readMax <= 0) break;


                // Input frames advanced per output sample, e.g. factor 2 gives 0.5, two outputs
                // per input frame.
                final double outputScale = 1.0 / factor;

                int j = 0;

                double t = timeOffset;
                if (factor >= 1.0d) {
                    // Upsampling: interpolate each output frame with the unscaled filter
                    for (double end = t + readMax; t < end; t += outputScale, j++) {
                        double t2 = t - Math.floor(t); // fractional part
                        int d = (int) (t);
                        double d2 = 1 - t2;
                        outBuf[j] = g2 * (
                                FilterMath.interpolateFilter(filterTable, filterDeltas, tableSize, buf, d, t2, -1) +
                                        FilterMath.interpolateFilter(filterTable, filterDeltas, tableSize, buf, d + 1, d2, 1));

                    }
                    timeOffset = t;

                } else {
                    // Downsampling: use the filter scaled down to the lower cutoff
                    double maxJ = Math.min(4096, 4096 * factor);


                    for (double end = t + readMax; t < end; t += outputScale, j++) {
                        double t2 = t - Math.floor(t); // fractional part
                        int d = (int) (t);
                        double d2 = 1 - t2;

                        outBuf[j] = g2 * (
                                FilterMath.interpolateFilterScaled(filterTable, filterDeltas, tableSize, buf, d, t2, -1, maxJ) +
                                        FilterMath.interpolateFilterScaled(filterTable, filterDeltas, tableSize, buf, d + 1, d2, 1, maxJ)
                        );

                    }
                    timeOffset = t;

                }

                // Advance in time for next iteration
                timeOffset -= readMax;
                inputPos += readMax;


                // Calculate window to shift along 1 frame:
                // We always shift the window along whole frames

                int drift = (int) timeOffset - delay; // whole frames beyond the delay
                if (drift != 0) {

                    timeOffset -= drift;

                    inputPos += drift;
                }

                // Shift remaining input data to start of buffer
                int newFillLevel = fillLevel - (inputPos - delay);

                for (int i3 = 0; i3 < newFillLevel; i3++) {
                    buf[i3] = buf[inputPos - delay + i3];
                }


                fillLevel = newFillLevel;
                inputPos = delay;


                // Emit as many frames as we can to the destination buffer
                this.pendingCount = j;


                if (j != 0 && (lastOutputSize - i) > 0) {
                    int outputCount = Math.min(lastOutputSize - i, j);

                    int outputCount2 = outputCount;
                    float[] fArr = this.outBuf;
                    outputBuffer.put(fArr, 0, outputCount2);

                    i += outputCount;


                    // Shift remaining samples down.
                    int extraPendingSamples = this.pendingCount - outputCount;
                    for (int i4 = 0; i4 < extraPendingSamples; i4++) {
                        this.outBuf[i4] = this.outBuf[i4 + outputCount];
                    }
                    this.pendingCount -= outputCount;
                }


                // Stop once the output is full and frames remain pending
                if (0 != this.pendingCount) {
                    break;
                }
            }
        }

        // Store persistent state back to object

        this.inputPos = inputPos;
        this.fillLevel = fillLevel;
        this.timeOffset = timeOffset;

        return result;
    }

}
