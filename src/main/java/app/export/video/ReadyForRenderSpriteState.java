/*
 * Holds two flags for a render callback: whether a sprite can be drawn, and whether repeat render
 * mode should be set after it is drawn. Equality and hashing use both flags.
 */
package app.export.video;

/**
 * The [ReadyForRenderSpriteState] markup class, used to trigger render callback, when sprite is ready
 * to be rendered.
 */
public final class ReadyForRenderSpriteState {
    public final boolean isReady;
    public final boolean shouldSetRepeatRenderModeAfterRender;

    public ReadyForRenderSpriteState(boolean isReady, boolean shouldSetRepeatRenderModeAfterRender) {
        this.isReady = isReady;
        this.shouldSetRepeatRenderModeAfterRender = shouldSetRepeatRenderModeAfterRender;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReadyForRenderSpriteState)) return false;
        ReadyForRenderSpriteState readyForRenderSpriteState = (ReadyForRenderSpriteState) other;
        if (this.isReady != readyForRenderSpriteState.isReady) return false;
        if (this.shouldSetRepeatRenderModeAfterRender != readyForRenderSpriteState.shouldSetRepeatRenderModeAfterRender) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Each flag counts as 1 when true and isReady is weighted by 31, so the four combinations
        // hash to 0, 1, 31 and 32. For example, isReady true with the repeat flag false gives 31,
        // and no two states collide.
        return ((this.isReady ? 1 : 0) * 31) + (this.shouldSetRepeatRenderModeAfterRender ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "ReadyForRenderSpriteState(isReady=" + this.isReady + ", shouldSetRepeatRenderModeAfterRender=" + this.shouldSetRepeatRenderModeAfterRender + ')';
    }
}
