package app.export.video;

import runtime.ViewFinder;

/**
 * Initial process state
 */
public final class IdleState extends ViewFinder {
    /**
     * INSTANCE and ALTERNATE_INSTANCE are distinct objects, and the class does not override
     * equals.
     */
    public static final IdleState INSTANCE = new IdleState();
    public static final IdleState ALTERNATE_INSTANCE = new IdleState();

    /** The names the exporter and its video handler use: ALT_INSTANCE reports the video part finished. */
    public static final IdleState ALT_INSTANCE = ALTERNATE_INSTANCE;
}
