/*
 * Opens the replace-clip dialog with the timeline-shorter title, message and choice texts, and
 * gives it a ReplaceClipAction set to rule set 1. Showing the dialog on the host's fragment is the
 * whole body. Nothing suspends, and the choice is handled later by the action, not here.
 */
package app.storyline.drag;

import app.storyline.ReplaceClipDialogFragment;

import kotlin.Pair;
import kotlin.Unit;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.Project;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class ReplaceShorterDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Pair replacementState;
    public final int targetIndex;
    public final StoryLineDragListener host;
    public final Pair pendingState;
    public final MediaAsset asset;
    public final Project project;

    /**
     * The incoming targetState lands in replacementState. create relies on this parameter order
     * when it rebuilds the instance, so changes must be made in both places.
     */
    public ReplaceShorterDialogCoroutine(int targetIndex, MediaAsset asset, Project project, StoryLineDragListener host, Pair pendingState, Pair targetState, Continuation continuation) {
        super(2, continuation);
        this.host = host;
        this.pendingState = pendingState;
        this.asset = asset;
        this.project = project;
        this.targetIndex = targetIndex;
        this.replacementState = targetState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ReplaceShorterDialogCoroutine(targetIndex, asset, project, host, pendingState, replacementState, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The casts require a CoroutineScope and a Continuation. Whatever invokeSuspend returns is
        // discarded in favour of Unit.
        ReplaceShorterDialogCoroutine coroutine = (ReplaceShorterDialogCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        // Rule set 1 gives two commit choices: choice 0 calls updateAssetOnTrack with true and
        // choice 1 with false. Any other index cancels and restores the host's project.
        new ReplaceClipDialogFragment(
                new Integer(R.string.replace_clip_dialog__timeline_shorter__title),
                new Integer(R.string.replace_clip_dialog__timeline_shorter__message),
                new Integer(R.array.replace_clip_dialog__timeline_shorter__choice_array),
                new ReplaceClipAction(pendingState, host, asset, project, targetIndex, replacementState, 1),
                56
        ).show(host.hostFragment, null);

        return Unit.INSTANCE;
    }
}
