/*
 * Base task holding a message handler and a current player state that starts as ReleasedState.
 * When run, it posts message 0 to the handler if one is set and otherwise does nothing.
 */
package app.player.events;

import android.os.Handler;

import app.cleanup.RunnableTask;

import app.playback4.PlaybackMessageHandler;

import r5.DrawableUtils;

public abstract class PlayerStateHolder extends RunnableTask {

    public PlaybackMessageHandler handler;
    public DrawableUtils state = ReleasedState.INSTANCE;

    public static final int INITIAL_STATE = 0;

    @Override
    public final void runTask() {
        Handler mHandler = handler;
        if (mHandler != null) {
            mHandler.sendMessage(mHandler.obtainMessage(INITIAL_STATE));
        }
    }

}
