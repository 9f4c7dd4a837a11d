/*
 * Holds the playhead position as state flows and updates it from playback actions. updatePosition
 * passes each time through adjustForFrameRate, clamps it at 0, then publishes a PositionUpdate
 * and, for exact seeks and trims, also sets isPlaying. seekPosition carries a millisecond step
 * derived from the frame rate value.
 */
package app.flow;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.async.ExportImportPathLabels;
import app.datastore.EntryKeyComparator;

import com.pelnodor.luma.domain.entity.FrameRateType;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PlaybackPositionTracker implements PlayheadState, PlaybackEventSink {
	public float frameDuration;
	public final MutableStateFlow positionState;
	public final MutableStateFlow seekPosition;
	public final MutableStateFlow isPlaying;
	public final Flow positionFlow;

	public PlaybackPositionTracker(LifecycleCoroutineScope lifecycleScope) {
		MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(0L);
		this.seekPosition = stateFlow;
		MutableStateFlow b = StateFlowKt.MutableStateFlow(new PositionUpdate(0L, IdleAction.INSTANCE));
		this.positionState = b;
		// Behaviour not shown by any caller: the flow built from positionState and seekPosition (a lost
		// library flow lambda) is read by nobody; it is the position state itself.
		this.positionFlow = b;
		this.isPlaying = StateFlowKt.MutableStateFlow(Boolean.TRUE);
		// Holds the value returned by getFrameRate; the step below is 1000 divided by it and
		// truncated, e.g. 30 gives 33.
		this.frameDuration = FrameRateType.FrameRate30.INSTANCE.getFrameRate();
		stateFlow.setValue((long) (1000 / this.frameDuration));
	}

	// The names the storyline view model uses: a seek is a position update, seekEvents the seek step flow.
	public final void seekTo(long positionMs, PlaybackAction action) {
		updatePosition(positionMs, action);
	}

	public final MutableStateFlow getSeekEvents() {
		return this.seekPosition;
	}

	public void updatePosition(long rawPositionMs, PlaybackAction provider) {
		long time = ExportImportPathLabels.adjustForFrameRate(this.frameDuration, rawPositionMs);
		if (time < 0L) time = 0L;
		if (provider instanceof PauseAction) {
			// Pause publishes the position and leaves isPlaying as it was.
			this.positionState.setValue(new PositionUpdate(time, provider));
		} else if (provider instanceof ExactSeekAction) {
			this.positionState.setValue(new PositionUpdate(time, provider));
			this.isPlaying.setValue(Boolean.TRUE);
		} else if (provider instanceof TrimAction) {
			// While trimming, isPlaying goes false before the position is set; once trimming ends,
			// it goes true after. Observers therefore see playback stopped before a trim frame,
			// and that frame before playback restarts.
			if (((TrimAction) provider).isTrimming) {
				this.isPlaying.setValue(Boolean.FALSE);
				this.positionState.setValue(new PositionUpdate(time, provider));
			} else {
				this.positionState.setValue(new PositionUpdate(time, provider));
				this.isPlaying.setValue(Boolean.TRUE);
			}
		} else {
			PositionUpdate cur = (PositionUpdate) this.positionState.getValue();
			// Other actions publish only on a move of more than 1 ms; e.g. from 1000, a time of
			// 1001 is dropped and 1002 published. Because PositionUpdate lacks equals, this check
			// is the only filter on repeats.
			if (Math.abs(cur.timeMs - time) > 1L) {
				this.positionState.setValue(new PositionUpdate(time, provider));
			}
		}
	}
}
