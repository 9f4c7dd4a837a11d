/*
 * Flags a scroll once the pointer moves farther than a dead zone from the last single-pointer
 * down, with the dead zone read in pixels from resources. isScrolling then stays true until the
 * next such down.
 */
package app.playback3;

import android.content.Context;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;

import kotlin.jvm.functions.Function0;

public final class ScrollDetector {
    public final Function0 onScrollStart;
    public final int deadZone;
    public float downX;
    public float downY;
    public boolean isScrolling;

    public ScrollDetector(Context context, Function0 onScrollStart) {
        this.onScrollStart = onScrollStart;
        this.deadZone = context.getResources().getDimensionPixelSize(R.dimen.scroll_dead_zone);
    }

    // Fires the callback once per gesture when the pointer leaves the dead zone.
    public final void onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        if (motionEvent.getPointerCount() == 1 && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.isScrolling = false;
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = motionEvent.getX() - this.downX;
            float dy = motionEvent.getY() - this.downY;
            // The straight-line distance must exceed deadZone strictly. With deadZone 10, a move
            // of dx 6, dy 8 gives exactly 10 and starts no scroll, while dx 9, dy 8 gives about
            // 12.04 and does.
            double distance = Math.sqrt((dy * dy) + (dx * dx));
            if (!this.isScrolling && distance > this.deadZone) {
                this.isScrolling = true;
                this.onScrollStart.invoke();
            }
        }
    }
}
