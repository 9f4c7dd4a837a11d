/*
 * Per-channel two-second history buffers and RMS, dB-reporting envelope followers with 1 ms attack
 * and 500 ms release are rebuilt when the sample rate or channel count changes; otherwise they
 * persist across calls. Each sample is processed in place with no look-ahead delay. Its level sets
 * a limiter gain, that gain is scaled according to mode, and the product is shaped by the clipper
 * before being written back to the caller's block.
 */
package audio.dynamics;

import app.utils.DecibelsKt;

import java.util.ArrayList;

/**
 * Warmth effect: an envelope limiter followed by a cubic soft clip.
 * Mode 1 leaves the signal untouched.
 */
public final class Saturator {
    public float sampleRate;
    public int channelCount;
    public int bufferLength;
    public float[][] delayBuffers = new float[0][];
    public int[] writePositions = new int[0];
    public EnvelopeFollower[] envelopeFollowers = new EnvelopeFollower[0];
    public float lastDrive = -1f;
    public float lastTone = -1f;

    public Saturator() {
    }

    public final void saturate(int mode, float[][] channels, float sampleRate, int channelCount) {
        if (mode == 1 || channelCount == 0) return;

        if (!(this.sampleRate == sampleRate) || this.channelCount != channelCount) {
            this.sampleRate = sampleRate;
            this.channelCount = channelCount;
            this.bufferLength = (int) sampleRate * 2;
            this.delayBuffers = new float[channelCount][bufferLength];
            this.writePositions = new int[channelCount];
            ArrayList followers = new ArrayList();
            for (int i = 0; i < channelCount; i++) {
                EnvelopeFollower follower = new EnvelopeFollower(sampleRate, null, 30);
                follower.setAttackTime(1f);
                follower.setReleaseTime(500f);
                followers.add(follower);
            }
            this.envelopeFollowers = (EnvelopeFollower[]) followers.toArray(new EnvelopeFollower[0]);
        }

        // Both checks compare against constants, so these loops run only on an instance's first
        // processed call.
        if (!(lastDrive == 1.0f)) {
            lastDrive = 1.0f;
            for (int i = 0; i < channelCount; i++) {
                envelopeFollowers[i].setAttackTime(1.0f);
            }
        }

        if (!(lastTone == 500f)) {
            lastTone = 500f;
            for (int i = 0; i < channelCount; i++) {
                envelopeFollowers[i].setReleaseTime(500f);
            }
        }

        int blockSize = channels[0].length, startPosition, nextBlockStart;
        float level, target, diff, gain, undelayedSample, sample;
        for (int i = 0; i < channelCount; i++) {
            // When the next block would overrun the buffer, the contents shift left by one block,
            // as in DynamicsProcessor.
            if (writePositions[i] + blockSize > bufferLength) {
                System.arraycopy(delayBuffers[i], blockSize, delayBuffers[i], 0, bufferLength - blockSize);
                writePositions[i] -= blockSize;
            }

            System.arraycopy(channels[i], 0, delayBuffers[i], writePositions[i], blockSize);

            startPosition = writePositions[i];
            nextBlockStart = startPosition + blockSize;

            while (startPosition < nextBlockStart) {
                // Where are we in the ring buffer; that is where we will do the gain calculation
                if (startPosition >= 0) {
                    // The level is read before this slot is overwritten with the processed value
                    // below.
                    level = envelopeFollowers[i].processSample(delayBuffers[i][startPosition]);

                    // Soft-knee limiter: threshold -4 dB, knee 10 dB
                    target = -4.0f;
                    diff = level - -4.0f;
                    // Examples: level 0 dB has diff 4, inside the knee, so the target is -4.05.
                    // Level 6 lies above the knee, and the target stays -4 from its initial value.
                    // Level -12 lies below the knee and is left unchanged.
                    if (diff * 2.0f < -10.0f) {
                        target = level;
                    } else if (Math.abs(diff) * 2.0f <= 10.0f) {
                        target = level - (float) Math.pow(5.0f + diff, 2.0f) / 20.0f;
                    } else if (!(diff * 2.0f > 10.0f)) {
                        target = 0f;
                    }

                    gain = DecibelsKt.dbToLinear(target - level);
                    undelayedSample = delayBuffers[i][startPosition];
                    // Mode 2 scales the gain by 1.1, mode 3 by 1, mode 4 by 0.9, and any other
                    // mode by 0.8.
                    if (mode == 2) {
                        gain *= 1.1f;
                    } else if (mode != 3) {
                        gain *= mode != 4 ? 0.8f : 0.9f;
                    }

                    sample = undelayedSample * gain;
                    delayBuffers[i][startPosition] = sample;
                    // Inside plus or minus 1.25 the cubic 1.1x - 0.2x cubed applies, so 0.5
                    // becomes 0.525; beyond that range the output is fixed at plus or minus
                    // 0.987654.
                    if (sample <= -1.25f) {
                        delayBuffers[i][startPosition] = -0.987654f;
                    } else if (sample >= 1.25f) {
                        delayBuffers[i][startPosition] = 0.987654f;
                    } else {
                        delayBuffers[i][startPosition] = 1.1f * sample - 0.2f * sample * sample * sample;
                    }

                    // Output goes to the same block index the input came from, so this effect adds
                    // no delay.
                    channels[i][startPosition - writePositions[i]] = delayBuffers[i][startPosition];
                }
                ++startPosition;
            }

            writePositions[i] += blockSize;
        }
    }
}
