package app.storyline.drag;

/**
 * Base of the storyline drag events StartEvent, StopEvent and EndEvent (the name they extend).
 * Behaviour not shown by any caller: no file reads an event through this type, so it has no members.
 */
public abstract class ParametricEqQListener {
}
