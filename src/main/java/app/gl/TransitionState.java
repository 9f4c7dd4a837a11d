package app.gl;

/**
 * The transition a GlFilterRenderer draws: GlFilterRenderer reads reversed (the transition shaders'
 * transitionReversed uniform) and secondary (transitionSecondary); it starts as
 * new TransitionState(0L, false, false, false) and nothing shown sets another.
 * Behaviour not shown by any caller: the meaning of the first two values is not known (named
 * after their types); all four are kept as given.
 */
public final class TransitionState {
    public final long time;
    public final boolean active;
    public final boolean reversed;
    public final boolean secondary;

    public TransitionState(long time, boolean active, boolean reversed, boolean secondary) {
        this.time = time;
        this.active = active;
        this.reversed = reversed;
        this.secondary = secondary;
    }
}
