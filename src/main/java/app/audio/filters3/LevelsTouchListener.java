/*
 * Touch listener for a LevelsSliderView, with kind choosing the handler. Kinds 0 to 4 pass the
 * touched view and event to handleLevelTouch, together with a new LevelsTouchCallback that carries
 * the same kind number, and always report the event as consumed. Any other kind hands the event to
 * the view's gestureDetector and returns whatever the detector reports.
 */
package app.audio.filters3;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.widget.filters.LevelsSliderView;

public final class LevelsTouchListener implements View.OnTouchListener {
    public final LevelsSliderView sliderView;

    /**
     * Values 0 to 4 are passed unchanged into LevelsTouchCallback, so both classes share one
     * numbering for the level handles. Every other value selects the gesture detector.
     */
    public final int kind;

    public LevelsTouchListener(LevelsSliderView levelsSliderView, int i) {
        kind = i;
        sliderView = levelsSliderView;
    }

    /**
     * The Intrinsics checks throw before any handler runs if the slider, view or event is null.
     * Returning true for kinds 0 to 4 claims every event, even ones handleLevelTouch does nothing
     * with, so the touched view's own onTouchEvent is not called for them.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int kind = this.kind;
        LevelsSliderView levelsSliderView = this.sliderView;

        switch (kind) {
            case 0: {
                int initState = LevelsSliderView.INIT_STATE;
                Intrinsics.checkNotNullParameter(levelsSliderView, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "view");
                Intrinsics.checkNotNullExpressionValue(motionEvent, "motionEvent");
                levelsSliderView.handleLevelTouch(view, motionEvent, new LevelsTouchCallback(levelsSliderView, 0));
                return true;
            }

            case 1: {
                int initState = LevelsSliderView.INIT_STATE;
                Intrinsics.checkNotNullParameter(levelsSliderView, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "view");
                Intrinsics.checkNotNullExpressionValue(motionEvent, "motionEvent");
                levelsSliderView.handleLevelTouch(view, motionEvent, new LevelsTouchCallback(levelsSliderView, 1));
                return true;
            }

            case 2: {
                int initState = LevelsSliderView.INIT_STATE;
                Intrinsics.checkNotNullParameter(levelsSliderView, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "view");
                Intrinsics.checkNotNullExpressionValue(motionEvent, "motionEvent");
                levelsSliderView.handleLevelTouch(view, motionEvent, new LevelsTouchCallback(levelsSliderView, 2));
                return true;
            }
            case 3: {
                int initState = LevelsSliderView.INIT_STATE;
                Intrinsics.checkNotNullParameter(levelsSliderView, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "view");
                Intrinsics.checkNotNullExpressionValue(motionEvent, "motionEvent");
                levelsSliderView.handleLevelTouch(view, motionEvent, new LevelsTouchCallback(levelsSliderView, 3));
                return true;
            }
            case 4: {
                int initState = LevelsSliderView.INIT_STATE;
                Intrinsics.checkNotNullParameter(levelsSliderView, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "view");
                Intrinsics.checkNotNullExpressionValue(motionEvent, "motionEvent");
                levelsSliderView.handleLevelTouch(view, motionEvent, new LevelsTouchCallback(levelsSliderView, 4));
                return true;
            }
            // Only this branch can leave an event unconsumed, which happens when the detector
            // returns false, letting the view's own touch handling run.
            default: {
                int initState = LevelsSliderView.INIT_STATE;
                Intrinsics.checkNotNullParameter(levelsSliderView, "this$0");
                return levelsSliderView.gestureDetector.onTouchEvent(motionEvent);
            }
        }
    }
}
