package com.pelnodor.luma.widget.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the player layout's position views that the player's Java state consumers move (seekView takes
 * setPosition, audioWaveformView and timelineView take setCurrentPositionMs). Their view classes
 * are not in the first commit: this view holds the position in ms it is given and redraws.
 */
public final class PlayheadPositionView extends View {
    private long position;
    private long currentPositionMs;

    public PlayheadPositionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final long getPosition() {
        return position;
    }

    public final void setPosition(long positionMs) {
        position = positionMs;
        invalidate();
    }

    public final long getCurrentPositionMs() {
        return currentPositionMs;
    }

    public final void setCurrentPositionMs(long positionMs) {
        currentPositionMs = positionMs;
        invalidate();
    }
}
