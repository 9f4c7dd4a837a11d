/*
 * Five drag hint types that carry no data, each a shared instance created once when the class
 * loads.
 */
package app.storyline.drag;

import events.PlayerEvent;

/** Drag hint types that carry no data. */
public final class EditMode extends PlayerEvent {

    public static final EditMode NONE = new EditMode();

    public static final EditMode LEFT = new EditMode();

    public static final EditMode RIGHT = new EditMode();

    public static final EditMode TOP = new EditMode();

    public static final EditMode BOTTOM = new EditMode();
}
