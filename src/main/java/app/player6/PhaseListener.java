package app.player6;

import app.media2.ListFactory;

/**
 * Receives the events of one video pass (phase) of a reverse transcode from its PlayerHandler:
 * PlaybackState.RUNNING/STOPPED or a PlaybackError (ReverseTranscoder).
 */
public interface PhaseListener {
    void onPhaseEvent(PlaybackMode phase, ListFactory event);
}
