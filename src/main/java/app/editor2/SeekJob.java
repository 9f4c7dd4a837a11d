/*
 * Coroutine body that applies a seek in the player view model. It either calls
 * PlayerViewModel.onPositionChanged or writes targetPosition into a copied ViewState. The choice
 * depends on whether playback is running and where seekPosition falls relative to the active trim
 * and the trim offset. invoke builds a fresh job through create and runs its body at once; the
 * body has no suspension point, so it finishes within that call.
 */
package app.editor2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.ui.controls.PlaybackState;

public final class SeekJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerViewModel presenter;
    /**
     * seekPosition is only compared against trim bounds; targetPosition is the value that is
     * applied in every branch.
     */
    public final long seekPosition;
    public final long targetPosition;

    public SeekJob(PlayerViewModel presenter, long seekPosition, long targetPosition, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
        this.seekPosition = seekPosition;
        this.targetPosition = targetPosition;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SeekJob(presenter, seekPosition, targetPosition, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The newly created job is the one run, not this instance, so each invoke starts from
        // fresh coroutine state.
        SeekJob job = (SeekJob) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is read.
        ResultKt.throwOnFailure(obj);
        PlayerViewModel presenter = this.presenter;
        ViewState viewState = PlayerViewModel.getViewState(presenter);
        PlaybackState play = PlaybackState.Play;
        // When playback is not in the Play state, the position is written into the state directly
        // and onPositionChanged is never called.
        if (viewState.playerState == play) {
            long trimEnd = presenter.getTrimRange().end;
            long seekPosition = this.seekPosition;
            long targetPosition = this.targetPosition;
            // At or past the trim end the change goes through onPositionChanged; for example, with
            // trimEnd 4000 a seekPosition of 4500 takes this path.
            if (seekPosition >= trimEnd) {
                PlayerViewModel.onPositionChanged(presenter, targetPosition);
            } else {
                long origTrimPosition = presenter.getActiveTrim().getOrigTrimPosition();
                long trimStart = presenter.getTrimOffset() + origTrimPosition;
                ViewState current = (ViewState) presenter.getCurrentValue();
                long trimOffset = presenter.getTrimOffset();
                long trimLimit = current.durationMs - trimOffset;
                // Example: origTrimPosition 1000, trim offset 200 and durationMs 5000 give the
                // window 1200..4800; a seekPosition of 1500 falls inside it, so only the stored
                // position is updated.
                if (seekPosition <= trimLimit && trimStart <= seekPosition) {
                    // Only the position is replaced in the copied state
                    presenter.setViewState(ViewState.copy((ViewState) presenter.getCurrentValue(), false, false, null, null, 0.0F, 0.0F, null, null, null, 0L, this.targetPosition, null,
                            null, false, false, false, false, false, null, null, null, 0, 0, false, false, null, null,
                            null, null, null, 2147481599));
                } else {
                    long lowerBound = presenter.getActiveTrim().getOrigTrimPosition() - presenter.getTrimOffset();
                    // Below that window, positions from origTrimPosition minus the offset up to,
                    // but not including, origTrimPosition take onPositionChanged. With the numbers
                    // above, 900 lies in 800..999 and takes it; 500 lies outside both ranges and
                    // gets the plain state copy.
                    if (seekPosition < presenter.getActiveTrim().getOrigTrimPosition() && lowerBound <= seekPosition) {
                        PlayerViewModel.onPositionChanged(presenter, targetPosition);
                    } else {
                        presenter.setViewState(ViewState.copy((ViewState) presenter.getCurrentValue(), false, false, null, null, 0.0F, 0.0F, null, null, null, 0L, this.targetPosition,
                                null, null, false, false, false, false, false, null, null, null, 0, 0, false, false,
                                null, null, null, null, null, 2147481599));
                    }
                }
            }
        } else {
            presenter.setViewState(ViewState.copy((ViewState) presenter.getCurrentValue(), false, false, null, null, 0.0F, 0.0F, null, null, null, 0L, this.targetPosition, null, null,
                    false, false, false, false, false, null, null, null, 0, 0, false, false, null, null, null, null,
                    null, 2147481599));
        }
        return Unit.INSTANCE;
    }
}
