/*
 * Touch handling outcomes: defer to the view, or return false or true.
 */
package app.storyline2;

public enum TouchEventResult {
    DEFAULT_EVENT_FOR_VIEW,
    RETURN_FALSE,
    RETURN_TRUE,
}
