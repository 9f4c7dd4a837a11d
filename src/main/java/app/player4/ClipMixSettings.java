package app.player4;

/**
 * Drag state of the player's seek area (PlayerFragment's dragOnDropState, made by
 * PlayerFragmentLambda 13 with the slider dead zone in pixels as touchSlop): a new instance is not
 * pressed, with isDragStarted set and no start point.
 */
public final class ClipMixSettings {
    public final int touchSlop;
    public boolean isDragStarted;
    public long startTime;
    public float startX;
    public boolean isPressed;

    public ClipMixSettings(int i) {
        this.touchSlop = i;
        this.isDragStarted = true;
    }
}
