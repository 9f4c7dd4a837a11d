/*
 * A single shared event with no data, reached through INSTANCE.
 */
package app.storyline.drag;

/** Event without data. */
public final class StopEvent extends ParametricEqQListener {

    public static final StopEvent INSTANCE = new StopEvent();
}
