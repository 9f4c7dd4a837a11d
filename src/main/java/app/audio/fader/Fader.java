/*
 * Computes a per-channel, per-input gain that ducks toward duckLevel and later fades back. Each
 * channel's FadeState, envelope followers and gainMatrix row are looked up by index. The caller
 * must size and fill those arrays first. On the first ducked call the fade-out follower takes the
 * fade-in follower's envelope and fade times, and the channel becomes Active. On the first
 * unducked call the channel becomes Fade, and it becomes Inactive once the smoothed gain crosses
 * back over unity.
 */
package app.audio.fader;

import app.utils.DecibelsKt;

import audio.dynamics.EnvelopeFollower;

public final class Fader {
    public FadeState[] states;
    public float level;
    public int outputCount;
    public float[][] gainMatrix;
    public int inputCount;
    public float duckLevel;
    public EnvelopeFollower[] fadeInFilters;
    public int[] channelMap;
    public float masterGain;
    public EnvelopeFollower[] fadeOutFilters;

    /**
     * Every array starts at length zero, so computeGain throws ArrayIndexOutOfBoundsException
     * until the caller assigns arrays that cover each channel index. masterGain starts at unity.
     */
    public Fader() {
        float[][] emptyGainMatrix = new float[0][];
        int[] emptyChannelMap = new int[0];
        EnvelopeFollower[] emptyFadeInFilters = new EnvelopeFollower[0];
        EnvelopeFollower[] emptyFadeOutFilters = new EnvelopeFollower[0];
        FadeState[] emptyStates = new FadeState[0];
        this.gainMatrix = emptyGainMatrix;
        this.channelMap = emptyChannelMap;
        this.fadeInFilters = emptyFadeInFilters;
        this.fadeOutFilters = emptyFadeOutFilters;
        this.masterGain = 1.0f;
        this.states = emptyStates;
    }

    /**
     * Works on a copy of current, so the step is never stored and each call starts again from the
     * caller's value. Example: with target 0 and current -10, the gap of 10 is not within 1, so
     * current becomes -9.8 and the result is dbToLinear(-9.8).
     */
    public static float approachLevel(float target, float current) {
        // Moves 1/50 of the way toward the target unless already within 1.0 of it
        if (!(current < target ? target - current < 1.0f : current - target < 1.0f)) {
            current = current + ((target - current) / 50.0f);
        }
        return DecibelsKt.dbToLinear(current - target);
    }

    public final float computeGain(boolean ducked, int channel, float fadeInTime, float fadeOutTime, int input, float targetLevel) {
        float gain = 1.0f;
        if (ducked) {
            if (this.states[channel] != FadeState.Active) {
                EnvelopeFollower filter = this.fadeOutFilters[channel];
                // Starts the fade-out follower from the fade-in follower's envelope, so smoothing
                // continues from that value.
                filter.envelope = this.fadeInFilters[channel].envelope;
                // When duckLevel is below 1, fadeInTime becomes the release time and attack is
                // held at 10000. Otherwise the two swap, so only one direction follows the fade
                // time.
                if (this.duckLevel < 1.0f) {
                    filter.setAttackTime(10000.0f);
                    this.fadeOutFilters[channel].setReleaseTime(fadeInTime);
                } else {
                    filter.setAttackTime(fadeInTime);
                    this.fadeOutFilters[channel].setReleaseTime(10000.0f);
                }
                // The follower is set up only on the transition into Active, not on every sample.
                this.states[channel] = FadeState.Active;
            }
            float processed = this.fadeOutFilters[channel].processSample(this.gainMatrix[channel][input] * this.duckLevel);
            // The weight is 1 when processed is at or above targetLevel. Below it, the weight is
            // the squared linear value of the shortfall.
            float weight = (float) Math.pow(DecibelsKt.dbToLinear(Math.min(0.0f, processed - targetLevel)), 2.0f);
            float approached = approachLevel(targetLevel, processed) * weight;
            float duck = this.duckLevel;
            // The result is clamped at duckLevel: it never goes below duckLevel when ducking down
            // and never above it when duckLevel is 1 or more.
            gain = duck < 1.0f ? Math.max(duck, approached) : Math.min(approached, duck);
        } else {
            // Only the first unducked call after Active changes the fade times; Fade and Inactive
            // keep the times they have.
            if (this.states[channel] == FadeState.Active) {
                if (this.duckLevel < 1.0f) {
                    this.fadeOutFilters[channel].setAttackTime(fadeOutTime);
                    this.fadeOutFilters[channel].setReleaseTime(10000.0f);
                } else {
                    this.fadeOutFilters[channel].setAttackTime(10000.0f);
                    this.fadeOutFilters[channel].setReleaseTime(fadeOutTime);
                }
                this.states[channel] = FadeState.Fade;
            }
            // Without ducking, the follower is fed the plain matrix gain, with no duckLevel
            // factor.
            float approached = approachLevel(targetLevel, this.fadeOutFilters[channel].processSample(this.gainMatrix[channel][input]));
            // Once the approached gain reaches unity from the ducked side (at or above 1 below
            // unity, at or below 1 otherwise), the channel becomes Inactive and this call returns
            // 1.0.
            if (this.duckLevel < 1.0f) {
                if (approached >= 1.0f) {
                    this.states[channel] = FadeState.Inactive;
                } else {
                    gain = approached;
                }
            } else if (approached <= 1.0f) {
                this.states[channel] = FadeState.Inactive;
            } else {
                gain = approached;
            }
        }
        return gain;
    }
}
