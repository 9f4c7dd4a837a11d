/*
 * A coroutine body that opens the replace-clip dialog offering to keep the same duration. It hands
 * the drag listener, the replacement asset, the project, an index and two pairs to the action the
 * dialog runs. invoke builds a copy for the given continuation through create and runs its body at
 * once. The body rethrows any failure in the resume result, shows the dialog and returns Unit
 * without suspending.
 */
package app.storyline.drag;

import app.storyline.ReplaceClipDialogFragment;
import kotlin.Pair;
import kotlin.Unit;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.Project;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Shows the replace-clip dialog that offers keeping the same duration. */
public final class ReplaceSameDurationDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /** First pair handed to the dialog action. */
    public final Pair sizePair;

    /** The project handed to the dialog action. */
    public final Project project;

    /** The replacement asset. */
    public final MediaAsset asset;

    /** Index handed to the dialog action. */
    public final int index;

    /** The drag listener that shows this dialog. */
    public final StoryLineDragListener owner;

    /** Second pair handed to the dialog action. */
    public final Pair secondPair;

    /**
     * Field assignment order differs from this parameter order; create relies on the parameter
     * order.
     */
    public ReplaceSameDurationDialogCoroutine(int index, MediaAsset asset, Project project,
                                       StoryLineDragListener owner, Pair sizePair, Pair secondPair,
                                       Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.sizePair = sizePair;
        this.project = project;
        this.asset = asset;
        this.index = index;
        this.secondPair = secondPair;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Both pairs share one type, so swapping them here would compile unnoticed and hand the
        // action the pairs the wrong way round.
        return new ReplaceSameDurationDialogCoroutine(index, asset, project, owner, sizePair, secondPair, completion);
    }

    /**
     * The cast to CoroutineScope only selects the create overload; the copy's result is dropped
     * and Unit is returned.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        ((ReplaceSameDurationDialogCoroutine) create((CoroutineScope) object, (Continuation) object2))
                .invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any dialog is built.
        ResultKt.throwOnFailure(result);

        // Unlike the new-duration dialog, the action gets the project before the asset and no
        // trailing 2, so it uses a different constructor.
        new ReplaceClipDialogFragment(
                new Integer(R.string.replace_clip_dialog__same_duration__title),
                new Integer(R.string.replace_clip_dialog__same_duration__message),
                new Integer(R.array.replace_clip_dialog__same_duration__choice_array),
                new ReplaceClipAction(sizePair, owner, project, asset, index, secondPair),
                56
        ).show(owner.hostFragment, null);

        return Unit.INSTANCE;
    }

}
