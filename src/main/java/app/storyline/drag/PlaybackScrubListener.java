/*
 * Forwards drag events over the player area to two view models. The storyline view model gets a
 * dragOverPlayer flag for hover, and the player view model gets a new DragOnDropPlayerArea value
 * on each entry, exit and location change.
 */
package app.storyline.drag;

import app.editor.state.DragOnDropPlayerArea;

public final class PlaybackScrubListener extends DragRegionHandler {
    public final StoryLineDragListener owner3;

    public PlaybackScrubListener(StoryLineDragListener owner3, kotlin.jvm.functions.Function0 adapter) {
        super(owner3, adapter);
        this.owner3 = owner3;
    }

    @Override
    public final void onDragExited() {
        owner3.playerViewModel.setDragOnDropPlayerArea(new DragOnDropPlayerArea(false, 14));
    }

    @Override
    public final void onDragEntered() {
        owner3.playerViewModel.setDragOnDropPlayerArea(new DragOnDropPlayerArea(true, 14));
    }

    @Override
    public final void onHoverEnter() {
        owner3.storyLineViewModel.dragOverPlayer = true;
    }

    /**
     * Leaving hover clears the flag and posts the same two-argument area value as onDragEntered.
     * This replaces the last located value sent by onDragLocation.
     */
    @Override
    public final void onHoverExit() {
        owner3.storyLineViewModel.dragOverPlayer = false;
        owner3.playerViewModel.setDragOnDropPlayerArea(new DragOnDropPlayerArea(true, 14));
    }

    @Override
    public final void onDragLocation(float x, float y) {
        // Subtracts the area's left and top so the reported point is inside the player area rather
        // than in the window.
        DragOnDropPlayerArea value = new DragOnDropPlayerArea(x - left, y - top, true, true);
        owner3.playerViewModel.setDragOnDropPlayerArea(value);
    }
}
