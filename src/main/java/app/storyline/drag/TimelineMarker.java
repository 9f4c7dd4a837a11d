/*
 * An empty marker type that declares no methods for implementers.
 */
package app.storyline.drag;

public interface TimelineMarker {
}
