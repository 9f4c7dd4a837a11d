/*
 * Opens the replace-clip dialog with the timeline-longer title, message and choice texts, and
 * gives it a ReplaceClipAction set to rule set 0. It neither suspends nor waits for an answer. It
 * shows the dialog on the host's fragment and finishes, leaving the action to handle whatever
 * choice is later passed to it.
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

public final class ReplaceLongerDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final StoryLineDragListener host;
    public final int targetIndex;
    public final Pair replacementState;
    public final MediaAsset asset;
    public final Project project;
    public final Pair pendingState;

    /**
     * targetState is stored as replacementState. create passes the fields back in this same
     * parameter order, so any reordering here must be mirrored there.
     */
    public ReplaceLongerDialogCoroutine(int targetIndex, MediaAsset asset, Project project, StoryLineDragListener host, Pair pendingState, Pair targetState, Continuation continuation) {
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
        return new ReplaceLongerDialogCoroutine(targetIndex, asset, project, host, pendingState, replacementState, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope and p2 a Continuation. The body's result is dropped and Unit
        // is returned.
        ReplaceLongerDialogCoroutine coroutine = (ReplaceLongerDialogCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        // With action 0, choice 0 commits through updateAssetOnTrack with false. Every other
        // choice cancels and restores the host's project. The asset and project are passed in the
        // order the seven-argument constructor expects.
        new ReplaceClipDialogFragment(
                new Integer(R.string.replace_clip_dialog__timeline_longer__title),
                new Integer(R.string.replace_clip_dialog__timeline_longer__message),
                new Integer(R.array.replace_clip_dialog__timeline_longer__choice_array),
                new ReplaceClipAction(pendingState, host, asset, project, targetIndex, replacementState, 0),
                56
        ).show(host.hostFragment, null);

        return Unit.INSTANCE;
    }
}
