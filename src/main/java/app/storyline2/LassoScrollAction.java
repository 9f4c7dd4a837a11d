/*
 * Runs one of three touch-related actions for a StorylineTouchDispatcher, chosen by the kind given
 * at construction. Kind 0 clears the drag helper's tap state and stops its tap job. Kind 1 moves
 * the lasso so it follows the current scroll offsets, then redraws and commits it. Any other kind
 * reads the play head position in seconds.
 */
package app.storyline2;

import app.playback3.DoubleTapGestureHandler;

import kotlin.Unit;

import com.pelnodor.luma.ui.screens.storyline.lasso.LassoView;

import kotlinx.coroutines.Job;

import app.lasso.LassoController;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LassoScrollAction extends Lambda implements Function0 {

    public final StorylineTouchDispatcher owner;
    /**
     * Picks the branch in invoke: 0 for tap reset, 1 for lasso follow-scroll, anything else for
     * the play head read.
     */
    public final int kind;

    public LassoScrollAction(StorylineTouchDispatcher owner, int i) {
        super(0);
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        boolean z = false;
        int scrollX;
        int scrollY;
        switch (kind) {
            case 0:
                DoubleTapGestureHandler doubleTapHandler = this.owner.assetContainer.getDragHelper();
                doubleTapHandler.tapCount = 0;
                doubleTapHandler.resetTapState();
                doubleTapHandler.clearPendingEvents();
                Job activeJob = doubleTapHandler.tapJob;
                // The job is cancelled only when one exists and is still running, so a finished or
                // missing job is left alone.
                if (activeJob != null && activeJob.isActive()) {
                    Job runningJob = doubleTapHandler.tapJob;
                    if (runningJob != null) {
                        runningJob.cancel(null);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                scrollX = owner.getHorizontalScrollView().getScrollX();
                scrollY = owner.verticalScrollView.getScrollY();
                LassoController lassoTouchHandler = owner.lassoTouchHandler;
                // The lasso's touch point (touchX/touchY) and last scroll offsets (offsetX/offsetY).
                if (lassoTouchHandler.getActive()) {
                    // Shifts the touch point by how far the view scrolled since the last recorded
                    // offset. With offsetX 100 and scrollX 130, touchX grows by 30, keeping the
                    // point on the same content.
                    lassoTouchHandler.setTouchX(lassoTouchHandler.getTouchX() - (float) (lassoTouchHandler.getOffsetX() - scrollX));
                    lassoTouchHandler.setTouchY(lassoTouchHandler.getTouchY() - (float) (lassoTouchHandler.getOffsetY() - scrollY));
                    // The new offsets are stored only after both deltas are applied, so the next
                    // call measures from this scroll position.
                    lassoTouchHandler.setOffsetX(scrollX);
                    lassoTouchHandler.setOffsetY(scrollY);
                    lassoTouchHandler.update();

                    LassoView lassoView = lassoTouchHandler.view;
                    lassoView.visible = true;
                    lassoView.invalidate();

                    lassoTouchHandler.refresh();

                    z = lassoTouchHandler.commit(true);
                }
                // Returns false when the lasso is not active; otherwise returns what commit
                // reported.
                return z;
            default:
                return owner.getViewModel().getPlayHeadSec();
        }
    }
}
