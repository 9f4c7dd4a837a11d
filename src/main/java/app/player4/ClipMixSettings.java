package app.player4;

/**
 * Mix settings for one track; a new instance starts enabled, with zero duration and volume and not
 * muted.
 */
public final class ClipMixSettings {
    public final int trackIndex;
    public boolean enabled;
    public long duration;
    public float volume;
    public boolean muted;

    public ClipMixSettings(int i) {
        this.trackIndex = i;
        this.enabled = true;
    }
}
