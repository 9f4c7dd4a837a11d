/*
 * Chooses how EnvelopeFollower measures level: absolute value, smoothed square, or its square
 * root.
 */
package audio.dynamics;

public enum DetectMode {
    Peak,
    MS,
    RMS;
}
