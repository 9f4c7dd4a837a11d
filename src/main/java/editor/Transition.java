package editor;

/**
 * A transition effect between two clips (app.transition.*): its length and whether it has a
 * paired clip on the other side.
 */
public abstract class Transition {
    public abstract long getDuration();

    public abstract boolean hasPair();
}
