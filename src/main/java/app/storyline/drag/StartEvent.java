/*
 * A single shared event with no data, reached through INSTANCE.
 */
package app.storyline.drag;

/** Event without data. */
public final class StartEvent extends ParametricEqQListener {

    public static final StartEvent INSTANCE = new StartEvent();
}
