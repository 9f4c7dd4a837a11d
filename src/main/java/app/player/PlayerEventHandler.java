/*
 * Callback bound to a PlaybackController, where mode decides how the single argument is read.
 * Audio levels go to one of two flows in the controller's playback state. Refined metadata is
 * forwarded to the controller's onPlayerReady callback. Any other mode publishes a PlayerState to
 * the controller's stateFlow. Each branch returns Unit.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

import app.playback4.PlayerState;
import app.sonic.PlayerAudioLevels;
import app.sonic.RefinedMetadata;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

public final class PlayerEventHandler extends Lambda implements Function1 {
    // 1: audio levels, 2: refined metadata, otherwise: player state
    public final int mode;
    public final PlaybackController owner;

    public PlayerEventHandler(PlaybackController controller, int mode) {
        super(1);
        this.mode = mode;
        this.owner = controller;
    }

    @Override
    public final Object invoke(Object eventObject) {
        Unit unit = Unit.INSTANCE;
        PlaybackController owner = this.owner;
        switch (this.mode) {
            case 1: {
                List audioEvents = (List) eventObject;
                Intrinsics.checkNotNullParameter(audioEvents, "audioLevels");
                // While subtitleJob is active, only the observed asset's levels are published and
                // tracksAudioLevelsFlow is left unchanged; otherwise the whole list goes to
                // tracksAudioLevelsFlow.
                Job subtitleJob = owner.subtitleJob;
                if (subtitleJob != null && subtitleJob.isActive()) {
                    Iterator iterator = audioEvents.iterator();
                    Object found;
                    // Linear search for the first entry whose playAssetId equals
                    // observingAudioLevelsPlayAssetId; found ends as null when none matches.
                    // Example: with ids 3, 7, 9 and 7 observed, the second entry is chosen.
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (((PlayerAudioLevels) found).playAssetId != owner.getPlaybackState().observingAudioLevelsPlayAssetId);

                    PlayerAudioLevels playAssetLevels = (PlayerAudioLevels) found;
                    // No match publishes nothing, so the flow keeps its previous value.
                    if (playAssetLevels != null) {
                        ((MutableStateFlow) owner.getPlaybackState().playAssetAudioLevelsFlow).setValue(playAssetLevels);
                    }
                    return unit;
                }
                ((MutableStateFlow) owner.getPlaybackState().tracksAudioLevelsFlow).setValue(audioEvents);
                return unit;
            }
            case 2: {
                RefinedMetadata refinedMetadata = (RefinedMetadata) eventObject;
                Intrinsics.checkNotNullParameter(refinedMetadata, "refinedMetadata");
                Function4 cropListener = owner.onPlayerReady;
                if (cropListener != null) {
                    // Arguments are passed as asset id, audio track index, channel count, then
                    // sample rate; with no callback set, the metadata is dropped.
                    cropListener.invoke(refinedMetadata.playAssetId, refinedMetadata.audioTrackIndex, refinedMetadata.channelCount, refinedMetadata.sampleRate);
                }
                return unit;
            }
            default: {
                PlayerState state = (PlayerState) eventObject;
                Intrinsics.checkNotNullParameter(state, "state");
                owner.stateFlow.setValue(state);
                return unit;
            }
        }
    }
}
