/*
 * Two preview screens that the scene animation start and end events target.
 */
package app.editor3;

public enum AnimationScreen {
    VideoPreview, TransitionPreview
}
