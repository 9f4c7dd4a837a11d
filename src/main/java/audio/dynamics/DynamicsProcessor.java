/*
 * Applies compression, limiting, downward expansion or gating in place to blocks of per-channel
 * samples, with a look-ahead of about 100 ms. Each call rebuilds its delay buffers and RMS,
 * dB-reporting envelope followers when the sample rate or channel count changes. It refreshes
 * cached time constants and linear gains only when their arguments change. For every sample it
 * then derives a target level in dB from the chosen curve and scales the delayed sample by the
 * difference. State persists between calls, so consecutive blocks of one stream need to pass
 * through the same instance in order.
 */
package audio.dynamics;

import app.utils.DecibelsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import kotlin.math.MathKt;

/**
 * Dynamic range processor supporting these effects:
 * - Compressor
 * - Limiter
 * - DownwardExpander
 * - Gate
 */
public final class DynamicsProcessor {
    public float sampleRate;
    public int channelCount;
    public int bufferLength;
    public int lookahead;
    /**
     * One history buffer per channel, two seconds long; each block is appended at its write
     * position, and the buffer shifts left when full.
     */
    public float[][] delayBuffers = new float[0][];
    public int[] writePositions = new int[0];
    public EnvelopeFollower[] envelopeFollowers = new EnvelopeFollower[0];
    /**
     * Last-applied settings; the sentinel starting values make the first call compute coefficients
     * and gains.
     */
    public float attackTime = -1.0f;
    public float releaseTime = -1.0f;
    public float inputGainDb = -1000.0f;
    public float makeupGainDb = -1000.0f;
    public float inputGain = -1000.0f;
    public float makeupGain = -1000.0f;

    public DynamicsProcessor() {
    }

    public final void process(
            float[][] channels,
            float sampleRate,
            int channelCount,
            ProcessorType processorType,
            float attackTime,
            float releaseTime,
            float inputGainDb,
            float makeupGainDb,
            float thresholdDb,
            float ratio,
            float kneeDb
    ) {
        Intrinsics.checkNotNullParameter(channels, "channels");
        Intrinsics.checkNotNullParameter(processorType, "processorType");
        if (!(this.sampleRate == sampleRate) || this.channelCount != channelCount) {
            this.sampleRate = sampleRate;
            this.channelCount = channelCount;
            // Two seconds of samples, so 48000 Hz gives 96000; each block must be no longer than
            // this.
            this.bufferLength = (int) sampleRate * 2;
            this.delayBuffers = new float[channelCount][bufferLength];
            this.writePositions = new int[channelCount];
            ArrayList followers = new ArrayList();
            for (int i = 0; i < channelCount; i++) {
                // Flags 30 keep the given rate and select RMS detection with output in dB, so
                // levels compare directly with thresholdDb.
                EnvelopeFollower follower = new EnvelopeFollower(sampleRate, null, 30);
                follower.setAttackTime(attackTime);
                follower.setReleaseTime(releaseTime);
                followers.add(follower);
            }
            this.envelopeFollowers = (EnvelopeFollower[]) followers.toArray(new EnvelopeFollower[0]);
            // Look-ahead of 100 ms in samples: 48000 Hz gives 4800.
            this.lookahead = MathKt.roundToInt(sampleRate * 0.1f);
        }

        // Returning here also avoids reading channels[0] further down.
        if (channelCount == 0) return;

        if (!(this.attackTime == attackTime)) {
            this.attackTime = attackTime;
            for (int i = 0; i < channelCount; i++) {
                this.envelopeFollowers[i].setAttackTime(attackTime);
            }
        }

        if (!(this.releaseTime == releaseTime)) {
            this.releaseTime = releaseTime;
            for (int i = 0; i < channelCount; i++) {
                this.envelopeFollowers[i].setReleaseTime(releaseTime);
            }
        }

        if (!(inputGainDb == this.inputGainDb)) {
            this.inputGainDb = inputGainDb;
            // Linear factors are recomputed only when the dB value changes.
            this.inputGain = DecibelsKt.dbToLinear(inputGainDb);
        }

        if (!(makeupGainDb == this.makeupGainDb)) {
            this.makeupGainDb = makeupGainDb;
            this.makeupGain = DecibelsKt.dbToLinear(makeupGainDb);
        }

        int blockSize = channels[0].length, startPosition, nextBlockStart;
        for (int i = 0; i < channelCount; i++) {
            // Shifting by one block and moving the write position back keeps the newest samples
            // and the look-ahead history contiguous. With 96000 slots, position 95000 and
            // 2048-sample blocks, the data moves left and the block lands at 92952.
            if (writePositions[i] + blockSize > bufferLength) {
                System.arraycopy(delayBuffers[i], blockSize, delayBuffers[i], 0, bufferLength - blockSize);
                writePositions[i] -= blockSize;
            }

            System.arraycopy(channels[i], 0, delayBuffers[i], writePositions[i], blockSize);

            startPosition = writePositions[i];
            nextBlockStart = startPosition + blockSize;

            while (startPosition < nextBlockStart) {
                // The level is taken from the newest sample, the gain is applied to the sample one lookahead earlier
                int control = startPosition - lookahead;
                // For the first lookahead samples of a stream there is no delayed sample yet, so
                // silence is output and the follower is not fed.
                if (control >= 0) {
                    float level = envelopeFollowers[i].processSample(delayBuffers[i][startPosition] * inputGain);
                    // gain holds the target output level in dB; the change applied to the sample
                    // is gain minus level.
                    float gain;

                    if (processorType == ProcessorType.Compressor || processorType == ProcessorType.Limiter) {
                        // A soft knee of width kneeDb is centred on the threshold. Below it the
                        // target equals the level, and inside it a quadratic blends toward the
                        // curve. Above it the limiter pins the target to the threshold, while the
                        // compressor divides the overshoot by ratio. Example: threshold -20, ratio
                        // 4, knee 6 and level -20 give x = 3 and a target of -20.5625.
                        if (kneeDb > 0f) {
                            float diff = level - thresholdDb;
                            if (diff * 2.0f < -kneeDb) {
                                gain = level;
                            } else if (Math.abs(diff) * 2.0f <= kneeDb) {
                                float x = kneeDb / 2.0f + diff;
                                if (processorType == ProcessorType.Limiter) {
                                    gain = level - (float) Math.pow(x, 2.0f) / (kneeDb * 2.0f);
                                } else {
                                    gain = (1.0f / ratio - 1.0f) * (float) Math.pow(x, 2.0f) / (kneeDb * 2.0f) + level;
                                }
                            } else if (!(diff * 2.0f > kneeDb)) {
                                gain = 0f;
                            } else {
                                gain = (processorType == ProcessorType.Limiter)
                                        ? thresholdDb
                                        : diff / ratio + thresholdDb;
                            }
                        } else {
                            // Hard knee example: threshold -20, ratio 4 and level -8 give a
                            // compressor target of -17, a change of -9 dB, or a limiter target of
                            // -20, a change of -12 dB.
                            if (level <= thresholdDb) {
                                gain = level;
                            } else {
                                gain = (processorType == ProcessorType.Limiter)
                                        ? thresholdDb
                                        : (level - thresholdDb) / ratio + thresholdDb;
                            }
                        }
                    } else if (processorType == ProcessorType.DownwardExpander || processorType == ProcessorType.Gate) {
                        if (kneeDb <= 0f) {
                            if (!(level >= thresholdDb)) {
                                // Below the threshold the gate sets a target of -1E34 dB, far
                                // below any measured level, while the expander divides the
                                // distance below the threshold by ratio.
                                gain = (processorType == ProcessorType.Gate)
                                        ? -1E34f
                                        : (level - thresholdDb) / ratio + thresholdDb;
                            } else {
                                gain = level;
                            }
                        } else {
                            // With a knee, both types use the same curve: the level is unchanged
                            // above the knee, a quadratic applies within it, and beneath it the
                            // distance below the threshold is multiplied by ratio.
                            float diff = level - thresholdDb;
                            if (!(diff * 2.0f > kneeDb)) {
                                if (Math.abs(diff) * 2.0f <= kneeDb) {
                                    gain = (1.0f - ratio) * (float) Math.pow(diff - kneeDb / 2.0f, 2.0f) / (kneeDb * 2.0f) + level;
                                } else if (diff * 2.0f <= -kneeDb) {
                                    gain = diff * ratio + thresholdDb;
                                } else {
                                    gain = 0f;
                                }
                            } else {
                                gain = level;
                            }
                        }
                    } else {
                        gain = 0f;
                    }

                    // The factor combines curve gain, makeup gain and input gain, and is applied
                    // to the sample lookahead positions behind the one just measured.
                    float gainLinear = DecibelsKt.dbToLinear(gain - level);
                    float delayedSample = delayBuffers[i][control];
                    float output = delayBuffers[i][control] = gainLinear * makeupGain * inputGain * delayedSample;

                    // startPosition minus the not-yet-advanced write position is the index within
                    // the caller's block, so output lags input by the look-ahead.
                    channels[i][startPosition - writePositions[i]] = output;
                } else {
                    channels[i][startPosition - writePositions[i]] = 0f;
                }
                startPosition++;
            }
            writePositions[i] += blockSize;
        }
    }


    /** process under the name AudioFilterChain calls. */
    public final void applyDynamics(float[][] channels, float sampleRate, int channelCount, ProcessorType processorType, float attackTime, float releaseTime, float inputGainDb, float makeupGainDb, float thresholdDb, float ratio, float kneeDb) {
        process(channels, sampleRate, channelCount, processorType, attackTime, releaseTime, inputGainDb, makeupGainDb, thresholdDb, ratio, kneeDb);
    }
}
