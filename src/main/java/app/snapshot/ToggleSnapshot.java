package app.snapshot;

import app.toggle.ToggleSource;

/** What PlaybackToggleAction's modes 8 and up return: the source with the flag it was built with. */
public final class ToggleSnapshot {
    public final ToggleSource source;
    public final boolean flag;

    public ToggleSnapshot(ToggleSource source, boolean flag) {
        this.source = source;
        this.flag = flag;
    }
}
