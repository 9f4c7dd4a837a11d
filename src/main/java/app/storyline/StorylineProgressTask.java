/*
 * Suspend lambda that writes a fixed progress value into the storyline screen's progressView.
 * invoke creates a fresh instance for the given continuation and runs it at once; the body never
 * suspends and returns Unit.
 */
package app.storyline;

import androidx.viewbinding.ViewBinding;
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.ui.binding.StorylineBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sets the storyline progress view to [progress].
 */
public final class StorylineProgressTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StorylineFragment fragment;
    public final int progress;

    public StorylineProgressTask(StorylineFragment fragment, int progress,
                                Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.progress = progress;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StorylineProgressTask(fragment, progress, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StorylineProgressTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The binding is read when the body runs, not when the task is made; if it is null by
        // then, checkNotNull throws NullPointerException and nothing is set.
        ViewBinding viewHandle = this.fragment.binding;
        // The binding must be a StorylineBinding, or the cast after this check throws
        // ClassCastException; progress is passed on unchanged, with no clamping here.
        Intrinsics.checkNotNull(viewHandle);
        ((StorylineBinding) viewHandle).progressView.setProgress(progress);
        return Unit.INSTANCE;
    }
}
