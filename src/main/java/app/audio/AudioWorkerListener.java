package app.audio;

import app.dynamite.EncoderEvent;
import app.player.control.AudioChunk;

/**
 * What an AudioExportThread reports to the audio encoder (AudioEncoder2): its end event, that its
 * decoder started, each decoded chunk, and the asset id of a stopped session.
 */
public interface AudioWorkerListener {
    void onEncoderEvent(EncoderEvent event);

    void wakeDataWaiters();

    void addBuffer(AudioChunk audioBuffer);

    void excludeTrack(int trackId);
}
