/*
 * Holds one channel's fade level, active flag and its own envelope follower.
 */
package app.audio.fader;

import audio.dynamics.EnvelopeFollower;

public final class FadeChannel {
    public EnvelopeFollower filter;
    public float level;
    public boolean active;

    public FadeChannel() {
        this.filter = new EnvelopeFollower(0.0f, null, 31);
    }
}
