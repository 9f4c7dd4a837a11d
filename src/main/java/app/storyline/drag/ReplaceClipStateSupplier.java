package app.storyline.drag;

import app.export.files.ViewExtensionsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/** Supplier lambda of the drag listener; {@code stateId} selects what it does or returns. */
public final class ReplaceClipStateSupplier extends Lambda implements Function0 {

    /** Selects the branch taken by {@link #invoke()}. */
    public final int stateId;

    /** The drag listener this lambda reads from. */
    public final StoryLineDragListener owner;

    public ReplaceClipStateSupplier(StoryLineDragListener owner, int stateId) {
        super(0);
        this.stateId = stateId;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (stateId) {
            case 0:
                // Result is discarded; branch 0 exists for its side effect and returns Unit.
                ViewExtensionsKt.getContainerState(owner.assetContainer);
                return Unit.INSTANCE;
            case 1:
                return owner.playerViewModel.getSelectionPoints();
            case 2:
                // Each call creates a new player-area drag handler, handed a supplier of the player area's corners.
                return new PlaybackScrubListener(owner, new ReplaceClipStateSupplier(owner, 1));
            default:
                // Any stateId other than 0 to 2 lands here: true only while both auto scrolling
                // and dragging.
                return Boolean.valueOf(owner.isAutoScrolling && owner.isDragging);
        }
    }
}
